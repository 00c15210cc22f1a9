/*
 * Shows the change-order list as a paged RecyclerView with pull-to-refresh and load-more. Filters
 * for status, project, major and title arrive as messages on the static handler_; each one stores
 * its value and starts an auto refresh. A refresh resets page to 1 and getChangeOrderlist sends
 * the page, size and any set filters to the presenter. The presenter answers through showContent,
 * which replaces the list on page 1 and appends on later pages, or through showError, which rolls
 * the page back; hideLoading stops both spinners. Tapping a row opens the detail screen with that
 * order's id and title.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeOrderAllFragmentComponent;
import com.pelmelio.ops.di.module.ChangeOrderAllFragmentModule;
import com.pelmelio.ops.mvp.contract.ChangeOrderAllFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderListBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ChangeOrderAllFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangerOrderDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderListAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class ChangerOrderAllFragment extends BaseFragment<ChangeOrderAllFragmentPresenter> implements ChangeOrderAllFragmentContract.View {

    @BindView(R.id.rv_co_list)
    RecyclerView rvCoList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserBean userBean;
    private ChangeOrderListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Inflated once in initMyView and reused as the adapter's empty view whenever a load gives no
     * records or fails.
     */
    private View notDataView;//没有数据展示


    private ProjectBean projectBean;  //工程
    private String engineerMajorId; //工程专业
    private String status;  //工程状态
    private String title;  //搜索标题
    /**
     * One-based page counter shared by the refresh and load-more listeners and by showError.
     */
    private int page=1;
    /**
     * Holds every record loaded so far across pages; the same instance is handed to the adapter on
     * each update.
     */
    private List<ChangerOrderDetailBean> list=new ArrayList<>(); ;


    /**
     * Message codes read by handler_; obj must be a String for status, major and search, and a
     * ProjectBean for FLASH_PRO, or the cast throws.
     */
    public static final int FLASH_STATUS = 1; //工程状态
    public static final int FLASH_PRO = 2; //工程名称
    public static final int FLASH_MAJOR = 3; //工程专业
    public static final int FLASH_SEARCH = 4; //搜索
    
    /**
     * Static, so other screens can post filter changes; it is null before initData and after
     * onDestroyView, and posting through a null reference throws NullPointerException.
     */
    public static Handler handler_  = null;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChangeOrderAllFragmentComponent.builder()
                .appComponent(appComponent)
                .changeOrderAllFragmentModule(new ChangeOrderAllFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_order_list, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        // Returning false lets the Handler's own handleMessage run too, which adds nothing because
        // the Handler is not subclassed.
        handler_ = new Handler(message ->{
            switch (message.what){
                case FLASH_STATUS:
                    status= (String) message.obj;
                    refreshLayout.autoRefresh();
                    break;
                case FLASH_PRO:
                    projectBean= (ProjectBean) message.obj;
                    refreshLayout.autoRefresh();
                    break;
                case FLASH_MAJOR:
                    engineerMajorId= (String) message.obj;
                    refreshLayout.autoRefresh();
                    break;
                case FLASH_SEARCH:
                    title= (String) message.obj;
                    refreshLayout.autoRefresh();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 through the refresh listener.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        if (handler_ != null) {
            // A null token clears every pending message, so no queued filter reaches views that
            // are being destroyed.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        super.onDestroyView();
    }

    private void initMyView(){
        // The list's parent supplies layout params; false keeps the view detached until the
        // adapter shows it.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvCoList.getParent(), false);// 没有数据显示

        layoutManager=new LinearLayoutManager(getActivity());
        rvCoList.setLayoutManager(layoutManager);
        mAdapter = new ChangeOrderListAdapter();
        rvCoList.setAdapter(mAdapter);

        refreshLayout.autoRefresh();

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // A refresh always starts over at the first page, whatever page load-more had reached.
            page=1;
            getChangeOrderlist();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getChangeOrderlist();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data, which is the list field after the last
            // setNewData.
            ChangerOrderDetailBean item = (ChangerOrderDetailBean) adapter.getData().get(position);
            Intent intent =new Intent(getActivity(),ChangerOrderDetailActivity.class);
            intent.putExtra("id",item.getId());
            intent.putExtra("title",item.getTitle());
            startActivity(intent);
        });
    }

    //变更单全部列表
    private void getChangeOrderlist() {
        // No request is sent when no user is stored.
        if (userBean != null) {  //如果这个是空说明没有登陆
            Map<String, String> map =new HashMap<>();
            map.put("page",""+page);
            // Page size is fixed at 20; for example, the third page sends page "3" and size "20".
            map.put("size","20");
            if (projectBean!=null){
               // Only a chosen project adds projectId; with none, the request covers all projects.
               map.put("projectId",""+projectBean.getId());
            }
            if (!StringUtils.isEmpty(status)){
                map.put("status",""+status);
            }
            if (!StringUtils.isEmpty(title)){
                map.put("title",""+title);
            }
            if (!StringUtils.isEmpty(engineerMajorId)){
                // A major id of "-1" leaves the filter out, the same as an empty value.
                if (!engineerMajorId.equals("-1")){
                 map.put("engineerMajorId",engineerMajorId);
                }
            }
            // The reply comes back through showContent or showError, and hideLoading.
            mPresenter.getChangeOrderlist(getActivity(),userBean.getToken(), map, new OkGoApi().getChangeOrderListUrl());
        }
    }

    @Override
    public void showContent(ChangerOrderListBean bean) {
        // Page 1 clears earlier results first, so a refresh replaces the list instead of adding to
        // it.
        if (page == 1) {
            list.clear();
            // A null bean or zero records leaves the list empty and shows notDataView.
            if (bean != null && bean.getRecords().size()>0) {
                list.addAll(bean.getRecords());
            }else{
                mAdapter.setEmptyView(notDataView);
            }
        }

        // Later pages append, so two full pages give 40 items.
        if (page > 1) {
            if (bean != null && bean.getRecords().size()>0) {
                list.addAll(bean.getRecords());
            }else{
                mAdapter.setEmptyView(notDataView);
            }
        }
        // Resetting the adapter to the same list and notifying redraws all rows, both after a
        // refresh and after an append.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError() {
        // Rolling back a failed load-more makes the next one ask for the same page again: a
        // failure on page 3 leaves page 2, and the next load-more requests 3.
        if (page > 1) {
            page--;
        }
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpComingContent(List<ChangerOrderDetailBean> list) {

    }




    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        // Both are finished because this callback does not know whether a refresh or a load-more
        // was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }
}
