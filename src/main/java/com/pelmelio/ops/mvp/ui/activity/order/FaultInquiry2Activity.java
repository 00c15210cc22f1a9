/*
 * Shows a paged, filterable list of fault or service work orders, selected by the "type" intent
 * extra, and opens a detail screen when a row is tapped. Filter choices, pull-to-refresh,
 * load-more and the serial-number search all change shared fields such as page, mState, projectId,
 * systemIds, isSporadic and the time range. Each then calls getWorkOrderData, which builds a
 * request map from those fields and asks the presenter for the list. Results come back through
 * showWorkOrderContent, which replaces or appends rows depending on page. A static handler lets
 * other code start an automatic refresh by sending FLASH_.
 */
package com.pelmelio.ops.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFaultInquiry2Component;
import com.pelmelio.ops.di.module.FaultInquiryModule;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.FaultInquryPresenter;
import com.pelmelio.ops.mvp.ui.activity.work.CtnDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrder2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FaultInquiry2Activity extends BaseActivity<FaultInquryPresenter> implements FaultInquiryContract.View {

    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    @BindView(R.id.rv_)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    /**
     * Static so that other screens can post FLASH_ to it. It is null until initData reaches the
     * handler setup, and it is replaced each time that runs.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1;
    /**
     * Sent as the "type" request parameter. It also picks the title and is passed to the project
     * and state sheets.
     */
    private int type;
    private String mStartTime;
    private String mEndTime;
    WorkOrder2Adapter mAdapter;
    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    private List<WorkOrderMainBean> list = new ArrayList<>();
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * 20 means no state filter: getWorkOrderData leaves "state" out of the request while mState is
     * 20.
     */
    private int mState = 20;
    /**
     * One-based page number. Every filter change resets it to 1, and only load-more increments it.
     */
    private int page = 1;
    /**
     * 0 means no project filter, so projectId is left out of the request.
     */
    private long projectId = 0;
    /**
     * Comma-separated system ids with a trailing comma, for example "12,15,". The last character
     * is cut off before sending.
     */
    private String systemIds = "";
    /**
     * When 1 for service orders, the request sends isSporadic instead of systemIds.
     */
    private int isSporadic = 0;
    /**
     * Empty view the adapter shows when a response has no records.
     */
    private View notDataView;
    private UserBean userBean;
    private List<ProjectBean> projectBeanList0;
    private String serialNumber;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFaultInquiry2Component
                .builder()
                .appComponent(appComponent)
                .faultInquiryModule(new FaultInquiryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fault_inquiry2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a network the method stops here. The views are then left unconfigured, no data
        // is requested, and handler_ is not created.
        if (!MStringUtil.isNetworkAvailable(this)) {
            MToastUtils.Short(getActivity(), "请检查网络");
            return;
        }
        type = getIntent().getIntExtra("type", 0);     //PELMELIO_ORDER_SERVICE = 1;PELMELIO_ORDER_TROUBLESHOOTING = 0;
        mState = getIntent().getIntExtra("state", 20);     //直接跳转到某个状态的参数

        // The project list and user come from the local GreenDao store. Without a stored userBean,
        // getWorkOrderData sends nothing.
        projectBeanList0 = GreenDaoUtil.getProjectBeanList();
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        // autoRefresh fires the refresh listener, which clears the time range and reloads page 1.
        // The null check covers a message that arrives after the views are unbound.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {

        if (type == 1) {
            tvTitle.setText("服务查询");
        } else {
            tvTitle.setText("故障查询");
        }

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The RecyclerView's parent is passed only for layout params, and the view is not
        // attached, so the adapter can show it later.
        notDataView = getLayoutInflater().inflate(
                R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        // mLayoutManager is injected, so setupActivityComponent must have run before this point.
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        mAdapter = new WorkOrder2Adapter();
        recyclerView.setAdapter(mAdapter);

        initListener();
    }


    private void initListener() {
        etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a search from page 1 with the current text. Returning
                // false leaves the default editor handling in place.
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getWorkOrderData();
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                return false;
            }
        });
        //点击跳转
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows of type 0 open the fault detail and rows of type 1 the service detail; any
            // other type does nothing. The row id is sent as a long extra.
            if (mAdapter.getData().get(position).getType() == 0) {      //故障
                Intent intent = new Intent(getActivity(), FaultDetailActivity.class);
                intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(intent);
            } else if (mAdapter.getData().get(position).getType() == 1) {   //服务
                Intent intent = new Intent(getActivity(), CtnDetailActivity.class);
                intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh also clears the application time range. Project, system, state and
        // serial-number filters stay in effect.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mStartTime = null;
            mEndTime = null;
            page = 1;
            getWorkOrderData();
        });
        // Load-more relies on showWorkOrderContent appending records whenever page is above 1.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            getWorkOrderData();
        });

        // The first load runs here, after all listeners are attached.
        getWorkOrderData();
    }

    private void getWorkOrderData() {
        // Nothing is sent when no user is stored or the presenter has not been injected.
        if (userBean != null && mPresenter != null) {
            Map<String, Object> options = new HashMap<>();
            options.put("page", page);
            options.put("size", "10");
            options.put("type", type);
            if (projectId != 0) {
                options.put("projectId", projectId);
            }
            if (mState != 20) {
                options.put("state", mState);
            }

            if (!StringUtils.isEmpty(mStartTime)) {
                options.put("applyTime", mStartTime);
            }
            if (!StringUtils.isEmpty(mEndTime)) {
                options.put("applyTimeTo", mEndTime);
            }
            if (!StringUtils.isEmpty(serialNumber)) {
                options.put("serialNumber", serialNumber);
            }

            // For service orders, a sporadic choice replaces the system filter. Fault orders
            // always use systemIds when it is set.
            if (type == 1) {
                if (isSporadic == 1) {
                    options.put("isSporadic", isSporadic);
                } else {
                    // Example: systemIds "12,15," is sent as "12,15". A value of "0," is left out,
                    // so no system filter applies.
                    if (systemIds != "" && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                        options.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
                    }
                }

            } else {
                if (systemIds != "" && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                    options.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
                }
            }
            // This tip dialog is dismissed at the end of showWorkOrderContent.
            LoadUtil.showQMUITIpDialog(getActivity());
            mPresenter.getWorkOrderList(userBean.getToken(), options);
        }
    }

    @Override
    public void showWorkOrderContent(WorkOrderBean workOrderBean) {
        // Example: on page 1 the records replace the list, and on page 3 they are appended. A null
        // or empty response clears the list and installs the empty view.
        if (workOrderBean != null && workOrderBean.getRecords().size() > 0) {

            if (page == 1) {
                list.clear();
                list.addAll(workOrderBean.getRecords());
            }
            if (page > 1) {
                list.addAll(workOrderBean.getRecords());
            }
        } else {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // Example: with getPages() equal to 3, load-more stays enabled on pages 1 and 2 and is
        // switched off once page reaches 3. A null response also switches it off.
        if (workOrderBean == null || page >= workOrderBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        LoadUtil.dismissQMUITIpDialog();
    }

    /**
     * Returns this activity. It serves as the context for toasts, dialogs and intents.
     */
    @Override
    public Activity getActivity() {
        return FaultInquiry2Activity.this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        this.finish();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Stops both the refresh and the load-more indicators. The null check covers calls that arrive
     * once the views are gone.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissLoading();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }



    /**
     * All three filter rows share this handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.ll_filter, R.id.ll_project, R.id.ll_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter://申请时间
                // The sheet receives the current range so it can show it. Picking a range restarts
                // from page 1.
                QMUIBottomSheetUtil.getInstance().showOrderTime(FaultInquiry2Activity.this, mStartTime, mEndTime, new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                    @Override
                    public void onClick(String createTimeStart, String createTimeEnd) {
                        mStartTime = createTimeStart;
                        mEndTime = createTimeEnd;
                        page = 1;
                        getWorkOrderData();
                    }
                });
                break;
            case R.id.ll_project:   //项目
                QMUIBottomSheetUtil.getInstance().showOrderProject(FaultInquiry2Activity.this, String.valueOf(projectId), type, new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean item, BaseQuickAdapter adapter, View view, int position) {
                        // Example: choosing a system of type "A" collects the ids of every system
                        // in that project whose type is "A", such as "3,7,". An item id of -1
                        // selects sporadic orders and 0 the whole project; both show the project
                        // name.
                        projectId = projectBean.getId();
                        if (projectId != 0) {
                            systemIds = "";
                            // This local type shadows the activity's type field only inside this
                            // callback.
                            String type = item.getType();
                            for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                if (projectBean.getSystemList().get(i).getType().equals(type)) {
                                    systemIds += projectBean.getSystemList().get(i).getId() + ",";
                                }
                            }
                            if (item.getId() == -1) {
                                isSporadic = 1;
                                tvProjectTitle.setText(projectBean.getName());
                            } else if (item.getId() == 0) {
                                isSporadic = 0;
                                tvProjectTitle.setText(projectBean.getName());
                            } else {
                                isSporadic = 0;
                                if (!StringUtils.isEmpty(item.getType())) {
                                    tvProjectTitle.setText(".../" + item.getType());
                                } else {
                                    tvProjectTitle.setText(projectBean.getName());
                                }
                            }

                        } else {
                            // Project id 0 clears both the system filter and the sporadic flag.
                            systemIds = "";
                            isSporadic = 0;
                            tvProjectTitle.setText(projectBean.getName());
                        }
                        page = 1;
                        getWorkOrderData();
                    }
                });
                break;
            case R.id.ll_state:     //状态
                QMUIBottomSheetUtil.getInstance().showOrderState(FaultInquiry2Activity.this, type, new QMUIBottomSheetUtil.QMUIBottomSheetClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, StatusBean tag) {
                        // A null tag leaves the state filter and the list unchanged.
                        if (tag == null) {
                            return;
                        }
                        tvState.setText(tag.getName());
                        // Choosing a state whose status is 20 removes the state filter again,
                        // because getWorkOrderData omits state 20.
                        mState = tag.getStatus();
                        page = 1;
                        getWorkOrderData();
                    }
                });
                break;
        }
    }
}
