/*
 * Lets the user search users by name, tick some of them and bind the ticked ones to a system as
 * customers or as engineers, depending on the "type" extra. Extras read in initData fix the role,
 * the target system and whether confirming binds anything at all. A keyboard search or a
 * pull-to-refresh clears the paging cursor lastUuid and asks the presenter for a first page, while
 * load-more sends the current cursor. The presenter answers through showUserListContent, which
 * replaces or appends to userBeanList, the one list the adapter shows and on which the selection
 * flags live. Confirming joins the ticked uuids and hands them to the presenter, and the
 * bind-success callback closes the screen.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerEnginnerListComponent;
import com.pelmelio.ops.di.module.EnginnerListModule;
import com.pelmelio.ops.mvp.contract.EnginnerListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.UserEnginnerBean;
import com.pelmelio.ops.mvp.presenter.EnginnerListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class EnginnerListActivity extends BaseActivity<EnginnerListPresenter> implements EnginnerListContract.View {

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.qbt_cancel)
    QMUIRoundButton qbtCancel;
    @BindView(R.id.qbt_ok)
    QMUIRoundButton qbtOk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @Inject
    UserAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * The keyword taken from the search box on an editor action; refresh and load-more reuse it
     * rather than reading the box again, so text typed without pressing the action key is not
     * searched.
     */
    private String name;

    /**
     * Paging cursor: when empty, the next response counts as a first page and replaces the list;
     * otherwise it is sent as "lastUuid" and the response is appended.
     */
    private String lastUuid = "";
    /**
     * The logged-in user from GreenDaoUtil; its token goes with every presenter call, and
     * getUserData sends nothing while it is null.
     */
    private UserBean userBean;

    /**
     * The same list is passed to the adapter through setNewData, so clearing or appending to it
     * changes what the adapter holds; a ticked user has isSelected 1.
     */
    private List<UserBean> userBeanList = new ArrayList<>();
    private int scheduleItemId;
    private int projectId;
    /**
     * Target system for both bind calls; 0 when the intent carries no "systemId" extra.
     */
    private long systemId;

    /**
     * Empty view the adapter shows when the list is empty; its title is set to the search prompt
     * in noData.
     */
    private View notDataView;
    private TextView noDataText;

    private String type;//标识是否是业主
    private int JumpType;//通讯录点开不能勾选   0：是默认  1：是通讯录

    /**
     * initMyView depends on the mAdapter and mLayoutManager fields that this injection fills,
     * together with the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEnginnerListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .enginnerListModule(new EnginnerListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_enginner_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Loaded before any request, because getUserData and both bind helpers read its token.
        userBean = GreenDaoUtil.getUserBean();
        //初始化空布局
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        noDataText = notDataView.findViewById(R.id.tv_nodata_title);
        // Default 0 lets confirming bind; 1 makes the confirm button do nothing.
        JumpType = getIntent().getIntExtra("JumpType", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        scheduleItemId = getIntent().getIntExtra("scheduleItemId", 0);
        // May be null; only the exact value "CUSTOMER" selects the customer role and customer
        // binding, anything else means engineers.
        type = getIntent().getStringExtra("type");
        systemId = getIntent().getLongExtra("systemId", 0);
        initMyView();
    }

    private void initMyView() {

        // Start empty with the prompt shown, so no request is made until a keyword has been
        // entered.
        noData();
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            // With no keyword no request is sent, so the refresh animation is stopped here
            // directly.
            if (StringUtils.isEmpty(name)) {
                noData();
                MToastUtils.Short(this, "请输入搜索人名字");
                refreshLayout.finishRefresh();
                return;
            }
            // Clearing the cursor makes showUserListContent replace the list instead of appending.
            lastUuid = "";
            getUserData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            if (StringUtils.isEmpty(name)) {
                MToastUtils.Short(this, "请输入搜索人名字");
                refreshLayout.finishLoadMore();
                noData();
                return;
            }

            // The cursor is kept, so the server continues after the last user already listed.
            getUserData();
        });

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The only place name is assigned; an empty box resets the list instead of
                // searching.
                name = etSearch.getText().toString();
                if (!StringUtils.isEmpty(name)) {
                    lastUuid = "";
                    getUserData();
                } else {
                    noData();
                }

                // Returning false leaves the editor action to the default handling as well.
                QMUIKeyboardHelper.hideKeyboard(etSearch);

                return false;
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //根据uuid 排查选中的人
                UserBean userBean = mAdapter.getData().get(position);
                // Flips the flag on every entry whose uuid matches the clicked one: 1 becomes 0,
                // and any other value becomes 1.
                for (int i = 0; i < userBeanList.size(); i++) {
                    if (userBean.getUuid().equals(userBeanList.get(i).getUuid())) {
                        if (userBeanList.get(i).getIsSelected() == 1) {
                            userBeanList.get(i).setIsSelected(0);
                        } else {
                            userBeanList.get(i).setIsSelected(1);
                        }

                    }
                }
                //更新数据
                mAdapter.setNewData(userBeanList);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    //拿到当前人所属的业主或者工程师的列表
    private void getUserData() {

        // With no logged-in user nothing is sent and no callback will arrive.
        if (userBean != null) {
            Map<String, Object> options = new HashMap<>();

            // A null or other type falls to ENGINEER.
            if (!StringUtils.isEmpty(type) && type.equals("CUSTOMER")) {
                options.put("role", "CUSTOMER");
            } else {
                options.put("role", "ENGINEER");
            }

            // Both optional parameters are added only when non-empty, so a first-page request
            // carries no "lastUuid".
            if (!StringUtils.isEmpty(name)) {
                options.put("keyword", name);
            }
            if (!StringUtils.isEmpty(lastUuid)) {
                options.put("lastUuid", "" + lastUuid);
            }

            mPresenter.getUserList(userBean.getToken(), options);
        }

    }

    //绑定人
    private void bindEnginners(long systemId, String userUuids) {
        // The bind URL is built from systemId by OkGoApi; the type is passed on with the uuids.
        mPresenter.bindSysEnger(this, userBean.getToken(), new OkGoApi(systemId).getBindEnginnersUrl(), userUuids, type);
    }

    //绑定业主
    private void bindSysCustomers(long systemId, String userUuids) {
        mPresenter.bindSysCustomer(this, userBean.getToken(), new OkGoApi(systemId).getBindSysCustomersUrl(), userUuids);
    }

    //重置
    private void noData() {
        userBeanList.clear();
        noDataText.setText("请输入搜索人名字");
        mAdapter.setEmptyView(notDataView);
        mAdapter.setNewData(userBeanList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with lastUuid "", a response of users [A,B] and lastUuid "B" gives list [A,B] and
     * cursor "B"; a load-more returning [C] with "C" gives [A,B,C]; a page that comes back again
     * with cursor "B" is dropped, so users are not appended twice.
     */
    @Override
    public void showUserListContent(UserEnginnerBean bean) {

        // An empty or null response for a first page clears the list and shows the empty view;
        // for a later page it changes nothing, and the current list is shown again.
        if (bean == null || bean.getUsers().size() <= 0) {
            if (StringUtils.isEmpty(lastUuid)) {
                userBeanList.clear();
                mAdapter.setEmptyView(notDataView);
            }
        } else {

            if (StringUtils.isEmpty(lastUuid)) {
                userBeanList.clear();
                if (bean == null || bean.getUsers().size() <= 0) {
                    mAdapter.setEmptyView(notDataView);
                } else {
                    userBeanList.addAll(bean.getUsers());
                    // If the server sends a null or empty cursor, the next response again counts
                    // as a first page.
                    lastUuid = bean.getLastUuid();
                }
            } else {
                if (!lastUuid.equals(bean.getLastUuid())) {
                    userBeanList.addAll(bean.getUsers());
                    lastUuid = bean.getLastUuid();
                }
            }
        }

        mAdapter.setNewData(userBeanList);
        mAdapter.notifyDataSetChanged();


    }

    /**
     * Bind succeeded: show a short success toast and close the screen.
     */
    @Override
    public void showBindUserContent() {
        MToastUtils.Short(this, "绑定成功");
        finish();
    }

    /**
     * Only a result with a positive id counts as added; otherwise a failure toast is shown and the
     * screen stays open.
     */
    @Override
    public void showAddScheduleContent(AddSchedulBean bean) {
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(this, "添加成功");
            finish();
        } else {
            MToastUtils.Short(this, "添加失败");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Stops both animations, whichever of refresh or load-more started the request.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Back and cancel both close the screen without binding anything.
     */
    @OnClick({R.id.ll_left_back, R.id.qbt_cancel, R.id.qbt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.qbt_cancel:
                finish();
                break;
            case R.id.qbt_ok:
                //判断是否有断选中的人(确定添加或者关联人)
                String userUuids = "";
                if (userBeanList != null && userBeanList.size() > 0) {
                    for (int i = 0; i < userBeanList.size(); i++) {
                        if (userBeanList.get(i).getIsSelected() == 1) {
                            userUuids = userUuids + userBeanList.get(i).getUuid() + ",";
                        }
                    }
                }

                // With nothing ticked, pressing confirm does nothing and shows no message.
                if (!userUuids.equals("")) {
                    //具体操作(绑定)
                    if (JumpType != 1) {
                        if ("CUSTOMER".equals(type)) {
                            bindSysCustomers(systemId, userUuids.substring(0, userUuids.length() - 1));
                        } else {
                            bindEnginners(systemId, userUuids.substring(0, userUuids.length() - 1));
                        }

                    }
                }

                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When Organization2Activity has a handler set, its FLASH_ message is sent each time this
        // screen is destroyed, whether or not anything was bound.
        if (Organization2Activity.handler_ != null) {
            Message msg1 = Organization2Activity.handler_.obtainMessage(Organization2Activity.FLASH_);
            msg1.sendToTarget();
        }
    }
}
