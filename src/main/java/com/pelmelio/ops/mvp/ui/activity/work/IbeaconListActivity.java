/*
 * Shows the beacon tags bound to one address, lets a permitted user bind a tag by scanning its QR
 * code or unbind one by tapping it, and uploads low power readings. initData loads the server tag
 * list and the project's engineers and starts BeaconService. Scan data strings posted to the
 * static handler_ with code FLASH4_ are parsed in dealWithBeaconData. A scan result only arms the
 * canApi flag, so the bind call runs on the next beacon batch, once the scanned major and minor
 * have been matched against the tags currently heard. The presenter calls back into
 * showIbeaconList, showBindIbeacon, showEnginner and hideLoading to refresh the list, the local
 * database and the add button.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerIbeaconListComponent;
import com.pelmelio.ops.di.module.IbeaconListModule;
import com.pelmelio.ops.mvp.contract.IbeaconListContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.IbeaconListPresenter;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.IbeaconListAdapter;
import com.pelmelio.ops.mvp.ui.fragment.work.AddressDeviceFragment;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

//设备-设备列表
public class IbeaconListActivity extends BaseActivity<IbeaconListPresenter> implements IbeaconListContract.View {

    /**
     * Public and static so other components can post FLASH4_ messages carrying a List<String>; it
     * is replaced each time initData runs.
     */
    public static Handler handler_ = null;
    /**
     * Backing list handed to the adapter; clicked positions index straight into it, so it must
     * match the adapter's data order.
     */
    List<BlueToothMainBean> listTooth = new ArrayList<>();
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btAdd)
    Button btAdd;
    private IbeaconListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private long addrId;
    private View notDataView;
    private List<String> dateStr = new ArrayList<>();
    /**
     * Set only when a delete is confirmed; showBindIbeacon removes its local row and then nulls
     * it, so a bind success deletes nothing.
     */
    private BlueToothMainBean deleBlueToothBean = null;
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();
    /**
     * Entries for heard tags whose power reads 100 or less; getUpPowerUrl sends them.
     */
    private List<HashMap<String,Object>> list_map = new ArrayList<>();
    /**
     * Text returned by ScanActivity, compared against padded major followed by padded minor;
     * hideLoading resets it.
     */
    private String ScanResult = "";
    private long proId;
    private Intent beaconIntent;
    private List<EngineerBean> mlist;
    private Config2Bean config2Bean;
    /**
     * 1 means a scan result is waiting to be matched against the next beacon batch;
     * dealWithBeaconData and hideLoading set it back to 0.
     */
    private int canApi = 0;
    private UserBean userBean;
    public static final int REQUEST_CODE = 222;
    private String loca;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerIbeaconListComponent
                .builder()
                .appComponent(appComponent)
                .ibeaconListModule(new IbeaconListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ibeacon_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        addrId = getIntent().getLongExtra("addrId",0);
        proId = getIntent().getIntExtra("proId",0);
        loca = getIntent().getStringExtra("loca");
        config2Bean = GreenDaoUtil.getConfigBean();
        initMyView();
        getLocBlueToothList();
        getProEnginner();

        // Bound to the looper of the thread running initData; the incoming list is copied into
        // dateStr rather than kept, and returning false lets Handler.handleMessage run, which does
        // nothing for a plain Handler.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH4_:
                    List<String> dateStr2 = (List<String>)msg.obj;
                    dateStr.clear();
                    dateStr.addAll(dateStr2);
                    dealWithBeaconData();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void initMyView(){
        tbToolbar.setNavigationOnClickListener(v -> finish());
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tvTitle.setText("标签设备列表");
        tvRightOne.setText("全部标签");
        rlRightOne.setVisibility(View.VISIBLE);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new IbeaconListAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is remembered once the delete is confirmed, so showBindIbeacon
                // can clear it from the local database after the unbind succeeds.
                final BlueToothMainBean tappedBean = listTooth.get(position);
                // Taps do nothing until the engineer list has loaded and getHaveRole grants the
                // add/delete right.
                if(mlist!= null&&mlist.size()>0){
                    if(getHaveRole(mlist) == 1){
                        MsgDialog2.SureLister sureLister = new MsgDialog2.SureLister() {
                            @Override
                            public void onClick() {
                                deleBlueToothBean = tappedBean;
                                getUnBindIbeacon(deleBlueToothBean.getMajor(),deleBlueToothBean.getMinor());
                            }
                        };
                        new MsgDialog2(IbeaconListActivity.this, "是否删除此标签?",true, sureLister);
                    }
                }
            }
        });

        beaconIntent = new Intent(this, BeaconService.class);
        // Android requires a service started with startForegroundService on API 26 and above to
        // call startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(beaconIntent);
        } else {
            startService(beaconIntent);
        }
    }

    /**
     * Rebuilds ibeaconList from dateStr on every batch, keeping only strings that contain the
     * fixed marker; fields sit at fixed hex offsets: characters 18–49 are the UUID, 50–53 major,
     * 54–57 minor, 58–59 power.
     */
    private void dealWithBeaconData(){
        ibeaconList.clear();
        if(dateStr!= null &&dateStr.size()>0){
            for (int i = 0;i<dateStr.size();i++){
                if(dateStr.get(i).contains("60662200339533953395018616723141")){
                    // Each matching string needs at least 60 hex characters, otherwise substring
                    // or parseInt throws; for example a major field "00FF" parses to 255 before
                    // being padded to width 5.
                    int major = Integer.parseInt(dateStr.get(i).substring(50,54),16);
                    int minor = Integer.parseInt(dateStr.get(i).substring(54,58),16);
                    int power = Integer.parseInt(dateStr.get(i).substring(58,60),16);
                    MyIbeaconBean myIbeaconBean = new MyIbeaconBean();
                    myIbeaconBean.setUuId(dateStr.get(i).substring(18,50));
                    myIbeaconBean.setMajor(""+ MStringUtil.frontCompWithZore(major,5));
                    myIbeaconBean.setMinor(""+ MStringUtil.frontCompWithZore(minor,5));
                    myIbeaconBean.setPower(""+power);
                    ibeaconList.add(myIbeaconBean);
                    // Two hex digits give 0–255; "64" gives 100 and is queued for upload, while
                    // "65" gives 101 and is not.
                    if(power <=100){
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("major",""+MStringUtil.frontCompWithZore(major,5));
                        hashMap.put("minor",""+MStringUtil.frontCompWithZore(minor,5));
                        hashMap.put("remainPower",power);
                        list_map.add(hashMap);
                    }
                }
            }
        }

        // Only the first batch after a scan does the match; canApi is cleared at once, so later
        // batches only dismiss the loading dialog.
        if(canApi == 1){
            canApi = 0;
            // Queued power readings are sent only during a scan-triggered pass.
            getUpPowerUrl();
            if(ibeaconList!= null&& ibeaconList.size()>0){
                for (int i = 0;i<ibeaconList.size();i++){
                    String string = ibeaconList.get(i).getMajor()+ibeaconList.get(i).getMinor();
                    if(ScanResult.equals(string)){
                        // The first five characters of the scanned text are sent as major and the
                        // rest as minor.
                        String major = ScanResult.substring(0,5);
                        String minor = ScanResult.substring(5);
                        getBindIbeacon(major,minor);
                        break;
                    }else{
                        // The not-found toast fires only after the last entry has been compared
                        // without a match.
                        if(i == ibeaconList.size()-1){
                            MToastUtils.Short(this,"没有扫描到此标签");
                        }
                    }
                }
            } else{
                MToastUtils.Short(this,"没有扫描到此标签");
            }
        } else{
            canApi = 0;
            LoadUtil.dismissLoading();
        }
    }


    private void getProEnginner(){
        if(userBean!= null){
            // The reply arrives in showEnginner; like the other server calls, this is skipped
            // silently when no user is stored.
            mPresenter.getEnngerList(this,userBean.getToken(),new OkGoApi(proId).getProEnginnerUrl());
        }
    }

    private void getBindIbeacon(String major,String minor){
        if(userBean!= null){
            mPresenter.getBindIbeacon(this,userBean.getToken(),new OkGoApi(addrId,major,minor).getBindToothUrl());
        }
    }

    private void getUnBindIbeacon(String major,String minor){
        if(userBean!= null){
            // Dismissed again by showBindIbeacon on success or by hideLoading.
            LoadUtil.showLoading(this);
            mPresenter.getUnBindIbeacon(this,userBean.getToken(),new OkGoApi(addrId,major,minor).getUnBindToothUrl());
        }
    }


    private void getLocBlueToothList(){
        if(userBean!= null){
            mPresenter.getLocBlueToothList(this,userBean.getToken(),new OkGoApi(addrId).getLocToothUrl());
        }
    }

    private void getUpPowerUrl(){
        if(userBean!= null){
            // Nothing is sent while no low-power entries are queued.
            if(list_map!= null&&list_map.size()>0){
                if(mPresenter!= null){
                    mPresenter.getUpPower(this,userBean.getToken(),list_map,new OkGoApi().getUpPowerUrl());
                }
            }
        }
    }

    @Override
    public void showEnginner(List<EngineerBean> list) {
        // The add button shows only when the list is non-empty and getHaveRole returns 1;
        // otherwise it is hidden.
        mlist = list;
        if(mlist!= null&&mlist.size()>0){
            if(getHaveRole(mlist) == 1){
                btAdd.setVisibility(View.VISIBLE);
            } else{
                btAdd.setVisibility(View.GONE);
            }
        }else{
            btAdd.setVisibility(View.GONE);
        }

    }

    /**
     * Returns 1 when the config's getDevicePlatform flag is true, or when an engineer whose user
     * uuid equals the current user's has type MANAGER or LEADER; otherwise 0. The config check
     * comes first, so it grants the right even with no matching engineer.
     */
    private int getHaveRole(List<EngineerBean> list){
        int haveR = 0;
        if(config2Bean!= null){
            if(config2Bean.getDevicePlatform()){
                haveR = 1;
                return haveR;
            }
        }
        if(list!= null&&list.size()>0){
            String id2 = userBean.getUuid();
            for(int i=0;i<list.size();i++){
                String id1 = list.get(i).getUser().getUuid();
                if(id1.equals(id2)){
                    if(list.get(i).getType().equals("MANAGER")||list.get(i).getType().equals("LEADER")){
                        //设备的增加和删除权限只有项目经理和小组长有
                        haveR = 1;
                        return haveR;
                    }
                }
            }
        }
        return haveR;
    }

    @Override
    public void showIbeaconList(List<BlueToothMainBean> list) {
        // Cleared and refilled in place so the adapter and click handler keep reading the same
        // list object.
        listTooth.clear();
        if (list == null || list.size() == 0) {
            mAdapter.setEmptyView(notDataView);
        }else{
            listTooth.addAll(list);
        }
        // Passes the address's location string; IbeaconProListActivity passes null instead.
        mAdapter.setLocat(loca);
        mAdapter.setNewData(listTooth);
        mAdapter.notifyDataSetChanged();
        LoadUtil.dismissLoading();
    }

    @Override
    public void showBindIbeacon() {
        // A non-null bean means this success followed an unbind, so its local database row is
        // removed.
        if(deleBlueToothBean!= null){
            GreenDaoUtil.ClearBlueTooth(deleBlueToothBean.getId());
            deleBlueToothBean = null;
        }
        GreenDaoUtil.getBuleToothProList(proId);
        // Reloads the server list so the bound or unbound tag shows at once.
        getLocBlueToothList();
        // Tells AddressDeviceFragment to refresh through its static handler, if one exists.
        if(AddressDeviceFragment.handler_!= null){
            Message msg = AddressDeviceFragment.handler_.obtainMessage(AddressDeviceFragment.FLASH_);
            msg.sendToTarget();
        }
        LoadUtil.dismissLoading();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Clearing the pending scan here means a request that ends through hideLoading also
        // cancels any bind waiting for the next batch.
        canApi =0;
        ScanResult = "";
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        MToastUtils.Short(this,message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @OnClick({R.id.btAdd, R.id.rlRightOne})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btAdd://添加Ibeacon
                //检查蓝牙是否打开
                if (!BleManager.getInstance().isBlueEnable()) {
                    Intent intent3 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent3, 1);
                }else{
                    MToastUtils.Short(this, "确定蓝牙开启,且未连接到其他蓝牙设备!");
                    //打开二维码扫描，给出扫描的二维码矩阵
                    Intent intent = new Intent(IbeaconListActivity.this,ScanActivity.class);
                    startActivityForResult(intent,REQUEST_CODE);
                }
                break;

            case R.id.rlRightOne://切换全部设备
                // Opens the project-wide list, passing proId as a long extra.
                Intent intent = new Intent(this,IbeaconProListActivity.class);
                intent.putExtra("proId",proId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 打开二维码返回的资料
     * **/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // Only result_type 1 arms the match; the bind itself waits for the next beacon
                // batch, with the loading dialog shown until then.
                if (bundle.getInt("result_type") == 1) {
                    canApi = 1;
                    ScanResult = bundle.getString("result_string");
                    LoadUtil.showLoading(this);
                }
            }
        } else if (requestCode == 1) {
            //蓝牙打开或关闭
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(IbeaconListActivity.this,ScanActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
            } else {
                MToastUtils.Short(this,"绑定或解绑需打开蓝牙");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in initMyView after shutting down BleManager.
        BleManager.getInstance().destroy();
        if(beaconIntent!= null){
            stopService(beaconIntent);
        }
    }

    /**
     * Message code that handler_ matches; senders must use this value.
     */
    public final static int FLASH4_ = 0x2eb62;

}
