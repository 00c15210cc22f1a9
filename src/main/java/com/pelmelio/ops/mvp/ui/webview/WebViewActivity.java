/*
 * Shows a web page inside the app after handing the logged-in session to the WebView as cookies.
 * initData reads the stored user and config plus the "weburl" and "title" extras, then
 * getWebCookie posts the session to the authorize endpoint. Only a successful reply that carries a
 * token leads through synCookies to initWeb, which appends auth and device query parameters and
 * loads the page. Pages opened on the app's own hosts get a JavaScript bridge whose calls refresh
 * the session on a 401, open an image preview, or open a linked path as a PDF or as another web
 * screen. Back navigation walks the WebView history before closing.
 */
package com.pelmelio.ops.mvp.ui.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebCookieBean;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.fragment.work.XjWhDetailFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import butterknife.BindView;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webview_)
    WebView webview_;
    private String title;
    private String weburl;
    private String versionName;

    private UserBean userBean;

    private Config2Bean config2Bean;

    /**
     * Reused by each previewImage bridge call: it is cleared, refilled with the page's urls, and
     * handed to PhotoViewActivity as a Serializable extra.
     */
    List<LocalMedia> image_list = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getWebCookie reads the token and uuid from this user without a null check, so a stored
        // user must exist before this screen opens; config2Bean may be null and is checked where
        // it is used.
        userBean = GreenDaoUtil.getUserBean();
        versionName = AppUtils.getAppVersionName();
        config2Bean = GreenDaoUtil.getConfigBean();

        weburl = getIntent().getStringExtra("weburl");
        title = getIntent().getStringExtra("title");
        // weburl and title are read first because initWeb and initMyView use them.
        getWebCookie();
        initMyView();
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // Before going back, this sends message 1 to the fragment's static handler when one is
        // registered. It then steps back in page history, or closes the screen when there is none.
        tbToolbar.setNavigationOnClickListener(v -> {
            if (XjWhDetailFragment.handler_!=null) {
                Message msg = XjWhDetailFragment.handler_.obtainMessage(1);
                msg.sendToTarget();
            }
            if (webview_.canGoBack()) {
                webview_.goBack();
            }else {
                finish();
            }
        });
        // A null or empty title extra falls back to a fixed label; onReceivedTitle later replaces
        // either one with the page's own title.
        if (!StringUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("网页");
        }
    }

    private void getWebCookie() {
        Map<String, Object> params = new HashMap<>();
        // The request body carries the stored uuid and token under the same names the cookies use.
        params.put("pelmelio-session-uuid", userBean.getUuid());
        params.put("pelmelio-session", userBean.getToken());
        JSONObject jsonObject = new JSONObject(params);
        webCookie(WebViewActivity.this, userBean.getToken(), jsonObject, new OkGoApi().getAuthorizeWebUrl());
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
                        // The reply is read as a UserBean. A null body or an empty token stops
                        // here, so nothing is ever loaded into the WebView. Otherwise the returned
                        // token, not the stored one, becomes the session cookie.
                        UserBean bean = new Gson().fromJson(result, UserBean.class);
                        if (bean == null || StringUtils.isEmpty(bean.getToken())) {
                            return;
                        } else {
                            synCookies(WebViewActivity.this, new OkGoApi().getUrl2(), bean.getToken());
                        }
                    }

                    // A failed request likewise leaves the WebView without a page, since initWeb
                    // runs only from the success path.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void synCookies(Context context, String url, String userToken) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are cleared first so that a cookie from an earlier token does not remain
        // beside the new one.
        cookieManager.removeSessionCookie();// 移除
        //cookie格式shecc-session=token
        String cookie = "pelmelio-session=" + userToken;
        // The cookies are set for the getUrl2 address, not for weburl, so only that host receives
        // them.
        cookieManager.setCookie(url, cookie);// 指定要修改的cookies
        //cookie格式shecc-session-uuid=uuid
        String idCookie = "pelmelio-session-uuid=" + DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, idCookie);// 指定要修改的cookies
        HttpCookie cookie2 = new HttpCookie(url, "");
        cookie2.setDomain("0.0.0.0");
        String strcookie3 = cookie2.toString();
        cookieManager.setCookie(url, strcookie3);
        // Cookies are flushed before initWeb so that the first page request already carries them.
        CookieSyncManager.getInstance().sync();
        initWeb();
    }

    private void initWeb() {
        //拼接请求参数
        String newUrl = "";
        // Parameters are joined with & when weburl already has a query, and with ? otherwise. For
        // example, "/p?a=1" becomes
        // "/p?a=1&Authorization=<token>&platform=0&appVersion=<name>&osVersion=<sdk name>". The
        // Authorization value is the stored token, which can differ from the cookie token set just
        // before.
        if (weburl!=null&&weburl.contains("?")) {
            newUrl = weburl + "&Authorization=" + userBean.getToken() + "&platform=" + "0" + "&appVersion="
                    + AppUtils.getAppVersionName() + "&osVersion=" + DeviceUtils.getSDKVersionName();
        }else {
            newUrl = weburl + "?Authorization=" + userBean.getToken() + "&platform=" + "0" + "&appVersion="
                    + AppUtils.getAppVersionName() + "&osVersion=" + DeviceUtils.getSDKVersionName();
        }
        WebSettings settings = webview_.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        // The setters further down replace these plain clients; the load begun by loadUrl reports
        // to whichever client is set when its callbacks arrive on the main thread.
        webview_.setWebChromeClient(new WebChromeClient());
        webview_.setWebViewClient(new WebViewClient());
        webview_.getSettings().setJavaScriptEnabled(true);
        webview_.loadUrl(newUrl);
        // Only a page of the app's own hosts gets the "android" bridge, and it is not left for another host.
        if (isOwnPage(weburl)) {
            webview_.addJavascriptInterface(new JavaScript(), "android");
        }
        // 设置Web视图
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getTitle();
                view.getTitle();
                // Returning true cancels the navigation. A page opened on an own host may only
                // move to own hosts, while a page opened elsewhere may go anywhere. For example,
                // if weburl is on the server host, a link to a foreign host is blocked.
                return isOwnPage(weburl) && !isOwnPage(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses any loading indicator once a page completes.
                LoadUtil.dismissLoading();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    String fe;
                    int code;
                    fe = "" + error.getDescription();
                    code = error.getErrorCode();
                }
            }
        });
        webview_.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null title or an unbound tvTitle leaves the current text unchanged.
                if (title!=null&&tvTitle!=null) {
                    tvTitle.setText(""+title);
                }
            }
        });
    }

    /** Whether url is on the app's server host or on the console host that the server's config names. */
    public static boolean isOwnPage(String url) {
        // Hosts are compared without regard to case, and a null or host-less url never matches.
        // The console host counts only when the stored config and its consoleHost exist; with no
        // config, only the getUrl2 host matches.
        String host = url == null ? null : Uri.parse(url).getHost();
        Config2Bean config = GreenDaoUtil.getConfigBean();
        return host != null && (host.equalsIgnoreCase(Uri.parse(new OkGoApi().getUrl2()).getHost())
                || config != null && config.getConsoleHost() != null && host.equalsIgnoreCase(Uri.parse(config.getConsoleHost()).getHost()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = newConfig.orientation;
        // Both orientations set the toolbar to 48dp, so a rotation only reapplies the same height
        // and logs the orientation. The cast requires the toolbar to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tbToolbar.getLayoutParams();
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG, "-------------横屏-------------");
            layoutParams.height = SizeUtils.dp2px(48f);
            tbToolbar.setLayoutParams(layoutParams);
        } else {
            Log.i(TAG, "-------------竖屏-------------");
            layoutParams.height = SizeUtils.dp2px(48f);
            tbToolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Hardware back steps through page history first and closes the screen only when no
        // history is left. Unlike the toolbar button, it sends no handler message.
        if (webview_.canGoBack()) {
            webview_.goBack();
        } else {
            finish();
        }
    }

    public class JavaScript {
        @JavascriptInterface
        public void SendParams(String data) {
            if ("" + data != null) {
                Gson gson = new Gson();
                // The two checks below are independent, so a single message can both refresh the
                // session and open a preview.
                WebCookieBean webCookieBean = gson.fromJson(data, WebCookieBean.class);
                if (webCookieBean.getCode()==401){
                    // A 401 code re-runs the whole session exchange, which on success resets the
                    // cookies and reloads the page through initWeb.
                    getWebCookie();
                }
                if (webCookieBean.getMessage()!=null && webCookieBean.getMessage().equals("previewImage")){
                    image_list.clear();
                    // index points at the url equal to current. With repeated urls the last match
                    // wins; with no match or no current it stays 0. For example, urls [a, b, c]
                    // with current b give index 1.
                    int index = 0;
                    if (webCookieBean.getUrls()!=null && webCookieBean.getUrls().size()>0){
                        for (int i = 0; i < webCookieBean.getUrls().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setCompressPath(webCookieBean.getUrls().get(i));
                            image_list.add(localMedia);
                            if (webCookieBean.getCurrent()!=null) {
                                if (webCookieBean.getCurrent().equals(webCookieBean.getUrls().get(i))) {
                                    index = i;
                                }
                            }
                        }
                    }
                    // The preview opens even when urls is null or empty, with an empty list and
                    // position 0.
                    Intent intent=new Intent(WebViewActivity.this,PhotoViewActivity.class);
                    intent.putExtra("position",index);
                    intent.putExtra("list",(Serializable)image_list);
                    intent.putExtra("page_type",1);
                    startActivity(intent);
                }
            }
        }

        @JavascriptInterface
        public void SendPageUrl(String data) {
            String fileType = null;
            try {
                // A data string that contains "http" anywhere is used as it is. Anything else is
                // treated as a path and prefixed with the stored consoleHost, or with
                // PELMELIO_WEB_XJWH_URL when no config or host is stored.
                URLConnection urlConnection = new URL(data.contains("http") ? data
                        : ((config2Bean==null|| StringUtils.isEmpty(config2Bean.getConsoleHost())) ? new OkGoApi().PELMELIO_WEB_XJWH_URL : config2Bean.getConsoleHost()) + data).openConnection();
                // getContentType opens the connection to read the response's type; an IOException
                // leaves fileType null.
                fileType = urlConnection.getContentType();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only a type containing application/pdf goes to PdfViewActivity. A null type from a
            // failed lookup, or any other type, opens WebViewActivity2 with the same resolved url.
            // For example, "/f/a.pdf" with a stored consoleHost yields consoleHost + "/f/a.pdf".
            if (data!=null && fileType != null && fileType.contains("application/pdf")) {
                Intent intent=new Intent(WebViewActivity.this, PdfViewActivity.class);
                if (data.contains("http")) {
                    intent.putExtra("pdfUrl", data);
                } else {
                    if (config2Bean==null|| StringUtils.isEmpty(config2Bean.getConsoleHost())){
                        intent.putExtra("pdfUrl", new OkGoApi().PELMELIO_WEB_XJWH_URL + data);
                    }else {
                        intent.putExtra("pdfUrl", config2Bean.getConsoleHost() + data);
                    }
                }
                startActivity(intent);
            } else {
                Intent intent=new Intent(WebViewActivity.this,WebViewActivity2.class);
                if (data.contains("http")) {
                    intent.putExtra("weburl", data);
                } else {
                    if (config2Bean==null|| StringUtils.isEmpty(config2Bean.getConsoleHost())){
                        intent.putExtra("weburl", new OkGoApi().PELMELIO_WEB_XJWH_URL + data);
                    }else {
                        intent.putExtra("weburl", config2Bean.getConsoleHost() + data);
                    }
                }
                startActivity(intent);
            }
        }
    }
}
