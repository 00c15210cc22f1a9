/*
 * Lets a user view, build and submit the list of materials requested for one work order, and mark
 * that request complete. Loading runs as a chain. initData reads the order id and the stored user
 * and asks the presenter for brands, models and the order. showOrderDetail then works out the
 * effective order state and asks for the existing request, and showMaterial picks which list and
 * buttons to show. New items live in the data list behind mAdapter; bt_up validates and posts
 * them, and bt_ok marks the request complete. Each presenter request needs the stored user's token
 * and is skipped when no user is stored.
 */
package com.pelmelio.ops.mvp.ui.activity.applymaterial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerApplyMaterialActityComponent;
import com.pelmelio.ops.di.module.ApplyMaterialActityModule;
import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.BrandBean;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.MyMaterialResultBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.ApplyMaterialActivityPresenter;
import com.pelmelio.ops.mvp.ui.adapter.ApplyMaterial2Adapter;
import com.pelmelio.ops.mvp.ui.adapter.MyMaterial2Adapter;
import com.pelmelio.ops.mvp.ui.fragment.order.CtnDetail2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.order.FaultDetail2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.work.ApplyMaterialFragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import butterknife.BindView;
import butterknife.OnClick;

public class ApplyMaterialActivity extends BaseActivity<ApplyMaterialActivityPresenter> implements ApplyMaterialActityContract.View {

