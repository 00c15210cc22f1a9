/*
 * Shows a paged, pull-to-refresh list of type "0" task recordings for the device given by the "id"
 * argument, using the same layout as the type "1" fragment. initData reads the stored user and
 * device id before initMyView sets up the list, sends the first request and registers the refresh,
 * load-more and item-click handlers. Responses come back through showContent, which merges records
 * into list, and through hideLoading, which stops both indicators.
 */
package com.pelmelio.ops.mvp.ui.fragment.recording;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerXjRecordingFragmentComponent;
import com.pelmelio.ops.di.module.XjRecordingFragmentModule;
import com.pelmelio.ops.mvp.contract.XjRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingBean;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingPageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.XjRecordingFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemRecordingActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskRecordingAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class XjRecordingFragment extends BaseFragment<XjRecordingFragmentPresenter> implements XjRecordingFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private TaskRecordingAdapter mAdapter;
    /**
     * Shared between the adapter and showContent; records from successive pages are appended here.
     */
    private List<TaskRecordingBean> list = new ArrayList();
    private UserBean userBean;
    /**
     * One-based page index; refresh sets it to 1 and load-more sets it to the page after the last
     * loaded one before each request.
     */
    private int page = 1;
    /**
     * Last page that returned records; load-more asks for the page after it.
     */
    private int loadedPage = 0;
    private int size = 20;
    private View notDataView;
    private int device_id;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerXjRecordingFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .xjRecordingFragmentModule(new XjRecordingFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates fragment_wh_recording, so both recording fragments bind the same recyclerView
        // and refreshLayout ids.
        View view = inflater.inflate(R.layout.fragment_wh_recording, container, false);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // getInt returns 0 when "id" is missing; the arguments bundle itself must be set.
        device_id = getArguments().getInt("id");
        initMyView();
    }

    private void initMyView() {

        // Inflated with the list's parent only to get layout params; the adapter attaches it when
        // the first page is empty.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TaskRecordingAdapter();
        recyclerView.setAdapter(mAdapter);

        getTaskRecordinglist();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getTaskRecordinglist();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last one that loaded, so a failed load is retried.
            page = loadedPage + 1;
            getTaskRecordinglist();
        });

        // Starts the detail screen with the device id and the tapped record's id as "deviceId" and
        // "taskId".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskRecordingBean data0 = (TaskRecordingBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), DeviceItemRecordingActivity.class);
            intent.putExtra("deviceId", device_id);
            intent.putExtra("taskId", data0.getId());
            startActivity(intent);
        });
    }

    private void getTaskRecordinglist() {
        // Without a stored user nothing is requested and the list keeps its contents.
        if (userBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", size + "");
            // "0" is the record type this fragment asks for; the other recording fragment sends
            // "1".
            map.put("type", "0");

            mPresenter.getTaskRecordinglist(getActivity(), userBean.getToken(), map, new OkGoApi(device_id).getTaskRecordingUrl());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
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
    public void showContent(TaskRecordingPageBean List) {
        // The current page field decides whether records replace or extend the list. With size 20:
        // refresh loads 20 on page 1, so loadedPage is 1; load-more asks for page 2 and gets 8, so
        // loadedPage is 2 and the list holds 28.
        if (List != null && List.getRecords().size() > 0) {
            loadedPage = page;
            if (page == 1) {
                list.clear();
                list.addAll(List.getRecords());
            }
            if (page > 1) {
                list.addAll(List.getRecords());

            }

        } else {
            if (page == 1) {
                // After an empty first page loadedPage is 1, so a following load-more asks for
                // page 2.
                loadedPage = 1;
                list.clear();
                mAdapter.setEmptyView(notDataView);
            }
        }
        // setNewData always receives the same list instance, so an empty later page simply
        // redisplays what was already loaded.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

}
