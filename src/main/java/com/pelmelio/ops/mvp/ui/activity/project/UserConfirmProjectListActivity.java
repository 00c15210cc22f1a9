/*
 * Lists the current user's project confirmations in two sections, pending and confirmed. The
 * activity asks the presenter for all items and keeps confirmed ones directly; each pending one
 * triggers its own status request, whose reply arrives through ShowUserConfirmProjectItem. Once
 * every pending reply has arrived, or there were none, withData rebuilds the sectioned list with a
 * header per group that shows its count. A static handler lets other code request a reload by
 * sending FLASH_.
 */
package com.pelmelio.ops.mvp.ui.activity.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerUserConfirmProjectListComponent;
import com.pelmelio.ops.di.module.UserConfirmProjectListModule;
import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.UserConfirmProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserConfirmProjectSection;
import com.pelmelio.ops.mvp.presenter.UserConfirmProjectListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.UserConfirmProjectSectionAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;

public class UserConfirmProjectListActivity extends BaseActivity<UserConfirmProjectListPresenter> implements UserConfirmProjectListContract.View {
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //实例化adapter
    private List<UserConfirmProjectSection> mData = new ArrayList<>();
    private UserConfirmProjectSectionAdapter adapter = new UserConfirmProjectSectionAdapter();
    /**
     * Pending items from the latest list response; its size is the number of status replies
     * withData waits for.
     */
    List<UserConfirmProjectBean> noConfirmCollect;
    /**
     * listNoConfirm gathers status replies and listConfirm the items already confirmed; both are
     * cleared at the start of each list response.
     */
    List<UserConfirmProjectBean> listNoConfirm = new ArrayList<>();
    List<UserConfirmProjectBean> listConfirm = new ArrayList<>();

    private LinearLayoutManager manager;
    private View notDataView;
    private UserBean userBean;
    /**
     * Static, so any code can post FLASH_ to reload; it stays null until initData runs and
     * afterwards points at the handler of the most recently created instance.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserConfirmProjectListComponent.builder()
                .appComponent(appComponent)
                .userConfirmProjectListModule(new UserConfirmProjectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_userconfirm_project_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before initMyView because initMyView issues the first request, which needs the
        // user's token.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        // Returning false lets Handler's own handleMessage run as well, and that does nothing for
        // a plain Handler.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    getUserConfirmProject();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        tvTitle.setText("项目组织待确认列表");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        // Inflated against the recycler's parent for layout params but not attached; the adapter
        // shows it only after the empty callback.
        notDataView = LayoutInflater.from(this).inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // 关闭下拉刷新和上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        getUserConfirmProject();

    }

    private void getUserConfirmProject() {
        // Without a stored user or an injected presenter the request is skipped without notice.
        if (userBean == null || mPresenter == null)
            return;
        mPresenter.getUserConfirmProject(userBean.getToken());
    }

    private void getUserConfirmProjectStatus(UserConfirmProjectBean it) {
        if (userBean == null || mPresenter == null)
            return;
        Map<String, Object> options = new HashMap<>();
        options.put("id", it.getId());
        mPresenter.getUserConfirmProjectStatus(userBean.getToken(), options, it);
    }

    @Override
    public void ShowUserConfirmProjectList(List<UserConfirmProjectBean> list) {
        listNoConfirm.clear();
        listConfirm.clear();
        // Items whose isConfirm is neither 0 nor 1 land in neither list; for flags 0, 1 and 2
        // there is one pending item, one confirmed item, and the third is dropped.
        noConfirmCollect = list.stream().filter(it -> it.getIsConfirm() == 0).collect(Collectors.toList());
        List<UserConfirmProjectBean> confirmCollect = list.stream().filter(it -> it.getIsConfirm() == 1).collect(Collectors.toList());
        listConfirm.addAll(confirmCollect);
        // Sends one status request per pending item; replies are appended to listNoConfirm in the
        // order they arrive.
        if (null != noConfirmCollect && noConfirmCollect.size() != 0) {
            for (UserConfirmProjectBean bean : noConfirmCollect) {
                getUserConfirmProjectStatus(bean);
            }
        } else {
            withData();
        }
    }

    @Override
    public void ShowUserConfirmProjectItem(UserConfirmProjectBean it) {
        listNoConfirm.add(it);
        // The sections are built only when the reply count equals the pending count; with 3
        // pending items, withData runs on the third reply.
        if (noConfirmCollect.size() == listNoConfirm.size()) {
            withData();
        }
    }

    public void withData() {
        hideLoading();
        mData.clear();
        // Header counts are taken when the list is built: two pending replies and three confirmed
        // items give headers with 2 and 3.
        UserConfirmProjectSection noConfirmHeader = new UserConfirmProjectSection(true, "待确认(" + this.listNoConfirm.size() + ")");
        mData.add(noConfirmHeader);
        if (listNoConfirm != null && listNoConfirm.size() > 0) {
            for (UserConfirmProjectBean bean : listNoConfirm) {
                UserConfirmProjectSection noConfirmBody = new UserConfirmProjectSection(bean);
                mData.add(noConfirmBody);
            }
        }
        UserConfirmProjectSection ConfirmHeader = new UserConfirmProjectSection(true, "已确认(" + this.listConfirm.size() + ")");
        mData.add(ConfirmHeader);
        if (listConfirm != null && listConfirm.size() > 0) {
            for (UserConfirmProjectBean bean : listConfirm) {
                UserConfirmProjectSection confirmBody = new UserConfirmProjectSection(bean);
                mData.add(confirmBody);
            }
        }
        // The same mData instance is handed over on each rebuild after being cleared and refilled.
        adapter.setNewData(mData);
    }

    @Override
    public void ShowUserConfirmProjectEmpty() {
        // 缺省页
        adapter.setEmptyView(notDataView);
        hideLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // Also used by the toolbar's back arrow.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(this, "请求中...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }
}
