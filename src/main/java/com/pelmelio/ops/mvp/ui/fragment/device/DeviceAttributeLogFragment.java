/*
 * Shows the change log of one device's attributes. The device id comes from the hosting activity's
 * intent. The log is fetched through the presenter at setup, on pull-to-refresh, and whenever a
 * FLASH_ message reaches the static handler_; DeviceAttributeFragment sends that message from
 * showDeviceAttribute. Results arrive through showDeviceAttributeLogList, and hideLoading ends the
 * refresh indicator.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pelmelio.ops.di.component.DaggerDeviceAttributeLogFragmentComponent;
import com.pelmelio.ops.di.module.DeviceAttributeLogFragmentModule;
import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeLogFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceAttributeLogAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.List;

import butterknife.BindView;

public class DeviceAttributeLogFragment extends BaseFragment<DeviceAttributeLogFragmentPresenter> implements DeviceAttributeLogFragmentContract.View {
    /**
     * Value 1, equal to DeviceAttributeFragment.FLASH_ADD_, so messages sent with that code
     * trigger a reload here.
     */
    public static final int FLASH_ = 1;
    /**
     * Null until initData runs. DeviceAttributeFragment checks it for null before posting.
     */
    public static Handler handler_ = null;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserBean userBean;
    private DeviceAttributeLogAdapter adapter = new DeviceAttributeLogAdapter();
    private LinearLayoutManager manager;
    private int deviceId;
    private View notDataView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDeviceAttributeLogFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceAttributeLogFragmentModule(new DeviceAttributeLogFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_smart_recycle, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read from the hosting activity's intent extra "deviceId", with 0 used when the extra is
        // missing.
        deviceId = getActivity().getIntent().getIntExtra("deviceId", 0);
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FLASH_:
                        // Reloads using the device id read at setup. The message carries no data
                        // of its own.
                        getDeviceAttributeLog(deviceId);
                        break;

                }
                return false;
            }
        });
    }

    private void initMyView() {
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // First load. It is also guarded by the null checks in getDeviceAttributeLog.
        getDeviceAttributeLog(deviceId);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceAttributeLog(deviceId);
            }
        });
    }

    private void getDeviceAttributeLog(int id) {
        // Skips the request when no user is stored or the presenter has not been injected. In that
        // case no result arrives and the list stays as it was.
        if (userBean != null && mPresenter != null) {
            mPresenter.getDeviceAttributeLog(userBean.getToken(), id);
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showDeviceAttributeLogList(List<DeviceAttributeLogBean> list) {
        // A non-empty result replaces the rows. Otherwise only the empty view is set, and the
        // adapter shows it while it holds no rows.
        if (list != null && list.size() != 0) {
            adapter.setNewData(list);
        } else {

            adapter.setEmptyView(notDataView);

        }
    }

    @Override
    public void showDeviceConfigureLogList(List<DeviceAttributeLogBean> list) {

    }


    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh indicator once a request finishes.
        refreshLayout.finishRefresh();
    }
}
