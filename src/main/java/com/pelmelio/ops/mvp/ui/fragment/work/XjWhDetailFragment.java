/*
 * Shows one task's report and lets the current user approve, reject, accept or withdraw it. A
 * WebView renders the task report page, and below it native controls hold an opinion box, a star
 * rating, a workload list and action buttons. initData reads the stored user and config and the
 * task passed in the arguments, asks the presenter for a web session cookie, and lays out the
 * buttons from the task state, engineer type and role. The page loads only after the presenter
 * returns the cookie, which synCookies writes before calling initWeb. Button clicks check input,
 * confirm in dialogs and submit through putTaskCheck or putTaskData, and the presenter's show
 * callbacks then redraw the buttons or leave the screen.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerXjWhDetailFragmentComponent;
import com.pelmelio.ops.di.module.XjWhDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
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
import com.pelmelio.ops.mvp.ui.adapter.WorkloadAdapter;
import com.pelmelio.ops.mvp.ui.dialog.ReplaceCustomerDialog;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog3;
import com.pelmelio.ops.mvp.ui.utils.SubcontractMsgDialog;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity2;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;
import com.pelmelio.ops.mvp.ui.widget.CustomScrollView;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the view of the task-detail contract. Every request goes through mPresenter, which the
 * Dagger component fills in, and the results come back through the show callbacks below.
 */
public class XjWhDetailFragment extends BaseFragment<XjWhDetailFragmentPresenter> implements XjWhDetailFragmentContract.View {

    /**
     * Message code for handler_. The handler is static and is replaced each time initData runs.
     * Its callback matches no code and returns false, so a message posted to it changes nothing
     * here.
     */
    public static final int FLASH_ = 1;
    public static Handler handler_ = null;

    /**
     * Full report URL, rebuilt by initWeb on every cookie refresh.
     */
    private String weburl;
    /**
     * Satisfaction choice from the evaluation popup, stored as the decimal string of its type. It
     * stays empty until the popup is used, and both acceptance endpoints receive it as text.
     */
    private String cusThought = "";
    /**
     * Saved page state for this task id, read from the local database in initData.
     */
    private WebPageBean webPageBean;//保存网页状态

    private WebPageBean bean = new WebPageBean();
    /**
     * Makes a main-frame load error request a fresh cookie at most once for the life of this
     * fragment, so a page that keeps failing cannot loop through cookie and reload.
     */
    private boolean cookieRetried = false;

    /**
     * Visible only when the task carries at least one changed device. The click handler repeats
     * that check.
     */
    @BindView(R.id.btnChangeDevice)
    Button btnChangeDevice;//设备更换
    @BindView(R.id.ivSignature)
    ImageView ivSignature;
    @BindView(R.id.llFaultSignature)
    LinearLayout llFaultSignature;//签名

    @BindView(R.id.webview)
    WebView webview_;
    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.llOtherAll)
    LinearLayout llOtherAll;
    @BindView(R.id.llSuggest)
    LinearLayout llSuggest;//综合检查和审核、验收意见
    @BindView(R.id.etSuggest)
    EditText etSuggest;//审核、验收意见
    @BindView(R.id.tvSuggestText)
    TextView tvSuggestText;//审核、验收意见
    @BindView(R.id.tvSuggestSize)
    TextView tvSuggestSize;//审核、验收意见
    /**
     * Workload rows for the task. Scrolling is turned off, so showGetWorkloadContent must give the
     * list its full height.
     */
    @BindView(R.id.rvWorkload)
    RecyclerView rvWorkload;//工作量
    private WorkloadAdapter workloadAdapter;
    private View header_workload;
    private CustomLinearLayoutManager mLayoutManager3;
    @BindView(R.id.btnWithdraw)
    Button btnWithdraw;
    @BindView(R.id.btnStop)
    Button btnStop;
    @BindView(R.id.btnOk)
    Button btnOk;//按钮
    //评比
    @BindView(R.id.rb_stars)
    RatingBar rb_stars;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.ll_stars)
    LinearLayout ll_stars;
/**
 * Satisfaction popup. Choosing an option sends the acceptance-pass request, so both customer
 * acceptance paths finish here.
 */
