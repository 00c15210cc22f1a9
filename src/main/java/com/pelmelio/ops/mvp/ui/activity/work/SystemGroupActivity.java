/*
 * Shows the group names for a set of systems and opens a device list for the tapped group. The
 * system ids, title and activateType arrive as intent extras; on start the screen asks the
 * presenter for the groups when a user is stored, and showSystemGroupContent fills the adapter
 * with the returned strings. A tap forwards the group name, the same system ids and a type code
 * chosen from activateType to ChildDeviceListActivity.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.app.AppLifecyclesImpl;
import com.pelmelio.ops.di.component.DaggerSystemGroupComponent;
import com.pelmelio.ops.di.module.SystemGroupModule;
import com.pelmelio.ops.mvp.contract.SystemGroupContract;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.SystemGroupPresenter;
import com.pelmelio.ops.mvp.ui.adapter.SystemGroupAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 分组
 */
public class SystemGroupActivity extends BaseActivity<SystemGroupPresenter> implements SystemGroupContract.View {

    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    SystemGroupAdapter mAdapter;

    private View notDataView;
    /**
     * Passed through unchanged: sent in the group request and forwarded to each device list opened
     * from here.
     */
    private String systemIds;
    private String name;
    private UserBean userBean;
    /**
     * 1 selects type 4 for the device list; any other value, including the default 0, selects type
     * 1.
     */
    private int activateType;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSystemGroupComponent
                .builder()
                .appComponent(appComponent)
                .systemGroupModule(new SystemGroupModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this screen with AppLifecyclesImpl before the rest of setup.
        AppLifecyclesImpl.addActivity(this);
        systemIds = getIntent().getStringExtra("systemIds");
        name = getIntent().getStringExtra("type");
        userBean = GreenDaoUtil.getUserBean();
        activateType = getIntent().getIntExtra("activateType",0);
        initMyView();
        // With no stored user no request is made, so the list stays empty and the empty view is
        // never set.
        if (userBean != null) {
            Map<String, Object> options = new HashMap<>();
            options.put("systemIds", ""+ systemIds);
            mPresenter.getSystemGroup(userBean.getToken(), options);
        }
    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view ->
                finish()
        );
        // A missing or empty "type" extra leaves a blank title.
        if (!StringUtils.isEmpty(name)) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("");
        }

        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        // Inflated with the list's parent only for layout params; the adapter shows it when a load
        // returns nothing.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ChildDeviceListActivity.class);
            if(activateType==1){
                intent.putExtra("type", 4);
            }else {
                intent.putExtra("type", 1);
            }
            // The extra is the group name string at the tapped position in the adapter's current
            // data.
            intent.putExtra("name", mAdapter.getData().get(position));
            intent.putExtra("systemIds", systemIds);
            startActivity(intent);
        });
    }

    @Override
    public void showSystemGroupContent(List<String> bean) {
        // A null or empty result sets the empty view but does not clear rows already in the
        // adapter.
        if (bean != null && bean.size() > 0) {
            mAdapter.setNewData(bean);
        } else {
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.notifyDataSetChanged();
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
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
