/*
 * A fluent builder for one HTTP request. Call with(context) first, then pick a method, URL,
 * optional token and parameters, and finish with request(callback). request() chooses a call on
 * the shared OKHttpRequest from the method type and the parameters that were set. The method
 * defaults to GET. The request starts only if the URL is non-empty; otherwise a short toast is
 * shown and the callback is never invoked.
 */
package com.pelmelio.ops.mvp.model.api.net;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.callback.StringCallback;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.Map;

import org.json.JSONObject;

public class OkGoHttpUtils {

    private Context mContext;
    private String mUrl;
    private String mParams;
    private Map<String, String> mMap;
    private JSONObject mJsonObject;
    private final int TYPE_POST = 0x11;
    private final int TYPE_GET = 0x22;
    private final int TYPE_PUT = 0x33;
    private final int TYPE_DEL = 0x44;
    private int mType = TYPE_GET;
    /**
     * This field is static, so all builders share one request object. Each constructor replaces
     * it, and request() uses whichever instance was created most recently.
     */
    private static OKHttpRequest okHttpRequest;
    private String mToken;
    /**
     * This flag is read only on the POST-with-JSON path, and it defaults to 1.
     */
    private int mIsLogin = 1;

    public OkGoHttpUtils(Context context) {
        okHttpRequest = new OKHttpRequest();
        mContext = context;
    }

    public static OkGoHttpUtils with(Context context) {
        return new OkGoHttpUtils(context);
    }

    public OkGoHttpUtils get() {
        mType = TYPE_GET;
        return this;
    }

    public OkGoHttpUtils post() {
        mType = TYPE_POST;
        return this;
    }

    public OkGoHttpUtils put() {
        mType = TYPE_PUT;
        return this;
    }

    public OkGoHttpUtils delete() {
        mType = TYPE_DEL;
        return this;
    }

    public OkGoHttpUtils isLogin(int isLogin) {
        mIsLogin = isLogin;
        return this;
    }

    public OkGoHttpUtils token(String token) {
        mToken = token;
        return this;
    }

    public OkGoHttpUtils strparams(String params) {
        mParams = params;
        return this;
    }

    public OkGoHttpUtils jsonparams(JSONObject jsonObject) {
        mJsonObject = jsonObject;
        return this;
    }

    public OkGoHttpUtils mapparams(Map<String, String> map) {
        mMap = map;
        return this;
    }

    public OkGoHttpUtils url(String url) {
        mUrl = url;
        return this;
    }

    /**
     * The setters only store values, so call order before this method does not matter. Parameters
     * that do not apply to the chosen method are ignored. For example, a map is ignored on POST
     * and all parameters are ignored on DELETE.
     */
    public void request(StringCallback callback) {
        if (TextUtils.isEmpty(mUrl)) {
            MToastUtils.Short(mContext, "URL不能为空");
            return;
        }
        if (mType == TYPE_GET) {
            // A null or empty map falls back to the plain GET without query parameters.
            if (mMap != null && mMap.size() > 0) {
                okHttpRequest.getMap(mContext, mUrl, mToken,mMap, callback);
            } else {
                okHttpRequest.get(mContext, mUrl, mToken,callback);
            }
        } else if (mType == TYPE_POST) {
            // Parameters are checked in a fixed order. Non-empty string parameters win over a JSON
            // object, and a POST with neither goes out with no body parameters.
            if (!StringUtils.isEmpty(mParams)) {
                okHttpRequest.post(mContext, mUrl,mToken, mParams, callback);
            } else if (mJsonObject != null) {
                // Any value other than 0 is sent as 1. For example, isLogin(5) sets 1 on the
                // request object before postJson.
                if (mIsLogin == 0) {
                    okHttpRequest.setmIsLogin(0);
                    okHttpRequest.postJson(mContext, mUrl,mToken, mJsonObject, callback);
                } else {
                    okHttpRequest.setmIsLogin(1);
                    okHttpRequest.postJson(mContext, mUrl,mToken, mJsonObject, callback);
                }
            } else {
                okHttpRequest.postnull(mContext, mUrl,mToken, callback);
            }
        } else if (mType == TYPE_PUT) {
            // PUT looks only at the string parameters. A JSON object or map set on the builder is
            // ignored.
            if (!StringUtils.isEmpty(mParams)) {
                okHttpRequest.put(mContext, mUrl,mToken, mParams, callback);
            } else {
                okHttpRequest.put(mContext, mUrl,mToken,callback);
            }
        } else if (mType == TYPE_DEL) {
            okHttpRequest.delete(mContext, mUrl, mToken,callback);
        }
    }
}
