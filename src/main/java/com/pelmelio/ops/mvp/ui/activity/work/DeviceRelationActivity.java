/*
 * Lists the devices related to one device, grouped by port. initData sets up the toolbar, the
 * empty layout and the injected adapter and layout manager, reads the device id and stored user,
 * then asks the presenter for relations. The presenter delivers rows to showDeviceRelationContent.
 * setData reduces them to one parent per portId, gives each parent every row of its port as
 * children, and hands the parents to the adapter. A "-1" message from the presenter switches the
 * list to the empty layout.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceRelationComponent;
import com.pelmelio.ops.di.module.DeviceRelationModule;
import com.pelmelio.ops.mvp.contract.DeviceRelationContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceRelationPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Describe:设备关联关系
 */
public class DeviceRelationActivity extends BaseActivity<DeviceRelationPresenter> implements DeviceRelationContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    DeviceDetaiRelationAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    private UserBean userBean;
    private List<DeviceRelationBean> oldList = new ArrayList<>();//原始关联关系数据
    /**
     * Refers to the delivered list itself, whereas oldList holds a copy of its rows.
     */
    private List<DeviceRelationBean> oldList2 = null;//完整的数据
    private List<DeviceRelationBean> parentList = null;//父节点无重复数据
    private int deviceId;
    private View notDataView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceRelationComponent
                .builder()
                .appComponent(appComponent)
                .deviceRelationModule(new DeviceRelationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_relation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This no-argument initView sets up the views; the overridden initView(Bundle) only names
        // the layout.
        initView();
        deviceId = getIntent().getIntExtra("deviceId", 0);
        userBean = GreenDaoUtil.getUserBean();
        // Runs after deviceId and userBean are read, since the request URL and token come from
        // them; with no stored user, no request is made here.
        getRelation();

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

    }

    private void initView() {
        tvTitle.setText("关联关系列表");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());
        //默认数据显示设为空
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        // mAdapter and mLayoutManager come from injection, so setupActivityComponent must have run
        // before this line.
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);

    }

    private void getRelation() {
        if (userBean != null) {
            mPresenter.getDeviceRelation(this, userBean.getToken(), new OkGoApi(deviceId).getRelationUrl());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes both indicators even though both gestures are turned off in initData.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only "-1" is acted on, and it attaches the empty layout; every other message is dropped.
        if (message.equals("-1")) {
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showDeviceRelationContent(List<DeviceRelationBean> mlist) {
        oldList.clear();
        oldList.addAll(mlist);
        // setData reads this reference through removeDuplicate, which copies the list before
        // removing anything.
        oldList2 = mlist;
        setData();
    }

    /**
     * 展示数据前期处理
     */
    private void setData() {
        // Example with rows 5a, 7a, 5b by portId: the parents become 5a and 7a, 5a gets children
        // 5a and 5b, and 7a gets 7a. Each parent is the same object as a row in oldList, so it
        // also appears among its own children.
        List<DeviceRelationBean> temp = removeDuplicate(oldList2);
        parentList = temp;
        // With an empty list the adapter is not touched, so it keeps whatever it showed before.
        if (null != parentList && parentList.size() > 0) {
            for (int i = 0; i < parentList.size(); i++) {
                List<DeviceRelationBean> chlidList = new ArrayList<>();
                for (int j = 0; j < oldList.size(); j++) {
                    if (parentList.get(i).getPortId() == oldList.get(j).getPortId()) {
                        chlidList.add(oldList.get(j));
                    }
                }
                parentList.get(i).setChilds(chlidList);
            }
            mAdapter.setNewData(parentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除重复的集合,同一个portId
     */
    public List<DeviceRelationBean> removeDuplicate(List<DeviceRelationBean> mlist) {
        // Works on a copy, so the caller's list keeps its duplicates.
        List<DeviceRelationBean> mlist2 = new ArrayList<>();
        mlist2.addAll(mlist);
        for (int i = 0; i < mlist2.size() - 1; i++) {//外循环是循环的次数
            // Walks backwards, so removing index j never shifts an index still to be checked.
            // Example with portIds 5,7,5,7,9: pass i=0 removes the 5 at index 2, leaving 5,7,7,9.
            // Pass i=1 removes the 7 at index 2, leaving 5,7,9. The first row of each portId
            // survives, in its original order.
            for (int j = mlist2.size() - 1; j > i; j--) {//内循环是 外循环一次比较的次数
                if (mlist2.get(j).getPortId() == mlist2.get(i).getPortId()) {
                    mlist2.remove(j);
                }
            }
        }
        return mlist2;
    }


}
