/*
 * Shows a paged, filterable list of scrapped devices for the logged-in user. Every query path sets
 * `page` and the shared filter fields, then calls getDeviceScrapData. These paths are
 * pull-to-refresh, load-more, the serial-number field's editor action, and the project and filter
 * bottom sheets. The filter fields are projectId, mySystemIds, the scrap time range, serial number
 * and name. getDeviceScrapData builds the request map from those fields and hands it to the
 * presenter. The presenter answers through showDevice, which replaces or appends rows and toggles
 * load-more, and through hideLoading, which ends the refresh animations and the tip dialog.
 * Filters stay set across refreshes because only `page` is reset.
 */
package com.pelmelio.ops.mvp.ui.activity.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceScrapActivityComponent;
import com.pelmelio.ops.di.module.DeviceScrapActivityModule;
import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceScrapActivityPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceScrapAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设备报废list
 */
public class DeviceScrapActivity extends BaseActivity<DeviceScrapActivityPresenter> implements DeviceScrapActivityContract.View {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.ll_all_project)
    LinearLayout llAllProject;
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager manager;
    private UserBean userBean;

    private View notDataView;
    /**
     * 0 means no project filter, and getDeviceScrapData then leaves projectId out of the request.
     */
    private long projectId = 0;

    private List<DeviceMainBean> list = new ArrayList<>();
    /**
     * Null or empty values are left out of the request; each keeps its value until the editor
     * action or the filter sheet replaces it.
     */
    private String mStartTime, mEndTime, serialNumber, deviceName;

    private DeviceScrapAdapter mAdapter = new DeviceScrapAdapter();
    /**
     * Page the next request asks for: 1 makes showDevice replace the list, and anything above 1
     * makes it append.
     */
    private int page;
    /**
     * Last page whose result reached showDevice; load-more asks for the page after it.
     */
    private int loadedPage;

    private List<ProjectBean> projectBeanList = new ArrayList<>();
    /**
     * System ids sent with every request; emptied on each project pick and refilled from the
     * chosen project's systems.
     */
    private List<Long> mySystemIds = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDeviceScrapActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceScrapActivityModule(new DeviceScrapActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_scrap;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If no user is stored, getDeviceScrapData returns early and no request is ever made.
        userBean = GreenDaoUtil.getUserBean();

        projectBeanList.clear();
        projectBeanList = GreenDaoUtil.getProjectBeanList();

        initMyView();
    }

    private void initMyView() {
        // Inflated against the recycler's parent without attaching, so it gets matching layout
        // params but appears only when showDevice hands it to the adapter as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        // The adapter gets the project list before any rows arrive.
        mAdapter.setProjectBeanList(projectBeanList);

        refreshLayout.autoRefresh();//第一次进入触发自动刷新

        etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action takes the typed text as the serial filter, even when it is
                // empty, and an empty value drops the filter from the request; returning false
                // lets default action handling continue.
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getDeviceScrapData();
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                return false;
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDeviceScrapData();
        });
        //加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page follows the last one that was shown, so a failed load-more asks for
            // the same page again.
            page = loadedPage + 1;
            getDeviceScrapData();

        });
    }

    private void getDeviceScrapData() {
        // Without a user or an injected presenter no request is sent.
        if (userBean == null || mPresenter == null) return;

        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        // Page size is ten records; page goes as a number, size as a string.
        options.put("size", "10");
        if (projectId != 0) options.put("projectId", projectId);
        //时间筛选
        if (!StringUtils.isEmpty(mStartTime)) options.put("startScrapAt", mStartTime);
        if (!StringUtils.isEmpty(mEndTime)) options.put("endScrapAt", mEndTime);
        if (!StringUtils.isEmpty(serialNumber)) options.put("serialNumber", serialNumber);
        if (!StringUtils.isEmpty(deviceName)) options.put("name", deviceName);

        // The token authorises the call, and the system ids travel separately from the options
        // map.
        mPresenter.getDeviceScrapData(userBean.getToken(), options, mySystemIds);
    }


    @Override
    public void showDevice(DeviceBean bean) {
        // Recorded before the result is checked, so even an empty or null answer moves load-more
        // on: after page 2 arrives, the next pull asks for page 3.
        loadedPage = page;
        // Only a non-null result with at least one record adds rows.
        if (bean != null && bean.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(bean.getRecords());
            }

            if (page > 1) {
                list.addAll(bean.getRecords());
            }
        } else {
            // A null or empty answer clears the list and shows the empty view, whatever page was
            // asked for.
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        // Load-more stays on only while the page just loaded is below the total: with 3 pages it
        // is enabled after pages 1 and 2 and disabled after page 3; a null answer disables it.
        if (bean == null || page >= bean.getPages()) {
            refreshLayout.setEnableLoadMore(false);//否则禁用上拉加载
        } else {
            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        }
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
        // A callback that arrives after the views are unbound returns here without touching them.
        if (refreshLayout == null) {
            return;
        }
        // Both animations are finished because the activity does not track whether the request
        // came from refresh or load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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

    @OnClick({R.id.ll_left_back, R.id.ll_all_project, R.id.ll_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            //左边返回
            case R.id.ll_left_back:
                killMyself();
                break;
            case R.id.ll_all_project:
                // The sheet gets the current project id as text so it can mark the current choice.
                QMUIBottomSheetUtil.getInstance().showOrderProject(this, String.valueOf(projectId), 0, new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemBean, BaseQuickAdapter adapter, View view, int position) {
                        // Cleared first so a later pick never keeps the previous project's
                        // systems.
                        mySystemIds.clear();
                        projectId = projectBean.getId();
                        if (projectId != 0) {
                            //给system赋值
                            String type = systemBean.getType();
                            // Keeps every system of the picked project whose type equals the
                            // picked system's type: if the types are A, B, A and the pick is A,
                            // two ids are sent.
                            List<Long> ids = projectBean.getSystemList().stream().filter(it -> it.getType().equals(type)).map(it -> it.getId()).collect(Collectors.toList());
                            mySystemIds.addAll(ids);
                            //设置标题
                            if (systemBean.getId()==-1){
                                tvProjectTitle.setText(projectBean.getName());
                            }else if (systemBean.getId()==0){
                                tvProjectTitle.setText(projectBean.getName());
                            }else if (!StringUtils.isEmpty(systemBean.getType())){
                                tvProjectTitle.setText(".../"+systemBean.getType());
                            }else {
                                tvProjectTitle.setText(projectBean.getName());
                            }
                        }else {
                            tvProjectTitle.setText(projectBean.getName());
                        }
                        // The tip dialog stays up until hideLoading dismisses it.
                        LoadUtil.showQMUITIpDialog(DeviceScrapActivity.this, "请稍等...");
                        page = 1;
                        getDeviceScrapData();
                    }
                });

                break;

            case R.id.ll_screen:
                // The sheet opens with the current time range, and its callback replaces the time
                // range and the name together.
                QMUIBottomSheetUtil.getInstance().showDeviceScrap(this, mStartTime, mEndTime, new QMUIBottomSheetUtil.QMUIBottomSheetDeviceScrapClickListener() {
                    @Override
                    public void onClick(String name, String startTime, String endTime) {
                        mStartTime = startTime;
                        mEndTime = endTime;
                        deviceName = name;
                        LoadUtil.showQMUITIpDialog(DeviceScrapActivity.this, "请稍等...");
                        page = 1;
                        getDeviceScrapData();
                    }
                });
                break;
        }
    }
}
