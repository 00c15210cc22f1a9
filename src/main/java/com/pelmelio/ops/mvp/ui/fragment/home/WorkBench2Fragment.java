/*
 * Shows a workbench screen with a collapsing top bar and a pull-to-refresh list whose header holds
 * an auto-scrolling banner with indicator dots. initData loads the stored user, builds the views
 * and starts the banner and menu requests. The presenter answers through showBannerContent and
 * showMenuMyContent. One Handler and Runnable advance the banner every 4000 ms: they start in
 * onResume and after a touch ends, and are cleared in onPause and while the pager is touched. The
 * static handler_ lets other code request a banner reload by sending a FLASH_ message.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerWorkBench2FragmentComponent;
import com.pelmelio.ops.di.module.WorkBenchFragmentModule;
import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BannerBean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkbenchSection;
import com.pelmelio.ops.mvp.presenter.WorkBenchFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.WorkBench2Adapter;
import com.pelmelio.ops.mvp.ui.aop.CheckNet;
import com.pelmelio.ops.mvp.ui.banner.MyBannerAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class WorkBench2Fragment extends BaseFragment<WorkBenchFragmentPresenter> implements WorkBenchFragmentContract.View, ViewPager.OnPageChangeListener {

    /**
     * Banner items currently shown; cleared and refilled on each banner response, and its size
     * maps pager positions onto dots.
     */
    List<BannerBean> Blist = new ArrayList<>();
    private UserBean userBean;
    private WorkBench2Adapter mAdapter2;
    private View header;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.collapsing_topbar_layout)
    QMUICollapsingTopBarLayout mCollapsingTopBarLayout;
    private List<WorkbenchSection> mData = new ArrayList<>();
    private ViewPager viewPager;
    private TextView bannerDest;
    private LinearLayout bannerLayout;
    private Handler handler;
    private Runnable runnable;
    /**
     * Index of the enabled dot, so onPageSelected can disable it before enabling the new one;
     * reset to 0 whenever the dots are rebuilt.
     */
    private int lastEnablePoint = 0;//上一个小白点的位置
    /**
     * Static so code outside this fragment can post FLASH_; it refers to the handler made by the
     * latest initData call.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerWorkBench2FragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .workBenchFragmentModule(new WorkBenchFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workbench, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        // Returning false lets the Handler also pass the message to its own handleMessage, which
        // adds nothing here.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    getBanner();
                    break;
            }
            return false;
        });
    }


    private void initMyView() {


        mCollapsingTopBarLayout.setTitle("工作台");
        mCollapsingTopBarLayout.setScrimUpdateListener(animation -> {
            Log.i(TAG,"scrim: " + animation.getAnimatedValue());
        });
        // Inflated against the list's parent for layout params but not attached; it becomes the
        // adapter's header row, so the banner scrolls with the list.
        header = getLayoutInflater().inflate(R.layout.header_workbench, (ViewGroup) recyclerView.getParent(), false);
        // Creates the handler and runnable that onResume and the touch listener post, so it must
        // run before them.
        initBanner();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        mAdapter2 = new WorkBench2Adapter();
        mAdapter2.addHeaderView(header);
        recyclerView.setAdapter(mAdapter2);
        // A pull-to-refresh reloads both banner and menu; NoNet, under @CheckNet(0), ends the
        // refresh animation, as hideLoading also does.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBanner();
            getMenuMy();
            NoNet();
        });
        getBanner();
        getMenuMy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-advance after onPause cleared it; the runnable reposts itself, so one post
        // keeps the banner cycling.
        handler.postDelayed(runnable, 4000);
    }

    private void initBanner() {
        viewPager = header.findViewById(R.id.viewpager);
        bannerDest = header.findViewById(R.id.tv_desc);
        bannerLayout = header.findViewById(R.id.ll_point_container);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Down or move drops every pending callback on this handler, pausing
                        // auto-advance while the finger is down; returning false leaves the touch
                        // to the ViewPager for swiping.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only ACTION_UP restarts the timer; ACTION_CANCEL matches no case and
                        // leaves it stopped until the next up or onResume.
                        handler.postDelayed(runnable, 4000);
                        break;
                }
                return false;
            }
        });
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Moves one page forward without wrapping; onPageSelected folds the growing
                // position back onto the items.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, 4000);
            }
        };

    }

    @CheckNet(0)
    private void NoNet() {
        refreshLayout.finishRefresh();
    }

    @CheckNet
    private void getBanner() {
        // Skipped when no user is stored or the presenter is not injected yet, since the request
        // needs both the token and the presenter.
        if (userBean == null || null == mPresenter) return;
        mPresenter.getBanner(getActivity(), userBean.getToken(), new OkGoApi().getBannerUrl());
    }

    @CheckNet
    private void getMenuMy() {
        // Without a stored user there is no token to send, so no menu request is made.
        if (userBean == null) return;
        mPresenter.getMenuMy(getActivity(), userBean.getToken(), new OkGoApi().getMenuMyUrl());
    }

    @Override
    public void showMenuMyContent(List<ConfigBean.ReportBean> reportList) {
        // A null or empty response keeps the current list instead of clearing it.
        if (reportList != null && reportList.size() > 0) {
            mAdapter2.setNewData(reportList);
        }
    }

    @Override
    public void showBannerContent(List<BannerBean> bannerList) {
        // Items, dots and the enabled-dot index are all reset before the new list is copied in, so
        // repeated refreshes don't stack dots.
        Blist.clear();
        bannerLayout.removeAllViews();
        lastEnablePoint = 0;
        Blist.addAll(bannerList);
        initMyBannerData();
    }


    private void initMyBannerData() {

        View point;
        // One 14 by 14 dot per banner item, spaced 10 apart except the first; all start disabled
        // so only the selected one shows the drawable's enabled state.
        for (int i = 0; i < Blist.size(); i++) {
            point = new View(getActivity());
            point.setBackgroundResource(R.drawable.custom_banner_img);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(14, 14);
            if (i != 0) {
                params.leftMargin = 10;
            }
            point.setEnabled(false);
            bannerLayout.addView(point, params);
        }
        setBanner2();
    }

    private void setBanner2() {
        // Enables the first dot and shows the first title so the indicator matches page 0 before
        // any page change is reported.
        bannerLayout.getChildAt(0).setEnabled(true);
        bannerDest.setText(Blist.get(0).getTitle());
        viewPager.setAdapter(new MyBannerAdapter(Blist));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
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
    public void setData(Object data) {
        if (data != null && (data instanceof Message)) {
            switch (((Message) data).what) {
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, so the banner stops advancing
        // while the fragment is paused.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Positions keep growing as the runnable adds one each time, so modulo maps them back onto
        // Blist and the dots: with 4 items, position 6 shows item 2.
        int newPosition = i % Blist.size();
        bannerDest.setText(Blist.get(newPosition).getTitle());
        bannerLayout.getChildAt(lastEnablePoint).setEnabled(false);
        bannerLayout.getChildAt(newPosition).setEnabled(true);
        lastEnablePoint = newPosition;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
