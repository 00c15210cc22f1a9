/*
 * Shows a paged list of work orders, faults or services depending on the "type" extra, and lets
 * the user narrow it by project, system, time range, state and serial number through popups. Every
 * filter change, pull-to-refresh and load-more goes through getWorkOrderData, which builds a query
 * map from the shared filter fields and asks the presenter for one page. The presenter answers
 * through showWorkOrderContent and hideLoading. The page counter is shared by all these paths and
 * is reset to 1 whenever a filter changes. A static handler lets other screens trigger an
 * automatic refresh by posting FLASH_.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFaultInquiryComponent;
import com.pelmelio.ops.di.module.FaultInquiryModule;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.FaultInquryPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;
import com.pelmelio.ops.mvp.ui.popup.FaultInquryPopup;
import com.pelmelio.ops.mvp.ui.popup.ProjectSystemPopup;
import com.pelmelio.ops.mvp.ui.popup.SystemPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * 故障查询
 */
public class FaultInquiryActivity extends BaseActivity<FaultInquryPresenter> implements FaultInquiryContract.View {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_et_title)
    RelativeLayout rlEtTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_all_project)
    LinearLayout llAllProject;
    @BindView(R.id.ll_all_system)
    LinearLayout llAllSystem;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_sys_title)
    TextView tvSysTitle;

    /**
     * 全局Handler
     */
    public static final int FLASH_=291722;//自动刷新

    /**
     * Assigned in initData so other classes can post FLASH_ to it; it stays null until then, and
     * also when initData returns early without a network, so senders must check for null as this
     * class does for HomeActivity.handler_.
     */
    public static Handler handler_=null;
    private View notDataView;

    /**
     * Project list loaded from GreenDaoUtil; projectBeanList is this list with a leading "全部项目"
     * entry of id 0 in front.
     */
    private List<ProjectBean> projectBeanList0;
    private List<ProjectBean> projectBeanList=new ArrayList<>();
    /**
     * Source for the system popup: initProPop builds systemPopup only when this is non-null and
     * non-empty, and onClick checks it before showing that popup.
     */
    private List<SystemMainBean> systemMainBeanList0;
    private List<SystemMainBean> systemMainBeanList=new ArrayList<>();
    private ProjectSystemPopup psPopup;
    private SystemPopup systemPopup;
    private FaultInquryPopup inquryPopup;
    /**
     * 1-based page sent to the server; set back to 1 by pull-to-refresh and every filter change,
     * and incremented by load-more.
     */
    private int page = 1;
    private UserBean userBean;
    /**
     * 0 means all projects, and getWorkOrderData then leaves "projectId" out of the query.
     */
    private long projectId = 0;
    /**
     * Comma-terminated id list such as "3,7,"; getWorkOrderData strips the trailing comma before
     * sending it and skips it when what remains is "0".
     */
    private String systemIds = "";
    /**
     * 20 means no state filter and is left out of the query; any other value is sent as "state".
     * Starts from the "state" extra.
     */
    private int mState = 20;
    private String mStartTime;
    private String mEndTime;
    private String serialNumber;
    private List<WorkOrderMainBean> list = new ArrayList<>();

    @Inject
    WorkOrderAdapter mAdapter;
    /**
     * With 1 the project button opens nothing and the system button opens systemPopup; with any
     * other value, such as this 2, the project button opens psPopup and the system button opens
     * the query popup.
     */
    private int searchType = 2;
    /**
     * Sent as "type" with every request and passed to both query popups; only when it is 1 is the
     * sporadic filter applied.
     */
    private int type;
    /**
     * Sent only when type is 1, and when it is 1 systemIds is left out of that query.
     */
    private int isSporadic = 0;//1：只查询零星工单
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module bound to this view and injects the presenter, adapter
        // and layout manager that initMyView and getWorkOrderData use.
        DaggerFaultInquiryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .faultInquiryModule(new FaultInquiryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fault_inquiry; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Returning here skips the handler, lists, listeners and first request, so the screen
        // stays empty until it is reopened.
        if (!MStringUtil.isNetworkAvailable(this)) {
            MToastUtils.Short(getActivity(), "请检查网络");
            return;
        }
        //设置状态栏为透明浅色图片
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        //类型  0：故障  1：服务
        type = getIntent().getIntExtra("type", 0);
        mState = getIntent().getIntExtra("state", 20);
        // Cleared so both lists are rebuilt only from the freshly loaded stored data.
        projectBeanList.clear();
        systemMainBeanList.clear();
        projectBeanList0 = GreenDaoUtil.getProjectBeanList();
        userBean = GreenDaoUtil.getUserBean();
        // Issues the first request, so userBean must already be loaded; getWorkOrderData returns
        // silently when it is null.
        initMyView();
        //新建一个Handler：handler_ ，下面调用handler_
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                //跟新Handler需要的动作
                case  FLASH_:
                    if(refreshLayout!=null)
                        refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; for a plain
            // Handler that adds nothing.
            return false;
        });
    }

    private void initMyView() {
        if (type == 1) {
            tvTitle.setText("服务查询");
        } else {
            tvTitle.setText("故障查询");
        }
        //首次加载数据
        getWorkOrderData();

        //设置下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh also asks HomeActivity to refresh, but only if its static handler
            // exists.
            if (HomeActivity.handler_ != null) {
                Message message = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH_);
                message.sendToTarget();
            }
            page = 1;
            getWorkOrderData();
        });
        //设置上拉加载
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            ++page;
            getWorkOrderData();
        });
        // Inflated against the recycler's parent for layout params without attaching it; it is
        // handed to the adapter only when a response has no records.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Item type 0 opens FaultDetailActivity and type 1 opens CtnDetailActivity, each given
            // the item id as a long "id" extra; other types do nothing on click.
            if (mAdapter.getData().get(position).getType() == 0) {
                //故障跳转
                Intent detailIntent = new Intent(getActivity(), FaultDetailActivity.class);
                detailIntent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(detailIntent);
            } else if (mAdapter.getData().get(position).getType() == 1) {
                //类型为1时跳转CtnDetailActivity
                Intent intent = new Intent(getActivity(), CtnDetailActivity.class);
                intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(intent);
            }

        });

        initProPop();
    }

    /**
     * 初始化PopupWindow
     */
    private void initProPop() {
        /** 项目Popup*/
        if (projectBeanList0 != null && projectBeanList0.size() > 0) {
            projectBeanList.clear();
            // Extra entry with id 0 so that choosing it sets projectId to 0, which drops the
            // project filter from the query.
            ProjectBean p = new ProjectBean();
            p.setId(0L);
            p.setName("全部项目");
            projectBeanList.add(p);
            projectBeanList.addAll(projectBeanList0);
        }

        /** 系统Popup*/
        if (systemMainBeanList0 != null && systemMainBeanList0.size() > 0) {
            systemMainBeanList.clear();
            // Extra entry with id 0 and type "全部系统"; choosing it collects only its own id, giving
            // "0,", which getWorkOrderData treats as no system filter.
            SystemMainBean systemBean = new SystemMainBean();
            systemBean.setId(0L);
            systemBean.setName("全部系统");
            systemBean.setType("全部系统");
            systemMainBeanList.add(systemBean);
            systemMainBeanList.addAll(systemMainBeanList0);
            systemPopup = new SystemPopup(this, systemMainBeanList);
            systemPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ArrowIcon(tvSysTitle, R.color.public_color_A8B8BD, R.mipmap.ic_bottom_arrow);
                }
            });
            systemPopup.setOnItemClickListener((adapter, view, position, bean) -> {
                systemPopup.dismiss();
                systemIds = "";
                tvSysTitle.setText(bean.getType());
                String type = bean.getType();
                // Gathers every system that shares the chosen entry's type, e.g. two entries of
                // one type with ids 3 and 7 give "3,7,".
                for (int i = 0; i < systemMainBeanList.size(); i++) {
                    if (systemMainBeanList.get(i).getType().equals(type)) {
                        systemIds = systemIds + systemMainBeanList.get(i).getId() + ",";
                    }
                }
                // Page is reset before the request so the response replaces the list instead of
                // appending to it.
                LoadUtil.showLoading(FaultInquiryActivity.this);
                page = 1;
                getWorkOrderData();
            });
        }

        /** 项目系统弹层*/
        if (projectBeanList != null && projectBeanList.size() > 0) {
            // Built only when stored projects exist; otherwise psPopup stays null and the project
            // button opens nothing.
            psPopup = new ProjectSystemPopup(this, projectBeanList,type);
            psPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ArrowIcon(tvProjectTitle, R.color.public_color_A8B8BD, R.mipmap.ic_bottom_arrow);
                }
            });
            /**
             * 选择项目或系统后记下projectId和systemIds并重新加载数据
             */
            psPopup.setOnItemClickListener((projectBean, systemBean, adapter, view, position) -> {
                projectId = projectBean.getId();
                if (projectId != 0) {
                    systemIds = "";
                    String type = systemBean.getType();
                    // For a real project, collects the ids of that project's systems whose type
                    // equals the chosen system's type, in the same "id," form.
                    for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                        if (projectBean.getSystemList().get(i).getType().equals(type)) {
                            systemIds = systemIds + projectBean.getSystemList().get(i).getId() + ",";
                        }
                    }
                    // Id -1 marks the sporadic entry and sets isSporadic to 1; id 0 means the
                    // whole project; any other id shows ".../" plus the system type, or the
                    // project name when that type is empty.
                    if (systemBean.getId() == -1) {
                        isSporadic = 1;
                        tvProjectTitle.setText(projectBean.getName());
                    } else if (systemBean.getId() == 0) {
                        //非零星工单
                        isSporadic = 0;
                        tvProjectTitle.setText(projectBean.getName());
                    } else {
                        isSporadic = 0;
                        if (!StringUtils.isEmpty(systemBean.getType())) {
                            tvProjectTitle.setText(".../" + systemBean.getType());
                        }else {
                            tvProjectTitle.setText(projectBean.getName());
                        }
                    }
                } else {
                    // "All projects" drops the system and sporadic filters too.
                    systemIds = "";
                    isSporadic = 0;
                    tvProjectTitle.setText(projectBean.getName());
                }
                LoadUtil.showLoading(FaultInquiryActivity.this);
                page = 1;
                getWorkOrderData();
                // Dismissed after the request starts; its dismiss listener puts the project arrow
                // back to grey and down.
                psPopup.dismiss();
            });
        }

        /** 故障查询弹层*/
        inquryPopup = new FaultInquryPopup(this, type);

        // Built regardless of stored data; dismissing it resets the arrow on tvSysTitle because it
        // is opened from the system button.
        inquryPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ArrowIcon(tvSysTitle, R.color.public_color_A8B8BD, R.mipmap.ic_bottom_arrow);
            }
        });
        // Stores all four filters as given: empty times or serial number are later left out of the
        // query, and a state of 20 is left out too.
        inquryPopup.setOnClickListener((startTime, endTime, key, state, sNumber) -> {
            mStartTime = startTime;
            mEndTime = endTime;
            mState = state;
            serialNumber = sNumber;
            LoadUtil.showLoading(FaultInquiryActivity.this);
            page = 1;
            getWorkOrderData();
            inquryPopup.dismiss();
        });
    }

    private void getWorkOrderData() {
        // Without a user or presenter there is no token to send, so no request is made and no
        // dialog is shown.
        if (userBean == null || mPresenter == null) return;
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        // Page size is fixed at 10 and sent as a string, while page is sent as an int.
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
        // For services the sporadic filter wins: when isSporadic is 1 it is sent and systemIds is
        // not. For faults only systemIds is considered.
        if (type == 1) {
            //如果是零星工单
            if (isSporadic == 1) {
                options.put("isSporadic", isSporadic);
            } else {
                //如果是服务查询 且是选中了系统
                if (systemIds != "" && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                    options.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
                }
            }
        } else {
            if (systemIds != "" && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                options.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
            }
        }
        // This tip dialog is closed at the end of showWorkOrderContent.
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.getWorkOrderList(userBean.getToken(), options);
    }

    /**
     * 显示工单内容
     */
    @Override
    public void showWorkOrderContent(WorkOrderBean bean) {
        // Page 1 replaces the list and later pages append to it; a null or empty response clears
        // the list and shows the empty view.
        if (bean != null && bean.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(bean.getRecords());
            }
            if (page > 1) {
                list.addAll(bean.getRecords());
            }
        } else {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        // The same list instance is handed to the adapter every time, followed by a full refresh.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // Example: with bean.getPages() of 3, the response for page 3 turns load-more off and page
        // 2 turns it back on; a null bean also turns it off.
        if (bean == null || page >= bean.getPages()) {
            //如果为最后一页数据，就再也不请求数据，并将这种状态返回给上拉加载终止
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Ends both the refresh and load-more indicators, since either may have started the request;
     * it returns early when refreshLayout is null, after dismissing the loading dialog.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissLoading();
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.ll_all_project, R.id.ll_all_system,R.id.ll_left_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_project:
                // With searchType 1 this button only changes the arrow and opens no popup.
                if (searchType != 1) {
                    if (psPopup != null) {
                        psPopup.showPopupWindow(R.id.ll_all_project);
                    }
                }
                // The arrow turns red and points up even when no popup opens; the popups' dismiss
                // listeners turn it back.
                ArrowIcon(tvProjectTitle, R.color.public_color_FB3838, R.mipmap.ic_reality_up_arrow);
                break;
            case R.id.ll_all_system:
                if (searchType == 1) {
                    // A missing or empty system list shows a toast and returns before the arrow
                    // changes.
                    if (systemMainBeanList0 != null) {
                        if (systemMainBeanList0.size() == 0) {
                            MToastUtils.Short(this, "请先选择项目");
                            return;
                        }
                        systemPopup.showPopupWindow(R.id.ll_all_system);
                    } else {
                        MToastUtils.Short(this, "请先选择项目");
                        return;
                    }
                } else {
                    if (inquryPopup != null) {
                        inquryPopup.showPopupWindow(R.id.ll_all_system);
                    }
                }
                ArrowIcon(tvSysTitle, R.color.public_color_FB3838, R.mipmap.ic_reality_up_arrow);
                break;
            case R.id.ll_left_back:
                finish();
                break;
        }
    }


    /**
     * setBounds is needed because setCompoundDrawables draws with the drawable's own bounds, which
     * would otherwise be empty; the icon goes on the right of the text.
     */
    private void ArrowIcon(TextView tvTitle, int color, int img) {
        tvTitle.setTextColor(getResources().getColor(color));
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvTitle.setCompoundDrawables(null, null, nav_up, null);
    }
}
