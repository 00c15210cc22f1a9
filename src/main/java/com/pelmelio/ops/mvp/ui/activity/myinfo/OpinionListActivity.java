/*
 * Lists the current user's feedback in pages of ten, with pull-to-refresh, load-more and a keyword
 * search box. Every trigger goes through getOpinionData, which passes the token, keyword and page
 * to the presenter: start, refresh, load-more and each text edit. Results come back in
 * ShowOpinionData or ShowNoData, and hideLoading ends whichever refresh animation was running.
 * Tapping a row opens OpinionDetailActivity with that row's feedback id.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOpinionListComponent;
import com.pelmelio.ops.di.module.OpinionListModule;
import com.pelmelio.ops.mvp.contract.OpinionListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OpinionListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.OpinionAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class OpinionListActivity extends BaseActivity<OpinionListPresenter> implements OpinionListContract.View {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private OpinionAdapter mAdapter;
    /**
     * Rows currently shown; it accumulates across load-more calls until a first-page result or an
     * empty result resets it.
     */
    private List<OpinionBean.RecordsBean> list = new ArrayList<>();
    private UserBean userBean;
    /**
     * An empty string means the request carries no keyword filter.
     */
    private String keyword = "";
    /**
     * Page number counted from 1; between requests it holds the page last received, so load-more
     * asks for page + 1.
     */
    private int page = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOpinionListComponent
                .builder()
                .appComponent(appComponent)
                .opinionListModule(new OpinionListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_opinion_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        getOpinionData();
    }

    private void initMyView() {
        // Both the custom back area and the toolbar navigation icon close the screen.
        llLeftBack.setOnClickListener(v -> {
            finish();
        });
        tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tvTitle.setText("反馈列表");
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new OpinionAdapter();
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, so ShowOpinionData replaces the list
                // instead of appending to it.
                page = 1;
                getOpinionData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is requested; page only moves forward once ShowOpinionData
                // receives it.
                page++;
                getOpinionData();
                page--;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row must carry a feedback object here; its id goes out under the "id" key,
                // which OpinionDetailActivity reads with a default of 0.
                long id = mAdapter.getData().get(position).getFeedback().getId();
                Intent intent = new Intent(OpinionListActivity.this, OpinionDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so each keystroke sends a new request, and clearing
                // the box brings back the unfiltered list.
                if (!StringUtils.isEmpty(etTitle.getText().toString())) {
                    keyword = etTitle.getText().toString();
                } else {
                    keyword = "";
                }
                // a new search starts from the first page
                page = 1;
                getOpinionData();
            }
        });
    }

    private void getOpinionData() {
        // Without a stored user no request is sent and the list stays as it is.
        if (userBean != null) {
            // 10 is the page size, which together with the server's page count decides when
            // load-more stops.
            mPresenter.getFeedBack(this, userBean.getToken(), keyword, page, 10, new OkGoApi().getFeedbackUrl());
        }
    }

    @Override
    public void ShowOpinionData(OpinionBean opinionBean) {
        if (opinionBean.getRecords() != null && opinionBean.getRecords().size() > 0) {
            // The first page replaces the list; later pages are appended.
            page = opinionBean.getCurrent();
            if (opinionBean.getCurrent() == 1) {
                list.clear();
                list.addAll(opinionBean.getRecords());
            } else {
                list.addAll(opinionBean.getRecords());
            }
            // Load-more stays enabled while pages remain: current 2 of 3 keeps it on, and current
            // 3 of 3 turns it off.
            if (page >= opinionBean.getPages()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // An empty or missing record list clears every row whichever page was asked for, and
            // it leaves the load-more setting as it was.
            list.clear();
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowNoData() {
        // Clears the rows the same way an empty result does.
        list.clear();
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Both are finished because the same callback serves refresh and load-more requests, and
        // the layout tracks those two states separately.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
    public Activity getActivity() {
        return this;
    }
}
