/*
 * Masks phone and ID numbers by replacing a fixed middle run with one "*". Strings of any other
 * length are returned unchanged.
 */
package com.belsara.rlrw.util;

/**
 * Encryption（加密方式）：加密信息工具类
 */
public class UtilEncryption {

    /**
     * 加密手机号码：11位号码的第4至6位替换为一个"*"
     * @param str
     * @return
     */
    public static String EncryptPhone(String str){
        StringBuilder str1 = new StringBuilder(str);
        if (str.length() == 11) {
            // Example: "12345678901" becomes "123*78901".
            str1.replace(3, 6, "*");
            str = str1.toString();
        }
        return str;
    }

    /**
     * 加密身份证号码：18位号码的第7至13位替换为一个"*"
     * @param str
     * @return
     */
    public static String EncryptID(String str){
        StringBuilder str1 = new StringBuilder(str);
        if (str.length() == 18) {
            // Example: "123456789012345678" becomes "123456*45678".
            str1.replace(6, 13, "*");
            str = str1.toString();
        }
        return str;
    }

}
