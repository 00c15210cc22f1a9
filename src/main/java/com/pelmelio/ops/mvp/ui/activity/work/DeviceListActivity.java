/*
 * Lists the devices of one inspection task and sends the inspector to the check-item screen for
 * the device they pick. initData loads the stored task (CheckBean) for the intent's taskId and
 * asks the presenter for the device list and the address list. showContent and showPopAddr receive
 * these lists, give each device a display name prefixed with its parent's, and add a footer that
 * holds a summary box. A device whose isMustCheck is 1 opens only after a scan matches its QR
 * code, and the scan button looks a device up by its code. The static handler_ lets other screens
 * move the list, and on destroy the summary is stored and sent to TaskFragment.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerDeviceListComponent;
import com.pelmelio.ops.di.module.DeviceListModule;
import com.pelmelio.ops.mvp.contract.DeviceListContract;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.presenter.DeviceListPresenter;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.DeviceListAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.TaskFragment;
import com.pelmelio.ops.mvp.ui.popup.DeviceAddrPopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import razerdp.basepopup.BasePopupWindow;

/**
 * Description  设备列表界面
 *
 */
public class DeviceListActivity extends BaseActivity<DeviceListPresenter> implements DeviceListContract.View {
    /**
     * Request code for the scan started by tapping a must-check device; the result is compared
     * with that device's own code.
     */
    public static final int REQUEST_CODE = 111;//扫描的二维码返回
    /**
     * Request code for the scan button; the result is searched for among all devices of the task.
     */
    public static final int REQUEST_CODE2 = 112;//扫描的二维码返回
    /**
     * Message code for handler_: arg1 carries the list position to scroll to and obj carries a
     * Long task id.
     */
    public static final int FLASH_=1;//刷新列表
    /**
     * Message code for handler_ whose obj is a DeviceAddrBean picked in the address popup;
     * saveData also sends this value as the message code to TaskFragment's handler.
     */
    public static final int FLASH2_=2;
    /**
     * Static, so any screen can post to the most recently created instance; initData replaces it
     * each time it runs.
     */
    public static Handler handler_=null;
    @BindView(R.id.tvEdite)
    TextView tvEdite;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llScan)
    LinearLayout llScan;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    RecyclerView.LayoutManager mLayoutManager;
    private EditText etSumUp;
    DeviceListAdapter mAdapter=new DeviceListAdapter();
    /**
     * Holds the devices the adapter shows; listdev2 holds the same device objects and is only
     * searched for parent devices in setData.
     */
    private List<CheckDeviceBean> listdev=new ArrayList<>();
    private List<CheckDeviceBean> listdev2=new ArrayList<>();
    private CheckBean checkBean;
    private long taskId;
    private String mQrCode;
    /**
     * Index of the tapped or scanned device, passed as the "page" extra to CheckItemActivity.
     */
    private int devicePos;//跳转设备的位置
    /**
     * List index to scroll to on the next initMyView, set by handler_ messages; it starts at the
     * top.
     */
    private int position=0;//跳转设备的位置
    private DeviceAddrPopup addrPopup;
    /**
     * showPopAddr replaces this whole list, and initPop hands it to the popup.
     */
    private List<DeviceAddrBean> addrList=new ArrayList<>();
    private View  footerView,notDataView;
    private String summary;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .deviceListModule(new DeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_device_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        listdev.clear();
        listdev2.clear();
        summary=getIntent().getStringExtra("summary");
        // The footer is inflated once here and reused; showContent removes it and adds it back on
        // each load so it appears only once.
        footerView=  LayoutInflater.from(getActivity()).inflate(R.layout.footer_zongjie_view, (ViewGroup) recyclerView.getParent(), false);
        etSumUp =footerView. findViewById(R.id.etSumUp);
        // A sum-up already stored on the task takes priority over the summary passed in the
        // intent.
        if(checkBean!=null&&!StringUtils.isEmpty(checkBean.getSumUp())){
            etSumUp.setText(checkBean.getSumUp());
        }else if(!StringUtils.isEmpty(summary)){
            etSumUp.setText(summary);
        }
        // initMyView must run before getData because it sets taskId and checkBean, which the
        // presenter requests use.
        initMyView();
        getData();

        handler_ = new Handler(msg-> {
            switch (msg.what){
                case FLASH_:
                    // obj is cast to long, so the sender must pass a Long; any other type throws
                    // ClassCastException.
                    position=msg.arg1;
                    taskId=(long)msg.obj;
                    checkBean= GreenDaoUtil.getCheckBean(taskId);
                    // initMyView reads taskId and checkBean again from the launching intent and
                    // rebuilds the list at the new position.
                    initMyView();
                    break;
                case FLASH2_:
                    if(addrPopup!=null)
                        addrPopup.dismiss();
                    // The address bean's pos is the list index to jump to; the popup is dismissed
                    // first so its dismiss listener restores the title bar.
                    DeviceAddrBean bean= (DeviceAddrBean) msg.obj;
                    position=bean.getPos();
                    initMyView();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        // With no taskId extra the id is 0.
        taskId=getIntent().getLongExtra("taskId",0l);
        checkBean= GreenDaoUtil.getCheckBean(taskId);
        initIcon(R.mipmap.ic_bottom_arrow,tvTitle);
        if(tvTitle!=null)
            tvTitle.setText("快速定位");
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        // Each call attaches a new LinearLayoutManager already scrolled to position and sets the
        // adapter and click listener again, so calling it again moves the view without reloading
        // data.
        recyclerView.scrollToPosition(position);
        mLayoutManager=new LinearLayoutManager(this);
        mLayoutManager.scrollToPosition(position);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position)-> {
                devicePos=position;
                // The code is kept so the REQUEST_CODE result can be matched against this device.
                mQrCode=mAdapter.getData().get(position).getQrCode();
                if(mAdapter.getData().get(position).getIsMustCheck()==1){//必须扫码，否则无法进入巡检
                    Intent intent =new Intent(this,ScanActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);//必须使用startActivityForResult()，用来获取扫描的结果
                    MToastUtils.Short(this,"请扫描设备二维吗");
                }else {
                    // Other devices open straight away at their index in CheckItemActivity.
                    Intent intent =new Intent(getActivity(),CheckItemActivity.class);
                    intent.putExtra("taskId",taskId);
                    intent.putExtra("page",devicePos);
                    startActivity(intent);
                }
        });
    }
    private void initPop() {
        // The popup is built only once the task is loaded; until then a tap on the title shows
        // nothing.
        if(checkBean==null||listdev==null)
            return;
        addrPopup =new DeviceAddrPopup(this,addrList,null);
        // On dismiss the title bar goes back to its collapsed look, undoing what onClick does for
        // ll_title.
        addrPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTitle.setText("快速定位");
                llTitle.setBackgroundResource(R.color.public_color_F9F9F9);
                ivLocation.setVisibility(View.GONE);
                initIcon(R.mipmap.ic_bottom_arrow,tvTitle);

            }
        });
    }
    private void getData() {
        // Both requests use the task id and the task's totalPage, so checkBean must be non-null
        // here.
        mPresenter.requestDeviceList(taskId,checkBean.getTotalPage());
        mPresenter.requestPopAddr(taskId,checkBean.getTotalPage());
    }

    @Override
    public void showContent(List<CheckDeviceBean> bean) {
        refreshLayout.finishLoadMore();//结束刷新和加载更多
        refreshLayout.finishRefresh();
        // A null or empty result clears the list but leaves the footer as it was.
        if (bean == null ||bean.size()<=0) {
            listdev.clear();
            mAdapter.setNewData(listdev);
            mAdapter.notifyDataSetChanged();
        }else {
            listdev.clear();
            listdev2.clear();
            // Both lists get the same device objects, so names set through listdev are also seen
            // through listdev2.
            listdev.addAll(bean);
            listdev2.addAll(bean);
            setData();
            // Removing the footer first keeps a repeat load from stacking a second summary footer.
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(footerView);
        }
    }

    @Override
    public void showPopAddr(List<DeviceAddrBean> bean) {
        // A null result keeps the earlier address list, but the popup is rebuilt either way.
        if(bean!=null){
            addrList.clear();
            addrList=bean;
        }
        initPop();
    }

    private void setData() {
        // Names are built only once a task is loaded.
        if(checkBean==null||listdev.size()<=0)
            return;
        // For each device, listdev2 is scanned for the device whose deviceId equals its parentId,
        // and a parentId of 0 never matches. Each non-matching entry writes the device's own name,
        // so a device whose parent is not found ends as professionalName+number. A match writes
        // the parent's prefix and stops the scan. For example, a parent with professionalName "P"
        // and number "1" and a child with "C" and "2" give the child the name "P1C2".
        for (int i=0;i<listdev.size();i++){
            for (int j=0;j<listdev2.size();j++){
                if(listdev.get(i).getParentId()!=0&&listdev.get(i).getParentId()==listdev2.get(j).getDeviceId()){
                    listdev.get(i).setName(listdev2.get(j).getProfessionalName()+listdev2.get(j).getNumber()+listdev.get(i).getProfessionalName()+listdev.get(i).getNumber());
                    break;
                }else {
                    listdev.get(i).setName(listdev.get(i).getProfessionalName()+listdev.get(i).getNumber());

                }
            }
        }
        mAdapter.setNewData(listdev);
        mAdapter.notifyDataSetChanged();
    }
    private void saveData(){
        // Only a non-empty summary is sent and stored, so an empty box never overwrites a sum-up
        // stored earlier.
        String str=etSumUp.getText().toString();
        if(TaskFragment.handler_!=null&&checkBean!=null&&!StringUtils.isEmpty(str)) {
            // The text is sent to TaskFragment and saved to the stored task through GreenDaoUtil.
            Message message1 = TaskFragment.handler_.obtainMessage(FLASH2_);
            message1.obj = etSumUp.getText().toString();
            message1.sendToTarget();
            checkBean.setSumUp(etSumUp.getText().toString());
            GreenDaoUtil.addUpdateCheck(checkBean);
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
        // Pull-to-refresh and load-more are turned off once loading ends.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        LoadUtil.dismissLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void initIcon(int img,TextView textView){
        if(textView!=null) {
            // setCompoundDrawables draws with the drawable's bounds, so they are set to its
            // minimum size first; a null view is skipped.
            Drawable nav_up = getResources().getDrawable(img);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            textView.setCompoundDrawables(null, null, nav_up, null);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ll_left_back, R.id.llScan, R.id.ll_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_title:
                // Opening the address popup switches the title bar to its expanded look, and the
                // popup's dismiss listener reverts it; the popup shows only if initPop has built
                // it.
                llTitle.setBackgroundResource(R.mipmap.bg_white);
                ivLocation.setVisibility( View.VISIBLE);
                tvTitle.setText( "快速定位");
                 if(addrPopup != null )
                     addrPopup.showPopupWindow(view);
                break;

            case R.id.llScan:
                Intent intent =new Intent(this,ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE2);//必须使用startActivityForResult()，用来获取扫描的结果
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores the summary when the screen closes.
        saveData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Only result_type 1 leads anywhere.
                if (bundle.getInt("result_type")==1) {//RESULT_CODE_SUCCESS
                    String result = bundle.getString("result_string");
                    // A scan that matches the code of the tapped device opens it at devicePos; any
                    // other code shows a toast.
                    if(result.equals(mQrCode)){
                        Intent intent =new Intent(getActivity(),CheckItemActivity.class);
                        intent.putExtra("taskId",taskId);
                        intent.putExtra("page",devicePos);
                        startActivity(intent);
                    }else
                        MToastUtils.Short(this,"设备二维码不相同");

                } else if(bundle.getInt("result_type")==2) {//RESULT_CODE_FAILED
                }
            }
        } else   if (requestCode == REQUEST_CODE2) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type")==1) {//RESULT_CODE_SUCCESS
                    String result = bundle.getString("result_string");
                    String str=null;
                    // The first device whose QR code equals the scan wins and devicePos takes its
                    // index, so a match on the third device opens page 2.
                    for (int i=0;i<listdev.size();i++){
                        if(result.equals(listdev.get(i).getQrCode())){
                            devicePos=i;
                            str=listdev.get(i).getQrCode();
                            break;
                        }
                    }
                    // No match means the device is not in this task, so nothing opens.
                    if(StringUtils.isEmpty(str)){
                        MToastUtils.Short(this,"此任务中不包含此设备");
                        return;
                    }
                        if(result.equals(str)){
                            Intent intent =new Intent(getActivity(),CheckItemActivity.class);
                            intent.putExtra("taskId",taskId);
                            intent.putExtra("page",devicePos);
                            startActivity(intent);
                        }

                }
            }
        }

    }

}
