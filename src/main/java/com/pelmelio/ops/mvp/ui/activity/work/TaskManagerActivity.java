/*
 * Shows a paged, filterable list of templates for the chosen project and lets the user open,
 * reorder, release or withdraw each one. initData reads the stored project list, user and config
 * from GreenDaoUtil. initProPop then picks the first project and requests both the engineer list
 * and page 1 of templates. The presenter answers through showEnginner, which sets the role flags
 * on the adapter, and showTemplateList, which fills the shared list. hideLoading ends the refresh
 * and load-more states. Every filter change (name, project, type) resets page to 1 before calling
 * getTemplateList. The static handler_ lets a FLASH_ message trigger a pull-to-refresh reload from
 * elsewhere.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutCompat;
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
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTaskManagerComponent;
import com.pelmelio.ops.di.module.TaskManagerModule;
import com.pelmelio.ops.mvp.contract.TaskManagerContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TaskManagerPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.task.TaskAddBatchActivity;
import com.pelmelio.ops.mvp.ui.adapter.TaskManagerAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the View of TaskManagerContract; each reply to a request made through mPresenter comes
 * back in one of the show* methods or in hideLoading.
 */
public class TaskManagerActivity extends BaseActivity<TaskManagerPresenter> implements TaskManagerContract.View {

