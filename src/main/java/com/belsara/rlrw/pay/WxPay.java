/*
 * Builds a WeChat app-pay request from an order the server has prepared and hands it to the WeChat
 * open SDK. It sends through one lazily created IWXAPI that is registered with APP_ID. getInstance
 * must run before pay2WX, and the context from its first call is the one the API keeps.
 */
package com.belsara.rlrw.pay;

import android.content.Context;
import android.util.Log;

import com.belsara.rlrw.entity.WxPayContent;
import com.belsara.rlrw.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPay {
	public static final String APP_ID = "YOUR_WX_APP_ID";

	private static String partnerId = "YOUR_WX_PARTNER_ID";
	
	private static WxPay instance=null;
	public static WxPay getInstance(Context context){
		// The instance is created on the first call only, so contexts passed on later calls are
		// ignored.
		if (instance==null) {
			instance = new WxPay(context);
		}
		
		return instance;
	}
	
	final IWXAPI api;
	
	WxPay(Context context) {
		api = WXAPIFactory.createWXAPI(context, APP_ID, false);
		api.registerApp(APP_ID);
	}
	
	public boolean pay2WX(WxPayContent content) {
		
		ToastUtil.showMessage("获取订单中...");
		try{
			PayReq req=new PayReq();
			req.appId = content.getAppid();
			req.partnerId=content.getPartnerid();
			req.prepayId=content.getPrepayid();
			req.nonceStr=content.getNoncestr();
			req.timeStamp=content.getTimestamp();
			// This is a fixed value; it is not taken from the order content like the other fields.
			req.packageValue="Sign=WXPay";
			req.sign=content.getSign();
			// The result only says whether the SDK accepted the request for sending, not whether
			// the payment succeeded.
			return api.sendReq(req);
		}catch(Exception e){
			// Any exception while reading the order, such as from a null content, is logged and
			// shown as a toast, and the method returns false.
			Log.e("PAY_GET", "异常："+e.getMessage());
			ToastUtil.showMessage("异常："+e.getMessage());
			return false;
		}			
	}
	
}
