/*
 * Shows a paged history list for one check item whose id arrives in the intent, with
 * pull-to-refresh and load-more. initData reads the extras and the stored user, then initMyView
 * sets up the list and the refresh layout. The refresh listener resets page to 1 and the load-more
 * listener advances it; both then ask the presenter for that page. The presenter answers through
 * showContent, which either replaces or extends the shared list depending on page. showLoading and
 * hideLoading both just end the refresh and load-more animations.
 */
package com.pelmelio.ops.mvp.ui.activity.recording;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceItemHistoryComponent;
import com.pelmelio.ops.di.module.DeviceItemHistoryModule;
import com.pelmelio.ops.mvp.contract.DeviceItemHistoryContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.DeviceItemHistoryPageBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceItemHistoryPresenter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceItemHistoryAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class DeviceItemHistoryActivity extends BaseActivity<DeviceItemHistoryPresenter> implements DeviceItemHistoryContract.View {

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pages loaded so far are kept in list and handed to this adapter again after every response.
     */
    private DeviceItemHistoryAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Inflated against the recycler's parent without attaching, so it takes that parent's layout
     * params; it is set as the adapter's empty view only when page 1 comes back with no records.
     */
    private View notDataView;

    /**
     * Read with getLongExtra, so the caller must put a long; an int extra under this key would
     * read back as the default 0.
     */
    private long itemId;
    private String title;
    /**
     * When no user is stored this stays null, and getDeviceItemHistorylist then sends no request
     * at all.
     */
    private UserBean userBean;
    /**
     * Owned by the activity and reused across responses: cleared on page 1, appended to on later
     * pages.
     */
    private List<TaskHistoryBean> list = new ArrayList<>();

    /**
     * page is 1-based and shared between the two listeners and showContent, which uses it to
     * decide between replacing and appending; size is fixed, so page 3 asks for records 41 to 60.
     */
    private int page = 1;
    private int size = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceItemHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceItemHistoryModule(new DeviceItemHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_item_history; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which still goes into the history URL.
        itemId = getIntent().getLongExtra("itemId", 0);
        title = getIntent().getStringExtra("title");
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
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

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        tvRightOne.setText("取消");
        tvTitle.setText("历史记录");
        // 下拉刷新
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DeviceItemHistoryAdapter();
        recyclerView.setAdapter(mAdapter);

        // Starts the refresh animation; the listeners below set page and issue the actual
        // requests.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh always restarts from the first page, so after two load-mores page
            // goes from 3 back to 1.
            page = 1;
            getDeviceItemHistorylist();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is advanced before the request, so showContent sees the new value and appends;
            // for example, the second load-more asks for page 3.
            page += 1;
            getDeviceItemHistorylist();
        });
    }

    private void getDeviceItemHistorylist() {
        if (userBean != null) {
            Map<String, String> map = new HashMap<>();
            // The query values go as strings, e.g. page "2" and size "20".
            map.put("page", "" + page);
            map.put("size", "" + size);
            // The stored user's token authenticates the call, and the URL is built from itemId;
            // the result comes back through showContent.
            mPresenter.getDeviceItemHistorylist(getActivity(), userBean.getToken(), map, new OkGoApi(itemId).getDeviceItemHistoryUrl());
        }
    }

    @Override
    public void showContent(DeviceItemHistoryPageBean deviceItemHistoryPageBean) {
        // A null bean or an empty page both count as no data; only on page 1 does that clear the
        // list and show the empty view, so a load-more that returns nothing keeps the loaded pages.
        if (deviceItemHistoryPageBean != null && deviceItemHistoryPageBean.getRecords().size() > 0) {
            // On page 1 the list is rebuilt from this response; on a later page the records are
            // added after those already shown, so a second page of 20 grows the list from 20 to
            // 40.
            if (page == 1) {
                list.clear();
                list.addAll(deviceItemHistoryPageBean.getRecords());
            }
            if (page > 1) {
                list.addAll(deviceItemHistoryPageBean.getRecords());
            }
        } else if (page == 1) {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        // The same list object is handed over each time, followed by a full refresh of the
        // adapter.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // The null check guards the bound view; both calls are made because either a refresh or a
        // load-more may be running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
