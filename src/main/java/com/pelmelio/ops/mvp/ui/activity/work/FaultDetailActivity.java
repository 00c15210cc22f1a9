/*
 * Shows one work order. On start it reads the cached config and user, takes the order id from the
 * intent and asks the presenter to load the order. When the presenter calls showOrderContent, the
 * screen builds two tabs, detail and circulation record, over a ViewPager and decides whether the
 * share button appears. A static handler lets other screens close this activity or reveal the
 * cancel button. Toolbar taps open a problem-library web page, forward a cancel to the detail
 * fragment's handler, or share the order's download link. onDestroy posts refresh messages to
 * three other screens.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFaultDetailActityComponent;
import com.pelmelio.ops.di.module.FaultDetailActityModule;
import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.FaultDetailActivityPresenter;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkOrderFragment;
import com.pelmelio.ops.mvp.ui.fragment.order.FaultDetail2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.work.CirculationFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.UmengShareUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

/**
 * 故障详情（单个工单主界面）
 */
public class FaultDetailActivity extends BaseActivity<FaultDetailActivityPresenter> implements FaultDetailActityContract.View {

    /**
     * Made visible when handler_ receives SHOWQX_; a tap forwards FLASH_ to the detail fragment's
     * handler.
     */
    @BindView(R.id.ll_quxiao)
    LinearLayout llQuxiao;  //取消工单
    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.stTab)
    SmartTabLayout stTab;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_problem)
    LinearLayout llProblem; //问题库
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack; //返回

    FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(this);
    private UserBean userBean;
    /**
     * Null until showOrderContent receives a non-null order, so handlers that read it must wait
     * for the load.
     */
    private WorkOrderMainBean faultBean;
    /**
     * Taken from the "id" extra, or 0 when the intent carries none.
     */
    private long orderId; // 工单ID
    private Config2Bean config2Bean;    //配置类
    private ApplyMaterialBean materialBean;

    /**
     * handler_ acts on FINISH_ and SHOWQX_; any other code falls through its switch without
     * effect.
     */
    public static final int FLASH_ = 1, FINISH_ = 2;
    public static final int SHOWQX_ = 3;
    /**
     * Static and reassigned by each instance's initData, so senders reach whichever instance ran
     * initData last; null before the first run.
     */
    public static Handler handler_ = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter before initData, which uses it through getOrderData.
        DaggerFaultDetailActityComponent
                .builder()
                .appComponent(appComponent)
                .faultDetailActityModule(new FaultDetailActityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout id, and views are bound after that.
        return R.layout.activity_fault_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);

        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();
        // Long.valueOf(0) is unboxed to the primitive default 0L.
        orderId = getIntent().getLongExtra("id", Long.valueOf(0));
        // With a logged-in user who has no signature, a dialog asks for one, and its action opens
        // SignatureActivity with type 1; the order is still requested either way.
        if (userBean != null) {
            if (StringUtils.isEmpty(userBean.getSignature())) {
                new MsgDialog2(getActivity(), "请上传签名", false, () -> {
                    Intent intent = new Intent(getActivity(), SignatureActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                });
            }
        }

        // The result comes back through showOrderContent, which builds the tabs.
        getOrderData();

        // Returning false lets the Handler's own handleMessage run too, and it does nothing here.
        // The SHOWQX_ branch checks llQuxiao for null in case the message arrives after the views
        // are released.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FINISH_:
                    finish();
                    break;
                case SHOWQX_:
                    if (llQuxiao != null)
                        llQuxiao.setVisibility(View.VISIBLE);
                    break;
            }
            return false;
        });

        //问题库操作事件
        if (config2Bean != null)
            if (config2Bean.getProblemAddShow())
                llProblem.setVisibility(View.VISIBLE);

    }

    private void getOrderData() {
        /** 获取工单信息**/
        if (userBean != null) {
            mPresenter.getOrder(userBean.getToken(), orderId);
        }
    }

    @Override
    public void showOrderContent(WorkOrderMainBean faultBean2) {
        // A null result is ignored, so an already shown order stays in place.
        if (faultBean2 != null) {
            faultBean = faultBean2;
            setMyView();
        }
    }

    private void setMyView() {

        // Share shows only for an order with a download URL and state 6 or 9; for example, state 6
        // with an empty URL leaves it GONE.
        if (!StringUtils.isEmpty(faultBean.getDownloadUrl())) {

            if (faultBean.getState() == 6 || faultBean.getState() == 9) {
                llShare.setVisibility(View.VISIBLE);
            } else {
                llShare.setVisibility(View.GONE);
            }

        } else {
            llShare.setVisibility(View.GONE);
        }

        // The whole order travels to both tabs under the key "bean".
        Bundler data = new Bundler();
        data.putSerializable("bean", faultBean);

        Bundler data2 = new Bundler();
        data2.putSerializable("orderId", faultBean.getId());
        data2.putSerializable("orderState", faultBean.getState());


        FragmentPagerItems pages = new FragmentPagerItems(this);

        // Both pages receive the same bundle built from data.
        pages.add(FragmentPagerItem.of("详情", FaultDetail2Fragment.class, data.get()));
        pages.add(FragmentPagerItem.of("流转记录", CirculationFragment.class, data.get()));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // With two pages, a limit of 3 keeps both fragments alive while switching tabs.
        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(adapter);
        // The tab strip is attached after the adapter, so it reads the two titles from it.
        stTab.setViewPager(vpPager);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the app-wide loading dialog; showLoading does nothing here, so the dialog is
        // shown elsewhere.
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return FaultDetailActivity.this;
    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.ll_left_back, R.id.ll_problem, R.id.ll_share, R.id.ll_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_problem:
                // Depends on faultBean, config2Bean and the cached project; tapping before the
                // order loads, or without a cached project, does nothing.
                if (faultBean == null) break;
                // The project is read from the local cache by the order's project id to supply its
                // name for the URL.
                ProjectBean projectBean = GreenDaoUtil.getProjectBean(faultBean.getProjectId());
                if (projectBean == null) break;
                String url = "";
                // The console host is used when configured; otherwise the base comes from
                // OkGoApi.getUrl3(). Either way problemAddUrl is appended.
                if (config2Bean.getConsoleHost() != null) {
                    url = config2Bean.getConsoleHost() + config2Bean.getProblemAddUrl();
                } else {
                    url = new OkGoApi().getUrl3() + config2Bean.getProblemAddUrl();
                }
                // For example, a base "H/add", order 42 and project P give
                // "H/add?orderId=42&projectName=P".
                url = url + "?orderId=" + faultBean.getId() + "&projectName=" + projectBean.getName();
                Intent intent = new Intent(getActivity(), WebView3Activity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);

                break;

            case R.id.ll_quxiao:

                // Nothing happens if the detail fragment has not set its handler.
                if (FaultDetail2Fragment.handler_ != null) {
                    Message msg = FaultDetail2Fragment.handler_.obtainMessage(FaultDetail2Fragment.FLASH_);
                    msg.sendToTarget();
                }
                break;

            case R.id.ll_share:

                // Shares only when the order has a download URL; the text falls back to a fixed
                // phrase when the description is empty, and no image URL is sent.
                if(!StringUtils.isEmpty(faultBean.getDownloadUrl())) {

                    final String donwUrl = faultBean.getDownloadUrl();
                    final String tittle = "电科数字";
                    final String content;
                    if (!StringUtils.isEmpty(faultBean.getDescribe())) {
                        content = faultBean.getDescribe();
                    } else {
                        content = "故障详情";
                    }
                    final String img = "";

                    UmengShareUtil umengShareUtil = new UmengShareUtil(getActivity(), 1, donwUrl, tittle, content, img, R.drawable.ic_launcher);
                    umengShareUtil.share();
                }
                else{

                    MToastUtils.Short(this,"暂无分享内容");
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // After closing, other screens are asked to refresh; each handler is checked because it is
        // null when that screen has not set it.
        super.onDestroy();
        if (WorkOrderFragment.handler_ != null) {
            Message msg1 = WorkOrderFragment.handler_.obtainMessage(WorkOrderFragment.FLASH_);
            msg1.sendToTarget();
        }

        if (Home2Fragment.handler_ != null) { //刷新home_fragment
            Message msg1 = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_ODER_);
            msg1.sendToTarget();
        }
        if (FaultInquiryActivity.handler_ != null) {
            Message msg1 = FaultInquiryActivity.handler_.obtainMessage(FaultInquiryActivity.FLASH_);
            msg1.sendToTarget();
        }
    }
}
