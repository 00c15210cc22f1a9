/*
 * Lets the user pick people for one schedule item and submit them. It reads the stored user, a
 * ScheduleFilterBean and a schedule item id, asks the presenter for the users of the bean's
 * systems, and keeps that full result in userBeanList while the adapter shows all of it or a
 * search-filtered subset. Tapping a row toggles isSelected on UserBean objects shared by both
 * lists, so the OK button, which scans userBeanList, sees picks made under any filter. The
 * comma-joined uuids go to the presenter for binding, and closing the screen signals
 * SchedulingActivity's static handler.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerSchedulUserComponent;
import com.pelmelio.ops.di.module.SchedulUserModule;
import com.pelmelio.ops.mvp.contract.SchedulUserContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.SchedulUserPresenter;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PinYinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;

public class SchedulUserActivity extends BaseActivity<SchedulUserPresenter> implements SchedulUserContract.View {
    @Inject
    UserAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qbt_ok)
    QMUIRoundButton qbtOk;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.qbt_cancel)
    QMUIRoundButton qbtCancel;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    private View notDataView;
    private UserBean userBean;
    /**
     * Holds every user from the last load, whatever the search filter shows; its elements are the
     * same objects as in the adapter's list, so selection flags set through the adapter show up
     * here.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private String systemIds;
    /**
     * Read from the intent, 0 when absent, and used to build the bind URL in bindUser.
     */
    private int scheduleItemId;
    private ScheduleFilterBean schedulBean;
    private long projectId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and this view, filling mPresenter, mAdapter
        // and mLayoutManager, which initMyView and the request methods use.
        DaggerSchedulUserComponent
                .builder()
                .appComponent(appComponent)
                .schedulUserModule(new SchedulUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_schedul_user;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // A missing schedulBean leaves the list unloaded, because getSchedulUser checks it for
        // null.
        schedulBean = (ScheduleFilterBean) getIntent().getSerializableExtra("schedulBean");
        projectId = getIntent().getLongExtra("projectId",0);
        scheduleItemId = getIntent().getIntExtra("scheduleItemId", 0);
        initMyView();

    }

    private void initMyView() {
        rlRightOne.setVisibility(View.GONE);
        tvTitle.setText("添加排班人员");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view ->
                finish()
        );
        qbtCancel.setOnClickListener(v -> {
            finish();
        });

        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when a load returns no users.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        qbtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appends each selected uuid plus a comma, so selected uuids "a" and "b" give
                // "a,b," and the substring below sends "a,b"; with nothing selected the string
                // stays empty and no request is made.
                String userUuids = "";
                if (userBeanList != null && userBeanList.size() > 0) {
                    for (int i = 0; i < userBeanList.size(); i++) {
                        if (userBeanList.get(i).getIsSelected() == 1) {
                            userUuids = userUuids + userBeanList.get(i).getUuid() + ",";

                        }
                    }
                }

                if (!userUuids.equals("")) {
                    bindUser(userUuids.substring(0, userUuids.length() - 1));

                }

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Filters the full list rather than the adapter's current rows, so each search
                // starts from all users and empty text restores everything; a user matches if the
                // raw name contains the typed text or the name's pinyin from PinYinUtil contains
                // the text's pinyin.
                List<UserBean> collect = userBeanList.stream().filter(it -> {
                    String name = etSearch.getText().toString();
                    if (StringUtils.isEmpty(name)) {
                        return true;
                    } else {
                        String pingYin1 = PinYinUtil.getPingYin(it.getName());
                        String pingYin2 = PinYinUtil.getPingYin(name);
                        return it.getName().contains(name)
                                || pingYin1.contains(pingYin2);
                    }
                }).collect(Collectors.toList());
                mAdapter.setNewData(collect);
                mAdapter.notifyDataSetChanged();
                QMUIKeyboardHelper.hideKeyboard(etSearch);
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the list is filtered.
                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips isSelected on every row whose uuid equals the tapped row's, so duplicate
                // uuids change together; these rows are the objects held in userBeanList, so the
                // flag survives later searches.
                List<UserBean> data = mAdapter.getData();
                UserBean userBean = data.get(position);
                for (int i = 0; i < data.size(); i++) {
                    if (userBean.getUuid().equals(data.get(i).getUuid())) {
                        if (data.get(i).getIsSelected() == 1) {
                            data.get(i).setIsSelected(0);
                        } else {
                            data.get(i).setIsSelected(1);
                        }
                    }
                }
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
        getSchedulUser();
    }

    private void getSchedulUser() {
        // Requests only when a user is stored and the bean has at least one system; otherwise
        // neither the list nor the empty view is ever filled.
        if (userBean != null && schedulBean != null) {
            if (schedulBean.getScheduleSystems() != null && schedulBean.getScheduleSystems().size() > 0) {
                for (int i = 0; i < schedulBean.getScheduleSystems().size(); i++) {
                    systemIds = systemIds + schedulBean.getScheduleSystems().get(i).getSystemId() + ",";
                }
                // systemIds starts out null, so the leading "null" and the trailing comma are cut off
                systemIds = systemIds.substring(4, systemIds.length() - 1);
                // With systems 3 and 7 the loop yields "null3,7,", so the value sent is "3,7".
                Map<String, Object> options = new HashMap<>();
                options.put("systemIds", this.systemIds);
                mPresenter.getSchedulUserList(userBean.getToken(), options);
            }
        }

    }

    private void bindUser(String userUuids) {
        if (userBean != null) {
            // Skipped silently when no user is stored.
            mPresenter.bindSysEngers(this,userBean.getToken(), new OkGoApi(scheduleItemId).getBindSchedulUsersUrl(), userUuids);
        }
    }

    @Override
    public void showSchedulUserListContent(List<UserBean> beanList) {
        // An empty result shows notDataView; the full-list copy is replaced either way, so later
        // searches filter the new data.
        if (beanList == null || beanList.size() <= 0) {
            mAdapter.setEmptyView(notDataView);
        }
        userBeanList.clear();
        userBeanList.addAll(beanList);
        mAdapter.setNewData(beanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddScheduleContent() {
        // Finishing here runs onDestroy, which sends the message to SchedulingActivity.
        MToastUtils.Short(this, "添加成功");
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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

    /**
     * Same selection scan and trailing-comma trim as the OK button's listener, then binds through
     * bindUser.
     */
    public void onClick() {
        String userUuids = "";
        if (userBeanList != null && userBeanList.size() > 0) {
            for (int i = 0; i < userBeanList.size(); i++) {
                if (userBeanList.get(i).getIsSelected() == 1) {
                    userUuids = userUuids + userBeanList.get(i).getUuid() + ",";

                }
            }
        }

        if (!userUuids.equals("")) {
            bindUser(userUuids.substring(0, userUuids.length() - 1));

        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every close, whether or not anything was bound; the Flash2_ message is sent only
        // while SchedulingActivity's static handler exists.
        if (SchedulingActivity.handler_ != null) {
            Message msg1 = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash2_);
            msg1.sendToTarget();
        }
    }
}