private EvaluationPopup popup;
    private UserBean userBean;
    /**
     * Task shown on screen, first taken from the arguments and then replaced by the server copy
     * after each successful submit.
     */
    private TaskMainBean taskMainBean;
    private int isok = 1;
    /**
     * Target state chosen by the click handlers. putTaskData sends this field, while putTaskCheck
     * takes its own argument, so the two can differ. For example, a passed inspection review sets
     * 9 here but calls putTaskCheck(6).
     */
    private int state;
    /**
     * Reused list for image previews. It is cleared before each preview request from the page.
     */
    List<LocalMedia> image_list = new ArrayList<>();
    /**
     * Copied from the task's project engineer type, so within this class the role and the engineer
     * type hold the same value. It is set once in initData and not refreshed when showTaskContent
     * replaces the task.
     */
    private String userRole;
    /**
     * Optional config. A non-empty console host takes the place of the default web base URL in
     * every URL built here.
     */
    private Config2Bean config2Bean;

    /**
     * Builds the injection component around a module that holds this view, which fills mPresenter.
     * getWebCookie and getInstallEngineerDBeans skip their request while mPresenter is still null.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerXjWhDetailFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .xjWhDetailFragmentModule(new XjWhDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xjwh_detail, container, false);
        return view;
    }

    /**
     * Order matters here: the user and config must be loaded before getWebCookie reads them, and
     * the task must come from the arguments before the button, workload and rating setup read its
     * fields.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        taskMainBean = (TaskMainBean) getArguments().getSerializable("taskMainBean");
        if (taskMainBean != null && taskMainBean.getProjectEngineerType() != null) {
            userRole = taskMainBean.getProjectEngineerType();
        }
        // Asks for the web session cookie. The report page is not loaded here:
        // showWebCookieContent passes the cookie to synCookies, which calls initWeb. If there is
        // no user or presenter, no request is sent and the page stays empty.
        getWebCookie();
        initMyView();
        // Lays out buttons from the task as passed in. showEngineerContent and showTaskContent run
        // the same method again later.
        initBtnStatus();//状态
initPoup();
        //工作量
        initWorkload();
        initRating();
        // Workload is fetched only for type 1 tasks, which matches the list being hidden for type
        // 0 tasks in initBtnStatus.
        if (taskMainBean.getType() == 1) {
            getWorkload();
        }
        if(taskMainBean!=null){
            webPageBean=GreenDaoUtil.getWebPageBean(taskMainBean.getId());
            // The engineer list is requested only for a positive project id. Its callback ignores
            // the list and re-applies the button layout.
            if(taskMainBean.getProjectId()>0){
                getInstallEngineerDBeans(taskMainBean.getProjectId());
            }
        }
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                }
                return false;
            }
        });
    }

    /**
     * Caps the opinion text at the length code of CommonEnum.SizeCode255 and shows how many
     * characters remain.
     */
    private void initMyView() {
        etSuggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The check uses the trimmed length but cuts the untrimmed text. With a limit L, a
                // paste of L+5 characters is cut to the first L and the cursor moves to the end.
                // setText runs the watcher again, and that pass finds the text within the limit.
                if (charSequence.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etSuggest.setText(charSequence.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etSuggest.setSelection(CommonEnum.SizeCode255.getCode());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = etSuggest.getText().toString().trim();
                // The count uses the trimmed text, so spaces at the ends are not counted. If the
                // limit is 255 and 10 characters are typed, the label reads 245.
                int desSize = CommonEnum.SizeCode255.getCode() - content.length();
                tvSuggestSize.setText("还能输入" + desSize + "字");
            }
        });
    }
    /**
     * Sets the bar height to the pixel height of the star drawable so the stars are not stretched
     * or clipped, then shows the task's stored score.
     */
    private void initRating() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_blue_star);
        int starsImgHeight = bmp.getHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rb_stars.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rb_stars.setLayoutParams(lp);
        if (taskMainBean != null) {
            rb_stars.setRating(taskMainBean.getScore());
            tvScore.setText(taskMainBean.getScore() + "分");
        }
        // The listener only updates the label. Submitting reads rb_stars.getRating() directly, so
        // a half-star value such as 3.5 is sent as it is.
        rb_stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                float score = rating;
                tvScore.setText(score + "分");
            }
        });
    }

    /**
     * Posts the user's session uuid and token as a JSON body to the web authorize URL. The reply
     * comes back in showWebCookieContent. This runs at start-up, when the page reports code 401,
     * and on the first main-frame load error.
     */
    private void getWebCookie() {
        if (userBean != null && mPresenter != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("pelmelio-session-uuid", userBean.getUuid());
            params.put("pelmelio-session", userBean.getToken());
            JSONObject jsonObject = new JSONObject(params);
            mPresenter.webCookie(getActivity(),userBean.getToken(), jsonObject, new OkGoApi().getAuthorizeWebUrl());
        }
    }

    /**
     * Result arrives in showSubcontractAndCycle. It is called only after a repair task reaches
     * state 6 without a bound contract.
     */
    private void getSubcontractAndCycle(){
        mPresenter.getSubcontractAndCycle(userBean.getToken(),taskMainBean.getId());
    }

    /**
     * Creates a charge order that binds the task to a subcontract cycle, with charge type "0". The
     * wait dialog shown here is closed in showBindContent.
     */
    private void postBind(String cycleId) {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        taskMainBean.getId();
        // The id goes through a string into an int. An id above the int range makes parseInt throw
        // NumberFormatException.
        int taskId = Integer.parseInt("" + taskMainBean.getId());
        Map<String, String> map = new HashMap<>();
        map.put("chargeType", "0");
        map.put("cycleId", cycleId);
        mPresenter.PostChargeOrder(userBean.getToken(), taskId, map);
    }

    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    private void getInstallEngineerDBeans(long projectId) {
        if (userBean != null && mPresenter != null) {
            mPresenter.getEnginnerList(userBean.getToken(), projectId);
        }
    }

    //状态处理
    private void putTaskCheck(int state) {
        String url = null;
        Map<String, Object> map = new HashMap<>();

        if (state == 1) {//撤回
            url = new OkGoApi(taskMainBean.getId()).getPutTaskCheckRpassUrl();
        } else if (state == 5) {//审核不通过
            // The opinion text and, for acceptance, cusThought are passed to the OkGoApi
            // constructor that builds the URL.
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString()).getPutTaskCheckUnpassUrl();
        } else if (state == 6) {//审核通过
            // Only the review-pass request sends a body value, the current star rating. The other
            // codes send an empty map.
            float score = rb_stars.getRating();
            map.put("score", score);
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString()).getPutTaskCheckPassUrl();
        } else if (state == 8) {//验收不通过
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), "" + cusThought).getPutTaskCheckUnAcceptUrl();
        } else if (state == 9) {//验收通过
            url = new OkGoApi(taskMainBean.getId(), etSuggest.getText().toString(), "" + cusThought).getPutTaskCheckAcceptUrl();
        }else if (state == 11) { //撤销客户主管或站长审核
            url = new OkGoApi(taskMainBean.getId()).getPutTaskCheckRAcceptUrl();
        }
        mPresenter.putTaskCheck(getActivity(), userBean.getToken(), map, url);
    }

    //状态处理
    private void putTaskData() {

        if (userBean != null) {
            btnOk.setEnabled(false);
            btnStop.setEnabled(false);
            LoadUtil.showQMUITIpDialog(getActivity());
            String time = "" + TimeUtils.getNowString();
            Map<String, Object> options = new HashMap<>();
            options.put("state", state);
            // In review state, withdrawing (1) adds no signature or comment, and rejecting (5)
            // adds them without a review time.
            if (taskMainBean.getState() == 3) {
                if (state != 1) {
                    options.put("examineSign", userBean.getSignature());
                    options.put("examineComments", etSuggest.getText().toString());
                }
                if (state != 1 && state != 5) {
                    options.put("examineTime", "" + time);

                }

            } else if (taskMainBean.getState() == 6) {
                if (state != 3) {
                    options.put("checkSign", userBean.getSignature());
                    options.put("checkTime", "" + time);
                }
                //客户不满意的情况下，审核意见不是必填项。
                if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                    options.put("cusComments", etSuggest.getText().toString());
                }
                if (!StringUtils.isEmpty(cusThought)) {
                    options.put("cusThought", cusThought);
                }

            } else if (taskMainBean.getState() == 8) { //审核

                // Inside this branch the engineer type is non-null, so the inner null test never
                // holds and the review fields are added only for the MANAGER role.
                if (taskMainBean.getProjectEngineerType() != null && !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    if (taskMainBean.getProjectEngineerType() == null || (!StringUtils.isEmpty(userRole) && userRole.equals("MANAGER"))) {
                        options.put("examineSign", userBean.getSignature());
                        if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                            options.put("examineComments", etSuggest.getText().toString());
                        }
                        options.put("examineTime", "" + time);
                    }
                } else {
                    options.put("checkSign", userBean.getSignature());
                    options.put("checkTime", "" + time);
                    if (!StringUtils.isEmpty(etSuggest.getText().toString())) {
                        options.put("cusComments", etSuggest.getText().toString());
                    }
                }
            }
            mPresenter.putTask(userBean.getToken(), taskMainBean.getId(), options);
        }

    }

    //工作量
    private void getWorkload() {
        if (userBean != null && taskMainBean != null) {
            mPresenter.getWorkload(getActivity(), userBean.getToken(), new OkGoApi(taskMainBean.getId()).getWorkloadTaskUrl());
        }
    }


    /**
     * A popup choice stores its type as cusThought, sets target state 9 and sends the
     * acceptance-pass request before it closes.
     */
    private void initPoup(){
        popup = new  EvaluationPopup(getActivity());
        popup.setOnClickListener(new EvaluationPopup.OnClickListener() {
            @Override
            public void onClick(int type) {
                cusThought=""+type;
                state = 9;
                putTaskCheck(state);
                popup.dismiss();
            }
        });
    }

    /**
     * The header view takes its layout params from the list's parent but is not attached there;
     * the adapter shows it above the rows. The adapter gets the task state so rows can depend on
     * it.
     */
    private void initWorkload() {
        header_workload = getLayoutInflater().inflate(R.layout.header_workload, (ViewGroup) rvWorkload.getParent(), false);
        mLayoutManager3 = new CustomLinearLayoutManager(getActivity());
        // Turning off scrolling keeps the list from scrolling on its own inside CustomScrollView.
        // The height set in showGetWorkloadContent is what shows every row.
        mLayoutManager3.setScrollEnabled(false);
        rvWorkload.setLayoutManager(mLayoutManager3);
        mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        workloadAdapter = new WorkloadAdapter();
        workloadAdapter.addHeaderView(header_workload);
        workloadAdapter.setType(2);
        workloadAdapter.setStatus(taskMainBean.getState());
        rvWorkload.setAdapter(workloadAdapter);
    }


    /**
     * Decides which controls appear from the task state, its engineer type and userRole. The same
     * rules are applied again in onClick, so a change to one side needs the matching change on the
     * other.
     */
    private void initBtnStatus() {
        // Workload is hidden for type 0 tasks and whenever the engineer type is CUSTOMER.
        if (taskMainBean.getType() == 0 || (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && taskMainBean.getProjectEngineerType().equals("CUSTOMER"))) {
            rvWorkload.setVisibility(View.GONE);
        } else {
            rvWorkload.setVisibility(View.VISIBLE);
        }
        if (taskMainBean.getChangeDevice() != null && taskMainBean.getChangeDevice().size() > 0) {
            btnChangeDevice.setVisibility(View.VISIBLE);
        } else {
            btnChangeDevice.setVisibility(View.GONE);
        }
        btnStop.setEnabled(true);
        if (taskMainBean != null) {
            // States 0 and 1 keep the visibility the layout already has.
            if (taskMainBean.getState() == 0 || taskMainBean.getState() == 1) {


            } else if (taskMainBean.getState() == 3) {//审核中
                if (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llSuggest.setVisibility(View.GONE);
                    btnOk.setVisibility(View.GONE);
                    btnStop.setVisibility(View.GONE);
                    btnWithdraw.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                } else if (taskMainBean.getProjectEngineerType() == null || !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    // Treated as a plain engineer when the type is set, the role is not MANAGER,
                    // and the role is not LEADER or the task is type 1. A LEADER therefore reviews
                    // type 0 tasks but gets the engineer layout on type 1 tasks.
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER")) && (StringUtils.isEmpty(userRole) || !userRole.equals("LEADER") || taskMainBean.getType() == 1)) {
                        ll_stars.setVisibility(View.GONE);
                        //维修
                        if (taskMainBean.getType() == 1 && taskMainBean.getIsEngineerCheck() == 1 && StringUtils.isEmpty(taskMainBean.getCheckSign())) {
                            //工程师验收   维修任务的工程师有检查权限，并且尚未签名验收
                            btnOk.setVisibility(View.VISIBLE);
                            btnOk.setText("验收");
                        } else {//工程师不能审核，主管、站长可以审核
                            btnOk.setVisibility(View.GONE);
                        }
                        llSuggest.setVisibility(View.GONE);
                        btnStop.setVisibility(View.GONE);
                        btnWithdraw.setVisibility(View.VISIBLE);
                        btnWithdraw.setText("撤回");
                    } else {//工程师不能审核   主管、站长可以审核
                        // Reviewer layout: an editable rating, a review opinion box, and pass,
                        // reject and withdraw buttons.
                        ll_stars.setVisibility(View.VISIBLE);
                        rb_stars.setEnabled(true);
                        llSuggest.setVisibility(View.VISIBLE);
                        tvSuggestText.setText("审核意见");
                        etSuggest.setHint("请输入审核意见");

                        btnOk.setVisibility(View.VISIBLE);
                        btnOk.setText("审核通过");
                        btnStop.setVisibility(View.VISIBLE);
                        btnStop.setText("审核不通过");
                        btnWithdraw.setVisibility(View.VISIBLE);
                        btnWithdraw.setText("撤回");

                    }
                }
            } else if (taskMainBean.getState() == 6) {//待验收
                llSuggest.setVisibility(View.VISIBLE);
                ll_stars.setVisibility(View.GONE);//隐藏维修评分
                rb_stars.setEnabled(false);
                if (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llSuggest.setVisibility(View.VISIBLE);
                    tvSuggestText.setText("验收意见");
                    etSuggest.setHint("请输入验收意见");

                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("验收通过");
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("验收不通过");
                    btnWithdraw.setVisibility(View.GONE);
                } else if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {//工程师

                    if (taskMainBean.getType() == 1 && taskMainBean.getIsEngineerCheck() == 1) {
                        btnOk.setVisibility(View.VISIBLE);
                        btnOk.setText("验收");
                    } else {//工程师不能审核   主管、站长可以审核
                        btnOk.setVisibility(View.GONE);
                    }
                    llSuggest.setVisibility(View.GONE);
                    btnStop.setVisibility(View.GONE);
                    btnWithdraw.setVisibility(View.GONE);
                } else {
                    llSuggest.setVisibility(View.GONE);
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("验收");
                    btnStop.setVisibility(View.GONE);
                    btnWithdraw.setVisibility(View.VISIBLE);
                    btnWithdraw.setText("撤回");
                }
            } else if (taskMainBean.getState() == 5) {//重新提交
                llSuggest.setVisibility(View.VISIBLE);
                ll_stars.setVisibility(View.GONE);//隐藏维修评分
                if (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    //只有工程师可以重新提交
                    btnOk.setVisibility(View.GONE);
                    btnOk.setText("重新提交");
                    btnStop.setVisibility(View.GONE);
                }
            } else if (taskMainBean.getState() == 7 || taskMainBean.getState() == 9) {//评分
                llSuggest.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
                btnStop.setVisibility(View.GONE);
                btnWithdraw.setVisibility(View.GONE);
                if (taskMainBean.getProjectEngineerType() != null && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    ll_stars.setVisibility(View.GONE);
                } else {
                    ll_stars.setVisibility(View.VISIBLE);
                    rb_stars.setEnabled(false);
                }

            } else if (taskMainBean.getState() == 8) {
                llSuggest.setVisibility(View.VISIBLE);
                if (taskMainBean.getProjectEngineerType() != null && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llSuggest.setVisibility(View.VISIBLE);
                    tvSuggestText.setText("验收意见");
                    etSuggest.setHint("请输入验收意见");

                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("验收通过");
                    btnStop.setVisibility(View.GONE);
                    btnWithdraw.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.GONE);
                } else if ((!StringUtils.isEmpty(userRole) && userRole.equals("MANAGER")) || taskMainBean.getProjectEngineerType() == null) {//主管或站长
                    tvSuggestText.setText("审核意见");
                    etSuggest.setHint("请输入审核意见");
                    btnOk.setVisibility(View.VISIBLE);
                    btnOk.setText("审核通过");
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("审核不通过");
                    btnWithdraw.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.VISIBLE);
                    rb_stars.setEnabled(true);
                } else {//工程师
                    llSuggest.setVisibility(View.GONE);
                    btnOk.setVisibility(View.GONE);
                    btnStop.setVisibility(View.GONE);
                    btnWithdraw.setVisibility(View.GONE);
                    ll_stars.setVisibility(View.VISIBLE);
                    rb_stars.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        if (!TextUtils.isEmpty(bean.getToken())) {
        }
    }

    /**
     * The engineer list itself is not used. The callback only redraws the buttons once project
     * data has arrived.
     */
    @Override
    public void showEngineerContent(List<EngineerBean> bean) {
        initBtnStatus();
    }

    /**
     * Runs on the main thread for image-upload events. Type 1 is success and needs nothing more,
     * and any other type shows a failure toast. The subscription starts in initData and ends in
     * onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
        if (event.type == 1) {
        } else {
            MToastUtils.Short(getActivity(), "图片上传失败");
        }
    }

    /**
     * Handles the reply to a submit. A null task or an id of zero or less counts as failure. The
     * buttons are enabled again in both cases.
     */
    @Override
    public void showTaskContent(TaskMainBean bean) {
        LoadUtil.dismissQMUITIpDialog();
        btnOk.setEnabled(true);
        btnStop.setEnabled(true);
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            etSuggest.setText("");
            ivSignature.setImageDrawable(null);
            // The new task replaces the old one before initBtnStatus runs, so the layout follows
            // the server's state. userRole keeps its earlier value.
            taskMainBean = bean;
            initBtnStatus();//状态
            // A repair task that has just reached state 6 without a bound contract goes on to the
            // subcontract step. Any other success closes the host activity.
            if (bean != null && bean.getType() == 1 && bean.getState() == 6&&bean.getIsBindContract()!=1) {//只有维修的任务，审核通过以后强制进行此操作，归档不强制
                getSubcontractAndCycle();
            } else {
                getActivity().finish();
            }
        } else {
            MToastUtils.Short(getActivity(), "提交失败");
        }
    }

    @Override
    public void showTaskCheckPass(TaskMainBean bean) {

    }

    @Override
    public void showWebCookieContent(String cookie) {
        // Writes the returned session value for the second API host, and synCookies then loads the
        // page.
        synCookies(getActivity(),new OkGoApi().getUrl2(),cookie);
    }

    @Override
    public void showButton(List<ButtonBean> list) {
    }

    @Override
    public void showOtherButton(List<String> list) {
    }

    @Override
    public void showTaskFlashContent(TaskMainBean bean) {

    }

    /**
     * Because the list cannot scroll, its height is set to 60dp per row plus 90dp for the header.
     * For example, 3 rows give 270dp, converted to pixels. An empty or null list hides the
     * workload section.
     */
    @Override
    public void showGetWorkloadContent(ArrayList<WorkloadBean> beanList) {
        if (beanList != null && beanList.size() > 0) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rvWorkload.getLayoutParams();
            param.height = ConvertUtils.dp2px(60)*beanList.size()+ ConvertUtils.dp2px(90);
            rvWorkload.setLayoutParams(param);
            workloadAdapter.setNewData(beanList);
            workloadAdapter.notifyDataSetChanged();
        } else {
            rvWorkload.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean) {
        // With no subcontract or no cycle, there is nothing to bind, so the user is only offered
        // archiving the task.
        if(bean==null||bean.getSubcontracts()==null||bean.getSubcontracts().size()==0
                ||bean.getSubcontracts().get(0).getSubcontractDetail()==null||
                bean.getSubcontracts().get(0).getSubcontractDetail().getCycles()==null||
                bean.getSubcontracts().get(0).getSubcontractDetail().getCycles().isEmpty()){
            new MsgDialog3(getActivity(), "是否进行归档操作", true, new MsgDialog3.SureLister() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id",Integer.parseInt(""+taskMainBean.getId()));
                    intent.putExtra("type",1);
                    startActivity(intent);
                }

                @Override
                public void onCancle() {

                }
            });
            return;
        }
        // Only the first subcontract and its first cycle are used, whatever the lists hold.
        TaskSubcontractBean subcontractBean = bean.getSubcontracts().get(0).getSubcontractDetail();
        TaskSubcontractCyclesBean cyclesBean=subcontractBean.getCycles().get(0);
        // The first ten characters of the formatted time keep just the year-month-day part of the
        // default pattern.
        String start_time= TimeUtils.millis2String(cyclesBean.getStartTime()).substring(0,10);
        String end_time= TimeUtils.millis2String(cyclesBean.getEndTime()).substring(0,10);
        // The dialog shows number, name and status name joined with no separator, plus the cycle
        // name followed by its start~end dates.
        String code_status=subcontractBean.getNumber()+subcontractBean.getName()+subcontractBean.getStatusBean().getStatusName();
        String content_=cyclesBean.getName()+start_time+"~"+end_time;
        // Confirming binds the task to this cycle through postBind. Cancelling opens archiving
        // with archive type "0" and passes the subcontract along.
        new SubcontractMsgDialog(getActivity(), code_status, content_, true, new SubcontractMsgDialog.SureLister() {
            @Override
            public void onClick() {
                postBind(""+cyclesBean.getId());
            }

            @Override
            public void onCancle() {
                int id = Integer.parseInt("" + taskMainBean.getId());
                Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 1);
                intent.putExtra("archive_type", "0");
                intent.putExtra("subcontract", subcontractBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Ends the bind flow started by postBind, closing its wait dialog and reporting success.
     */
    @Override
    public void showBindContent() {
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(),"提交成功");
        killMyself();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Unregisters from EventBus to pair with the register call in initData, so events stop
     * reaching this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bridge object the report page reaches under the name "android". Android runs its annotated
     * methods on a WebView background thread, not on the main thread.
     */
    class JS {

        /**
         * 添加@JavascriptInterface注解来来确保安全性
         * 进页面是执行  拿到自己想要的数据和参数（参数为json或string格式）
         */
        @JavascriptInterface
        public void SendParams(String jsonOrStr) {
            String sJSON = jsonOrStr.toString();
            WebCookieBean webBean = new Gson().fromJson(sJSON, WebCookieBean.class);
            if (webBean != null) {
                if (webBean.getCode() == 200) {
                    Intent intent = new Intent(getActivity(), DeviceDetailActivity.class);
                    intent.putExtra("deviceId", webBean.getExtra().getDeviceId());
                    startActivity(intent);
                } else if (webBean.getCode() == 401) {
                    getWebCookie();
                }
                if (webBean.getMessage() != null && webBean.getMessage().equals("previewImage")) {
                    image_list.clear();
                    // The start index is the position of the url equal to current. For urls [a, b,
                    // c] with current b it is 1. When there is no match it stays 0.
                    int position = 0;
                    if (webBean.getUrls() != null && webBean.getUrls().size() > 0) {
                        for (int i = 0; i < webBean.getUrls().size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setCompressPath(webBean.getUrls().get(i));
                            image_list.add(media);
                            if (webBean.getCurrent() != null && webBean.getCurrent().equals(webBean.getUrls().get(i))) {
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
            String type = null;
            try {
                String fullUrl = pageUrl;
                if (pageUrl != null && !pageUrl.contains("http")) {
                    fullUrl = (config2Bean == null || StringUtils.isEmpty(config2Bean.getConsoleHost()) ? new OkGoApi().PELMELIO_WEB_XJWH_URL : config2Bean.getConsoleHost()) + pageUrl;
                }
                // getContentType makes the network request. If it throws, the type stays null, so
                // the PDF branch is skipped.
                type = new URL(fullUrl).openConnection().getContentType();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (pageUrl != null && type != null && type.contains("application/pdf")) {
                Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                if (pageUrl.contains("http")) {
                    intent.putExtra("pdfUrl", pageUrl);
                } else {
                    String url1;
                    if (config2Bean == null || StringUtils.isEmpty(config2Bean.getConsoleHost())) {
                        url1 = new OkGoApi().PELMELIO_WEB_XJWH_URL + pageUrl;
                    } else {
                        url1 = config2Bean.getConsoleHost() + pageUrl;
                    }
                    intent.putExtra("pdfUrl", url1);
                }
                startActivity(intent);
            } else if (pageUrl != null && !pageUrl.contains(".pdf")) {
                Intent intent1 = new Intent(getActivity(), WebViewActivity2.class);
                intent1.putExtra("taskMainBean", taskMainBean);
                if (pageUrl.contains("http")) {
                    intent1.putExtra("weburl", pageUrl);
                } else {
                    String url1;
                    if (config2Bean == null || StringUtils.isEmpty(config2Bean.getConsoleHost())) {
                        url1 = new OkGoApi().PELMELIO_WEB_XJWH_URL + pageUrl;
                    } else {
                        url1 = config2Bean.getConsoleHost() + pageUrl;
                    }
                    intent1.putExtra("weburl", url1);
                }
                startActivity(intent1);
            }

        }
    }

    /**
     * 将cookie保存到本地webview
     * */
    public void synCookies(Context context, String url, String cookies){ //回调cookie 并设置
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clears earlier session cookies so that a previous token does not remain beside the new
        // one.
        cookieManager.removeSessionCookie();//移除
        String cookie ="pelmelio-session=" + cookies;
        cookieManager.setCookie(url, cookie);
        // The uuid cookie uses the device's Android ID, not the uuid from userBean that
        // getWebCookie sent.
        String session_uuid ="pelmelio-session-uuid=" + DeviceUtils.getAndroidID();
        cookieManager.setCookie(url, session_uuid);
        HttpCookie httpCookie = new HttpCookie(url,"");
        httpCookie.setDomain("0.0.0.0");
        cookieManager.setCookie(url, httpCookie.toString());
        CookieSyncManager.getInstance().sync();
        // Every cookie refresh, including those from a 401 or a load error, rebuilds the URL and
        // reloads the page here.
        initWeb();
    }

    /**
     * Click handling repeats the rules of initBtnStatus for the same state, engineer type and
     * role, then checks input before any request.
     */
    @OnClick({R.id.btnChangeDevice, R.id.btnOk, R.id.btnStop, R.id.btnWithdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChangeDevice://变更设备
                if (taskMainBean.getChangeDevice() == null || taskMainBean.getChangeDevice().size() == 0) {
                    return;
                }
                Bundler bundler = new Bundler();
                bundler.putSerializable("taskMainBean", (Serializable) taskMainBean.getChangeDevice());
                Intent intent = new Intent(getActivity(), ChangeDeviceListActivity.class);
                intent.putExtra("skipType", 1);
                intent.putExtra("list", (Serializable) taskMainBean.getChangeDevice());
                startActivity(intent);
                break;
            case R.id.btnOk://通过
                // The user is reloaded so that the latest signature and token are used by the
                // submit that follows.
                userBean = GreenDaoUtil.getUserBean();
                if (taskMainBean.getState() == 3) {//审核中
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER")) && (!userRole.equals("LEADER") || taskMainBean.getType() == 1)) {//工程师
                        //工程师   验收  提交审核信息
                        if (taskMainBean.getType() == 1 && taskMainBean.getIsEngineerCheck() == 1) {
                            // The dialog's chosen type is passed to the replace-customer screen
                            // with skipType 1, and engineer acceptance continues there.
                            ReplaceCustomerDialog dialog = new ReplaceCustomerDialog(getActivity(), new ReplaceCustomerDialog.SureLister() {
                                @Override
                                public void onClick(int type) {
                                    Intent intent = new Intent(getActivity(), XjWhReplaceCustomerActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("skipType", 1);//工程师
                                    intent.putExtra("bean", taskMainBean);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            MToastUtils.Short(getActivity(), "暂无权限");
                        }

                    } else {//主管,工程师不能审核
                        // Passing a review needs a non-empty opinion and a rating above zero.
                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入审核意见");
                            return;
                        }
                        float score = rb_stars.getRating();
                        if (score == 0) {
                            MToastUtils.Short(getActivity(), "必须进行评分");
                            return;
                        }

                        //审核通过
                        if (taskMainBean.getType() == 0) {//点检
                            new MsgDialog2(getActivity(), "任务状态将流转至已完成,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    state = 9;
                                    putTaskCheck(6);
                                }
                            });
                        } else if (taskMainBean.getType() == 1) {//维修
                            new MsgDialog2(getActivity(), "任务状态将流转至待验收,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    state = 6;
                                    putTaskCheck(6);

                                }
                            });
                        }
                    }
                } else if (taskMainBean.getState() == 5) {//重新提交
                    // Only a non-customer engineer type can resubmit, which sends target state 3
                    // through putTaskData.
                    if (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {//工程师
                        state = 3;
                        putTaskData();
                    }
                } else if (taskMainBean.getState() == 6) {//待验收

                    // Customer acceptance: after the opinion check and confirmation, the
                    // satisfaction popup sends the final pass.
                    if (!StringUtils.isEmpty(taskMainBean.getProjectEngineerType()) && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {//验收

                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入验收意见");
                            return;
                        }
                        if(taskMainBean.getState() == 6){//验收通过
                            new MsgDialog2(getActivity(), "任务状态将流转至已完成,,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    popup.showPopupWindow();
                                }
                            });
                        }

                    } else if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {//工程师验收
                        //工程师不能审核   主管、站长可以审核、工程师验收维修
                        if (taskMainBean.getType() == 1 && taskMainBean.getIsEngineerCheck() == 1) {
                            ReplaceCustomerDialog dialog = new ReplaceCustomerDialog(getActivity(), new ReplaceCustomerDialog.SureLister() {
                                @Override
                                public void onClick(int type) {
                                    Intent intent = new Intent(getActivity(), XjWhReplaceCustomerActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("skipType", 1);//工程师
                                    intent.putExtra("bean", taskMainBean);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            MToastUtils.Short(getActivity(), "暂无权限");
                        }
                    } else {//主管、站长审核
                        // Managers and tasks with no engineer type choose a replace-customer mode
                        // without skipType.
                        ReplaceCustomerDialog dialog = new ReplaceCustomerDialog(getActivity(), new ReplaceCustomerDialog.SureLister() {
                            @Override
                            public void onClick(int type) {
                                Intent intent = new Intent(getActivity(), XjWhReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("bean", taskMainBean);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (taskMainBean.getState() == 8) {//验收
                    //主管审核、工程师审核
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {//工程师不能审核
                        if (taskMainBean.getProjectEngineerType() != null && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {//验收

                            if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                                MToastUtils.Short(getActivity(), "请输入验收意见");
                                return;
                            }
                            new MsgDialog2(getActivity(), "任务将流转至已完成,将使用您模板签名,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    popup.showPopupWindow();
                                }
                            });

                        }
                    } else {//主管审核
                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入审核意见");
                            return;
                        }
                        float score = rb_stars.getRating();
                        if (score == 0) {
                            MToastUtils.Short(getActivity(), "必须进行评分");
                            return;
                        }

                        //审核通过
                        state = 6;
                        putTaskCheck(6);
                    }
                }
                break;
            // Reject paths: a reviewer in state 3 and a manager in state 8 send code 5, and the
            // customer in state 6 sends code 8. Each one requires an opinion.
            case R.id.btnStop://不通过
                if (taskMainBean.getState() == 3) {//审核中
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER")) && (StringUtils.isEmpty(userRole) || !userRole.equals("LEADER") || taskMainBean.getType() == 1)) {//工程师
                        //工程师不能审核
                        MToastUtils.Short(getActivity(), "暂无权限");
                    } else {//主管、站长
                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入审核意见");
                            return;
                        }
                        state = 5;
                        putTaskCheck(5);

                    }
                } else if (taskMainBean.getState() == 6) {//待验收
                    // A null engineer type falls to the customer branch here, so it may reject
                    // acceptance as well.
                    if (taskMainBean.getProjectEngineerType() != null && !taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {//工程师
                        //工程师无权限
                        MToastUtils.Short(getActivity(), "暂无权限");
                    } else {//客户不满意
                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入验收意见");
                            return;
                        }
                        state = 8;
                        putTaskCheck(8);
                    }
                } else if (taskMainBean.getState() == 8) {//审核
                    //主管审核、工程师审核
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {//工程师不能审核
                    } else {//主管审核
                        if (StringUtils.isEmpty(etSuggest.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入审核意见");
                            return;
                        }

                        state = 5;
                        putTaskCheck(5);

                    }
                }
                break;
            // In state 3 any non-customer withdraws with code 1. In state 6 a manager or a task
            // with no engineer type revokes acceptance with code 11 and records target state 3.
            case R.id.btnWithdraw://撤回
                if (taskMainBean.getState() == 3) {//审核中    撤回
                    if (taskMainBean.getProjectEngineerType() != null && taskMainBean.getProjectEngineerType().equals("CUSTOMER")) {//客户

                    } else {
                        state = 1;//撤回
                        putTaskCheck(1);//撤回
                    }
                } else if (taskMainBean.getState() == 6) {//待验收    撤回
                    if (taskMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {//工程师
                        //工程师无撤回权限
                    } else {
                        //撤回(客户主管验收)
                        state = 3;
                        putTaskCheck(11);//撤销客户主管验收
                    }
                }
                break;
        }
    }


    /**
     * Takes the result of request code 1 with result code 2 and shows the returned signature
     * bytes. An empty or missing array shows a failure toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(), "签名失败");
            } else {
                ivSignature.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
            }
        }
    }

    /**
     * Builds the report URL and sets up the WebView. With a console host the query carries the
     * version code, model, Android ID and OS version; otherwise it carries the version name, OS
     * version and the user's token.
     */
    private void initWeb() {
        if(config2Bean!=null&&!StringUtils.isEmpty(config2Bean.getConsoleHost())){
            weburl = config2Bean.getConsoleHost() + "/#/mobile/task/" + taskMainBean.getId() + "/report?platform=0&appPackage=com.pelmelio.ops&appVersion=" + AppUtils.getAppVersionCode() +
                    "&deviceModel=" + DeviceUtils.getModel() + "&deviceUuid=" + DeviceUtils.getAndroidID() +
                    "&osVersion=" + DeviceUtils.getSDKVersionName();
        }else {
            weburl = new OkGoApi().PELMELIO_WEB_XJWH_URL + "/#/mobile/task/" + taskMainBean.getId() + "/report?platform=0&appVersion="
                    + AppUtils.getAppVersionName() + "&osVersion=" + DeviceUtils.getSDKVersionName() + "&Authorization=" + userBean.getToken();
        }

        WebSettings settings = webview_.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true); //可以使用缓存
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);

        webview_.setWebChromeClient(new WebChromeClient());
        webview_.setWebViewClient(new WebViewClient());
        webview_.loadUrl(weburl);
        // The name "android" is the one the page uses to call SendParams and SendPageUrl.
        webview_.addJavascriptInterface(new JS(), "android");
        webview_.setWebViewClient(new WebViewClient() {
            // 跳转相关回调
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops all link navigation inside this WebView. The page opens
                // other content through SendPageUrl instead.
                return true; //拦截跳转，不在WebView内加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The dialog is touched only while the host activity is still alive, because
                    // the callback can arrive after the user has left.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        LoadUtil.dismissQMUITIpDialog();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (llOtherAll != null) {
                    // The native controls below the page are shown once the page has finished
                    // loading.
                    llOtherAll.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LoadUtil.showQMUITIpDialog(getActivity());
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame failure leads to one cookie refresh. The refresh goes through
                // showWebCookieContent and synCookies and ends in a reload. Sub-resource errors
                // are ignored.
                if (request.isForMainFrame() && !cookieRetried) {
                    cookieRetried = true;
                    getWebCookie();
                }
            }
        });
    }


}
