/*
 * Hosts one web page in a WebView and shows it only after a session cookie has been obtained.
 * initData reads the target URL, task and stored user and config, then posts the user's token to
 * the authorize endpoint. On success, synCookies writes the session cookies and calls initWeb,
 * which configures and loads the page. Scroll positions are saved per task and restored after the
 * page finishes loading. Pages call back through the JavaScript bridge to open device details,
 * image previews, PDFs or nested folder pages, and to ask for a cookie refresh.
 */
package com.pelmelio.ops.mvp.ui.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebCookieBean;
import com.pelmelio.ops.mvp.model.entity.WebPageBean;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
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

/**
 * Expects intent extras "weburl" (required, since initWeb calls contains on it), "title" and an
 * optional Serializable "taskMainBean". It also needs a stored UserBean, because getWebCookie
 * reads its uuid and token without a null check.
 */
public class WebViewActivity2 extends BaseActivity {

    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.webview_)
    WebView webview_;

    /**
     * Target page as passed in. initWeb appends "?" when it has no query part, and initWeb is
     * re-run after every successful cookie refresh.
     */
    private String weburl;
    private String title;
    private String versionName;
    private UserBean userBean;
    private TaskMainBean taskMainBean;
    /**
     * Saved scroll record for the current task. It is read only once, in initData, so positions
     * saved during this visit only take effect on the next open.
     */
    private WebPageBean webPageBean;
    /**
     * One record reused for every scroll event and overwritten in place. Its id and taskId are
     * both the task id, so each task keeps a single row.
     */
    private WebPageBean bean = new WebPageBean();
    /**
     * Reused for each image preview request. SendParams clears it before refilling, so only the
     * latest preview's images are passed on.
     */
    List<LocalMedia> image_list = new ArrayList<>();//图片集合
    private Config2Bean config2Bean;
    /**
     * Allows only one automatic cookie refresh after a main-frame load error. Without it, a page
     * that keeps failing would refresh and reload forever, because each successful refresh reloads
     * the page.
     */
    private boolean cookieRetried = false;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        versionName = AppUtils.getAppVersionName();
        userBean = GreenDaoUtil.getUserBean();
        weburl = getIntent().getStringExtra("weburl");
        title = getIntent().getStringExtra("title");
        taskMainBean = (TaskMainBean) getIntent().getSerializableExtra("taskMainBean");
        config2Bean=GreenDaoUtil.getConfigBean();
        // Starts an asynchronous request, so nothing is loaded yet. The page loads only once the
        // response carries a non-empty token; onError does nothing, so a failed request leaves the
        // WebView empty.
        getWebCookie();
        initMyView();
        if (taskMainBean!=null){
            webPageBean = GreenDaoUtil.getWebPageBean(taskMainBean.getId());
        }

        // Every scroll event writes the current scrollY to the database when a task is present. A
        // user scrolled 640px down stores height "640", which onPageFinished later scrolls back
        // to.
        webview_.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.i("toast", scrollX, scrollY, oldScrollX, oldScrollY);
                if (taskMainBean!=null){
                    bean.setId(taskMainBean.getId());
                    bean.setTaskId(taskMainBean.getId());
                    bean.setHeight(scrollY + "");
                    if (userBean!=null)bean.setUserUuid(userBean.getUuid());
                    GreenDaoUtil.addUpdateWebPage(bean);
                }

            }
        });
    }

    /**
     * 刷新Cookie
     */
    private void getWebCookie() {
        // Session uuid and token are sent as a JSON body, matching the cookie names that
        // synCookies later writes.
        Map<String, Object> params = new HashMap<>();
        params.put("pelmelio-session-uuid", userBean.getUuid());
        params.put("pelmelio-session", userBean.getToken());
        JSONObject jsonObject = new JSONObject(params);
        OkGoApi okGoApi = new OkGoApi();
        String url = okGoApi.getAuthorizeWebUrl();
        webCookie(this, userBean.getToken(), jsonObject, url);
    }


    public void webCookie(Context context, String token, JSONObject jsonObject, String url) {
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .post()
                .jsonparams(jsonObject)
                .isLogin(0)
                .request(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String result = response.body();
                        Gson gson = new Gson();
                        UserBean userBean = gson.fromJson(result, UserBean.class);
                        // Only the token from the response is used. It becomes the cookie value
                        // for the getUrl2 address, and the rest of the parsed UserBean is ignored.
                        if (userBean != null && !StringUtils.isEmpty(userBean.getToken())) {
                            synCookies(WebViewActivity2.this, new OkGoApi().getUrl2(), userBean.getToken());
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                    }

                });

    }

    /**
     * 3.更新Cookie
     *
     * @param context 上下文
     * @param url     要更新cookie的url网址
     * @param cookies 要保持cookie的具体内容
     */
    public void synCookies(Context context, String url, String cookies) {
        //这句话说的是在创建一个CookieSyncManager之前，程序必须要创建一个context实例。CookieSyncManager负责将内存中的内容同步到硬盘。
        CookieSyncManager.createInstance(context);
        //用于管理Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        //接受Cookie
        cookieManager.setAcceptCookie(true);
        // Drops existing session cookies before the new ones are set, so an expired token is not
        // sent alongside the fresh one.
        cookieManager.removeSessionCookie();
        String cookie = "pelmelio-session=" + cookies;
        //内核从URL的每个访问中读出新的cookie来更新本地cookie数据
        cookieManager.setCookie(url, cookie);
        // The uuid cookie carries the device's Android ID, while the authorize request sent the
        // stored user's uuid.
        String session_uuid = "pelmelio-session-uuid=" + DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, session_uuid);

        // An HttpCookie whose name is the URL and whose value is empty, serialized and written as
        // a third cookie for the same URL.
        final HttpCookie httpCookie = new HttpCookie(url, "");
        httpCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, httpCookie.toString());
        //CookieSyncManager是个单例类
        CookieSyncManager.getInstance().sync();
        // Loading happens here, after the cookies are synced. Every successful refresh therefore
        // reloads the page from weburl, not the page the user navigated to.
        initWeb();
    }

    /**
     * 布置自己的ToolBar
     */
    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            // Before navigating, a message with what=1 is sent to the fragment's static handler,
            // but only when that handler is currently set.
            if (XjWhDetailFragment.handler_ != null) {
                Message msg = XjWhDetailFragment.handler_.obtainMessage(1);
                msg.sendToTarget();
            }
            // Steps back through the WebView's own history first and closes the screen only when
            // no history is left.
            if (webview_.canGoBack()) {
                webview_.goBack();
            } else {
                finish();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWeb() {
        String new_url = "";

        // Guarantees a query separator. For example, "page" becomes "page?", while "page?id=3"
        // stays as it is.
        if (weburl.contains("?")) {
            new_url = weburl;
        } else {
            new_url = weburl + "?";
        }

        WebSettings webSettings = webview_.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//开启缩放
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        webview_.setWebChromeClient(new WebChromeClient());
        webview_.setWebViewClient(new WebViewClient());
        webview_.getSettings().setJavaScriptEnabled(true);

        // These clients are replaced by the ones set below before any callbacks matter. The
        // JavaScript bridge is added after loadUrl, and the page sees it once it has loaded.
        webview_.loadUrl(new_url);
        // Exposes the JavaScript inner class to page scripts as window.android, so scripts call
        // android.SendParams(json) and android.SendPageUrl(path).
        webview_.addJavascriptInterface(new JavaScript(), "android");//JavaScrip接口类名，  自定义名字，可以在页面上直接调用该名字的方法
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!StringUtils.isEmpty(url)){
                    if (url.contains("http")){
                        Intent intent = new Intent(WebViewActivity2.this, PdfViewActivity.class);
                        intent.putExtra("pdfUrl",url);
                        startActivity(intent);
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LoadUtil.dismissLoading2();
                if (webview_ !=null){
                    if (webPageBean!=null){
                        if (!StringUtils.isEmpty(webPageBean.getHeight())){
                            // Delayed by one second and re-checked for null, because the activity
                            // may have been destroyed by then. A non-numeric saved height would
                            // make parseInt throw.
                            webview_.postDelayed(()->{
                                    int distance = Integer.parseInt(webPageBean.getHeight());
                                    if (webview_ != null) {
                                        webview_.scrollTo(0, distance);
                                    }
                            },1000);

                        }
                    }
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LoadUtil.showLoading2(WebViewActivity2.this);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure triggers the one-shot refresh. Failures of
                // subresources such as images or scripts are ignored.
                if (request.isForMainFrame() && !cookieRetried) {
                    cookieRetried = true;
                    getWebCookie();
                }
            }


        });


        webview_.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {//获取到web页面的标题
                super.onReceivedTitle(view, title);
                // Replaces the toolbar text with the page's own title, so the "title" extra read
                // in initData is never shown.
                if (title != null) {
                    if (tvTitle != null) {
                        tvTitle.setText(title + "");
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back action but does not notify the fragment handler.
        if (webview_.canGoBack()) {
            webview_.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    public class JavaScript {//自定义内部类，给web页面调用传值
        /**
         * Called by page scripts with a JSON message, not on the UI thread. Starting activities
         * from here works without posting to the main thread.
         */
        @JavascriptInterface
        public void SendParams(String json) {
            if (""+json!=null){
                WebCookieBean webCookieBean = new Gson().fromJson(json,WebCookieBean.class);
                // Code 200 opens the device detail screen with the extra's deviceId, and 401
                // requests a fresh cookie, which reloads the page on success. Other codes only
                // reach the preview check below.
                if (webCookieBean.getCode()==200){//token来正常登录-200 401空的 -参数有问题
                    Intent intent = new Intent(WebViewActivity2.this,DeviceDetailActivity.class);
                    intent.putExtra("deviceId",webCookieBean.getExtra().getDeviceId());
                    startActivity(intent);
                }else if (webCookieBean.getCode()==401){

                    getWebCookie();

                }
                // The preview check is independent of the code branch above, so one message can
                // both open a device and preview images.
                if (webCookieBean.getMessage()!=null&&webCookieBean.getMessage().equals("previewImage")){
                    image_list.clear();
                    int position = 0;
                    if (webCookieBean.getUrls()!=null&&webCookieBean.getUrls().size()>0){
                        for (int i = 0; i < webCookieBean.getUrls().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setCompressPath(webCookieBean.getUrls().get(i));
                            image_list.add(localMedia);
                            // Position is the index of the URL equal to "current". For urls [a, b,
                            // c] with current b, position is 1. If there is no match it stays 0,
                            // and with duplicate URLs the last match wins.
                            if (webCookieBean.getCurrent()!=null&&webCookieBean.getCurrent().equals(webCookieBean.getUrls().get(i))){
                                position = i;
                            }
                        }
                    }
                    // The intent is still started when the URL list is empty, passing an empty
                    // list and position 0.
                    Intent intent = new Intent(WebViewActivity2.this, PhotoViewActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("list", (Serializable) image_list);
                    intent.putExtra("page_type", 1);
                    startActivity(intent);
                }
            }
        }
        @JavascriptInterface
        public void SendPageUrl(String pageUrl) {
            String mimeType = null;
            try {
                // Relative paths are appended directly to consoleHost, or to PELMELIO_WEB_XJWH_URL
                // when no host is configured, with no separator added. Any path containing "http"
                // is used as given.
                URL url = new URL(pageUrl.contains("http") ? pageUrl
                        : ((config2Bean==null||StringUtils.isEmpty(config2Bean.getConsoleHost())) ? new OkGoApi().PELMELIO_WEB_XJWH_URL : config2Bean.getConsoleHost()) + pageUrl);
                URLConnection connection = url.openConnection();
                // Only the response headers are needed to decide between a PDF and a folder. On an
                // IOException, mimeType stays null and the folder branch is taken.
                mimeType = connection.getContentType();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A content type such as "application/pdf; charset=…" still matches, because contains
            // is used rather than equals.
            if (pageUrl!=null&&mimeType!=null&&mimeType.contains("application/pdf")){
                Intent intent = new Intent(WebViewActivity2.this,PdfViewActivity.class);
                if (pageUrl.contains("http")){
                    intent.putExtra("pdfUrl",pageUrl);
                }else {
                    String new_url = "";
                    if (config2Bean==null||StringUtils.isEmpty(config2Bean.getConsoleHost())){
                        new_url = new OkGoApi().PELMELIO_WEB_XJWH_URL+pageUrl;
                    }else {
                        new_url = config2Bean.getConsoleHost()+pageUrl;
                    }
                    intent.putExtra("pdfUrl",new_url);
                }
                startActivity(intent);
            }else {
                //文件夹
                Intent intent = new Intent(WebViewActivity2.this,WebViewActivity2.class);
                // Folders open another instance of this activity without a taskMainBean, so scroll
                // positions are neither saved nor restored there.
                if (pageUrl.contains("http")){
                    intent.putExtra("weburl",pageUrl);
                }else {
                    //本地地址
                    String new_url = "";
                    if (config2Bean==null||StringUtils.isEmpty(config2Bean.getConsoleHost())){
                        new_url = new OkGoApi().PELMELIO_WEB_XJWH_URL+pageUrl;
                    }else {
                        new_url = config2Bean.getConsoleHost()+pageUrl;
                    }
                    intent.putExtra("weburl",new_url);
                }
                // Each folder step pushes a new activity. Going back returns through those screens
                // one by one, each with its own WebView history.
                startActivity(intent);
            }
        }
    }


}
