/*
 * Hosts two tabbed fragments for picking a replacement device, one by location and one by system,
 * under a title taken from the launching intent. initData reads the intent and builds the pager,
 * then publishes a static Handler so that other code can close this screen by sending FLASH_.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.work.AddressDeviceFragment;
import com.pelmelio.ops.mvp.ui.fragment.work.SystemDeviceFragment;

import butterknife.BindView;

public class ChangeDeviceActivity extends BaseActivity {
    /**
     * Static and overwritten by each new instance in initData, so a FLASH_ message reaches only
     * the most recently created screen; it is null until the first initData.
     */
    public static  Handler handler_ = null;
    public static final int FLASH_ = 1;
    @BindView(R.id.stTab)
    SmartTabLayout stTab;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.vpPager)
    ViewPager vpPager;
    private String projectName;
    /**
     * Tab to open first, from the "pos" extra; 0 selects the location tab.
     */
    private int pos = 0;
    private FragmentManager mFragmentManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        projectName = getIntent().getStringExtra("projectName");
        pos = getIntent().getIntExtra("pos", 0);
        initMyView();
        // Created on the thread running initData, so finish() runs on that thread when a message
        // arrives.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    finish();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; any what other
            // than FLASH_ is ignored here.
            return false;
        });
    }

    private void initMyView() {
        // Falls back to the fixed title when the extra is null or empty.
        if (!StringUtils.isEmpty(projectName)) {
            tvTitle.setText(projectName);
        } else {
            tvTitle.setText("更换设备");
        }
        tbToolbar.setNavigationOnClickListener(view -> finish());
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);

        // The order of these adds fixes what pos means: index 0 is 按位置 and index 1 is 按系统.
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(this);
        creatorF.add("按位置", AddressDeviceFragment.class);
        creatorF.add("按系统", SystemDeviceFragment.class);


        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creatorF.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);
        // ViewPager clamps an out-of-range pos to the first or last tab.
        vpPager.setCurrentItem(pos);
    }

}
