/*
 * Shows a two-tab device configuration screen with optional confirm and reject buttons, and passes
 * those button taps to the configuration fragment as Handler messages. initData reads the title
 * and skipType extras, then builds the toolbar, buttons and tabs in initMyView. After that it
 * publishes a static Handler that finishes this activity when it receives FLASH_FINISH_. Each
 * button posts FLASH_OK_ or FLASH_BACK_ to DeviceConfigureFragment.handler_, but only when that
 * static handler is non-null. The two classes therefore talk through static fields, not through
 * references to each other.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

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

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceConfigureFragment;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceConfigureLogFragment;

/**
 * 设备配置表
 */
public class DeviceConfigureActivity extends BaseActivity {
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
    @BindView(R.id.tvRightTwo)
    TextView tvRightTwo;
    @BindView(R.id.rlRightTwo)
    RelativeLayout rlRightTwo;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    private String title;
    /**
     * Read from the skipType extra. A value of 1 shows the confirm and reject buttons, and any
     * other value, including the default 0, leaves them as the layout sets them.
     */
    private int skipType = 0;//跳转类型
    public static final int FLASH_FINISH_ = 1;
    /**
     * Static, so other classes can post FLASH_FINISH_ to close this screen. It stays null until
     * initData runs, and then holds the handler of whichever instance ran initData last.
     */
    public static Handler handler_ = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_attribute;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        skipType = getIntent().getIntExtra("skipType", 0);
        initMyView();
        // The callback returns false, so the Handler's own handleMessage still runs after it.
        // Messages whose what is anything other than FLASH_FINISH_ are ignored here.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_FINISH_:// 关闭页面
                    finish();
                    break;
            }

            return false;
        });
    }

    private void initMyView() {
        tvTitle.setText(StringUtils.isEmpty(title) ? "设备配置表" : title);
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        if (skipType == 1) {
            rlRightOne.setVisibility(View.VISIBLE);
            tvRightOne.setText("确认");
            rlRightTwo.setVisibility(View.VISIBLE);
            tvRightTwo.setText("拒绝");
        }

        // 确认
        rlRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the fragment has not set its handler yet, the check fails and the tap does
                // nothing.
                if (DeviceConfigureFragment.handler_ != null) {
                    Message message = DeviceConfigureFragment.handler_.obtainMessage(DeviceConfigureFragment.FLASH_OK_);
                    message.sendToTarget();
                }
            }
        });

        // 拒绝
        rlRightTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceConfigureFragment.handler_ != null) {
                    Message message = DeviceConfigureFragment.handler_.obtainMessage(DeviceConfigureFragment.FLASH_BACK_);
                    message.sendToTarget();
                }
            }
        });

        // The configuration tab is position 0 and the log tab is position 1, in the order they are
        // added.
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(this);
        creatorF.add("配置表", DeviceConfigureFragment.class);
        creatorF.add("日志记录", DeviceConfigureLogFragment.class);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creatorF.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);
    }
}