    /**
     * Views are bound from activity_apply_material by Butter Knife; bt_add, bt_up and bt_ok also
     * route their clicks to onClick.
     */
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.bt_up)
    Button bt_up;
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cv_desc)
    MaterialCardView cv_desc;
    private LinearLayoutManager manager;
    /**
     * Order id from the launching intent, or 0 when the extra is missing; it is sent unchanged
     * with every order request.
     */
    private int orderId;
    private UserBean userBean;
    private WorkOrderMainBean orderMainBean;
    private ApplyMaterialBean materialBean;
    private List<BrandBean> brandBeans = new ArrayList<>();
    private List<ModelAllBean> modelBeans = new ArrayList<>();
    /**
     * Adapter for the items drafted on this screen, shown until the server returns an existing
     * device list.
     */
    private MyMaterial2Adapter mAdapter = new MyMaterial2Adapter();
    /**
     * Backing list for drafted items; bt_add appends to it and the delete dialog removes from it,
     * and both then hand it back to mAdapter.
     */
    private List<MyMaterialBean> data = new ArrayList<>();
    /**
     * Effective order state, null until showOrderDetail runs; showMaterial offers add and submit
     * only when it is 1 or 5.
     */
    private Integer orderState;
    /**
     * Adapter for the device list already held on the server; showMaterial swaps it into the
     * RecyclerView in place of mAdapter.
     */
    private ApplyMaterial2Adapter adapter = new ApplyMaterial2Adapter();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // into mPresenter.
        DaggerApplyMaterialActityComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyMaterialActityModule(new ApplyMaterialActityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_material;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
        StatusBarUtil.setLightMode(ApplyMaterialActivity.this);
        // The order id must be read before initMyView, because that method ends by requesting the
        // order with it.
        orderId = getIntent().getIntExtra("orderId", 0);
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        // getBrandAll and getModelAll fill the lists that the add/edit dialog offers as choices;
        // they run independently of the order request started in initMyView.
        getBrandAll();
        getModelAll();
    }

    private void initMyView() {
        tvTitle.setText("申购物料");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> killMyself());
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The item is deleted only after the user confirms; position is the one
                        // captured when the delete icon was tapped.
                        QMUIDialogUtil.getInstance().showCommonDialog(ApplyMaterialActivity.this, "温馨提示", "确定要删除吗？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog) {
                                // Removing the item from data and passing the same list back makes
                                // the adapter redraw without it.
                                data.remove(position);
                                mAdapter.setNewData(data);
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                        break;
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands the tapped item to the same dialog bt_add uses, with the brand and model
                // lists as choices. On confirm the dialog is closed and the adapter is redrawn
                // from this same list.
                List<MyMaterialBean> data = mAdapter.getData();
                MyMaterialBean myMaterialBean = data.get(position);
                QMUIDialogUtil.getInstance().showAddApplyMaterialDialog(ApplyMaterialActivity.this, brandBeans, modelBeans,myMaterialBean, new QMUIDialogUtil.QMAutoAddApplyMaterialDialoggBuilder.QMUIDialogAppMaterialClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                        dialog.dismiss();
                        mAdapter.setNewData(data);
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // Starts the load chain; the reply arrives in showOrderDetail.
        getOrderData();
    }

    /**
     * 获取工单
     */
    private void getOrderData() {
        // Without a stored user there is no token, so nothing is requested and the screen keeps
        // its layout defaults.
        if (userBean != null) {
            mPresenter.getOrder(userBean.getToken(), orderId);
        }

    }

    /**
     * 获取申购物料
     */
    private void getMyApplyMaterial() {
            if (userBean != null) {
                mPresenter.getMyApplyMaterial(userBean.getToken(), orderId);
            }

    }

    /**
     * 设置申购物品完成状态
     */
    private void putApplyMaterial() {
        if (userBean != null) {
            // The wait dialog is closed again through hideLoading.
            LoadUtil.showQMUITIpDialog(ApplyMaterialActivity.this.getActivity(), "请稍等...");
            mPresenter.putApplyMaterial(userBean.getToken(), orderId);
        }

    }

    /**
     * 校验输入内容
     */
    private boolean verification(MyMaterialBean item) {
        // Checks fields in a fixed order and stops at the first gap, so only one missing field is
        // prompted per item; a quantity of 0 counts as missing.
        if (StringUtils.isEmpty(item.getName())) {
            MToastUtils.Short(ApplyMaterialActivity.this, "请输入名称");
            return false;
        } else if (StringUtils.isEmpty(item.getBrand())) {
            MToastUtils.Short(ApplyMaterialActivity.this, "请输入品牌");
            return false;
        } else if (StringUtils.isEmpty(item.getModel())) {
            MToastUtils.Short(ApplyMaterialActivity.this, "请输入型号");
            return false;
        } else if (item.getInventory() == 0) {
            MToastUtils.Short(ApplyMaterialActivity.this, "请输入数量");
            return false;
        } else if (StringUtils.isEmpty(item.getUnit())) {
            MToastUtils.Short(ApplyMaterialActivity.this, "请输入单位");
            return false;
        }
        return true;
    }

    private void getBrandAll() {
        if (userBean != null) {
            mPresenter.getBrandAll(userBean.getToken());
        }

    }

    private void getModelAll() {
        if (userBean != null) {
            mPresenter.getModelAll(userBean.getToken());
        }

    }

    /**
     * 提交内容
     */
    private void postApplyMaterial() {
        if (userBean != null) {
            // Request body holds the order id under id and the converted items under
            // applyDeviceMaterials.
            Map<String, Object> map = new HashMap<>();
            map.put("id", orderId);
            List<MyMaterialBean> data = mAdapter.getData();
            // An empty list stops here with a prompt, before any item is checked.
            if (data == null || data.size() == 0) {
                MToastUtils.Short(ApplyMaterialActivity.this, "物料不能为空");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // filter keeps the items that fail verification, so any non-empty result blocks
                // the post; each failing item also shows its own prompt.
                List<MyMaterialBean> collect = data.stream().filter(it -> !verification(it)).collect(Collectors.toList());
                if (collect != null && collect.size() > 0) {
                    MToastUtils.Short(ApplyMaterialActivity.this, "物料不能为空");
                    return;
                }
                // resultBean turns each item into the form sent in the request body.
                List<MyMaterialResultBean> collect2 = data.stream().map(it -> it.resultBean()).collect(Collectors.toList());
                map.put("applyDeviceMaterials", collect2);
            } else {
                // Every item is checked, so each failing one shows its prompt before the post is
                // blocked.
                boolean valid = true;
                for (MyMaterialBean it : data) {
                    if (!verification(it)) {
                        valid = false;
                    }
                }
                if (!valid) {
                    MToastUtils.Short(ApplyMaterialActivity.this, "物料不能为空");
                    return;
                }
                List<MyMaterialResultBean> collect2 = new ArrayList<>();
                for (MyMaterialBean it : data) {
                    collect2.add(it.resultBean());
                }
                map.put("applyDeviceMaterials", collect2);
            }
            // Below API 24 (N) the same validation and conversion run with plain loops.
            LoadUtil.showQMUITIpDialog(ApplyMaterialActivity.this, "请稍等...");
            mPresenter.postApplyMaterial(userBean.getToken(), map);

        }


    }

    @Override
    public void showOrderDetail(WorkOrderMainBean data) {
        // The order is kept and its state copied so that showMaterial can decide which buttons to
        // offer.
        orderMainBean = data;
        orderState = data.getState();
        // 类型为1且状态为0时按状态1处理
        if (data.getType() == 1 && data.getState() == 0) {
            orderState = 1;
        }
        // The existing request is asked for only after the order arrives, so orderState is already
        // set when the reply reaches showMaterial.
        getMyApplyMaterial();
    }

    @Override
    public void showMaterial(ApplyMaterialBean data) {
        // Layout depends on whether the server already holds devices and on isComplete. When
        // devices exist they replace the drafted list; otherwise orderState decides whether adding
        // is offered. The isComplete check then runs for any non-null request and overrides button
        // visibility. For example, with state 1, no devices and isComplete 0, bt_add is first
        // shown and then hidden, leaving only bt_ok and the status card.
        materialBean = data;
        if (data != null) {
            if (materialBean.getDeviceList() != null && materialBean.getDeviceList().size() > 0) {
                recyclerView.setAdapter(adapter);
                adapter.setNewData(materialBean.getDeviceList());
                adapter.notifyDataSetChanged();
            } else {
                if (orderState != null && (orderState == 1 || orderState == 5)) {
                    cv_desc.setVisibility(View.GONE);
                    bt_ok.setVisibility(View.GONE);
                    bt_add.setVisibility(View.VISIBLE);
                    bt_up.setVisibility(View.VISIBLE);
                } else {
                    tv_desc.setVisibility(View.GONE);
                }
            }
            // Any value other than 0 is treated as finished and hides every button.
            if (materialBean.getIsComplete() == 0) {
                cv_desc.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.GONE);
                bt_up.setVisibility(View.GONE);
                tv_desc.setEnabled(false);
                tv_desc.setText("物料申请中");
                tv_desc.setTextColor(Color.parseColor("#1A1B1C"));
                cv_desc.setCardBackgroundColor(Color.parseColor("#ECF0F1"));
                bt_ok.setVisibility(View.VISIBLE);
                bt_add.setVisibility(View.GONE);
                bt_up.setVisibility(View.GONE);
            } else {
                cv_desc.setVisibility(View.VISIBLE);
                tv_desc.setEnabled(false);
                tv_desc.setText("已完成申购");
                tv_desc.setTextColor(Color.parseColor("#1A1B1C"));
                cv_desc.setCardBackgroundColor(Color.parseColor("#ECF0F1"));
                bt_ok.setVisibility(View.GONE);
                bt_add.setVisibility(View.GONE);
                bt_up.setVisibility(View.GONE);
            }
        } else {
            // 状态为1或5时可申购
            if (orderState != null && (orderState == 1 || orderState == 5)) {
                cv_desc.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_add.setVisibility(View.VISIBLE);
                bt_up.setVisibility(View.VISIBLE);
            } else {
                // With no request on the server and any other state, the card and all three
                // buttons are hidden, so nothing can be added or submitted.
                cv_desc.setVisibility(View.GONE);
                bt_ok.setVisibility(View.GONE);
                bt_add.setVisibility(View.GONE);
                bt_up.setVisibility(View.GONE);
            }
        }


    }


    @Override
    public void showMaterial() {
        // The static handlers of the order detail fragments are pinged only when set, and then the
        // request is reloaded so this screen shows the new state.
        if (FaultDetail2Fragment.handler_ != null) {
            Message message = FaultDetail2Fragment.handler_.obtainMessage(FaultDetail2Fragment.FLASH3_);
            message.sendToTarget();
        }
        if (CtnDetail2Fragment.handler_ != null) {
            Message message = CtnDetail2Fragment.handler_.obtainMessage(CtnDetail2Fragment.FLASH2_);
            message.sendToTarget();
        }
        getMyApplyMaterial();
    }

    @Override
    public void showBrandAll(ArrayList<BrandBean> data) {
        // Null or empty replies are ignored; non-empty ones are appended, so the lists grow with
        // each reply.
        if (data != null && data.size() > 0) {
            brandBeans.addAll(data);
        }

    }

    @Override
    public void showModelAll(ArrayList<ModelAllBean> data) {
        if (data != null && data.size() > 0) {
            modelBeans.addAll(data);
        }

    }

    @Override
    public void showOrderContent(WorkOrderMainBean data) {
        // Posts a refresh code to each fragment whose static handler is set, confirms with a toast
        // and closes the screen.
        if (ApplyMaterialFragment.handler_ != null) {
            Message message = ApplyMaterialFragment.handler_.obtainMessage(ApplyMaterialFragment.FLASH_);
            message.sendToTarget();
        }
        if (FaultDetail2Fragment.handler_ != null) {
            Message message = FaultDetail2Fragment.handler_.obtainMessage(FaultDetail2Fragment.FLASH3_);
            message.sendToTarget();
        }
        if (CtnDetail2Fragment.handler_ != null) {
            Message message = CtnDetail2Fragment.handler_.obtainMessage(CtnDetail2Fragment.FLASH2_);
            message.sendToTarget();
        }
        MToastUtils.Short(ApplyMaterialActivity.this, "提交成功");
        killMyself();
    }

    @Override
    public Activity getActivity() { return this; }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Closes the wait dialog opened by putApplyMaterial and postApplyMaterial.
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {
        MToastUtils.Short(ApplyMaterialActivity.this, message);

    }

    @Override
    public void launchActivity(Intent options) {

    }

    @Override
    public void killMyself() {
        finish();

    }

    /**
     * Handles clicks for the buttons.
     */
    @OnClick({R.id.bt_add, R.id.bt_up, R.id.bt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                // Unlike the item click, no existing item is passed; the item the dialog returns
                // on confirm is appended to data and the list is redrawn.
                QMUIDialogUtil.getInstance().showAddApplyMaterialDialog(ApplyMaterialActivity.this, brandBeans, modelBeans, null,
                        new QMUIDialogUtil.QMAutoAddApplyMaterialDialoggBuilder.QMUIDialogAppMaterialClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                                dialog.dismiss();
                                data.add(myMaterialBean);
                                mAdapter.setNewData(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                break;
            case R.id.bt_up:
                //提交物料
                postApplyMaterial();
                break;
            case R.id.bt_ok:
                // showMaterial makes this button visible only while isComplete is 0.
                putApplyMaterial();
                break;
        }

    }

}
