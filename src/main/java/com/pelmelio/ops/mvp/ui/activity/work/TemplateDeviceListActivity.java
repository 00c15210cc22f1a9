/*
 * Shows the devices of one template as a two-level list, lets the user reorder the top-level
 * devices by dragging, and saves the new order. initData reads the intent extras and the stored
 * user, sets up the list, then asks the presenter for the devices. The presenter answers through
 * showTemplateDevice, and dealWithData groups children under their parents. Drags, or a FLASH_
 * message on the static handler, set ischange and sortlist. Save runs upSort, which flattens
 * sortlist into id maps and sends them through getSaveSort; showSaveSort then clears ischange and
 * notifies TaskManagerActivity.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTemplateDeviceListComponent;
import com.pelmelio.ops.di.module.TemplateDeviceListModule;
import com.pelmelio.ops.mvp.contract.TemplateDeviceListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.TemplateDeviceBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.TemplateDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.adapter.TemplateDeviceAdapter;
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

public class TemplateDeviceListActivity extends BaseActivity<TemplateDeviceListPresenter> implements TemplateDeviceListContract.View {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RecyclerView.LayoutManager mLayoutManager;
    private View notDataView;
    private TemplateDeviceAdapter mAdapter;
    private String device_facture;

    /**
     * Value of Message.what that handler_ treats as a new order arriving in msg.obj.
     */
    public static final int FLASH_ = 4181416;
    /**
     * Static so other screens can post to this one. It is null until initData runs and is replaced
     * on each initData.
     */
    public static Handler handler_ = null;

    private String name;
    private int templateId;
    private UserBean userBean;
    /**
     * Entries whose parentId is 0; this list is also handed to the adapter as its data.
     */
    private List<TemplateDeviceBean> parentlist=new ArrayList<>();
    /**
     * Entries with a non-zero parentId, kept only so that dealWithData can attach them to their
     * parents.
     */
    private List<TemplateDeviceBean> childlist=new ArrayList<>();
    /**
     * Request body for the sort save, filled by upSort with one map per id, in display order.
     */
    private List<Map<String, String>> maps=new ArrayList<>();

    /**
     * Set to 1 by a drag move or a FLASH_ message and reset to 0 by showSaveSort. While it is 1,
     * back and toolbar navigation ask for confirmation before closing.
     */
    private int ischange=0;//顺序有没有改变

    /**
     * Order to save. It stays null until a drag ends or a FLASH_ message arrives, so Save does
     * nothing before then.
     */
    private List<TemplateDeviceBean> sortlist;

    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injection sets mPresenter, which getTemplateDevice and getSaveSort call.
        DaggerTemplateDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .templateDeviceListModule(new TemplateDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_template_device_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        // Cached once here for the vibration check at drag start.
        device_facture = DeviceUtils.getManufacturer();
        name=getIntent().getStringExtra("name");
        // Defaults to 0 when the extra is missing; OkGoApi builds both the load URL and the sort
        // URL from it.
        templateId=getIntent().getIntExtra("templateId",0);
        userBean= GreenDaoUtil.getUserBean();
        maps.clear();
        initMyView();
        getTemplateDevice();
        // The callback returns false, so Handler.handleMessage still runs after it. The cast is
        // unchecked, so a sender of FLASH_ must put a List<TemplateDeviceBean> in obj.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    ischange=1;
                    sortlist= (List<TemplateDeviceBean>) message.obj;
                    break;
            }
            return false;
        });
    }

    private void initMyView(){
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // Same confirmation rule as onBackPressed, so the toolbar arrow and the system back key
        // behave alike.
        tbToolbar.setNavigationOnClickListener(view -> {
            if(ischange==1){
                new MsgDialog2(this, "设备顺序有改变,确定关闭么?", true, new MsgDialog2.SureLister() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
            }else {
                finish();
            }
        });
        tvRightOne.setText("保存");
        if(!StringUtils.isEmpty(name)){
            tvTitle.setText(name);
        }else {
            tvTitle.setText("设备");
        }
        // Inflated against the RecyclerView's parent only for its layout parameters and not
        // attached. The adapter shows it when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TemplateDeviceAdapter();
        recyclerView.setAdapter(mAdapter);

        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        mItemDragAndSwipeCallback.setSwipeMoveFlags( ItemTouchHelper.START | ItemTouchHelper.END);
        // Drag is tied to the ivSort view of each row; the false argument means it does not start
        // on a long press.
        mAdapter.enableDragItem(mItemTouchHelper, R.id.ivSort, false);
        mAdapter.setOnItemDragListener(listener);

        // Opens the check-item screen for the tapped device. The title joins professional name and
        // number with no separator, so "Pump" and 2 become "Pump2".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TemplateDeviceBean templateDeviceBean=mAdapter.getData().get(position);
            Intent intent=new Intent(this,TemplateItemActivity.class);
            intent.putExtra("templateDeviceId",templateDeviceBean.getId());
            intent.putExtra("templateName",templateDeviceBean.getProfessionalName()+templateDeviceBean.getNumber());
            startActivity(intent);
        });

        // Only the arrow view is handled. Tapping it toggles that parent and collapses every other
        // parent, so at most one parent shows its children. For example, if B is open and A is
        // tapped, A becomes 1 and B becomes 0; tapping the open A again sets it back to 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rlDeviceArrow:
                    TemplateDeviceBean templateDeviceBean= mAdapter.getData().get(position);
                    for (int x=0;x<parentlist.size();x++){
                        if(parentlist.get(x).getId()==templateDeviceBean.getId()){
                            if(templateDeviceBean.getShowChilds()==0){
                                parentlist.get(x).setShowChilds(1);
                            }else {
                                parentlist.get(x).setShowChilds(0);
                            }
                        }else {
                            parentlist.get(x).setShowChilds(0);
                        }
                    }
                    mAdapter.setNewData(parentlist);
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Drag callbacks: vibrate at the start, mark the order as changed while moving, and capture
     * the order at the drop.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            // Only an exact "HUAWEI" manufacturer string triggers TipHelper.Vibrate with 80.
            if(device_facture.equals("HUAWEI")){
                TipHelper.Vibrate(TemplateDeviceListActivity.this, 80);
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            // Any move counts as a change, even if the item is dropped back where it started.
            ischange=1;
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            // Whatever the adapter holds after the drop becomes the order that Save sends.
            sortlist=mAdapter.getData();
        }
    };

    private void getTemplateDevice(){
        // With no stored user, nothing is requested and no loading indicator appears.
        if(userBean!=null){
            // The indicator is dismissed through hideLoading.
            LoadUtil.showLoading2(this);
            mPresenter.getTemplateDevice(this,userBean.getToken(),new OkGoApi(templateId).getTemplateDeviceUrl());
        }
    }

    private void getSaveSort(){
        if(userBean!=null){
            // Sends whatever maps holds, so upSort must fill it first.
            mPresenter.getSaveSort(this,userBean.getToken(),maps,new OkGoApi(templateId).getTemplateDeviceSortUrl());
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
    public void showTemplateDevice(List<TemplateDeviceBean> templateDeviceBeans) {
        // A null or empty result hides Save and shows the empty view. Otherwise dealWithData
        // decides, since the result may still contain no parents.
        if(templateDeviceBeans!=null&&templateDeviceBeans.size()>0){
            dealWithData(templateDeviceBeans);
        }else {
            rlRightOne.setVisibility(View.GONE);
            mAdapter.setEmptyView(notDataView);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveSort() {
        // Clearing the flag lets the screen close without asking. The FLASH_ code of
        // TaskManagerActivity is posted only if that screen's handler exists.
        ischange=0;
        if(TaskManagerActivity.handler_!=null){
            Message message=TaskManagerActivity.handler_.obtainMessage(TaskManagerActivity.FLASH_);
            message.sendToTarget();
        }
    }

    /**
     * Splits entries by parentId, where 0 means top level, and starts every parent collapsed.
     * Children match a parent's deviceId, not its id. For example, a parent with deviceId 7 gets
     * every child whose parentId is 7. A child that matches no parent is not shown, and one that
     * matches several parents appears under each.
     */
    private void dealWithData(List<TemplateDeviceBean> templateDeviceBeans){
        parentlist.clear();
        childlist.clear();
        for (int i=0;i<templateDeviceBeans.size();i++){
            if(templateDeviceBeans.get(i).getParentId()==0){
                templateDeviceBeans.get(i).setShowChilds(0);
                parentlist.add(templateDeviceBeans.get(i));
            }else {
                childlist.add(templateDeviceBeans.get(i));
            }
        }
        // parentlist is never null here. This branch handles a result made up only of children,
        // which leaves nothing to display.
        if(parentlist!=null&&parentlist.size()>0){
            rlRightOne.setVisibility(View.VISIBLE);
            for (int i=0;i<parentlist.size();i++) {
                List<TemplateDeviceBean> templateDeviceBeanList=new ArrayList<>();
                for (int j=0;j<childlist.size();j++){
                    if(parentlist.get(i).getDeviceId()==childlist.get(j).getParentId()){
                        templateDeviceBeanList.add(childlist.get(j));
                    }
                }
                parentlist.get(i).setChilds(templateDeviceBeanList);
            }
            mAdapter.setNewData(parentlist);
            mAdapter.notifyDataSetChanged();
        }else {
            rlRightOne.setVisibility(View.GONE);
            mAdapter.setEmptyView(notDataView);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flattens the order as each parent id followed by its children's ids. For example, P1 with
     * children C1 and C2, then P2, gives ids P1, C1, C2, P2, each stored as a string under "id".
     */
    private void upSort(){
        if(sortlist!=null&&sortlist.size()>0){
            LoadUtil.showLoading2(this);
            maps.clear();
            for (int i=0;i<sortlist.size();i++){
                Map<String, String> map=new HashMap<>();
                map.put("id",""+sortlist.get(i).getId());
                maps.add(map);
                if(sortlist.get(i).getChilds()!=null&&sortlist.get(i).getChilds().size()>0){
                    for (int j=0;j<sortlist.get(i).getChilds().size();j++){
                        Map<String, String> mapc=new HashMap<>();
                        mapc.put("id",""+sortlist.get(i).getChilds().get(j).getId());
                        maps.add(mapc);
                    }
                }
            }
            getSaveSort();
        }
    }

    /**
     * Handles clicks on the Save container rlRightOne; other view ids are ignored.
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
    public void killMyself() {

    }

    @Override
    public void onBackPressed() {
        // Unsaved reordering asks for confirmation, and only confirming the dialog calls finish.
        // Otherwise the screen closes at once.
        if(ischange==1){
            new MsgDialog2(TemplateDeviceListActivity.this, "设备顺序有改变,确定关闭么?", true, new MsgDialog2.SureLister() {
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
