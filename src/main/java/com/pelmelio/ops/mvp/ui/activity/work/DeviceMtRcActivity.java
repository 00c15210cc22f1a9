/*
 * Shows the repair records of one device as a single list of work orders that cannot be refreshed.
 * initData reads the signed-in user from the local GreenDao store and the device id from the
 * launching intent. initMyView then builds the list and asks the presenter for records. The
 * presenter answers through ShowMtRcData or ShowNoData, which swap the adapter's contents. Tapping
 * a row opens a detail screen chosen by the order's type.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceMtRcListComponent;
import com.pelmelio.ops.di.module.DeviceMtRcListModule;
import com.pelmelio.ops.mvp.contract.DeviceMtRcListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.DeviceMtRcListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrder2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DeviceMtRcActivity extends BaseActivity<DeviceMtRcListPresenter> implements DeviceMtRcListContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Signed-in user whose token goes with the request; when it is null, no request is made.
     */
    private UserBean userBean;
    private LinearLayoutManager mLayoutManager;
    private WorkOrder2Adapter mAdapter;
    /**
     * Copy of the last list from the presenter; ShowNoData clears it and gives it to the adapter
     * as the empty data set.
     */
    private ArrayList<WorkOrderMainBean> mlist = new ArrayList<>();
    /**
     * Device whose records are loaded; 0 is the intent default and means that no id was passed.
     */
    private int deviceId;
    private View notDataView;

    /**
     * Builds the DI component with a module that holds this view and injects mPresenter, which
     * getMtRcData calls.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceMtRcListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceMtRcListModule(new DeviceMtRcListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_mt_rc;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        deviceId = getIntent().getIntExtra("deviceId", 0);
        // Must run after userBean and deviceId are set, because it ends by requesting data with
        // both of them.
        initMyView();

    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("设备维修记录");
        // Inflated against the list's parent for its layout params but not attached; it appears
        // only once it is passed to setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        // Both gestures are off, so the list is loaded once each time the screen opens.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WorkOrder2Adapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The row's type picks the detail screen: 0 opens FaultDetailActivity, 1 opens
                // CtnDetailActivity, and any other type does nothing. The order id is sent as a
                // long under "id".
                if (mAdapter.getData().get(position).getType() == 0) {
                    intent = new Intent(getActivity(), FaultDetailActivity.class);
                    intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else if (mAdapter.getData().get(position).getType() == 1) {
                    intent = new Intent(getActivity(), CtnDetailActivity.class);
                    intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        getMtRcData();
    }

    private void getMtRcData() {
        // Needs both a stored user and a non-zero device id; otherwise no request is made and the
        // empty layout is shown at once.
        if (userBean != null && deviceId != 0) {
            mPresenter.getMtRcData(this, userBean.getToken(), new OkGoApi(deviceId).getMtRcUrl());
        } else {
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void ShowMtRcData(List<WorkOrderMainBean> list) {
        // Keeps mlist in step with the delivered list before the adapter gets the new rows.
        mlist.clear();
        mlist.addAll(list);
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowNoData() {
        // Clearing first gives the adapter zero rows, so the empty layout set next becomes
        // visible.
        mlist.clear();
        mAdapter.setNewData(mlist);
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
