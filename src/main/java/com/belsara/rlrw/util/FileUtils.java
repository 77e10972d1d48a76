/*
 * Returns a name's extension with its dot: "x/y.tar.gz" gives ".gz", while "a/b.c/d" gives ""
 * because that dot belongs to a directory.
 */
package com.belsara.rlrw.util;

/**
 * 文件名工具
 */
public class FileUtils {

	/**
	 * 取文件名的扩展名（带点，如".png"），没有扩展名时返回""
	 */
	public static String getExtension(String name) {
		if (name == null) {
			return "";
		}
		int dot = name.lastIndexOf('.');
		// 点在最后一个路径分隔符之前时，属于目录名而非扩展名
		if (dot < 0 || dot < name.lastIndexOf('/')) {
			return "";
		}
		return name.substring(dot);
	}
}
