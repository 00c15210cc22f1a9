/*
 * Shows one page type of the archive order list, reloads it with filters, and starts the bind,
 * unbind or archive steps for a tapped row. The "type" argument picks the list endpoint in
 * getOrderList, what a row tap does, and which activity's handler is told the total in
 * showContent. Filters (project, systems, time range, serial number) are kept in fields, and any
 * change resets page to 1 before getOrderList runs. Changes made here are posted to the sibling
 * fragments' static handlers. Filter changes made elsewhere arrive through this class's own static
 * handler_. The presenter answers through the View callbacks below, which refill the list or open
 * dialogs and activities.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.pelmelio.ops.di.component.DaggerArchiveZeroFragmentComponent;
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
import com.pelmelio.ops.mvp.model.entity.WorkOrderSystemsBean;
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
 * @function: 归档
 */
public class ArchiveZeroFragment extends BaseFragment<ArchiveZeroFragmentPresenter> implements ArchiveZeroFragmentContract.View {
    
    /**
     * Message "what" value that handler_ treats as a filter update carrying an ArchiveBean in obj.
     */
    public static final int FLASH_ = 1;
    /**
     * Static, so other screens can post to it without holding this fragment. Each initData
     * replaces it, so messages reach the most recently initialised instance.
     */
    public static Handler handler_ = null;
    
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    
    private ArchiveOrderListAdapter adapter;
    private LinearLayoutManager layoutManager;
    
    /**
     * Page kind read from the arguments. 0, 3 and 6 have a list endpoint; 0/1 and 6/7 decide the
     * row-tap action; the other values only select the handler that receives the total.
     */
    private int type;
    
    /**
     * Backing list handed to the adapter. It is cleared on page 1 and appended to on later pages.
     */
    private List<ArchiveOrderPageBean.RecordsBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Last page that returned records, or the page before it when the response was empty.
     * Load-more uses it to compute the next page.
     */
    private int loadedPage = 0;
    /**
     * Project name of the last tapped row's order. It becomes the title of the detail sheet and is
     * copied onto the subcontract item.
     */
    private String proName = "";
    /**
     * Record id saved on a type 6/7 row tap so the sheet's unbind button can act on that row
     * later.
     */
    private int unbindId = 0;
    
    private UserBean userBean;
    private String serialNumber;
    
    // 时间区间筛选
    private String mStartTime;
    private String mEndTime;
    
    // 项目筛选
    private long projectId = 0;
    /**
     * Comma-terminated system id list such as "12,15,". Empty means no system filter.
     */
    private String systemIds = "";
    private String projectName;
    
