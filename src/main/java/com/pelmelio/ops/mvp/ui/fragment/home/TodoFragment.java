package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTodoFragmentComponent;
import com.pelmelio.ops.di.module.TodoFragmentModule;
import com.pelmelio.ops.mvp.contract.TodoFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TodoFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;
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
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;

public class TodoFragment extends BaseFragment<TodoFragmentPresenter> implements TodoFragmentContract.View {
    private LinearLayoutManager manager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created together with the fragment, so it exists before the views are bound. The header and
     * the empty view are attached to it in initMyView.
     */
    private AppTodoAdapter adapter = new AppTodoAdapter();
    private UserBean userBean;
    private View notDataView;
    /**
     * Working set of entries gathered from the answers since the last getData or getData2. It may
     * hold null or zero-count entries, which are filtered out only when the adapter is redrawn.
     */
    private List<AppTodoBean> list = new ArrayList<>();
    private List<AppTodoBean> allTodolist = new ArrayList<>();
    private TextView tvNumber;
    private View header;
    /**
     * Set by showImgTokenContent and passed to web pages. It stays null until a non-empty token
     * arrives.
     */
    private String imageToken;
    /**
     * Static, so other screens can post FLASH_ to trigger getData2. It is replaced each time
     * initData runs.
     */
    public static Handler handler_ = null;
    private boolean isFlash = true; //在Fragment可视范围 可以刷新列表
    public static final int FLASH_ = 1;


