/*
 * Formats the current moment according to the device's clock setting; in 12-hour mode hours run
 * from 01 to 12 with an AM/PM marker, and a new formatter is built on each call.
 */
package com.belsara.rlrw.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timer（时间）：时间工具
 */
public class UtilTimer {

    /**
     * 当前日期时间，按系统的12/24小时制，如"2024-01-31 13:05:09"
     */
    public static String RefreshTimeDate(Context context) {
        String pattern = DateFormat.is24HourFormat(context) ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd hh:mm:ss a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
