/*
 * Shows a paged list of work orders, fetched 20 at a time through the presenter, with the request
 * kind chosen by the host activity's intent extras "skipType", "type" and "mState". initData reads
 * those extras and the stored user, sends the first request, and wires pull-to-refresh (resets to
 * page 1) and load-more (asks for the page after the last one answered). Results arrive in
 * showWorkOrderContent, which replaces or appends to the shared list and turns load-more on or off
 * from the total page count, while hideLoading stops the refresh animations and closes the waiting
 * dialog. Other screens can post to the static handler_, and EventBus events redraw the rows.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerWorkOrderComponent;
import com.pelmelio.ops.di.module.WorkOrderModule;
import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusWorkOrder;
import com.pelmelio.ops.mvp.presenter.WorkOrderPresenter;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.work.CtnDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrder2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 *     工单
 * ================================================
 */
public class WorkOrderFragment extends BaseFragment<WorkOrderPresenter> implements WorkOrderContract.View {


    /**
     * Set in initData and shared statically so other code can post FLASH_ (auto refresh), FLASH2_
     * (redraw rows) or FLASH3_ (scroll to top); it is replaced each time initData runs.
     */
    public static Handler handler_ = null;
    public static final int FLASH2_ = 2;
    public static final int FLASH3_ = 3;
    public static final int FLASH_ = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Filled by WorkOrderFragment_MembersInjector and handed to configRecyclerView; it has package
     * access so the injector can assign it directly.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shown by the adapter when a response has no records or when showMessage is called; inflated
     * once in initMyView.
     */
    private View notDataView;

    private WorkOrder2Adapter mAdapter = new WorkOrder2Adapter();
    /**
     * Backing list given to the adapter with setNewData; page 1 replaces its contents, later pages
     * append to it.
     */
    private List<WorkOrderMainBean> list = new ArrayList<>();
    private UserBean userBean;
    /**
     * page is the number sent in the next request and loadedPage is the page whose response last
     * arrived, starting at 0 until the first response.
     */
    private int page = 1;
    private int loadedPage = 0;
    private int skipType;
    private int type;
    private int mState;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects mPresenter and
        // mLayoutManager; getWorkOrderData sends nothing while mPresenter is null.
        DaggerWorkOrderComponent
                .builder()
                .appComponent(appComponent)
                .workOrderModule(new WorkOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Matched by the unregister in onDestroyView so the subscriber method stops receiving
        // events once the view is gone.
        EventBus.getDefault().register(this);
        // Read from local storage; if no user is stored, getWorkOrderData returns early and the
        // list stays empty.
        userBean = GreenDaoUtil.getUserBean();
        skipType = getActivity().getIntent().getIntExtra("skipType", 0);
        type = getActivity().getIntent().getIntExtra("type", 0);
        mState = getActivity().getIntent().getIntExtra("mState", 0);
        initMyView();

        // FLASH_ turns off header content translation and calls autoRefresh, which fires the
        // refresh listener and reloads from page 1. Returning false leaves the message unconsumed
        // by this callback.
        handler_ = new Handler((Message message) -> {
            switch (message.what) {
                case FLASH_:
                    if (refreshLayout != null) {
                        refreshLayout.setEnableHeaderTranslationContent(false);
                        refreshLayout.autoRefresh();
                    }
                    break;
                case FLASH2_:
                    mAdapter.notifyDataSetChanged();
                    break;
                case FLASH3_:
                    recyclerView.scrollToPosition(0);
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        getWorkOrderData();
        // Besides reloading from page 1, a pull also posts FLASH_ to HomeActivity's handler when
        // that handler exists.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (HomeActivity.handler_ != null) {
                Message m = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH_);
                m.sendToTarget();
            }
            page = 1;
            getWorkOrderData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one that loaded, so a failed load-more is retried.
            page = loadedPage + 1;
            getWorkOrderData();
        });

        // Inflated against the RecyclerView's parent only for layout parameters, with attachToRoot
        // false; the adapter attaches it when setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // A row of type 0 opens the fault detail screen and type 1 the ctn detail screen, each
        // receiving the row id as a long "id" extra; any other type does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getData().get(position).getType() == 0) {
                Intent intent = new Intent(getActivity(), FaultDetailActivity.class);
                intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(intent);
            } else if (mAdapter.getData().get(position).getType() == 1) {
                Intent intent = new Intent(getActivity(), CtnDetailActivity.class);
                intent.putExtra("id", (long) mAdapter.getData().get(position).getId());
                startActivity(intent);

            }
        });
    }

    /**
     * Shows a waiting dialog, builds the parameter map and calls one presenter method; the dialog
     * is closed later in hideLoading. For example skipType 2, type 1, page 3 sends {type=1,
     * size=20, page=3} to getWorkOrderNocompleteList.
     */
    private void getWorkOrderData() {
        // Checked before the dialog is shown, so an early return never leaves a dialog open.
        if (userBean == null || mPresenter == null) {
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        if (skipType == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("size", 20);
            map.put("page", page);
            mPresenter.getWorkOrderTodoList(userBean.getToken(), map);
        } else if (skipType == 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("size", 20);
            map.put("page", page);
            mPresenter.getWorkOrderNocompleteList(userBean.getToken(), map);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("mState", mState);
            map.put("size", 20);
            map.put("page", page);
            mPresenter.getWorkOrderList(userBean.getToken(), map);
        }

    }

    /**
     * Records which page answered so a later load-more continues from it, then merges the records
     * into list. An empty or null response clears the list whichever page was asked and shows the
     * empty view.
     */
    @Override
    public void showWorkOrderContent(WorkOrderBean data) {
        loadedPage = page;
        if (data != null && data.getRecords().size() > 0) {
            if (page == 1) {
                list.clear();
                list.addAll(data.getRecords());
            }
            if (page > 1) {
                list.addAll(data.getRecords());
            }
        } else {
            list.clear();
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
        // Load-more stays on only while the answered page is below the total. For example, with
        // getPages() 3, pages 1 and 2 keep it on and page 3 turns it off; a null response also
        // turns it off.
        if (data == null || page >= data.getPages()) {
            refreshLayout.setEnableLoadMore(false);//数据加载完毕, 没有更多数据
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showForceUpdate() {
        // On confirm, the dialog posts FLASH3_ to HomeActivity's handler when that handler exists.
        new MsgDialog2(getActivity(), "请去更新软件", false, new MsgDialog2.SureLister() {
            @Override
            public void onClick() {
                if (HomeActivity.handler_ != null) {
                    Message m1 = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH3_);
                    m1.sendToTarget();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; any message only switches the list to the empty view.
        mAdapter.setEmptyView(notDataView);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after the bound views are cleared; otherwise
        // both refresh and load-more animations end and the waiting dialog closes.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setData(Object data) {
        // No message code is handled yet, so every Message falls to the default branch.
        if (data != null && data instanceof Message) {
            switch (((Message) data).what) {
                default:
                    break;
            }
        }
    }

    @Override
    public void killMyself() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each EventBusWorkOrder and only redraws the current rows; no new
     * request is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusWorkOrder event) {
        mAdapter.notifyDataSetChanged();
    }

}
