/*
 * Fills a static screen once, in initData, from the app's string resources, the installed version
 * name and the locally stored configuration. It sends no request of its own. The only data
 * callback, showConfigContent, is left empty, so everything shown comes from the values read at
 * start-up.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerAboutUsActivityComponent;
import com.pelmelio.ops.di.module.AboutUsActivityModule;
import com.pelmelio.ops.mvp.contract.AboutUsActivityContract;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;
import com.pelmelio.ops.mvp.presenter.AboutUsActivityPresenter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import butterknife.BindView;

/**
 * About the app: name, version and, when the stored config has one, the customer service line.
 */
public class AboutUsActivity extends BaseActivity<AboutUsActivityPresenter> implements AboutUsActivityContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_about_name)
    TextView tvAboutName;
    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;
    @BindView(R.id.tv_about_phone)
    TextView tvAboutPhone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutUsActivityComponent
                .builder()
                .appComponent(appComponent)
                .aboutUsActivityModule(new AboutUsActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is fixed and does not depend on any extra.
        tvTitle.setText("关于我们");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        // The app name comes from the string resource, so it matches the name the launcher shows.
        tvAboutName.setText(R.string.app_name);
        // The version name is read from the installed package at run time, so it follows each
        // build without changes here.
        tvAboutVersion.setText("版本 " + AppUtils.getAppVersionName());
        // Null when no configuration is stored. In that case, or when the line is empty, the phone
        // row is hidden with GONE and takes no space.
        Config2Bean config = GreenDaoUtil.getConfigBean();
        if (config != null && !StringUtils.isEmpty(config.getCustomerLine())) {
            tvAboutPhone.setText("客服电话 " + config.getCustomerLine());
        } else {
            tvAboutPhone.setVisibility(View.GONE);
        }
    }

    /**
     * The workbench menu config holds nothing this screen shows.
     */
    @Override
    public void showConfigContent(ConfigBean config) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Empty, because this screen never starts a loading overlay.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Empty for the same reason: there is no overlay to close.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
