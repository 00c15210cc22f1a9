/*
 * Shows a project's people grouped by role and by system, and lets a manager add or remove them,
 * look up certificates or confirm the project. initData reads the launch extras and the cached
 * user, project and config data. initMyView then picks the project (from the intent when jumpType
 * is 1, otherwise the first cached one), and getAllUserData asks the presenter for its members.
 * Results arrive in showEngineerContent, which keeps the full list in allUserList, decides whether
 * the manage button shows, and groups the list with DataGroup or EditDataGroup depending on
 * isEdit. Other code reaches back through the static handler_, and each successful delete
 * refetches.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOrgnization2Component;
import com.pelmelio.ops.di.module.OrgnizationModule;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.enumconstans.UserRoleEnum;
import com.pelmelio.ops.mvp.model.OrganizationUserBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OrgnizationPresenter;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.adapter.Organization2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PinYinUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import butterknife.BindView;
import butterknife.OnClick;

public class Organization2Activity extends BaseActivity<OrgnizationPresenter> implements OrgnizationContract.View {
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edite)
    TextView tvEdite;
    @BindView(R.id.ll_edite)
    LinearLayout llEdite;
    @BindView(R.id.rl_title_main)
    RelativeLayout rlTitleMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_project)
    LinearLayoutCompat llProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    /**
     * Logged-in user read from the local database; its token goes with every presenter call and
     * its uuid decides manager rights.
     */
    private UserBean userBean;

    /**
     * When true, lists are grouped by EditDataGroup (per system, including systems that have no
     * members yet); search, fetch results and the manage toggle all read it.
     */
    private boolean isEdit = false;// 是否为编辑模式
    private Organization2Adapter mAdapter = new Organization2Adapter();
    private View notDataView;

    /**
     * Id of the project whose members are shown; it is set from the intent or the first cached
     * project, and replaced when another project is picked.
     */
    private long pid;
    /**
     * Sent by putUserConfirm when the confirm button is pressed in jumpType 1 mode.
     */
    private int confirmId;
    private String projectName;
    /**
     * Systems of the current project; getSystem resolves member systemIds against it, so it must
     * be set before members are grouped, and members of systems not in it are left out of the
     * system groups.
     */
    private List<SystemMainBean> system_list;

    /**
     * A value of 1 means the screen confirms the project passed in the intent and shows the
     * confirm button; any other value shows the project picker instead.
     */
    private int jumpType = 0;
    /**
     * Message codes for handler_: FLASH_ refetches, ADD_ opens the role picker for the system in
     * msg.obj, DEL_ asks before deleting the EngineerBean in msg.obj, and CERTIFICATE_ looks up
     * its certificates.
     */
    public static final int FLASH_ = 1;
    public static final int ADD_ = 2;
    public static final int DEL_ = 3;
    public static final int CERTIFICATE_ = 4;
    private List<ProjectBean> projectBeanList;
    /**
     * The four roles offered when adding someone to a system, in picker order; the position the
     * sheet reports indexes this list.
     */
    private List<SheetBean> roleList = new ArrayList<>();

    /**
     * Static, so other classes can post to this screen without holding a reference; initData
     * replaces it, so the most recently created instance receives messages.
     */
    public static Handler handler_ = null;
    /**
     * Last full member list from the presenter; search and the manage toggle regroup from it
     * rather than from a filtered list.
     */
    private List<EngineerBean> allUserList = new ArrayList<>();
    /**
     * When its project-platform flag is set, manage rights are granted without checking the user's
     * role.
     */
    private Config2Bean config2Bean;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this view in the module, then injects mPresenter.
        DaggerOrgnization2Component //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orgnizationModule(new OrgnizationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_organization2; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras default to 0 (null for projectName), and a jumpType of 0 selects the
        // project-picker mode.
        jumpType = getIntent().getIntExtra("jumpType",0);
        confirmId = getIntent().getIntExtra("confirmId",0);
        pid = getIntent().getLongExtra("pid",0);
        projectName = getIntent().getStringExtra("projectName");
        userBean = GreenDaoUtil.getUserBean();
        projectBeanList = GreenDaoUtil.getProjectBeanList();
        config2Bean = GreenDaoUtil.getConfigBean();
        roleList.add(new SheetBean(UserRoleEnum.LEADER.getDesc(), UserRoleEnum.LEADER.getCode()));
        roleList.add(new SheetBean(UserRoleEnum.MAINTAINER.getDesc(), UserRoleEnum.MAINTAINER.getCode()));
        roleList.add(new SheetBean(UserRoleEnum.OUT_SOURCE.getDesc(), UserRoleEnum.OUT_SOURCE.getCode()));
        roleList.add(new SheetBean(UserRoleEnum.CUSTOMER.getDesc(), UserRoleEnum.CUSTOMER.getCode()));

        if(jumpType==1){
            btnOk.setVisibility(View.VISIBLE);
        } else{
            llProject.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.GONE);
        }

        initMyView();

        // Uses the Callback constructor, so the handler runs on the looper of the thread running
        // initData; returning false also lets Handler.handleMessage run, which does nothing here.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_ : // 有更新
                {
                    getAllUserData();
                    break;
                }
                case ADD_:
                    // 编辑模式-加号
                    long systemId = (long) msg.obj;
                    QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(), "选择角色",
                            roleList, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    // The chosen role's text and tag go to the engineer list
                                    // together with the system; for example, position 1 sends the
                                    // maintainer role for that systemId.
                                    SheetBean sheetBean = roleList.get(position);
                                    Intent cos = new Intent(Organization2Activity.this, EnginnerListActivity.class);
                                    cos.putExtra("name", sheetBean.getText());
                                    cos.putExtra("type", sheetBean.getTag());
                                    cos.putExtra("systemId", systemId);
                                    startActivity(cos);
                                }
                            });
                    break;
                case DEL_:
                    // 编辑模式-删除
                    EngineerBean engineerBean = (EngineerBean) msg.obj;
                    // 当删除的是“客户时”
                    String title ;
                    // Customers are only removed from their own system, so this dialog has no
                    // checkbox.
                    if("CUSTOMER".equals(engineerBean.getType())){
                        title = "是否删除客户：" + engineerBean.getUser().getName() + "？";
                        QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, title,false, "", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean isSelected) {
                                deleCustomer(engineerBean.getSystemId(), engineerBean.getUser().getUuid());
                            }
                        });
                    }else{
                        title = "是否删除此工程师：" + engineerBean.getUser().getName() + "？";
                        QMUIDialogUtil.getInstance().showCommonCheckedDialog(this, title,true, "是否删除项目下所有系统的此工程师?", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean isSelected) {
                                // Checked removes the engineer from every system of the project;
                                // unchecked removes them from this system only and passes the role
                                // type along.
                                if(isSelected){
                                    deleEnginnerProject(engineerBean.getProjectId(), engineerBean.getUser().getUuid());
                                }else{
                                    String type = engineerBean.getType();
                                    deleEnginner(engineerBean.getSystemId(), engineerBean.getUser().getUuid(), type);
                                }
                            }
                        });
                    }
                    break;
                case CERTIFICATE_:
                    // 查证书
                    EngineerBean engineerBeanCertificate = (EngineerBean) msg.obj;
                    getUserCertificate(engineerBeanCertificate);
                    break;
                default:
                    break;
            }
            return false;
        });

    }

    private void initMyView() {
        // Inflated once against the list's parent and reused as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setJumpType(jumpType);
        if(jumpType == 1){
            if(!StringUtils.isEmpty(projectName)){
                tvTitle.setText(projectName);
                for (ProjectBean projectBeanItem : projectBeanList
                ) {
                    // Ids are compared as ints against pid, so a project id of 42 matches a pid of
                    // 42.
                    int projectId = projectBeanItem.getId().intValue();
                    if (projectId == pid) {
                        system_list = projectBeanItem.getSystemList();
                    }
                }
                // Members are only fetched when a project name came in; without one, the list
                // stays empty and the title shows a placeholder.
                getAllUserData();
            }else{
                tvTitle.setText("项目名称");
            }
        }else{
            if (projectBeanList != null && projectBeanList.size()>0) {
                // 设置默认项目名称
                tvProject.setText(!StringUtils.isEmpty(projectBeanList.get(0).getName())? projectBeanList.get(0).getName():"项目名称");

                // The first cached project is the default until another one is picked through
                // ll_project.
                system_list = projectBeanList.get(0).getSystemList();
                pid = (projectBeanList.get(0).getId());
                getAllUserData();
            }else{
                tvTitle.setText("项目名称");
            }
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query keeps every member; otherwise a member matches when its name, run
                // through PinYinUtil.getPingYin, contains the converted query, or when the raw
                // name contains the raw query.
                String name = etSearch.getText().toString();
                // 搜索匹配
                List<EngineerBean> list = allUserList.stream().filter(it -> {
                    boolean isMatchName = false;
                    if (StringUtils.isEmpty(name)) {
                        isMatchName = true;
                    } else {
                        String user_name = PinYinUtil.getPingYin(it.getUser().getName());
                        String name_yin = PinYinUtil.getPingYin(name);
                        isMatchName = user_name.contains(name_yin) || it.getUser().getName().contains(name);
                    }
                    return isMatchName;
                }).collect(Collectors.toList());

                // The filtered list is only displayed; allUserList keeps the full list, so
                // toggling manage mode drops the filter.
                if (isEdit) {
                    EditDataGroup(list);
                } else {
                    DataGroup(list);
                }

                // 隐藏输入法
                QMUIKeyboardHelper.hideKeyboard(etSearch);
                // Returning false leaves the event unconsumed, so the editor's default action
                // still runs.
                return false;
            }
        });
    }

    private void getAllUserData() {
        // Nothing is fetched before the presenter is injected; results come back later through the
        // View callbacks below.
        if (mPresenter != null) {
            mPresenter.getProjectAllUser(this, userBean.getToken(), new OkGoApi(pid).getProAllUserUrl());
        }
    }

    private void deleCustomer(long systemId, String userUid) {
        mPresenter.deleteSysCustomer(this, userBean.getToken(), new OkGoApi(systemId, userUid).getDeleteCustomerUrl());
    }

    /**
     * type goes to the presenter along with the delete URL; both single-system delete helpers
     * build their URL from the system id and the user uuid through OkGoApi.
     */
    private void deleEnginner(long systemId, String userUid, String type) {
        mPresenter.deleteSysEnger(this, userBean.getToken(), new OkGoApi(systemId, userUid).getDeleteEnginnerUrl(), type);
    }

    private void deleEnginnerProject(long pid, String userUid) {
        if (userBean != null && mPresenter != null) mPresenter.deleEnginnerProject(userBean.getToken(), pid, userUid);
    }

    private void getUserCertificate(EngineerBean engineerBean) {
        if (userBean != null && mPresenter != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("uuid", engineerBean.getUser().getUuid());
            // The engineer is passed along so that showCertificate can show it together with the
            // returned certificates.
            mPresenter.getUserCertificate(userBean.getToken(), engineerBean, params);
        }
    }

    private void putUserConfirm() {
        // Sends the confirmId taken from the intent, which is 0 when the extra was absent.
        if (userBean != null && mPresenter != null) mPresenter.putUserConfirm(userBean.getToken(), confirmId);
    }

    @Override
    public void showEngineerContent(List<EngineerBean> list) {
        // An empty result from the presenter goes to showEngineerNoDataContent, which clears
        // allUserList.
        if (list == null || list.size() == 0) {
            // 无数据
            llEdite.setVisibility(View.GONE);
            mAdapter.setNewData(Arrays.asList(new OrganizationUserBean[]{}));
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        } else {
            // Only a non-empty list replaces allUserList, so search and the manage toggle work on
            // the latest members.
            allUserList = list;
            // Manage rights come from the config flag, or from the current user appearing in the
            // list with the MANAGER type; setHaveRole receives 1 or 0 to match the visibility of
            // llEdite.
            if(config2Bean != null && config2Bean.getProjectPlatform()){
                llEdite.setVisibility(View.VISIBLE);
                mAdapter.setHaveRole(1);
            }else{
                // 判断用户的角色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<EngineerBean> list1 = list.stream().filter(it -> it.getUser().getUuid().equals(userBean.getUuid())
                            && it.getType().equals(UserRoleEnum.MANAGER.getCode())).collect(Collectors.toList());
                    // 角色存在管理员
                    if (list1 != null && list1.size() > 0) {
                        llEdite.setVisibility(View.VISIBLE);
                        mAdapter.setHaveRole(1);
                    } else {
                        llEdite.setVisibility(View.GONE);
                        mAdapter.setHaveRole(0);
                    }
                } else {
                    List<EngineerBean> list1 = new ArrayList<>();
                    for (EngineerBean it : list) {
                        if (it.getUser().getUuid().equals(userBean.getUuid()) && it.getType().equals(UserRoleEnum.MANAGER.getCode())) {
                            list1.add(it);
                        }
                    }
                    llEdite.setVisibility(list1.size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setHaveRole(list1.size() > 0 ? 1 : 0);
                }
            }

            // 分组显示
            if (isEdit) EditDataGroup(list);
            else DataGroup(list);
        }
    }

    /**
     * 分组显示功能
     */
    private void DataGroup(List<EngineerBean> list) {
        // Group order is customers, then managers, then site engineers (leaders and maintainers
        // together), then one group per system for every other type.
        List<OrganizationUserBean> allList = new ArrayList<>();
        // 客户
        List<EngineerBean> customerList = ofTypes(list, UserRoleEnum.CUSTOMER.getCode());
        if(customerList != null && customerList.size()>0) {
            allList.add(new OrganizationUserBean(UserRoleEnum.CUSTOMER.getDesc(), customerList, -1, false));
        }
        // 管理员
        List<EngineerBean> managerList = ofTypes(list, UserRoleEnum.MANAGER.getCode());
        if(managerList != null && managerList.size()>0) {
            allList.add(new OrganizationUserBean(UserRoleEnum.MANAGER.getDesc(), managerList, -1, false));
        }

        // 自有现场工程师 - 负责人、维护
        List<EngineerBean> LeaderAndMaintainerList = ofTypes(list, UserRoleEnum.LEADER.getCode(), UserRoleEnum.MAINTAINER.getCode());
        if(LeaderAndMaintainerList != null && LeaderAndMaintainerList.size()>0) {
            allList.add(new OrganizationUserBean("现场工程师", LeaderAndMaintainerList, -1, false));
        }

        // 按 system 分组展示，剔除 : 管理员、负责人、维护和客户
        Map<Integer, List<EngineerBean>> others = new HashMap<>();
        for (EngineerBean a : list) {
            if (!a.getType().equals("MANAGER")
                    && !a.getType().equals("LEADER")
                    && !a.getType().equals("MAINTAINER")
                    && !a.getType().equals("CUSTOMER")) {
                if (others.get(a.getSystemId()) == null) others.put(a.getSystemId(), new ArrayList<>());
                others.get(a.getSystemId()).add(a);
            }
        }

        // 按 systemId 分组，进行展示
        if(others.keySet() != null && others.keySet().size()>0) {
            for (Integer systemId : others.keySet()) {
                List<EngineerBean> datas = others.get(systemId);
                SystemMainBean systemMainBean = getSystem(systemId);
                if(systemMainBean != null){
                    // The group header is the system's type, whereas manage mode uses its name.
                    OrganizationUserBean organizationUserBeanitem = new OrganizationUserBean(systemMainBean.getType(), datas, -1, false);
                    allList.add(organizationUserBeanitem);
                }
            }
        }

        mAdapter.setNewData(allList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑显示功能
     */
    private void EditDataGroup(List<EngineerBean> list) {
        // Manage mode lists a manager group (added even when empty), then each system of
        // system_list that has members, then each system without members so people can still be
        // added there.
        List<OrganizationUserBean> allList = new ArrayList<>();

        // 管理员
        List<EngineerBean> managerList = ofTypes(list, UserRoleEnum.MANAGER.getCode());
        allList.add(new OrganizationUserBean(UserRoleEnum.MANAGER.getDesc(), managerList, -1, false));

        // 按 systemId 分组，进行展示，systemId 需在 system_list 中
        Map<Integer, List<EngineerBean>> others = new HashMap<>();
        // Every type counts here, managers and customers included, as long as the system is in
        // system_list; this is why getSystem below always finds a system.
        for (EngineerBean it : list) {
            if (getSystem(it.getSystemId()) != null) {
                if (others.get(it.getSystemId()) == null) others.put(it.getSystemId(), new ArrayList<>());
                others.get(it.getSystemId()).add(it);
            }
        }

        for (Integer systemId : others.keySet()) {
            // 获取对应的数据
            List<EngineerBean> datas = others.get(systemId);
            SystemMainBean systemMainBean = getSystem(systemId);

            String title = systemMainBean.getName();
            if (!StringUtils.isEmpty(systemMainBean.getSupplierName()))
                title = title + "(" + systemMainBean.getSupplierName() + ")";
            // The title is the system name plus the supplier in brackets when one is set, e.g.
            // Pumps(Supplier A); datas always has an element, because a list is only created when
            // a member is added.
            OrganizationUserBean organizationUserBeanitem = new OrganizationUserBean(title, datas, datas.get(0).getSystemId(), true);
            allList.add(organizationUserBeanitem);
        }
        // 其它系统
        List<String> systemIds = new ArrayList<>();
        for (EngineerBean it : list) {
            systemIds.add(String.valueOf(it.getSystemId()));
        }
        List<OrganizationUserBean> other = new ArrayList<>();
        for (SystemMainBean it : system_list) {
            if (!systemIds.contains(String.valueOf(it.getId()))) {
                String title = it.getName();
                if (!StringUtils.isEmpty(it.getSupplierName()))
                    title = title + "(" + it.getSupplierName() + ")";
                // These groups carry only a title and a system id, with no members.
                other.add(new OrganizationUserBean(title, it.getId().longValue(), true));
            }
        }
        if (other != null && other.size() > 0)
            allList.addAll(other);

        mAdapter.setNewData(allList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The members of list whose type is one of types, one per user uuid (the first one kept),
     * ordered by uuid. A plain loop, so it also runs below API 24 (no streams).
     */
    private List<EngineerBean> ofTypes(List<EngineerBean> list, String... types) {
        TreeSet<EngineerBean> set = new TreeSet<>((a, b) -> a.getUser().getUuid().compareTo(b.getUser().getUuid()));
        for (EngineerBean it : list) {
            if (Arrays.asList(types).contains(it.getType())) {
                set.add(it);
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * The system of system_list with this id, or null.
     */
    private SystemMainBean getSystem(Integer systemId) {
        for (SystemMainBean it : system_list) {
            // The string comparison matches an Integer member id to a system id of another numeric
            // type; the linear scan returns the first match.
            if (String.valueOf(it.getId()).equals(String.valueOf(systemId))) {
                return it;
            }
        }
        return null;
    }


    @Override
    public void showEngineerNoDataContent() {
        // Clearing allUserList stops a later manage toggle or search from showing the previous
        // project's members.
        allUserList = new ArrayList<>();
        llEdite.setVisibility(View.GONE);
        mAdapter.setNewData(Arrays.asList(new OrganizationUserBean[]{}));
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showdeleteSysEnger() {
        MToastUtils.Short(this, "删除成功");
        // Refetches so that the grouped list reflects the removal.
        getAllUserData();
    }

    @Override
    public void showdelProjectEnginner() {
        // A project-wide removal ends the same way as a single-system one.
        showdeleteSysEnger();
    }

    @Override
    public void showUserConfirm() {
        MToastUtils.Short(getApplicationContext(), "确认成功");
        // Tells the project confirm list to refresh before closing; this relies on that screen's
        // static handler_ having been set.
        Message message = UserConfirmProjectListActivity.handler_.obtainMessage(UserConfirmProjectListActivity.FLASH_);
        message.sendToTarget();
        finish();
    }

    @Override
    public void showCertificate(EngineerBean engineerBean, List<CertificateBean> certificateBeanArrayList) {
        // Null or empty results only produce a toast.
        if (certificateBeanArrayList == null || certificateBeanArrayList.isEmpty()) {
            MToastUtils.Short(Organization2Activity.this,"暂无证书");
        }else{
            QMUIBottomSheetUtil.getInstance().showCertificateCommentList(this, certificateBeanArrayList, engineerBean);
        }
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

    @OnClick({R.id.ll_left_back, R.id.ll_edite, R.id.btn_ok, R.id.ll_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                killMyself();
                break;
            case R.id.ll_edite:
                // Switches the label, color and mode, then regroups the full allUserList.
                if (isEdit) {
                    tvEdite.setText("管理");
                    tvEdite.setTextColor(Color.parseColor("#5B5F61"));
                    isEdit = false;
                    DataGroup(allUserList);
                } else {
                    tvEdite.setText("退出管理");
                    tvEdite.setTextColor(Color.parseColor("#ea3f3f"));
                    isEdit = true;
                    EditDataGroup(allUserList);
                }
                break;
            case R.id.btn_ok:
                // 用户确认申请
                putUserConfirm();
                break;
            case R.id.ll_project:
                // 切换项目
                QMUIBottomSheetUtil.getInstance().showOnlyProject(getActivity(),  new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean) {
                        tvProject.setText(projectBean.getName());
                        system_list = projectBean.getSystemList();
                        pid = projectBean.getId();
                        getAllUserData();
                    }
                });
                break;
        }
    }
}
