/*
 * Drives the workbench home screen: a four-column grid of menu sections under a header that holds
 * an image carousel and nine shortcut tiles. initData reads the stored user, builds the header,
 * wires the tile and carousel clicks, and asks the injected presenter for carousel and menu data.
 * showBannerContent and showMenuMyContent implement the view contract and rebuild the carousel and
 * the grid from the lists they receive. Pull-to-refresh repeats both requests, and the static
 * handler_ reloads only the carousel when it gets FLASH_. Carousel autoplay starts in onStart and
 * stops in onStop.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerWorkBenchFragmentComponent;
import com.pelmelio.ops.di.module.WorkBenchFragmentModule;
import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BannerBean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkbenchSection;
import com.pelmelio.ops.mvp.presenter.WorkBenchFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.calendar.MaintainCalendarActivity;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceManagerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultInquiryActivity;
import com.pelmelio.ops.mvp.ui.activity.work.MaintainInquiryActivity;
import com.pelmelio.ops.mvp.ui.activity.work.OrganizationActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.activity.work.TaskManagerActivity;
import com.pelmelio.ops.mvp.ui.adapter.WorkbenchSectionAdapter;
import com.pelmelio.ops.mvp.ui.aop.CheckNet;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GlideImageLoader;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 工作台
 */
