/*
 * Screen for one overtime application whose id arrives in the overtimeId extra; two tabs, a detail
 * fragment and a log fragment, each receive that id in their arguments. The toolbar's right button
 * asks for a cancel reason in a dialog and sends it to the presenter, which answers through
 * showCancel to close the screen. The static handler_ lets other code close the screen or hide and
 * show the cancel button by message code. onDestroy posts FLASH_ to OvertimeListActivity.handler_
 * when it exists.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOvertimeDetailComponent;
import com.pelmelio.ops.di.module.OvertimeDetailModule;
import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailPresenter;
import com.pelmelio.ops.mvp.ui.fragment.overtime.OvertimeDetailFragment;
import com.pelmelio.ops.mvp.ui.fragment.overtime.OvertimeDetailLogFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class OvertimeDetailActivity extends BaseActivity<OvertimeDetailPresenter> implements OvertimeDetailContract.View {

    /**
     * Message codes read by handler_: finish, hide the cancel button and show it; any other code
     * is ignored.
     */
    public static final int FINISH_ = 1;
    public static final int HIDE_CANCEL_ = 2;
    public static final int SHOW_CANCEL_ = 3;

    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    private long overtimeId;

    private UserBean userBean;

    /**
     * Static so other classes can reach the current screen; it is null until initData runs and
     * each new screen replaces it, so senders must check for null.
     */
    public static Handler handler_ = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOvertimeDetailComponent
                .builder()
                .appComponent(appComponent)
                .overtimeDetailModule(new OvertimeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_overtime_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.userBean = GreenDaoUtil.getUserBean();
        // Defaults to 0 when the extra is absent, and that 0 is then passed to both tabs and to
        // the cancel request.
        this.overtimeId = getIntent().getLongExtra("overtimeId", 0);

        initMyPage();

        initMyView();

        // The handler is built with the calling thread's looper, so messages run on the thread
        // that ran initData. Returning false lets Handler fall through to its own handleMessage,
        // which does nothing for a plain Handler.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FINISH_://finish
                    killMyself();
                    break;
                case HIDE_CANCEL_://hide
                    rlRightOne.setVisibility(View.GONE);
                    break;
                case SHOW_CANCEL_://show
                    rlRightOne.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        });

    }

    private void initMyPage() {

        // Both tabs receive their arguments from this single bundler, so they show the same
        // overtimeId.
        Bundler bundler = new Bundler();
        bundler.putLong("overtimeId", overtimeId);

        // Tab order follows the add calls, detail fragment first and log fragment second; the
        // strings are the tab titles.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("详情", OvertimeDetailFragment.class, bundler.get())
                .add("流转记录", OvertimeDetailLogFragment.class, bundler.get())
                .create());

        vpPager.setAdapter(adapter);
        // The adapter must be set before the tab strip is attached, since SmartTabLayout builds
        // its tabs from the pager's adapter.
        stTab.setViewPager(vpPager);

    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> killMyself());

        tvTitle.setText("加班申请详情");
        tvRightOne.setText("取消");
        rlRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog limits the reason to the CommonEnum.SizeCode500 length. An empty
                // reason shows a toast and keeps the dialog open for another try; otherwise the
                // dialog closes before the request starts.
                QMUIDialogUtil.getInstance().showCommentEditText2Dialog(OvertimeDetailActivity.this, "请输入取消理由", CommonEnum.SizeCode500.getCode(),
                        new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, String comment) {
                                if (StringUtils.isEmpty(comment)) {
                                    MToastUtils.Short(getActivity(), "请输入取消原因");
                                    return;
                                }
                                qmuiDialog.dismiss();
                                delOvertimeCancel(comment);
                            }
                        });
            }
        });

    }

    private void delOvertimeCancel(String comment) {
        // Without a user or presenter the cancel is dropped with no message; the reason goes under
        // the cancelOpinion key and the id travels as its own argument.
        if (this.userBean == null || mPresenter == null)
            return;

        Map<String, Object> options = new HashMap<>();
        options.put("cancelOpinion", comment);

        mPresenter.delOvertimeCancel(userBean.getToken(), overtimeId, options);
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showCancel() {
        // finish only marks the activity for closing, so the toast after it still runs, using this
        // activity as context.
        killMyself();
        MToastUtils.Short(OvertimeDetailActivity.this, "已取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As on the create screen, each exit posts FLASH_ to the list's static handler if one is
        // set.
        if (OvertimeListActivity.handler_ != null) {
            Message msg = OvertimeListActivity.handler_.obtainMessage(OvertimeListActivity.FLASH_);
            msg.sendToTarget();
        }
    }
}
