/*
 * Runs the task acceptance screen in one of two modes chosen by the "type" extra: in mode 0 an
 * engineer uploads proof photos and writes a suggestion, and in mode 1 the customer enters an
 * opinion and signs. Picked photos and the signature are uploaded through S3Util. Each photo is
 * tracked twice: in selectList3, which the adapter displays, and in submitImgList, which every
 * accept request sends. Pressing the OK button checks the inputs and shows EvaluationPopup, and
 * the popup's rating triggers a presenter call whose endpoint depends on type, skipType and
 * isAccept. A WebView above the form shows the task report, and its "android" bridge opens device
 * details, image previews, PDFs or other pages, or asks for a fresh session cookie and reloads.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerXjWhReplaceCustomerComponent;
import com.pelmelio.ops.di.module.XjWhReplaceCustomerModule;
import com.pelmelio.ops.mvp.contract.XjWhReplaceCustomerContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebCookieBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean2;
import com.pelmelio.ops.mvp.presenter.XjWhReplaceCustomerPresenter;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.TaskFragment;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity2;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;
import com.pelmelio.ops.mvp.ui.widget.CustomScrollView;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The presenter is filled in by setupActivityComponent; the base class takes the layout id from
 * initView and then calls initData, which builds the form and the WebView.
 */
