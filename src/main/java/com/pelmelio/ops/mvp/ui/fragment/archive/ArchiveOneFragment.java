/*
 * Shows a paged list of archive task records in a pull-to-refresh list, fetched through the
 * presenter from one of three endpoints chosen by the "type" argument (2, 5 or 8). Filter state
 * (project, system ids, template, time range, serial number) is kept in fields, and every filter
 * change sets page to 1 and calls getTaskList; showContent then replaces or appends rows depending
 * on page. Project and time changes are posted as an ArchiveBean to the static handlers of
 * ArchiveZeroFragment and ArchiveZero2Fragment, and this fragment accepts the same bean through
 * its own static handler_. Tapping a row either loads subcontract data and opens
 * ArchiveOptionActivity (type 2) or shows a detail sheet with an unbind button (type 8), and
 * unbind results reload the list.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pelmelio.ops.di.component.DaggerArchiveOneFragmentComponent;
import com.pelmelio.ops.di.module.ArchiveOneFragmentModule;
import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ArchiveBean;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ArchiveOneFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveListActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchivedListActivity;
import com.pelmelio.ops.mvp.ui.adapter.ArchiveTaskListAdapter;
import com.pelmelio.ops.mvp.ui.aop.CheckNet;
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
 * Implements the contract's View, so the presenter reports results through the show* callbacks
 * below and ends spinners through hideLoading.
 */