    /**
     * Builds the component from the app component and from a module that holds this fragment as
     * the view, then injects this fragment, which sets mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTodoFragmentComponent
                .builder()
                .appComponent(appComponent)
                .todoFragmentModule(new TodoFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        return view;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before initMyView, because initMyView starts requests that need the user's token.
        // With no stored user, no request is sent.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        // Handler(Callback) binds to the Looper of the thread that runs initData. Returning false
        // also lets the Handler's own handleMessage run after the callback.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_: {
                    // A FLASH_ message that arrives while the fragment is paused is dropped, not
                    // kept, so the list is not rebuilt when the fragment resumes.
                    if (isFlash) {
                        getData2();
                    }
                    break;
                }
            }
            return false;
        });
    }


    private void initMyView() {
        // Passing the RecyclerView's parent as root, with attach set to false, gives these views
        // layout params without adding them to that parent.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        header = getLayoutInflater().inflate(R.layout.header_todo_layout, (ViewGroup) recyclerView.getParent(), false);
        tvNumber = header.findViewById(R.id.tv_number);
        adapter.addHeaderView(header);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        //列表点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped entry decides the target. Native entries branch on their code, and a
                // native code that no branch matches does nothing.
                AppTodoBean todoBean = (AppTodoBean) adapter.getData().get(position);
                // 1原生，否则H5
                if (todoBean.getIsNative() == 1) {
                    //					权限编码(signIn:签到,changeOrder:变更单,weeklyReport:周报,monthlyReport:月报,faultOrder:故障单,serviceOrder:服务单,maintainTask:维护任务单,inspectionTask:巡检任务单)
                    if (todoBean.getCode().equals("signIn")) {
                        //                        签到
                        if (HomeActivity.handler_ != null) {
                            // Passes sign-in to HomeActivity. Nothing happens if that screen has
                            // not set its handler.
                            Message msg = HomeActivity.handler_.obtainMessage(HomeActivity.FLASH5_);
                            msg.sendToTarget();
                        }

                    } else if (todoBean.getCode().equals("faultOrder")) {
                        //                        故障单
                        Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                        intent.putExtra("title", "未完成故障单");
                        // type 0 and 1 tell apart the two order screens that share
                        // OrderPresentActivity. skipType 1 is sent the same way to all four order
                        // and task screens.
                        intent.putExtra("type", 0);
                        intent.putExtra("skipType", 1);
                        startActivity(intent);
                    } else if (todoBean.getCode().equals("serviceOrder")) {
                        //                        服务单
                        Intent intent = new Intent(getActivity(), OrderPresentActivity.class);
                        intent.putExtra("title", "未完成服务单");
                        intent.putExtra("type", 1);
                        intent.putExtra("skipType", 1);
                        startActivity(intent);

                    } else if (todoBean.getCode().equals("inspectionTask")) {
                        //                        巡检任务单
                        Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                        intent.putExtra("title", "未完成巡检单");
                        // TaskPresentActivity is shared in the same way, with type 0 for this
                        // entry and 1 for maintainTask.
                        intent.putExtra("type", 0);
                        intent.putExtra("skipType", 1);
                        startActivity(intent);
                    } else if (todoBean.getCode().equals("maintainTask")) {
                        //                        维护任务单
                        Intent intent = new Intent(getActivity(), TaskPresentActivity.class);
                        intent.putExtra("title", "未完成维护单");
                        intent.putExtra("type", 1);
                        intent.putExtra("skipType", 1);
                        startActivity(intent);
                    } else if (todoBean.getCode().equals("changeOrder")) {
                        //                        变更单
                        Intent intent = new Intent(getActivity(), ChangeOrderListActivity.class);
                        intent.putExtra("itemPos", 1);
                        startActivity(intent);
                    } else if (todoBean.getCode().equals("confirm")) {
                        //                        用户确认
                        Intent intent = new Intent(getActivity(), UserConfirmProjectListActivity.class);
                        startActivity(intent);
                    } else if (todoBean.getCode().equals("overtime")) {
                        //                       加班
                        Intent overtime = new Intent(getActivity(), OvertimeListActivity.class);
                        overtime.putExtra("type",1);
                        startActivity(overtime);
                    } else if (todoBean.getCode().equals("deviceConfig")) {
                        //                       设备配置台账
                        Intent intent = new Intent(getActivity(), DeviceTodoActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (todoBean.getCode().equals("monthlyReport") || todoBean.getCode().equals("weeklyReport")) {
                        //周报月报
                        String url = todoBean.getUrl();
                        // A report entry with an empty url opens nothing.
                        if (StringUtils.isEmpty(url)) return;
                        Intent intent = new Intent(getActivity(), WebView3Activity.class);
                        intent.putExtra("weburl", url);
                        startActivity(intent);
                    } else {
                        // Other web entries carry a relative url. It is joined as-is, with no
                        // separator added, to consoleHost when that is set, or else to OkGoApi's
                        // getUrl3 value.
                        Config2Bean config2Bean = GreenDaoUtil.getConfigBean();
                        String url;
                        if (config2Bean.getConsoleHost() != null) {
                            url = config2Bean.getConsoleHost() + todoBean.getUrl();
                        } else {
                            OkGoApi api = new OkGoApi();
                            url = api.getUrl3() + todoBean.getUrl();
                        }
                        Intent intent = new Intent(getActivity(), WebView3Activity.class);
                        intent.putExtra("weburl", url);
                        // This is null if the token request has not answered yet.
                        intent.putExtra("ImgToken", imageToken);
                        startActivity(intent);
                    }
                }
            }
        });

        // Pull-to-refresh reruns the full load, and hideLoading ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The token request and the list requests start together, and neither waits for the other.
        getImageToken();
        getData();
    }


    //获取图片token
    private void getImageToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }


    //初始化获取数据
    private void getData() {
        // Clearing first drops earlier entries, so only the answers from this round fill list.
        list.clear();
        getAllTodo();
        // The four requests differ only in the type option, 0 or 1, sent for orders and for tasks.
        getOrderTodo(0);
        getOrderTodo(1);
        getTaskTodo(0);
        getTaskTodo(1);
    }

    //重新排版
    private void getData2() {
        //去除不符合条件的item，顺序不变
        List<AppTodoBean> collect = new ArrayList<>();
        // Stream calls need API 24 (N). Below that, plain loops do the same filtering.
        if (allTodolist != null && allTodolist.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Keeps the entries of list whose code appears in allTodolist, in list order.
                // Example: allTodolist codes signIn and faultOrder, with list holding signIn,
                // changeOrder, faultOrder, leave signIn, faultOrder.
                List<String> collect1 = allTodolist.stream().map(item -> item.getCode()).collect(Collectors.toList());
                collect = list.stream().filter(p -> {
                    if (collect1.contains(p.getCode())) {
                        return true;
                    } else {
                        return false;
                    }
                }).collect(Collectors.toList());
            } else {
                List<String> collect1 = new ArrayList<>();
                for (AppTodoBean item : allTodolist) {
                    collect1.add(item.getCode());
                }
                for (AppTodoBean p : list) {
                    if (collect1.contains(p.getCode())) {
                        collect.add(p);
                    }
                }
            }
        }
        // If allTodolist is empty, collect stays empty and list ends up fully cleared. getAllTodo
        // is not sent again, so allTodolist keeps its last value, and the new order and task
        // answers are appended after the kept entries.
        list.clear();
        list.addAll(collect);
        getOrderTodo(0);
        getOrderTodo(1);
        getTaskTodo(0);
        getTaskTodo(1);
    }


    private void getAllTodo() {
        if (userBean != null && mPresenter != null) {
            mPresenter.getAllTodo(userBean.getToken());
        }
    }

    private void getOrderTodo(int i) {
        if (userBean != null && mPresenter != null) {
            // The type is the only option sent. Both getOrderTodo and getTaskTodo do nothing until
            // userBean and mPresenter exist.
            Map<String, Object> options = new HashMap<>();
            options.put("type", i);
            mPresenter.getOrderTodo(userBean.getToken(), options);
        }
    }

    private void getTaskTodo(int i) {
        if (userBean != null && mPresenter != null) {
            Map<String, Object> options = new HashMap<>();
            options.put("type", i);
            mPresenter.getTaskTodo(userBean.getToken(), options);
        }
    }


    /**
     * These three callbacks are left empty, so this view ignores the presenter's messages, launch
     * requests and close requests.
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
    public void setData(Object bean) {

    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        // A blank token keeps the previous one.
        if (!TextUtils.isEmpty(bean.getToken())) {
            imageToken = bean.getToken();
        }
    }

    @Override
    public void showAllTodo(List<AppTodoBean> data) {
        // allTodolist is replaced on each answer, not merged with the previous one.
        allTodolist.clear();
        //先筛掉数量为0的 & 排序
        List<AppTodoBean> collect1 = data.stream().filter(todo -> {
            // Null and zero-count entries are dropped. sorted is stable on this ordered stream, so
            // entries with equal positions keep their arrival order.
            if (todo != null && todo.getNumber() > 0) return true;
            return false;
        }).sorted(Comparator.comparing(com.pelmelio.ops.mvp.model.entity.AppTodoBean::getPosition)).collect(Collectors.toList());
        allTodolist.addAll(collect1);
        // The raw answer, including zero-count entries, is appended to list and filtered again
        // below for display.
        list.addAll(data);
        //筛掉数量为0的 & 排序
        List<AppTodoBean> collect = list.stream().filter(todo -> {
            if (todo != null && todo.getNumber() > 0) {
                return true;
            }
            return false;
        }).sorted(Comparator.comparing(com.pelmelio.ops.mvp.model.entity.AppTodoBean::getPosition)).collect(Collectors.toList());
        adapter.setNewData(collect);
        adapter.notifyDataSetChanged();
        // The total sums the numbers of the displayed entries. With numbers 3 and 5, the header
        // reads 共2类8个.
        int total = collect.stream().mapToInt(each -> each.getNumber()).sum();
        String str = "共" + collect.size() + "类" + total + "个";
        tvNumber.setText(str);
    }

    @Override
    public void showOtherTodo(List<AppTodoBean> data) {
        // A null or empty answer blanks the shown list and shows notDataView, even when list holds
        // entries from other answers. list and the header count are left as they were.
        if (data == null || data.size() == 0) {
            adapter.setNewData(Arrays.<AppTodoBean>asList());
            adapter.setEmptyView(notDataView);
            adapter.notifyDataSetChanged();
        } else {
            // Otherwise the redraw matches showAllTodo: append, drop zero counts, sort by
            // position, then recount.
            list.addAll(data);
            //筛掉数量为0的 & 排序
            List<AppTodoBean> collect = list.stream().filter(todo -> {
                if (todo != null && todo.getNumber() > 0) {
                    return true;
                }
                return false;
            }).sorted(Comparator.comparing(com.pelmelio.ops.mvp.model.entity.AppTodoBean::getPosition)).collect(Collectors.toList());
            adapter.setNewData(collect);
            adapter.notifyDataSetChanged();
            int total = collect.stream().mapToInt(each -> each.getNumber()).sum();
            String str = "共" + collect.size() + "类" + total + "个";
            tvNumber.setText(str);
        }
    }


    @Override
    public void onStart() {    //即将显示时
        super.onStart();
        // onStart and onResume both turn refresh back on, and onPause turns it off. handler_
        // checks this flag before calling getData2.
        this.isFlash = true;
    }


    @Override
    public void onResume() {  //显示回来时
        super.onResume();
        this.isFlash = true;
    }

    @Override
    public void onPause() {   //消失时
        super.onPause();
        this.isFlash = false;
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity(), "加载中...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
        // The dialog is dismissed first. The method stops here if refreshLayout is not bound.
        if (refreshLayout == null) return;
        // Ends both the pull-to-refresh and the load-more animations.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
