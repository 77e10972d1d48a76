/*
 * Runs one HTTP request on a background thread and passes the result to a listener on the main
 * thread. doInBackground checks the network, lets ApiRequestFactory fill the body parameters,
 * makes a blocking xUtils call and turns the reply into an object with ApiResponsFactory.
 * onPostExecute then calls the listener. All state is set once in the constructor, and the task is
 * not changed after that.
 */
package com.belsara.rlrw.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.belsara.rlrw.util.UtilNetworkConnection;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Runs one HTTP request off the main thread. A null result, or TIMEOUT_ERROR (no network), is
 * reported through onError as BUSSINESS_ERROR; any other result goes to onSuccess.
 */
public class ApiAsyncTasks extends AsyncTask<Void, Void, Object> {

    public interface ApiRequestListener {
        public void onSuccess(String respFlag, Object result);

        public void onError(String respFlag, int errType, String errMsg);
    }

    public static enum TYPE {
        POST, GET, PUT
    }

    /**
     * Returned as a boxed Integer from doInBackground when there is no network; onPostExecute
     * finds it with equals, not by type.
     */
    public static final int TIMEOUT_ERROR = 600;
    public static final int BUSSINESS_ERROR = 610;
    private TYPE type = TYPE.GET;
    private Context mContext;
    private String mReuqestAction;
    private ApiRequestListener mHandler;
    private Object mParameter;
    private String cacheKeyUrl;

    public ApiAsyncTasks(Context context, String cacheKeyUrl, String reuqestAction, ApiRequestListener handler, TYPE type, Object parameter) {
        mContext = context;
        mReuqestAction = reuqestAction;
        this.cacheKeyUrl = cacheKeyUrl;
        mHandler = handler;
        mParameter = parameter;
        this.type = type;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Object resp = null;
        // Returns before any parameters are built, so an offline device never reaches the
        // factories.
        if (!UtilNetworkConnection.getInstance().isNetworkAvailable(mContext)) {
            resp = TIMEOUT_ERROR;
            return resp;
        }
        // cacheKeyUrl is used as the request URL, and the factory adds fields to this same object
        // and returns it.
        RequestParams requestParams =new RequestParams(cacheKeyUrl);
        try {
            requestParams = ApiRequestFactory.getRequestParams(mContext, mReuqestAction, mParameter,requestParams);
            // 设置超时
            requestParams.setConnectTimeout(1000 * 10);
            requestParams.setCacheSize(1000 * 60);
            Object requestSyncResult = null;
            // PUT has no case of its own, so it takes the default branch and is sent as a GET.
            // POST asks xUtils for a JSONObject and GET asks for a String.
            switch (type) {
                case POST:
                    requestSyncResult = x.http().postSync(requestParams,JSONObject.class);
                    break;
                case GET:
                    requestSyncResult = x.http().getSync(requestParams,String.class);
                    break;
                default:
                    requestSyncResult = x.http().getSync(requestParams,String.class);
                    break;
            }
           // Any Throwable here, from building, sending or parsing, is caught below and leaves
           // resp null, which onPostExecute reports as an error.
           resp =  ApiResponsFactory.onReponseWithResult(mReuqestAction, requestSyncResult);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return resp;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (mHandler != null) {
            // When the Activity is finishing, neither onSuccess nor onError is called, so the
            // caller gets no callback at all.
            if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                return;
            }
            if (result != null && !result.equals(TIMEOUT_ERROR)) {
                mHandler.onSuccess(mReuqestAction, result);
            } else {
                mHandler.onError(mReuqestAction, BUSSINESS_ERROR, "获取数据失败");
            }
        }
    }
}