    /**
     * Filled, together with mAdapter, by TaskManagerActivity_MembersInjector when
     * setupActivityComponent calls inject.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    TaskManagerAdapter mAdapter;
    private UserBean userBean;
    /**
     * Projects as read from GreenDaoUtil; initProPop copies them into projectBeanList and stays
     * silent when this is null or empty.
     */
    private List<ProjectBean> projectBeanList0;
    /**
     * Selected project; it stays null until initProPop finds a stored project or the project sheet
     * returns one with an id.
     */
    private Long projectId;
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    private View notDataView;
    /**
     * The string "-1" means no type filter; the type sheet sets it to one of the tags "-1", "0" or
     * "1".
     */
    private String type = "-1";
    @BindView(R.id.tv_sys_title)
    TextView tvSysTitle;
    private String templateName;
    /**
     * Comma-joined ids of the chosen project's systems that share the chosen system type, such as
     * "3,7"; an empty string leaves the filter out.
     */
    private String systemIds;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_all_project)
    LinearLayout llAllProject;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.ll_all_system)
    LinearLayout llAllSystem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list object is handed to the adapter on every response: it is cleared for page 1
     * and appended to for later pages.
     */
    private List<TemplateMainBean> list = new ArrayList<>();
    /**
     * page is the page the next getTemplateList asks for, and loadedPage is the last page that
     * returned rows (0 when page 1 was empty).
     */
    private int page = 1;
    private int loadedPage = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, mLayoutManager and mAdapter, which initMyView and every request
        // method use.
        DaggerTaskManagerComponent
                .builder()
                .appComponent(appComponent)
                .taskManagerModule(new TaskManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_task_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        // These three values must be read before initProPop and the role checks run, because those
        // steps read projectBeanList0, userBean and config2Bean.
        projectBeanList0 = GreenDaoUtil.getProjectBeanList();
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        initMyView();
        // initProPop sends the first requests; with no stored projects nothing loads until a
        // project is picked or the user pulls to refresh.
        initProPop();

        // The Handler is built without an explicit Looper, so it uses the calling thread's looper.
        // A FLASH_ message starts autoRefresh, and that runs the refresh listener and reloads page
        // 1. Returning false lets the Handler's own handleMessage run as well.
        handler_ = new Handler((Message msg) -> {
            switch (msg.what) {
                case FLASH_:
                    refreshLayout.autoRefresh();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        // A keyboard action takes the typed text as the name filter and restarts at page 1.
        // Returning false leaves the default editor handling in place.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                templateName = etName.getText().toString();
                page = 1;
                getTemplateList();
                QMUIKeyboardHelper.hideKeyboard(etName);
                return false;
            }
        });
        // A pull-to-refresh first tells HomeActivity to refresh, but only if its static handler
        // exists. It then reloads page 1 with the current filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (HomeActivity.handler_ != null) {
                Message message = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH_);
                message.sendToTarget();
            }
            page = 1;
            getTemplateList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that returned rows, so a failed or empty
            // load-more asks for the same page again; showTemplateList treats page > 1 as an
            // append.
            page = loadedPage + 1;
            getTemplateList();
        });
        // The empty view takes its layout params from the recycler's parent but is not attached
        // here; showTemplateList hands it to the adapter when a response has no rows.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // position indexes mAdapter.getData(), which is the list field after setNewData.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            TemplateMainBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_task:
                    Intent intent = new Intent(getActivity(), MaintainInquiryActivity.class);
                    intent.putExtra("from_type", 1);
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("templateId", bean.getId());
                    intent.putExtra("type", bean.getType());
                    intent.putExtra("isRelease", bean.getIsRelease());
                    startActivity(intent);
                    break;
                case R.id.tv_release:
                    // The release request is sent only after the user confirms in the dialog;
                    // getTemplateRelease shows a tip dialog, which hideLoading later dismisses.
                    QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "温馨提示", "后续生成的任务的设备和检查顺序会按照当前排序,是否继续?", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog) {
                            getTemplateRelease(bean.getId());
                        }
                    });
                    break;
                case R.id.tv_withdraw:
                    // The withdraw request likewise waits for confirmation and goes through
                    // getTemplateUnRelease.
                    QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "温馨提示", "您将放弃修改,设备和检查项的顺序将会被还原至修改前,是否继续?", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog) {
                            getTemplateUnRelease(bean.getId());
                        }
                    });
                    break;
                case R.id.ll_sort:
                    // Inside this lambda, this is the activity, so it serves as the Context for
                    // the intent.
                    Intent intent2 = new Intent(this, TemplateDeviceListActivity.class);
                    intent2.putExtra("name", bean.getName());
                    intent2.putExtra("templateId", bean.getId());
                    startActivity(intent2);
                    break;
            }
        });
    }

    private void initProPop() {
        if (projectBeanList0 != null && projectBeanList0.size() > 0) {
            projectBeanList.clear();
            projectBeanList.addAll(projectBeanList0);
            //返回第一个
            projectId = projectBeanList.get(0).getId();
            // The title is read again from GreenDaoUtil by id rather than from the list entry; it
            // falls back to an empty title when no name is found.
            ProjectBean projectBean = GreenDaoUtil.getProjectBean(projectId);
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
                tvProjectTitle.setText(projectBean.getName());
            } else {
                tvProjectTitle.setText("");
            }
            getProEnginner();
            getTemplateList();
        }
    }

    private void getProEnginner() {
        if (userBean != null) {
            // OkGoApi(projectId) puts the project id into the URL; the call is skipped when no
            // user is stored.
            mPresenter.getEnngerList(this, userBean.getToken(), new OkGoApi(projectId).getProEnginnerUrl());
        }
    }


    /**
     * Builds the query from the current state, with a fixed size of 20. For example page 2, type
     * "0", name "abc" and no project give page=2, size=20, type=0, name=abc.
     */
    private void getTemplateList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "20");
        // projectId is a boxed Long; if no project list was stored, initProPop never sets it and
        // the projectId filter is left out.
        if (projectId != null && projectId != 0) {
            map.put("projectId", projectId + "");
        }
        // The type parameter is left out for the "all" entry, whose tag is "-1".
        if (!type.equals("-1")) {
            map.put("type", type + "");
        }
        if (!StringUtils.isEmpty(templateName)) {
            map.put("name", templateName);
        }

        if (!StringUtils.isEmpty(systemIds)) {
            map.put("systemIds", systemIds);
        }
        mPresenter.getTemplateList(this, userBean.getToken(), map, new OkGoApi().getTemplateUrl());
    }

    private void getTemplateRelease(long templateId) {
        if (userBean != null) {
            // The tip dialog stays up until hideLoading dismisses it.
            LoadUtil.showQMUITIpDialog(this);
            mPresenter.getTemplateRelease(this, userBean.getToken(), new OkGoApi(templateId).getTemplateReleaseUrl());
        }
    }

    private void getTemplateUnRelease(long templateId) {
        if (userBean != null) {
            LoadUtil.showQMUITIpDialog(this);
            mPresenter.getTemplateUnRelease(this, userBean.getToken(), new OkGoApi(templateId).getTemplateUnReleaseUrl());
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Both role flags are recomputed on each call, so switching to a project where the user has
     * fewer rights clears them; the batch-add button, however, is toggled only on calls with a
     * non-empty list.
     */
    @Override
    public void showEnginner(List<EngineerBean> list) {
        // Both flags are computed from the same list. getHaveRole accepts MANAGER or LEADER, while
        // getHaveRole2 accepts only MANAGER.
        enginnerlist = list;
        mAdapter.setHaveRole(getHaveRole(enginnerlist));
        mAdapter.setHaveRole2(getHaveRole2(enginnerlist));
        mAdapter.notifyDataSetChanged();
        if (list != null && list.size() > 0) {
            if (getHaveRole2(enginnerlist) == 1) {
                llAddBatch.setVisibility(View.VISIBLE);
            } else {
                llAddBatch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTemplateRelease() {
        // The reload is posted instead of called directly, so autoRefresh runs as a later message
        // on the handler's looper.
        Message message = handler_.obtainMessage(FLASH_);
        message.sendToTarget();
    }

    @Override
    public void showTemplateList(TemplateBean bean) {
        // Page 1 replaces the rows and resets loadedPage, while later pages append. Example: page
        // 1 returns 20 rows, so loadedPage is 1; load-more then asks for page 2. If that returns 0
        // rows, loadedPage stays 1, the 20 rows remain, and the next load-more asks for page 2
        // again.
        if (page == 1) {
            list.clear();
            loadedPage = 0;
            // When bean is non-null, getRecords() is assumed to be non-null.
            if (bean != null && bean.getRecords().size() > 0) {
                loadedPage = page;
                list.addAll(bean.getRecords());
            } else {
                mAdapter.setEmptyView(notDataView);
            }
        }
        if (page > 1) {
            if (bean != null && bean.getRecords().size() > 0) {
                loadedPage = page;
                list.addAll(bean.getRecords());
            } else {
                mAdapter.setEmptyView(notDataView);
            }
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Both states are finished because the same callback ends any request, whether it came
        // from a refresh, a load-more, or a release or withdraw.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * 判断是否有模板编辑权限
     */
    private int getHaveRole(List<EngineerBean> list) {
        // When the config's template-platform flag is on, the result is 1 whatever the list holds.
        // Otherwise the result is 1 only if an entry's user uuid matches the stored user's and its
        // type is MANAGER or LEADER; for example user u1 with [{u1, LEADER}] gives 1.
        if (config2Bean != null && config2Bean.getTemplatePlatform()) {
            return 1;
        }
        if (list == null || list.size() == 0) {
            return 0;
        }
        // userBean is dereferenced without a check here, so it must have been read in initData.
        String id2 = userBean.getUuid();
        int result = 0;
        for (int i = 0; i < list.size(); i++) {
            String id1 = list.get(i).getUser().getUuid();
            if (id1.equals(id2) && (list.get(i).getType().equals("MANAGER") || list.get(i).getType().equals("LEADER"))) {
                result = 1;
                break;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * 判断是否有模板添加权限
     */
    private int getHaveRole2(List<EngineerBean> list) {
        // The platform flag gives the same override as in getHaveRole, but only MANAGER counts, so
        // the earlier [{u1, LEADER}] example gives 0 here and hides llAddBatch.
        if (config2Bean != null && config2Bean.getTemplatePlatform()) {
            return 1;
        }
        if (list == null || list.size() == 0) {
            return 0;
        }
        String id2 = userBean.getUuid();
        int result = 0;
        for (int i = 0; i < list.size(); i++) {
            String id1 = list.get(i).getUser().getUuid();
            // The loop stops at the first matching entry; the else branch only keeps result at 0.
            if (id1.equals(id2) && list.get(i).getType().equals("MANAGER")) {
                result = 1;
                break;
            } else {
                result = 0;
            }
        }
        return result;
    }

    /**
     * This is the message code that the callback in handler_ reacts to.
     */
    public static final int FLASH_ = 5191435;
    /**
     * Null until initData runs for the first time; after that, each new instance of the activity
     * replaces it with its own handler.
     */
    public static Handler handler_ = null;
    private List<EngineerBean> enginnerlist;
    /**
     * Read once in initData; when getTemplatePlatform() is true, both role checks grant access.
     */
    private Config2Bean config2Bean;
    @BindView(R.id.ll_add_batch)
    LinearLayoutCompat llAddBatch;

    @OnClick({R.id.ll_left_back, R.id.ll_all_project, R.id.ll_all_system, R.id.ll_add_batch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_all_project:
                // The sheet receives the current project id as a string; its callback returns the
                // chosen project and system.
                QMUIBottomSheetUtil.getInstance().showOrderProject(this, String.valueOf(projectId), 0, new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemBean, BaseQuickAdapter adapter, View view, int position) {
                        // When the chosen project has no id, the previous projectId is kept.
                        if (projectBean != null && projectBean.getId() != null) {
                            projectId = projectBean.getId();
                        }
                        // The system filter is rebuilt from the project's systems whose type
                        // matches the chosen system's type. For example, with systems {3, A}, {7,
                        // A} and {9, B} and chosen type A, systemIds becomes "3,7".
                        if (projectId != 0) {
                            systemIds = "";
                            if (projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
                                if (!StringUtils.isEmpty(systemBean.getType())) {
                                    String type = systemBean.getType();
                                    systemIds = projectBean.getSystemList().stream().filter(it->it.getType().equals(type)).map(it->String.valueOf(it.getId())).collect(Collectors.joining(","));
                                }
                            }
                            // The title becomes ".../" plus the type only when a system with a
                            // non-zero id and a type was picked; in all other cases it shows the
                            // project name.
                            if (systemBean.getId() != 0) {
                                if (!StringUtils.isEmpty(systemBean.getType())) {
                                    tvProjectTitle.setText(".../" + systemBean.getType());
                                } else {
                                    tvProjectTitle.setText(projectBean.getName());
                                }
                            } else {
                                tvProjectTitle.setText(projectBean.getName());
                            }
                        } else {
                            systemIds = "";
                            tvProjectTitle.setText(projectBean.getName());
                        }
                        // Both lists reload, because the role flags depend on the project's
                        // engineers.
                        page = 1;
                        getTemplateList();
                        getProEnginner();
                    }
                });
                break;
            case R.id.ll_all_system:
                // The tags become type in getTemplateList, and "-1" there means no type filter.
                List<SheetBean> list = new ArrayList<>();
                list.add(new SheetBean("全部", "-1"));
                list.add(new SheetBean("巡检", "0"));
                list.add(new SheetBean("维护", "1"));
                QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(), "筛选", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // position maps onto this local list, in the order built above.
                        SheetBean sheetBean = list.get(position);
                        tvSysTitle.setText(sheetBean.getText());
                        type = sheetBean.getTag();
                        page = 1;
                        getTemplateList();
                    }
                });
                break;
            case R.id.ll_add_batch:
                Intent intent = new Intent(getActivity(), TaskAddBatchActivity.class);
                // Carries the selected project into the batch screen; llAddBatch is visible only
                // after getHaveRole2 returned 1.
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }


}
