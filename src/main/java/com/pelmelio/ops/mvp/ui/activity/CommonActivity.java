/*
 * Hosts one fragment in the frame with id fl_main and picks which one from an integer passed in
 * the launching intent under SkipTypeKey. initData reads that value first and then calls
 * initMyView, which builds the fragment and swaps it into the frame. A value of 0 selects
 * ApplyMaterialFragment.
 */
package com.pelmelio.ops.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.fragment.work.ApplyMaterialFragment;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;

public class CommonActivity extends BaseActivity {
    public static String SkipTypeKey = "SkipTypeKey";
    public int SkipType = 0;
    FrameLayout flMain;
    private Fragment fragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setLightMode(CommonActivity.this);
        // A missing extra yields 0, so an intent without the key still gets ApplyMaterialFragment.
        SkipType = getIntent().getIntExtra(SkipTypeKey, 0);
        initMyView();
    }

    private void initMyView() {
        switch (SkipType) {
            case 0:
                fragment = new ApplyMaterialFragment();
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, fragment).commitAllowingStateLoss();
    }
}
