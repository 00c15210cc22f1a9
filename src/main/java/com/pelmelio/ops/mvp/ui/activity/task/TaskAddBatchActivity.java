/*
 * Lets the user pick several task templates for one project and create task plans from all of them
 * in one batch. The project's template list is loaded through the presenter and held in one list
 * that the adapter shows; the header checkbox and the row checkboxes change each entry's
 * isSelected flag, and only released templates can become selected. On confirm, the selected ids
 * go through a due-time spread check, a start/end time bottom sheet and a conflict query. The
 * batch is posted only after the user accepts any conflicts. Each presenter callback receives the
 * times and ids back, so no pending request state is stored in fields.
 */
package com.pelmelio.ops.mvp.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTaskAddBatchComponent;
import com.pelmelio.ops.di.module.TaskAddBatchModule;
import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TaskAddBatchPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TaskAddBatchAdapter;
import com.pelmelio.ops.mvp.ui.dialog.MutexTemplateListDialog;
import com.pelmelio.ops.mvp.ui.fragment.home.Home2Fragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog3;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description:批量新增任务计划
 */
public class TaskAddBatchActivity extends BaseActivity<TaskAddBatchPresenter> implements TaskAddBatchContract.View {


    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.cb_add)
    CheckBox cbAdd;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Single source of selection state: the adapter is always handed this same list, and the
     * confirm button reads isSelected from it rather than from the views.
     */
    private List<TemplateMainBean> list = new ArrayList<>();
    private TaskAddBatchAdapter mAdapter = new TaskAddBatchAdapter();
    private LinearLayoutManager manager;
    private int page=1;
    //无数据缺省页
    private View notDataView;

    /**
     * Falls back to 0 when the launching intent carries no "projectId" extra; it is sent as a
     * string in the template query.
     */
    private Long projectId;
    /**
     * Read once in initData; its token is attached to every presenter request made from this
     * screen.
     */
    private UserBean userBean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // inject(this) supplies mPresenter, which every request method below calls.
        DaggerTaskAddBatchComponent
                .builder()
                .appComponent(appComponent)
                .taskAddBatchModule(new TaskAddBatchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_task_add_batch; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // initMyView runs after projectId and userBean are set, because it immediately starts the
        // template request that uses both.
        projectId = getIntent().getLongExtra("projectId", 0);
        userBean= GreenDaoUtil.getUserBean();
        initMyView();
    }

    private void initMyView(){
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("批量选择模版");
        // Inflated with the RecyclerView's parent only for layout parameters and not attached; it
        // is handed to the adapter as the empty view when the query returns no records.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        getTemplateList();

        //不允许下拉刷新
        refreshLayout.setEnableRefresh(false);
        //不允许上拉加载
        refreshLayout.setEnableLoadMore(false);

        // Select-all toggles only released templates (isRelease == 1); unreleased ones are forced
        // to 0 even when checking, so "all" never includes a template that cannot be published.
        cbAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cbAll, boolean isChecked) {
                for (TemplateMainBean templateMainBean:list){
                    if(templateMainBean.getIsRelease()==1){
                        templateMainBean.setIsSelected(isChecked?1:0);
                    }else {
                        templateMainBean.setIsSelected(0);
                    }
                }
                // The list is re-set and redrawn so each row checkbox reflects the flags just
                // written.
                mAdapter.setNewData(list);
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Local cast shadows the header checkbox field; by the time this listener runs the
                // row checkbox has already toggled, so isChecked() is the new state.
                CheckBox cbAdd=(CheckBox) view;
                TemplateMainBean item=(TemplateMainBean)adapter.getData().get(position);
                switch (view.getId()){
                    case R.id.cb_add:
                        // Unreleased template: the tick is undone and a notice dialog shown,
                        // leaving isSelected unchanged.
                        if(item.getIsRelease()==0){
                            cbAdd.setChecked(false);
                            new MsgDialog3(TaskAddBatchActivity.this, "该模板为未发布状态,不能发布任务", false, new MsgDialog3.SureLister() {
                                @Override
                                public void onClick() {

                                }

                                @Override
                                public void onCancle() {

                                }
                            });
                        }else {
                            // Marks the list entry whose id matches the clicked row, so the
                            // selection survives the adapter rebinding rows.
                            for (TemplateMainBean templateMainBean:list){
                                if (templateMainBean.getId()==item.getId()){
                                    if(cbAdd.isChecked()){
                                        templateMainBean.setIsSelected(1);
                                    }else {
                                        templateMainBean.setIsSelected(0);
                                    }
                                }
                            }
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }
    private void getTemplateList(){
        // Asks for page 1 with a page size of 9999 and type "1" for the current project; every
        // value is sent as a string.
        Map<String, Object> map = new HashMap<>(); //用来放置查询条件
        map.put("page", page+"");
        map.put("size", "9999");
        map.put("type", "1");
        map.put("projectId", projectId+"");
        mPresenter.getTemplateList(userBean.getToken(),map);
    }
    /**
     * Final step of the batch flow, reached only after the conflict check; the ids are sent as a
     * list of strings under "templateIds".
     */
    private void postAddBatchTaskPlan(String mStartTime,String mEndTime,List<String> ids){

        if(userBean!=null){
            Map<String, Object> map = new HashMap<>();
            map.put("startTime", mStartTime);
            map.put("endTime", mEndTime);
            map.put("templateIds", ids);
            mPresenter.postAddBatchTaskPlan(userBean.getToken(),map);
        }
    }
    /**
     * page is never changed in this class, so in practice only the first branch runs: the list is
     * cleared and refilled, or the empty view shown when the response is null or has no records.
     */
    @Override
    public void showTemplateList(TemplateBean bean) {
        //刷新
        if (page==1){
            list.clear();
            //无数据时缺省页
            if (bean!=null&&bean.getRecords().size()>0){
                list.addAll(bean.getRecords());
            }else {
                mAdapter.setEmptyView(notDataView);
            }
        }
        //加载
        if (page>1){
            if (bean!=null&&bean.getRecords().size()>0){
                list.addAll(bean.getRecords());
            }else {
                mAdapter.setEmptyView(notDataView);
            }
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAddBatchTaskPlan() {
        MToastUtils.Short(TaskAddBatchActivity.this,"添加成功");
        if (Home2Fragment.handler_ != null) {
            Message msg = Home2Fragment.handler_.obtainMessage(Home2Fragment.FLASH_TASK_);
            msg.sendToTarget();
        }
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(this,"请稍等...");
    }

    @Override
    public void hideLoading() {
        // Ends any refresh or load-more state left on the layout before closing the wait dialog
        // opened by showLoading.
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(TaskAddBatchActivity.this,message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @OnClick({R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Two parallel lists: each selected template adds its id and its maxTaskTime as a
                // Date, so both lists have the same size.
                List<Date> maxtaskTimes=new ArrayList<>();
                List<String> ids = new ArrayList<>();
                for(TemplateMainBean templateMainBean:list){
                    if(templateMainBean.getIsSelected()==1){
                        ids.add(templateMainBean.getId()+"");
                        maxtaskTimes.add(TimeUtils.millis2Date(templateMainBean.getMaxTaskTime()));
                    }
                }
                // 所选模板的最早与最晚到期时间相差30天及以上时，提示用户是否继续提交
                if(ids.size()==0){
                    MToastUtils.Short(this,"请选择模板");
                }else {

                    // ids is non-empty here, so maxtaskTimes is too and get() always finds a
                    // value; min uses MTimeUtil.compareDate while max uses Date's natural order.
                    Date min= maxtaskTimes.stream().distinct().min(MTimeUtil::compareDate).get();
                    Date max= maxtaskTimes.stream().distinct().max((a,b)->{
                        return a.compareTo(b);
                    }).get();
                    String minStr= TimeUtils.date2String(min);
                    String maxStr=TimeUtils.date2String(max);
                    String dt= MTimeUtil.getDistanceTime2(minStr,maxStr);
                    // That literal is checked first because parseInt below would throw on
                    // non-numeric text.
                    if (dt.equals("刚刚")){
                        poasAddBatch(ids);
                    }else {
                        // Example: dt of "45" gives 45 >= 30 and opens the confirmation dialog,
                        // which continues only on its confirm button; "12" goes straight to the
                        // time picker.
                        if(Integer.parseInt(dt)>=30){
                            new MsgDialog3(TaskAddBatchActivity.this, "您批量选择的任务模板当前任务到期时间偏差较大，批量新增将统一发布选择的任务，是否继续?", true, new MsgDialog3.SureLister() {
                                @Override
                                public void onClick() {
                                    poasAddBatch(ids);
                                }
                                @Override
                                public void onCancle() {
                                }
                            });
                        }else {
                            poasAddBatch(ids);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Shows the start/end time bottom sheet; choosing times starts the conflict query for the same
     * ids.
     */
    private void poasAddBatch(List<String> ids){
        QMUIBottomSheetUtil.getInstance().showAddTaskByTime(TaskAddBatchActivity.this,
                "新增任务",new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                    @Override
                    public void onClick(String startTime, String endTime) {
                        getMutexTemplate(startTime,endTime,ids);
                    }
                });
    }
    /**
     * The times and ids are passed to the presenter both in the request map and as separate
     * arguments, so showMutexTemplateContent gets them back with the result.
     */
    private void getMutexTemplate(String mStartTime,String mEndTime,List<String> ids){
        //校验前，传入(批量选择的模板)，校验后，拿到（如果时间有冲突的模板）
        Map<String, Object> map = new HashMap<>();
        map.put("templateIds", ids);
        map.put("startTime", mStartTime);
        map.put("endTime", mEndTime);
        mPresenter.getMutexTemplate(userBean.getToken(),map,mStartTime, mEndTime,ids);
    }
    @Override
    public void showMutexTemplateContent(List<ResultMutexTemplateBean> list,String startTime,String endTime,List<String> ids) {
        // A null or empty conflict list posts the batch directly; otherwise the conflicting
        // templates are listed under the chosen time range and the batch is posted only when that
        // dialog is confirmed.
        if(list!=null&&list.size()!=0){
            String title=startTime +"~"+endTime+"\n任务时间与下列模版计划存在冲突";
                new MutexTemplateListDialog(TaskAddBatchActivity.this,
                        title, list, new MutexTemplateListDialog.SureLister() {
                    @Override
                    public void onClick() {
                        postAddBatchTaskPlan(startTime,endTime,ids);
                    }
                });
                }else {
            postAddBatchTaskPlan(startTime,endTime,ids);
        }
    }
}
