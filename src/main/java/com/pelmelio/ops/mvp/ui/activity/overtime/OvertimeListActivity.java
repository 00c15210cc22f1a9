/*
 * Shows overtime applications in a list, either as a paged, filterable query or, when started with
 * type 1, as a single unpaged to-do list. Each filter change, name search and pull-to-refresh
 * resets page to 1 and calls getOvertimeList, which builds the query map and passes it to the
 * presenter. The presenter answers through showList or showTodoList, and hideLoading stops the
 * refresh and load-more animations. The filter fields, page, loadedPage and list are shared by
 * these callbacks, and a FLASH_ message sent to handler_ reloads the list with the current
 * filters.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOvertimeListComponent;
import com.pelmelio.ops.di.module.OvertimeListModule;
import com.pelmelio.ops.mvp.contract.OvertimeListContract;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;
import com.pelmelio.ops.mvp.model.entity.OvertimeListBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OvertimeListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.OvertimeListAdapter;
import com.pelmelio.ops.mvp.ui.popup.OvertimeInquryPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class OvertimeListActivity extends BaseActivity<OvertimeListPresenter> implements OvertimeListContract.View {
    @BindView(R.id.ll_all_system)
    LinearLayout llAllSystem;
    @BindView(R.id.ll_project)
    LinearLayoutCompat llProject;
    @BindView(R.id.ll_state)
    LinearLayoutCompat llState;
    @BindView(R.id.ll_filter)
    LinearLayoutCompat llFilter;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.rv_archive_list)
    RecyclerView rvArchiveList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_sys_title)
    TextView tvSysTitle;
    @BindView(R.id.ll_project_filter)
    LinearLayoutCompat llProjectFilter;

    private LinearLayoutManager manager;
    /**
     * Holds the records of every page loaded so far: a first page replaces its contents and later
     * pages are appended.
     */
    private List<OvertimeApplyBean> list = new ArrayList<>();
    /**
     * Page number sent by the next getOvertimeList call.
     */
    private int page = 1;
    /**
     * Page number of the last response handled by showList; it stays 0 until the first response,
     * so a load-more before then asks for page 1.
     */
    private int loadedPage = 0;
    private OvertimeListAdapter adapter = new OvertimeListAdapter();
    /**
     * Shown by the adapter when a response is null or has no records.
     */
    private View notDataView;
    private UserBean userBean;
    private String userName;   //用户名筛选
    private OvertimeInquryPopup inquryPopup;
    private List<ProjectBean> projectBeanList0;

    /**
     * Read from the intent extra "type", defaulting to 0; value 1 hides the project filter and
     * turns off paging.
     */
    private int type; //0、审批列表其它人提交申请  1、待办事项中加班申请列表

    // 筛选的项目id
    private long projectId;

    /**
     * Message code that handler_ answers by calling getOvertimeList.
     */
    public static final int FLASH_ = 1;

    /**
     * Static and replaced on every initData, so it is null until this screen has started and
     * points at the latest instance after that.
     */
    public static Handler handler_ = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter with this activity as its view and injects mPresenter;
        // getOvertimeList returns early while mPresenter is null.
        DaggerOvertimeListComponent
                .builder()
                .appComponent(appComponent)
                .overtimeListModule(new OvertimeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_overtime_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both beans must be loaded before initMyView, which reads config2Bean and makes the first
        // request with the user's token.
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        initMyView();

        // Returning false lets the Handler's own handleMessage run after this callback.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    getOvertimeList();
                    break;
                default:
                    break;
            }

            return false;
        });
    }


    private String mStartTime;
    private String mEndTime;
    // 默认显示所有的加班申请
    private int mState = 0x14;  //默认是所有的

    private Config2Bean config2Bean;

    private void initMyView() {
        etUsername = findViewById(R.id.et_username);
        llProjectFilter = findViewById(R.id.ll_project_filter);
        llProject = findViewById(R.id.ll_project);
        llState = findViewById(R.id.ll_state);
        tvState = findViewById(R.id.tv_state);
        llFilter = findViewById(R.id.ll_filter);
        // The to-do query takes no filters, so the project filter is hidden for type 1.
        if (type == 1) {
            //在代办事项过来的加班申请
            llProjectFilter.setVisibility(View.GONE);
        } else {
            llProjectFilter.setVisibility(View.VISIBLE);
        }

        etUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Empty text clears the name filter, because getOvertimeList skips an empty
                // applyName; returning false leaves the default editor action in place.
                userName = etUsername.getText().toString();
                page = 1;
                getOvertimeList();
                QMUIKeyboardHelper.hideKeyboard(etUsername);
                return false;
            }
        });

        llProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current projectId is passed as a string so the sheet can mark the chosen
                // project; it is "0" when no project is chosen.
                QMUIBottomSheetUtil.getInstance().showOnlyProject2(OvertimeListActivity.this, String.valueOf(projectId),
                        new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                            @Override
                            public void onItemClick(ProjectBean bean) {
                                String name = bean.getName();
                                tvProjectTitle.setText(name);
                                projectId = bean.getId();
                                page = 1;
                                getOvertimeList();
                            }
                        });
            }
        });

        llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIBottomSheetUtil.getInstance().showOvertimeState(OvertimeListActivity.this, new QMUIBottomSheetUtil.QMUIBottomSheetClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, StatusBean model) {
                        // A null choice leaves the state filter and the list unchanged.
                        if (model == null) {
                            return;
                        }
                        tvState.setText(model.getName());
                        mState = model.getStatus();
                        page = 1;
                        getOvertimeList();
                    }
                });
            }
        });

        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current range is passed in so the sheet opens with it.
                QMUIBottomSheetUtil.getInstance().showOrderTime(OvertimeListActivity.this, mStartTime, mEndTime, new QMUIBottomSheetUtil.QMUIBottomSheetTimeClickListener() {
                    @Override
                    public void onClick(String startAt, String endAt) {
                        mStartTime = startAt;
                        mEndTime = endAt;
                        page = 1;
                        getOvertimeList();
                    }
                });
            }
        });

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("加班申请");
        // The add-application button is made visible only when the config enables it; otherwise it
        // keeps its layout visibility.
        if (config2Bean.getOvertimeShow()) {
            rlRightOne.setVisibility(View.VISIBLE);
            tvRightOne.setText("新增申请");
        }
        // Inflated against the list's parent without attaching it, so the adapter can show it
        // later.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvArchiveList.getParent(), false);
        manager = new LinearLayoutManager(this);
        rvArchiveList.setLayoutManager(manager);
        rvArchiveList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is either the paged list
                // or the to-do list.
                OvertimeApplyBean bean = (OvertimeApplyBean) adapter.getData().get(position);
                Intent intent = new Intent(OvertimeListActivity.this, OvertimeDetailActivity.class);
                intent.putExtra("overtimeId", bean.getId());
                startActivity(intent);
            }
        });
        // The first request is made after the adapter is attached, so the first response fills a
        // ready list.
        getOvertimeList();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getOvertimeList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded, so a failed load-more is
                // retried; showList relies on the new value to decide between append and replace.
                page = loadedPage + 1;
                getOvertimeList();
            }
        });
    }

    /**
     * Sends nothing without a user or a presenter. For type 1 it asks for the to-do list with an
     * empty map and turns off load-more. Otherwise it always sends page and a size of 20 and adds
     * only the filters that are set. For example, page 2 with project 7 and name "Li" sends {page:
     * 2, size: 20, projectId: 7, applyName: "Li"}.
     */
    private void getOvertimeList() {
        if (userBean == null) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        if (type == 1) {
            //代办事项人进来的
            Map<String, Object> options = new HashMap<>();
            mPresenter.getOvertimeTodoList(userBean.getToken(), options);
            refreshLayout.setEnableLoadMore(false);
        } else {
            Map<String, Object> options = new HashMap<>();
            options.put("page", page);
            options.put("size", 20);
            // 进度状态
            if (mState != 0x14) {
                options.put("status", mState);
            }
            if (projectId != 0) {
                options.put("projectId", projectId);
            }
            if (!StringUtils.isEmpty(userName)) {
                options.put("applyName", userName);
            }
            if (!StringUtils.isEmpty(mStartTime)) {
                options.put("startAt", mStartTime);
            }
            if (!StringUtils.isEmpty(mEndTime)) {
                options.put("endAt", mEndTime);
            }
            mPresenter.getOvertimeList(userBean.getToken(), options);
        }
    }

    @Override
    public void showList(OvertimeListBean model) {
        // loadedPage is set first so the next load-more asks for the page after this one.
        loadedPage = page;
        if (model != null && model.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(model.getRecords());
            }
            if (page > 1) {
                list.addAll(model.getRecords());
            }
        } else {
            // A null or empty response of any page clears the list and shows the empty view.
            list.clear();
            adapter.setEmptyView(notDataView);
        }
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // Load-more stays on only while pages remain: page 2 of 5 turns it on, page 5 of 5 or a
        // null model turns it off.
        if (model == null || page >= model.getPages()) {
            refreshLayout.setEnableLoadMore(false);//没有更多页时禁止加载更多
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showTodoList(List<OvertimeApplyBean> list) {
        // The parameter hides the list field, so the to-do items go straight to the adapter and
        // the paged list is left as it is.
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Returns while the views are unbound; otherwise it stops both animations, whichever one
        // was running.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the name of the project chosen in the project sheet.
     */
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;

    /**
     * Opens the screen for creating a new overtime application.
     */
    @OnClick({R.id.rlRightOne})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRightOne:
                Intent intent = new Intent(this, OvertimeCreatedActivity.class);
                startActivity(intent);
                break;
        }
    }


}
