/*
 * Handles errors from network calls: every throwable is logged, and only HTTP errors lead to
 * visible output. For those, the error body is parsed as JSON into an ExceptionBean and a snackbar
 * shows the server's message, or the status text from convertStatusCode plus the bean's code. Two
 * request paths are left silent.
 */
package com.pelmelio.ops.app;

import android.content.Context;
import android.net.ParseException;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.pelmelio.ops.mvp.model.ExceptionBean;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {

        // Logged before branching, so even the silent branches leave a trace.
        Timber.tag("Catch-Error").w(t.getMessage());
        //这里不光只能打印错误,还可以根据不同的错误作出不同的逻辑处理
        if (t instanceof UnknownHostException) {
            //网络不可用
        } else if (t instanceof SocketTimeoutException) {
            //请求网络超时
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            // Computed up front but used only when the server message is empty.
            String msg = convertStatusCode(httpException);
            ResponseBody body = ((HttpException) t).response().errorBody();
            try {
                String bodyString = body.string();
                if (body != null && !StringUtils.isEmpty(bodyString)) {
                    Gson gson = new Gson();
                    ExceptionBean exceptionBean = gson.fromJson(bodyString, ExceptionBean.class);
                    // A null path makes these calls throw, and the catch below swallows it, so no
                    // snackbar appears.
                    if (exceptionBean != null && !exceptionBean.getPath().equals("/app/appVersion") && !exceptionBean.getPath().contains("/app/devicechange/order/device/record/")) {
                        //弹窗提示状态🐎
                        if (!StringUtils.isEmpty(exceptionBean.getMessage())) {
                            ArmsUtils.snackbarText(exceptionBean.getMessage());
                        } else {
                            if (!StringUtils.isEmpty(msg)) {
                                // A 500 response with an empty message shows "服务器发生错误:" followed
                                // by the bean's code, not the HTTP status.
                                ArmsUtils.snackbarText(msg + ":" + exceptionBean.getCode());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while reading or parsing the body ends here without a snackbar.
                e.printStackTrace();
            }

        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            //解析错误
        }
    }

    /**
     * Codes 500, 404, 403 and 307 map to fixed texts; any other code falls back to the response's
     * own message.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
