/*
 * Screen for creating a change-order approval: the user picks a project, a change level, a planned
 * time, a title, content and at least one major, then saves or submits. On start it loads the
 * current user from the local database and asks the presenter for the major list and the manager's
 * projects. The presenter's callbacks fill the shared fields: showMajorContent, showProjectContent
 * and showProblemContent load data, and showContent reports a finished save or submit. When the
 * intent carries a problemId, the problem detail is fetched only after the majors arrive, so its
 * majors can be pre-selected and its project fixed. Each request is skipped while no user is
 * loaded.
 */
package com.pelmelio.ops.mvp.ui.activity.changeorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerCreateChangeOrderComponent;
import com.pelmelio.ops.di.module.CreateChangeOrderModule;
import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProblemBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.CreateChangeOrderPresenter;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderMajor2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.TimeDialog2;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p>Description:新建审批 <br>
 */
public class CreateChangeOrderActivity extends BaseActivity<CreateChangeOrderPresenter> implements CreateChangeOrderContract.View {


    //toolbar
    TextView tvTitle;
    /**
     * These view fields are assigned by CreateChangeOrderActivity_ViewBinding from their layout
     * ids and set back to null by its unbind.
     */
    TextView tvRightOne;
    RelativeLayout rlRightOne;
    Toolbar tbToolbar;
    LinearLayout llTitleMain;

    TextView tvProjectText;//项目名称
    TextView tvProjectName;//项目名字

    EditText etCoTitle;//标题
    EditText etCoContent;//变更内容
    RecyclerView rvChangerorder;

    TextView tvIsFile;
    CheckBox cbFile;
    TextView tvFileDesc;//文件描述

    Button btCoSave;//保存
    Button btCoSubmint;//提交

    RelativeLayout rlCoProjectName;

    TextView tvContentNumber;
    TextView tvTime;
    TextView tvTimeText;
    TextView tvTitleNumber;
    TextView tvLevelName;
    RelativeLayout rlCoTime;


    /**
     * Supplies the token for every presenter call; each request method does nothing while this is
     * null.
     */
    private UserBean userBean;
    private TimeDialog2 timeDialog;
    private LinearLayoutManager layoutManager;
    private ChangeOrderMajor2Adapter mAdapter;
    /**
     * Set only by showProjectContent when it gets a non-empty list, then handed to the project
     * bottom sheet; it stays null if no projects came back.
     */
    private List<ProjectBean> projectBeanList;//项目列表
    /**
     * Either the item picked in the project sheet or, in problem mode, a new bean holding only the
     * problem's project id; postChangeOrder refuses to send while this is null.
     */
    private ProjectBean projectBean;//当前选择的项目

    /**
     * The adapter shows these same objects, and their isSelected flag (0 or 1) is the only record
     * of which majors are chosen.
     */
    private List<ChangerOrderMajorBean> changerOrderMajorBeanList;
    /**
     * Tag of the chosen level item, "0", "1" or "2"; empty means no level has been chosen yet.
     */
    private String level = "";//变更等级
    private int skipType = 0;
    /**
     * Overwritten in initData by the intent extra, which may be null; a non-empty value puts the
     * screen in problem mode.
     */
    private String problemId = "30";//问题ID

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component around a module that wraps this view and injects this
        // activity, which sets the mPresenter that every request method uses.
        DaggerCreateChangeOrderComponent
                .builder()
                .appComponent(appComponent)
                .createChangeOrderModule(new CreateChangeOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_create_change_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first because showMajorContent, postChangeOrder and the project row click all
        // branch on it.
        problemId = getIntent().getStringExtra("problemId");
        userBean = GreenDaoUtil.getUserBean();//从数据库获取用户对象
        // Views and listeners are set up before the requests go out, so the adapter already exists
        // when results arrive.
        initMyView();
        getChangeOrderMajor();

        getManagerPro();

    }

    /**
     * 初始化
     */
    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tvTitle.setText("新建审批");
        rlRightOne.setVisibility(View.GONE);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        // Majors are laid out four per row.
        layoutManager = new GridLayoutManager(this, 4);
        rvChangerorder.setLayoutManager(layoutManager);
        mAdapter = new ChangeOrderMajor2Adapter();
        mAdapter.setType(0);
        rvChangerorder.setAdapter(mAdapter);

        etCoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is the limit from CommonEnum.SizeCode200 minus the current
                // length, recomputed on every edit, including text set by showProblemContent.
                int number = CommonEnum.SizeCode200.getCode() - s.length();
                tvTitleNumber.setText("还剩余" + String.valueOf(number) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCoContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter for the content field, using the CommonEnum.SizeCode2000 limit.
                int number = CommonEnum.SizeCode2000.getCode() - s.length();
                tvContentNumber.setText("还剩余" + String.valueOf(number) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping an item's cv_main child flips isSelected on every entry with the same id and
        // rebinds the whole list; an item at 0 becomes 1, and a second tap returns it to 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChangerOrderMajorBean majorBean = changerOrderMajorBeanList.get(position);
            switch (view.getId()) {
                case R.id.cv_main:
                    if (changerOrderMajorBeanList != null) {
                        for (ChangerOrderMajorBean changerOrderMajorBean : changerOrderMajorBeanList) {
                            if (changerOrderMajorBean.getId() == majorBean.getId()) {
                                if (changerOrderMajorBean.getIsSelected() == 0) {
                                    changerOrderMajorBean.setIsSelected(1);
                                } else {
                                    changerOrderMajorBean.setIsSelected(0);
                                }
                            }
                        }
                        mAdapter.setNewData(changerOrderMajorBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });

    }

    /**
     * 获取问题详情
     */
    private void getProblemDetail() {
        // Needs both a user and a non-empty problem id; the result comes back through
        // showProblemContent.
        if (userBean != null && !StringUtils.isEmpty(problemId)) {
            mPresenter.getProblemDetail(userBean.getToken(), problemId);
        }
    }

    /**
     * 获取专业列表
     */
    private void getChangeOrderMajor() {
        if (userBean != null) {
            // The major list comes back through showMajorContent.
            mPresenter.getChangeOrderMajor(this, userBean.getToken(), new OkGoApi().getEngineerMajorUrl());
        }
    }


    /**
     * 获取经理负责的项目
     */
    private void getManagerPro() {
        if (userBean != null) {
            // The project list comes back through showProjectContent.
            mPresenter.getManagerPro(this, userBean.getToken(), new OkGoApi().getManagerProjectUrl());
        }
    }


    /**
     * 保存或者提交
     *
     * @param type 0保存，1提交
     */
    private void postChangeOrder(int type) {
        // Checks run in this order and stop at the first failure with a toast: project, level,
        // planned time, title, content, then at least one selected major. The loading dialog opens
        // only after every check passes.
        if (userBean != null) {
            if (projectBean == null) {
                MToastUtils.Short(this, "请选择项目");
                return ;
            }
            if (StringUtils.isEmpty(level)) {
                MToastUtils.Short(this, "请选择变更等级");
                return ;
            }
            if (StringUtils.isEmpty(tvTime.getText().toString())) {
                MToastUtils.Short(this, "请选择计划变更时间");
                return ;
            }
            if (StringUtils.isEmpty(etCoTitle.getText().toString())) {
                MToastUtils.Short(this, "请输入标题");
                return ;
            }
            if (StringUtils.isEmpty(etCoContent.getText().toString())) {
                MToastUtils.Short(this, "请输入变更内容");
                return ;
            }
            // Each selected major becomes a one-entry map; selected ids 3 and 5 give
            // [{engineerMajorId:3},{engineerMajorId:5}] in the JSON.
            List<Map<String, Object>> majorlist = new ArrayList<>();
            if (changerOrderMajorBeanList != null) {
                for (ChangerOrderMajorBean item : changerOrderMajorBeanList) {
                    if (item.getIsSelected() == 1) {
                        Map<String, Object> majormap = new HashMap<>();
                        majormap.put("engineerMajorId", item.getId());
                        majorlist.add(majormap);
                    }
                }
            }
            if (majorlist.size() == 0) {
                MToastUtils.Short(this, "请选择专业");
                return ;
            }
            // Closed again by hideLoading.
            LoadUtil.showQMUITIpDialog(this, "请求网络中...");
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectBean.getId());
            map.put("title", etCoTitle.getText().toString());
            map.put("content", etCoContent.getText().toString());
            map.put("level", level);
            // Sent as the exact text the time dialog wrote into tvTime.
            map.put("changedAt", tvTime.getText().toString());
            if (cbFile.isChecked()) {
                map.put("isUpFile", 1);
            } else {
                map.put("isUpFile", 0);
            }
            map.put("majorList", majorlist);
            //来源于问题列表
            if (!StringUtils.isEmpty(problemId)) {
                map.put("type", 1);//来源于问题提交
                map.put("fromId", problemId);//来源于问题的ID
            }
            Gson gson = new Gson();
            String json =  gson.toJson(map);
            // Both actions send the same payload and differ only in URL; type is passed on so
            // showContent can pick its toast.
            if(type==1){
                mPresenter.postChangeOrderSaveOrSubmit(this, userBean.getToken(), json, new OkGoApi().getChangeOrderSubmitUrl(), type);
            }
            else
            {
                mPresenter.postChangeOrderSaveOrSubmit(this, userBean.getToken(), json, new OkGoApi().getChangeOrderSaveUrl(),type);
            }
        }
    }

    /**
     * Fills the form from a problem: the project id, plus title and content where they are
     * non-empty. The project name shown comes from the problem, not from projectBeanList. It
     * streams over changerOrderMajorBeanList, so it relies on showMajorContent having stored that
     * list before requesting the detail.
     */
    @Override
    public void showProblemContent(ProblemBean problemBean) {
        if (projectBean == null) {
            projectBean = new ProjectBean();
        }
        projectBean.setId(problemBean.getProjectId().longValue());
        if (!StringUtils.isEmpty(problemBean.getProjectName())) {
            tvProjectName.setText(problemBean.getProjectName());
        }
        if (!StringUtils.isEmpty(problemBean.getTitle())) {
            etCoTitle.setText(problemBean.getTitle());
        }
        if (!StringUtils.isEmpty(problemBean.getDescribe())) {
            etCoContent.setText(problemBean.getDescribe());
        }
        // Majors named by the problem are marked selected and none are cleared; problem majors 2
        // and 7 set entries 2 and 7 to 1 and leave the rest unchanged.
        List<Integer> majorIds = problemBean.getMajorList().stream().map(ProblemBean.MajorListBean::getEngineerMajorId).collect(Collectors.toList());
        List<ChangerOrderMajorBean> collect = changerOrderMajorBeanList.stream().map(it -> {
            if (majorIds.contains(it.getId())) {
                it.setIsSelected(1);
            }
            return it;
        }).collect(Collectors.toList());

        // collect holds the same objects as changerOrderMajorBeanList, so later toggles and
        // postChangeOrder see these selections.
        mAdapter.setNewData(collect);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMajorContent(List<ChangerOrderMajorBean> list) {
        // On a null or empty list nothing is stored or shown, and in problem mode the problem
        // detail is never requested.
        if (list != null && list.size() > 0) {
            changerOrderMajorBeanList = list;
            // In problem mode the adapter is filled later by showProblemContent, once the
            // problem's majors are selected.
            if (!StringUtils.isEmpty(problemId)) {
                getProblemDetail();//从问题转过来ID
            } else {
                mAdapter.setNewData(changerOrderMajorBeanList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showProjectContent(List<ProjectBean> list) {
        if (list != null && list.size() > 0) {
            projectBeanList = list;
        }
    }

    /**
     * Called after a save (0) or submit (1) succeeds. If WebView3Activity's static handler exists
     * it is sent FLASH_, and then this screen closes.
     */
    @Override
    public void showContent(int type) {
        if (type == 0) {
            MToastUtils.Short(this, "保存成功");
        } else if (type == 1) {
            MToastUtils.Short(this, "提交成功");
        }
        if(WebView3Activity.handler_ != null){
            Message message = WebView3Activity.handler_.obtainMessage(WebView3Activity.FLASH_);
            message.sendToTarget();
        }

        killMyself();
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
        // Closes the dialog opened by postChangeOrder.
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Receives clicks from the six views that CreateChangeOrderActivity_ViewBinding forwards.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_co_save:
                postChangeOrder(0);
                break;
            case R.id.bt_co_submint:
                postChangeOrder(1);
                break;
            case R.id.cb_file:
                // When a file is to be uploaded only save stays visible, so the order can be saved
                // but not submitted here; unchecking shows both buttons again.
                if (cbFile.isChecked()) {
                    tvFileDesc.setVisibility(View.VISIBLE);
                    btCoSave.setVisibility(View.VISIBLE);
                    btCoSubmint.setVisibility(View.GONE);
                } else {
                    tvFileDesc.setVisibility(View.GONE);
                    btCoSave.setVisibility(View.VISIBLE);
                    btCoSubmint.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_co_project_name:
                // In problem mode the project comes from the problem and cannot be changed.
                if (!StringUtils.isEmpty(problemId)) {
                    return;
                }
                // Passes the current project id, or an empty string when none is chosen, together
                // with the cached list; a pick replaces projectBean and the name shown.
                QMUIBottomSheetUtil.getInstance().showOnlyProjectMyData(this, projectBean != null ? String.valueOf(projectBean.getId()) : "", projectBeanList, new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean item) {
                        projectBean = item;
                        tvProjectName.setText(item.getName());
                    }
                });
                break;
            case R.id.rl_co_time:
                // A new dialog is built on each tap; an empty result keeps the old time and shows
                // a toast instead.
                timeDialog = new TimeDialog2(this);
                timeDialog.setOnClickListener(new TimeDialog2.OnClickListener() {
                    @Override
                    public void onClick(String time) {
                        if(!StringUtils.isEmpty(time))
                        {
                            tvTime.setText(time);
                        }else
                        {
                            MToastUtils.Short(CreateChangeOrderActivity.this, "请选择计划变更时间");
                        }
                    }
                });
                break;
            case R.id.rl_level:
                // Picking position p stores that item's tag in level and its label in tvLevelName;
                // choosing 中 gives level "1".
                List<SheetBean> list = new ArrayList<SheetBean>();
                list.add(new SheetBean("低", "0"));
                list.add(new SheetBean("中", "1"));
                list.add(new SheetBean("高", "2"));
                QMUIBottomSheetUtil.getInstance().showCommentList(this, "变更等级", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener(){
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        SheetBean sheetBean = list.get(position);
                        level = sheetBean.getTag();
                        tvLevelName.setText(sheetBean.getText());
                    }
                });
                break;

        }

    }

}
