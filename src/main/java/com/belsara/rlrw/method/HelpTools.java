/*
 * Builds image URLs by prefixing an ImageType's path with the configured base address.
 */
package com.belsara.rlrw.method;

/**
 * 帮助工具：图片地址前缀
 */
public class HelpTools {

	/**
	 * 图片种类，各自的地址为图片访问地址（JFMInitConfig.BaseImpUrl）加其路径
	 */
	public enum ImageType {
		image(""); // 图片访问地址本身

		private final String path;

		ImageType(String path) {
			this.path = path;
		}

		public static String geValue(ImageType type) {
			// A null base counts as empty, so before configuration the result is just the path,
			// for example "" for image.
			return (JFMInitConfig.BaseImpUrl == null ? "" : JFMInitConfig.BaseImpUrl) + type.path;
		}
	}
}
