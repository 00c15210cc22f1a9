/*
 * Shows one task's report page in a WebView, with review and acceptance controls below it.
 * initData loads the user and config from local storage and takes the task from the arguments. It
 * then asks the presenter for a web token; showWebCookieContent writes that token as cookies
 * through synCookies, and synCookies calls initWeb to build the URL and load the page. The buttons
 * fetched by getButton arrive in showButton, which sorts them and lets setData decide which rating
 * and comment widgets are visible and editable. Button taps check the input and submit through
 * putTaskCheck or putTaskCheckPass. For a passed task of type 1 not yet bound to a contract, the
 * subcontract lookup offers binding a cycle or archiving.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerXjWhDetail2FragmentComponent;
import com.pelmelio.ops.di.module.XjWhDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.enumconstans.TaskButtonEnum;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WebCookieBean;
import com.pelmelio.ops.mvp.model.entity.WebPageBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.XjWhDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.activity.changedevice.ChangeDeviceListActivity;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.adapter.ButtonAdapter;
import com.pelmelio.ops.mvp.ui.adapter.Workload2Adapter;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog3;
import com.pelmelio.ops.mvp.ui.utils.SubcontractMsgDialog;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity2;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;
import com.pelmelio.ops.mvp.ui.widget.CustomScrollView;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * View half of the detail contract: each request goes out through mPresenter, and the answer comes
 * back through the matching show* callback below.
 */
public class XjWhDetail2Fragment extends BaseFragment<XjWhDetailFragmentPresenter> implements XjWhDetailFragmentContract.View {

