/*
 * Copies a Map of request fields into an xUtils RequestParams as a multipart body. File values
 * become file parts and all other values become string fields. When JFMApplication.DEBUG_BASE is
 * set, non-empty strings are Base64-encoded and a "Base64"="Y" field is added. A small helper also
 * adds headers.
 */
package com.belsara.rlrw.asynctask;

import android.content.Context;

import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.util.UtilBase64;
import com.belsara.rlrw.util.UtilString;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import org.xutils.http.RequestParams;

public class ApiRequestFactory {

    /**
     * parameter must be a Map with String keys. Any other type throws a ClassCastException that is
     * not caught here and reaches the caller. A null parameter returns requestParams unchanged.
     */
    public static RequestParams getRequestParams(Context mContextt, String action, Object parameter,RequestParams requestParams) {
        if (parameter != null) {
            File file;
            try {
                Map<String, Object> mapParamterValues = (Map<String, Object>) parameter;
                Iterator keySet = mapParamterValues.keySet()
                        .iterator();
                while (keySet.hasNext()) {
                    String key = (String) keySet.next();
                    Object mapValue = mapParamterValues.get(key);
                    if (mapValue instanceof File) {
                        file = (File) mapValue;
                        // Every entry turns multipart on, so an empty map leaves that setting as
                        // it was.
                        requestParams.setMultipart(true);
                        requestParams.addBodyParameter(key, file,null);
                    }else{
                        requestParams.setMultipart(true);
                        // A null map value becomes the text "null", which is not empty and so is
                        // still encoded when DEBUG_BASE is set.
                        String value=String.valueOf(mapParamterValues.get(key));
                        if(JFMApplication.DEBUG_BASE&&!UtilString.getInstance().isNullOrEmpty(value)) {
                            value=UtilBase64.encode(value.getBytes(),"utf-8");
                        }
                        requestParams.addBodyParameter(key, value);
                    }

                }

                if (JFMApplication.DEBUG_BASE) {
                requestParams.addBodyParameter("Base64", "Y");
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return requestParams;
        } else {
            return requestParams;
        }
    }


    /**
     * A null requestParams is returned as null, with no header added.
     */
    public static RequestParams setRequestHeader(String headerTitle, String headerValue, RequestParams requestParams) {
        if (requestParams != null) {
            requestParams.addHeader(headerTitle, headerValue);
        }
        return requestParams;
    }
}