public class XjWhReplaceCustomerActivity extends BaseActivity<XjWhReplaceCustomerPresenter> implements XjWhReplaceCustomerContract.View {
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSignature)
    ImageView ivSignature;
    @BindView(R.id.tvClearSignature)
    TextView tvClearSignature;
    @BindView(R.id.rvAdd)
    RecyclerView rvAdd;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnStop)
    Button btnStop;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.tvSuggestText)
    TextView tvSuggestText;
    @BindView(R.id.etSuggest)
    EditText etSuggest;
    @BindView(R.id.tvSuggestSize)
    TextView tvSuggestSize;
    @BindView(R.id.llFaultSignature)
    LinearLayout llFaultSignature;
    @BindView(R.id.llSuggest)
    LinearLayout llSuggest;
    @BindView(R.id.tvCustomerOpXW)
    TextView tvCustomerOpXW;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.webview_)
    WebView webview_;
    @BindView(R.id.llOpinionPicture)
    LinearLayout llOpinionPicture;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.llOtherAll)
    LinearLayout llOtherAll;

    private View footer_pic; //添加按钮
    PictureAdapter mAdapterAdd;
    CustomLinearLayoutManager mLayoutManager3;
    private ImageView iv_pic_img;
    private int themeId;
    /**
     * Request payload of image changes: a new upload is a map with "img" holding the uploaded URL
     * and "type" 3, and a removed server image is a map with "id" and "isDelete" 1.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * 0 means proof-photo mode and 1 means customer-signature mode; it picks the visible sections,
     * the OK-button checks and which request the popup sends.
     */
    private int type;
    /**
     * When 1, each request uses the engineer-task variant of its endpoint getter; any other value
     * uses the plain variant.
     */
    private int skipType = 0;
    /**
     * Holds only the latest picker result; it is cleared on every RESULT_OK return before being
     * refilled.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Backing list of the photo row. An entry with position -100 is an upload placeholder, a
     * non-zero position is read as the server id of an existing image, and other entries carry the
     * uploaded URL as their compress path.
     */
    private List<LocalMedia> selectList3 = new ArrayList<>();
    /**
     * Rating chosen in EvaluationPopup, stored as a string and sent with every accept request.
     */
    private String cusThought;
    /**
     * Opinion typed in the dialog that comes before the signature screen; mode 1 sends it in place
     * of etSuggest.
     */
    private String customer_opinion;
    /**
     * Set to 1 by the OK button; in mode 1 it selects between the accept and not-accept requests
     * and is sent with both.
     */
    private int isAccept = 1;
    private EvaluationPopup popup;
    /**
     * 1 after a signature result and 0 after any RESULT_OK return; ImgUrlEventBus uses it to
     * decide whether an incoming URL is the signature or a photo.
     */
    private int signatureType = 0;
    /**
     * Stays null until the signature upload succeeds, and mode 1 refuses to submit while it is
     * null.
     */
    private String signatureUrl;
    private UserBean userBean;

    private TaskMainBean taskMainBean;
    private String weburl;
    private Config2Bean config2Bean;
    /**
     * Reused for each image preview the page requests; it is cleared before it is refilled.
     */
    List<LocalMedia> image_list = new ArrayList<>();


    /**
     * Builds the Dagger component around a module that wraps this view, and inject fills
     * mPresenter; every mPresenter call below depends on this having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerXjWhReplaceCustomerComponent
                .builder()
                .appComponent(appComponent)
                .xjWhReplaceCustomerModule(new XjWhReplaceCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_xj_wh_replace_customer;
    }

    /**
     * The EventBus registration here is paired with the unregister call in onDestroy. The "bean"
     * extra must be present, because initWeb and every request read taskMainBean without a null
     * check.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        submitImgList.clear();
        config2Bean = GreenDaoUtil.getConfigBean();
        type = getIntent().getIntExtra("type", 0);
        skipType = getIntent().getIntExtra("skipType", 0);
        taskMainBean = (TaskMainBean) getIntent().getSerializableExtra("bean");
        userBean = GreenDaoUtil.getUserBean();
        // Builds the form before the WebView, so the popup and adapter exist before any page
        // callback or bridge call can arrive.
        initMyView();
        initWeb();
    }

    private void initMyView() {
        // Mode 0 shows the suggestion box and hides the signature block; mode 1 does the reverse.
        // Both modes show the same OK button text.
        if (type == 0) {
            tvTitle.setText("上传凭证照片验收");
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText("验收通过");
            llFaultSignature.setVisibility(View.GONE);
            llSuggest.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("客户在此终端验收");
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText("验收通过");
            llFaultSignature.setVisibility(View.VISIBLE);
            llSuggest.setVisibility(View.GONE);
        }

        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the trimmed text exceeds the SizeCode255 limit, the text is cut to that many
                // characters and the cursor moves to the end. The setText call re-enters this
                // watcher, but the length is then at the limit, so the cut does not repeat.
                if (s.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etSuggest.setText(s.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etSuggest.setSelection(CommonEnum.SizeCode255.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = etSuggest.getText().toString().trim();
                // Remaining count is the limit minus the trimmed length; for example, 10 typed
                // characters leave the limit minus 10.
                int currentSize = CommonEnum.SizeCode255.getCode() - content.length();
                tvSuggestSize.setText("还能输入" + currentSize + "字");
            }
        });

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        themeId = R.style.picture_white_style;

        // The photo row is horizontal, and its own scrolling is turned off through the custom
        // layout manager.
        mLayoutManager3 = new CustomLinearLayoutManager(this);
        mLayoutManager3.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager3);
        mLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        rvAdd.setAdapter(mAdapterAdd);

        //添加footerview
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        iv_pic_img = (ImageView) footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap of four counts placeholders as well as finished uploads. With one photo
                // present, the picker opens for 4 - 1 = 3 more.
                if (selectList3.size() < 4) {
                    int num = 4 - selectList3.size();
                    PictureUtil.showActivity(XjWhReplaceCustomerActivity.this, num, 2, null, false);
                } else {
                    MToastUtils.Short(XjWhReplaceCustomerActivity.this, "您最多可以上传四张图片");
                }
            }
        });

        mAdapterAdd.addFooterView(footer_pic);
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    // A non-zero position marks an image that already exists on the server, so a
                    // deletion record with its id is queued. Otherwise the image was uploaded on
                    // this screen, and its "img" entry is dropped from submitImgList by matching
                    // the URL stored as its compress path.
                    if (selectList3.get(position).getPosition() != 0) {
                        Map<String, Object> imgBean = new HashMap<>();
                        imgBean.put("id", selectList3.get(position).getPosition());
                        imgBean.put("isDelete", 1);
                        submitImgList.add(imgBean);
                    } else {
                        for (int i = 0; i < submitImgList.size(); i++) {
                            String img = (String) submitImgList.get(i).get("img");
                            String img2 = selectList3.get(position).getCompressPath();
                            if (img != null && img2 != null && img.equals(img2)) {
                                submitImgList.remove(i);
                            }
                        }
                    }
                    // Removal comes after the submitList update because that step looks the entry
                    // up by this position.
                    selectList3.remove(selectList3.get(position));
                    mAdapterAdd.setNewData(selectList3);
                    mAdapterAdd.notifyDataSetChanged();
                    break;
            }
        });
        initPop();
    }

    /**
     * The popup's callback is where submission happens: it stores the rating, sends the request
     * for the current mode, then dismisses the popup.
     */
    private void initPop() {
        popup = new EvaluationPopup(this);
        popup.setOnClickListener(new EvaluationPopup.OnClickListener() {
            @Override
            public void onClick(int type) {

                cusThought = type + "";
                // The outer class is named explicitly because the callback's own parameter is also
                // called type and would shadow the field.
                if (XjWhReplaceCustomerActivity.this.type == 0) {
                    getReplaceCustomer();
                } else if (XjWhReplaceCustomerActivity.this.type == 1) {
                    if (isAccept == 1) {
                        getCustomerAccept();
                    } else {
                        getCustomerNoAccept();
                    }
                }
                popup.dismiss();
            }
        });
    }

    /**
     * Requests an image token for the signed-in user; the result arrives in showImgTokenContent.
     * Nothing is sent when no user is stored.
     */
    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(XjWhReplaceCustomerActivity.this, userBean.getToken(), new OkGoApi().getImgTokenUrl());
        }
    }

    /********************************替换客户接口******************************************/
    private void getReplaceCustomer() {
        // Mode 0 request: the task id, the typed suggestion and the rating go into the OkGoApi
        // instance whose getter yields the endpoint, and the token, isAccept and submitImgList go
        // to the presenter. On success the presenter calls back showWorkOrderContent.
        if (userBean != null) {
            if (skipType == 1) {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), cusThought + "").getEngineerAcceptTaskUrl());
            } else {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), cusThought + "").getAcceptTaskUrl());
            }
        }
    }

    /**
     * Posts the stored session uuid and token as JSON to the web-authorize endpoint; the response
     * comes back through showWebCookieContent. userBean is used without a null check, so a stored
     * user is required.
     */
    private void getWebCookie() {
        Map<String, Object> params2 = new HashMap<>();
        params2.put("pelmelio-session-uuid", userBean.getUuid());
        params2.put("pelmelio-session", userBean.getToken());
        JSONObject jsonObject2 = new JSONObject(params2);
        mPresenter.webCookie(getActivity(), userBean.getToken(), jsonObject2, new OkGoApi().getAuthorizeWebUrl());
    }

    /**
     * Mode 1 request: it sends the dialog opinion and the signature URL instead of the suggestion
     * text, with skipType choosing the engineer or plain endpoint.
     */
    private void getCustomerAccept() {
        if (userBean != null) {
            if (skipType == 1) {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), customer_opinion, cusThought + "", signatureUrl).getCustomerAcceptEngineerTaskUrl());
            } else {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), customer_opinion, cusThought + "", signatureUrl).getCustomerAcceptTaskUrl());
            }
        }
    }

    /**
     * Same arguments as the accept request, but with the not-accept endpoints.
     */
    private void getCustomerNoAccept() {
        if (userBean != null) {
            if (skipType == 1) {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), customer_opinion, cusThought + "", signatureUrl).getCustomerUnAcceptEngineerTaskUrl());
            } else {
                mPresenter.getReplaceCustomerAccept(XjWhReplaceCustomerActivity.this, userBean.getToken(), isAccept, submitImgList,
                        new OkGoApi(taskMainBean.getId(), customer_opinion, cusThought + "", signatureUrl).getCustomerUnAcceptTaskUrl());
            }
        }
    }

    @Override
    public void showImgTokenContent(ImgToken content) {
        if (content != null) {
            if (!StringUtils.isEmpty(content.getToken())) {

            }
        }
    }

    /**
     * Runs after a successful submission. It signals each other screen through its static handler,
     * skipping any handler that is null, and then closes this screen. The detail screen gets
     * FINISH_, and the task list and inquiry screens get FLASH_.
     */
    @Override
    public void showWorkOrderContent() {
        if (XjWhDetailActivity.handler_ != null) {
            Message msg5 = XjWhDetailActivity.handler_.obtainMessage(XjWhDetailActivity.FINISH_);
            msg5.sendToTarget();
        }

        if (TaskFragment.handler_ != null) {
            Message msg5 = TaskFragment.handler_.obtainMessage(TaskFragment.FLASH_);
            msg5.sendToTarget();
        }

        if (MaintainInquiryActivity.handler_ != null) {
            Message msg5 = MaintainInquiryActivity.handler_.obtainMessage(MaintainInquiryActivity.FLASH_);
            msg5.sendToTarget();
        }
        finish();
    }

    /***************************展示H5**************************************************/
    private void initWeb() {
        // With no console host configured, the built-in base is used and the user token is passed
        // as the Authorization query parameter along with the version name. A configured host gets
        // the package, version code, device model and Android ID instead, and no token.
        if (config2Bean == null || StringUtils.isEmpty(config2Bean.getConsoleHost())) {
            weburl = new OkGoApi().PELMELIO_WEB_XJWH_URL + "/#/mobile/task/" + taskMainBean.getId() + "/report?platform=0&appVersion="
                    + AppUtils.getAppVersionName() + "&osVersion=" + DeviceUtils.getSDKVersionName() + "&Authorization=" + userBean.getToken();
        } else {
            weburl = config2Bean.getConsoleHost() + "/#/mobile/task/" + taskMainBean.getId()
                    + "/report?platform=0&appPackage=com.pelmelio.ops&appVersion=" + AppUtils.getAppVersionCode() + "&deviceModel="
                    + DeviceUtils.getModel() + "&deviceUuid=" + DeviceUtils.getAndroidID() + "&osVersion=" + DeviceUtils.getSDKVersionName();
        }

        // JavaScript must be enabled for the "android" bridge registered below to be reachable
        // from the page.
        WebSettings webSettings = webview_.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 关闭webview中缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        // Wide viewport together with overview mode fits the report page to the screen width,
        // since zoom is turned off.
        webSettings.setLoadWithOverviewMode(true);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        webview_.setWebChromeClient(new WebChromeClient());
        webview_.setWebViewClient(new WebViewClient());
        webview_.loadUrl(weburl);
        webview_.addJavascriptInterface(new JS(), "android");
        // This client replaces the plain one set just above. The check compares the screen's
        // starting URL, not the page currently shown; returning false lets the WebView load the
        // link itself.
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // As in WebViewActivity: a page with the bridge is not left for another host.
                return WebViewActivity.isOwnPage(weburl) && !WebViewActivity.isOwnPage(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading dialog opens on every page start and closes on finish, but only
                // while the activity is not finishing. The native form section is revealed after
                // the first page load, and the null check covers a view that is already gone.
                if (!isFinishing()) {
                    LoadUtil.dismissQMUITIpDialog();
                }
                if (llOtherAll != null) {
                    llOtherAll.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!isFinishing()) {
                    LoadUtil.showQMUITIpDialog(XjWhReplaceCustomerActivity.this);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts any load that hits a certificate error instead of continuing.
                handler.cancel();
            }
        });
    }

    /**
     * The OK button only checks the inputs and opens the rating popup; the request itself is sent
     * from the popup callback.
     */
    @OnClick({R.id.btnOk, R.id.ivSignature})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                isAccept = 1;
                if (type == 0) {
                    // Mode 0 needs at least one entry in submitImgList before it can go on.
                    if (submitImgList == null || submitImgList.size() == 0) {
                        MToastUtils.Short(this, "请上传验收图片");
                        return;
                    }
                }
                // Mode 1 checks tvCustomerOpXW, which is filled only after the signature upload
                // succeeds, so an opinion typed without a finished signature still fails here.
                // Mode 0 checks the suggestion box instead.
                if (type == 1) {
                    if (StringUtils.isEmpty(tvCustomerOpXW.getText().toString())) {
                        MToastUtils.Short(this, "请输入验收意见");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                        MToastUtils.Short(this, "请输入验收意见");
                        return;
                    }
                }

                if (type == 1) {
                    if (signatureUrl == null) {
                        MToastUtils.Short(this, "请填写签名");
                        return;
                    }
                }
                if (popup != null) {
                    popup.showPopupWindow();
                }
                break;
            case R.id.ivSignature:

                // The opinion dialog comes first; confirming it stores the text and opens
                // SignatureActivity with request code 1. The project name from the local database
                // becomes the title when the project is found.
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入客户意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        customer_opinion = content;
                        Intent intent = new Intent(getActivity(), SignatureActivity.class);
                        ProjectBean projectBean = GreenDaoUtil.getProjectBean(taskMainBean.getProjectId());
                        if (projectBean != null) {
                            intent.putExtra("title", projectBean.getName());
                        }
                        startActivityForResult(intent, 1);
                    }
                });


                break;
            default:
                break;
        }
    }

    /**
     * Handles upload results posted on EventBus, delivered on the main thread. Type 1 carries a
     * URL, and signatureType decides whether it is the signature or a photo; any other type is a
     * failure that clears the placeholders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean2 evenbus) {
        if (evenbus.type == 1) {
            if (signatureType == 1) {
                signatureUrl = evenbus.url;
                if (!StringUtils.isEmpty(customer_opinion)) {
                    tvCustomerOpXW.setText("意见:" + customer_opinion);
                } else {
                    tvCustomerOpXW.setText("");
                }

            } else {
                // Photo success follows the same steps as the S3 callback in onActivityResult:
                // queue the URL for submission, show it, then drop placeholders.
                Map<String, Object> imgBean = new HashMap<>();
                imgBean.put("img", evenbus.url);
                imgBean.put("type", 3);
                submitImgList.add(imgBean);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(evenbus.url);
                selectList3.add(localMedia);
                // Placeholders are removed only after the real entry is added, so the row never
                // drops below its final count while the new item appears.
                for (int i = 0; i < selectList3.size(); i++) {
                    if (selectList3.get(i).getPosition() == -100) {
                        selectList3.remove(i);
                    }
                }
                mAdapterAdd.setNewData(selectList3);
                mAdapterAdd.notifyDataSetChanged();
            }

        } else {
            for (int i = 0; i < selectList3.size(); i++) {
                if (selectList3.get(i).getPosition() == -100) {
                    selectList3.remove(i);
                }
            }
            mAdapterAdd.setNewData(selectList3);
            mAdapterAdd.notifyDataSetChanged();
            MToastUtils.Short(getActivity(), "图片上传失败");
        }
    }


    /**
     * RESULT_OK resets signatureType, so a later EventBus URL counts as a photo. The signature
     * screen answers with result code 2, not RESULT_OK, so it is handled separately below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            signatureType = 0;
            selectList.clear();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 上传中的占位图，position=-100，上传结束后移除
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPosition(-100);
                        selectList3.add(localMedia);
                    }
                    mAdapterAdd.setNewData(selectList3);
                    mAdapterAdd.notifyDataSetChanged();
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getCompressPath());
                        // Each file is uploaded on its own; a success adds the returned URL to
                        // both lists, and a failure only clears placeholders and shows a toast.
                        S3Util.getInstance().putObject(file, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                Map<String, Object> imgBean = new HashMap<>();
                                imgBean.put("img", url);
                                imgBean.put("type", 3);
                                submitImgList.add(imgBean);
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(url);
                                selectList3.add(localMedia);
                                for (int i = 0; i < selectList3.size(); i++) {
                                    if (selectList3.get(i).getPosition() == -100) {
                                        selectList3.remove(i);
                                    }
                                }
                                mAdapterAdd.setNewData(selectList3);
                                mAdapterAdd.notifyDataSetChanged();

                            }

                            @Override
                            public void fail() {
                                for (int i = 0; i < selectList3.size(); i++) {
                                    if (selectList3.get(i).getPosition() == -100) {
                                        selectList3.remove(i);
                                    }
                                }
                                mAdapterAdd.setNewData(selectList3);
                                mAdapterAdd.notifyDataSetChanged();
                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                            }
                        });
                    }
                    break;
            }
        }
        // A signature result sets signatureType to 1 and shows the bitmap at once from the
        // returned bytes. signatureUrl and the opinion label are set only when the upload
        // succeeds, so until then the OK button still rejects submission.
        if (requestCode == 1 && resultCode == 2) {
            signatureType = 1;
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(), "签名失败");
            } else {
                ivSignature.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        signatureUrl = url;
                        if (!StringUtils.isEmpty(customer_opinion)) {
                            tvCustomerOpXW.setText("意见:" + customer_opinion);
                        } else {
                            tvCustomerOpXW.setText("");
                        }
                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                    }
                });
            }
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the same tip dialog that the page-load callbacks open.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String content) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Unregisters from EventBus so the bus keeps no reference to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Exposed to the page as the "android" object. Methods marked JavascriptInterface are called
     * on a WebView background thread, not the UI thread.
     */
    class JS {
        @JavascriptInterface
        public void SendParams(String str) {
            String result = str.toString();
            WebCookieBean webCookieBean = new Gson().fromJson(result, WebCookieBean.class);
            if (str != null && webCookieBean != null) {
                if (webCookieBean.getCode() == 200) {
                    Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
                    intent.putExtra("deviceId", webCookieBean.getExtra().getDeviceId());
                    startActivity(intent);
                } else if (webCookieBean.getCode() == 401) {
                    getWebCookie();
                }
                if (webCookieBean.getMessage() != null && webCookieBean.getMessage().equals("previewImage")) {
                    image_list.clear();
                    // The preview opens on the URL equal to current; for URLs a, b, c with current
                    // b the position is 1, and with no match it stays 0.
                    int position = 0;
                    if (webCookieBean.getUrls() != null && webCookieBean.getUrls().size() > 0) {
                        for (int i = 0; i < webCookieBean.getUrls().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setCompressPath(webCookieBean.getUrls().get(i));
                            image_list.add(localMedia);
                            if (webCookieBean.getCurrent() != null && webCookieBean.getCurrent().equals(webCookieBean.getUrls().get(i))) {
                                position = i;
                            }
                        }
                    }
                    Intent intent = new Intent(getActivity(), PhotoViewActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("list", (Serializable) image_list);
                    intent.putExtra("page_type", 1);
                    startActivity(intent);
                }
            }
        }
        @JavascriptInterface
        public void SendPageUrl(String str) {
            String contentType = null;
            try {
                URL url = new URL(str);
                URLConnection connection = url.openConnection();
                contentType = connection.getContentType();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (str != null && contentType != null && contentType.contains("application/pdf")) {
                Intent intent = new Intent(XjWhReplaceCustomerActivity.this, PdfViewActivity.class);
                intent.putExtra("pdfUrl", str);
                startActivity(intent);
            } else if (str != null && str.contains("http") && !str.contains(".pdf")) {
                Intent intent = new Intent(XjWhReplaceCustomerActivity.this, WebViewActivity2.class);
                intent.putExtra("taskMainBean", taskMainBean);
                intent.putExtra("weburl", str);
                startActivity(intent);
            }
        }
    }

    /**
     * The response content is the session value; it is written into the WebView cookie store for
     * getUrl2's host, and then the report reloads.
     */
    @Override
    public void showWebCookieContent(String content) {
        synCookies(getActivity(), new OkGoApi().getUrl2(), content);
    }

    /**
     * Accepts cookies, drops session cookies, and sets the session cookie and a uuid cookie taken
     * from the Android ID, plus one more built from an HttpCookie. It then syncs and calls
     * initWeb, which rebuilds the URL and loads the page again with the new cookies.
     */
    public void synCookies(Context context, String url, String cookies) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        String cookie = "pelmelio-session=" + cookies;
        cookieManager.setCookie(url, cookie);
        String session_uuid = "pelmelio-session-uuid=" + DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, session_uuid);

        HttpCookie apLocationCookie = new HttpCookie(url, "");
        apLocationCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, apLocationCookie.toString());

        CookieSyncManager.getInstance().sync();
        initWeb();
    }
}
