/*
 * Lists the scrap records of the device whose id comes from the hosting activity's intent, newest
 * first where the platform allows sorting. The injected presenter is asked for the records with
 * the stored user's token and answers through showDeviceScrapLogList. A load runs at startup, on
 * pull-to-refresh, and whenever a FLASH_ message reaches the static handler_. hideLoading ends the
 * refresh animation, and showLoading does nothing.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceScrapLogFragmentComponent;
import com.pelmelio.ops.di.module.DeviceScrapLogFragmentModule;
import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceScrapLogBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceScrapLogFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceScrapLogAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import butterknife.BindView;

public class DeviceScrapLogFragment extends BaseFragment<DeviceScrapLogFragmentPresenter> implements DeviceScrapLogFragmentContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int deviceId;
    private LinearLayoutManager manager;

    private UserBean userBean;

    private View notDataView;
    private DeviceScrapLogAdapter adapter = new DeviceScrapLogAdapter();

    /**
     * Static and replaced on each initData call, so posting FLASH_ here reloads the most recently
     * initialized instance.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceScrapLogFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceScrapLogFragmentModule(new DeviceScrapLogFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_smart_recycle, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras default to 0, so without a deviceId the records of device 0 are
        // requested.
        deviceId = getActivity().getIntent().getIntExtra("deviceId",0);

        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:{
                    getDeviceAttributeLog(deviceId);
                    break;
                }
                default:
                    break;

            }
            return false;
        });
    }

    private void initMyView() {
        // Inflated against the list's parent only for layout parameters and not attached; the
        // adapter shows it when no records come back.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        getDeviceAttributeLog(deviceId);

        // All records arrive in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDeviceAttributeLog(deviceId);
            }
        });
    }


    /**
     * Requests the scrap log through getDeviceScrapLog. It returns early when no user is stored or
     * the presenter has not been injected, so the handler can call it safely at any time after
     * initData.
     */
    private void getDeviceAttributeLog(int deviceId){
        if (userBean == null){
            return;
        }

        if (mPresenter == null){
            return;
        }

        mPresenter.getDeviceScrapLog(userBean.getToken(),deviceId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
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
    public void showDeviceScrapLogList(List<DeviceScrapLogBean> list) {
        if (list == null || list.size() == 0){
            // Null and empty results both show the empty view.
            adapter.setEmptyView(notDataView);
        }else {
            // The stream API needs API level 24 (N). On newer devices records are sorted by
            // createdAt with the newest first; for example, times 1, 3 and 2 show as 3, 2, 1.
            // Older devices keep the order in which the list arrived.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                List<DeviceScrapLogBean> collect = list.stream().sorted(Comparator.comparing(DeviceScrapLogBean::getCreatedAt).reversed()).collect(Collectors.toList());
                adapter.setNewData(collect);
            }else{
                adapter.setNewData(list);
            }

        }
    }

}
