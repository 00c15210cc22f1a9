/*
 * Shows a paged, pull-to-refresh device list, queried either by a category name and system ids
 * (type 1 or 4) or by a parent device and its project (any other type). initData reads the intent
 * extras, loads the single stored user and wires the toolbar and refresh controls, all of which
 * call getDataDevice. The presenter answers through showDeviceListContent, which replaces or
 * extends list, sets adapter flags from type and enables load-more until the last page.
 * hideLoading and showMessage stop the refresh animations. The static handler_ accepts messages
 * that reload from page 1 or close the screen.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.di.component.DaggerChildDeviceListComponent;
import com.pelmelio.ops.di.module.ChildDeviceListModule;
import com.pelmelio.ops.greendao.dao.DaoSession;
import com.pelmelio.ops.greendao.dao.UserBeanDao;
import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ChildDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 子设备列表
 */
public class ChildDeviceListActivity extends BaseActivity<ChildDeviceListPresenter> implements ChildDeviceListContract.View {

    /**
     * Injected along with mAdapter and handed to ArmsUtils.configRecyclerView in initMyView.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    AddressDeviceAdapter mAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;

    /**
     * The msg.what values handler_ acts on; any other value is ignored.
     */
    public static final int FLASH_IMG = 2;
    public static final int FINISH2_ = 3301444;

    /**
     * Records from every page loaded so far, given to the adapter as its data.
     */
    private List<DeviceMainBean> list = new ArrayList<>();

    /**
     * Replaced on every initData, so messages posted to it reach the most recently created
     * instance.
     */
    public static Handler handler_ = null;

    private View notDataView;

    /**
     * page is the page being requested, size the rows per page, and type selects both the query
     * fields and the adapter flags.
     */
    private int page = 1, size = 20, type;
    /**
     * Last page actually shown; starting at 0 makes a load-more before any result request page 1.
     */
    private int loadedPage = 0;

    private UserBeanDao mUserDao;
    private UserBean userBean;
    private DeviceMainBean deviceMainBean;

    private String name, systemIds;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChildDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .childDeviceListModule(new ChildDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_device_list2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AppLifecyclesImpl.addActivity(this);
        // A missing extra gives 0, which takes the parent-device branch and therefore needs the
        // deviceMainBean extra.
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        systemIds = getIntent().getStringExtra("systemIds");
        deviceMainBean = (DeviceMainBean) getIntent().getSerializableExtra("deviceMainBean");
        // The session is loaded before the refresh controls are wired because getDataDevice does
        // nothing while userBean is null.
        initSession();
        initMyView();

        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_IMG:
                    // Resetting to page 1 makes the reply replace the list instead of appending to
                    // it.
                    page = 1;
                    getDataDevice();
                    break;
                case FINISH2_:
                    finish();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        tbToolbar.setTitle("");
        setSupportActionBar(tbToolbar);
        // Types 1 and 4 take the title from the name extra; other types read it from
        // deviceMainBean, which must then be present.
        if (type == 1 || type == 4) {
            tvTitle.setText(name);

        } else {
            tvTitle.setText(deviceMainBean.getName());
        }
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDataDevice();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Builds on the last shown page rather than on page, so a load-more that got no reply
            // asks for the same page again; e.g. loadedPage 2 requests 3, and a retry requests 3
            // again.
            page = loadedPage + 1;
            getDataDevice();
        });

        // Inflated with the list's parent only for layout params and not attached; showMessage
        // installs it when it receives "-1".
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * get session
     */
    private void initSession() {
        DaoSession daoSession = AppLifecyclesImpl.getDaoSession();
        mUserDao = daoSession.getUserBeanDao();
        // The query expects at most one stored user; with none, userBean stays null and no
        // requests are made.
        userBean = mUserDao.queryBuilder().unique();
    }

    /**
     * 获得设备列表
     */
    private void getDataDevice() {
        if (mPresenter == null || userBean == null) return;
        // E.g. type 0 on page 2 sends page 2, size 20, parentId and projectId taken from
        // deviceMainBean.
        Map<String, Object> options = new HashMap<>();
        options.put("page", page);
        options.put("size", size);
        if (type == 1 || type == 4) {
            options.put("categoryName", name);
            options.put("systemIds", systemIds);

        } else {
            options.put("parentId", deviceMainBean.getId());
            options.put("projectId", deviceMainBean.getProjectId());
        }
        mPresenter.getDeviceList(userBean.getToken(), options);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showDeviceListContent(DeviceBean deviceBean) {
        // Set on every reply, even an empty one, so the next load-more continues from here.
        loadedPage = page;
        // A non-empty reply replaces the list on page 1 and is appended on later pages; a null or
        // empty reply clears the list whatever the page.
        if (deviceBean != null && deviceBean.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(deviceBean.getRecords());
            }
            if (page > 1) {
                list.addAll(deviceBean.getRecords());
            }
        } else list.clear();

        // Type 3 or 4 gives activateType 1, others 0; isChild is 0 only for type 4, e.g. type 4
        // gives (1, 0) and type 1 gives (0, 1).
        if (type == 3 || type == 4) {
            mAdapter.setActivateType(1);

        } else {
            mAdapter.setActivateType(0);
        }

        if (type == 4) {
            mAdapter.setIsChild(0);

        } else {
            mAdapter.setIsChild(1);
        }

        // The same list instance is passed each time, and notifyDataSetChanged redraws every row.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        // Load-more stays on only while pages remain; with 3 pages, it is enabled after page 2 and
        // disabled after page 3.
        if (deviceBean == null || page >= deviceBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);

        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Both animations are stopped, since the message may end either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only the exact text "-1" installs the empty view; other messages are not shown to the
        // user.
        if (message.equals("-1")) {
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever animation is running; neither call needs one to be active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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

}
