/*
 * Shows a paged, pull-to-refresh list of type "1" task recordings for the device whose id arrives
 * in the "id" argument. initData loads the stored user and device id, then initMyView wires up the
 * list, sends the first request and registers the refresh, load-more and item-click handlers. The
 * presenter answers through showContent with a page of records and through hideLoading to stop the
 * indicators. The page, loadedPage and list fields are shared by the listeners and showContent.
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
import com.pelmelio.ops.di.component.DaggerWhRecordingFragmentComponent;
import com.pelmelio.ops.di.module.WhRecordingFragmentModule;
import com.pelmelio.ops.mvp.contract.WhRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingBean;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingPageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.WhRecordingFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.recording.DeviceItemRecordingActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskRecordingAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class WhRecordingFragment extends BaseFragment<WhRecordingFragmentPresenter> implements WhRecordingFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private TaskRecordingAdapter mAdapter;
    /**
     * Accumulates records across pages and is handed to the adapter; it is cleared only when page
     * 1 is shown.
     */
    private List<TaskRecordingBean> list = new ArrayList();
    private UserBean userBean;
    /**
     * One-based page index sent as the "page" parameter; refresh resets it to 1 and load-more
     * sets it to the page after the last one loaded before the request is made.
     */
    private int page = 1;
    /**
     * Last page that returned records, or 0 when none did; load-more derives its next page from
     * it.
     */
    private int loadedPage = 0;
    private int size = 20;
    private View notDataView;
    private int device_id;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWhRecordingFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .whRecordingFragmentModule(new WhRecordingFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wh_recording, container, false);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // A missing "id" key yields 0, but a fragment created without an arguments bundle fails on
        // this call.
        device_id = getArguments().getInt("id");
        // initMyView sends a request through mPresenter, so the injection in
        // setupFragmentComponent must already have happened.
        initMyView();

    }

    private void initMyView() {

        // Inflated against the list's parent for its layout params but left unattached until
        // showContent gives it to the adapter.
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
            // page is derived from the last page that returned records, so a failed or empty
            // load-more asks for the same page again.
            page = loadedPage + 1;
            getTaskRecordinglist();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TaskRecordingBean data0 = (TaskRecordingBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), DeviceItemRecordingActivity.class);
            intent.putExtra("deviceId", device_id);
            intent.putExtra("taskId", data0.getId());
            startActivity(intent);
        });
    }

    private void getTaskRecordinglist() {
        // Without a stored user no request is sent and the list stays as it is.
        if (userBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("page", page + "");
            map.put("size", size + "");
            map.put("type", "1");

            mPresenter.getTaskRecordinglist(getActivity(), userBean.getToken(), map, new OkGoApi(device_id).getTaskRecordingUrl());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both indicators are finished because the response does not record whether a refresh or a
        // load-more started it.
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
        // The page field is read when the response arrives. With size 20: page 1 returns 20
        // records, so loadedPage becomes 1 and list holds 20; page 2 returns 5, giving loadedPage
        // 2 and 25 items; page 3 returns none, so loadedPage stays 2.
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
            // An empty later page leaves list and loadedPage unchanged; only an empty first page
            // clears the list and shows the empty view.
            if (page == 1) {
                loadedPage = 0;
                list.clear();
                mAdapter.setEmptyView(notDataView);
            }
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }
}
