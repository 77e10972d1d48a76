/*
 * Turns a raw response into a typed object with Gson. The target class is chosen only for the
 * wx_pay and alipay actions, by loading the class named in that entry's default value.
 */
package com.belsara.rlrw.asynctask;

import com.google.gson.Gson;
import com.belsara.rlrw.method.ApiInterfaceTool;
import com.belsara.rlrw.util.UtilString;

public class ApiResponsFactory {

    public static Object onReponseWithResult(String reuqestAction,
                                             Object result) {
        Object respObject = null;
        if (result != null) {
            try {
                Gson gson = new Gson();
                Class<?> respClass = null;
                if (UtilString.getInstance().equals(reuqestAction,
                        ApiInterfaceTool.API_app_wx_pay.getId())) {
                    respClass = Class.forName(ApiInterfaceTool.API_app_wx_pay.getDefaultValue().toString());
                } else if (UtilString.getInstance().equals(reuqestAction,
                        ApiInterfaceTool.API_app_alipay.getId())) {
                    respClass = Class.forName(ApiInterfaceTool.API_app_alipay.getDefaultValue().toString());
                }
                // toString gives the JSON text for both a JSONObject and a String result. Any
                // exception is caught and leaves respObject null.
                respObject = gson.fromJson(result.toString(), respClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return respObject;
    }

}
