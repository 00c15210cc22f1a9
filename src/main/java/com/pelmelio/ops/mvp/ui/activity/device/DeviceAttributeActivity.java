/*
 * Shows a two-tab screen where a ViewPager, driven by a SmartTabLayout, pages between
 * DeviceAttributeFragment and DeviceAttributeLogFragment. The toolbar title comes from the
 * intent's title extra. initData reads that extra into the title field before calling initMyView,
 * which depends on this order to pick the title text.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceAttributeFragment;
import com.pelmelio.ops.mvp.ui.fragment.device.DeviceAttributeLogFragment;

/**
 * 设备参数
 */
public class DeviceAttributeActivity extends BaseActivity {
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
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    private String title;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_attribute;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run before initMyView, which reads title. If it ran afterwards, the screen
        // would always show the fallback label.
        title = getIntent().getStringExtra("title");
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText(StringUtils.isEmpty(title) ? "设备参数" : title);
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Tabs appear in the order they are added, so the attribute tab is position 0 and the log
        // tab is position 1. The adapter creates each page from its fragment class.
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(this);
        creatorF.add("设备参数", DeviceAttributeFragment.class);
        creatorF.add("日志记录", DeviceAttributeLogFragment.class);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creatorF.create());
        vpPager.setAdapter(adapter);
        // The tab strip is wired after the adapter is set because it reads the pager's adapter for
        // its tab titles.
        stTab.setViewPager(vpPager);
    }
}
