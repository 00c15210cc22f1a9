/*
 * Shows a paged, filterable list of upcoming change orders. A pull-to-refresh restarts at page 1
 * and a load-more asks for the page after the last one that returned rows. Both go through
 * getChangeOrderlist, which builds the query from the current filters and passes it to the
 * presenter. Results come back through showUpComingContent, which replaces the list for page 1 and
 * appends for later pages; hideLoading then closes whichever indicator is running. Other screens
 * change the status, project or major filter by posting to the static handler_, and each such
 * message starts a fresh refresh. Tapping a row opens that order's detail screen.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.pelmelio.ops.di.component.DaggerChangeOrderUpComingFragmentComponent;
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

public class ChangerOrderUpcomingFragment extends BaseFragment<ChangeOrderAllFragmentPresenter> implements ChangeOrderAllFragmentContract.View {


    /**
     * Message codes for handler_. Each message carries the new value for one filter in msg.obj.
     */
    public static final int FLASH_STATUS = 1, FLASH_PRO = 2, FLASH_MAJOR = 3;
    private String status;
    private ProjectBean projectBean;
    private String engineerMajorId;
    private UserBean userBean;
    private ChangeOrderListAdapter mAdapter;
    /**
     * The page being requested. It is reset to 1 on refresh and set from loadedPage on load-more.
     */
    private int page = 1;
    /**
     * The last page known to have returned rows, or 0 before any rows have loaded.
     */
    private int loadedPage = 0;
    private List<ChangerOrderDetailBean> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private View notDataView;

    /**
     * Holds the rows last shown for page 1. It is cleared and replaced on each first-page result.
     */
    List<ChangerOrderDetailBean> listup = new ArrayList<>();
    /**
     * Static so other screens can post filter changes here. It is null before initData and after
     * onDestroyView, so senders must check it for null first.
     */
    public static Handler handler_ = null;

    @BindView(R.id.rv_co_list)
    RecyclerView rvCoList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChangeOrderUpComingFragmentComponent //如找不到该类,请编译一下项目
                .builder()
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
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        // Each case stores the new filter and calls autoRefresh, which fires the refresh listener.
        // The list therefore restarts at page 1 with the new filter. The project message carries a
        // ProjectBean; the others carry a String.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FLASH_STATUS:
                        status = (String) msg.obj;
                        refreshLayout.autoRefresh();
                        break;
                    case FLASH_PRO:
                        projectBean = (ProjectBean) msg.obj;
                        refreshLayout.autoRefresh();
                        break;
                    case FLASH_MAJOR:
                        engineerMajorId = (String) msg.obj;
                        refreshLayout.autoRefresh();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment becomes visible again.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        if (handler_ != null) {
            // Drops any pending filter messages and clears the static reference, so senders that
            // check for null no longer reach a destroyed view.
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
        super.onDestroyView();
    }

    private void initMyView() {
        // Inflated against the list's parent for its layout params but not attached there.
        // showError hands it to the adapter.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvCoList.getParent(), false);
        layoutManager = new LinearLayoutManager(getActivity());
        rvCoList.setLayoutManager(layoutManager);
        mAdapter = new ChangeOrderListAdapter();
        rvCoList.setAdapter(mAdapter);

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getChangeOrderlist();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // the page after the last one that returned rows, so a failed or empty load-more asks
            // for the same page again
            page = loadedPage + 1;
            getChangeOrderlist();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChangerOrderDetailBean item = (ChangerOrderDetailBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ChangerOrderDetailActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("title", item.getTitle());
            startActivity(intent);
        });
    }


    /**
     * Builds the query from the current page and filters at 20 rows a page, and does nothing when
     * no user is stored. Filters that are unset or empty are left out of the map. An
     * engineerMajorId of "-1" is also left out, so a FLASH_MAJOR message carrying "-1" removes the
     * major filter on the next refresh.
     */
    private void getChangeOrderlist() {
        if (userBean != null) {
            Map<String, String> map = new HashMap<>();
            map.put("page", "" + page);
            map.put("size", "20");

            if (projectBean != null) {
                map.put("projectId", "" + projectBean.getId());
            }
            if (!StringUtils.isEmpty(status)) {
                map.put("status", "" + status);
            }
            if (!StringUtils.isEmpty(engineerMajorId) && !engineerMajorId.equals("-1")) {
                map.put("engineerMajorId", engineerMajorId);
            }


            mPresenter.getChangeOrderUpCominglist(getActivity(), userBean.getToken(), map, new OkGoApi().getChangeOrderUpComingListUrl());
        }
    }


    @Override
    public void showLoading() {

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
    public void showContent(ChangerOrderListBean bean) {

    }

    @Override
    public void showUpComingContent(List<ChangerOrderDetailBean> changeOrderList) {
        // Example: page 2 returns 20 rows, so loadedPage becomes 2. If page 3 then returns
        // nothing, loadedPage stays at 2, and the next load-more asks for page 3 again.
        loadedPage = changeOrderList != null && changeOrderList.size() > 0 ? page : page - 1;
        // Later pages only append. An empty later page leaves the rows already shown untouched.
        if (page > 1) {
            if (changeOrderList != null && changeOrderList.size() > 0) {
                mAdapter.addData(changeOrderList);
            }
            return;
        }
        listup.clear();
        // First page: a non-empty result replaces the whole list, while an empty or null result
        // clears it and shows the empty view.
        if (changeOrderList != null && changeOrderList.size() > 0) {


            listup = changeOrderList;

            mAdapter.setNewData(changeOrderList);
            mAdapter.notifyDataSetChanged();
        } else {


            mAdapter.setNewData(listup);
            mAdapter.setNewData(changeOrderList);
            showError();

        }

    }

    @Override
    public void showError() {
        // The adapter shows this view only while it holds no rows.
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Ends both the pull-to-refresh and the load-more indicators, because this method cannot
        // tell which one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setData(Object data) {

    }
}