    public static final int FLASH_ = 0X001;
    public static Handler handler_ = null;
    @BindView(R.id.webview)
    WebView webview_;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.rv_bt)
    RecyclerView rvBt;
    @BindView(R.id.tv_suggest_text)
    TextView tvSuggestText;
    @BindView(R.id.tv_suggest_size)
    TextView tvSuggestSize;
    @BindView(R.id.et_suggest)
    EditText etSuggest;
    @BindView(R.id.rl_suggest)
    RelativeLayout rlSuggest;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    /**
     * Built in initWeb and read again by shouldOverrideUrlLoading to decide whether links may
     * leave the page.
     */
    private String weburl;
    @BindView(R.id.rb_stars)
    RatingBar rbStars;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_stars)
    LinearLayout ll_stars;
    @BindView(R.id.ll_other_all)
    LinearLayout llOtherAll;
    @BindView(R.id.rv_workload)
    RecyclerView rvWorkload;
    /**
     * Supplies the token, uuid and signature used by every request; loaded once from the local
     * database in initData.
     */
    private UserBean userBean;
    /**
     * Arrives serialized in the arguments; showTaskContent and showTaskCheckPass replace it with
     * the server's copy after a successful submit.
     */
    private TaskMainBean taskMainBean;
    private ButtonAdapter buttonAdapter = new ButtonAdapter();
    /**
     * Target state sent by putTaskData; the evaluation popup sets it to 9 just before submitting
     * acceptance.
     */
    private int state;
    private WebPageBean webPageBean;
    private String userRole;
    /**
     * Customer rating taken from EvaluationPopup as text; empty until the popup reports a value,
     * and appended to the accept and un-accept URLs.
     */
    private String cusThought = "";
    private EvaluationPopup popup;
    private Config2Bean config2Bean;
    private WebPageBean bean = new WebPageBean();
    private int isok = 1;
    /**
     * Limits recovery from main-frame load errors to one cookie refresh per fragment instance, so
     * a page that keeps failing does not loop forever.
     */
    private boolean webErrorRetried = false;
    ///工作量
    private CustomLinearLayoutManager mLayoutManager3;
    private Workload2Adapter workloadAdapter = new Workload2Adapter();
    private View header_workload;
    /**
     * Header row of the workload list; it belongs to the adapter, so hiding rvWorkload hides it as
     * well.
     */
    private View headerWorkload;
    private AppCompatButton btAddWorkload;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects mPresenter.
        // Until this runs mPresenter is null: getWebCookie and getEnginnerData return early in
        // that case, while the other request methods call it directly.
        DaggerXjWhDetail2FragmentComponent.builder()
                .appComponent(appComponent)
                .xjWhDetailFragmentModule(new XjWhDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the base fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_xjwh_detail2, container, false);
        return view;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData(Bundle savedInstanceState) {
        // Subscribes ImgUrlEventBus; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        // getArguments must be non-null and hold the task under the key "taskMainBean".
        taskMainBean = (TaskMainBean) getArguments().getSerializable("taskMainBean");
        if (taskMainBean != null) {
            if (taskMainBean.getProjectEngineerType() != null) {
                userRole = taskMainBean.getProjectEngineerType();
            }
        }
        // Starts the chain that ends in loading the page: presenter → showWebCookieContent →
        // synCookies → initWeb. The WebView stays empty until a token arrives.
        getWebCookie();
        initMyView();
        initPoup();
        initWorkload();
        initRating();
        // Workload rows are fetched only for tasks of type 1, matching initWorkload, which hides
        // the list for type 0.
        if (taskMainBean.getType() == 1) {
            getWorkload();
        }
        if (taskMainBean != null) {
            webPageBean = GreenDaoUtil.getWebPageBean(taskMainBean.getId());
            if (taskMainBean.getProjectId() > 0) {
                getEnginnerData(taskMainBean.getProjectId());
            }
        }
        // The button list answers through showButton, which also calls setData to configure the
        // rating and comment widgets.
        getButton();
    }

    private void initMyView() {
        // Scrolling is disabled on this manager, so the rows are laid out in full inside the
        // enclosing scroll view.
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        rvBt.setLayoutManager(mLayoutManager);
        rvBt.setAdapter(buttonAdapter);
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enforces the length limit from CommonEnum.SizeCode200. The check uses the
                // trimmed length but the cut is made on the raw text. For example, with a limit of
                // 200 and 201 trimmed characters, the first 200 raw characters are kept and the
                // cursor moves to the end. The setText call fires this watcher again, but the
                // shortened text no longer exceeds the limit, so the second pass changes nothing.
                if (s.toString().trim().length() > CommonEnum.SizeCode200.getCode()) {
                    etSuggest.setText(s.toString().substring(0, CommonEnum.SizeCode200.getCode()));
                    etSuggest.setSelection(CommonEnum.SizeCode200.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etSuggest.getText().toString().trim();
                // Remaining count is the limit minus the trimmed length; with a limit of 200 and
                // "abc" typed, the label shows 197.
                int size = CommonEnum.SizeCode200.getCode() - s1.length();
                tvSuggestSize.setText("还能输入" + size + "字");
            }
        });
    }

    private void initWeb() {
        if (config2Bean != null && !StringUtils.isEmpty(config2Bean.getConsoleHost())) {
            // With a console host configured, the URL carries the package, version code, device
            // model, Android ID and SDK name as query parameters. Otherwise the OkGoApi base is
            // used, with the version name, the SDK name and the user token as the Authorization
            // parameter.
            weburl = config2Bean.getConsoleHost() + "/#/mobile/task/" + taskMainBean.getId()
                    + "/report?platform=0&appPackage=com.pelmelio.ops&appVersion=" + AppUtils.getAppVersionCode()
                    + "&deviceModel=" + DeviceUtils.getModel() + "&deviceUuid=" + DeviceUtils.getAndroidID()
                    + "&osVersion=" + DeviceUtils.getSDKVersionName();
        } else {
            weburl = new OkGoApi().PELMELIO_WEB_XJWH_URL + "/#/mobile/task/" + taskMainBean.getId()
                    + "/report?platform=0&appVersion=" + AppUtils.getAppVersionName() + "&osVersion="
                    + DeviceUtils.getSDKVersionName() + "&Authorization=" + userBean.getToken();
        }
        // These settings are applied on every initWeb call, which runs again each time synCookies
        // finishes.
        WebSettings settings = webview_.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);//设置支持javascript
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        settings.setAppCacheEnabled(true);//增加缓存
        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        settings.setDisplayZoomControls(false);
        webview_.setWebChromeClient(new WebChromeClient());
        webview_.loadUrl(weburl);
        webview_.addJavascriptInterface(new JS(), "android");
        webview_.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // As in WebViewActivity: a page with the bridge is not left for another host.
                return WebViewActivity.isOwnPage(weburl) && !WebViewActivity.isOwnPage(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception from dismissing the loading dialog is printed and ignored, so
                // llOtherAll is still made visible afterwards.
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LoadUtil.dismissQMUITIpDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (llOtherAll != null) {
                    llOtherAll.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading dialog is shown only while the host activity is alive;
                // onPageFinished dismisses it under the same check.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LoadUtil.showQMUITIpDialog(getActivity());
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, and only the first one triggers action: a fresh
                // cookie request, which ends in synCookies calling initWeb to reload the page.
                // Failures of sub-resources are ignored.
                if (!webErrorRetried && request.isForMainFrame()) {
                    webErrorRetried = true;
                    getWebCookie();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书校验失败时不继续加载
            }
        });
    }

    ///动态修改分
    private void initRating() {
        // The star drawable is decoded only to read its pixel height, so the RatingBar row is
        // exactly one star image tall while its width wraps its content.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_blue_star);
        int starsImgHeight = bmp.getHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbStars.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rbStars.setLayoutParams(lp);
        rbStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 3.5 shows as "3.5分"; setData reuses the same format for the stored
                // score.
                String s = rating + "分";
                tvScore.setText(s);
            }
        });
    }

    private void initWorkload() {
        // The list is hidden for type 0 tasks and for the CUSTOMER engineer type;
        // showGetWorkloadContent can hide it later when no rows come back.
        if (taskMainBean.getType() == 0 ||
                (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && taskMainBean.getProjectEngineerType().equals("CUSTOMER")))
            rvWorkload.setVisibility(View.GONE);
        else {
            rvWorkload.setVisibility(View.VISIBLE);
        }
        // The RecyclerView's parent is passed only to supply layout params; because attachToRoot
        // is false, the header is not attached there.
        headerWorkload = getLayoutInflater().inflate(R.layout.header_workload2,
                (ViewGroup) rvWorkload.getParent(), false);
        btAddWorkload = (AppCompatButton) headerWorkload.findViewById(R.id.bt_add_workload);
        // The add button and the delete buttons are both hidden, so workload rows are read-only in
        // this fragment.
        btAddWorkload.setVisibility(View.GONE);
        workloadAdapter.addHeaderView(headerWorkload);
        workloadAdapter.setIsHideDel(1);//隐藏删除按钮
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        rvWorkload.setLayoutManager(mLayoutManager);
        rvWorkload.setAdapter(workloadAdapter);
    }

    ///获取授权
    private void getWebCookie() {
        // Returns silently without a user or presenter, in which case no cookie is written and
        // initWeb never runs. It is also called after a 401 from the page and after the first
        // main-frame error.
        if (userBean == null) return;
        if (mPresenter == null) return;
        Map<String, Object> params2 = new HashMap<>();
        params2.put("pelmelio-session-uuid", userBean.getUuid());
        params2.put("pelmelio-session", userBean.getToken());
        // The session uuid and token are sent as a JSON body to the authorize URL; the token
        // returned comes back through showWebCookieContent.
        JSONObject jsonObject2 = new JSONObject(params2);
        mPresenter.webCookie(getActivity(), userBean.getToken(), jsonObject2, new OkGoApi().getAuthorizeWebUrl());
    }

    ///自动获取集成商，生命周期列表
    private void getSubcontractAndCycle() {
        // The answer arrives in showSubcontractAndCycle, which offers binding or archiving.
        mPresenter.getSubcontractAndCycle(userBean.getToken(), taskMainBean.getId());
    }

    ///拆旧绑新生命周期
    private void postBind(String cycleId) {
        // This loading dialog is dismissed in showBindContent.
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        String deviceId = taskMainBean.getId() + "";
        // The id is turned into text and parsed as an int; an id outside int range throws
        // NumberFormatException here.
        int taskId = Integer.parseInt(deviceId);
        Map<String, String> map = new HashMap<>();
        // chargeType is always "0"; only cycleId changes, taken from the first cycle shown in
        // showSubcontractAndCycle.
        map.put("chargeType", "0");
        map.put("cycleId", cycleId);
        mPresenter.PostChargeOrder(userBean.getToken(), taskId, map);
    }


    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    private void getEnginnerData(long projectId) {
        if (userBean == null) return;
        if (mPresenter == null) return;
        mPresenter.getEnginnerList(userBean.getToken(), projectId);
    }

    //提交
    private void putTaskCheck(int state) {
        // Picks the endpoint from the state code. Only state 6 puts anything in the body, the
        // rating as "score"; every other case sends an empty map. The comment text is read from
        // etSuggest at call time, and cusThought goes into the URL only for states 8 and 9. The
        // pass button does not use this method; it uses putTaskCheckPass.
        String url = null;
        Map<String, Object> map = new HashMap<>();
        if (state == 1) {   //撤回任务到“待审核”
            url = new OkGoApi(taskMainBean.getId()).getPutTaskCheckRpassUrl();
        } else if (state == 5) {  //审核不通过，任务撤回到“审核未通过”
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString()).getPutTaskCheckUnpassUrl();
        } else if (state == 6) {  //审核通过，任务进入“待验收”
            float score = rbStars.getRating();
            map.put("score", score);
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString()).getPutTaskCheckPassUrl();
        } else if (state == 8) {  // 服务不通过，任务撤回“待验收”
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), cusThought + "").getPutTaskCheckUnAcceptUrl();
        } else if (state == 9) {  ///服务通过，任务进入已评分
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), cusThought + "").getPutTaskCheckAcceptUrl();
        } else if (state == 11) {  ///撤销验收（由待验收转待执行）
            url = new OkGoApi(taskMainBean.getId()).getPutTaskCheckRAcceptUrl();
        }
        mPresenter.putTaskCheck(getActivity(), userBean.getToken(), map, url);
    }

    /**
     * Sends the current rating as "score" and the comment text to the presenter's dedicated pass
     * call.
     */
    private void putTaskCheckPass() {
        Map<String, Object> map = new HashMap<>();
        float score = rbStars.getRating();
        map.put("score", score);
        mPresenter.putTaskCheckPass(userBean.getToken(), taskMainBean.getId(), etSuggest.getText().toString(), map);
    }

    /**
     * Builds the field map from the task's current state and the target in the state field. For
     * example, a task in state 3 with target 6 sends state, examineSign, examineComments and
     * examineTime. With target 5 it omits examineTime, and with target 1 it sends state alone.
     */
    private void putTaskData() {
        if (userBean == null) return;
        LoadUtil.showQMUITIpDialog(getActivity());
        // Timestamp text from TimeUtils in its default format, shared by every time field in this
        // map.
        String time = TimeUtils.getNowString() + "";
        Map<String, Object> options = new HashMap<>();
        options.put("state", state);
        if (taskMainBean.getState() == 3) {//3：待审核，6：待验收，5：审核未通过，8：服务未通过
            if (state != 1) {
                options.put("examineSign", userBean.getSignature());
                options.put("examineComments", etSuggest.getText().toString());
            }
            if (state != 1 && state != 5) {
                options.put("examineTime", time + "");
            }
        } else if (taskMainBean.getState() == 6) {
            // From state 6 a target of 3 sends no check signature or time. Comments and cusThought
            // are added only when they are non-empty.
            if (state != 3) {
                options.put("checkSign", userBean.getSignature());
                options.put("checkTime", time + "");
            }
            if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                options.put("cusComments", etSuggest.getText().toString());
            }
            if (!StringUtils.isEmpty(cusThought)) {
                options.put("cusThought", cusThought);
            }
        } else if (taskMainBean.getState() == 8) {
            // This branch is entered only with a non-null type other than CUSTOMER, so the null
            // test inside is false and the examine fields are added only when userRole is MANAGER.
            // Other roles send just the state. A null type or CUSTOMER takes the else branch and
            // gets the check fields.
            if (taskMainBean.getProjectEngineerType() != null && !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                if (taskMainBean.getProjectEngineerType() == null || !StringUtils.isEmpty(userRole) && userRole.equals("MANAGER")) {
                    options.put("examineSign", userBean.getSignature());
                    if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                        options.put("examineComments", etSuggest.getText().toString());
                    }
                    options.put("examineTime", time + "");
                }
            } else {
                options.put("checkSign", userBean.getSignature());
                options.put("checkTime", time + "");
                if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                    options.put("cusComments", etSuggest.getText().toString());
                }
            }
        }
        mPresenter.putTask(userBean.getToken(), taskMainBean.getId(), options);
    }

    @Override
    public void showTaskContent(TaskMainBean bean) {
        LoadUtil.dismissQMUITIpDialog();
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            etSuggest.setText("");
            taskMainBean = bean;
            getActivity().finish();
        } else {
            MToastUtils.Short(getActivity(), "提交失败");
        }
    }

    @Override
    public void showTaskFlashContent(TaskMainBean bean) {

    }

    @Override
    public void showTaskCheckPass(TaskMainBean bean) {
        LoadUtil.dismissQMUITIpDialog();
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            etSuggest.setText("");
            taskMainBean = bean;
            if (bean != null && bean.getType() == 1 && bean.getIsBindContract() != 1) {
                getSubcontractAndCycle();
                getButton();
            } else {
                getActivity().finish();
            }
        } else {
            MToastUtils.Short(getActivity(), "提交失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
        if (event.type != 1) {
            MToastUtils.Short(getActivity(), "图片上传失败");
        }
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        TextUtils.isEmpty(bean.getToken());
    }

    @Override
    public void showEngineerContent(List<EngineerBean> bean) {

    }

    @Override
    public void showWebCookieContent(String token) {
        synCookies(getActivity(), new OkGoApi().getUrl2(), token);
    }

    @Override
    public void showButton(List<ButtonBean> list) {
        // When the task carries change-device records, a synthetic change_device_all button is
        // added, creating the list if the server sent none, so the button row still appears.
        if (taskMainBean.getChangeDevice() != null && taskMainBean.getChangeDevice().size() > 0) {
            if (list == null) list = new ArrayList<>();
            ButtonBean buttonBean = new ButtonBean();
            buttonBean.setCode(TaskButtonEnum.change_device_all.getCode());
            list.add(buttonBean);
        }
        if (list != null && list.size() > 0) {
            List<ButtonBean> collect = new ArrayList<>(list);
            // Sorts a copy in descending style order, so styles 1, 3, 2 come out as 3, 2, 1; the
            // incoming list keeps its order.
            Collections.sort(collect, (a, b) -> Integer.compare(b.getStyle(), a.getStyle()));
            buttonAdapter.setNewData(collect);
            buttonAdapter.notifyDataSetChanged();
        } else {
            buttonAdapter.setNewData(Arrays.asList(new ButtonBean[0]));
            buttonAdapter.notifyDataSetChanged();
        }
        // Must run after setNewData, because setData reads the buttons from the adapter to decide
        // what is shown.
        setData(taskMainBean);
        // Each showButton call replaces the previous listener, so a button refresh after a pass
        // keeps exactly one handler.
        buttonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ButtonBean bean = (ButtonBean) adapter.getData().get(position);
                // Passing needs both a comment and a non-zero rating. The confirmation text
                // differs for type 0 and type 1, but both confirm actions call putTaskCheckPass;
                // other types do nothing.
                if (bean.getCode().equals(TaskButtonEnum.pass_task.getCode())) {
                    if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入审核意见");
                        return;
                    }
                    if (rbStars.getRating() == 0) {
                        MToastUtils.Short(getActivity(), "必须进行评分");
                        return;
                    }
                    if (taskMainBean.getType() == 0) {
                        MsgDialog2 msgDialog2 = new MsgDialog2(getActivity(), "任务状态将流转至已完成,并使用您的签名模板,是否继续?", true, () -> {
                            putTaskCheckPass();
                        });
                    } else if (taskMainBean.getType() == 1) {
                        MsgDialog2 msgDialog2 = new MsgDialog2(getActivity(), "任务状态将流转至待验收,并使用您的签名模板,是否继续?", true, () -> {
                            putTaskCheckPass();
                        });
                    }
                } else if (bean.getCode().equals(TaskButtonEnum.unpass_task.getCode())) {
                    if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入审核意见");
                        return;
                    }
                    // Failing a review needs only the comment; it goes into the URL built for
                    // state 5.
                    putTaskCheck(5);
                } else if (bean.getCode().equals(TaskButtonEnum.replace_customer_check_task.getCode())) {
                    // The sheet tags "0" and "1" are parsed to int and passed as the "type" extra
                    // to the replace-customer screen.
                    List<SheetBean> list = new ArrayList<>();
                    list.add(new SheetBean("上传凭证照片验收", "0"));
                    list.add(new SheetBean("客户在此终端验收", "1"));
                    // With an engineer type set and a role other than MANAGER, the sheet opens
                    // only for type 1 tasks with isEngineerCheck 1, and adds skipType 1. Otherwise
                    // a no-permission toast appears. A null type or a MANAGER opens the sheet
                    // without skipType.
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {
                        if (taskMainBean.getType() == 1 && taskMainBean.getIsEngineerCheck() == 1) {
                            QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    int type = Integer.parseInt(tag);
                                    Intent intent = new Intent(getActivity(), XjWhReplaceCustomerActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("skipType", 1);
                                    intent.putExtra("bean", taskMainBean);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            MToastUtils.Short(getActivity(), "暂无权限");
                        }
                    } else {
                        QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                int type = Integer.parseInt(tag);
                                Intent intent = new Intent(getActivity(), XjWhReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("bean", taskMainBean);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (bean.getCode().equals(TaskButtonEnum.check_task.getCode())) {
                    if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    // Confirming does not submit yet: it opens the evaluation popup, whose
                    // callback in initPoup sends state 9.
                    MsgDialog2 msgDialog2 = new MsgDialog2(getActivity(), "任务状态将流转至已完成,,并使用您的签名模板,是否继续?", true, () -> {
                        popup.showPopupWindow();
                    });
                } else if (bean.getCode().equals(TaskButtonEnum.check_not_task.getCode())) {
                    if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    // Rejecting at acceptance sends state 8 with the comment and the current
                    // cusThought in the URL.
                    putTaskCheck(8);
                } else if (bean.getCode().equals(TaskButtonEnum.withdraw_task.getCode())) {//撤回
                    // The withdraw target depends on the current state: 3 sends 1, 6 sends 11, and
                    // any other state ignores the tap.
                    if (taskMainBean.getState() == 3) {
                        putTaskCheck(1);
                    } else if (taskMainBean.getState() == 6) {
                        putTaskCheck(11);
                    }
                } else if (bean.getCode().equals(TaskButtonEnum.change_device_all.getCode())) {
                    if (taskMainBean.getChangeDevice() == null || taskMainBean.getChangeDevice().size() == 0)
                        return;
                    Bundler bundler = new Bundler();
                    bundler.putSerializable("taskMainBean", (Serializable) taskMainBean.getChangeDevice());
                    // The change-device records go through the intent as a Serializable list, with
                    // skipType 1.
                    Intent intent = new Intent(getActivity(), ChangeDeviceListActivity.class);
                    intent.putExtra("skipType", 1);
                    intent.putExtra("list", (Serializable) taskMainBean.getChangeDevice());
                    startActivity(intent);
                }
            }
        });
    }

    ///验收评价弹窗
    private void initPoup() {
        popup = new EvaluationPopup(getActivity());
        // The popup's value becomes cusThought before putTaskCheck runs, because the state 9 URL
        // is built from it.
        popup.setOnClickListener(i -> {
            cusThought = i + "";
            state = 9;
            putTaskCheck(9);
            popup.dismiss();
        });
    }

    private void getButton() {
        // The list comes back through showButton.
        mPresenter.getButton(userBean.getToken(), taskMainBean.getId());
    }

    @Override
    public void showOtherButton(List<String> list) {

    }

    @Override
    public void showGetWorkloadContent(ArrayList<WorkloadBean> beanList) {
        // A non-empty result replaces the adapter rows. A null or empty result hides the whole
        // list, header included.
        if (beanList != null && beanList.size() > 0) {
            workloadAdapter.setNewData(beanList);
            workloadAdapter.notifyDataSetChanged();
        } else {
            rvWorkload.setVisibility(View.GONE);
        }
    }

    private void getWorkload() {
        // Skipped without a user or task, so no rows arrive and the list keeps its initial
        // visibility.
        if (userBean != null && taskMainBean != null) {
            mPresenter.getWorkload(getActivity(),
                    userBean.getToken(),
                    new OkGoApi(taskMainBean.getId()).getWorkloadTaskUrl());
        }
    }

    ///自动获取集成商，生命周期信息
    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean) {
        // Any gap in the chain down to the first subcontract's cycles (null bean, no subcontracts,
        // no detail, null or empty cycles) leads to the plain archive prompt. Confirming opens the
        // archive screen with the task id and type 1; cancelling does nothing.
        if (bean == null || bean.getSubcontracts() == null ||
                bean.getSubcontracts().size() == 0 || bean.getSubcontracts().get(0).getSubcontractDetail() == null ||
                bean.getSubcontracts().get(0).getSubcontractDetail().getCycles() == null ||
                bean.getSubcontracts().get(0).getSubcontractDetail().getCycles().isEmpty()) {
            MsgDialog3 msgDialog3 = new MsgDialog3(getActivity(), "是否进行归档操作", true, new MsgDialog3.SureLister() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id", Integer.parseInt(taskMainBean.getId() + ""));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

                @Override
                public void onCancle() {
                }

            });
        } else {
            // Only the first subcontract and its first cycle are offered, whatever else the
            // response holds.
            TaskSubcontractBean subcontract = bean.getSubcontracts().get(0).getSubcontractDetail();
            TaskSubcontractCyclesBean cyclesBean = subcontract.getCycles().get(0);
            // Keeps the first ten characters of TimeUtils' formatted time, which is the date part
            // of its default year-month-day pattern.
            String start = TimeUtils.millis2String(cyclesBean.getStartTime()).substring(0, 10);
            String end = TimeUtils.millis2String(cyclesBean.getEndTime()).substring(0, 10);
            // Number, name and status name are joined with no separator between them.
            String msg = subcontract.getNumber() + subcontract.getName() + subcontract.getStatusBean().getStatusName();
            String cycleName = cyclesBean.getName() + start + "~" + end;
            SubcontractMsgDialog subcontractMsgDialog = new SubcontractMsgDialog(getActivity(), msg, cycleName, true, new SubcontractMsgDialog.SureLister() {
                @Override
                public void onClick() {
                    // Confirming binds the offered cycle. Cancelling instead opens archiving with
                    // archive_type "0" and the subcontract attached.
                    postBind(cyclesBean.getId() + "");
                }

                @Override
                public void onCancle() {
                    String deviceId = taskMainBean.getId() + "";
                    int taskId = Integer.parseInt(deviceId);
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id", taskId);
                    intent.putExtra("type", 1);
                    intent.putExtra("archive_type", "0");
                    intent.putExtra("subcontract", subcontract);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showBindContent() {
        // Closes the dialog opened by postBind before reporting success.
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "提交成功");
        killMyself();
    }

    /**
     * Methods of this bridge are called by the WebView on a background thread, not the UI thread;
     * that is why SendPageUrl can open a network connection directly.
     */
    class JS {/**
     * 供页面中javascript调用的方法
     */
        @JavascriptInterface
        public void SendParams(String json) {//html页面调用这个方法名，带参数 json
            // The JSON is parsed with Gson. Code 200 opens device detail for extra.deviceId, and
            // 401 requests a fresh cookie. The previewImage message is checked separately, so it
            // can combine with either code.
            String result = json.toString();
            WebCookieBean webCookieBean = new Gson().fromJson(result, WebCookieBean.class);
            if (webCookieBean != null) {
                if (webCookieBean.getCode() == 200) {
                    Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
                    intent.putExtra("deviceId", webCookieBean.getExtra().getDeviceId());
                    startActivity(intent);
                } else if (webCookieBean.getCode() == 401) {
                    getWebCookie();
                }
                if (webCookieBean.getMessage() != null && webCookieBean.getMessage().equals("previewImage")) {
                    List<LocalMedia> image_list = new ArrayList<>();
                    int position = 0;
                    if (webCookieBean.getUrls() != null && webCookieBean.getUrls().size() > 0) {
                        // Each URL becomes a LocalMedia through its compress path. The start
                        // position is the index of the URL equal to current: with urls [a, b, c]
                        // and current b it is 1. With no match it stays 0, and if URLs repeat, the
                        // last match wins.
                        for (int i = 0; i < webCookieBean.getUrls().size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setCompressPath(webCookieBean.getUrls().get(i));
                            image_list.add(media);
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
        public void SendPageUrl(String pageUrl) {
            String nowType = null;
            try {
                String fullUrl = pageUrl;
                // A URL without "http" is treated as a path and prefixed with the console host or
                // the OkGoApi base, the same choice initWeb makes.
                if (pageUrl != null && !pageUrl.contains("http")) {
                    fullUrl = (config2Bean != null && !StringUtils.isEmpty(config2Bean.getConsoleHost()) ? config2Bean.getConsoleHost() : new OkGoApi().PELMELIO_WEB_XJWH_URL) + pageUrl;
                }
                // The connection is opened only to read the Content-Type header. An IOException
                // leaves nowType null; a null pageUrl fails as MalformedURLException, which is
                // caught here too.
                nowType = new URL(fullUrl).openConnection().getContentType();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A PDF content type opens the PDF viewer. Otherwise a path without ".pdf" opens
            // WebViewActivity2 with the task. A ".pdf" path whose type could not be confirmed
            // opens nothing.
            if (pageUrl != null && nowType != null && nowType.contains("application/pdf")) {
                Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                String url = "";
                if (pageUrl.contains("http")) {
                    url = pageUrl;
                    intent.putExtra("pdfUrl", url);
                } else {
                    if (config2Bean != null && !StringUtils.isEmpty(config2Bean.getConsoleHost())) {
                        url = config2Bean.getConsoleHost() + pageUrl;
                    } else {
                        url = new OkGoApi().PELMELIO_WEB_XJWH_URL + pageUrl;
                    }
                    intent.putExtra("pdfUrl", url);
                }
                startActivity(intent);
            } else if (pageUrl != null && !pageUrl.contains(".pdf")) {
                Intent intent = new Intent(getActivity(), WebViewActivity2.class);
                intent.putExtra("taskMainBean", taskMainBean);
                String url = "";
                if (pageUrl.contains("http")) {
                    url = pageUrl;
                    intent.putExtra("weburl", url);
                } else {
                    if (config2Bean != null && !StringUtils.isEmpty(config2Bean.getConsoleHost())) {
                        url = config2Bean.getConsoleHost() + pageUrl;
                    } else {
                        url = new OkGoApi().PELMELIO_WEB_XJWH_URL + pageUrl;
                    }
                    intent.putExtra("weburl", url);
                }
                startActivity(intent);
            }
        }
    }

    public void synCookies(Context context, String url, String cookies) {

        // createInstance must precede getInstance().sync below. Session cookies are cleared first,
        // so each refresh starts from the new token.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        String setCookies = "pelmelio-session=" + cookies;
        cookieManager.setCookie(url, setCookies);//传入url 和 cookie信息

        // The uuid cookie holds the device's Android ID, while getWebCookie sent the user's uuid.
        String setCookies2 = "pelmelio-session-uuid=" + DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, setCookies2);//传入url 和 cookie信息

        HttpCookie httpCookie = new HttpCookie(url, "");
        httpCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, httpCookie.toString());
        CookieSyncManager.getInstance().sync();
        // The page is loaded only after the cookies are written, so every token refresh, including
        // retries, reloads the report.
        initWeb();
    }

    @Override
    public void setData(Object data) {
        // The argument is ignored; everything here comes from taskMainBean and the buttons already
        // in the adapter.
        if (taskMainBean == null) return;
        List<ButtonBean> buttonBeans = buttonAdapter.getData();
        rbStars.setRating(taskMainBean.getScore());
        String f = taskMainBean.getScore() + "分";
        tvScore.setText(f);
        ///是否有审核通过按钮，用于控制评分与审核意见的提交
        boolean passMatch = false;
        for (ButtonBean it : buttonBeans) {
            // OR-ing over every button makes passMatch true if any button is pass_task, whatever
            // its position.
            passMatch |= it.getCode().equals(TaskButtonEnum.pass_task.getCode());
        }
        boolean xjCustomerMatch = taskMainBean.getProjectEngineerType() != null
                && taskMainBean.getProjectEngineerType().equals("CUSTOMER");
        // CUSTOMER hides the star row. Otherwise the stars are editable only when the pass button
        // is present, and read-only elsewhere.
        if (xjCustomerMatch) {
            ll_stars.setVisibility(View.GONE);
        } else {
            ll_stars.setVisibility(View.VISIBLE);
            if (passMatch) {
                rbStars.setIsIndicator(false);
            } else {
                rbStars.setIsIndicator(true);
            }
        }
        ///是否有验收按钮，用于控制验收意见提交
        boolean checkMatch = false;
        for (ButtonBean it : buttonBeans) {
            checkMatch |= it.getCode().equals(TaskButtonEnum.check_task.getCode());
        }
        // The acceptance label is used when check_task is present, and the review label otherwise.
        if (checkMatch) {
            tvSuggestText.setText("验收意见");
        } else {
            tvSuggestText.setText("审核意见");
        }
        if (passMatch || checkMatch) {
            llSuggest.setVisibility(View.VISIBLE);
        } else {
            llSuggest.setVisibility(View.GONE);
        }
        // An empty button list overrides the above: both the comment box and the button row are
        // hidden.
        if ((buttonBeans == null || buttonBeans.size() == 0)) {
            llSuggest.setVisibility(View.GONE);
            rvBt.setVisibility(View.GONE);
            return;
        }
        rvBt.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result 2 carries signature bytes under "signature"; null or empty
        // bytes stop with a toast before any upload.
        if (requestCode == 1 && resultCode == 2) {
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(), "签名失败");
                return;
            }
            // The bytes are uploaded through S3Util, and a failed upload shows a toast.
            S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                @Override
                public void success(String url) {

                }

                @Override
                public void fail() {
                    MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initData; EventBus rejects registering the same subscriber
        // twice, so the next initData needs this unregister to have run.
        EventBus.getDefault().unregister(this);
    }
}
