/*
 * Shows a screen whose toolbar title comes from the launching intent and whose body is a single
 * ChangerOrderUpcomingFragment placed in the fl_order_main container. initView supplies the
 * layout, and initData sets up the toolbar through initMyView before swapping in the fragment.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.changeorder.ChangerOrderUpcomingFragment;

/**
 * 我的变更单
 */
public class MyChangeOrderActivity extends BaseActivity {
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    private String title;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_present;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initMyView();

        // replace clears whatever already sits in fl_order_main, so repeated calls do not stack
        // fragments. commitAllowingStateLoss lets the commit go through after state has been
        // saved, though such a commit can be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_main, new ChangerOrderUpcomingFragment()).commitAllowingStateLoss();
    }

    private void initMyView() {
        title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the fixed label.
        tvTitle.setText(StringUtils.isEmpty(title) ? "详情" : title);
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }
}
