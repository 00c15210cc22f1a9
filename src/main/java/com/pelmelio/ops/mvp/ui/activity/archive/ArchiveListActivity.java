/*
 * Shows a pager of three archive fragments whose arguments depend on the pageType intent extra,
 * and adds counts to the tab labels. Counts arrive in two ways: fragments post a tab index and
 * count to the static handler_, and the presenter's showContent updates the third tab. Picking a
 * project in the bottom sheet builds an ArchiveBean filter and posts it to each fragment's static
 * handler. The pager is rebuilt on every resume, and fragmentPos restores the last selected tab.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerArchiveListComponent;
import com.pelmelio.ops.di.module.ArchiveListModule;
import com.pelmelio.ops.mvp.contract.ArchiveListContract;
import com.pelmelio.ops.mvp.model.entity.ArchiveBean;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ArchiveListPresenter;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveOneFragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZero2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.archive.ArchiveZeroFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ArchiveListActivity extends BaseActivity<ArchiveListPresenter> implements ArchiveListContract.View {
    /**
     * Static so that fragments can post count updates without holding this activity; each initData
     * call replaces it, and it is null until the first one.
     */
    public static Handler handler_ = null;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.stTab)
    SmartTabLayout stTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager2;
    @BindView(R.id.ll_all_project)
    LinearLayout llAllProject;
    @BindView(R.id.tvProjectTitle)
    TextView tvProjectTitle;
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    private ArchiveBean archiveBean;
    private UserBean userBean;

    private int page = 1;
    private int pageType = 0;
    private long projectId = 0;
    /**
     * Comma-terminated list of system ids, empty when no system filter applies.
     */
    private String systemIds = "";
    /**
     * Set to 1 only when the chosen system entry has id -1.
     */
    private int isSporadic = 0;
    /**
     * 1 while the middle tab is selected, otherwise 0; it is passed to the project bottom sheet.
     */
    private int isTo = 0;
    /**
     * Message what codes; handler_ treats both the same, while the fragments receive FLASH_ONE_
     * with a filter object.
     */
    public static final int FLASH_ZERO_ = 0;
    public static final int FLASH_ONE_ = 1;
    /**
     * Index of the last selected tab, kept across the rebuilds in onResume.
     */
    private int fragmentPos = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the module's view, then injects the
        // presenter into this activity.
        DaggerArchiveListComponent
                .builder()
                .appComponent(appComponent)
                .archiveListModule(new ArchiveListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_archive_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        pageType = getIntent().getIntExtra("pageType", 0);
        projectBeanList.clear();
        // Expects arg1 to be a tab index from 0 to 2 and obj to be an Integer count; any other obj
        // type fails the cast to int.
        handler_ = new Handler(msg -> {
            int pos = msg.arg1;
            int num = (int) msg.obj;
            switch (msg.what) {
                case FLASH_ZERO_:
                    numData(pos, num);
                    break;
                case FLASH_ONE_:
                    numData(pos, num);
                    break;
                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar listeners, the pager adapter and the tab listener
        // are recreated each time the activity returns to the foreground.
        initMyView();
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        tvRightOne.setText("归档记录");
        rlRightOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ArchiveListActivity.this, ArchivedListActivity.class);
                intent.putExtra("pageType", 2);
                startActivity(intent);
            }
        });
        // Only pageType 0 and 1 create the bundlers, and the pager setup below calls get() on all
        // three, so pageType is expected to be one of those two values.
        Bundler bundler0 = null, bundler1 = null, bundler2 = null;
        if (pageType == 0) {
            tvTitle.setText("待归档资料");
            rlRightOne.setVisibility(View.VISIBLE);

            bundler0 = new Bundler();
            // The type argument is what differs between the two page kinds: 0 to 2 for pageType 0
            // and 3 to 5 for pageType 1, while fromType is 0 in both.
            bundler0.putSerializable("type", 0);
            bundler0.putSerializable("fromType", 0);
            bundler1 = new Bundler();
            bundler1.putSerializable("type", 1);
            bundler1.putSerializable("fromType", 0);
            bundler2 = new Bundler();
            bundler2.putSerializable("type", 2);
            bundler2.putSerializable("fromType", 0);
        } else if (pageType == 1) {
            tvTitle.setText("待零星结算");
            rlRightOne.setVisibility(View.GONE);

            bundler0 = new Bundler();
            bundler0.putSerializable("type", 3);
            bundler0.putSerializable("fromType", 0);
            bundler1 = new Bundler();
            bundler1.putSerializable("type", 4);
            bundler1.putSerializable("fromType", 0);
            bundler2 = new Bundler();
            bundler2.putSerializable("type", 5);
            bundler2.putSerializable("fromType", 0);
        }

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(ArchiveListActivity.this);
        creator.add("故障单", ArchiveZeroFragment.class, bundler0.get());
        creator.add("服务单", ArchiveZero2Fragment.class, bundler1.get());
        creator.add("维护", ArchiveOneFragment.class, bundler2.get());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());

        vpPager2.setAdapter(adapter);
        stTab.setViewPager(vpPager2);
        // With three pages, a limit of 3 keeps every fragment created even while it is off screen.
        vpPager2.setOffscreenPageLimit(3);

        // Restores the tab chosen before the last rebuild; on first creation this is tab 0. The
        // listener is attached afterwards, so this call does not update isTo.
        vpPager2.setCurrentItem(fragmentPos);
        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembered so that the next onResume rebuild reopens the same tab.
                fragmentPos = position;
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
    public void showContent(ArchiveTaskPageBean archiveTaskPageBean) {
        // The total from the presenter always goes to the third tab, index 2.
        numData(2, archiveTaskPageBean.getTotal());
    }

    private void numData(int pos, int num) {
        // Returns early when the tab layout is not bound, so that a handler message arriving then
        // does not touch the views.
        if (stTab == null) {
            return;
        }
        // pos must be a valid tab index, because getTabAt returns the tab view at that position.
        TextView mark = stTab.getTabAt(pos).findViewById(R.id.custom_tab_text);
        String str = "";
        if (pos == 0) {
            str = "故障单";
        } else if (pos == 1) {
            str = "服务单";
        } else {
            str = "维护";
        }
        // For example, pos 1 and num 7 give the second tab's name followed by (7); any pos above 1
        // uses the third tab's name.
        str = str + "(" + num + ")";

        mark.setText(str);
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

    @OnClick(R.id.ll_all_project)
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_all_project:
                // Passes the current project id as a string, together with the isTo flag for the
                // selected tab.
                QMUIBottomSheetUtil.getInstance().showOrderProject(this, String.valueOf(projectId), isTo, new QMUIBottomSheetUtil.QMUIBottomSheetProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean, SystemMainBean systemMainBean, BaseQuickAdapter adapter, View view, int pos) {
                        projectId = projectBean.getId();
                        // A non-zero project id leads to a system filter being built; projectId 0
                        // clears systemIds and isSporadic and shows only the project name.
                        if (projectId != 0) {
                            systemIds = "";
                            String type = systemMainBean.getType();
                            // Collects the id of every system in the project whose type equals the
                            // chosen system's type; if ids 5 and 9 match, systemIds becomes 5,9,
                            // with a trailing comma.
                            for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                                if (projectBean.getSystemList().get(i).getType().equals(type)) {
                                    systemIds = systemIds + projectBean.getSystemList().get(i).getId() + ",";
                                }
                            }
                            // System id -1 turns isSporadic on, id 0 shows only the project name,
                            // and any other id appends /type to the title when the type is not
                            // empty.
                            if (systemMainBean.getId() == -1) {
                                isSporadic = 1;
                                tvProjectTitle.setText(projectBean.getName());
                            } else if (systemMainBean.getId() == 0) {
                                isSporadic = 0;
                                tvProjectTitle.setText(projectBean.getName());
                            } else {
                                isSporadic = 0;
                                if (!StringUtils.isEmpty(systemMainBean.getType()))
                                    tvProjectTitle.setText(projectBean.getName() + "/" + systemMainBean.getType());
                                else {
                                    tvProjectTitle.setText(projectBean.getName());
                                }
                            }
                        } else {
                            systemIds = "";
                            isSporadic = 0;
                            tvProjectTitle.setText(projectBean.getName());
                        }

                        // A new ArchiveBean is built for each selection, and the same instance is
                        // posted to all three fragments.
                        archiveBean = new ArchiveBean();
                        archiveBean.setIsSporadic(isSporadic);
                        archiveBean.setProjectId(projectId);
                        archiveBean.setSystemIds(systemIds);
                        // A fragment's static handler may be null, so each send is guarded
                        // separately; a FLASH_ONE_ message carrying an ArchiveBean as obj is the
                        // filter message.
                        if (ArchiveZeroFragment.handler_ != null) {
                            Message message = ArchiveZeroFragment.handler_.obtainMessage(ArchiveListActivity.FLASH_ONE_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }
                        if (ArchiveZero2Fragment.handler_ != null) {
                            Message message = ArchiveZero2Fragment.handler_.obtainMessage(ArchiveListActivity.FLASH_ONE_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }

                        if (ArchiveOneFragment.handler_ != null) {
                            Message message = ArchiveOneFragment.handler_.obtainMessage(ArchiveListActivity.FLASH_ONE_);
                            message.obj = archiveBean;
                            message.sendToTarget();
                        }

                    }
                });
                break;
        }
    }
}
