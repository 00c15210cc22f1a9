/*
 * Shows one H5 page in a WebView after copying the signed-in user's token and uuid into the page's
 * cookies, then bridges calls from the page back to native screens. initData reads the extras and
 * installs handler_. When a URL is given, it runs syncCookie before initWeb and loadUrl, so the
 * first request already carries the session. initWeb decides from the start URL whether the page
 * gets the "android" bridge and whether links to other hosts are refused. The JavaScript methods
 * run off the main thread, so those that start screens post to runOnUiThread, while getImgToken
 * only reads a field set in initData.
 */
package com.pelmelio.ops.mvp.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebCookieBean;
import com.pelmelio.ops.mvp.ui.activity.changeorder.CreateChangeOrderActivity;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Web page screen for the console's H5 pages (duty log, problem records, reports, change order
 * flow ...), signed in through the session cookie. Extras: "weburl", optional "title" and
 * "ImgToken" (the image upload token, readable by the page). A page of the app's own hosts talks
 * back through the "android" object; message 1 on handler_ reloads it, e.g. after a change order
 * was created from a problem record.
 */
public class WebView3Activity extends BaseActivity {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webview_)
    WebView webview_;

    /**
     * The only message code handler_ acts on; a message with any other what value is ignored.
     */
    public static final int FLASH_ = 1;
    /**
     * Static so other screens can post FLASH_ without holding this activity. It is null until
     * initData runs and again after onDestroy, so senders must check it. A newer instance replaces
     * it, and destroying any instance clears it.
     */
    public static Handler handler_ = null;

    private String weburl;
    private String imgToken;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        weburl = getIntent().getStringExtra("weburl");
        imgToken = getIntent().getStringExtra("ImgToken");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Created before the empty-URL return, so a reload request finds a handler whenever the
        // screen is open. The callback returns false, which passes the message on to Handler's
        // default handleMessage, a no-op here. The Handler binds to the looper of the thread
        // running initData.
        handler_ = new Handler(msg -> {
            if (msg.what == FLASH_ && webview_ != null) {
                webview_.reload();
            }
            return false;
        });
        // With no "weburl" the screen stays blank: no cookies, no bridge and no clients are set,
        // and only the title and the back arrow work.
        if (TextUtils.isEmpty(weburl)) {
            return;
        }
        syncCookie();
        // Passes true only when the intent had no title, so a title given by the caller is never
        // overwritten by the page's own title.
        initWeb(TextUtils.isEmpty(title));
        webview_.loadUrl(weburl);
    }

    /**
     * Gives the page the signed-in session, as the home screen does for the console host.
     */
    private void syncCookie() {
        UserBean userBean = GreenDaoUtil.getUserBean();
        // With no stored user or an empty token, the cookies are left untouched and the page loads
        // without a session.
        if (userBean == null || TextUtils.isEmpty(userBean.getToken())) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Both cookies are set against weburl, so they apply to that URL's host. The uuid cookie
        // is only added when a uuid is stored.
        cookieManager.setCookie(weburl, "pelmelio-session=" + userBean.getToken());
        if (!TextUtils.isEmpty(userBean.getUuid())) {
            cookieManager.setCookie(weburl, "pelmelio-session-uuid=" + userBean.getUuid());
        }
        // Writes the cookies to persistent storage at once instead of waiting for CookieManager's
        // own sync.
        cookieManager.flush();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initWeb(boolean titleFromPage) {
        WebSettings settings = webview_.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // As in WebViewActivity: the bridge only for the app's own pages, which are not left for another host.
        if (WebViewActivity.isOwnPage(weburl)) {
            webview_.addJavascriptInterface(new JavaScript(), "android");
        }
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewActivity.isOwnPage(weburl) && !WebViewActivity.isOwnPage(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page the view starts to load and pairs with the dismiss in
                // onPageFinished; onDestroy dismisses again in case a load never finishes.
                LoadUtil.showLoading2(WebView3Activity.this);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadUtil.dismissLoading2();
            }
        });
        webview_.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title arrives asynchronously, so tvTitle is checked for null before use.
                if (titleFromPage && title != null && tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first; only when no history is left does back close
        // the screen, and the toolbar arrow takes the same path.
        if (webview_ != null && webview_.canGoBack()) {
            webview_.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so a FLASH_ sent while the activity is going away finds
        // no handler instead of reloading a dying WebView.
        handler_ = null;
        LoadUtil.dismissLoading2();
        super.onDestroy();
    }

    /**
     * Methods the page calls as window.android.*; they run on a binder thread, so UI work is
     * posted to the main thread.
     */
    public class JavaScript {

        /**
         * The page's JSON message: code 200 with extra.deviceId opens that device; message
         * "previewImage" shows urls full screen, starting at current.
         */
        @JavascriptInterface
        public void SendParams(String json) {
            // Malformed JSON makes Gson throw a RuntimeException, which is swallowed here. An
            // empty string makes Gson return null, which the next check catches.
            WebCookieBean bean;
            try {
                bean = new Gson().fromJson(json, WebCookieBean.class);
            } catch (RuntimeException e) {
                return;
            }
            if (bean == null) {
                return;
            }
            runOnUiThread(() -> {
                // The two checks are independent, so one message can both open a device and
                // preview images. Code 200 also needs extra to be present, and the deviceId is
                // passed on as given.
                if (bean.getCode() == 200 && bean.getExtra() != null) {
                    Intent intent = new Intent(WebView3Activity.this, DeviceDetailActivity.class);
                    intent.putExtra("deviceId", bean.getExtra().getDeviceId());
                    startActivity(intent);
                }
                if ("previewImage".equals(bean.getMessage()) && bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                    List<LocalMedia> images = new ArrayList<>();
                    // The viewer starts at the index whose url equals current. With duplicates the
                    // last match wins, and with no match or a null current it starts at 0.
                    // Example: urls [a, b, c] with current b opens at position 1.
                    int position = 0;
                    for (int i = 0; i < bean.getUrls().size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(bean.getUrls().get(i));
                        images.add(media);
                        if (bean.getUrls().get(i).equals(bean.getCurrent())) {
                            position = i;
                        }
                    }
                    Intent intent = new Intent(WebView3Activity.this, PhotoViewActivity.class);
                    intent.putExtra("position", position);
                    // images is an ArrayList, which is Serializable, so the cast holds.
                    intent.putExtra("list", (Serializable) images);
                    intent.putExtra("page_type", 1);
                    startActivity(intent);
                }
            });
        }

        /**
         * Opens the change order form for a problem record; on success it reloads this page
         * through handler_.
         */
        @JavascriptInterface
        public void CreateChangeOrder(String problemId) {
            runOnUiThread(() -> {
                Intent intent = new Intent(WebView3Activity.this, CreateChangeOrderActivity.class);
                // problemId is forwarded unchanged, null included.
                intent.putExtra("problemId", problemId);
                startActivity(intent);
            });
        }

        @JavascriptInterface
        public String getImgToken() {
            // Answered directly on the calling thread. A missing extra reads as "", so the page
            // always gets a string.
            return imgToken == null ? "" : imgToken;
        }
    }
}
