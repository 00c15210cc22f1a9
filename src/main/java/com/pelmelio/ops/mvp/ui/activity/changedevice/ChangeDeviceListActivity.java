/*
 * Shows the devices of a change-device order in a RecyclerView. When skipType is 0, the presenter
 * fetches the list for taskId and reports back through showDeviceChangeRecordContent or
 * noDataContent, and tapping a row opens ItemRemark2Activity for that device's change item. For
 * any other skipType, the list passed in the intent is shown directly. The static handler_ lets
 * other screens post FLASH_ to reload the data, and the static activity field exposes the current
 * instance.
 */
package com.pelmelio.ops.mvp.ui.activity.changedevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeDeviceListComponent;
import com.pelmelio.ops.di.module.ChangeDeviceListModule;
import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.presenter.ChangeDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.activity.work.ItemRemark2Activity;
import com.pelmelio.ops.mvp.ui.adapter.ChangeDeviceListAdapter;

import java.util.List;

/**
 * @description: 变更设备单
 **/
public class ChangeDeviceListActivity extends BaseActivity<ChangeDeviceListPresenter> implements ChangeDeviceListContract.View {

    @BindView(R.id.toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager manager = new LinearLayoutManager(this);

    private ChangeDeviceListAdapter adapter = new ChangeDeviceListAdapter();

    private long taskId;
    private int skipType;// 记录前往变更设备页面，属于哪一个详情
    /**
     * Used only when skipType is non-zero; it is read from the intent as a raw Serializable and
     * cast without a check.
     */
    List<CheckDeviceBean> list;
    private CheckBean checkBean;
    private View notDataView;
    /**
     * A FLASH_ message makes handler_ run initMyData again; the static handler points at the most
     * recently created instance.
     */
    public static final int FLASH_ = 2;
    public static Handler handler_ = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChangeDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .changeDeviceListModule(new ChangeDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_device_list;
    }
    /**
     * Set in initData to the latest instance, and static so other classes can reach it.
     */
    public static Activity activity;
    @Override
    public void initData(Bundle savedInstanceState) {
        activity = this;
        // A missing extra gives a taskId of 0, and a skipType of 0, the default, selects the
        // presenter-fetch branch.
        taskId = getIntent().getLongExtra("taskId", 0);
        skipType = getIntent().getIntExtra("skipType", 0);
        list = (List) getIntent().getSerializableExtra("list");
        // Built on the main thread's looper; returning false lets the Handler also run its own
        // handleMessage.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    initMyData();
                    break;
            }
            return false;
        });
        initMyView();
    }

    private void initMyView() {
        tbToolbar.setTitle("");
        setSupportActionBar(tbToolbar);
        tvTitle.setText("变更设备");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());
        //查询设备的变更记录
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // attaches it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        initMyData();
    }

    /**
     * Runs again on each FLASH_ message; for skipType 0 it requests the data again and installs
     * the click listener again each time.
     */
    private void initMyData() {
        if (skipType == 0) {
            // If no presenter was injected, nothing loads and the list stays empty.
            if (mPresenter != null) {
                mPresenter.requestDeviceList(taskId);
            }
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<CheckDeviceBean> list = adapter.getData();
                    CheckDeviceBean bean = list.get(position);
                    long itemId = bean.getDeviceChangeItemId();
                    // A zero itemId falls back to the first check item flagged with isChangeDevice
                    // 1, and if no item is flagged, 0 is passed on.
                    if (itemId == 0 && bean.getTaskCheckItems() != null) {
                        for (CheckDeviceItemsBean item : bean.getTaskCheckItems()) {
                            if (item.getIsChangeDevice() == 1) {
                                itemId = item.getId();
                                break;
                            }
                        }
                    }
                    Intent intent = new Intent(ChangeDeviceListActivity.this, ItemRemark2Activity.class);
                    intent.putExtra("taskId", bean.getTaskId());
                    intent.putExtra("deviceId", bean.getId());
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_push_bottom_in, R.anim.activity_push_none);
                }
            });
        } else {
            // A null or empty intent list shows the empty view; otherwise the list replaces the
            // adapter's contents.
            if (list == null || list.size() == 0) {
                adapter.setEmptyView(notDataView);
            } else {
                adapter.setNewData(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * These view callbacks are left empty, so presenter calls to them have no effect on this
     * screen.
     */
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
    public void showDeviceChangeRecordContent(List<CheckDeviceBean> bean) {
        // Presenter callback for the skipType 0 fetch, replacing all rows with the returned
        // devices.
        adapter.setNewData(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void noDataContent() {
        // Presenter callback when the fetch returns nothing, showing the shared empty view.
        adapter.setEmptyView(notDataView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
