/*
 * Null-aware string checks on a lazily created instance; " " counts as non-empty, and equals
 * treats two nulls as equal but null and "" as different.
 */
package com.belsara.rlrw.util;

/**
 * String（字符串）：字符串判断
 */
public class UtilString {
    private static UtilString utilString;

    public static UtilString getInstance() {
        if (utilString == null) {
            utilString = new UtilString();
        }
        return utilString;
    }

    /**
     * null 或长度为 0 时返回 true（文本"null"不算空）
     */
    public boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 两者都为 null 或内容相同时返回 true
     */
    public boolean equals(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }
}
