/*
 * Shows a paged list of archive work orders, 20 per page, filtered by project, system type,
 * sporadic flag, apply-time range and serial number. Each filter change or refresh resets page to
 * 1 and calls getOrderList. The presenter answers through showContent, which merges the records,
 * tracks loadedPage and reports the total to the host list activity. Project and time choices are
 * also posted as ArchiveBean messages to sibling fragments, and this fragment takes the same
 * message on its own static handler. Item taps either fetch subcontract and cycle data and open
 * the archive option screen, or show a binding-detail sheet with an unbind action.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerArchiveZero2FragmentComponent;
import com.pelmelio.ops.di.module.ArchiveZeroFragmentModule;
import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ArchiveBean;
import com.pelmelio.ops.mvp.model.entity.ArchiveOrderPageBean;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.ArchiveZeroFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveListActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchivedListActivity;
import com.pelmelio.ops.mvp.ui.adapter.ArchiveOrderListAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The type argument decides three things: which endpoint getOrderList queries, what an item tap
 * does, and which host activity receives the total count.
 */
public class ArchiveZero2Fragment extends BaseFragment<ArchiveZeroFragmentPresenter> implements ArchiveZeroFragmentContract.View {
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The message code that sibling fragments and this fragment use for a filter-change
     * ArchiveBean.
     */
    public final static int FLASH_ = 1;
    /**
     * Public and static so that other components can post FLASH_ messages here. Each initData
     * replaces it with a handler bound to the newest instance.
     */
    public static Handler handler_ = null;
    private UserBean userBean;
    /**
     * Both values come from the fragment arguments in initData. fromType is read there, but no
     * shown code uses it after that.
     */
    private int type, fromType;
    private ArchiveOrderListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View notDataView;
    /**
     * The adapter receives this same list object through setNewData, so clearing or appending to
     * it changes what the adapter shows.
     */
    private List<ArchiveOrderPageBean.RecordsBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * The last page that returned records, or one less than the requested page when a load came
     * back empty. Load-more builds its next page from this value.
     */
    private int loadedPage = 0;
    /**
     * proName holds the project name of the last tapped order that had one, and it is used as the
     * bottom-sheet title. projectName is the title text shown for the current filter.
     */
    private String proName = "", projectName, serialNumber;
    /**
     * Set when a type 6 or 7 item is tapped, and read later by the unbind button in that item's
     * detail sheet.
     */
    private int unbindId = 0;
    //过滤条件
    private long projectId = 0;
    /**
     * Holds comma-joined system ids with a trailing comma, for example "3,5,". An empty string
     * means no system filter.
     */
    private String systemIds = "";
    /**
     * 1 means only sporadic orders are requested, and in that case systemIds is not sent.
     */
    private int isSporadic = 0;
    private String mStartTime, mEndTime;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerArchiveZero2FragmentComponent
                .builder()
                .appComponent(appComponent)
                .archiveZeroFragmentModule(new ArchiveZeroFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_archive_smart_recycle, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.userBean = GreenDaoUtil.getUserBean();
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        type = getArguments().getInt("type", 0);
        fromType = getArguments().getInt("fromType", 0);
        initMyView();
        // The callback returns false, so Handler.handleMessage still runs after it, as Android's
        // Handler does.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    ArchiveBean archiveBean = (ArchiveBean) msg.obj;
                    if (archiveBean != null) {
                        // These fields are copied from the message before reloading, so the next
                        // getOrderList request carries the sender's filters.
                        this.projectId = archiveBean.getProjectId();
                        this.systemIds = archiveBean.getSystemIds();
                        this.isSporadic = archiveBean.getIsSporadic();
                        this.mStartTime = archiveBean.getStartTime();
                        this.mEndTime = archiveBean.getEndTime();
                        if (tvProjectTitle != null) {
                            if (!StringUtils.isEmpty(archiveBean.getProjectName())) {
                                this.projectName = archiveBean.getProjectName();
                                tvProjectTitle.setText(archiveBean.getProjectName());
                            } else {
                                tvProjectTitle.setText("所有项目");
                            }
                        }
                        // A new filter always starts again from the first page.
                        page = 1;
                        getOrderList();
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener set in initMyView, so the list reloads from page
        // 1 each time the fragment resumes.
        refreshLayout.autoRefresh();
    }

    private void initMyView() {
        if (this.tvProjectTitle != null) {
            if (!StringUtils.isEmpty(this.projectName)) {
                this.tvProjectTitle.setText(this.projectName);
            } else {
                this.tvProjectTitle.setText("所有项目");
            }
        }

        // The parent is used only for layout params, and attachToRoot is false. The view is shown
        // later as the adapter's empty view.
        this.notDataView = getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        this.layoutManager = new LinearLayoutManager(this.getActivity());
        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new ArchiveOrderListAdapter();
        // The adapter gets the same page type so that it can lay out rows to match.
        this.adapter.setPageType(this.type);
        this.recyclerView.setAdapter(this.adapter);

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArchiveOrderPageBean.RecordsBean bean = (ArchiveOrderPageBean.RecordsBean) adapter.getData().get(position);
                WorkOrderMainBean orderBean = bean.getOrder();
                // proName is overwritten only when the order has a project name, so a tap on an
                // order without one keeps the earlier name.
                if (orderBean != null && !StringUtils.isEmpty(orderBean.getProjectName())) {
                    proName = orderBean.getProjectName();
                }
                // Types 0 and 1 open the archiving flow, which shows a wait dialog that
                // showSubcontractAndCycle dismisses. Types 6 and 7 show the binding detail
                // instead, and any other type ignores the tap.
                if ((type == 0 || type == 1) && orderBean != null) {
                    LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
                    getSubcontractAndCycle(orderBean.getId());
                } else if (type == 6 || type == 7) {
                    unbindId = bean.getId();
                    getSubContractDetail(bean.getId());
                }
            }
        });
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArchiveOrderPageBean.RecordsBean bean = (ArchiveOrderPageBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bt_unbind:
                        // The unbind row button asks for confirmation first. Type 7 rows go
                        // through the subcontract unbind endpoint, and every other type uses the
                        // order unbind call.
                        QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "确定解绑?",
                                "",
                                new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog) {
                                        if (type == 7) {
                                            getUnbindSubContract(bean.getId());
                                        } else {
                                            putOrderUnbind(bean.getId());
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        // Any editor action, such as the IME search or done key, stores the typed serial number
        // and reloads from page 1.
        this.etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getOrderList();
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                // Returning false lets the system's default handling of the editor action still
                // run.
                return false;
            }
        });

        this.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getOrderList();
        });
        this.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // the page after the last one that returned records, so a failed or empty load-more
            // asks for the same page again
            page = loadedPage + 1;
            getOrderList();
        });
    }

    /**
     * 获取分包和周期信息
     */
    private void getSubcontractAndCycle(int orderId) {
        // The presenter answers through showSubcontractAndCycle, which also dismisses the wait
        // dialog shown by the item click.
        mPresenter.getSubcontractAndCycle(userBean.getToken(), orderId);
    }

    /**
     * 订单解绑
     */
    private void putOrderUnbind(int itemId) {
        // This returns quietly before the wait dialog is shown, so an early exit leaves no dialog
        // open.
        if (mPresenter == null || userBean == null) {
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        mPresenter.putOrderUnbind(userBean.getToken(), itemId);
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // This guard stops requests that would otherwise run before initData has loaded the user,
        // or while no presenter has been injected.
        if (userBean == null || mPresenter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // page is 1-based and paired with a fixed page size of 20; the refresh listener resets it
        // to 1 and load-more sets it to the page after the last one loaded, so page N asks for
        // rows (N-1)*20+1 to N*20.
        map.put("page", "" + this.page);
        map.put("size", "20");
        // A projectId of 0 means all projects, so the parameter is left out.
        if (projectId != 0) {
            map.put("projectId", "" + projectId);
        }
        if (!StringUtils.isEmpty(this.mStartTime)) {
            map.put("applyTime", mStartTime);
        }
        if (!StringUtils.isEmpty(this.mEndTime)) {
            map.put("applyTimeTo", mEndTime);
        }
        if (!StringUtils.isEmpty(this.serialNumber)) {
            map.put("serialNumber", serialNumber);
        }
        // The sporadic filter and the system filter are mutually exclusive. The trailing comma is
        // cut off, so "3,5," is sent as "3,5", and "0," (which becomes "0") is treated as no
        // system filter.
        if (isSporadic == 1) {
            map.put("isSporadic", "" + this.isSporadic);
        } else {
            // systemIds ends with a trailing comma
            if (!StringUtils.isEmpty(systemIds) && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                map.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
            }
        }
        // Only types 1, 4 and 7 pick an endpoint and send a request. Each of them adds type=1 and
        // passes the page type on, so showContent can route the total.
        if (type == 1) {
            map.put("type", "1");
            mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getContractOrderNotbindUrl());
        } else if (type == 4) {
            map.put("type", "1");
            mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getContractOrderMyUrl());
        } else if (type == 7) {
            map.put("type", "1");
            mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getSubContractOrderBindUrl());
        }
    }

    /**
     * 获取分包绑定详情
     */
    private void getSubContractDetail(int id) {
        // OkGoApi is built with the record id so that the detail URL points at that binding. The
        // presenter replies through showSubcontractContent.
        mPresenter.getSubContractDetail(getActivity(), userBean.getToken(), new OkGoApi(id).getOrderBindDetailUrl());
    }

    @Override
    public void showContent(ArchiveOrderPageBean bean, int type) {
        if (bean != null) {
            // loadedPage advances only when records came back. If page 3 returns nothing,
            // loadedPage becomes 2, and the next load-more asks for page 3 again.
            loadedPage = bean.getRecords().size() > 0 ? this.page : this.page - 1;
            // On page 1 the list is cleared, so the results replace whatever was shown before.
            // When that page is empty, the empty view is set.
            if (this.page == 1) {
                list.clear();
                if (bean != null && bean.getRecords().size() > 0) {
                    list.addAll(dealWithData(bean.getRecords()));
                } else {
                    this.adapter.setEmptyView(this.notDataView);
                }
            }
            // Later pages are appended to the list that is already there.
            if (this.page > 1) {
                if (bean != null && bean.getRecords().size() > 0) {
                    list.addAll(dealWithData(bean.getRecords()));
                } else {
                    this.adapter.setEmptyView(this.notDataView);
                }
            }
            // The whole list is handed over again each time, not only the new page.
            this.adapter.setNewData(list);
            this.adapter.notifyDataSetChanged();

            // Types 0, 1, 3 and 4 report bean.getTotal() to ArchiveListActivity, and types 6, 7, 9
            // and 10 report it to ArchivedListActivity. Both use FLASH_ZERO_ with arg1 set to 1,
            // and only when that activity's handler exists.
            switch (type) {
                case 0:
                case 3:
                    if (ArchiveListActivity.handler_ != null) {
                        Message message = ArchiveListActivity.handler_.obtainMessage(ArchiveListActivity.FLASH_ZERO_);
                        message.arg1 = 1;
                        message.obj = bean.getTotal();
                        message.sendToTarget();
                    }
                    break;
                case 6:
                case 9:
                    if (ArchivedListActivity.handler_ != null) {
                        Message message = ArchivedListActivity.handler_.obtainMessage(ArchivedListActivity.FLASH_ZERO_);
                        message.arg1 = 1;
                        message.obj = bean.getTotal();
                        message.sendToTarget();
                    }
                    break;
                case 1:
                case 4:
                    if (ArchiveListActivity.handler_ != null) {
                        Message message = ArchiveListActivity.handler_.obtainMessage(ArchiveListActivity.FLASH_ZERO_);
                        message.arg1 = 1;
                        message.obj = bean.getTotal();
                        message.sendToTarget();
                    }
                    break;
                case 7:
                case 10:
                    if (ArchivedListActivity.handler_ != null) {
                        Message message = ArchivedListActivity.handler_.obtainMessage(ArchivedListActivity.FLASH_ZERO_);
                        message.arg1 = 1;
                        message.obj = bean.getTotal();
                        message.sendToTarget();
                    }
                    break;
            }
        } else {
            // A null page bean produces only a toast. The list and loadedPage stay as they were.
            MToastUtils.Short(getActivity(), "暂无绑定信息");
        }
    }

    @Override
    public void showOrderUnbindSuccess() {
        // After a successful unbind, the list is reset to page 1 and reloaded.
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "解绑成功");
        page = 1;
        getOrderList();
    }

    @Override
    public void showSubcontractContent(ArchivedBindSubcontract bean) {
        if (bean != null) {
            // The sheet rows are built only from fields that are present. Archive time is always
            // added, even when its value is 0.
            bean.setProjectName(proName);
            List<SheetBean> list = new ArrayList<>();
            if (!StringUtils.isEmpty(bean.getContractName())) {
                list.add(new SheetBean("主合同", bean.getContractName(), ""));
            }
            if (!StringUtils.isEmpty(bean.getSubcontractName())) {
                list.add(new SheetBean("分包合同", bean.getSubcontractName(), ""));
            }
            // The period text is "start", "start~end" or "~end", depending on which timestamps are
            // nonzero, and it is an empty string when both are 0.
            if (bean.getSubcycle() != null) {
                String time = "";
                if (bean.getSubcycle() != null && bean.getSubcycle().getStartTime() != 0) {
                    time = TimeUtils.millis2String(bean.getSubcycle().getStartTime());
                }
                if (bean.getSubcycle() != null && bean.getSubcycle().getEndTime() != 0) {
                    time += "~" + TimeUtils.millis2String(bean.getSubcycle().getEndTime());
                }
                list.add(new SheetBean("分包合同周期", time, ""));
            }
            list.add(new SheetBean("归档时间", TimeUtils.millis2String(bean.getCreatedAt()), ""));
            if (!StringUtils.isEmpty(bean.getCreatedUserName())) {
                list.add(new SheetBean("操作人", bean.getCreatedUserName(), ""));
            }
            boolean isShowButton = false;
            // The unbind button appears only when the current user's uuid matches the uuid of the
            // user who created the binding.
            if (userBean != null && bean.getCreatedUserUuid() != null && userBean.getUuid().equals(bean.getCreatedUserUuid())) {
                isShowButton = true;
            }
            QMUIBottomSheetUtil.getInstance().showCommentHaveOkList(getContext(), proName, list, isShowButton, "解绑",
                    new QMUIBottomSheetUtil.QMUIBottomHaveOkButtonClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        }

                        @Override
                        public void onOkClick(QMUIBottomSheet dialog, String tag) {
                            // This uses unbindId from the item tap, not a value taken from the
                            // sheet.
                            getUnbindSubContract(unbindId);
                        }
                    });
        }
    }

    /**
     * 分包解绑
     */
    private void getUnbindSubContract(int id) {
        LoadUtil.showQMUITIpDialog(getActivity(), "加载中");
        mPresenter.getSubContractUnbind(getActivity(), userBean.getToken(), new OkGoApi(id).getOrderUnbindUrl());
    }

    @Override
    public void showUnbindSucess() {
        MToastUtils.Short(getActivity(), "解绑成功");
        // This reloads through the refresh listener. showOrderUnbindSuccess does the same by
        // calling getOrderList directly with page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean, int workOrderId) {
        LoadUtil.dismissQMUITIpDialog();
        // All three branches open ArchiveOptionActivity with the work order id and type 0. Only
        // the first subcontract entry is checked, and if it has no subcontract, no detail or no
        // cycles, nothing else is attached.
        if (bean == null || bean.getSubcontracts() == null || bean.getSubcontracts().size() == 0) {
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", workOrderId);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else if (bean.getSubcontracts().get(0).getSubcontractDetail() == null
                || bean.getSubcontracts().get(0).getSubcontractDetail().getCycles() == null) {
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", workOrderId);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else {
            // This branch is taken only when the first subcontract has a detail with cycles. That
            // detail is passed along together with archive_type "0".
            TaskSubcontractBean subcontract = bean.getSubcontracts().get(0).getSubcontractDetail();
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", workOrderId);
            intent.putExtra("type", 0);
            intent.putExtra("archive_type", "0");
            intent.putExtra("subcontract", subcontract);
            startActivity(intent);
        }
    }

    /**
     * The records are changed in place and the same list is returned. Callers use it only when it
     * is non-empty, so the null return for empty input does not reach them.
     */
    private List<ArchiveOrderPageBean.RecordsBean> dealWithData(List<ArchiveOrderPageBean.RecordsBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        for (ArchiveOrderPageBean.RecordsBean item : list) {
            WorkOrderMainBean orderBean = item.getOrder();
            if (orderBean == null) {
                // The loop stops at the first record that has no order, so records after it keep
                // their server values.
                break;
            }
            // The project is looked up in the local GreenDao store, so a project missing there
            // leaves the server's project and system names as they were.
            ProjectBean project = GreenDaoUtil.getProjectBean(orderBean.getProjectId());
            if (project != null && !StringUtils.isEmpty(project.getName())) {
                orderBean.setProjectName(project.getName());
            }
            // The system name is matched only against the order's first work order system. If
            // several project systems share that id, the last match wins.
            if (orderBean.getWorkOrderSystems() != null && orderBean.getWorkOrderSystems().size() > 0 &&
                    project != null && project.getSystemList().size() > 0) {
                for (SystemMainBean sysBean : project.getSystemList()) {
                    if (orderBean.getWorkOrderSystems().get(0).getSystemId() == sysBean.getId() &&
                            !StringUtils.isEmpty(sysBean.getType())) {
                        orderBean.setSystemName(sysBean.getType());
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // A null refreshLayout means the views are not bound, so nothing is done. Otherwise both
        // the refresh and the load-more animations are finished, whichever one started the load.
        if (refreshLayout != null) {
            LoadUtil.dismissQMUITIpDialog();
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
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.ll_filter, R.id.ll_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_project:
                // The sheet is given the current projectId as a string so that it can mark the
                // current choice.
                QMUIBottomSheetUtil.getInstance().showOrderProject(getActivity(), String.valueOf(this.projectId), 1,
                        new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                            @Override
                            public void onItemClick(ProjectBean project, SystemMainBean sysBean,
                                                    BaseQuickAdapter adapter, View view, int position) {
                                // A project id of 0 selects all projects and clears any system or
                                // sporadic filter. Otherwise systemIds collects every system of the project
                                // with the same type as the chosen one, so ids 3 and 5 of the same
                                // type give "3,5,".
                                projectId = project.getId();
                                if (projectId != 0) {
                                    systemIds = "";
                                    // This local type is the chosen system's type, not the
                                    // fragment's page type. Systems of the project are compared
                                    // with it using equals.
                                    String type = sysBean.getType();
                                    for (int i = 0; i < project.getSystemList().size(); i++) {
                                        if (project.getSystemList().get(i).getType().equals(type)) {
                                            systemIds += (project.getSystemList().get(i).getId() + ",");
                                        }
                                    }
                                    // System id -1 stands for the sporadic choice, and 0 stands
                                    // for the whole project. Only a real system adds "/type" to
                                    // the title.
                                    if (sysBean.getId() == -1) {
                                        isSporadic = 1;
                                        projectName = project.getName();
                                    } else if (sysBean.getId() == 0) {
                                        isSporadic = 0;
                                        projectName = project.getName();
                                    } else {
                                        isSporadic = 0;
                                        if (!StringUtils.isEmpty(sysBean.getType())) {
                                            projectName = project.getName() + "/" + sysBean.getType();
                                        } else {
                                            projectName = project.getName();
                                        }
                                    }
                                } else {
                                    systemIds = "";
                                    isSporadic = 0;
                                    projectName = project.getName();
                                }
                                // tvProjectTitle is used here without the null check that the
                                // handler path makes.
                                tvProjectTitle.setText(projectName);
                                // isSporadic is not put into this bean, so receivers get only the
                                // project, systems, times and title.
                                ArchiveBean archiveBean = new ArchiveBean();
                                archiveBean.setProjectId(projectId);
                                archiveBean.setSystemIds(systemIds);
                                archiveBean.setStartTime(mStartTime);
                                archiveBean.setEndTime(mEndTime);
                                archiveBean.setProjectName(projectName);
                                // The same filter is posted to both sibling fragments whose
                                // handler is set. This fragment then reloads itself directly
                                // rather than through its own handler.
                                if (ArchiveZeroFragment.handler_ != null) {
                                    Message message = ArchiveZeroFragment.handler_.obtainMessage(FLASH_);
                                    message.obj = archiveBean;
                                    message.sendToTarget();
                                }
                                if (ArchiveOneFragment.handler_ != null) {
                                    Message message = ArchiveOneFragment.handler_.obtainMessage(FLASH_);
                                    message.obj = archiveBean;
                                    message.sendToTarget();
                                }
                                page = 1;
                                getOrderList();
                            }
                        });
                break;
            case R.id.ll_filter:
                // The sheet starts from the current time range, and a chosen range replaces both
                // bounds.
                QMUIBottomSheetUtil.getInstance().showOrderTime(getActivity(), mStartTime, mEndTime,
                        new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                            @Override
                            public void onClick(String startTime, String endTime) {
                                mStartTime = startTime;
                                mEndTime = endTime;
                                // The list reloads first, and the new range is then posted to the
                                // sibling fragments with the other filters left unchanged.
                                page = 1;
                                getOrderList();
                                ArchiveBean archiveBean = new ArchiveBean();
                                archiveBean.setProjectId(projectId);
                                archiveBean.setSystemIds(systemIds);
                                archiveBean.setStartTime(mStartTime);
                                archiveBean.setEndTime(mEndTime);
                                archiveBean.setProjectName(projectName);
                                if (ArchiveZeroFragment.handler_ != null) {
                                    Message message = ArchiveZeroFragment.handler_.obtainMessage(FLASH_);
                                    message.obj = archiveBean;
                                    message.sendToTarget();
                                }
                                if (ArchiveOneFragment.handler_ != null) {
                                    Message message = ArchiveOneFragment.handler_.obtainMessage(FLASH_);
                                    message.obj = archiveBean;
                                    message.sendToTarget();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
