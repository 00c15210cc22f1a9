/*
 * Shows one work order in two tabs, details and circulation record, once the presenter has loaded
 * it. initData reads the stored user and asks for a signature upload if that user has none. It
 * then takes the order id from the intent extra "id" and requests the order with the user's token.
 * showOrderContent receives the result, and setMyView builds the toolbar buttons and the pager
 * from it. Other classes talk to this screen through static handlers: handler_ here closes it on
 * FINISH_, the cancel button posts FLASH_ to CtnDetail2Fragment, and onDestroy posts FLASH_ to
 * WorkOrderFragment and FaultInquiryActivity.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerCtnDetailActityComponent;
import com.pelmelio.ops.di.module.CtnDetailActityModule;
import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.CtnDetailActivityPresenter;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkOrderFragment;
import com.pelmelio.ops.mvp.ui.fragment.order.CtnDetail2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.work.CirculationFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.UmengShareUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CtnDetailActivity extends BaseActivity<CtnDetailActivityPresenter> implements CtnDetailActityContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_quxiao)
    LinearLayout llQuxiao;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Null when no user is stored locally, and then no order request is made.
     */
    private UserBean userBean;
    /**
     * Zero when the intent carries no "id" extra; the request is still sent with zero.
     */
    private long orderId;
    /**
     * Null until showOrderContent receives a non-null order; the share click reads it.
     */
    private WorkOrderMainBean orderMainBean;
    /**
     * Static so other classes can post to this screen without a reference to it; each initData
     * replaces it with a handler bound to the newest instance.
     */
    public static Handler handler_ = null;
    /**
     * Message codes for handler_; its callback acts only on FINISH_.
     */
    public static final int FLASH_ = 0x1;
    public static final int FINISH_ = 0x2;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which getOrderData uses to request the order.
        DaggerCtnDetailActityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .ctnDetailActityModule(new CtnDetailActityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ctn_detail; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        userBean = GreenDaoUtil.getUserBean();
        // StringUtils.isEmpty is true for null as well as for an empty string, so a missing
        // signature also brings up the prompt. The dialog's action opens SignatureActivity with
        // type 1, and loading the order goes on either way.
        if (userBean!=null&& StringUtils.isEmpty(userBean.getSignature())) {
            new MsgDialog2(getActivity(), "请上传签名", false,()->{
                Intent intent=new Intent(getActivity(),SignatureActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            });
        }
        orderId = getIntent().getLongExtra("id", 0);
        getOrderData();

        // Handler(Callback) binds to the calling thread's looper, here the main thread. Returning
        // false passes the message on to Handler.handleMessage, which does nothing by default, so
        // codes other than FINISH_ have no effect.
        handler_ = new Handler((msg) -> {
            switch (msg.what) {
                case FINISH_: {
                    finish();
                    break;
                }
            }
            return false;
        });
    }

    private void getOrderData() {
        // Without a stored user no request is sent, showOrderContent never runs and the pager
        // stays without an adapter.
        if (userBean != null) {
            mPresenter.getOrder(userBean.getToken(), orderId);
        }
    }

    @Override
    public void showOrderContent(WorkOrderMainBean bean) {
        // A null result is ignored, leaving any earlier order and views as they were.
        if (bean != null) {
            orderMainBean = bean;
            setMyView();
        }
    }

    @Override
    public void showEnginner(List<EngineerBean> bean) {

    }

    /**
     * Runs for every non-null order received and builds a new adapter each time; orderMainBean
     * must be set first.
     */
    private void setMyView() {
        // Cancel shows for states 0, 1, 2 and 5, so state 5 shows it and state 6 hides it.
        if (orderMainBean.getState() == 0 || orderMainBean.getState() == 1 || orderMainBean.getState() == 2 || orderMainBean.getState() == 5) {
            llQuxiao.setVisibility(View.VISIBLE);
        } else {
            llQuxiao.setVisibility(View.GONE);
        }
        //是否显示分享
        if (!StringUtils.isEmpty(orderMainBean.getDownloadUrl())) {
            if (orderMainBean.getState() == 6 || orderMainBean.getState() == 9) {
                llShare.setVisibility(View.VISIBLE);
            } else {
                llShare.setVisibility(View.GONE);
            }
        } else {
            llShare.setVisibility(View.GONE);
        }

        // Both tabs get this same bundle, whose "bean" entry carries the whole order as a
        // Serializable.
        Bundler bundler1 = new Bundler();
        bundler1.putSerializable("bean", orderMainBean);
        Bundler bundler2 = new Bundler();
        bundler2.putSerializable("orderId", orderMainBean.getId());
        int state = orderMainBean.getState();
        if (orderMainBean.getState() == 0) {
            state = 1;
        }
        bundler2.putSerializable("orderState", state);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(CtnDetailActivity.this)
                .add("详情",CtnDetail2Fragment.class,bundler1.get())
                .add("流转记录", CirculationFragment.class,bundler1.get()).create());

        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(adapter);
        // SmartTabLayout builds its tabs from the pager's adapter, so the adapter must be set
        // before this call.
        stTab.setViewPager(vpPager);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @OnClick({R.id.ll_left_back,R.id.ll_quxiao, R.id.ll_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
               finish();
               break;
            case R.id.ll_quxiao:
                // The cancel work is left to CtnDetail2Fragment: this posts FLASH_ to its static
                // handler and does nothing if that fragment has not set one.
                if (CtnDetail2Fragment.handler_ != null) {
                    CtnDetail2Fragment.handler_.obtainMessage(CtnDetail2Fragment.FLASH_).sendToTarget();
                }
                break;
            case R.id.ll_share:
                // The share text is the fault cause, or a fallback text when that is empty. With
                // no download URL, a toast says there is nothing to share instead.
                if (!StringUtils.isEmpty(orderMainBean.getDownloadUrl())) {
                    String donwUrl = orderMainBean.getDownloadUrl();
                    String tittle = "电科数字";
                    String content = "";
                    if (!StringUtils.isEmpty(orderMainBean.getFaultCause())) {
                        content = orderMainBean.getFaultCause();
                    } else {
                        content = "服务详情";
                    }
                    new UmengShareUtil(this.getActivity(), 1, donwUrl, tittle, content, "", R.drawable.ic_launcher).share();
                }else{
                    MToastUtils.Short(this,"暂无分享内容");
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs however the screen closes, whether by back, by FINISH_ or by the system, and posts
        // FLASH_ only to the handlers that are set.
        if (WorkOrderFragment.handler_!=null){
            Message msg = WorkOrderFragment.handler_.obtainMessage(WorkOrderFragment.FLASH_);
            msg.sendToTarget();
        }

        if (FaultInquiryActivity.handler_!=null){
            Message msg = FaultInquiryActivity.handler_.obtainMessage(FaultInquiryActivity.FLASH_);
            msg.sendToTarget();
        }

    }

}
