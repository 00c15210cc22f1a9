/*
 * Lists the name and value attributes of one device and lets the user add, edit and delete them.
 * The device id comes from the hosting activity's intent, and the list loads at view setup and on
 * each pull-to-refresh. The add button and a tap on a row both open a bottom sheet. Its result
 * becomes a post or put call on the presenter; a delete goes through a confirm dialog before the
 * delete call is made. showDeviceAttribute reloads the list and notifies the attribute log
 * fragment and the device detail activity through their static handlers.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceAttributeFragmentComponent;
import com.pelmelio.ops.di.module.DeviceAttributeFragmentModule;
import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.work.DeviceDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiParameterAdapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class DeviceAttributeFragment extends BaseFragment<DeviceAttributeFragmentPresenter> implements DeviceAttributeFragmentContract.View {
    /**
     * Code posted to other screens' handlers by showDeviceAttribute. It has the same value, 1, as
     * DeviceAttributeLogFragment.FLASH_, so that fragment reloads its log when it receives this
     * code.
     */
    public static final int FLASH_ADD_ = 1;
    /**
     * Static so other screens can post to this fragment. It is null until initData runs.
     */
    public static Handler handler_ = null;

    @BindView(R.id.bt_add)
    QMUIRoundButton btAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserBean userBean;
    /**
     * Created along with the fragment, so it already exists when initMyView attaches it to the
     * list.
     */
    private DeviceDetaiParameterAdapter adapter = new DeviceDetaiParameterAdapter();
    private LinearLayoutManager manager;
    /**
     * Read from the hosting activity's intent extra "deviceId". It is 0 when the extra is missing,
     * and that 0 is still sent with every request.
     */
    private int deviceId;
    private View notDataView;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerDeviceAttributeFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .deviceAttributeFragmentModule(new DeviceAttributeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_attribute_smart_recycle, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceId = getActivity().getIntent().getIntExtra("deviceId", 0);
        userBean = GreenDaoUtil.getUserBean();
        initMyView();


        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case FLASH_ADD_:
                        break;

                }
                return false;
            }
        });
    }

    private void initMyView() {
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);

        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setShowArrow(true);
        // First load. Later loads come from pull-to-refresh and from showDeviceAttribute.
        getDeviceAttributes();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDeviceAttributes();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceAttributesBean item = (DeviceAttributesBean) adapter.getData().get(position);

                // Passes the row's current name and value, with the flag set to false here and
                // true for the add button. The captured item supplies the attribute id to both the
                // save callback and the delete callback.
                QMUIBottomSheetUtil.getInstance().showDeviceAttribute(getActivity(), "编辑参数", false, item.getName(), item.getValue(), new QMUIBottomSheetUtil.QMUIBottomSheetDeviceAttributeClickListener() {
                    @Override
                    public void onClick(String name, String value) {
                        putDeviceAttributes(item.getId(), name, value);
                    }

                    @Override
                    public void onDelClick(boolean isDel) {
                        // The delete request is sent only from the dialog's confirm callback.
                        QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "温馨提示", "确定删除?", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog) {
                                delDeviceAttributes(item.getId());
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Every request in this class uses the stored user's token and the device id read at setup.
     */
    private void getDeviceAttributes() {
        mPresenter.getDeviceAttributes(userBean.getToken(), deviceId);
    }

    /**
     * Creates an attribute. The body map holds only the name and value; the device id is passed as
     * a separate argument.
     */
    private void postDeviceAttributes(String name, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("value", value);
        mPresenter.postDeviceAttributes(userBean.getToken(), deviceId, map);
    }

    /**
     * Uses the same body as a create, plus the attribute id that selects the entry to update.
     */
    private void putDeviceAttributes(int attributeId, String name, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("value", value);
        mPresenter.putDeviceAttributes(userBean.getToken(), deviceId, attributeId, map);
    }

    private void delDeviceAttributes(int attributeId) {
        mPresenter.delDeviceAttributes(userBean.getToken(), deviceId, attributeId);
    }


    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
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

    }

    @Override
    public void showDeviceAttributes(List<DeviceAttributesBean> list) {
        // An empty or null result clears the rows, so the adapter can show the empty view, which
        // it does only while it holds no rows.
        if (list == null || list.size() == 0) {
            adapter.setNewData(list);
            adapter.setEmptyView(notDataView);
        } else {
            adapter.setNewData(list);

        }
    }

    /**
     * Reloads this list, then posts FLASH_ADD_ to each of the two other screens whose handler is
     * set. Any screen with a null handler is skipped.
     */
    @Override
    public void showDeviceAttribute() {
        getDeviceAttributes();
        // The log fragment maps code 1 to reloading its log for the same device.
        if (DeviceAttributeLogFragment.handler_ != null) {
            Message message = DeviceAttributeLogFragment.handler_.obtainMessage(FLASH_ADD_);
            message.sendToTarget();
        }
        if (DeviceDetailActivity.handler_ != null) {
            Message message = DeviceDetailActivity.handler_.obtainMessage(FLASH_ADD_);
            message.sendToTarget();
        }
    }

    @Override
    public void hideLoading() {
        // Closes the tip dialog opened by showLoading and ends any running pull-to-refresh.
        LoadUtil.dismissQMUITIpDialog();
        refreshLayout.finishRefresh();
    }

    @OnClick({R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add:

                // Add mode: the flag is true and no starting name or value is given. The sheet's
                // delete callback does nothing here.
                QMUIBottomSheetUtil.getInstance().showDeviceAttribute(getActivity(), "新增参数", true, null, null, new QMUIBottomSheetUtil.QMUIBottomSheetDeviceAttributeClickListener() {
                    @Override
                    public void onClick(String name, String value) {
                        postDeviceAttributes(name, value);
                    }

                    @Override
                    public void onDelClick(boolean isDel) {

                    }
                });
                break;
        }
    }
}
