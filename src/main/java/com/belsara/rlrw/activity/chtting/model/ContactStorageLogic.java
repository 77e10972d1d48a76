/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.belsara.rlrw.activity.chtting.model;

public class ContactStorageLogic {
}
