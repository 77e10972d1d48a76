/*
 * Holds ECKitConversationType, which tells Single conversations apart from Group conversations.
 */
package com.belsara.rlrw.core;

/**
 * CCP IMKitSDK的的枚举封装对象
 */
public class ECKitEnumCollection {

    public static enum ECKitConversationType {
        Single,
        Group
    }
}
