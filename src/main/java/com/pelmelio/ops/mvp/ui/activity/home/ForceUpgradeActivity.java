/*
 * Shows a fixed layout as a screen, with no injection setup and no data loading.
 */
package com.pelmelio.ops.mvp.ui.activity.home;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;

public class ForceUpgradeActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity uses this returned layout resource as the screen's content.
        return R.layout.activity_force_upgrade;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
