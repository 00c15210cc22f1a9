/*
 * Home dashboard fragment that shows counts for fault and service orders, today's inspection
 * tasks, this month's maintenance tasks, and inspection and maintenance sheets within a chosen
 * date range. initData reads the stored user, builds three bottom-sheet pickers whose items carry
 * a DateTimeBean serialized to JSON, wires pull-to-refresh and fires the first full request
 * through the injected presenter. The presenter answers through showHomeAllNumber or the three
 * partial show methods, which write into the bound views, and hideLoading closes the tip dialog
 * and ends the refresh animation. orderState, inspectionTimeBean and maintainTimeBean are set by
 * the full request's defaults or by a picker choice, and the click handler reads them to build
 * navigation intents. The static handler_ lets other code post FLASH_ to re-run the full request
 * while this page is visible.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerHome3FragmentComponent;
import com.pelmelio.ops.di.module.Home3FragmentModule;
import com.pelmelio.ops.mvp.contract.Home3FragmentContract;
import com.pelmelio.ops.mvp.model.DateTimeBean;
import com.pelmelio.ops.mvp.model.HomeNumberAllBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.Home3FragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.present.OrderPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.present.TaskPresentActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MDateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class Home3Fragment extends BaseFragment<Home3FragmentPresenter> implements Home3FragmentContract.View {
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects mPresenter;
        // every request method returns early while mPresenter is still null.
        DaggerHome3FragmentComponent
                .builder()
                .appComponent(appComponent)
                .home3FragmentModule(new Home3FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching (false) because the fragment machinery attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_home3, container, false);
        return view;
    }

    /**
     * The top-level order counts are not read directly from the response: setCheckOrAcceptData
     * sums the fault and service figures into them.
     */
    @BindView(R.id.tv_order_nocheck_number) TextView tv_order_nocheck_number;//未确认工单数量
    @BindView(R.id.tv_order_noaccept_number) TextView tv_order_noaccept_number;//未验收工单数量

    @BindView(R.id.tv_fault_nocheck_number) TextView tv_fault_nocheck_number;//未确认故障单数量
    @BindView(R.id.tv_fault_noaccept_number) TextView tv_fault_noaccept_number;//未验收故障单数量
    @BindView(R.id.tv_service_nocheck_number) TextView tv_service_nocheck_number;//未确认服务单数量
    @BindView(R.id.tv_service_noaccept_number) TextView tv_service_noaccept_number;//未验收服务单数量

    /**
     * These three views follow the status chosen in the status picker; they are refreshed by both
     * the full request and the per-status request.
     */
    @BindView(R.id.tv_state_fault_number) TextView tv_state_fault_number;//该状态故障单数量
    @BindView(R.id.tv_state_service_number) TextView tv_state_service_number;//该状态服务单数量
    /**
     * Shows text of the form "涉及N个项目" rather than a bare number, as built in setStateData.
     */
    @BindView(R.id.tv_state_project_number) AppCompatTextView tv_state_project_number;//该状态项目总数
    /**
     * Reset to "未完成" on every full refresh, matching orderState going back to -1.
     */
    @BindView(R.id.tv_state) TextView tv_state;//代办类型(默认显示：未完成)

    /**
     * Holds the title of the selected inspection range; its text is forwarded as "title2" when
     * opening the unfinished inspection list.
     */
    @BindView(R.id.tv_inspection_time) TextView tv_inspection_time;//巡检单数量生成时间段
    @BindView(R.id.tv_inspection_today_total_number) TextView tv_inspection_today_total_number;//今日巡检任务总数量
    @BindView(R.id.tv_inspection_today_number) TextView tv_inspection_today_number;//今日巡检任务已完成数量
    @BindView(R.id.tv_inspection_today_percentage) TextView tv_inspection_today_percentage;//今日巡检任务已完成百分比
    /**
     * Progress is set from the server's percentage with animation enabled, alongside the "已完成N%"
     * text.
     */
    @BindView(R.id.pb_inspection) QMUIProgressBar pb_inspection;//今日巡检任务已完成百分比显示

    @BindView(R.id.tv_inspection_nocomplet_number) TextView tv_inspection_nocomplet_number;//该段时间巡检单未完成数量
    @BindView(R.id.tv_inspection_nocheck_number) TextView tv_inspection_nocheck_number;//该段时间巡检单未点检数量
    @BindView(R.id.tv_inspection_total_number) TextView tv_inspection_total_number;//该段时间巡检单总数量
    @BindView(R.id.tv_inspection_project_number) TextView tv_inspection_project_number;//该段时间巡检项目总数

    /**
     * Holds the title of the selected maintenance range; forwarded as "title2" when opening the
     * unfinished maintenance list.
     */
    @BindView(R.id.tv_maintain_time) TextView tv_maintain_time;//维护单数量生成时间段
    @BindView(R.id.tv_maintain_month_total_number) TextView tv_maintain_month_total_number;//维护任务总数量
    @BindView(R.id.tv_maintain_month_number) TextView tv_maintain_month_number;//维护任务已完成数量
    @BindView(R.id.tv_maintain_month_percentage) TextView tv_maintain_month_percentage;//维护任务已完成百分比
    @BindView(R.id.pb_maintain) QMUIProgressBar pb_maintain;//维护任务已完成百分比显示

    @BindView(R.id.tv_maintain_nocomplet_number) TextView tv_maintain_nocomplet_number;//该段时间维护单未完成数量
    @BindView(R.id.tv_maintain_nocheck_number) TextView tv_maintain_nocheck_number;//该段时间维护单未点检数量
    @BindView(R.id.tv_maintain_noaccept_number) TextView tv_maintain_noaccept_number;//该段时间维护单未验收数量
    @BindView(R.id.tv_maintain_total_number) TextView tv_maintain_total_number;//该段时间维护单总数量
    @BindView(R.id.tv_maintain_project_number) TextView tv_maintain_project_number;//该段时间维护项目总数

    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;//下拉刷新及加载
    /**
     * Loaded once in initData; while it is null every request method returns without calling the
     * presenter.
     */
    private UserBean userBean;

    /**
     * The three builders are created once in initData and reused for every tap; each item's tag is
     * a JSON DateTimeBean that the click listener parses back.
     */
    private QMUIBottomSheet.BottomListSheetBuilder StateSheetBuilder;
    private QMUIBottomSheet.BottomListSheetBuilder InspectionSheetBuilder;
    private QMUIBottomSheet.BottomListSheetBuilder MaintainSheetBuilder;

    /**
     * -1 is the "未完成" entry of the status picker and the value the full request always sends;
     * startOrderActivity treats -1 as a separate path to OrderPresentActivity.
     */
    private int orderState = -1;//故障单、服务单状态
    /**
     * Null until getHomeAllNumber first gets past its guard; the inspection navigation cases read
     * its start and end times, so they rely on that first request or a picker choice.
     */
    private DateTimeBean inspectionTimeBean;//巡检单数量时间段
    /**
     * Same lifecycle as inspectionTimeBean, read by the maintenance navigation cases.
     */
    private DateTimeBean maintainTimeBean;//维护单数量时间段

    @Override
    public void initData(Bundle savedInstanceState) {
        // The user must be loaded before initMyview, because initMyview immediately calls
        // getHomeAllNumber, which needs userBean for its guard and its token.
        userBean = GreenDaoUtil.getUserBean();
        // The picker items compute their date strings here, once, so every range in the sheets is
        // fixed to the moment initData ran rather than to the moment the item is tapped.
        showStateSheetList();
        showInspectionDaySheetList();
        showMaintainMonthSheetList();
        initMyview();
        // Created on the thread running initData, so FLASH_ messages are handled on that thread's
        // looper; each new instance overwrites the static field. Returning false lets the
        // Handler's own handleMessage run afterwards.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // A FLASH_ message arriving while the page is paused is dropped, not deferred;
                    // nothing re-requests on the next resume.
                    case FLASH_://刷新数据
                        if (isFlash) {
                            getHomeAllNumber();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 收到刷新消息时，页面显示中则再次请求数据
     */
    public static final int FLASH_ = 0x01;
    /**
     * Set true in onStart and onResume and false in onPause, so it tracks whether the page is in
     * the foreground.
     */
    private boolean isFlash = true;//当前页面是否显示
    /**
     * Static so other classes can post FLASH_ without a reference to this fragment; it stays null
     * until some instance runs initData.
     */
    public static Handler handler_ = null;

    @Override
    public void onStart() {
        super.onStart();
        isFlash = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFlash = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFlash = false;
    }

    /**
     * 初始化控件及设置
     */
    private void initMyview() {
        // Pull-to-refresh runs the full request, which resets the status and both range pickers to
        // their defaults once the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getHomeAllNumber();
            }
        });
        // First load of all sections as soon as the view is set up.
        getHomeAllNumber();
    }

    /**
     * 默认显示：未完成，选择
     */
    private void showStateSheetList() {
        StateSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());//工单状态
        // Each status item's tag is a JSON DateTimeBean of title and state number; the click
        // handler reads the number back as orderState and sends it to getOrderDataByState. The
        // values listed here are the only ones the picker can produce.
        StateSheetBuilder.addItem("未完成", new Gson().toJson(new DateTimeBean("未完成", -1)));
        StateSheetBuilder.addItem("待处理", new Gson().toJson(new DateTimeBean("待处理", 0)));
        StateSheetBuilder.addItem("处理中", new Gson().toJson(new DateTimeBean("处理中", 1)));
        StateSheetBuilder.addItem("暂停中", new Gson().toJson(new DateTimeBean("暂停中", 2)));
        StateSheetBuilder.addItem("待审核", new Gson().toJson(new DateTimeBean("待审核", 3)));
        StateSheetBuilder.addItem("审核未通过", new Gson().toJson(new DateTimeBean("审核未通过", 5)));
        StateSheetBuilder.addItem("待验收", new Gson().toJson(new DateTimeBean("待验收", 6)));
        StateSheetBuilder.addItem("验收未通过", new Gson().toJson(new DateTimeBean("验收未通过", 8)));
        StateSheetBuilder.addItem("已完成", new Gson().toJson(new DateTimeBean("已完成", 9)));
        StateSheetBuilder.addItem("已取消", new Gson().toJson(new DateTimeBean("已取消", 10)));
    }

    /**
     * 巡检单数量时间段，选择
     */
    private void showInspectionDaySheetList() {
        InspectionSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());//显示巡检单时间
        // Day-based items are built as the start day plus " 00:00:00" to today plus " 23:59:59",
        // so each range covers whole days including today.
        String startTime0 = MDateUtil.getDate2str(new Date()) + " 00:00:00";
        String endTime0 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean0 = new Gson().toJson(new DateTimeBean("今天", startTime0, endTime0));
        InspectionSheetBuilder.addItem("今天", strBean0);


        // The start day comes from MDateUtil.getPastDate with the given day count; this item
        // matches the default range that getHomeAllNumber uses for inspection sheets.
        String startTime1 = MDateUtil.getPastDate(7) + " 00:00:00";
        String endTime1 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean1 = new Gson().toJson(new DateTimeBean("近七天", startTime1, endTime1));
        InspectionSheetBuilder.addItem("近七天", strBean1);

        String startTime2 = MDateUtil.getPastDate(15) + " 00:00:00";
        String endTime2 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean2 = new Gson().toJson(new DateTimeBean("近十五天", startTime2, endTime2));
        InspectionSheetBuilder.addItem("近十五天", strBean2);

        // Month and year offsets use MDateUtil.getPastMonth and getPastYear, with the same
        // whole-day suffixes and today as the end.
        String startTime3 = MDateUtil.getPastMonth(1) + " 00:00:00";
        String endTime3 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean3 = new Gson().toJson(new DateTimeBean("近一月", startTime3, endTime3));
        InspectionSheetBuilder.addItem("近一月", strBean3);

        String startTime4 = MDateUtil.getPastMonth(3) + " 00:00:00";
        String endTime4 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean4 = new Gson().toJson(new DateTimeBean("近三月", startTime4, endTime4));
        InspectionSheetBuilder.addItem("近三月", strBean4);

        String startTime5 = MDateUtil.getPastMonth(6) + " 00:00:00";
        String endTime5 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean5 = new Gson().toJson(new DateTimeBean("近半年", startTime5, endTime5));
        InspectionSheetBuilder.addItem("近半年", strBean5);

        String startTime6 = MDateUtil.getPastYear(1) + " 00:00:00";
        String endTime6 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean6 = new Gson().toJson(new DateTimeBean("近一年", startTime6, endTime6));
        InspectionSheetBuilder.addItem("近一年", strBean6);

        // Calendar-period items take complete start and end strings from MDateUtil, so no time
        // suffix is appended here.
        String startTime7 = MDateUtil.getCurrentMonthStart();
        String endTime7 = MDateUtil.getCurrentMonthEnd();
        String strBean7 = new Gson().toJson(new DateTimeBean("本月", startTime7, endTime7));
        InspectionSheetBuilder.addItem("本月", strBean7);

        String startTime8 = MDateUtil.getPastMonthStart(1);
        String endTime8 = MDateUtil.getPastMonthEnd(1);
        String strBean8 = new Gson().toJson(new DateTimeBean("上月", startTime8, endTime8));
        InspectionSheetBuilder.addItem("上月", strBean8);

        // An offset of 0 asks MDateUtil for the current year and 1 for the previous one, in both
        // the start and end calls.
        String startTime9 = MDateUtil.getPastYearStart(0);
        String endTime9 = MDateUtil.getPastYearEnd(0);
        String strBean9 = new Gson().toJson(new DateTimeBean("本年", startTime9, endTime9));
        InspectionSheetBuilder.addItem("本年", strBean9);

        String startTime10 = MDateUtil.getPastYearStart(1);
        String endTime10 = MDateUtil.getPastYearEnd(1);
        String strBean10 = new Gson().toJson(new DateTimeBean("去年", startTime10, endTime10));
        InspectionSheetBuilder.addItem("去年", strBean10);
    }

    /**
     * 维护单数量时间段，选择
     */
    private void showMaintainMonthSheetList() {
        // The maintenance picker has no day-based entries; its shortest range is one month, and
        // "近三月" matches the default maintenance range of the full request.
        MaintainSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());//显示维护单时间

        String startTime3 = MDateUtil.getPastMonth(1) + " 00:00:00";
        String endTime3 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean3 = new Gson().toJson(new DateTimeBean("近一月", startTime3, endTime3));
        MaintainSheetBuilder.addItem("近一月", strBean3);

        String startTime4 = MDateUtil.getPastMonth(3) + " 00:00:00";
        String endTime4 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean4 = new Gson().toJson(new DateTimeBean("近三月", startTime4, endTime4));
        MaintainSheetBuilder.addItem("近三月", strBean4);

        String startTime5 = MDateUtil.getPastMonth(6) + " 00:00:00";
        String endTime5 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean5 = new Gson().toJson(new DateTimeBean("近半年", startTime5, endTime5));
        MaintainSheetBuilder.addItem("近半年", strBean5);

        String startTime6 = MDateUtil.getPastYear(1) + " 00:00:00";
        String endTime6 = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        String strBean6 = new Gson().toJson(new DateTimeBean("近一年", startTime6, endTime6));
        MaintainSheetBuilder.addItem("近一年", strBean6);

        String startTime7 = MDateUtil.getCurrentMonthStart();
        String endTime7 = MDateUtil.getCurrentMonthEnd();
        String strBean7 = new Gson().toJson(new DateTimeBean("本月", startTime7, endTime7));
        MaintainSheetBuilder.addItem("本月", strBean7);

        String startTime8 = MDateUtil.getPastMonthStart(1);
        String endTime8 = MDateUtil.getPastMonthEnd(1);
        String strBean8 = new Gson().toJson(new DateTimeBean("上月", startTime8, endTime8));
        MaintainSheetBuilder.addItem("上月", strBean8);

        String startTime9 = MDateUtil.getPastYearStart(0);
        String endTime9 = MDateUtil.getPastYearEnd(0);
        String strBean9 = new Gson().toJson(new DateTimeBean("本年", startTime9, endTime9));
        MaintainSheetBuilder.addItem("本年", strBean9);

        String startTime10 = MDateUtil.getPastYearStart(1);
        String endTime10 = MDateUtil.getPastYearEnd(1);
        String strBean10 = new Gson().toJson(new DateTimeBean("去年", startTime10, endTime10));
        MaintainSheetBuilder.addItem("去年", strBean10);
    }

    /**
     * 请求首页各项数量
     */
    private void getHomeAllNumber() {
        // Returns before showing the tip dialog, so nothing needs dismissing on this path.
        if (userBean == null || mPresenter == null) {
            return;
        }
        // The dialog is closed in hideLoading, which the presenter side is expected to call when
        // the request finishes.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> map = new HashMap();
        // Always sends -1 whatever orderState currently holds, which is why showHomeAllNumber
        // resets orderState and the status label.
        map.put("orderState", -1);//工单状态 -1 未完成 默认显示未完成

        //巡检任务数量
        String todayStartAt = MDateUtil.getDate2str(new Date()) + " 00:00:00";
        String todayEndtTime = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        map.put("todayStartAt", todayStartAt);//巡检任务开始时间（已完成数量/总数量）
        map.put("todayEndAt", todayEndtTime);//巡检任务结束时间（已完成数量/总数量）

        // The default inspection range is the same seven-day span as the picker's "近七天" item. The
        // stored bean has an empty title because the label shown comes from tv_inspection_time,
        // which showHomeAllNumber sets to "近七天".
        String inspectionStartAt = MDateUtil.getPastDate(7) + " 00:00:00";
        String inspectionEndAt = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        map.put("inspectionStartAt", inspectionStartAt);//巡检单查询开始时间（未完成数量/未点检数量/巡检项目/巡检单总数）
        map.put("inspectionEndAt", inspectionEndAt);//巡检单查询结束时间（未完成数量/未点检数量/巡检项目/巡检单总数）
        inspectionTimeBean = new DateTimeBean("", inspectionStartAt, inspectionEndAt);

        //维护任务数量
        String thisMonthStartAt = MDateUtil.getCurrentMonthStart();
        String thisMonthEndAt = MDateUtil.getCurrentMonthEnd();
        map.put("thisMonthStartAt", thisMonthStartAt);//本月维护任务开始时间（维护单已完成数量/维护任务总数量）
        map.put("thisMonthEndAt", thisMonthEndAt);//本月维护任务结束时间（维护单已完成数量/维护任务总数量）

        // The default maintenance range is three months, matching the picker's "近三月" item and the
        // label set in showHomeAllNumber.
        String maintainStartAt = MDateUtil.getPastMonth(3) + " 00:00:00";
        String maintainEndAt = MDateUtil.getDate2str(new Date()) + " 23:59:59";
        map.put("maintainStartAt", maintainStartAt);//维护单查询开始时间（未完成数量/未点检数量/未验收数量/维护单总数/维护项目）
        map.put("maintainEndAt", maintainEndAt);//维护单查询结束时间（未完成数量/未点检数量/未验收数量/维护单总数/维护项目）
        maintainTimeBean = new DateTimeBean("", maintainStartAt, maintainEndAt);
        // The token and all ten date and state keys go in one call; the full response is rendered
        // by showHomeAllNumber.
        mPresenter.getHomeAllNumber(userBean.getToken(), map);
    }

    /**
     * 选择工单状态
     *
     * @param state
     */
    private void getOrderDataByState(String state) {
        if (userBean == null || mPresenter == null) {
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> map = new HashMap();
        // The state is the string form of the picker's number, for example "3" for "待审核", whereas
        // the full request puts an int -1.
        map.put("orderState", state);//工单状态
        mPresenter.getOrderDataByState(userBean.getToken(), map);
    }

    /**
     * 选择任务时间下数量对应的状态
     *
     * @param type
     * @param startTime
     * @param endTime
     */
    private void getTaskByTime(int type, String startTime, String endTime) {
        if (userBean == null || mPresenter == null) {
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> map = new HashMap();
        // Only two values are used: 0 selects the inspection key pair, and any other value selects
        // the maintenance pair.
        map.put("type", type);//type 0:巡检任务，1：维护任务
        if (type == 0) {
            map.put("inspectionStartAt", startTime);//巡检单查询开始时间（未完成数量/未点检数量/巡检项目/巡检单总数）
            map.put("inspectionEndAt", endTime);//巡检单查询结束时间（未完成数量/未点检数量/巡检项目/巡检单总数
        } else {
            map.put("maintainStartAt", startTime);//维护任务开始时间
            map.put("maintainEndAt", endTime);//维护任务结束时间
        }
        // type is also passed separately so the presenter can tell which range the response
        // belongs to.
        mPresenter.getTaskByTime(userBean.getToken(), map, type);
    }

    @Override
    public void showHomeAllNumber(HomeNumberAllBean data) {
        // A null response leaves both the views and the selector state unchanged.
        if (data == null) {
            return;
        }
        // The request was made with default status and ranges, so the status value and the three
        // labels are reset to match the data about to be shown.
        orderState = -1;
        tv_state.setText("未完成");
        tv_inspection_time.setText("近七天");
        tv_maintain_time.setText("近三月");
        setData(data);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Expects a HomeNumberAllBean; each section is redrawn only when its DTO is present, so a
        // section missing from the response keeps its previous values.
        HomeNumberAllBean homeNumberAllBean = (HomeNumberAllBean) data;
        if (homeNumberAllBean.getStateDTO() != null) {
            setStateData(homeNumberAllBean.getStateDTO());
        }
        if (homeNumberAllBean.getCheckOrAcceptDTO() != null) {
            setCheckOrAcceptData(homeNumberAllBean.getCheckOrAcceptDTO());
        }
        if (homeNumberAllBean.getInspectionNumberTodayDTO() != null) {
            setInspectionNumberTodayData(homeNumberAllBean.getInspectionNumberTodayDTO());
        }
        if (homeNumberAllBean.getInspectionNumberTimeDTO() != null) {
            setInspectionNumberTimeDTOData(homeNumberAllBean.getInspectionNumberTimeDTO());
        }
        if (homeNumberAllBean.getMaintainNumberMonthDTO() != null) {
            setMaintainNumberMonthDTOData(homeNumberAllBean.getMaintainNumberMonthDTO());
        }
        if (homeNumberAllBean.getMaintainNumberTimeDTO() != null) {
            setMaintainNumberTimeDTOData(homeNumberAllBean.getMaintainNumberTimeDTO());
        }
    }

    /**
     * Partial update after a status pick; only the three status count views change.
     */
    @Override
    public void showOrderNumber(HomeNumberAllBean.StateDTOBean stateDTOBean) {
        if (stateDTOBean != null) {
            setStateData(stateDTOBean);
        }
    }

    /**
     * Partial update after an inspection range pick; today's progress section is not touched.
     */
    @Override
    public void showInspectionNumber(HomeNumberAllBean.InspectionNumberTimeDTOBean inspectionNumberTimeDTO) {
        if (inspectionNumberTimeDTO != null) {
            setInspectionNumberTimeDTOData(inspectionNumberTimeDTO);
        }
    }

    /**
     * Partial update after a maintenance range pick; the monthly progress section is not touched.
     */
    @Override
    public void showMaintainNumber(HomeNumberAllBean.MaintainNumberTimeDTOBean maintainNumberTimeDTO) {
        if (maintainNumberTimeDTO != null) {
            setMaintainNumberTimeDTOData(maintainNumberTimeDTO);
        }
    }

    /**
     * 显示该状态工单数量
     */
    private void setStateData(HomeNumberAllBean.StateDTOBean stateDTO) {
        // Counts are converted with String.valueOf because setText with an int would be read as a
        // resource id.
        tv_state_fault_number.setText(String.valueOf(stateDTO.getFaultNumber()));//该状态故障单数量
        tv_state_service_number.setText(String.valueOf(stateDTO.getServiceNumber()));//该状态服务单数量
        tv_state_project_number.setText("涉及" + String.valueOf(stateDTO.getProjectNumber()) + "个项目");//该状态项目总数
    }

    /**
     * 显示未确认及未验收工单数量
     */
    private void setCheckOrAcceptData(HomeNumberAllBean.CheckOrAcceptDTOBean checkOrAcceptDTO) {
        // Each total is the sum of the fault and service figures; for example 2 unconfirmed fault
        // orders and 3 unconfirmed service orders show 5.
        int orderNoCheckNum = checkOrAcceptDTO.getFaultNotCheckNumber() + checkOrAcceptDTO.getServiceNotCheckNumber();//未确认工单数量
        tv_order_nocheck_number.setText(String.valueOf(orderNoCheckNum));
        tv_fault_nocheck_number.setText(String.valueOf(checkOrAcceptDTO.getFaultNotCheckNumber()));//未确认故障单数量
        tv_service_nocheck_number.setText(String.valueOf(checkOrAcceptDTO.getServiceNotCheckNumber()));//未确认服务单数量
        int orderNoAcceptNum = checkOrAcceptDTO.getFaultNotAcceptNumber() + checkOrAcceptDTO.getServiceNotAcceptNumber();//未验收工单数量
        tv_order_noaccept_number.setText(String.valueOf(orderNoAcceptNum));
        tv_fault_noaccept_number.setText(String.valueOf(checkOrAcceptDTO.getFaultNotAcceptNumber()));//未验收故障单数量
        tv_service_noaccept_number.setText(String.valueOf(checkOrAcceptDTO.getServiceNotAcceptNumber()));//未验收服务单数量
    }

    /**
     * 显示今日巡检任务数量
     */
    private void setInspectionNumberTodayData(HomeNumberAllBean.InspectionNumberTodayDTOBean inspectionNumberTodayDTO) {
        // The same percentage value drives both the bar and the "已完成N%" text, so they always
        // agree.
        pb_inspection.setProgress(inspectionNumberTodayDTO.getInspectionNumberPercentage(), true);
        tv_inspection_today_percentage.setText("已完成" + inspectionNumberTodayDTO.getInspectionNumberPercentage() + "%");//显示百分比
        tv_inspection_today_number.setText(String.valueOf(inspectionNumberTodayDTO.getInspectionCompleteNumber()));//今天已完成数量
        tv_inspection_today_total_number.setText(String.valueOf(inspectionNumberTodayDTO.getInspectionTotalNumber()));//今天总数量
    }

    /**
     * 显示该段时间巡检单数量
     */
    private void setInspectionNumberTimeDTOData(HomeNumberAllBean.InspectionNumberTimeDTOBean inspectionNumberTimeDTO) {
        tv_inspection_total_number.setText(String.valueOf(inspectionNumberTimeDTO.getInspectionTotalNumber()));//该段时间巡检单总数量
        // Project count is wrapped as "涉及N个项目", like the status section.
        tv_inspection_project_number.setText("涉及" + String.valueOf(inspectionNumberTimeDTO.getProjectNumber()) + "个项目");//该段时间巡检项目总数
        tv_inspection_nocomplet_number.setText(String.valueOf(inspectionNumberTimeDTO.getInspectionNoCompleteNumber()));//该段时间巡检单未完成数量
        tv_inspection_nocheck_number.setText(String.valueOf(inspectionNumberTimeDTO.getInspectionNoCheckNumber()));//该段时间巡检单未点检数量
    }

    /**
     * 显示本月维护任务数量
     */
    private void setMaintainNumberMonthDTOData(HomeNumberAllBean.MaintainNumberMonthDTOBean maintainNumberMonthDTO) {
        // Mirrors the inspection progress section, using this month's maintenance figures.
        pb_maintain.setProgress(maintainNumberMonthDTO.getMaintainNumberPercentage(), true);
        tv_maintain_month_percentage.setText("已完成" + maintainNumberMonthDTO.getMaintainNumberPercentage() + "%");//显示百分比
        tv_maintain_month_number.setText(String.valueOf(maintainNumberMonthDTO.getMaintainCompleteNumber()));//本月已完成维护单数量
        tv_maintain_month_total_number.setText(String.valueOf(maintainNumberMonthDTO.getMaintainTotalNumber()));//本月维护单总数量
    }

    /**
     * 显示该段时间维护单数量
     */
    private void setMaintainNumberTimeDTOData(HomeNumberAllBean.MaintainNumberTimeDTOBean maintainNumberTimeDTO) {
        // Mirrors setInspectionNumberTimeDTOData and adds the unaccepted count, which only
        // maintenance sheets have.
        tv_maintain_total_number.setText(String.valueOf(maintainNumberTimeDTO.getMaintainTotalNumber()));//该段时间维护单总数量
        tv_maintain_project_number.setText("涉及" + String.valueOf(maintainNumberTimeDTO.getProjectNumber()) + "个项目");//该段时间维护项目总数
        tv_maintain_nocomplet_number.setText(String.valueOf(maintainNumberTimeDTO.getMaintainNoCompleteNumber()));//该段时间维护单未完成数量
        tv_maintain_nocheck_number.setText(String.valueOf(maintainNumberTimeDTO.getMaintainNoCheckNumber()));//该段时间维护单未点检数量
        tv_maintain_noaccept_number.setText(String.valueOf(maintainNumberTimeDTO.getMaintainNoAcceptNumber()));//该段时间维护单未验收数量
    }

    /**
     * Left empty because the request methods open the tip dialog themselves before calling the
     * presenter.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Both ends of a request are closed here: the tip dialog and the pull-to-refresh animation.
     * The null check covers a call arriving when the layout is not bound.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Messages from the presenter are not displayed on this page.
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

    /**
     * One handler serves all clickable rows; the first three open pickers, and the rest open list
     * pages.
     */
    @OnClick({R.id.rl_state, R.id.rl_inspection_time, R.id.rl_maintain_time, R.id.ll_fault_order_number, R.id.ll_service_order_number,
            R.id.ll_fault_nocheck_number, R.id.ll_service_nocheck_number, R.id.ll_fault_noaccept_number, R.id.ll_service_noaccept_number,
            R.id.ll_inspection_nocheck_number, R.id.ll_inspection_nocomplet_number, R.id.ll_inspection_total_number, R.id.ll_inspection_main,
            R.id.ll_maintain_nocheck_number, R.id.ll_maintain_noaccept_number, R.id.ll_maintain_nocomplet_number, R.id.ll_maintain_total_number, R.id.ll_maintain_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_state:
                if (StateSheetBuilder == null) {
                    return;
                }
                // The listener is set again on every tap before build, so the sheet always writes
                // into this fragment's current fields.
                StateSheetBuilder
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // The tag is parsed back into a DateTimeBean; orderState is
                                // updated before the request, so later taps on the order rows use
                                // the chosen status even if the request fails.
                                DateTimeBean timeBean = new Gson().fromJson(tag, DateTimeBean.class);
                                orderState = timeBean.getState();
                                tv_state.setText(timeBean.getTitle());
                                getOrderDataByState(String.valueOf(timeBean.getState()));//按所选状态查询
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.rl_inspection_time:
                if (InspectionSheetBuilder == null) {
                    return;
                }
                InspectionSheetBuilder
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // Replaces the stored range with the picked one, including its
                                // title; the navigation cases below then use the picked start and
                                // end times.
                                inspectionTimeBean = new Gson().fromJson(tag, DateTimeBean.class);
                                tv_inspection_time.setText(inspectionTimeBean.getTitle());
                                getTaskByTime(0, inspectionTimeBean.getStartTime(), inspectionTimeBean.getEndTime());//按所选时间区间查询
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.rl_maintain_time:
                if (MaintainSheetBuilder == null) {
                    return;
                }
                MaintainSheetBuilder
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                maintainTimeBean = new Gson().fromJson(tag, DateTimeBean.class);
                                tv_maintain_time.setText(maintainTimeBean.getTitle());
                                // Maintenance range picks request with type 1, so getTaskByTime
                                // fills the maintenance key pair.
                                getTaskByTime(1, maintainTimeBean.getStartTime(), maintainTimeBean.getEndTime());//按所选时间区间查询
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_fault_order_number:
                // Uses the status currently chosen in the picker; -1 opens OrderPresentActivity
                // and any other value opens FaultInquiry2Activity.
                startOrderActivity(0, orderState);//该状态故障单跳转
                break;
            case R.id.ll_fault_nocheck_number:
                // The unconfirmed row passes 3 and the unaccepted row passes 6, which are the
                // numbers the status picker attaches to "待审核" and "待验收".
                startOrderActivity(0, 3);
                break;
            case R.id.ll_fault_noaccept_number:
                startOrderActivity(0, 6);
                break;
            case R.id.ll_service_order_number:
                startOrderActivity(1, orderState);
                break;
            case R.id.ll_service_nocheck_number:
                startOrderActivity(1, 3);
                break;
            case R.id.ll_service_noaccept_number:
                startOrderActivity(1, 6);
                break;
            // Passes state 3 together with the current inspection range to MaintainInquiryActivity
            // via startTaskActivity.
            case R.id.ll_inspection_nocheck_number://未点检数量
                startTaskActivity(0, 3);
                break;
            case R.id.ll_inspection_nocomplet_number://未完成数量
                // Unfinished inspections open TaskPresentActivity instead, with skipType 2, the
                // range label as title2, and the start and end times from inspectionTimeBean.
                Intent inspectionIntent1 = new Intent(getActivity(), TaskPresentActivity.class);
                inspectionIntent1.putExtra("skipType", 2);//跳转类型
                inspectionIntent1.putExtra("type", 0);
                inspectionIntent1.putExtra("title", "未完成巡检单");
                inspectionIntent1.putExtra("title2", tv_inspection_time.getText().toString());
                inspectionIntent1.putExtra("startTime", inspectionTimeBean.getStartTime());
                inspectionIntent1.putExtra("endTime", inspectionTimeBean.getEndTime());
                startActivity(inspectionIntent1);
                break;
            case R.id.ll_inspection_total_number:
                // The total row passes state 20 with the current inspection range.
                startTaskActivity(0, 20);
                break;
            case R.id.ll_inspection_main:
                // The main inspection row opens MaintainInquiryActivity with type 0 but no range
                // or state extras, unlike startTaskActivity.
                Intent MaintainIntent1 = new Intent(getActivity(), MaintainInquiryActivity.class);
                MaintainIntent1.putExtra("type", 0);//跳转页面类型
                startActivity(MaintainIntent1);
                break;
            case R.id.ll_maintain_nocheck_number://未点检数量
                startTaskActivity(1, 3);
                break;
            case R.id.ll_maintain_nocomplet_number://未完成数量
                // Same as the unfinished inspection case, but with type 1 and the maintenance
                // range and label.
                Intent MaintainIntent2 = new Intent(getActivity(), TaskPresentActivity.class);
                MaintainIntent2.putExtra("title", "未完成维护单");
                MaintainIntent2.putExtra("skipType", 2);//跳转类型
                MaintainIntent2.putExtra("type", 1);
                MaintainIntent2.putExtra("title2", tv_maintain_time.getText().toString());
                MaintainIntent2.putExtra("startTime", maintainTimeBean.getStartTime());
                MaintainIntent2.putExtra("endTime", maintainTimeBean.getEndTime());
                startActivity(MaintainIntent2);
                break;
            case R.id.ll_maintain_noaccept_number:
                startTaskActivity(1, 6);
                break;
            case R.id.ll_maintain_total_number:
                startTaskActivity(1, 20);
                break;
            case R.id.ll_maintain_main:
                // The main maintenance row opens MaintainInquiryActivity with type 1 and no range
                // or state extras.
                Intent MaintainIntent4 = new Intent(getActivity(), MaintainInquiryActivity.class);
                MaintainIntent4.putExtra("type", 1);
                startActivity(MaintainIntent4);
                break;
        }

    }

    /**
     * @param type //type 0: 故障，1：服务
     * @param state //工单状态（待处理、处理中、暂停中、待审核...）
     */
    private void startOrderActivity(int type, int state) {
        // -1, the "未完成" status, goes to OrderPresentActivity with skipType 2 and a title chosen by
        // type; no state extra is sent on this path.
        if (state == -1) {
            Intent WorkIntent3 = new Intent(getActivity(), OrderPresentActivity.class);
            WorkIntent3.putExtra("title", type == 0 ? "未完成故障单" : "未完成服务单");
            WorkIntent3.putExtra("type", type);//跳转页面类型
            WorkIntent3.putExtra("skipType", 2);//跳转类型
            startActivity(WorkIntent3);
        } else {
            // For service orders only, state 1 is sent as 0; for example type 1 with state 1 opens
            // the inquiry with state 0, while type 0 with state 1 keeps 1.
            if (type == 1 && state == 1) {
                state = 0;
            }
            Intent WorkIntent2 = new Intent(getActivity(), FaultInquiry2Activity.class);
            WorkIntent2.putExtra("type", type);
            WorkIntent2.putExtra("state", state);
            startActivity(WorkIntent2);
        }
    }

    /**
     * 跳转任务查询页面
     *
     * @param type
     * @param state
     */
    private void startTaskActivity(int type, int state) {
        // Start and end times come from inspectionTimeBean when type is 0 and from
        // maintainTimeBean otherwise, so they follow the range last loaded or picked for that
        // section.
        Intent MaintainIntent = new Intent(getActivity(), MaintainInquiryActivity.class);
        MaintainIntent.putExtra("type", type);//跳转页面类型
        if (type == 0) {
            MaintainIntent.putExtra("startTime", inspectionTimeBean.getStartTime());
            MaintainIntent.putExtra("endTime", inspectionTimeBean.getEndTime());
        } else {
            MaintainIntent.putExtra("startTime", maintainTimeBean.getStartTime());
            MaintainIntent.putExtra("endTime", maintainTimeBean.getEndTime());
        }
        MaintainIntent.putExtra("state", state);
        startActivity(MaintainIntent);
    }
}
