/*
 * Hosts the scrap-record screen by reusing another screen's layout, setting the toolbar title and
 * back navigation, and placing a DeviceScrapLogFragment in the frame container. The fragment does
 * the listing, so the activity has no presenter of its own.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceScrapLogFragment;

import butterknife.BindView;

/**
 * 设备报废记录
 */
public class DeviceScrapLogActivity extends BaseActivity {

    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.fl_order_main)
    FrameLayout flOrderMain;


    /**
     * Left empty because this screen has no presenter or component to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_present;//复用
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The toolbar is set up before the fragment is added.
        initMyView();

        // Replace removes whatever fragment already sits in the container, so each run of initData
        // leaves exactly one; committing while allowing state loss lets it go through even after
        // state has been saved.
        getSupportFragmentManager()
                .beginTransaction()//开始修改事务
                .replace(R.id.fl_order_main, new DeviceScrapLogFragment())//替换Fragment
                .commitAllowingStateLoss();//提交事务
    }

    private void initMyView() {
        tvTitle.setText("记录");
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
    }

}
