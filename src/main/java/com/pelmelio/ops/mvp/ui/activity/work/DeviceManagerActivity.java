/*
 * Shows a project's devices in two tabs, by location and by system, and lets the user choose which
 * project they show. The chosen ProjectBean is posted as a sticky EventBus event, so the tab
 * fragments receive it even when they subscribe after it is sent. At start, the first project in
 * the local GreenDao store is posted, but only when the network is available and that project has
 * a name. Leaving through back or the toolbar arrow goes through a confirmation dialog.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceManagerComponent;
import com.pelmelio.ops.di.module.DeviceManagerModule;
import com.pelmelio.ops.mvp.contract.DeviceManageContract;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceManagerPresenter;
import com.pelmelio.ops.mvp.ui.fragment.work.AddressDeviceFragment;
import com.pelmelio.ops.mvp.ui.fragment.work.SystemDeviceFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * Description 设备管理界面
 *
 */
public class DeviceManagerActivity extends BaseActivity<DeviceManagerPresenter> implements DeviceManageContract.View {
    /**
     * Message code for handler_; the case that handles it takes no action.
     */
    public static final int FLASH_=4121155;
    /**
     * Static, so other screens can reach the latest instance; initData replaces it each time it
     * runs.
     */
    public static Handler handler_=null;
    @BindView(R.id.vpPager)
    ViewPager vpPager;
    @BindView(R.id.stTab)
    SmartTabLayout stTab;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
     private List<ProjectBean> projectBeanList;
    private UserBean userBean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceManagerComponent
                .builder()
                .appComponent(appComponent)
                .deviceManagerModule(new DeviceManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        initMyView();

        handler_ = new Handler(msg-> {
            switch (msg.what){
                case FLASH_:
                    break;
            }
            return false;
        });


    }

    private void initMyView() {
         initIcon(R.mipmap.ic_bottom_arrow,tvTitle);
         tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
         // The navigation arrow goes through killMyself, so it asks before closing.
         tbToolbar.setNavigationOnClickListener(v -> killMyself());
         // Tapping the toolbar opens a bottom sheet of projects; a pick updates the title, sets
         // activateType to 0 and clears systemIds before it posts the project as a sticky event.
         tbToolbar.setOnClickListener(v-> QMUIBottomSheetUtil.getInstance().showOnlyProject(this, new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
             @Override
             public void onItemClick(ProjectBean projectBean) {
                 tvTitle.setText(projectBean.getName());
                 projectBean.setActivateType(0);
                 projectBean.setSystemIds("");
                 EventBus.getDefault().postSticky(projectBean);
             }
         }));
        // Tab 0 is by location and tab 1 by system, and the pager starts on tab 0.
        FragmentPagerItems.Creator creatorF = FragmentPagerItems.with(this);
        creatorF.add( "按位置",AddressDeviceFragment.class);
        creatorF.add( "按系统", SystemDeviceFragment.class);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creatorF.create());
        vpPager.setAdapter(adapter);
        stTab.setViewPager(vpPager);
        vpPager.setCurrentItem(0);

        // The tabs are set up before this check, so offline the screen still opens, but no project
        // is posted and the title keeps its layout text.
        if(!MStringUtil.isNetworkAvailable(this)){
            MToastUtils.Short(getActivity(),"请检查网络");
            return;
        }

        // Only the first project in the returned list becomes the initial selection.
        projectBeanList = GreenDaoUtil.getProjectBeanLikeList("",1);
         if(projectBeanList!=null&&projectBeanList.size()>0){
             // A project with an empty name is not posted, and the title shows a placeholder.
             if(!StringUtils.isEmpty(projectBeanList.get(0).getName())) {
                 tvTitle.setText(projectBeanList.get(0).getName());
                 // Posted sticky with systemIds cleared, but unlike a pick from the bottom sheet
                 // it keeps its activateType.
                 projectBeanList.get(0).setSystemIds("");
                 EventBus.getDefault().postSticky(projectBeanList.get(0));
             }else{
                 tvTitle.setText("项目名称");
             }
         }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        // finish runs only from the dialog's confirm callback, so closing the dialog any other way
        // keeps the screen open.
        QMUIDialogUtil.getInstance().showCommonDialog(this, "温馨提示", "是否关闭此页面", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
            @Override
            public void onClick(QMUIDialog dialog) {
                finish();
            }
        });
    }
    @Override
    public void showBlueToothContent(BlueToothBean bean) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void initIcon(int img, TextView textView){
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum
        // size first.
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables( null, null, nav_up, null);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        killMyself();
    }
}
