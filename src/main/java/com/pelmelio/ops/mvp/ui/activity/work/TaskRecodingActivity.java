/*
 * Shows the circulation log of one task. initData reads the task id from the "id" extra and the
 * stored user, and initMyView sets up the toolbar, the list and the empty view before requesting
 * the log with the user's token. The presenter answers through showLogContent, which replaces the
 * rows, or through showMessage, which clears them and shows the empty view. If no user is stored,
 * no request is made and the list stays blank.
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
import com.pelmelio.ops.di.component.DaggerTaskRecodingComponent;
import com.pelmelio.ops.di.module.TaskRecodingModule;
import com.pelmelio.ops.mvp.contract.TaskRecodingContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TaskRecodingPresenter;
import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TaskRecodingActivity extends BaseActivity<TaskRecodingPresenter> implements TaskRecodingContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The layout manager is created in initMyView rather than injected.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is created here rather than injected; the matching injector sets only
     * mPresenter.
     */
    private CirculationAdapter mAdapter = new CirculationAdapter();
    private long taskId;
    private View notDataView;
    private UserBean userBean;
    /**
     * Backing rows reused across responses and handed to the adapter through setNewData.
     */
    List<CirculationBean> List = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTaskRecodingComponent
                .builder()
                .appComponent(appComponent)
                .taskRecodingModule(new TaskRecodingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_task_recoding;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 when the intent has no "id" extra, and that value still goes into the URL.
        taskId = getIntent().getLongExtra("id", 0);
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> this.finish());
        tvTitle.setText("流转记录");
        mLayoutManager = new LinearLayoutManager(TaskRecodingActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Inflated once against the recycler's parent but not attached; showMessage hands it to
        // the adapter.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        getTaskCirculation();
    }

    private void getTaskCirculation() {
        if (userBean != null) {
            // OkGoApi(taskId) puts the task id into the log URL.
            mPresenter.getTaskCirculation(this, userBean.getToken(), new OkGoApi(taskId).getTaskLogUrl());
        }
    }

    @Override
    public void showLogContent(java.util.List<CirculationBean> beanList) {
        // beanList must be non-null, since addAll would fail on null.
        List.clear();
        List.addAll(beanList);
        mAdapter.setNewData(List);
        mAdapter.notifyDataSetChanged();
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
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message from the presenter clears the rows and shows the empty view.
        List.clear();
        mAdapter.setEmptyView(notDataView);
        mAdapter.setNewData(List);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }
}
