/*
 * Shows the app's version screen and checks a server for a newer build. initData loads the stored
 * user and asks the presenter for update info, and the answer comes back through
 * showAppUpdateContent. That method compares the server version code with the installed one, sets
 * the label, and starts AppUpdate either directly or through MsgDialog4G when the update is
 * optional and the phone is on 4G. AppUpdate builds an AllenVersionChecker download task from
 * crateUIData and picks the dialog by the force flag and the network type. Tapping the version row
 * repeats the whole check.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerVersionActivtyComponent;
import com.pelmelio.ops.di.module.VersionActivityModule;
import com.pelmelio.ops.mvp.contract.VersionActivityContract;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.VersionActivityPresenter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog4G;
import com.pelmelio.ops.mvp.ui.utils.UpdateVersionDialog;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class VersionActivity extends BaseActivity<VersionActivityPresenter> implements VersionActivityContract.View {
    @BindView(R.id.rlVersion)
    RelativeLayout rlVersion;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;

    private DownloadBuilder builder;
    private UserBean userBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects; the injection sets mPresenter, which getAppUpdate relies on.
        DaggerVersionActivtyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .versionActivityModule(new VersionActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_version; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userBean is read first because getAppUpdate needs its token.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        getAppUpdate();

    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("版本更新");
    }


    private void getAppUpdate() {
        // With no stored user nothing is requested and the screen is left as it is.
        if (userBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", 1);
            mPresenter.getAppUpdate(userBean.getToken(), map);
        }
    }


    @Override
    public void showAppUpdateContent(AppVersionBean bean) {
        //根据后台返回情况执行更新程序
        if (bean != null) {
            // A non-null bean with an empty version code leaves the screen untouched; otherwise
            // the code must be a decimal integer string, since Integer.parseInt throws on anything
            // else.
            if (!StringUtils.isEmpty(bean.getVersionCode())) {
                int localCode = AppUtils.getAppVersionCode();//本地版本号
                int serviceCode = Integer.parseInt(bean.getVersionCode());
                // An update is offered only when the server code is strictly higher and a download
                // URL exists: local 12 with server "13" leads to an update, while server "12" or
                // an empty URL shows the up-to-date label.
                if (serviceCode > localCode && !StringUtils.isEmpty(bean.getUrl())) {
                    tvVersionNum.setText("未更新");
                    // Forced updates and non-4G connections go straight to the download flow; an
                    // optional update on 4G reaches AppUpdate only through the callback given to
                    // MsgDialog4G.
                    if (bean.getForceUpgrade() == 1 || !NetworkUtils.is4G()) {
                        AppUpdate(bean);
                    } else {
                        new MsgDialog4G(this, bean, () -> AppUpdate(bean));
                    }
                } else {
                    tvVersionNum.setText("已是最新版本");
                    MToastUtils.Short(this, "已是最新版本");
                }
            }
        } else {
            tvVersionNum.setText("已是最新版本");
            MToastUtils.Short(this, "已是最新版本");
        }
    }


    private void AppUpdate(AppVersionBean bean) {
        // Each call replaces the builder field with a new download-only task built from this
        // bean's UI data.
        builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(bean));

        //判断是否需要强制更新
        if (bean.getForceUpgrade() == 1) {
            // Forced updates use VersionDialog with false and add a force-update listener that
            // only shows a toast asking the user to upgrade.
            builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(false));
            builder.setForceUpdateListener(() -> MToastUtils.Short(this, "请进行版本升级"));
        } else {
            // Optional updates use VersionDialog4G on 4G and VersionDialog otherwise, both with
            // true.
            if (NetworkUtils.is4G()) {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog4G(true));
            } else {
                builder.setCustomVersionDialogListener(UpdateVersionDialog.VersionDialog(true));
            }
        }
        builder.setForceRedownload(true);
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        // The mission starts only after the dialog listener and all flags are set.
        builder.executeMission(this);

    }

    private UIData crateUIData(AppVersionBean bean) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本升级");
        // An empty URL or description falls back to a fixed default, so neither field is left
        // blank.
        if (!StringUtils.isEmpty(bean.getUrl())) {
            uiData.setDownloadUrl(bean.getUrl());
        } else {
            uiData.setDownloadUrl("http://downloads.example/1_1.apk");

        }
        if (!StringUtils.isEmpty(bean.getUpgradeDesc())) {
            uiData.setContent(bean.getUpgradeDesc());
        } else {
            uiData.setContent("1:增加了部分新功能\n2:优化了用户体验");
        }

        return uiData;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Tapping the version row runs the same server check again.
     */
    @OnClick(R.id.rlVersion)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlVersion:
                getAppUpdate();
                break;
            default:
                break;
        }
    }
}
