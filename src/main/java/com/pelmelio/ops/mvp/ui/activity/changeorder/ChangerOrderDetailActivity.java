/*
 * Shows one change order in a tabbed pager and lets the user withdraw it. initData reads the
 * signed-in user and the order id, sets up the toolbar, gives the same id bundle to all three tab
 * fragments and publishes the static handler. The toolbar button leads to cancelOrder, which sends
 * the reason through ChangeOrderDetailPresenter.putCancle. The presenter then answers through
 * showContent and hideLoading. handler_ holds a value only between initData and onDestroy; outside
 * that window it is null.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeOrderDetailComponent;
import com.pelmelio.ops.di.module.ChangeOrderDetailModule;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ChangeOrderDetailPresenter;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderCirculationFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderDetailFragment;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderProcessFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import butterknife.BindView;

/**
 * One change order (extras "id", "title") in three tabs: detail and its workflow actions, the
 * trail, and the flow chart. The toolbar action withdraws the order with a reason. Message 1 on
 * handler_ (an action in the detail tab went through) closes the screen, so the list reloads.
 */
public class ChangerOrderDetailActivity extends BaseActivity<ChangeOrderDetailPresenter> implements ChangeOrderDetailContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * The message.what value that handler_ treats as a request to close this screen; any other
     * value is ignored.
     */
    public static final int FINISH_ = 1;
    /**
     * Static and shared by every instance: each initData replaces it with a new Handler, and each
     * onDestroy sets it back to null.
     */
    public static Handler handler_ = null;

    /**
     * Order id from the "id" extra, 0 when the extra is missing; it feeds the fragments' arguments
     * and the withdraw URL.
     */
    private int id;
    /**
     * Signed-in user read from the local store; while it is null the withdraw button does nothing.
     */
    private UserBean userBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .changeOrderDetailModule(new ChangeOrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_changer_order_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        id = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the fixed default heading.
        tvTitle.setText(StringUtils.isEmpty(title) ? "变更单详情" : title);
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        rlRightOne.setVisibility(View.VISIBLE);
        tvRightOne.setText("撤销");
        rlRightOne.setOnClickListener(v -> cancelOrder());

        // A single bundle holding only "id" is shared by all three fragments.
        Bundle args = new Bundler().putInt("id", id).get();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("详情", ChangerOrderDetailFragment.class, args)
                        .add("流转记录", ChangerOrderCirculationFragment.class, args)
                        .add("流程图", ChangerOrderProcessFragment.class, args)
                        .create());
        // With three pages, a limit of 3 keeps every fragment created and alive at once, so
        // switching tabs does not tear one down.
        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter is set first.
        stTab.setViewPager(vpPager);

        // Returning false lets the Handler's own handleMessage run as well; it does nothing here.
        handler_ = new Handler(msg -> {
            if (msg.what == FINISH_) {
                finish();
            }
            return false;
        });
    }

    /**
     * Asks for a reason in a text dialog. An empty reason shows a toast and leaves the dialog
     * open. Otherwise the dialog closes, the loading overlay appears and the cancel request goes
     * out with the user's token and a URL built from the id and the reason. hideLoading later
     * closes the overlay.
     */
    private void cancelOrder() {
        // Without a stored user there is no token to send, so the tap is ignored silently.
        if (userBean == null) {
            return;
        }
        QMUIDialogUtil.getInstance().showCommentEditTextDialog(this, "请输入撤销理由", (dialog, content) -> {
            if (StringUtils.isEmpty(content)) {
                MToastUtils.Short(this, "请输入撤销理由");
                return;
            }
            dialog.dismiss();
            LoadUtil.showLoading(this);
            mPresenter.putCancle(this, userBean.getToken(), new OkGoApi(id, content).getChangeOrderCancleUrl());
        });
    }

    /**
     * 1: the order was withdrawn.
     */
    @Override
    public void showContent(int status) {
        // Any other status leaves the screen open and shows nothing.
        if (status == 1) {
            MToastUtils.Short(this, "撤销成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Reset before the screen goes, so the static field no longer points at a handler that
        // would finish a destroyed screen.
        handler_ = null;
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Left empty because cancelOrder shows the overlay itself before calling the presenter.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the overlay that cancelOrder opened, whether the request succeeded or not.
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
