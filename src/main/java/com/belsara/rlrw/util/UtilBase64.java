/*
 * Encodes bytes as single-line Base64 text; NO_WRAP keeps line breaks out, and an unknown charset
 * name throws UnsupportedEncodingException.
 */
package com.belsara.rlrw.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64（编码）：接口参数的 Base64 编码
 */
public class UtilBase64 {

    /**
     * 把字节编码为 Base64（不换行），以 charset 给出文本
     */
    public static String encode(byte[] data, String charset) throws UnsupportedEncodingException {
        return new String(Base64.encode(data, Base64.NO_WRAP), charset);
    }
}