public class WorkBenchFragment extends BaseFragment<WorkBenchFragmentPresenter> implements WorkBenchFragmentContract.View, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Beans behind the current carousel pages; the carousel click handler looks up the clicked
     * page here by its position.
     */
    List<BannerBean> Blist = new ArrayList<>();
    /**
     * Full image URLs handed to the carousel, each built as the Glides S3 path followed by a
     * bean's banner path; rebuilt on every showBannerContent call.
     */
    ArrayList<String> LunboList = new ArrayList<>();
    /**
     * Carousel captions, rebuilt on every showBannerContent call.
     */
    ArrayList<String> TitleList = new ArrayList<>();

    private View header;
    private Banner banner;
    private LinearLayout ll_guzhang, ll_weihu, ll_shigong, ll_xunjian, ll_xiangmu, ll_renwu, ll_shebei, ll_paiban, ll_gzrc;

    private WorkbenchSectionAdapter mAdapter;
    private List<WorkbenchSection> mData = new ArrayList<>();
    /**
     * Message code that handler_ answers by calling getBanner.
     */
    public static final int FLASH_ = 1;
    private UserBean userBean;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger graph from the app component and a module bound to this view;
        // injection fills mPresenter, which getMenuMy calls without a null check.
        DaggerWorkBenchFragmentComponent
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
        // User read from the local GreenDao store; when it is null, getBanner and getMenuMy send
        // nothing and the grid and carousel stay empty.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        // The handler's looper is the calling thread's, so getBanner runs there. Returning false
        // lets the Handler also run its own handleMessage.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    getBanner();//获取轮播图
                    break;
            }
            return false;
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once loading is over.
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
        // Only Message objects pass the check, and no message code is acted on yet.
        if (data != null && data instanceof Message) {
            switch (((Message) data).what) {
                default:
                    break;
            }
        }
    }

    /**
     * Static, so it can be reached without a fragment reference; it is null until initData runs
     * and then holds the handler from the most recent initData call.
     */
    public static Handler handler_ = null;

    private void initMyView() {
        // Inflated with the RecyclerView's parent so layout params resolve, but not attached;
        // addHeaderView places it above the grid rows.
        header = getLayoutInflater().inflate(R.layout.header_workbench, (ViewGroup) recyclerView.getParent(), false);
        banner = (Banner) header.findViewById(R.id.banner);
        ll_guzhang = (LinearLayout) header.findViewById(R.id.ll_guzhang);
        ll_weihu = (LinearLayout) header.findViewById(R.id.ll_weihu);
        ll_shigong = (LinearLayout) header.findViewById(R.id.ll_shigong);
        ll_xunjian = (LinearLayout) header.findViewById(R.id.ll_xunjian);
        ll_xiangmu = (LinearLayout) header.findViewById(R.id.ll_xiangmu);
        ll_renwu = (LinearLayout) header.findViewById(R.id.ll_renwu);
        ll_shebei = (LinearLayout) header.findViewById(R.id.ll_shebei);
        ll_paiban = (LinearLayout) header.findViewById(R.id.ll_paiban);
        ll_gzrc = (LinearLayout) header.findViewById(R.id.ll_gzrc);
        ll_guzhang.setOnClickListener(this);
        ll_weihu.setOnClickListener(this);
        ll_shigong.setOnClickListener(this);
        ll_xunjian.setOnClickListener(this);
        ll_xiangmu.setOnClickListener(this);
        ll_renwu.setOnClickListener(this);
        ll_shebei.setOnClickListener(this);
        ll_paiban.setOnClickListener(this);
        ll_gzrc.setOnClickListener(this);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A page with an empty URL does nothing on click; otherwise its title and URL are
                // passed to WebViewActivity.
                if (!StringUtils.isEmpty(Blist.get(position).getUrl())) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", Blist.get(position).getTitle());
                    intent.putExtra("weburl", Blist.get(position).getUrl());//真实url
                    startActivity(intent);
                }
            }
        });
        // Each grid row has four cells, so four sub-menu tiles share a line.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new WorkbenchSectionAdapter();
        mAdapter.addHeaderView(header);
        recyclerView.setAdapter(mAdapter);
        // A refresh reloads both lists; NoNet only ends the refresh animation and carries a
        // CheckNet argument of 0 where the loaders use the default.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getBanner();
            getMenuMy();
            NoNet();
        });
        // First load, sent as soon as the header and adapter exist.
        getBanner();
        getMenuMy();
    }

    @CheckNet(0)
    private void NoNet() {
        refreshLayout.finishRefresh();
    }


    @Override
    public void showMenuMyContent(List<ConfigBean.ReportBean> list) {
        // mData is the adapter's own list, so it is cleared only for a non-empty list; an empty or
        // null result leaves the old rows on screen.
        if (list != null && list.size() > 0) {
            // Each ReportBean becomes one section-title row followed by one row per sub-menu; for
            // example, groups with 3 and 0 sub-menus give 1 + 3 + 1 = 5 rows. A group with null
            // sub-menus adds only its title row.
            mData.clear();
            for (int i = 0; i < list.size(); i++) {
                WorkbenchSection ws = new WorkbenchSection(true, list.get(i).getName());
                mData.add(ws);
                if (list.get(i).getSubMenus() != null && list.get(i).getSubMenus().size() > 0) {
                    for (int j = 0; j < list.get(i).getSubMenus().size(); j++) {
                        ConfigBean.ReportBean.SubMenusBean sub = list.get(i).getSubMenus().get(j);
                        WorkbenchSection ws2 = new WorkbenchSection(sub);
                        mData.add(ws2);
                    }
                }
            }
            // setNewData is given mData itself, the same list that gets cleared on the next
            // non-empty result.
            mAdapter.setNewData(mData);
        }
        // Dismissed whatever the result, closing the dialog that getMenuMy opens.
        LoadUtil.dismissQMUITIpDialog();
    }

    @CheckNet
    private void getMenuMy() {
        // Without a user neither the dialog nor the request is started.
        if (userBean != null) {
            LoadUtil.showQMUITIpDialog(getActivity());
            mPresenter.getMenuMy(getActivity(), userBean.getToken(), new OkGoApi().getMenuMyUrl());
        }
    }

    @CheckNet
    private void getBanner() {
        // Also checks mPresenter, since handler_ can call this at any time after initData.
        if (userBean != null && mPresenter != null) {
            mPresenter.getBanner(getActivity(), userBean.getToken(), new OkGoApi().getBannerUrl());
        }
    }

    @Override
    public void showBannerContent(List<BannerBean> list) {
        // The old beans are replaced wholesale; list.size() below requires a non-null list.
        Blist.clear();
        Blist.addAll(list);
        LunboList.clear();
        TitleList.clear();
        for (int i = 0; i < list.size(); i++) {
            // Image paths and titles are each filtered for emptiness on their own, so a bean with
            // a title but no image still adds its title.
            if (!StringUtils.isEmpty(list.get(i).getBanner())) {
                String path = Glides.getInstance().getS3Path() + list.get(i).getBanner();
                LunboList.add(path);
            }
            if (!StringUtils.isEmpty(list.get(i).getTitle())) {
                TitleList.add(list.get(i).getTitle());
            }
        }
        setBanner(list);//设置轮播样式
    }

    private void setBanner(List<BannerBean> list) {
        // The list argument is not read; the carousel is fed from LunboList and TitleList, with
        // 5000 ms between pages.
        banner.setBannerStyle(4);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(LunboList);
        banner.setBannerTitles(TitleList);
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.start();//banner设置方法全部调用完毕时最后调用
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    //结束轮播
    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        // ll_guzhang and ll_shigong both open FaultInquiryActivity, told apart by type 0 and 1;
        // ll_xunjian and ll_weihu share MaintainInquiryActivity with type 0 and 1.
        switch (view.getId()) {
            case R.id.ll_guzhang:
                Intent intent = new Intent(getActivity(), FaultInquiryActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_weihu:
                Intent intent1 = new Intent(getActivity(), MaintainInquiryActivity.class);
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.ll_shigong:
                Intent intent2 = new Intent(getActivity(), FaultInquiryActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.ll_xunjian:
                Intent intent3 = new Intent(getActivity(), MaintainInquiryActivity.class);
                intent3.putExtra("type", 0);
                startActivity(intent3);
                break;
            case R.id.ll_xiangmu:
                Intent intent4 = new Intent(getActivity(), OrganizationActivity.class);
                startActivity(intent4);
                break;
            case R.id.ll_renwu:
                Intent intent5 = new Intent(getActivity(), TaskManagerActivity.class);
                startActivity(intent5);
                break;
            case R.id.ll_shebei:
                Intent intent6 = new Intent(getActivity(), DeviceManagerActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_paiban:
                // The tile starts BeaconService before showing SchedulingActivity.
                Intent intent7_ = new Intent(getActivity(), BeaconService.class);
                // From Android O on, startForegroundService is used, and the system then expects
                // the service to call startForeground within a few seconds or it stops the
                // service.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(intent7_);
                } else {
                    getActivity().startService(intent7_);
                }
                Intent intent7 = new Intent(getActivity(), SchedulingActivity.class);
                startActivity(intent7);
                break;
            case R.id.ll_gzrc:
                Intent intent8 = new Intent(getActivity(), MaintainCalendarActivity.class);
                startActivity(intent8);
                break;
        }
    }
}
