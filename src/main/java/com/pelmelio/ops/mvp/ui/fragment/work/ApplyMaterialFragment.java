/*
 * Shows the purchase-material application for one work order and lets the user start or submit it.
 * The order id and state come from the host activity's intent. initData loads the order through
 * the presenter, and the result arrives in showOrderContent, which derives the state and then
 * requests the material list. That list arrives in showMaterial, which fills the list and sets the
 * action card and button. After a submit, the no-argument showMaterial pings the detail screens'
 * handlers and reloads, and other screens can post FLASH_ to the static handler with a new state
 * in arg1 to force a reload.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerApplyMaterialFragmentComponent;
import com.pelmelio.ops.di.module.ApplyMaterialFragmentModule;
import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.presenter.ApplyMaterialFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.applymaterial.ApplyMaterialActivity;
import com.pelmelio.ops.mvp.ui.adapter.ApplyMaterial2Adapter;
import com.pelmelio.ops.mvp.ui.fragment.order.CtnDetail2Fragment;
import com.pelmelio.ops.mvp.ui.fragment.order.FaultDetail2Fragment;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;

public class ApplyMaterialFragment extends BaseFragment<ApplyMaterialFragmentPresenter> implements ApplyMaterialFragmentContract.View {

    /**
     * Read from the intent in onCreate and 0 when the extra is missing; every presenter call
     * passes it together with the user token.
     */
    private int orderId;
    /**
     * Boxed so null can mean not known yet; showMaterial checks for null before comparing it to 1
     * or 5, the states that allow starting an application.
     */
    private Integer orderState;
    public static String OrderIdKey = "orderId";
    public static String OrderStateKey = "orderState";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.cv_desc)
    MaterialCardView cv_desc;
    @BindView(R.id.bt_ok)
    Button bt_ok;

    private UserBean userBean;
    private WorkOrderMainBean orderMainBean;
    private ApplyMaterialBean materialBean;

    /**
     * Created with the fragment and attached in initMyView, so setNewData in showMaterial always
     * reaches a live adapter.
     */
    private ApplyMaterial2Adapter adapter = new ApplyMaterial2Adapter();

    /**
     * Static, so it holds the handler of the most recently initialised instance and stays set
     * after the view is gone; senders must check it for null first.
     */
    public static Handler handler_ = null;
    /**
     * Message what-code for a reload; arg1 carries the new order state.
     */
    public static final int FLASH_ = 0x001;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerApplyMaterialFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyMaterialFragmentModule(new ApplyMaterialFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is attached to an activity whose intent carries the order; with no
        // extra the id is 0.
        orderId = getActivity().getIntent().getIntExtra(OrderIdKey,0);
        // Only fills the state when it has not been set already.
        if (orderState == null) {
            orderState = getActivity().getIntent().getIntExtra(OrderStateKey,0);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_material, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null user turns every load and submit below into a no-op, since each one checks
        // userBean first.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        getOrderData();

        // A FLASH_ message replaces orderState with arg1 and reloads only the material list, not
        // the order. Returning false lets the handler's own handleMessage run as well.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    orderState = msg.arg1;
                    getMyApplyMaterial();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        tvTitle.setText("我的申购");
        tbToolbar.setNavigationIcon(R.drawable.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> getActivity().finish());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getOrderData() {
        if (userBean != null) {
            mPresenter.getOrder(userBean.getToken(), orderId);
        }
    }

    private void getMyApplyMaterial() {
        if (userBean != null) {
            mPresenter.getMyApplyMaterial(userBean.getToken(), orderId);
        }
    }

    private void putApplyMaterial() {
        if (userBean != null) {
            // The dialog is shown before the request and closed in hideLoading, so the presenter
            // is expected to call hideLoading when the submit ends.
            LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
            mPresenter.putApplyMaterial(userBean.getToken(), orderId);
        }
    }

    @Override
    public void showOrderContent(WorkOrderMainBean bean) {
        orderMainBean = bean;
        // Example: an order with type 1 and state 0 is mapped to state 1, so if it has no
        // materials showMaterial offers the upload prompt.
        orderState = bean.getState();
        if (bean.getType() == 1 && bean.getState() == 0) {
            orderState = 1;//故障
        }
        // The material request is issued only after the order arrives, so orderState is already
        // set when showMaterial runs.
        getMyApplyMaterial();
    }

    @Override
    public void showMaterial(ApplyMaterialBean bean) {
        materialBean = bean;
        if (bean != null) {
            // Three cases for the card: a non-empty device list fills the list; otherwise states 1
            // and 5 turn the card into a clickable blue upload prompt; any other state hides it.
            if (materialBean.getDeviceList() != null && materialBean.getDeviceList().size() > 0) {
                adapter.setNewData(materialBean.getDeviceList());
                adapter.notifyDataSetChanged();
            }else if (orderState != null && (orderState == 1 || orderState == 5)) {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setEnabled(true);
                tv_desc.setText("上传申购物料");
                cv_desc.setCardBackgroundColor(Color.parseColor("#005AFF"));
            }else {
                tv_desc.setVisibility(View.GONE);
            }
            // When a bean exists, this block runs after the cases above and always replaces the
            // card text and disables it. An isComplete of 0 means the application is still pending
            // and shows the submit button, and any other value hides it. Visibility set above is
            // kept, so a hidden card stays hidden.
            if (materialBean.getIsComplete()== 0){
                tv_desc.setEnabled(false);
                tv_desc.setText("物料申请中");
                tv_desc.setTextColor(Color.parseColor("#1A1B1C"));
                cv_desc.setCardBackgroundColor(Color.parseColor("#ECF0F1"));
                bt_ok.setVisibility(View.VISIBLE);
            }else {
                tv_desc.setEnabled(false);
                tv_desc.setText("已完成申购");
                tv_desc.setTextColor(Color.parseColor("#1A1B1C"));
                cv_desc.setCardBackgroundColor(Color.parseColor("#ECF0F1"));
                bt_ok.setVisibility(View.GONE);
            }
        }else if (orderState != null && (orderState == 1 || orderState == 5)) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setEnabled(true);
            tv_desc.setText("上传申购物料");
            cv_desc.setCardBackgroundColor(Color.parseColor("#005AFF"));
        }else {
            tv_desc.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a submit: tells the fault and container detail screens to refresh through their
     * static handlers, skipping any whose handler is null, then reloads this list.
     */
    @Override
    public void showMaterial() {
        //通知详情刷新列表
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({
            R.id.bt_ok,
            R.id.tv_desc
    })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_ok:
                // Submits the current application; the button is only made visible while
                // isComplete is 0.
                putApplyMaterial();
                break;

            case R.id.tv_desc://申购物料
                // Opens the material application screen for the same order; the literal extra key
                // equals OrderIdKey.
                Intent intent = new Intent(getActivity(), ApplyMaterialActivity.class)
                        .putExtra("orderId",orderId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
