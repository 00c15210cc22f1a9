/*
 * Shows the configuration items of one device, taking the device id, model id and a read-only flag
 * from the hosting activity's intent, and lets the user change or clear their values. Each load
 * goes through the injected presenter with the stored user's token, and results come back through
 * showDeviceConfigure. An edit is sent only when the chosen value differs from the item's current
 * one. A successful edit comes back through showDeviceConfigureSucess, which reloads the list and
 * posts to the configure-log fragment's static handler so that log refreshes as well. Messages
 * sent to the static handler_ open a remark dialog that approves or rejects the configuration, and
 * a successful reply notifies the configure and to-do activities.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceConfigureFragmentComponent;
import com.pelmelio.ops.di.module.DeviceConfigureFragmentModule;
import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceConfigureFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceConfigureActivity;
import com.pelmelio.ops.mvp.ui.activity.device.DeviceTodoActivity;
import com.pelmelio.ops.mvp.ui.adapter.DeviceConfigureAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Serves as the presenter's view: the presenter calls showLoading, hideLoading and the show*
 * callbacks, and this fragment turns user actions into presenter requests.
 */
public class DeviceConfigureFragment extends BaseFragment<DeviceConfigureFragmentPresenter> implements DeviceConfigureFragmentContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as the "modelId" field of every edit request and otherwise unused.
     */
    private int modelId;
    private int deviceId;
    private LinearLayoutManager manager;

    /**
     * A value of 1 makes the list read-only: item taps are ignored, and the adapter receives the
     * same value in initMyView.
     */
    private int skipType = 0;


    private UserBean userBean;

    private View notDataView;
    private DeviceConfigureAdapter adapter = new DeviceConfigureAdapter();

    /**
     * Static, so other screens can reach the most recently initialized instance without a
     * reference to it. It stays null until initData runs. FLASH_OK_ opens the approve dialog and
     * FLASH_BACK_ opens the reject dialog.
     */
    public static Handler handler_ = null;
    public static final int FLASH_OK_ = 1;
    public static final int FLASH_BACK_ = 2;

    /**
     * Theme passed to create() for the remark dialog.
     */
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceConfigureFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceConfigureFragmentModule(new DeviceConfigureFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycle_device_configure, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras default to 0 when absent, so a missing deviceId queries device 0 and a
        // missing skipType leaves items editable.
        deviceId = getActivity().getIntent().getIntExtra("deviceId",0);
        skipType = getActivity().getIntent().getIntExtra("skipType",0);
        modelId = getActivity().getIntent().getIntExtra("modelId",0);

        // Read once here, and its token is used for every presenter call that follows.
        userBean = GreenDaoUtil.getUserBean();
        // Runs before the handler is created, so the first load has already been requested by the
        // time other screens can post to handler_.
        initMyView();

        // Returning false also lets the Handler's own handleMessage run, which a plain Handler
        // leaves empty.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_OK_:{
                    showEditTextDialog(1);
                    break;
                }
                case FLASH_BACK_:{
                    showEditTextDialog(2);
                    break;
                }
                default:
                    break;

            }
            return false;
        });
    }

    private void initMyView() {
        // Inflated against the list's parent only for layout parameters and not attached
        // (attachToRoot is false); the adapter shows it only when it is given an empty list.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // Set before the adapter is attached so the first rows are already drawn in the right
        // mode.
        adapter.setSkipType(skipType);
        recyclerView.setAdapter(adapter);
        getDeviceConfigure();

        // The whole list comes back in one response, so only pull-to-refresh is enabled;
        // hideLoading ends that refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDeviceConfigure();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (skipType == 1){
                    return;
                }

                List<DeviceConfigureBean> listDatas = adapter.getData();
                DeviceConfigureBean item = listDatas.get(position);

                // Types 1 and 2 get a choice sheet; every other type gets a free-text dialog.
                if (item.getType() == 1 || item.getType() == 2){
                    // Type 2 items get a fixed constraint value written into the item itself, so
                    // the split below yields two options.
                    if (item.getType() == 2){
                        item.setConstraintValue("是/否");
                    }

                    // With no constraint there are no options to offer, so the tap does nothing.
                    if (StringUtils.isEmpty(item.getConstraintValue())){
                        return;
                    }
                    // For a constraint of "A/B/C" the sheet lists A, B and C, followed by the "清空"
                    // entry added below.
                    String[] splitValue = item.getConstraintValue().split("/");

                    List<String> valueList = Arrays.asList(splitValue);
                    List<SheetBean> sheetBeanList = new ArrayList<>();

                    for (String str : valueList){
                        SheetBean sheetBean = new SheetBean(str,str);
                        sheetBeanList.add(sheetBean);
                    }


                    // Picking this entry sends an empty string, which clears the value.
                    SheetBean sheetBean = new SheetBean("清空","清空");
                    sheetBeanList.add(sheetBean);

                    QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(),"选项", sheetBeanList,new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // When isChange is 0, the pick is compared against the stored
                            // configValue; otherwise it is compared against the pending
                            // changeValue. Picking the value already shown sends nothing.
                            if (item.getIsChange() == 0){
                                if (item.getConfigValue().equals(tag)){
                                    return;
                                }
                            }else {
                                if (item.getChangeValue().equals(tag)){
                                    return;
                                }
                            }

                            if (!tag.equals("清空")){
                                putDeviceConfigure(item.getId(),item.getItemId(),tag);
                            }else {
                                putDeviceConfigure(item.getId(),item.getItemId(),"");
                            }
                        }
                    });
                }else {
                    QMUIDialogUtil.getInstance().showCommentEditText2Dialog(getActivity(), "配置值", 100, new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, String text) {
                            // Uses the same rule as the choice sheet: text equal to the current
                            // value, or to the pending value, is not sent.
                            if (item.getIsChange() == 0){
                                if (item.getConfigValue().equals(text)){
                                    return;
                                }
                            }else {
                                if (item.getChangeValue().equals(text)){
                                    return;
                                }
                            }

                            putDeviceConfigure(item.getId(),item.getItemId(),text);
                        }
                    });
                }

            }
        });
    }


    private void getDeviceConfigure(){
        mPresenter.getDeviceConfigure(userBean.getToken(),deviceId);
    }

    /**
     * The first argument goes out as "configId" and the second as "id", and callers pass
     * item.getId() followed by item.getItemId(). The reply arrives at showDeviceConfigureSucess.
     */
    private void putDeviceConfigure(int id,int itemId,String configValue){
        Map<String, Object> params = new HashMap<>();
        params.put("id",itemId);
        params.put("modelId",modelId);
        params.put("configId",id);
        params.put("configValue",configValue);

        mPresenter.putDeviceConfigure(userBean.getToken(),deviceId,params);
    }



    /*editText Dialog*/
    private void showEditTextDialog(int type) {

        // Final so that the confirm action can read this builder's EditText.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("意见").setPlaceholder("请输入意见(50字)").setInputType(InputType.TYPE_CLASS_TEXT).addAction("取消",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                // Empty input leaves the dialog open and shows a toast asking for a remark.
                if (text != null && text.length() > 0) {
                    // Longer input is cut rather than rejected. For example, 60 typed characters
                    // send only the first 50.
                    if (text.length() > 50){
                        text = text.toString().substring(0,50);
                    }

                    // The handler passes 1 for FLASH_OK_, which approves, and 2 for FLASH_BACK_,
                    // which rejects.
                    if (type == 1){
                        putDeviceConfigureOk(text.toString());
                    }else {
                        putDeviceConfigureReject(text.toString());
                    }

                    dialog.dismiss();
                } else {
                    MToastUtils.Short(getActivity(), "请输入意见");
                }
            }
        }).create(mCurrentDialogStyle).show();
    }


    /*配置审核通过*/
    private void putDeviceConfigureOk(String text){
        // The remark is the only body field, and the device is identified by deviceId.
        Map<String, Object> params = new HashMap<>();
        params.put("remark",text);

        mPresenter.putDeviceConfigureOk(userBean.getToken(),deviceId,params);
    }

    /*配置驳回*/
    private void putDeviceConfigureReject(String text){
        Map<String, Object> params = new HashMap<>();
        params.put("remark",text);

        mPresenter.putDeviceConfigureReject(userBean.getToken(),deviceId,params);
    }



    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity(),"请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
        // Also ends the pull-to-refresh, so both the first load and later refreshes finish here.
        refreshLayout.finishRefresh();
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
    public void showDeviceConfigure(List<DeviceConfigureBean> list) {
        // Both a null and an empty result go to the adapter and switch it to the empty view.
        if (list == null || list.size() == 0){
            adapter.setNewData(list);
            adapter.setEmptyView(notDataView);
        }else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void showDeviceConfigureSucess() {
        // Reloads so the edited value shows. The log fragment is refreshed only if its handler has
        // been created.
        getDeviceConfigure();

        if (DeviceConfigureLogFragment.handler_ != null){
            Message message = DeviceConfigureLogFragment.handler_.obtainMessage(DeviceConfigureLogFragment.FLASH_);
            message.sendToTarget();
        }
    }

    @Override
    public void showDeviceConfigureOkRejectSucess(String content) {
        new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(content)
                .create();

        // Tells the configure activity to handle FLASH_FINISH_ once approval or rejection
        // succeeds.
        Message message = DeviceConfigureActivity.handler_.obtainMessage(DeviceConfigureActivity.FLASH_FINISH_);
        message.sendToTarget();


        // The to-do activity may not exist, so it is refreshed only when its handler is set.
        if (DeviceTodoActivity.handler_ != null){
            Message message1 = DeviceTodoActivity.handler_.obtainMessage(DeviceTodoActivity.FLASH_);
            message1.sendToTarget();
        }
    }


}
