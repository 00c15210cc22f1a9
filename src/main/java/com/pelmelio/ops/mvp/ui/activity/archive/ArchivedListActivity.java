/*
 * Shows archived items in three swipeable tabs backed by fragment classes, and picks the type
 * codes those fragments receive from the pageType extra. Tab counts arrive two ways: senders post
 * to the static handler_ with the tab index in arg1 and an Integer count in obj, and the presenter
 * calls showContent for the third tab. Tapping the project row opens a bottom sheet, and the
 * chosen project and system become an ArchiveBean that is posted to each fragment handler that is
 * currently set. The isTo flag, tracked from tab changes, is passed to that sheet when it opens.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerArchivedListComponent;
import com.pelmelio.ops.di.module.ArchivedListModule;
import com.pelmelio.ops.mvp.contract.ArchivedListContract;
import com.pelmelio.ops.mvp.model.entity.ArchiveBean;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ArchivedListPresenter;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveOneFragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZero2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

/**
 * ================================================
 * Description:
 * 已归档
 * ================================================
 */

public class ArchivedListActivity extends BaseActivity<ArchivedListPresenter> implements ArchivedListContract.View {

    /**
     * Static so that senders outside this activity can reach it. It is null until initData sets
     * it, so senders must check for null before posting.
     */
    public static Handler handler_ = null;
    /**
     * Both message codes are handled the same way by numData; the tab is chosen by arg1, not by
     * the code.
     */
    public static final int FLASH_ZERO_ = 0;
    public static final int FLASH_ONE_ = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;

    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager2;

