/*
 * Shows the people assigned to one project, grouped by role, and lets a user with edit rights add
 * or remove them or confirm the project. initData reads the intent extras and loads the cached
 * user, project list and config through GreenDaoUtil. It then builds the three lists and the
 * popups and installs a static handler that other screens use to ask for a reload, a role choice
 * or a certificate lookup. Member loading goes through the presenter, which calls back
 * showEngineerContent; that method decides edit rights and regroups engineerBeanList into the
 * header list (mAdapter2), the main list (mAdapter) and a footer of subsystems that have no
 * members (mAdapter3). The type field switches between view mode and edit mode, which changes the
 * grouping rules and shows or hides the footer.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOrgnizationComponent;
import com.pelmelio.ops.di.module.OrgnizationModule;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OrgnizationPresenter;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.adapter.OrgnizationAdapter;
import com.pelmelio.ops.mvp.ui.adapter.OrgnizationSysAdapter;
import com.pelmelio.ops.mvp.ui.dialog.CerdificateDialog;
import com.pelmelio.ops.mvp.ui.popup.CenterPopup;
import com.pelmelio.ops.mvp.ui.popup.ProjectPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgCheckboxDialog;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * 组织架构
 */
public class OrganizationActivity extends BaseActivity<OrgnizationPresenter> implements OrgnizationContract.View {

    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_right)
    TextView tvEdite;
    @BindView(R.id.ll_edite)
    LinearLayout llEdite;
    @BindView(R.id.rl_title_main)
    RelativeLayout rlTitleMain;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Inject
    OrgnizationAdapter mAdapter;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Main list contents, cleared and rebuilt by DataGroup on every regroup.
     */
    private List<EngineerBean> engineer_list = new ArrayList<>();
    /**
     * Header list contents, cleared and rebuilt by DataGroupHeader; duplicates by user uuid are
     * removed before display.
     */
    private List<EngineerBean> engineer_list2 = new ArrayList<>();
    /**
     * Footer contents: subsystems of the current project that no loaded member belongs to, rebuilt
     * by SysGroup.
     */
    private List<SystemMainBean> system_list2 = new ArrayList<>();
    private List<SystemMainBean> system_list3 = new ArrayList<>();

    /**
     * Header adapter, created by hand in initMyView rather than injected, and given the same
     * jumpType as the main adapter.
     */
    OrgnizationAdapter mAdapter2;
    private View headerView;
    private RecyclerView header_recycleView;

    private View footerView;
    private RecyclerView footer_recycleView;
    /**
     * Footer adapter; its rows offer an add button for subsystems that have no members yet.
     */
    OrgnizationSysAdapter mAdapter3;

    private ProjectPopup projectPopup;
    private UserBean userBean;
    private Config2Bean config2Bean;
    private View notDataView;
    /**
     * Subsystems of the project currently shown, replaced whenever a project is chosen; DataGroup
     * and SysGroup iterate it to match members by systemId.
     */
    private List<SystemMainBean> system_list;
    /**
     * Last member list delivered by the presenter; every grouping method reads it, and
     * DataGroupHeader returns early while it is null.
     */
    private List<EngineerBean> engineerBeanList;

    /**
     * Static so that other activities can post to this screen; it is assigned in initData. ADD_
     * and CERTIFICATE_ messages must carry an EngineerBean in obj.
     */
    public static Handler handler_=null;
    public static final int FLASH_=1;
    public static final int ADD_=2;
    public static final int CERTIFICATE_=3;
    private CenterPopup centerPopup;
    /**
     * 0 is view mode and 1 is edit mode; toggled by the edit button and passed to both engineer
     * adapters.
     */
    private int type=0;
    private List<ProjectBean> projectBeanList;
    /**
     * Role choices shown by centerPopup; each entry holds a display name and a role code.
     */
    private List<Map<String,Object>> maps=new ArrayList<>();
    /**
     * Subsystem a new member will be added to; set just before centerPopup opens and forwarded to
     * EnginnerListActivity.
     */
    private long systemId=0;
    private int confirmId;
    /**
     * Project whose members are loaded; it starts from the intent extra and is overwritten
     * whenever a project is picked.
     */
    private long pid;
    /**
     * 1 means the screen was opened for confirmation: the confirm button is shown, project
     * switching is disabled and the project comes from the intent.
     */
    private int jumpType=0;
    private String projectName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mAdapter and mLayoutManager, so it has to complete before initData runs
        // initMyView.
        DaggerOrgnizationComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orgnizationModule(new OrgnizationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_organization;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Missing extras fall back to 0, or to null for projectName, which leads initProPop to the
        // default first-project path.
        jumpType=getIntent().getIntExtra("jumpType",0);
        confirmId=getIntent().getIntExtra("confirmId",0);
        pid=getIntent().getLongExtra("pid",0);
        projectName=getIntent().getStringExtra("projectName");
        if (jumpType==1){
            btnOk.setVisibility(View.VISIBLE);
            // Disabling the title keeps the project popup from opening, so the intent's project
            // stays fixed while confirming.
            llTitle.setEnabled(false);
            initIcon(R.drawable.banner_whit_circle, tvTitle);
        }else {
            btnOk.setVisibility(View.GONE);
            llTitle.setEnabled(true);
            initIcon(R.mipmap.ic_bottom_arrow, tvTitle);
        }
        // These are loaded before initMyView because initProPop reads projectBeanList and may call
        // getAllUserData, which needs userBean's token.
        userBean= GreenDaoUtil.getUserBean();
        projectBeanList=GreenDaoUtil.getProjectBeanList();
        config2Bean= GreenDaoUtil.getConfigBean();
        initMyView();
        // Created after initMyView so that centerPopup already exists when an ADD_ message
        // arrives.
        handler_ = new Handler((msg) -> {
            switch (msg.what) {
                case FLASH_:
                    getAllUserData();
                    break;
                case ADD_:
                    EngineerBean engineerBean=(EngineerBean) msg.obj;
                    // The member's subsystem becomes the target, so the role picked next adds
                    // someone to that same subsystem.
                    systemId=engineerBean.getSystemId();
                    centerPopup.showPopupWindow(R.id.rl_title_main);
                    break;
                case CERTIFICATE_:
                    EngineerBean engineerBean2=(EngineerBean) msg.obj;
                    getUserCertificate(engineerBean2);
                    break;
                default:
                    break;
            }

            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MStringUtil.getAppfreeCach(this);
    }

    /***
     * 初始化列表视图、头部视图
     */
    private void initMyView() {
        // Views are inflated against the list's parent without attaching them; the adapter
        // attaches them as empty, header or footer views.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup) recyclerView.getParent(), false);
        headerView= LayoutInflater.from(getActivity()).inflate(R.layout.header_device_view, (ViewGroup) recyclerView.getParent(), false);
        header_recycleView=headerView.findViewById(R.id.rv_header);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        header_recycleView.setLayoutManager(layoutManager);
        mAdapter2=new OrgnizationAdapter();
        mAdapter2.setJumpType(jumpType);
        header_recycleView.setAdapter(mAdapter2);

        //底部视图
        footerView= LayoutInflater.from(getActivity()).inflate(R.layout.header_device_view, (ViewGroup) recyclerView.getParent(), false);
        footer_recycleView=footerView.findViewById(R.id.rv_header);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        footer_recycleView.setLayoutManager(layoutManager3);
        mAdapter3=new OrgnizationSysAdapter();
        footer_recycleView.setAdapter(mAdapter3);

        //列表视图
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setJumpType(jumpType);
        recyclerView.setAdapter(mAdapter);
        // The header stays attached for the activity's lifetime; only the footer is added and
        // removed.
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_org_delete:
                    // A customer is removed from its subsystem. For an engineer, the checkbox
                    // dialog picks between removal from the whole project (allDel) and removal
                    // from the subsystem only, which also passes the role code.
                    if ("CUSTOMER".equals(mAdapter.getData().get(position).getType())) {
                        new MsgDialog(this, "确定删除此客户?",
                                () -> deleCustomer(mAdapter.getData().get(position).getSystemId(), mAdapter.getData().get(position).getUser().getUuid()));
                    } else {
                        new MsgCheckboxDialog(this, "确定删除此工程师?", true, allDel -> {
                            EngineerBean engineerBean = mAdapter.getData().get(position);
                            if (allDel) {
                                deleEnginnerProject(engineerBean.getProjectId(), engineerBean.getUser().getUuid());
                            } else {
                                String type = engineerBean.getType();
                                deleEnginner(engineerBean.getSystemId(), engineerBean.getUser().getUuid(), type);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        });

        mAdapter3.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_add:
                    // A footer row is a subsystem without members, so its own id becomes the
                    // target subsystem for the new member.
                    systemId=mAdapter3.getData().get(position).getId();
                    centerPopup.showPopupWindow(R.id.rl_title_main);
                    break;
                default:
                    break;
            }
        });

        initProPop();
    }

    /***
     * 初始化项目泡泡
     */
    private void initProPop() {
        // With no cached projects, no project popup is created and no members are loaded; the role
        // popup below is still built.
        if (projectBeanList!=null&&projectBeanList.size()>0){
            projectPopup=new ProjectPopup(this,projectBeanList);
            projectPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initIcon(R.mipmap.ic_bottom_arrow, tvTitle);
                }
            });
            projectPopup.setOnItemClickListener(new ProjectPopup.OnItemClickListener() {
                @Override
                public void onItemClick(ProjectBean projectBean) {
                    // Picking a project swaps in its subsystems and id, then reloads, and the
                    // presenter's callback regroups everything.
                    projectPopup.dismiss();
                    tvTitle.setText(projectBean.getName());
                    system_list=projectBean.getSystemList();
                    pid=projectBean.getId();
                    getAllUserData();
                }
            });
            // In confirm mode the project is found by matching each cached id against the intent's
            // pid; for example pid 42 matches a project whose id is 42.
            if (jumpType==1){
                if (!StringUtils.isEmpty(projectName)){
                    tvTitle.setText(projectName);
                    for (ProjectBean projectBeanItem : projectBeanList) {
                        int projectId = projectBeanItem.getId().intValue();
                        if (projectId==pid){
                            system_list=projectBeanItem.getSystemList();
                        }
                    }
                    // Loads members even if no project id matched; then system_list is left empty.
                    if (system_list==null){
                        system_list=new ArrayList<>();
                    }
                    getAllUserData();
                }else {
                    tvTitle.setText("项目名称");
                }
            }else {
                // Outside confirm mode the first cached project is preselected, but only if it has
                // a non-empty name.
                if (!StringUtils.isEmpty(projectBeanList.get(0).getName())){
                    tvTitle.setText(projectBeanList.get(0).getName());
                    system_list=projectBeanList.get(0).getSystemList();
                    pid=projectBeanList.get(0).getId();
                    getAllUserData();
                }else {
                    tvTitle.setText("项目名称");
                }
            }
        }
        // Cleared so the four role entries are added exactly once each, in this order, which is
        // also the order shown in centerPopup.
        maps.clear();
        Map<String,Object> map =new HashMap<>();
        map.put("name","领班工程师");
        map.put("type","LEADER");
        Map<String,Object> map2 =new HashMap<>();
        map2.put("name","运维工程师");
        map2.put("type","MAINTAINER");
        Map<String,Object> map3 =new HashMap<>();
        map3.put("name","系统工程师");
        map3.put("type","OUT_SOURCE");
        //客户
        Map<String,Object> map4 =new HashMap<>();
        map4.put("name","客户");
        map4.put("type","CUSTOMER");
        maps.add(map);
        maps.add(map2);
        maps.add(map3);
        maps.add(map4);
        centerPopup=new CenterPopup(getActivity(),maps,1,"选择角色");
        // The tapped position indexes maps, so the role name and code sent to EnginnerListActivity
        // match the row shown; systemId is whatever was set before the popup opened.
        centerPopup.setOnItemClickListener((adapter, view, position) -> {
            centerPopup.dismiss();
            String name=""+maps.get(position).get("name");
            String type=""+maps.get(position).get("type");
            Intent intent=new Intent(this, EnginnerListActivity.class);
            intent.putExtra("name",name);
            intent.putExtra("type",type);
            intent.putExtra("systemId",systemId);
            startActivity(intent);
        });
    }

    /**
     * 获取列表
     */
    private void getAllUserData() {
        // The URL is built from pid. The presenter answers through showEngineerContent,
        // showEngineerNoDataContent or showMessage.
        mPresenter.getProjectAllUser(this,userBean.getToken(),new OkGoApi(pid).getProAllUserUrl());
    }

    /**
     * 删除子系统工程师
     */
    private void deleEnginner(long systemId, String userUuid,String type) {
        // The role code is passed along with the URL; the presenter answers through
        // showdeleteSysEnger.
        mPresenter.deleteSysEnger(this,userBean.getToken(),new OkGoApi(systemId,userUuid).getDeleteEnginnerUrl(),type);
    }

    /**
     * 删除项目工程师
     */
    private void deleEnginnerProject(long pid, String userUuid) {
        if (userBean == null || mPresenter == null) {
            return;
        }
        // Takes pid and uuid directly rather than a built URL; success arrives in
        // showdelProjectEnginner.
        mPresenter.deleEnginnerProject(userBean.getToken(),pid,userUuid);
    }

    /**
     * 删除客户
     */
    private void deleCustomer(long systemId, String userUuid) {
        mPresenter.deleteSysCustomer(this,userBean.getToken(),new OkGoApi(systemId,userUuid).getDeleteCustomerUrl());
    }

    /**
     * 用户确认
     */
    private void putUserConfirm() {
        if (userBean == null || mPresenter == null) {
            return;
        }
        // Success arrives in showUserConfirm, which notifies the project confirmation list and
        // closes this screen.
        mPresenter.putUserConfirm(userBean.getToken(),confirmId);
    }

    /**
     * 获取证书
     * @param engineerBean
     */
    private void getUserCertificate(EngineerBean engineerBean) {
        if (userBean == null || mPresenter == null) {
            return;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("uuid",engineerBean.getUser().getUuid());
        // The bean travels with the request so that showCertificate can pass it to the dialog
        // together with the certificates.
        mPresenter.getUserCertificate(userBean.getToken(),engineerBean,map);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(OrganizationActivity.this, "请求网络中...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String string) {
        // The message text is not shown; any reported problem just swaps in the empty view.
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showEngineerContent(List<EngineerBean> engineerBeans) {
        // Edit rights come from the config flag when it is set; otherwise from the current user's
        // own entries, where MANAGER grants them. If the user appears several times, the last
        // matching entry decides: MANAGER then LEADER leaves editing off.
        engineerBeanList=engineerBeans;
        if (config2Bean!=null&&config2Bean.getProjectPlatform()){
            llEdite.setVisibility(View.VISIBLE);
            mAdapter.setHaveRole(1);
            mAdapter2.setHaveRole(1);
        }else if (engineerBeans!=null){
            for (int i=0;i<engineerBeans.size();i++){
                String uId=engineerBeans.get(i).getUser().getUuid();
                String uId2= userBean.getUuid();
                if (uId.equals(uId2)){
                    if (engineerBeans.get(i).getType().equals("MANAGER")){
                        //项目经理
                        llEdite.setVisibility(View.VISIBLE);
                        mAdapter.setHaveRole(1);
                        mAdapter2.setHaveRole(1);
                    }else {
                        llEdite.setVisibility(View.GONE);
                        mAdapter.setHaveRole(0);
                        mAdapter2.setHaveRole(0);
                    }
                }
            }
        } else {
            llEdite.setVisibility(View.GONE);
        }
        // Header, main list and footer are rebuilt in this order from the list just stored.
        DataGroupHeader();
        DataGroup();
        SysGroup();
    }

    @Override
    public void showEngineerNoDataContent() {
        if (engineerBeanList==null){
            engineerBeanList=new ArrayList<>();
        }
        // The cleared list is handed to the adapter so the previous project's members disappear
        // behind the empty view.
        engineerBeanList.clear();
        mAdapter.setNewData(engineerBeanList);
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showdeleteSysEnger() {
        MToastUtils.Short(this,"删除成功");
        // Every successful deletion reloads the whole member list rather than removing the row
        // locally.
        getAllUserData();
    }

    @Override
    public void showdelProjectEnginner() {
        // Project-wide removal ends the same way as a subsystem removal: a toast, then a reload.
        showdeleteSysEnger();
    }

    @Override
    public void showUserConfirm() {
        MToastUtils.Short(this,"确认成功");
        // Refreshes the confirmation list screen through its static handler, which must already be
        // set, before this screen finishes.
        Message message = UserConfirmProjectListActivity.handler_.obtainMessage(UserConfirmProjectListActivity.FLASH_);
        message.sendToTarget();
        finish();
    }

    @Override
    public void showCertificate(EngineerBean bean,List<CertificateBean> certificateBeans) {
        // Both a null and an empty certificate list only produce a toast.
        if (certificateBeans==null||certificateBeans.isEmpty()){
            MToastUtils.Short(this,"暂无证书");
        }else {
            //显示证书信息
            new CerdificateDialog(this, certificateBeans, bean, new CerdificateDialog.SureLister() {
                @Override
                public void onClick(String uuid,String proId) {
                }
            });
        }
    }

    //**************************************************************************
    // 点击事件处理
    //**************************************************************************
    @OnClick({R.id.ll_left_back, R.id.ll_title, R.id.ll_edite,R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_title:
                // The arrow points up while the popup is open, and the popup's dismiss listener
                // turns it back down. Without cached projects there is no popup, so the arrow
                // stays up.
                initIcon(R.mipmap.ic_reality_up_arrow, tvTitle);
                if (projectPopup != null){
                    projectPopup.showPopupWindow(R.id.ll_title);
                }
                break;
            case R.id.ll_edite:
                // Entering edit mode relabels the button, regroups under the edit rules and
                // appends the footer of empty subsystems; leaving it reverses all three steps.
                if (type==0){
                    tvEdite.setText("完成");
                    type=1;
                    mAdapter.setType(1);
                    mAdapter.notifyDataSetChanged();
                    DataGroupHeader();
                    DataGroup();
                    mAdapter.addFooterView(footerView);
                }else {
                    tvEdite.setText("编辑");
                    type=0;
                    mAdapter.setType(0);
                    mAdapter.notifyDataSetChanged();
                    DataGroupHeader();
                    DataGroup();
                    mAdapter.removeAllFooterView();
                }
                break;
            case R.id.btn_ok:
                putUserConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * 调整图标
     *
     * @param img
     * @param textView
     */
    private void initIcon(int img, TextView textView) {
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size first; the icon sits to the right of the text.
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * 通过遍历设置各个组
     */
    private void DataGroupHeader() {
        // In view mode the header collects CUSTOMER, MANAGER, LEADER and MAINTAINER entries in
        // that order; in edit mode it collects only MANAGER. removeDuplicate keeps the first entry
        // per user, so a customer who is also a manager appears once, in the customer position.
        if (engineerBeanList == null) {
            return;
        }
        if (engineerBeanList.size()>0){
            engineer_list2.clear();
            if (type==0){
                for (int j = 0; j < engineerBeanList.size(); j++) {
                    if (engineerBeanList.get(j).getType().equals("CUSTOMER")) {
                        engineer_list2.add(engineerBeanList.get(j));
                    }
                }
                for (int j = 0; j < engineerBeanList.size(); j++) {
                    if (engineerBeanList.get(j).getType().equals("MANAGER")) {
                        engineer_list2.add(engineerBeanList.get(j));
                    }
                }
                for(int j=0;j<engineerBeanList.size();j++) {
                    if (engineerBeanList.get(j).getType().equals("LEADER")) {
                        engineer_list2.add(engineerBeanList.get(j));
                    }
                }
                for (int j = 0; j < engineerBeanList.size(); j++) {
                    if (engineerBeanList.get(j).getType().equals("MAINTAINER")) {
                        engineer_list2.add(engineerBeanList.get(j));
                    }
                }
            }else {
                for (int j = 0; j < engineerBeanList.size(); j++) {
                    if (engineerBeanList.get(j).getType().equals("MANAGER")) {
                        engineer_list2.add(engineerBeanList.get(j));
                    }
                }
            }
            mAdapter2.setNewData(removeDuplicate(engineer_list2));
            mAdapter2.setType(type);
            mAdapter2.setStatus(2);
            mAdapter2.notifyDataSetChanged();
        }
    }

    private void DataGroup() {
        // View mode lists only members of the current subsystems whose role is none of the four
        // header roles (such as OUT_SOURCE); edit mode lists every member of those subsystems.
        // Rows follow system_list order, and a member whose systemId is not in system_list is left
        // out.
        if (engineerBeanList.size() > 0) {
            engineer_list.clear();
            system_list3.clear();
            if (type == 0) {
                for (int i = 0; i < system_list.size(); i++) {
                    for (int j = 0; j < engineerBeanList.size(); j++) {
                        if ((system_list.get(i).getId() == engineerBeanList.get(j).getSystemId())&&!(engineerBeanList.get(j).getType().equals("MANAGER"))&&!(engineerBeanList.get(j).getType().equals("LEADER"))&&!(engineerBeanList.get(j).getType().equals("MAINTAINER"))&& !(engineerBeanList.get(j).getType().equals("CUSTOMER"))) {
                            engineer_list.add(engineerBeanList.get(j));
                        }
                    }
                }
            } else {
                for (int i = 0; i < system_list.size(); i++) {
                    for (int j = 0; j < engineerBeanList.size(); j++) {
                        if (system_list.get(i).getId() == engineerBeanList.get(j).getSystemId()) {
                            engineer_list.add(engineerBeanList.get(j));
                        }
                    }
                }
            }
            mAdapter.setNewData(engineer_list);
            mAdapter.setStatus(1);
            mAdapter.notifyDataSetChanged();
        } else {
            // With no members, the empty list is shown behind the empty view.
            mAdapter.setNewData(engineerBeanList);
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void SysGroup() {
        // Starts from every subsystem and drops each one that has at least one member of any role.
        // For subsystems A, B and C with members only in A and C, the footer shows B alone;
        // repeated removals of the same subsystem have no further effect.
        system_list2.clear();
        system_list2.addAll(system_list);

        for (int i = 0; i < system_list.size(); i++) {
            for (int j = 0; j < engineerBeanList.size(); j++) {
                if (system_list.get(i).getId() == engineerBeanList.get(j).getSystemId()) {
                    system_list2.remove(system_list.get(i));
                }
            }
        }

        mAdapter3.setNewData(system_list2);
        mAdapter3.notifyDataSetChanged();
    }

    /**
     * 列表去重
     * @param list
     * @return
     */
    public static List<EngineerBean> removeDuplicate(List<EngineerBean> list) {
        // Works in place and returns the same list. For each index it scans backwards from the end
        // down to the next index and removes later entries with the same uuid, so first
        // occurrences and their order survive. Scanning backwards means a removal never skips an
        // unchecked element. Example: uuids u1,u2,u1,u3,u2 become u1,u2,u3.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getUser().getUuid().equals(list.get(i).getUser().getUuid())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Same in-place backwards scan as removeDuplicate, but it compares subsystem type, so the
     * first subsystem of each type is kept.
     */
    public static List<SystemMainBean> removeDupSys(List<SystemMainBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getType().equals(list.get(i).getType())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
