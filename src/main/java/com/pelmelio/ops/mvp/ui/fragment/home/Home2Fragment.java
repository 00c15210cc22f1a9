/*
 * Shows the home dashboard: a header of work-order and task counts above a list of to-do entries,
 * and each header row or entry opens the matching screen. On setup the stored user is read, then
 * the header and list are built and one round of requests goes to the injected presenter with the
 * user's token. The presenter answers through showOrderNumber, showTaskNumber and showAllTodo.
 * Pull-to-refresh clears the collected to-do list and repeats the same requests. The static
 * handler lets other code re-request just the counts by posting FLASH_ODER_ or FLASH_TASK_. The
 * user must be read before the first request, because every request is skipped when it is null.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerHome2FragmentComponent;
import com.pelmelio.ops.di.module.Home2FragmentModule;
import com.pelmelio.ops.mvp.contract.Home2FragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.OrderNumberBean;
import com.pelmelio.ops.mvp.model.entity.TaskNumberBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.Home2FragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.changeorder.MyChangeOrderActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceTodoActivity;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeListActivity;
import com.pelmelio.ops.mvp.ui.activity.present.OrderPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.present.TaskPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.project.UserConfirmProjectListActivity;
import com.pelmelio.ops.mvp.ui.adapter.AppTodoAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;

public class Home2Fragment extends BaseFragment<Home2FragmentPresenter> implements Home2FragmentContract.View, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager manager;
    /**
     * Created with the field so addHeader can attach the header before the adapter is set on the
     * RecyclerView.
     */
    private AppTodoAdapter adapter = new AppTodoAdapter();
    private View headerView;

    /**
     * Header title that shows how many to-do entries are listed, for example "待办事项(2)".
     */
    AppCompatTextView tvTodoTitle;//待办事项标题

    private AppCompatTextView tvFaultNookNumber;
    AppCompatTextView tvFaultNocheckNumber;
    AppCompatTextView tvFaultNoacceptNumber;

    AppCompatTextView tvServiceNookNumber;
    AppCompatTextView tvServiceNocheckNumber;
    AppCompatTextView tvServiceNoacceptNumber;

    AppCompatTextView tvInspectionNumber;
    AppCompatTextView tvInspectionNocheckNum;

    AppCompatTextView tvMaintainNumber;
    AppCompatTextView tvMaintainNocheckNumber;
    AppCompatTextView tvMaintainNoacceptNumber;


    /**
     * User read from local storage in initData; its token is passed with every presenter request.
     */
    private UserBean userBean;

    /**
     * Public and static so code outside this fragment can post refresh messages; each initData
     * call replaces it with a handler bound to the current instance.
     */
    public static Handler handler_=null;
    /**
     * Message code that makes the handler re-request the work-order counts.
     */
    public final static int FLASH_ODER_=1;
    /**
     * Message code that makes the handler re-request the task counts.
     */
    public final static int FLASH_TASK_=2;

    /**
     * Collects every entry passed to showAllTodo; only pull-to-refresh clears it, so each fetch is
     * added to what is already held.
     */
    private List<AppTodoBean> list = new ArrayList<>();

    /**
     * URL of the last weekly or monthly report entry that was clicked.
     */
    private String reportUrl;


    @SuppressLint("WrongConstant")
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this view, then injects; that injection is
        // what sets mPresenter.
        DaggerHome2FragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .home2FragmentModule(new Home2FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home2, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before initMyView, because initMyView sends the first round of requests and
        // they all need the user.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first keeps the new fetch from being added after the previous entries,
                // which would list each one twice.
                list.clear();
                getData();
            }
        });


        // Created after the first fetch, so that fetch does not go through the handler. Returning
        // false marks a message as not handled here.
        handler_ = new android.os.Handler(message -> {
            switch (message.what){
                case FLASH_ODER_:
                    getOrderNumber();
                    break;
                case FLASH_TASK_:
                    getTaskNumber();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        addHeader();
        // The header is added before the adapter is attached, so it shows at the top of the first
        // layout.
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's data holds only the list entries and not the header, so position
            // indexes the clicked to-do entry.
            AppTodoBean itemBean = (AppTodoBean) adapter.getData().get(position);
            // Entries with isNative 1 open an app screen chosen by code; any code not matched
            // below does nothing. Other entries open a web page.
            if (itemBean.getIsNative() == 1) {
                if (itemBean.getCode().equals("signIn")) {
                    //原生打卡
                    if(HomeActivity.handler_!=null){
                        // Punch-in is not handled here: a message is sent to HomeActivity's
                        // handler and is skipped when that handler is null.
                        Message msg=HomeActivity.handler_.obtainMessage(HomeActivity.FLASH5_);//消息标志，直接向首页传消息过去处理
                        msg.sendToTarget();
                    }
                } else if (itemBean.getCode().equals("faultOrder")) {
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), OrderPresentActivity.class);
                    intent.putExtra("title", "未完成故障单");
                    intent.putExtra("type", 0);
                    intent.putExtra("skipType", 1);
                    startActivity(intent);
                } else if (itemBean.getCode().equals("serviceOrder")) {
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), OrderPresentActivity.class);
                    intent.putExtra("title", "未完成服务单");
                    intent.putExtra("type", 1);
                    intent.putExtra("skipType", 1);
                    startActivity(intent);
                } else if (itemBean.getCode().equals("inspectionTask")) {
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), TaskPresentActivity.class);
                    intent.putExtra("title", "未完成巡检单");
                    intent.putExtra("type", 0);
                    intent.putExtra("skipType", 1);
                    startActivity(intent);
                } else if (itemBean.getCode().equals("maintainTask")) {
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), TaskPresentActivity.class);
                    intent.putExtra("title", "未完成维护单");
                    intent.putExtra("type", 1);
                    intent.putExtra("skipType", 1);
                    startActivity(intent);
                } else if (itemBean.getCode().equals("changeOrder")) {
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), MyChangeOrderActivity.class);
                    intent.putExtra("title", "变更审批");
                    startActivity(intent);
                }else if(itemBean.getCode().equals("confirm")){
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), UserConfirmProjectListActivity.class);
                    startActivity(intent);
                }else if(itemBean.getCode().equals("overtime")){
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), OvertimeListActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }else if(itemBean.getCode().equals("deviceConfig")){
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), DeviceTodoActivity.class);
                    startActivity(intent);
                }
            }else {
                // Report entries carry a complete URL, and an empty one opens nothing.
                if (itemBean.getCode().equals("monthlyReport") || itemBean.getCode().equals("weeklyReport")) {
                    reportUrl = itemBean.getUrl();
                    if (StringUtils.isEmpty(reportUrl)) {
                        return;
                    }
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), WebView3Activity.class);
                    intent.putExtra("weburl", reportUrl);
                    startActivity(intent);
                } else {
                    String url;
                    Config2Bean config2Bean=GreenDaoUtil.getConfigBean();
                    // Other web entries carry a path that is appended to a host: the stored
                    // console host when set, otherwise OkGoApi's getUrl3. For example, host "H"
                    // and path "/p" give "H/p".
                    if(config2Bean.getConsoleHost()!=null){
                        url = config2Bean.getConsoleHost() + itemBean.getUrl();
                    }else {
                        OkGoApi api = new OkGoApi();
                        url = api.getUrl3() + itemBean.getUrl();
                    }
                    Intent intent = new Intent(Home2Fragment.this.getActivity(), WebView3Activity.class);
                    intent.putExtra("weburl", url);
                    startActivity(intent);
                }
            }
        });


        getData();

    }
    /**
     * Sends all seven requests at once; each reply arrives through its own View callback and no
     * order is assumed between them.
     */
    private void getData() {
        getOrderNumber();
        getTaskNumber();
        getAllTodo();
        // Requests the order to-do entries for type 0 and type 1, the same type values the click
        // handlers use for fault and service orders.
        getOrderTodo(0);
        getOrderTodo(1);
        // Same as above for tasks, where type 0 and 1 match inspection and maintenance.
        getTaskTodo(0);
        getTaskTodo(1);
    }

    private void getImageToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    private void addHeader() {
        // Inflated with the RecyclerView's parent only for its layout params; it is not attached
        // there, because the adapter adds it as a header.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_home2, (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(headerView);
        // Eleven rows, three for faults, three for service, two for inspection and three for
        // maintenance, all routed to onClick.
        headerView.findViewById(R.id.rl_fault_notok).setOnClickListener(this);
        headerView.findViewById(R.id.rl_fault_nocheck).setOnClickListener(this);
        headerView.findViewById(R.id.rl_fault_notaccept).setOnClickListener(this);

        headerView.findViewById(R.id.rl_service_notok).setOnClickListener(this);
        headerView.findViewById(R.id.rl_service_notcheck).setOnClickListener(this);
        headerView.findViewById(R.id.rl_service_notaccept).setOnClickListener(this);

        headerView.findViewById(R.id.rl_inspection_notok).setOnClickListener(this);
        headerView.findViewById(R.id.rl_inspection_notcheck).setOnClickListener(this);

        headerView.findViewById(R.id.rl_maintain_notok).setOnClickListener(this);
        headerView.findViewById(R.id.rl_maintain_notcheck).setOnClickListener(this);
        headerView.findViewById(R.id.rl_maintain_notaccept).setOnClickListener(this);

        tvTodoTitle = (AppCompatTextView) headerView.findViewById(R.id.tvTodoTitle);

        tvFaultNookNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_fault_nook_number);
        tvFaultNocheckNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_fault_nocheck_number);
        tvFaultNoacceptNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_fault_noaccept_number);

        tvServiceNookNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_service_nook_number);
        tvServiceNocheckNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_service_nocheck_number);
        tvServiceNoacceptNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_service_noaccept_number);

        tvInspectionNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_inspection_number);
        tvInspectionNocheckNum = (AppCompatTextView) headerView.findViewById(R.id.tv_inspection_nocheck_num);

        tvMaintainNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_maintain_number);
        tvMaintainNocheckNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_maintain_nocheck_number);
        tvMaintainNoacceptNumber = (AppCompatTextView) headerView.findViewById(R.id.tv_maintain_noaccept_number);

    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        TextUtils.isEmpty(bean.getToken());
    }

    /**
     * Skips silently when no user is stored or the presenter is not injected yet, which matters
     * when the handler calls it.
     */
    private void getOrderNumber() {
        if (userBean != null) {
            if (mPresenter != null) {
                mPresenter.getOrderNumber(userBean.getToken());
            }
        }
    }


    private void getTaskNumber() {
        if (userBean != null) {
            if (mPresenter != null) {
                mPresenter.getTaskNumber(userBean.getToken());
            }
        }
    }

    //获取首页待办事项
    private void getAllTodo() {
        if (userBean != null) {
            if (mPresenter != null) {
                // The tip dialog opened here is closed in showAllTodo.
                LoadUtil.showQMUITIpDialog(getActivity());
                mPresenter.getAllTodo(userBean.getToken());
            }
        }
    }

    //获取首页待办事项
    private void getOrderTodo(int type) {
        if (userBean != null) {
            if (mPresenter != null) {
                // The presenter receives the entry type under the key "type".
                Map<String,Object> options=new HashMap<>();
                options.put("type",type);
                mPresenter.getOrderTodo(userBean.getToken(), options);
            }
        }
    }

    //获取首页待办事项
    private void getTaskTodo(int type) {
        if (userBean != null) {
            if (mPresenter != null) {
                Map<String,Object> options=new HashMap<>();
                options.put("type",type);
                mPresenter.getTaskTodo(userBean.getToken(), options);
            }
        }
    }



    @Override
    public void showOrderNumber(OrderNumberBean bean) {
        // Appending "" makes each count a String, so setText shows it as text; a bare int would
        // select the resource-id overload.
        tvFaultNookNumber.setText(bean.getFaultNumber()+"");
        tvFaultNocheckNumber.setText(bean.getFaultNotCheckNumber()+"");
        tvFaultNoacceptNumber.setText(bean.getFaultNotAcceptNumber()+"");

        tvServiceNookNumber.setText(bean.getServiceNumber()+"");
        tvServiceNocheckNumber.setText(bean.getServiceNotCheckNumber()+"");
        tvServiceNoacceptNumber.setText(bean.getServiceNotAcceptNumber()+"");
    }

    @Override
    public void showTaskNumber(TaskNumberBean bean) {
        tvInspectionNumber.setText(bean.getInspectionNumber()+"");
        tvInspectionNocheckNum.setText(bean.getInspectionNotCheckNumber()+"");
        tvMaintainNumber.setText(bean.getMaintainNumber()+"");
        tvMaintainNocheckNumber.setText(bean.getMaintainNotCheckNumber()+"");
        tvMaintainNoacceptNumber.setText(bean.getMaintainNotAcceptNumber()+"");
    }

    @Override
    public void showAllTodo(List<AppTodoBean> list_) {
        // list_ is added to what is already held, so between refreshes the list keeps growing.
        list.addAll(list_);
        // Drops null entries and those with a number of 0 or less, then sorts by position, lowest
        // first. For example, entries (number 3, position 2), (0, 1) and (5, 0) leave two entries:
        // position 0 first, then position 2.
        List<AppTodoBean> collect = list.stream().filter(it -> it != null&&it.getNumber()>0).sorted(Comparator.comparing(AppTodoBean::getPosition)).collect(Collectors.toList());
        // The title counts only the filtered entries, not everything held in list.
        tvTodoTitle.setText("待办事项("+collect.size()+")");
        adapter.setNewData(collect);
        adapter.notifyDataSetChanged();
        // Closes the dialog opened in getAllTodo.
        LoadUtil.dismissQMUITIpDialog();
    }

    /**
     * Presenter messages, launch requests, close requests and data routed through these View
     * methods are dropped.
     */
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
    public void setData(@Nullable Object data) {

    }

    /**
     * No loading indicator is shown here; hideLoading only ends the pull-to-refresh animation.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Guarded because the bound view may be null when this callback arrives.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        // Each header row opens its list screen. type 0 means fault or inspection and 1 means
        // service or maintenance. The titles pair mState 0 with not finished (未完成), 3 with not
        // reviewed (未审核) and 6 with not accepted (未验收).
        switch (view.getId()) {
            //故障单 未完成、未审核、未验收
            case R.id.rl_fault_notok:
                {
                    Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                    intent.putExtra("title", "未完成故障单");
                    intent.putExtra("type", 0);
                    intent.putExtra("mState", 0);
                    startActivity(intent);
                }
                break;
            case R.id.rl_fault_nocheck:{
                Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                intent.putExtra("title", "未审核故障单");
                intent.putExtra("type", 0);
                intent.putExtra("mState", 3);
                startActivity(intent);
            }
            break;
            case R.id.rl_fault_notaccept:{
                Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                intent.putExtra("title", "未验收故障单");
                intent.putExtra("type", 0);
                intent.putExtra("mState", 6);
                startActivity(intent);
            }
            break;

            //服务单 未完成、未审核、未验收
            case R.id.rl_service_notok:
                {
                Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                intent.putExtra("title", "未完成服务单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 0);
                startActivity(intent);
            }
            break;
            case R.id.rl_service_notcheck:{
                Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                intent.putExtra("title", "未审核服务单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 3);
                startActivity(intent);
            }
            break;
            case R.id.rl_service_notaccept:{
                Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                intent.putExtra("title", "未验收服务单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 6);
                startActivity(intent);
            }
            break;

            //巡检单 未完成、未审核
            case R.id.rl_inspection_notok:{
                // Inspection has only the not-finished and not-reviewed rows, so it has no mState
                // 6 case.
                Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                intent.putExtra("title", "未完成巡检单");
                intent.putExtra("type", 0);
                intent.putExtra("mState", 0);
                startActivity(intent);
            }
            break;
            case R.id.rl_inspection_notcheck:{
                Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                intent.putExtra("title", "未审核巡检单");
                intent.putExtra("type", 0);
                intent.putExtra("mState", 3);
                startActivity(intent);
            }
            break;

            //维护单 未完成、未审核、未验收
            case R.id.rl_maintain_notok:{
                Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                intent.putExtra("title", "未完成维护单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 0);
                startActivity(intent);
            }
            break;
            case R.id.rl_maintain_notcheck:{
                Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                intent.putExtra("title", "未审核维护单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 3);
                startActivity(intent);
            }
            break;
            case R.id.rl_maintain_notaccept:{
                Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                intent.putExtra("title", "未验收维护单");
                intent.putExtra("type", 1);
                intent.putExtra("mState", 6);
                startActivity(intent);
            }
            break;
            // Clicks on any other view do nothing.
            default:
        }
    }
}
