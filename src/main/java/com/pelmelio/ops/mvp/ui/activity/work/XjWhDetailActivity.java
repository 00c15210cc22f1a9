/*
 * Shows the detail of one inspection or maintenance task, fetched by the id passed in the
 * launching intent. initData loads the stored user and prompts for a signature when that user has
 * none. It then asks the presenter for the task when a user is stored, and installs a static
 * handler that other screens can use to close this one. When the task arrives through
 * showTaskContent, setMyView sets the title, the share button and a two-page tab view whose
 * fragments both receive the task. On destroy the activity posts a message to the
 * MaintainInquiryActivity handler.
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
import com.pelmelio.ops.di.component.DaggerXjWhDetailActityComponent;
import com.pelmelio.ops.di.module.XjWhDetailActityModule;
import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.XjWhDetailActivityPresenter;
import com.pelmelio.ops.mvp.ui.fragment.work.CirculationFragment;
import com.pelmelio.ops.mvp.ui.fragment.work.XjWhDetail2Fragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.ReportDialog;
import com.pelmelio.ops.mvp.ui.utils.UmengShareUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description: 巡检维护详情
 */
public class XjWhDetailActivity extends BaseActivity<XjWhDetailActivityPresenter> implements XjWhDetailActityContract.View {
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Stored login user, read once in initData; when it is null no request is made and the
     * signature prompt is skipped.
     */
    private UserBean userBean;
    /**
     * Message code the handler treats as a request to finish this activity; any other code is
     * ignored.
     */
    public static final int FINISH_ = 1;
    /**
     * Task id from the intent extra "id", 0 when the extra is absent; it is used to build the
     * request URL.
     */
    private long taskId;
    /**
     * Static so other classes can post FINISH_ without holding this activity; initData replaces it
     * on each creation, so it points at the most recently initialised instance.
     */
    public static Handler handler_ = null;
    /**
     * Set only by showTaskContent, and only with a non-null value; setMyView and the share click
     * both read it.
     */
    private TaskMainBean taskMainBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, then injects the
        // presenter into mPresenter.
        DaggerXjWhDetailActityComponent
                .builder()
                .appComponent(appComponent)
                .xjWhDetailActityModule(new XjWhDetailActityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_xj_wh_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        taskId = getIntent().getLongExtra("id", 0);
        // The prompt appears only for a stored user whose signature is empty, and confirming it
        // opens SignatureActivity with type 1; the task is requested whether or not the prompt
        // appears.
        if (userBean != null && StringUtils.isEmpty(userBean.getSignature())) {
            new MsgDialog2(getActivity(), "请上传签名", false, () -> {
                Intent intent = new Intent(getActivity(), SignatureActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            });
        }
        getTaskData();
        // Returning false lets the Handler's own handleMessage run after this callback; finishing,
        // on FINISH_, is the only action taken.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FINISH_:
                    finish();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void getTaskData() {
        // Without a stored user there is no token, so no request is sent and the tabs are never
        // built.
        if (userBean != null) {
            // Passes the view, the user's token and the URL that OkGoApi builds from taskId.
            mPresenter.getTaskDetail(this, userBean.getToken(), new OkGoApi(taskId).getTaskUrl());
        }
    }

    @Override
    public void showTaskContent(TaskMainBean taskMainBean) {
        // A null task is ignored, leaving the toolbar and pager as they were.
        if (taskMainBean != null) {
            this.taskMainBean = taskMainBean;
            setMyView();
        }
    }

    private void setMyView() {
        // Type 1 selects the maintenance title; every other type value gets the inspection title.
        if (taskMainBean.getType() == 1) {
            tvTitle.setText("维护详情");
        } else {
            tvTitle.setText("巡检详情");
        }
        // The share button shows only when there is at least one report and the state is 6 or 9;
        // an empty or null report list hides it whatever the state.
        if (taskMainBean.getTaskReports() != null && taskMainBean.getTaskReports().size() > 0) {
            if (taskMainBean.getState() == 6 || taskMainBean.getState() == 9) {
                tvRightOne.setText("分享");
                rlRightOne.setVisibility(View.VISIBLE);
            } else {
                rlRightOne.setVisibility(View.GONE);
            }
        } else {
            rlRightOne.setVisibility(View.GONE);
        }

        tbToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // Both pages are built from this same Bundler, so each fragment receives the task under
        // "taskMainBean" together with type 1.
        Bundler bundler1 = new Bundler();
        bundler1.putSerializable("taskMainBean", taskMainBean);
        bundler1.putInt("type",1);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("详情", XjWhDetail2Fragment.class, bundler1.get())
                .add("流转记录", CirculationFragment.class, bundler1.get())
                .create());
        vpPager.setAdapter(adapter);
        // The tab strip is bound after the adapter is set, so it can read the page titles from
        // that adapter.
        stTab.setViewPager(vpPager);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * 返回一个用于显示 {@code View} 的 {@code Activity}, 某些需要 {@code Activity} 的地方会用到
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Closes the loading dialog held by LoadUtil; showLoading in this class does nothing.
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick(R.id.rl_right_one)
    public void onClick() {
        // Lists the task reports in a dialog; for the chosen report, a non-empty URL is shared
        // with the plan name as title, the report name as text, an empty image string and the
        // launcher icon, and an empty URL only shows a short toast.
        new ReportDialog(this, taskMainBean.getTaskReports ( ), reports -> {
            if (!StringUtils.isEmpty(reports.getUrl())) {
                String donwUrl = reports.getUrl();
                String tittle = taskMainBean.getTaskPlanName ( );
                String content = reports.getName ( );
                String img = "";
                new UmengShareUtil(getActivity(), 1, donwUrl, tittle, content, img, R.drawable.ic_launcher).share();
            } else {
                MToastUtils.Short(this, "暂无分享内容");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, posts MaintainInquiryActivity's FLASH_ message when its static
        // handler exists; nothing is sent otherwise.
        if (MaintainInquiryActivity.handler_ != null) {
            Message msg1 = MaintainInquiryActivity.handler_.obtainMessage(MaintainInquiryActivity.FLASH_);
            msg1.sendToTarget();
        }
    }
}
