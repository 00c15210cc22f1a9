/*
 * Lists the user's pending device-configuration items grouped by project. initMyView sends the
 * first request, and the public static handler_ lets other code send FLASH_ to request again. Each
 * result arrives in showDevices, which flattens it into a project header followed by its items for
 * the sectioned adapter. hideLoading only dismisses the tip dialog.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceTodoActivityComponent;
import com.pelmelio.ops.di.module.DeviceTodoActivityModule;
import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureTodoSection;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceTodoActivityPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceConfigureTodoSectionAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;

/**
 * 设备配置代办
 */
public class DeviceTodoActivity extends BaseActivity<DeviceTodoActivityPresenter> implements DeviceTodoActivityContract.View {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager manager;
    private UserBean userBean;

    private View notDataView;

    private DeviceConfigureTodoSectionAdapter mAdapter = new DeviceConfigureTodoSectionAdapter();
    private List<DeviceConfigureTodoSection> mData = new ArrayList<>();

    /**
     * Static, so other code can post to it; initData replaces it with a new handler each time it
     * runs.
     */
    public static Handler handler_ = null;
    /**
     * Message code that makes handler_ request the list again.
     */
    public final static int FLASH_ = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceTodoActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceTodoActivityModule(new DeviceTodoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_recyclerview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        //handler
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    getDeviceConfigureTodo();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        tvTitle.setText("设备配置代办");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());

        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        getDeviceConfigureTodo();
    }

    private void getDeviceConfigureTodo() {
        // Without a user or an injected presenter nothing is requested.
        if (userBean == null || mPresenter == null) return;

        mPresenter.getDeviceConfigureTodo(userBean.getToken());
    }

    @Override
    public void showDevices(List<DeviceMainBean> list) {
        // Cleared before either branch, so an empty result also drops the previous sections.
        mData.clear();
        if (list == null || list.size() == 0) {
            // An empty list plus the empty view replaces whatever was shown.
            mAdapter.setNewData(Arrays.asList());
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
            return;
        }

        //按照ProjectId进行分组
        Map<Integer, List<DeviceMainBean>> map = list.stream().collect(Collectors.groupingBy(DeviceMainBean::getProjectId));
        //循环map进行添加数据
        map.forEach((key, value) -> {
            //首先加入项目信息
            DeviceConfigureTodoSection ws = new DeviceConfigureTodoSection(true, value.get(0).getProjectName());
            mData.add(ws);
            //循环添加DeviceBean
            for (DeviceMainBean deviceMainBean : value) {
                DeviceConfigureTodoSection ws2 = new DeviceConfigureTodoSection(deviceMainBean);
                mData.add(ws2);
            }
        });
        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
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
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}
