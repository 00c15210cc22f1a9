/*
 * Wraps OkGo GET requests that send the user's token in an Authorization header and hand the raw
 * response text back to the caller. getHttp reports through a Handler message, getHttpSys through
 * a single-method listener, and getHttpTemplate through a success or failure listener with query
 * parameters taken from a map. A status from 200 to 299 counts as success. For other statuses,
 * parseBean reads the server's error body so its message can be shown as a toast.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import java.util.Map;

public class HttpUtils {

    /**
     * The body parsed as BaseDataBean; null when it is empty or not JSON (an HTML error page).
     */
    public static BaseDataBean parseBean(String body) {
        // Gson's JsonSyntaxException, thrown for malformed text, is a subclass of
        // JsonParseException, so this catch also covers it.
        try {
            return new Gson().fromJson(body, BaseDataBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * The message is taken from handler_ before the request and given what = type, and each
     * outcome sends it exactly once: with the body on a 2xx response that has text, and with ""
     * otherwise. handler_ and userBean must not be null.
     */
    public static void getHttp(Handler handler_, Context context, int type, UserBean userBean, String str, String url) {
            Message msg = handler_.obtainMessage();
            msg.what =type;
            // Tagging the request with the context lets OkGo cancel all requests carrying that tag
            // together.
            OkGo.<String>get(url)
                    .tag(context)
                    .headers("Authorization", userBean.getToken())
                    .params("projectId", str)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int code = response.getRawResponse().code();
                            // Only a status from 200 to 299 counts as success; for example, a 204
                            // with an empty body still sends "", the same value a failure sends.
                            if (code >= 200 && code < 300) {
                                String results = response.body();
                                if(!StringUtils.isEmpty(results)){
                                    msg.obj = results;
                                    msg.sendToTarget();
                                }else{
                                    msg.obj = "";
                                    msg.sendToTarget();
                                }
                            } else {
                                // A non-JSON error body leaves bean null, so no server message is shown.
                                BaseDataBean bean = parseBean(response.body());
                                if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                    MToastUtils.Short(context, bean.getMessage());
                                }
                                msg.obj = "";
                                msg.sendToTarget();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Transport failures show a fixed toast and still post "", so the
                            // receiver always gets exactly one message per call.
                            MToastUtils.Short(context, "网络故障");
                            msg.obj = "";
                            msg.sendToTarget();
                        }
                    });
    }

    /**
     * Follows the same rules as getHttp but reports through listener.onClick, which is called
     * exactly once per request with either the body or "".
     */
    public static void getHttpSys(Context context,UserBean userBean, String str, String url, CallListener listener ) {
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", userBean.getToken())
                .params("projectId", str)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                listener.onClick(results);
                            }else{
                                listener.onClick("");
                            }
                        } else {
                            // A body that is empty or not JSON gives no toast, but the listener
                            // still gets "".
                            BaseDataBean bean = parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                            listener.onClick("");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "网络故障");
                        listener.onClick("");
                    }
                });
    }


    /**
     * The map supplies the query parameters. Unlike the two methods above, this listener is not
     * always called: onSuccess fires only for a 2xx response with a non-empty body, and
     * onFail("失败") only for a non-2xx response without a readable server message.
     */
    public static void getHttpTemplate(Context context,UserBean userBean, Map<String,String> map,String url,TemplateCallListener listener){
        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization",userBean.getToken())
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            String results = response.body();
                            // An empty 2xx body leads to no callback at all.
                            if(!StringUtils.isEmpty(results)){
                                listener.onSuccess(results);
                            }
                        } else {
                            BaseDataBean bean = parseBean(response.body());
                            // When the server does send a message, it is shown as a toast and
                            // onFail is skipped.
                            if(bean != null && !StringUtils.isEmpty(bean.getMessage())){
                                MToastUtils.Short(context, bean.getMessage());
                            }else{
                                listener.onFail("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure only shows a toast; neither listener method is
                        // called.
                        MToastUtils.Short(context, "暂无数据");
                    }
                });

    }

    /**
     * Receives the response text, or "" for any failure or empty body.
     */
    public interface CallListener {
        void onClick(String str);
    }

    public interface TemplateCallListener {
        void onSuccess(String str);
        void onFail(String str);
    }

}
