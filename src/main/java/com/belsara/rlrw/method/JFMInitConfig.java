package com.belsara.rlrw.method;

/**
 * 初始配置：启动时由 JFMApplication 从 raw 下的 config（或 config_debug）读入
 */
public class JFMInitConfig {
    // 接口根地址，以"/"结尾，后接接口 id
    public static String BaseImpUrl;
}
