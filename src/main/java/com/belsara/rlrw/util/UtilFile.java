/*
 * Creates a named directory inside the app's external files directory and returns its absolute
 * path. It falls back to the external storage root when there is no application instance or no
 * such directory.
 */
package com.belsara.rlrw.util;

import android.os.Environment;

import com.belsara.rlrw.JFMApplication;

import java.io.File;

/**
 * File（文件）：目录操作
 */
public class UtilFile {
    private static UtilFile utilFile;
    public static UtilFile getInstance() {
        if (utilFile == null) {
            utilFile = new UtilFile();
        }
        return utilFile;
    }

    /**
     * 在应用的外部文件目录下（取不到时在外部存储根目录下）创建目录
     *
     * @param name 目录名称
     * @return 目录的绝对路径
     */
    public String creatDir(String name) {
        File base = JFMApplication.getInstance() == null ? null : JFMApplication.getInstance().getExternalFilesDir(null);
        if (base == null) {
            base = Environment.getExternalStorageDirectory();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories, so a name like "a/b" yields both
            // levels in a single call.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
