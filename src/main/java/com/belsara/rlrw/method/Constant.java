/*
 * Holds intent extra names and maps API ids to display names through a lazily created instance.
 */
package com.belsara.rlrw.method;

/**
 * 常量：接口名称、Intent参数名
 */
public class Constant {
	private static Constant constant;

	public static Constant getInstance() {
		if (constant == null) {
			constant = new Constant();
		}
		return constant;
	}

	/**
	 * Intent参数名
	 */
	public enum inType {
		installation("installation"); // 下载完成的安装文件路径

		private final String value;

		inType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * 接口编号对应的可读名称，未知编号返回编号本身
	 *
	 * @param table 接口编号（ApiInterfaceTool的id）
	 */
	public String InterFaceNames(String table) {
		// Matching ignores case, so "APP_WX_PAY" also gets the WeChat pay name; a null table
		// matches neither and is returned as null.
		if (ApiInterfaceTool.API_app_wx_pay.getId().equalsIgnoreCase(table)) {
			return "微信支付";
		}
		if (ApiInterfaceTool.API_app_alipay.getId().equalsIgnoreCase(table)) {
			return "支付宝支付";
		}
		return table;
	}
}
