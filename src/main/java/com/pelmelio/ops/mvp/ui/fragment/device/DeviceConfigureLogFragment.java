/*
 * Lists the configuration change log of the device whose id comes from the hosting activity's
 * intent, with the newest entries first. It uses the attribute-log presenter and contract; results
 * arrive through showDeviceConfigureLogList, while showDeviceAttributeLogList does nothing here. A
 * load runs at startup, on pull-to-refresh, and whenever a FLASH_ message reaches the static
 * handler_, which DeviceConfigureFragment posts after a successful edit.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import android.content.Intent;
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
import com.pelmelio.ops.di.component.DaggerDeviceConfigureLogFragmentComponent;
import com.pelmelio.ops.di.module.DeviceAttributeLogFragmentModule;
import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeLogFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceConfigureLogAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import butterknife.BindView;

public class DeviceConfigureLogFragment extends BaseFragment<DeviceAttributeLogFragmentPresenter> implements DeviceAttributeLogFragmentContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int deviceId;
    private LinearLayoutManager manager;

    private UserBean userBean;

    private View notDataView;
    private DeviceConfigureLogAdapter adapter = new DeviceConfigureLogAdapter();

    /**
     * Replaced on each initData call, so it points at the latest instance. Senders check it for
     * null before posting.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceConfigureLogFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceAttributeLogFragmentModule(new DeviceAttributeLogFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment_smart_recycle, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras default to 0, so without a deviceId the log of device 0 is requested.
        deviceId = getActivity().getIntent().getIntExtra("deviceId",0);

        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        // Returning false also lets the Handler's own handleMessage run, which a plain Handler
        // leaves empty.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:{
                    getDeviceConfigureLog(deviceId);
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
        // adapter shows it when there are no entries.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        getDeviceConfigureLog(deviceId);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDeviceConfigureLog(deviceId);
            }
        });
    }


    private void getDeviceConfigureLog(int deviceId){
        // Skips the request when there is no stored user or no injected presenter, so this method
        // can be called from the handler at any time after initData.
        if (userBean == null){
            return;
        }

        if (mPresenter == null){
            return;
        }

        mPresenter.getDeviceConfigureLog(userBean.getToken(),deviceId);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Left empty, so log loads show no blocking tip dialog; progress is shown only by the refresh
     * header.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter's request completes.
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
    public void showDeviceAttributeLogList(List<DeviceAttributeLogBean> list) {

    }

    @Override
    public void showDeviceConfigureLogList(List<DeviceAttributeLogBean> list) {
        if (list == null || list.size() == 0){
            adapter.setEmptyView(notDataView);
        }else {
            // Sorts by createdAt in descending order into a new list, leaving the input unchanged.
            // For example, entries created at times 1, 3 and 2 are shown as 3, 2, 1.
            List<DeviceAttributeLogBean> collect = list.stream().sorted(Comparator.comparing(DeviceAttributeLogBean::getCreatedAt).reversed()).collect(Collectors.toList());
            adapter.setNewData(collect);
        }
    }

}
