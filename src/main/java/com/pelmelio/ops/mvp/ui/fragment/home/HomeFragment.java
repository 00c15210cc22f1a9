/*
 * Hosts the home screen's two-page pager, with work orders at position 0 and tasks at position 1.
 * Its tab count labels are updated by other code posting to the static handler_. initData builds
 * the pager and tabs first and only then creates handler_, so anything that posts earlier finds it
 * null and must check. The tab listeners share pagePos: page changes write it and recolor the two
 * count labels, and a tap on the tab already showing sends that page's own static handler a
 * refresh message.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerHomeFragmentComponent;
import com.pelmelio.ops.di.module.HomeFragmentModule;
import com.pelmelio.ops.mvp.contract.HomeFragmentContract;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.HomeFragmentPresenter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 主页面
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View{

    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.st_tab)
    SmartTabLayout stTab;
    Unbinder unbinder;
    @BindView(R.id.mvMessage)
    MarqueeView mvMessage;
    @BindView(R.id.tvWorkOrderNum)
    TextView tvWorkOrderNum;
    @BindView(R.id.tvTaskNum)     //任务
    TextView tvTaskNum;

    /**
     * Static and overwritten by every initData call, so it points at the most recently initialized
     * fragment. Senders post FLASH_ORDER_ or FLASH_TASK_ with the count as a String in obj.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ORDER_ = 1; //工单消息数刷新
    public static final int FLASH_TASK_ = 2; //任务消息数刷新

    private UserBean userBean;
    /**
     * Index last reported by onPageSelected. It starts at 0 to match the pager's first page and is
     * compared with tapped tab positions to detect a re-tap.
     */
    private int pagePos;

    private int number1;
    private int number2 ;

    private List<String> msg_list = new ArrayList<>();

    private ImageView custom_tab_icon;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a module bound to this
        // view, then injects the fragment, which fills in its presenter.
        DaggerHomeFragmentComponent.builder()
                .appComponent(appComponent)
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        if(userBean != null){
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("page",1);//页码
            infoMap.put("size",10); //条数
        }

        initSmartTabLayout();

        // Created with no Looper argument, so it binds to the looper of the thread running
        // initData, the UI thread, and its callback can set the labels directly.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_ORDER_:   //工单
                    // obj must be a String or null; any other type throws ClassCastException here.
                    // This local shadows the field of the same name.
                    String number1 = (String) message.obj;

                    if(tvWorkOrderNum!=null) {
                        // A null or empty count hides the label; otherwise the count is wrapped in
                        // parentheses, e.g. "12" shows as (12).
                        if(!StringUtils.isEmpty(number1)){
                            tvWorkOrderNum.setVisibility(View.VISIBLE);
                            tvWorkOrderNum.setText("(" + number1 + ")");
                        }else{
                            tvWorkOrderNum.setVisibility(View.GONE);
                        }
                    }
                    break;
                case FLASH_TASK_:   //任务
                    String number2 = (String) message.obj;
                    // Same rule as the work-order branch with the checks in the opposite order;
                    // every input gives the same outcome.
                    if(!StringUtils.isEmpty(number2)){
                        if(tvTaskNum!=null) {
                            tvTaskNum.setVisibility(View.VISIBLE);
                            tvTaskNum.setText("(" + number2 + ")");
                        }
                    }else if(tvTaskNum!=null){
                        tvTaskNum.setVisibility(View.GONE);
                    }

                    break;

                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards as well.
            return false;
        });

    }

    @SuppressLint("NewApi")
    private void initSmartTabLayout(){
        // Insertion order fixes the page indices, 0 for work orders and 1 for tasks, which the
        // listeners below rely on.
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(getActivity());
        creatorF.add("工单", WorkOrderFragment.class);
        creatorF.add("任务", TaskFragment.class);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),creatorF.create());
        vpPager.setAdapter(adapter);

        stTab.setViewPager(vpPager);
        //再次点击当前tab时通知对应页面
        stTab.setOnTabClickListener( position -> {
            // Fires only when the tapped tab is the page already shown. On page 0, tapping tab 0
            // sends FLASH3_ to the work-order page, while tapping tab 1 sends nothing and just
            // switches pages. A page's handler may still be null, hence the check.
            if(pagePos == position && position == 0){
                if ( WorkOrderFragment.handler_!=null ) {
                    Message msg = WorkOrderFragment.handler_.obtainMessage(WorkOrderFragment.FLASH3_);
                    msg.sendToTarget();
                }
            }else if(pagePos == position && position == 1){
                if ( TaskFragment.handler_ != null ) {
                    Message msg = TaskFragment.handler_.obtainMessage(TaskFragment.FLASH2_);
                    msg.sendToTarget();
                }
            }
        });


        stTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored for the re-tap check. The current page's count label gets
                // the highlight color and the other gets the plain one.
                pagePos = position;
                if(position == 0){
                    tvWorkOrderNum.setTextColor(getResources().getColor(R.color.public_color_FF5454));
                    tvTaskNum.setTextColor(getResources().getColor(R.color.public_color_353839));
                }else if(position == 1){
                    tvWorkOrderNum.setTextColor(getResources().getColor(R.color.public_color_353839));
                    tvTaskNum.setTextColor(getResources().getColor(R.color.public_color_FF5454));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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
    public void setData(Object message) {
        if (message != null && message instanceof Message) {
            switch (((Message) message).what) {
               default:
                    break;
            }
        }
    }

}
