/*
 * Lists the replacement records of one device and follows a tapped record to where it came from.
 * initData wires the adapter and then either asks the presenter for the records or shows the empty
 * view at once. The presenter answers with showDeviceChangeRecordContent or noDataContent. A tap
 * asks the presenter for the order or task by id, and the reply arrives in showOrderDetailContent
 * or showTaskDetailContent, which open the matching detail screen.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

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
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceChangeRecordComponent;
import com.pelmelio.ops.di.module.DeviceChangeRecordModule;
import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.DeviceChangeRecordPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceChangeRecordAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.List;

import butterknife.BindView;

/**
 * Replacement records of one device (extra "deviceId"): old and new device of each change; a
 * record opens the order or task it came from.
 */
public class DeviceChangeRecordActivity extends BaseActivity<DeviceChangeRecordPresenter> implements DeviceChangeRecordContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created with the activity, so it exists before initData configures it.
     */
    private final DeviceChangeRecordAdapter mAdapter = new DeviceChangeRecordAdapter();
    /**
     * Empty-state view, inflated once in initData and reused by every call to noDataContent.
     */
    private View notDataView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceChangeRecordComponent
                .builder()
                .appComponent(appComponent)
                .deviceChangeRecordModule(new DeviceChangeRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_change_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 0 when the extra is missing; a 0 id skips the request below.
        int deviceId = getIntent().getIntExtra("deviceId", 0);
        tvTitle.setText("更换记录");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        // Inflated with the RecyclerView's parent and attachToRoot false, so it gets matching
        // layout params without being added to that parent.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setDeviceId(deviceId);
        recyclerView.setAdapter(mAdapter);
        // Read once. The click listener captures this local, so every later tap uses the token of
        // the user stored at start-up.
        UserBean userBean = GreenDaoUtil.getUserBean();
        // a repair replacement opens its order, a maintenance one its task
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceChangeBean item = mAdapter.getData().get(position);
            if (userBean == null || item == null) {
                return;
            }
            // fromType 0 with a non-zero order id fetches the order, and fromType 1 with a
            // non-zero task id fetches the task. Any other pair is ignored; for example, fromType
            // 1 with taskId 0 does nothing.
            if (item.getFromType() == 0 && item.getOrderId() != 0) {
                mPresenter.getOrder(userBean.getToken(), item.getOrderId());
            } else if (item.getFromType() == 1 && item.getTaskId() != 0) {
                mPresenter.getTask(userBean.getToken(), item.getTaskId());
            }
        });
        // With no user or with device id 0 no request goes out, and the empty view shows straight
        // away.
        if (userBean != null && deviceId != 0) {
            mPresenter.getDeviceChangeRecord(userBean.getToken(), deviceId);
        } else {
            noDataContent();
        }
    }

    @Override
    public void showDeviceChangeRecordContent(List<DeviceChangeBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void noDataContent() {
        // Clears the data in place, so the adapter has no rows, then sets the empty view and
        // redraws the list.
        mAdapter.getData().clear();
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The order behind a record: type 0 a fault order, otherwise a service order.
     */
    @Override
    public void showOrderDetailContent(WorkOrderMainBean order) {
        if (order == null) {
            return;
        }
        // Type 0 opens FaultDetailActivity and any other type opens CtnDetailActivity; for
        // example, type 2 opens the service-order detail.
        Intent intent = new Intent(this, order.getType() == 0 ? FaultDetailActivity.class : CtnDetailActivity.class);
        // The cast stores the extra as a long, so reading "id" with getIntExtra would return that
        // method's default value.
        intent.putExtra("id", (long) order.getId());
        startActivity(intent);
    }

    @Override
    public void showTaskDetailContent(TaskMainBean task) {
        if (task == null) {
            return;
        }
        Intent intent = new Intent(this, XjWhDetailActivity.class);
        // Only the task id is passed, the same extra MessageActivity uses for this screen.
        intent.putExtra("id", task.getId());
        startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Empty, because this screen shows no overlay through the presenter.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Empty, because there is no overlay here to close.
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
