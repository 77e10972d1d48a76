/*
 * Reports failed network requests. Outside DEBUG, only a generic network toast is shown. In DEBUG,
 * the toast also shows the interface name and error code, and a fuller record is written to a new
 * text file in a testDebug directory.
 */
package com.belsara.rlrw.util;

import android.content.Context;

import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.R;
import com.belsara.rlrw.method.Constant;
import com.belsara.rlrw.widget.CustomToast;

import java.io.FileOutputStream;

/**
 * Other（其他）：开发测试信息bug操作
 *  Debug模式下，把网络请求失败时的错误信息，在应用运行时，写入到一个txt文本文件中。
 *  写入到的文件中的信息包含了：错误码、调用的接口类型、错误信息、当前界面类型和具体时间。通过该文本的方式，开发能快速定位错误位置和或者错误类型。
 *
 */
public class UtilOther {
    private static UtilOther utilOther;
    public static UtilOther getInstance() {
        if (utilOther == null) {
            utilOther = new UtilOther();
        }
        return utilOther;
    }

    /**
     * Debug模式下，当网络请求失败的时候，能把错误信息和接口名称，以txt文本的方式保存到手机中
     * 把错误码、调用的接口类型、错误信息、当前界面类型和具体时间。写入到手机中
     *
     * @param context       上下文环境
     * @param table         接口名称
     * @param errCode       错误码
     * @param errMsg        错误信息
     */
    public void OnDebug(Context context, String table, int errCode, String errMsg) {
        if (JFMApplication.DEBUG) {
            // The interface label is looked up from table through Constant and placed directly
            // before the numeric code.
            String message = "错误码：" + Constant.getInstance().InterFaceNames(table) + errCode;
            // The file name combines table and the current milliseconds. Each failure gets its own
            // file, so earlier records are never overwritten.
            String fileDir = table + String.valueOf(System.currentTimeMillis());
            CustomToast.showToast(context, context.getString(R.string.network_tips) + message, 3000);// Debug下显示网络提示和错误码
            // The message is extended only after the toast is shown. The toast shows just the code
            // part, while the file also gets the error text, the screen's class name and the time.
            message += "错误内容：" + errMsg + "界面：" + context.getClass().getName() + "时间：" + UtilTimer.RefreshTimeDate(context);
            PrintDebug(fileDir, message);
        } else {
            CustomToast.showToast(context, R.string.network_tips, 3000);// 只显示网络提示
        }
    }

    /**
     * 把错误信息写入到testDebug目录下的txt文件中
     * 报错信息使用文本形式进行报错,根据错误信息判断是什么问题
     *
     * @param fileDir 当前文件名称
     * @param message 当前的错误的状态信息内容
     */
    public void PrintDebug(String fileDir, String message) {
        try {
            String logName = fileDir + ".txt";// 文件名称
            // The write goes to the directory returned by UtilFile.creatDir("testDebug"). The
            // finally block closes the stream even when the write fails.
            FileOutputStream out = new FileOutputStream(UtilFile.getInstance().creatDir("testDebug") + "/" + logName);
            try {
                out.write(message.getBytes());
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Failures to write are swallowed. They are logged only when DEBUG_MODE is set, which
            // is a separate flag from DEBUG.
            if (JFMApplication.DEBUG_MODE) {
                org.xutils.common.util.LogUtil.e(e.getMessage(), e);
            }
        }
    }
}
