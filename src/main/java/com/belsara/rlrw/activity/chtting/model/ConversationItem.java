/*
 * Plain holder of two public text fields, both null until assigned.
 */
package com.belsara.rlrw.activity.chtting.model;

public class ConversationItem {
    public CharSequence mUsername;
    public CharSequence mTimeDescribe;
}
