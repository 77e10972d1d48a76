/*
 * Reads three settings from a raw properties resource, choosing "config_debug" when DEBUG is set
 * and "config" otherwise. The values come back as a String array in the fixed order BaseDbVersion,
 * DownloadDbVersion, BaseImpUrl. Any failure to find or read the resource yields null instead.
 */
package com.belsara.rlrw.util;

import android.content.Context;

import com.belsara.rlrw.JFMApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * Properties（属性获取）：属性值获取
 */
public class UtilProperties {
    private static UtilProperties utilProperties;
    public static UtilProperties getInstance() {
        if (utilProperties == null) {
            utilProperties = new UtilProperties();
        }
        return utilProperties;
    }

    /**
     * 通过config文件，获取当前的测试数据值和正式的数据值
     *  测试的，在Souces-raw-config_debug
     *  正式的，在Souces-raw-config
     *
     * @param c 上下文环境
     */
    public String[] getProperties(Context c) {
        String BaseDbVersion, DownloadDbVersion, BaseImpUrl;
        Properties urlProps = new Properties();
        try {
            String config = JFMApplication.DEBUG ? "config_debug" : "config";
            // getIdentifier returns 0 when no raw resource has that name. openRawResource(0) then
            // throws Resources.NotFoundException, which the catch turns into a null result.
            int id = c.getApplicationContext().getResources().getIdentifier(config, "raw", c.getPackageName());
            InputStream inputStream = c.getApplicationContext().getResources().openRawResource(id);
            try {
                urlProps.load(inputStream);
            } finally {
                inputStream.close();
            }

            // getProperty returns null for a missing key, so single elements of the array can be
            // null even when the file loads.
            BaseDbVersion = urlProps.getProperty("BaseDbVersion");
            DownloadDbVersion = urlProps.getProperty("DownloadDbVersion");
            BaseImpUrl = urlProps.getProperty("BaseImpUrl");// 图片访问地址
            // Callers index this array by position, so the element order must not change.
            return new String[]{BaseDbVersion, DownloadDbVersion,BaseImpUrl};
        } catch (Exception e) {
            if (JFMApplication.DEBUG_MODE) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