    //所有工单
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.ll_all_project)
    LinearLayout llAllProject;


    private int page = 1;
    /**
     * Read from the intent extra pageType, defaulting to 0 when absent. Only the values 2 and 3
     * set up tab arguments.
     */
    private int pageType = 0;
    /**
     * Id of the project last picked in the bottom sheet, sent back to the sheet as a string the
     * next time it opens. When it is 0, no system filter or sporadic flag is applied.
     */
    private long projectId = 0;
    /**
     * Comma-separated system ids with a trailing comma, rebuilt on each pick.
     */
    private String systemIds = "";
    //是否为零星工单，1是零星，0不是零星 默认为0
    private int isSporadic = 0;
    //当前是否选中服务单页，1是，0不是
    private int isTo = 0;

    /**
     * A new ArchiveBean is built on every pick, and that same instance is handed to all fragment
     * handlers.
     */
    private ArchiveBean archiveBean;
    private UserBean userBean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, then injects the
        // presenter through the members injector.
        DaggerArchivedListComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .archivedListModule(new ArchivedListModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_archived_list2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        // pageType must be read before initMyView, because initMyView chooses the tab arguments
        // from it.
        pageType = getIntent().getIntExtra("pageType", 0);
        initMyView();

        // The handler is bound to the looper of the thread running initData. It is created after
        // initMyView, so the tabs that numData looks up already exist.
        handler_ = new Handler(msg -> {
            int pos = msg.arg1;
            // obj must hold an Integer; the cast unboxes it for numData.
            int num = (Integer) msg.obj;

            switch (msg.what) {
                case FLASH_ZERO_:
                    numData(pos, num);
                    break;
                case FLASH_ONE_:
                    numData(pos, num);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        });
    }


    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> killMyself());
        tvRightOne.setText("已归档");

        Bundler bd = null;
        Bundler bd2 = null;
        Bundler bd3 = null;

        // pageType 2 gives the three tabs type codes 6, 7 and 8, and pageType 3 gives 9, 10 and
        // 11. Every tab gets fromType 1, and the right-hand title action is hidden in both cases.
        if (pageType == 2) {
            //已归档资料
            tvTitle.setText("已归档资料");
            rlRightOne.setVisibility(View.GONE);
            bd = new Bundler();
            bd.putSerializable("type", 6);
            bd.putSerializable("fromType", 1);

            bd2 = new Bundler();
            bd2.putSerializable("type", 7);
            bd2.putSerializable("fromType", 1);

            bd3 = new Bundler();
            bd3.putSerializable("type", 8);
            bd3.putSerializable("fromType", 1);
        } else if (pageType == 3) {
            //零星已归档
            tvTitle.setText("零星已归档");
            rlRightOne.setVisibility(View.GONE);
            bd = new Bundler();
            bd.putSerializable("type", 9);
            bd.putSerializable("fromType", 1);

            bd2 = new Bundler();
            bd2.putSerializable("type", 10);
            bd2.putSerializable("fromType", 1);

            bd3 = new Bundler();
            bd3.putSerializable("type", 11);
            bd3.putSerializable("fromType", 1);
        }


        // Tabs are added in the order 0, 1, 2; numData relies on this order for its titles, and
        // the page listener relies on it for the isTo flag.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        {
            creator.add("故障单", ArchiveZeroFragment.class, bd.get());
            creator.add("服务单", ArchiveZero2Fragment.class, bd2.get());
            creator.add("维护", ArchiveOneFragment.class, bd3.get());
        }

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpPager2.setAdapter(adapter);
        // Linking the tab strip to the pager after the adapter is set creates one tab view per
        // page, which numData later finds by index.
        stTab.setViewPager(vpPager2);

        //预加载3页
        vpPager2.setOffscreenPageLimit(3);
        //记录是否选中服务单页
        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the 服务单 tab, and isTo is 1 only while it is selected. The flag starts
                // at 0 because page 0 is shown first.
                if (position == 1) {
                    isTo = 1;
                } else {
                    isTo = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showContent(ArchiveTaskPageBean result) {
        // The presenter's total goes on tab 2; for example, a total of 7 shows 维护(7).
        numData(2, result.getTotal());
    }


    @OnClick(R.id.ll_all_project)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all_project:
                // Opens the sheet with the current project id as a string and the isTo flag; the
                // user's pick arrives in onItemClick.
                QMUIBottomSheetUtil.getInstance().showOrderProject(ArchivedListActivity.this, String.valueOf(projectId), isTo, new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {

                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemBean, BaseQuickAdapter adapter, View view, int position) {
                        // projectId is replaced before the branch, so picking a project with id 0
                        // also resets it to 0.
                        projectId = projectBean.getId();
                        if (projectId != 0) {
                            String typeId = "";
                            systemIds = "";
                            typeId = systemBean.getType();
                            // Collects the ids of every system in the project that shares the
                            // chosen system's type. For systems typed A, B, A with ids 5, 6, 7 and
                            // type A chosen, systemIds becomes "5,7,".
                            for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                if (projectBean.getSystemList().get(i).getType().equals(typeId)) {
                                    systemIds = systemIds + projectBean.getSystemList().get(i).getId() + ",";
                                }
                            }
                            // A system id of -1 sets the sporadic flag, and an id of 0 shows the
                            // project name alone. Any other id adds the system type after a slash
                            // when that type is not empty.
                            if (systemBean.getId() == -1) {
                                isSporadic = 1;
                                tvProjectTitle.setText(projectBean.getName());
                            } else if (systemBean.getId() == 0) {
                                isSporadic = 0;
                                tvProjectTitle.setText(projectBean.getName());
                            } else {
                                isSporadic = 0;
                                if (!StringUtils.isEmpty(systemBean.getType())) {
                                    tvProjectTitle.setText(projectBean.getName() + "/" + systemBean.getType());
                                } else {
                                    tvProjectTitle.setText(projectBean.getName());
                                }
                            }

                        } else {
                            // With project id 0, the system filter is dropped and only the project
                            // name is shown.
                            systemIds = "";
                            isSporadic = 0;
                            tvProjectTitle.setText(projectBean.getName());
                        }

                        archiveBean = new ArchiveBean();
                        archiveBean.setIsSporadic(isSporadic);
                        archiveBean.setProjectId(projectId);
                        archiveBean.setSystemIds(systemIds);

                        // Each fragment handler is checked for null, so a tab whose handler is not
                        // set misses this update. All three handlers receive the same ArchiveBean
                        // object.
                        if (ArchiveZeroFragment.handler_ != null) {
                            Message message = ArchiveZeroFragment.handler_.obtainMessage(ArchiveZeroFragment.FLASH_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }
                        if (ArchiveZero2Fragment.handler_ != null) {
                            Message message2 = ArchiveZero2Fragment.handler_.obtainMessage(ArchiveZero2Fragment.FLASH_);
                            message2.obj = archiveBean;
                            message2.sendToTarget();
                        }
                        if (ArchiveOneFragment.handler_ != null) {
                            Message message3 = ArchiveOneFragment.handler_.obtainMessage(ArchiveOneFragment.FLASH_);
                            message3.obj = archiveBean;
                            message3.sendToTarget();
                        }
                    }
                });
                break;
        }
    }


    private void numData(int i, int num) {
        // Each tab view must contain a child with id custom_tab_text. The label is rebuilt from a
        // fixed title, so repeated calls replace the count rather than append to it. For example,
        // numData(1, 12) shows 服务单(12), and any index other than 0 or 1 is labelled 维护.
        TextView mark = stTab.getTabAt(i).findViewById(R.id.custom_tab_text);
        String title = "";
        if (i == 0) {
            title = "故障单";
        } else if (i == 1) {
            title = "服务单";
        } else {
            title = "维护";
        }
        mark.setText(title + "(" + num + ")");
    }

    /**
     * The contract's loading and message hooks are left empty, so presenter calls to them have no
     * visible effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        // Also called by the toolbar's back arrow.
        finish();
    }


    @Override
    public Activity getActivity() {
        return this;
    }

}