    private View notDataView;
    
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, and injects mPresenter
        // before initData runs.
        DaggerArchiveZeroFragmentComponent.builder()
                .appComponent(appComponent)
                .archiveZeroFragmentModule(new ArchiveZeroFragmentModule(this))
                .build()
                .inject(this);
    }
    
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_archive_smart_recycle, container, false);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        // Cached user from the local database. Its token goes on every request, and getOrderList
        // sends nothing while it is null.
        userBean = GreenDaoUtil.getUserBean();
        
        // Missing argument defaults to 0, the unbound-order list.
        type = getArguments().getInt("type", 0);
        
        initMyView();
        
        // Receives filter changes from sibling pages: it copies project, systems and time range,
        // updates the title, and reloads from page 1. Returning false leaves the message
        // unconsumed.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    ArchiveBean item = (ArchiveBean) msg.obj;
                    if (item != null) {
                        this.projectId = item.getProjectId();
                        this.systemIds = item.getSystemIds();
                        this.mStartTime = item.getStartTime();
                        this.mEndTime = item.getEndTime();
                        // The view may already be unbound when a message arrives, so the title is
                        // only touched when it still exists. An empty project name shows the
                        // all-projects label and leaves projectName unchanged.
                        if (tvProjectTitle != null) {
                            if (!StringUtils.isEmpty(item.getProjectName())) {
                                projectName = item.getProjectName();
                                tvProjectTitle.setText(item.getProjectName());
                            } else {
                                tvProjectTitle.setText("所有项目");
                            }
                        }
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
        // autoRefresh fires the refresh listener set in initMyView, so each return to this page
        // reloads page 1 with the current filters.
        refreshLayout.autoRefresh();
    }
    
    private void initMyView() {
        // 选择的项目的初始化
        if (tvProjectTitle != null) {
            if (!StringUtils.isEmpty(projectName)) {
                tvProjectTitle.setText(projectName);
            } else {
                tvProjectTitle.setText("所有项目");
            }
        }
        // Empty-state view shown when a page comes back with no records. Inflated against the
        // recycler's parent only for layout params, not attached.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
    
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArchiveOrderListAdapter();
        // 设置页面类型
        adapter.setPageType(type);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the record from the adapter's data, which is the same list this fragment
                // fills in showContent.
                ArchiveOrderPageBean.RecordsBean bean = (ArchiveOrderPageBean.RecordsBean) adapter.getData().get(position);
                WorkOrderMainBean orderBean = bean.getOrder();
                if (orderBean != null && !StringUtils.isEmpty(orderBean.getProjectName())) {
                    proName = orderBean.getProjectName();
                }
                // Types 0 and 1 look up the order's subcontract and cycle, and
                // showSubcontractAndCycle then opens the archive screen. Rows without an order do
                // nothing here.
                if ((type == 0 || type == 1) && orderBean != null) {
                    LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
                    getSubcontractAndCycle(orderBean.getId());
                } else if (type == 6 || type == 7) {
                    unbindId = bean.getId();
                    getSubContractDetail(bean.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ArchiveOrderPageBean.RecordsBean item = (ArchiveOrderPageBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bt_unbind:
                        QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "确定解绑?", "",
                                new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog) {
                                        // Type 6 records are subcontract bindings and are unbound
                                        // through the id-built URL. Every other type unbinds the
                                        // order through the presenter.
                                        if (type == 6) {
                                            getUnbindSubContract(item.getId());
                                        } else {
                                            putOrderUnbind(item.getId());
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        
        etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only a search key, stores the typed serial number and
                // reloads from page 1. An empty value drops the serialNumber parameter.
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getOrderList();
                
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                return false;
            }
        });
        
        // Pull-to-refresh always restarts at page 1, which makes showContent replace the list
        // instead of appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getOrderList();
        });
        // Load more asks for the page after the last one that returned records, so showContent
        // appends the results and a failed or empty load-more asks for the same page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = loadedPage + 1;
            getOrderList();
        });
    }
    
    private void getOrderList() {
        // Requests need both the user token and an injected presenter. Without either, the call is
        // skipped silently and the refresh indicator is not finished here.
        if (userBean != null && mPresenter != null) {
            Map<String, String> map = new HashMap<>();
            // Fixed page size of 20. Optional filters are added only when set: a projectId of 0,
            // an empty time or an empty serial means that filter is absent.
            map.put("page", page + "");
            map.put("size", "20");
            if (projectId != 0) {
                map.put("projectId", projectId + "");
            }
            if (!StringUtils.isEmpty(mStartTime)) {
                map.put("applyTime", mStartTime);
            }
            if (!StringUtils.isEmpty(mEndTime)) {
                map.put("applyTimeTo", mEndTime);
            }
            if (!StringUtils.isEmpty(serialNumber)) {
                map.put("serialNumber", serialNumber);
            }
            // Drops the trailing comma before sending, e.g. "12,15," becomes "12,15". A list
            // reducing to "0" is not sent.
            if (systemIds != "" && !systemIds.substring(0, systemIds.length() - 1).equals("0")) {
                map.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
            }
            // Only types 0, 3 and 6 issue a request, each with type "0" and its own endpoint. For
            // other types the map is built and nothing is sent.
            if (type == 0) {
                map.put("type", "0");
                mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getContractOrderNotbindUrl());
            } else if (type == 3) {
                map.put("type", "0");
                mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getContractOrderMyUrl());
            } else if (type == 6) {
                map.put("type", "0");
                mPresenter.getList(getActivity(), userBean.getToken(), map, type, new OkGoApi().getSubContractOrderBindUrl());
            }
        }
    }
    
    /**
     * order订单解绑
     *
     * @param itemId
     */
    private void putOrderUnbind(int itemId) {
        // Shows the wait dialog before the request. hideLoading or showOrderUnbindSuccess
        // dismisses it.
        if (mPresenter != null && userBean != null) {
            LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
            mPresenter.putOrderUnbind(userBean.getToken(), itemId);
        }
    }
    
    /**
     * The record id is built into the detail URL. The presenter answers through
     * showSubcontractContent.
     */
    private void getSubContractDetail(int id) {
        mPresenter.getSubContractDetail(getActivity(), userBean.getToken(), new OkGoApi(id).getOrderBindDetailUrl());
    }
    
    private void getSubcontractAndCycle(int orderId) {
        // The presenter answers through showSubcontractAndCycle, which also dismisses the dialog
        // shown at tap time.
        mPresenter.getSubcontractAndCycle(userBean.getToken(), orderId);
    }
    
    @Override
    public void showContent(ArchiveOrderPageBean data, int type) {
        if (data != null) {
            // Example: page 3 with 20 records sets loadedPage to 3, and the next load-more asks
            // for 4. Page 3 empty sets it to 2, so the next load-more asks for 3 again.
            loadedPage = data.getRecords().size() > 0 ? page : page - 1;
            // A page 1 response replaces the whole list. An empty first page shows the empty view.
            if (page == 1) {
                list.clear();
                if (data != null && data.getRecords().size() > 0) {
                    list.addAll(dealWithData(data.getRecords()));
                } else {
                    adapter.setEmptyView(notDataView);
                }
            }
            if (page > 1) {
                if (data != null && data.getRecords().size() > 0) {
                    list.addAll(dealWithData(data.getRecords()));
                } else {
                    adapter.setEmptyView(notDataView);
                }
            }
            // The adapter receives the same list object each time, so appended pages show up
            // together with earlier ones.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            
            // The total count goes to the list activity for types 0, 1, 3 and 4, and to the
            // archived-list activity for 6, 7, 9 and 10, as FLASH_ZERO_ with arg1 0. It is skipped
            // when that activity's handler is null.
            if (type == 0 || type == 3) {
                if (ArchiveListActivity.handler_ != null) {
                    Message message = ArchiveListActivity.handler_.obtainMessage(ArchiveListActivity.FLASH_ZERO_);
                    message.arg1 = 0;
                    message.obj = (data.getTotal());
                    message.sendToTarget();
                }
            } else if (type == 6 || type == 9) {
                if (ArchivedListActivity.handler_ != null) {
                    Message message = ArchivedListActivity.handler_.obtainMessage(ArchivedListActivity.FLASH_ZERO_);
                    message.arg1 = 0;
                    message.obj = (data.getTotal());
                    message.sendToTarget();
                }
                
            } else if (type == 1 || type == 4) {
                if (ArchiveListActivity.handler_ != null) {
                    Message message = ArchiveListActivity.handler_.obtainMessage(ArchiveListActivity.FLASH_ZERO_);
                    message.arg1 = 0;
                    message.obj = (data.getTotal());
                    message.sendToTarget();
                }
                
            } else if (type == 7 || type == 10) {
                if (ArchivedListActivity.handler_ != null) {
                    Message message = ArchivedListActivity.handler_.obtainMessage(ArchivedListActivity.FLASH_ZERO_);
                    message.arg1 = 0;
                    message.obj = (data.getTotal());
                    message.sendToTarget();
                }
            }
        } else {
            // A null response leaves the current list unchanged and only shows a toast.
            MToastUtils.Short(getActivity(), "暂无绑定信息");
        }
    }
    
    @Override
    public void showOrderUnbindSuccess() {
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "解绑成功");
        // After an order unbind the list is reloaded from page 1.
        page = 1;
        getOrderList();
    }
    
    @Override
    public void showSubcontractContent(ArchivedBindSubcontract item) {
        if (item != null) {
            // Rows are added only for values that exist. The archive time row is always added,
            // even when createdAt was never set.
            item.setProjectName(proName);
            List<SheetBean> list = new ArrayList<>();
            if (!StringUtils.isEmpty(item.getContractName())) {
                list.add(new SheetBean("主合同", item.getContractName(), ""));
            }
            if (!StringUtils.isEmpty(item.getSubcontractName())) {
                list.add(new SheetBean("分包合同", item.getSubcontractName(), ""));
            }
            if (item.getSubcycle() != null) {
                String sub_cycle = "";
                // A zero start or end time is treated as unset. With only an end time, the text
                // starts with "~".
                if (item.getSubcycle() != null && item.getSubcycle().getStartTime() != 0l) {
                    sub_cycle = TimeUtils.millis2String(item.getSubcycle().getStartTime());
                }
                if (item.getSubcycle() != null && item.getSubcycle().getEndTime() != 0l) {
                    sub_cycle = sub_cycle + "~" + TimeUtils.millis2String(item.getSubcycle().getEndTime());
                }
                list.add(new SheetBean("分包合同周期", sub_cycle, ""));
            }
            list.add(new SheetBean("归档时间 ", TimeUtils.millis2String(item.getCreatedAt()), ""));
            if (!StringUtils.isEmpty(item.getCreatedUserName())) {
                list.add(new SheetBean("操作人 ", item.getCreatedUserName(), ""));
            }
            boolean isShowButton = false;
            // The unbind button appears only when the logged-in user's uuid matches the uuid of
            // the user who created the binding.
            if (userBean != null && item.getCreatedUserUuid() != null && userBean.getUuid().equals(item.getCreatedUserUuid())) {
                isShowButton = true;
                
            }
            QMUIBottomSheetUtil.getInstance().showCommentHaveOkList(getContext(), proName, list, isShowButton, "解绑", new QMUIBottomSheetUtil.QMUIBottomHaveOkButtonClickListener() {
    
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String item) {
                
                }
    
                @Override
                public void onOkClick(QMUIBottomSheet dialog, String item) {
                    dialog.dismiss();
                    // Uses unbindId saved at tap time, not the sheet's item string, so it unbinds
                    // the row that opened the sheet.
                    getUnbindSubContract(unbindId);
                }
            });
        }
    }
    
    /**
     * Shows the loading dialog. The presenter reports success through showUnbindSucess.
     */
    private void getUnbindSubContract(int id) {
        LoadUtil.showQMUITIpDialog(getActivity(), "加载中");
        mPresenter.getSubContractUnbind(getActivity(), userBean.getToken(), new OkGoApi(id).getOrderUnbindUrl());
    }
    
    @Override
    public void showUnbindSucess() {
        MToastUtils.Short(getActivity(), "解绑成功");
        // Reloads from page 1 so the unbound record leaves the list.
        page = 1;
        getOrderList();
    }
    
    @Override
    public void showSubcontractAndCycle(AutoSubSystem item, int workOrderId) {
        LoadUtil.dismissQMUITIpDialog();
        // If any link is missing (no item, no subcontracts, no detail or no cycles on the first
        // one), the archive screen opens with only the order id and type 0.
        if (item == null || item.getSubcontracts() == null || item.getSubcontracts().size() == 0
                || item.getSubcontracts().get(0).getSubcontractDetail() == null
                || item.getSubcontracts().get(0).getSubcontractDetail().getCycles() == null) {
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", workOrderId);
            intent.putExtra("type", 0);
            startActivity(intent);
        } else {
            // Only the first subcontract is used. Its detail is passed along with archive_type "0"
            // so the next screen can prefill it.
            TaskSubcontractBean subcontract = item.getSubcontracts().get(0).getSubcontractDetail();
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", workOrderId);
            intent.putExtra("type", 0);
            intent.putExtra("archive_type", "0");
            intent.putExtra("subcontract", subcontract);
            startActivity(intent);
        }
    }
    
    /**
     * Fills display fields on each record's order from the locally cached project, then returns
     * the same list. Callers pass only non-empty lists; an empty input returns null.
     */
    private List<ArchiveOrderPageBean.RecordsBean> dealWithData(List<ArchiveOrderPageBean.RecordsBean> data) {
        if (data != null && data.size() != 0) {
            for (ArchiveOrderPageBean.RecordsBean item : data) {
                WorkOrderMainBean order = item.getOrder();
                ProjectBean projectBean;
                if (order != null) {
                    // The project name is taken from the local cache by the order's project id. An
                    // empty cached name keeps the order's own name.
                    projectBean = GreenDaoUtil.getProjectBean(order.getProjectId());
                    if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
                        order.setProjectName(projectBean.getName());
                    }
                    // The system name is the type of the project system whose id equals the
                    // order's first work-order system. The loop does not stop at a match, so the
                    // last match wins.
                    if (order.getWorkOrderSystems() != null && order.getWorkOrderSystems().size() > 0 && projectBean != null
                            && projectBean.getSystemList().size() > 0) {
                        for (SystemMainBean sysBean : projectBean.getSystemList()) {
                            if (order.getWorkOrderSystems().get(0).getSystemId() == sysBean.getId() && !StringUtils.isEmpty(sysBean.getType())) {
                                order.setSystemName(sysBean.getType());
                            }
                        }
                    }
                    
                } else {
                    // The first record without an order ends the loop, so later records keep their
                    // server values unchanged.
                    break;
                }
            }
            return data;
        } else {
            return null;
        }
    }
    
    @Override
    public void showLoading() {
    
    }
    
    @Override
    public void hideLoading() {
        // The null check covers callbacks arriving after the view is gone. It also dismisses any
        // wait dialog and stops both the refresh and load-more animations.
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
    public void killMyself() {
    
    }
    
    @Override
    public void setData(Object data) {
    
    }
    
    @OnClick({R.id.ll_filter, R.id.ll_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // The time sheet starts from the current range. Choosing a range reloads page 1
                // and sends the full filter set to the sibling fragments.
                QMUIBottomSheetUtil.getInstance().showOrderTime(getActivity(), mStartTime, mEndTime,
                        new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                            @Override
                            public void onClick(String startTime, String endTime) {
                                mStartTime = startTime;
                                mEndTime = endTime;
                                page = 1;
                                getOrderList();
    
                                // The bundle carries every current filter, not just the times,
                                // with isSporadic 0. That lets the receiving handlers replace all
                                // their filters at once.
                                ArchiveBean item = new ArchiveBean();
                                item.setIsSporadic(0);
                                item.setProjectId(projectId);
                                item.setSystemIds(systemIds);
                                item.setStartTime(mStartTime);
                                item.setEndTime(mEndTime);
                                item.setProjectName(projectName);
                                // 刷新上面的item条件
                                if (ArchiveZero2Fragment.handler_ != null) {
                                    Message message = ArchiveZero2Fragment.handler_.obtainMessage(ArchiveZero2Fragment.FLASH_);
                                    message.obj = (item);
                                    message.sendToTarget();
                                }
                                // 刷新上面的item条件
                                if (ArchiveOneFragment.handler_ != null) {
                                    Message message = ArchiveOneFragment.handler_.obtainMessage(ArchiveOneFragment.FLASH_);
                                    message.obj = (item);
                                    message.sendToTarget();
                                }
                            }
                        });
                break;
            case R.id.ll_project:
                // Opens the project picker preselected with the current projectId. After a choice,
                // systemIds, the title and the sibling filters are rebuilt before page 1 reloads.
                QMUIBottomSheetUtil.getInstance().showOrderProject(getActivity(), String.valueOf(projectId), 0,
                        new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                            @Override
                            public void onItemClick(ProjectBean projectBean, SystemMainBean systemBean, BaseQuickAdapter adapter, View view, int position) {
                                projectId = projectBean.getId();
                                // A project id of 0 means all projects and clears the system
                                // filter.
                                if (projectId != 0) {
                                    systemIds = "";
                                    String type = systemBean.getType();
                                    // Collects every system in the project whose type equals the
                                    // picked system's type. For example, two systems of that type
                                    // with ids 12 and 15 give "12,15,".
                                    for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                        if (projectBean.getSystemList().get(i).getType().equals(type)) {
                                            systemIds += projectBean.getSystemList().get(i).getId() + ",";
                                        }
                                    }
                                    
                                    // System ids -1 and 0 show just the project name. A real
                                    // system adds "/type" when its type is non-empty.
                                    if (systemBean.getId() == -1l) {
                                        projectName = projectBean.getName();
                                    } else if (systemBean.getId() == 0l) {
                                        projectName = projectBean.getName();
                                    } else {
                                        if (!StringUtils.isEmpty(systemBean.getType())) {
                                            projectName = projectBean.getName() + "/" + systemBean.getType();
                                        } else {
                                            projectName = projectBean.getName();
                                        }
                                        
                                    }
                                } else {
                                    systemIds = "";
                                    projectName = projectBean.getName();
                                }
                                // The title is set without a null check, unlike the handler and
                                // initMyView paths.
                                tvProjectTitle.setText(projectName);
                                
                                ArchiveBean item = new ArchiveBean();
                                item.setIsSporadic(0);
                                item.setProjectId(projectId);
                                item.setSystemIds(systemIds);
                                item.setStartTime(mStartTime);
                                item.setEndTime(mEndTime);
                                item.setProjectName(projectName);
                                // 刷新上面的item条件
                                if (ArchiveZero2Fragment.handler_ != null) {
                                    Message message = ArchiveZero2Fragment.handler_.obtainMessage(ArchiveZero2Fragment.FLASH_);
                                    message.obj = (item);
                                    message.sendToTarget();
                                }
                                // 刷新上面的item条件
                                if (ArchiveOneFragment.handler_ != null) {
                                    Message message = ArchiveOneFragment.handler_.obtainMessage(ArchiveOneFragment.FLASH_);
                                    message.obj = (item);
                                    message.sendToTarget();
                                }
        
                                // Reloads only after the sibling fragments have been told, using
                                // the same filters they received.
                                page = 1;
                                getOrderList();
                            }
                        });
                break;
            default:
                break;
        }
    }
}
