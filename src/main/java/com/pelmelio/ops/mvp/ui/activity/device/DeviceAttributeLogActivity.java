/*
 * Hosts one DeviceAttributeLogFragment in the fl_order_main frame, under a toolbar with a fixed
 * title and a back arrow that finishes the activity. Unlike the tabbed attribute screen, it reads
 * no intent extras.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceAttributeLogFragment;

public class DeviceAttributeLogActivity extends BaseActivity {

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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_attribute_log;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("设备参数记录");
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // replace clears whatever already sits in fl_order_main. commitAllowingStateLoss tolerates
        // committing after state was saved, but such a commit may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_order_main, new DeviceAttributeLogFragment()).commitAllowingStateLoss();
    }
}
