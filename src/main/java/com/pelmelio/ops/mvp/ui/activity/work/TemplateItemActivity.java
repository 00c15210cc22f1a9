/*
 * Lists the check items of one template device, lets the user drag them into a new order and saves
 * that order. initData reads templateDeviceId and templateName from the intent, in the form
 * TemplateDeviceListActivity sends them, then sets up the list and asks the presenter for the
 * items. showTemplateItem or showNotData fill the list. A drag sets ischange and, when it ends,
 * sortlist. Save runs upSort, which sends a flat list of id maps through getSaveSort, and
 * showSaveSort then clears ischange and notifies TaskManagerActivity.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTemplateItemComponent;
import com.pelmelio.ops.di.module.TemplateItemModule;
import com.pelmelio.ops.mvp.contract.TemplateItemContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.TemplateItemBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TemplateItemPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TemplateItemAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.TipHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class TemplateItemActivity extends BaseActivity<TemplateItemPresenter> implements TemplateItemContract.View {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RecyclerView.LayoutManager mLayoutManager;
    private View notDataView;
    private TemplateItemAdapter mAdapter;

    /**
     * Defaults to 0 when the extra is missing; OkGoApi builds both the load URL and the sort URL
     * from it.
     */
    private int templateDeviceId;

    private String templateName;
    private UserBean userBean;

    /**
     * Request body for the sort save, filled by upSort with one id map per item.
     */
    private List<Map<String, String>> maps=new ArrayList<>();

    /**
     * Set to 1 by any drag move and reset by showSaveSort. While it is 1, leaving asks for
     * confirmation.
     */
    private int ischange=0;//顺序有没有改变

    /**
     * Stays null until a drag ends, so Save does nothing before the first drop.
     */
    private List<TemplateItemBean> sortlist;

    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injection sets mPresenter, which getTemplateItem and getSaveSort call.
        DaggerTemplateItemComponent
                .builder()
                .appComponent(appComponent)
                .templateItemModule(new TemplateItemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_template_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        templateDeviceId=getIntent().getIntExtra("templateDeviceId",0);
        templateName=getIntent().getStringExtra("templateName");
        userBean= GreenDaoUtil.getUserBean();
        initMyView();
        getTemplateItem();
    }

    private void initMyView(){
        // Same confirmation rule as onBackPressed, so the toolbar arrow and the back key behave
        // alike.
        tbToolbar.setNavigationOnClickListener(view -> {
            if(ischange==1){
                new MsgDialog2(this, "检查项顺序有改变,确定关闭么?", true, new MsgDialog2.SureLister() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            }else {
                finish();
            }
        });
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tvRightOne.setText("保存");
        if(!StringUtils.isEmpty(templateName)){
            tvTitle.setText(templateName);
        }else {
            tvTitle.setText("检查项列表");
        }
        // Inflated against the RecyclerView's parent for its layout parameters and not attached;
        // it is used as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TemplateItemAdapter();
        recyclerView.setAdapter(mAdapter);

        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        mItemDragAndSwipeCallback.setSwipeMoveFlags( ItemTouchHelper.START | ItemTouchHelper.END);
        // Drag starts from the ivSort3 view of each row, not from a long press.
        mAdapter.enableDragItem(mItemTouchHelper, R.id.ivSort3, false);
        mAdapter.setOnItemDragListener(listener);
    }

    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            // The manufacturer is read on every drag start; only an exact "HUAWEI" triggers
            // TipHelper.Vibrate with 80.
            if(DeviceUtils.getManufacturer().equals("HUAWEI")){
                TipHelper.Vibrate(TemplateItemActivity.this, 80);
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Any move marks a change, even if the item ends up back in place.
            ischange=1;
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Whatever the adapter holds after the drop becomes the order to save.
            sortlist=mAdapter.getData();
        }
    };

    private void getTemplateItem(){
        // With no stored user, nothing is requested and no loading indicator is shown.
        if(userBean!=null){
            LoadUtil.showLoading2(this);
            mPresenter.getTemplateItem(this,userBean.getToken(),new OkGoApi(templateDeviceId).getTemplateItemUrl());
        }
    }

    private void getSaveSort(){
        if(userBean!=null){
            // Sends the current maps, so upSort must build it first.
            mPresenter.getSaveSort(this,userBean.getToken(),maps,new OkGoApi(templateDeviceId).getTemplateItemSortUrl());
        }
    }
    @Override
    public void showTemplateItem(List<TemplateItemBean> templateItemBeans) {
        // A null or empty result is replaced by an empty list, so setNewData never receives null.
        // Save is hidden and the empty view shown.
        if(templateItemBeans==null||templateItemBeans.size()<=0){
            rlRightOne.setVisibility(View.GONE);
            templateItemBeans=new ArrayList<>();
            mAdapter.setEmptyView(notDataView);
        }else {
            rlRightOne.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(templateItemBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotData() {
        mAdapter.setEmptyView(notDataView);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveSort() {
        // Clearing the flag lets the screen close without asking. TaskManagerActivity's FLASH_
        // code is posted only if that handler exists.
        ischange=0;
        if(TaskManagerActivity.handler_!=null){
            Message message=TaskManagerActivity.handler_.obtainMessage(TaskManagerActivity.FLASH_);
            message.sendToTarget();
        }
    }
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissLoading2();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Builds one map per item in display order. For example, items with ids 12 then 5 give
     * [{id:"12"}, {id:"5"}].
     */
    private void upSort(){
        if(sortlist!=null&&sortlist.size()>0){
            LoadUtil.showLoading2(this);
            maps.clear();
            for (int i=0;i<sortlist.size();i++){
                Map<String, String> map=new HashMap<>();
                map.put("id",""+sortlist.get(i).getId());
                maps.add(map);
            }
            getSaveSort();
        }
    }
    /**
     * Handles clicks on the Save container rlRightOne; other ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlRightOne:
                upSort();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved reordering asks for confirmation, and finish runs only when the dialog is
        // confirmed.
        if(ischange==1){
            new MsgDialog2(TemplateItemActivity.this, "检查项顺序有改变,确定关闭么?", true, new MsgDialog2.SureLister() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }else {
            finish();
        }
    }
}
