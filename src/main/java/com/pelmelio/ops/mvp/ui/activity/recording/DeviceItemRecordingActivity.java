/*
 * Lists the check items recorded for one device within one task and opens the history of any item
 * that is tapped. initData reads the device and task ids from the intent and loads the stored
 * user, then initMyView builds the list and sends a single request to the presenter. The
 * presenter's reply arrives in showContent, which fills the adapter or shows the empty view. There
 * is no paging or refresh on this screen, and showLoading and hideLoading do nothing.
 */
package com.pelmelio.ops.mvp.ui.activity.recording;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.pelmelio.ops.di.component.DaggerDeviceItemRecordingComponent;
import com.pelmelio.ops.di.module.DeviceItemRecordingModule;
import com.pelmelio.ops.mvp.contract.DeviceItemRecordingContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceItemRecordingPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TaskItemRecordingAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;

import butterknife.BindView;

/**
 * 设备-设备巡检任务-记录-巡检记录
 */
public class DeviceItemRecordingActivity extends BaseActivity<DeviceItemRecordingPresenter> implements DeviceItemRecordingContract.View {

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TaskItemRecordingAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Inflated against the recycler's parent without attaching, and used as the adapter's empty
     * view when the reply has no items.
     */
    private View notDataView;

    /**
     * Both ids are read as int extras that default to 0, and together they build the request URL.
     */
    private int deviceId;
    private int taskId;
    private String title;
    /**
     * When no user is stored this stays null, and getTaskRecordinglist sends nothing, so the list
     * stays blank.
     */
    private UserBean userBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceItemRecordingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceItemRecordingModule(new DeviceItemRecordingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_item; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        deviceId = getIntent().getIntExtra("deviceId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        title = getIntent().getStringExtra("title");
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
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

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        tvTitle.setText("设备检查内容");
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TaskItemRecordingAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter is created and attached before the request is sent, so showContent always
        // finds mAdapter set.
        getTaskRecordinglist();

        // A check item opens its history across tasks.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the data most recently given to the adapter by showContent.
            CheckDeviceItemsBean item = mAdapter.getData().get(position);
            Intent intent = new Intent(getActivity(), DeviceItemHistoryActivity.class);
            // A null id is sent as 0; the ternary yields a primitive long, which matches the
            // getLongExtra read in DeviceItemHistoryActivity.
            intent.putExtra("itemId", item.getId() == null ? 0L : item.getId());
            intent.putExtra("title", item.getCheckItemName());
            startActivity(intent);
        });
    }

    private void getTaskRecordinglist() {
        if (userBean != null) {
            // The token comes from the stored user, and the URL is built from deviceId and taskId.
            mPresenter.getTaskItemRecordinglist(getActivity(), userBean.getToken(), new OkGoApi(deviceId, taskId).getTaskItemRecordingUrl());
        }
    }

    @Override
    public void showContent(List<CheckDeviceItemsBean> checkDeviceItemsBeans) {
        // A null or empty reply shows the empty view; any other reply replaces the adapter's data.
        if (checkDeviceItemsBeans != null && checkDeviceItemsBeans.size() > 0) {
            mAdapter.setNewData(checkDeviceItemsBeans);
        } else {
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This screen shows no loading indicator, so both callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