public class ArchiveOneFragment extends BaseFragment<ArchiveOneFragmentPresenter> implements ArchiveOneFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_serial_number)
    AppCompatEditText etSerialNumber;
    /**
     * Not bound by ButterKnife; initView looks it up by hand, which is why later code null-checks
     * it.
     */
    TextView tvProjectTitle;

    /**
     * The one backing list handed to the adapter on every response; it is cleared only when a
     * response for page 1 arrives.
     */
    private List<ArchiveTaskPageBean.RecordsBean> list = new ArrayList<>();
    /**
     * The page being requested; showContent reads it when the response arrives.
     */
    private int page = 1;
    /**
     * The last page that returned at least one record, 0 before any data.
     */
    private int loadedPage = 0;
    private ArchiveTaskListAdapter adapter;
    private View notDataView;

    /**
     * Public and static so other screens can post FLASH_ messages carrying an ArchiveBean; it is
     * reassigned in initData, so the most recently initialised instance receives them.
     */
    public static Handler handler_ = null;
    /**
     * Also used as the message code this fragment sends to the ArchiveZero fragments' handlers.
     */
    public static final int FLASH_ = 0x01;

    private LinearLayoutManager layoutManager;
    /**
     * Selects the list URL in getTaskList and the row-click behaviour: 2 uses the not-bound URL, 5
     * the charge-task URL and 8 the bound URL.
     */
    private int type;
    /**
     * 0 sends totals to ArchiveListActivity; any other value sends them to ArchivedListActivity.
     */
    private int fromType;
    private String serialNumber;
    private String templateId;
    private String mStartTime, mEndTime;
    private String proName = "";
    private String projectName;
    /**
     * Record id of the last row tapped in type 8, used when the detail sheet's OK button is
     * pressed.
     */
    private int unbindId = 0;

    /**
     * 0 means no project filter, so getTaskList leaves projectId out of the query.
     */
    private long projectId = 0;
    /**
     * Comma-terminated id list built from the project sheet, such as "3,7,".
     */
    private String systemIds = "";
    private UserBean userBean;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection assigns mPresenter; until then getTaskList returns without requesting
        // anything.
        DaggerArchiveOneFragmentComponent.builder()
                .appComponent(appComponent)
                .archiveOneFragmentModule(new ArchiveOneFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archive_smart_recycle, container, false);
        tvProjectTitle = (TextView) view.findViewById(R.id.tv_project_title);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // Falls back to type 2 and fromType 0 when the arguments omit them; getArguments itself
        // must be non-null.
        type = getArguments().getInt("type",2);
        fromType = getArguments().getInt("fromType",0);

        // Sets up the list and listeners before the handler exists, so a FLASH_ message cannot
        // arrive before the adapter is ready.
        initMyView();

        // Created on the thread running initData, so messages are handled on that thread's looper
        // and may touch views.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FLASH_: {
                        // Applies the broadcast project, systems and time range; templateId and
                        // serialNumber are left as they are.
                        ArchiveBean archiveBean = (ArchiveBean) msg.obj;
                        if (archiveBean != null) {
                            projectId = archiveBean.getProjectId();
                            systemIds = archiveBean.getSystemIds();
                            mStartTime = archiveBean.getStartTime();
                            mEndTime = archiveBean.getEndTime();
                            if (tvProjectTitle != null) {
                                if (!StringUtils.isEmpty(archiveBean.getProjectName())) {
                                    projectName = archiveBean.getProjectName();
                                    tvProjectTitle.setText(archiveBean.getProjectName());
                                } else {
                                    tvProjectTitle.setText("所有项目");
                                }
                            }

                            // Resetting to page 1 makes showContent replace the list instead of
                            // appending.
                            page = 1;
                            getTaskList();
                        }

                    }
                    break;

                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run, which does nothing
                // here.
                return false;
            }
        });
    }

    /**
     * Configures the title, empty view, list and adapter, starts the first refresh, and registers
     * the search, refresh, load-more and click listeners.
     */
    private void initMyView() {
        if (tvProjectTitle != null) {
            if (!StringUtils.isEmpty(projectName)) {
                tvProjectTitle.setText(projectName);
            } else {
                tvProjectTitle.setText("所有项目");
            }
        }
        // Inflated against the list's parent only for layout params, not attached; the adapter
        // shows it when a load returns no records.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArchiveTaskListAdapter();
        // The adapter receives the same type so its rows match the list being loaded.
        adapter.setPageType(type);
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();

        etSerialNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field clears the serial-number filter, because getTaskList skips empty
                // values.
                serialNumber = etSerialNumber.getText().toString();
                page = 1;
                getTaskList();
                QMUIKeyboardHelper.hideKeyboard(etSerialNumber);
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getTaskList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is the one after the last page that returned records, so a failed or empty
            // load-more asks for the same page again; showContent reads it when the response
            // arrives to decide between replacing and appending.
            page = loadedPage + 1;
            getTaskList();
        });


        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArchiveTaskPageBean.RecordsBean data = (ArchiveTaskPageBean.RecordsBean) adapter.getData().get(position);
            // Rows without a task are ignored.
            if (data.getTask() == null) {
                return;
            }
            // The wait dialog shown here is dismissed in showSubcontractAndCycle when the response
            // returns.
            if (type == 2) {
                LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
                getSubcontractAndCycle(data.getTask().getId());
            } else if (type == 8) {
                // proName feeds the detail sheet's title; an empty template name keeps the name
                // from the previous tap.
                if (!StringUtils.isEmpty(data.getTask().getTemplateName())) {
                    proName = data.getTask().getTemplateName();
                }
                // Stored so the sheet's OK button can unbind this record after the response
                // arrives.
                unbindId = data.getId();
                getSubContractDetail(data.getId());
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArchiveTaskPageBean.RecordsBean recordsBean = (ArchiveTaskPageBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bt_unbind:
                        // Unbinding needs confirmation; type 8 calls the subcontract unbind URL,
                        // and every other type calls putTaskUnbind, with the row's record id in
                        // both cases.
                        QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "确定解绑?", "", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog) {
                                if (type == 8) {
                                    getUnbindSubContract(recordsBean.getId());
                                } else {
                                    putTaskUnbind(recordsBean.getId());
                                }

                            }
                        });
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_filter, R.id.ll_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_project:
                // The sheet opens with the current projectId preselected.
                QMUIBottomSheetUtil.getInstance().showOrderProjectAndTemplate(getActivity(), String.valueOf(projectId), 1, 0, new QMUIBottomSheetUtil.QMUIBottomSheetProjectTemplateClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemMainBean, TemplateMainBean templateMainBean) {
                        // Both are cleared first so filters from an earlier selection cannot carry
                        // over.
                        systemIds = "";
                        templateId = "";
                        if (projectBean != null) {
                            projectId = projectBean.getId();
                            projectName = projectBean.getName();
                        }
                        if (projectId != 0) {
                            if (systemMainBean != null) {
                                // Collects every system of the project whose type equals the
                                // chosen system's type; systems 3 and 7 of that type give "3,7,".
                                String type = systemMainBean.getType();
                                for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                    if (projectBean.getSystemList().get(i).getType().equals(type)) {
                                        systemIds = systemIds + projectBean.getSystemList().get(i).getId() + ",";
                                    }
                                }
                                // The title gets a "/type" suffix only for a real system id (not
                                // -1 or 0) with a non-empty type.
                                if (systemMainBean.getId() == -1) {
                                    projectName = projectBean.getName();
                                } else if (systemMainBean.getId() == 0) {
                                    projectName = projectBean.getName();
                                } else if (!StringUtils.isEmpty(systemMainBean.getType())) {
                                    projectName = projectBean.getName() + "/" + systemMainBean.getType();
                                } else {
                                    projectName = projectBean.getName();
                                }
                            }
                            if (templateMainBean != null) {
                                templateId = templateMainBean.getId() + "";
                            }
                        }
                        tvProjectTitle.setText(projectName);
                        // The broadcast bean carries project, systems, time range and name but not
                        // templateId, so the other fragments get no template filter.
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
                        if (ArchiveZero2Fragment.handler_ != null) {
                            Message message = ArchiveZero2Fragment.handler_.obtainMessage(FLASH_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }

                        // Reload from the first page with the new filter.
                        page = 1;
                        getTaskList();

                    }
                });
                break;
            case R.id.ll_filter:
                // The sheet opens with the current range; the chosen range is applied here and
                // then broadcast like a project change.
                QMUIBottomSheetUtil.getInstance().showOrderTime(getActivity(), mStartTime, mEndTime, new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                    @Override
                    public void onClick(String mStartTimeStr, String mEndTimeStr) {
                        mStartTime = mStartTimeStr;
                        mEndTime = mEndTimeStr;
                        page = 1;
                        getTaskList();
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
                        if (ArchiveZero2Fragment.handler_ != null) {
                            Message message = ArchiveZero2Fragment.handler_.obtainMessage(FLASH_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }

                    }
                });
                break;
        }
    }
    /**
     * Builds the query from the filter fields and asks the presenter for the page; the response
     * comes back in showContent. Page size is fixed at 20, and a type other than 2, 5 or 8 sends
     * no request.
     */
    @CheckNet
    private void getTaskList() {
        if (userBean==null||mPresenter==null){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "" + 20);
        map.put("type", "1");

        // Each optional filter is added only when set, so the server receives no empty parameters.
        if (projectId != 0) {
            map.put("projectId", projectId + "");
        }
        if (!StringUtils.isEmpty(mStartTime)) {
            map.put("startTime", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            map.put("endTime", mEndTime);
        }
        if (!StringUtils.isEmpty(serialNumber)) {
            map.put("serialNumber", serialNumber);
        }
        if (!StringUtils.isEmpty(templateId)) {
            map.put("templateId", templateId);
        }
        // systemIds carries a trailing comma, which is cut off before sending
        if (!StringUtils.isEmpty(systemIds) && !(systemIds.substring(0, systemIds.length() - 1).equals("0"))) {
            map.put("systemIds", systemIds.substring(0, systemIds.length() - 1));
        }
        if (type==2){
            mPresenter.getList(getActivity(), userBean.getToken(), map, new OkGoApi().getTaskNotBindUrl());
        }else if (type==5){
            mPresenter.getList(getActivity(), userBean.getToken(), map, new OkGoApi().getChargeTaskMyUrl());
        }else if (type==8){
            mPresenter.getList(getActivity(), userBean.getToken(), map, new OkGoApi().getTaskBindUrl());
        }
    }

    private void getSubcontractAndCycle(int id) {
        // The response arrives in showSubcontractAndCycle together with the same task id.
        mPresenter.getSubcontractAndCycle(userBean.getToken(), id);
    }

    private void getSubContractDetail(int id) {
        // The record id goes to OkGoApi's constructor to form the detail URL; the result arrives
        // in showSubcontractContent.
        mPresenter.getSubContractDetail(getActivity(), userBean.getToken(), new OkGoApi(id).getTaskBindDetailUrl());
    }


    /**
     * The result arrives in showTaskUnbindSuccess, which dismisses the dialog shown here.
     */
    private void putTaskUnbind(int id) {
        if (mPresenter != null && userBean != null) {
            LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
            mPresenter.putTaskUnbind(userBean.getToken(), id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including return from ArchiveOptionActivity, triggers the refresh listener
        // and reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showContent(ArchiveTaskPageBean bean) {
        if (bean!= null) {
            // An empty page does not advance loadedPage: page 3 with no records gives loadedPage
            // 2, so the next load-more asks for page 3 again.
            loadedPage = bean.getRecords().size() > 0 ? page : page - 1;
            // Page 1 replaces the list; an empty first page leaves it cleared and shows the empty
            // view.
            if (page == 1) {
                list.clear();
                if (bean == null || bean.getRecords().size() == 0) {
                    adapter.setEmptyView(notDataView);
                } else {
                    list.addAll(bean.getRecords());
                }
            }
            // Later pages append; an empty later page adds nothing and only sets the empty view.
            if (page > 1) {
                if (bean == null || bean.getRecords().size() == 0) {
                    adapter.setEmptyView(notDataView);
                } else {
                    list.addAll(bean.getRecords());
                }
            }
            // The same list instance is passed each time, followed by a full notify so the adapter
            // redraws it.
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            // The total from the response goes to the parent activity's handler with arg1 fixed at
            // 2.
            if (fromType==0){
                if (ArchiveListActivity.handler_!=null){
                    Message message=ArchiveListActivity.handler_.obtainMessage(ArchiveListActivity.FLASH_ONE_);
                    message.arg1=2;
                    message.obj=bean.getTotal();
                    message.sendToTarget();
                }

            }else {
                if (ArchivedListActivity.handler_!=null){
                    Message message=ArchivedListActivity.handler_.obtainMessage(ArchivedListActivity.FLASH_ONE_);
                    message.arg1=2;
                    message.obj=bean.getTotal();
                    message.sendToTarget();
                }

            }


        }
    }

    @Override
    public void showTaskUnbindSuccess() {
        // Runs after putTaskUnbind succeeds.
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "解绑成功");
        // Paging restarts from the first page so the reloaded results replace the list.
        page = 1;
        getTaskList();
    }

    @Override
    public void showSubcontractContent(ArchivedBindSubcontract bean) {
        if (bean != null) {
            bean.setProjectName(proName);
            List<SheetBean> sheetBeans = new ArrayList<>();
            if (!StringUtils.isEmpty(bean.getContractName())) {
                sheetBeans.add(new SheetBean("主合同", bean.getContractName(), ""));
            }
            if (!StringUtils.isEmpty(bean.getSubcontractName())) {
                sheetBeans.add(new SheetBean("分包合同", bean.getSubcontractName(), ""));
            }
            if (bean.getSubcycle() != null) {
                // Start and end times of 0 are left out: only a start gives "start", only an end
                // gives "~end", and both zero still add the row with empty text.
                String zztime = "";
                if (bean.getSubcycle() != null) {
                    if (bean.getSubcycle().getStartTime() != 0) {
                        zztime = TimeUtils.millis2String(bean.getSubcycle().getStartTime());
                    }
                }
                if (bean.getSubcycle() != null) {
                    if (bean.getSubcycle().getEndTime() != 0) {
                        zztime = zztime + "~" + TimeUtils.millis2String(bean.getSubcycle().getEndTime());
                    }
                }
                sheetBeans.add(new SheetBean("分包合同周期", zztime, ""));
            }
            // The archive time row is always added, formatted from the creation time in
            // milliseconds.
            sheetBeans.add(new SheetBean("归档时间", TimeUtils.millis2String(bean.getCreatedAt()), ""));
            if (!StringUtils.isEmpty(bean.getCreatedUserName())) {
                sheetBeans.add(new SheetBean("操作人", bean.getCreatedUserName(), ""));
            }
            // The unbind button appears only when the logged-in user's uuid equals the record
            // creator's uuid.
            boolean isShowButton = false;
            if (userBean!=null){
                if (bean.getCreatedUserUuid()!=null){
                    if (userBean.getUuid().equals(bean.getCreatedUserUuid())) {
                        isShowButton = true;
                    }
                }
            }

            QMUIBottomSheetUtil.getInstance().showCommentHaveOkList(getContext(), proName, sheetBeans, isShowButton, "解绑", new QMUIBottomSheetUtil.QMUIBottomHaveOkButtonClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                }

                @Override
                public void onOkClick(QMUIBottomSheet dialog, String tag) {
                    // Uses the id saved when the row was tapped, not a field of the detail bean.
                    getUnbindSubContract(unbindId);
                }
            });

        }
    }

    /**
     * Shows a loading dialog and sends the unbind request for the given record id; success is
     * reported in showUnbindSucess.
     */
    private void getUnbindSubContract(int id) {
        LoadUtil.showQMUITIpDialog(getActivity(), "加载中");
        String url = new OkGoApi(id).getTaskUnbindUrl();
        mPresenter.getSubContractUnbind(getActivity(), userBean.getToken(), url);
    }

    @Override
    public void showUnbindSucess() {
        MToastUtils.Short(getActivity(), "解绑成功");
        // The refresh listener resets page to 1, so the list reloads without the unbound record.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean, int id) {
        LoadUtil.dismissQMUITIpDialog();
        // When any step of the subcontract, detail or cycles chain is missing, the option screen
        // opens with only the task id and type 1; otherwise it also receives archive_type "0" and
        // the first subcontract's detail.
        if (bean == null ||
                bean.getSubcontracts() == null ||
                bean.getSubcontracts().size() == 0 ||
                bean.getSubcontracts().get(0).getSubcontractDetail() == null ||
                bean.getSubcontracts().get(0).getSubcontractDetail().getCycles() == null) {
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            TaskSubcontractBean taskSubcontractBead = bean.getSubcontracts().get(0).getSubcontractDetail();
            Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 1);
            intent.putExtra("archive_type","0");
            intent.putExtra("subcontract", taskSubcontractBead);
            startActivity(intent);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animation and dismisses any wait dialog, so one
        // call covers every kind of request.
        if (refreshLayout != null) {
            LoadUtil.dismissQMUITIpDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // Empty messages are dropped instead of showing a blank toast.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        MToastUtils.Short(getActivity(), message);
    }

    /**
     * Left empty, so calls through the contract to launchActivity, setData or killMyself have no
     * effect.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }
}
