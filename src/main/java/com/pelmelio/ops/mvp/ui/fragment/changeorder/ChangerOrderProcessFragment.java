/*
 * Shows the flowsheet page of one change order in a WebView after first setting up a web session
 * for it. initData loads the stored user and config and reads the order id, then posts the user's
 * uuid and token to the authorize URL. On a successful reply, synCookies writes the returned token
 * into the WebView cookie store and only then calls initWeb, which configures the WebView and
 * loads the page. If the request fails or returns no token, the page is never loaded.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;

import java.lang.reflect.Method;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangerOrderProcessFragment extends BaseFragment {
    private UserBean userBean;
    /**
     * Read from the "id" argument; Bundle.getInt gives 0 when the key is absent, which would still
     * be put into the page URL.
     */
    private int changerOrder_id;
    private Config2Bean config2Bean;
    @BindView(R.id.webview)
    WebView wvBookPlay;
    Unbinder unbinder;
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changerorder_process, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean= GreenDaoUtil.getUserBean();
        // These fields must be set before getWebCookie runs, because the request and the later
        // initWeb call both read them.
        changerOrder_id=getArguments().getInt("id");
        config2Bean=GreenDaoUtil.getConfigBean();
        getWebCookie();
    }
    private void getWebCookie() {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("pelmelio-session-uuid", userBean.getUuid());
        params2.put("pelmelio-session", userBean.getToken());
        JSONObject jsonObject2 = new JSONObject(params2);
        // The token goes both into the JSON body and to the request builder's token call, so the
        // same value travels twice.
        webCookie(getActivity(), userBean.getToken(), jsonObject2,new OkGoApi().getAuthorizeWebUrl());
   }
    public void webCookie(Context context, String token, JSONObject params, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .post()
                .jsonparams(params)
                .isLogin(0)
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // This local variable shadows the field; only the token of this response
                        // is used, and the stored user is left unchanged.
                        UserBean userBean = new Gson().fromJson(result, UserBean.class);
                        // Gson returns null for an empty body, so both checks end the flow here
                        // without loading any page.
                        if (userBean == null || StringUtils.isEmpty(userBean.getToken())) return;
                        synCookies(getActivity(), new OkGoApi().getUrl2(), userBean.getToken());
                    }
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    public void synCookies(Context context, String url, String cookie1) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first so that a token from an earlier session is not sent
        // alongside the new one.
        cookieManager.removeSessionCookie();
        String cookie = "pelmelio-session=" + cookie1;
        cookieManager.setCookie(url, cookie);
        // The uuid cookie takes the device's Android ID, not the user uuid that was posted in
        // getWebCookie.
        String session_uuid ="pelmelio-session-uuid="+ DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, session_uuid);
        HttpCookie httpCookie = new HttpCookie(url, "");
        httpCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, httpCookie.toString());

        // Cookies are flushed before initWeb runs so that the first page request already carries
        // them.
        CookieSyncManager.getInstance().sync();
        initWeb();
    }
    private void initWeb() {
        String new_url;
        // With a console host the hash path gets a leading slash, e.g. id 42 gives host +
        // "/#/mobile/changeorder/42/flowsheet"; the getUrl3 fallback appends "#/..." directly.
        if(config2Bean!=null&&config2Bean.getConsoleHost()!=null){
            new_url =config2Bean.getConsoleHost()+"/#/mobile/changeorder/"+changerOrder_id+"/flowsheet";
        }else{
            new_url=new OkGoApi().getUrl3()+"#/mobile/changeorder/"+changerOrder_id+"/flowsheet";
        }
        // Because this runs from a network callback, the WebView may be gone by then; in that case
        // nothing is configured or loaded.
        if (wvBookPlay == null || wvBookPlay.getSettings() == null) return;
        wvBookPlay.getSettings().setJavaScriptEnabled(true);
        wvBookPlay.getSettings().setUseWideViewPort(true);
        wvBookPlay.getSettings().setLoadWithOverviewMode(true);

        //文件权限
        wvBookPlay.getSettings().setAllowFileAccess(false);
        //支持缩放
        wvBookPlay.getSettings().setSupportZoom(true);
        wvBookPlay.getSettings().setBuiltInZoomControls(true);
        wvBookPlay.getSettings().setDisplayZoomControls(false);
        //支持通过JS打开新窗口
        wvBookPlay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The setter is looked up by reflection; any failure is only printed and setup continues
        // with the other settings.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wvBookPlay.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(wvBookPlay.getSettings(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wvBookPlay.getSettings().setPluginState(WebSettings.PluginState.ON);
        wvBookPlay.getSettings().setDomStorageEnabled(true);
        // Pages see this bridge as window.android; its single method has an empty body, so calls
        // from the page have no effect.
        wvBookPlay.addJavascriptInterface(new JavaScript(), "android");
        wvBookPlay.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null&&url.contains("tel:")) {
                    //处理打电话的问题
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    // The application context is not an Activity, so the NEW_TASK flag is needed
                    // to start the dialer from it.
                    Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
                // As in WebViewActivity: a page with the bridge is not left for another host.
                return WebViewActivity.isOwnPage(new_url) && !WebViewActivity.isOwnPage(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards request.getUrl() to the String overload
                // above, so the tel: and host rules apply to both callbacks.
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvBookPlay.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // new_url is captured by the client above, so the navigation rule always compares against
        // this starting page.
        wvBookPlay.loadUrl(new_url);
    }
    /**
     * 定义JavaScript 方法
     */
    public class JavaScript {
        @JavascriptInterface
        public void SendParams(String params) {

        }
    }

    @Override
    public void setData(Object data) {

    }
}
