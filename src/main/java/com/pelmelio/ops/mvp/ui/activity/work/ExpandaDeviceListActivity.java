/*
 * Shows the devices of one inspection task as an expandable list, where each top-level device
 * carries a nested list of its child devices, followed by a single summary footer. initData reads
 * the intent extras and loads the project's beacon records; initMyData then asks the presenter for
 * the device list. The reply arrives in showContent, which keeps the full list, starts Bluetooth
 * scanning and calls setData to group children under parents and rebuild the adapter. The status
 * filter popup calls setData again with a subset. The static handler_ lets other screens trigger a
 * refresh or a scroll, and it drives a scan that repeats 5 seconds after each one finishes.
 * Opening a device's check page requires either a direct tap or a matching QR scan, chosen from
 * the device flags and the nearby beacons; onDestroy saves the summary text and stops scanning.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerExpandaDeviceListComponent;
import com.pelmelio.ops.di.module.ExpandaDeviceListModule;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.presenter.ExpandaDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.BaseDelegateAdapter;
import com.pelmelio.ops.mvp.ui.adapter.DeviceListAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.TaskFragment;
import com.pelmelio.ops.mvp.ui.popup.DeviceAddrPopup;
import com.pelmelio.ops.mvp.ui.popup.DeviceStutsPopup;
import com.pelmelio.ops.mvp.ui.popup.ExpandDevicePopup;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter arrives through Dagger in setupActivityComponent; this class answers the
 * contract's view callbacks but acts only on showContent.
 */
public class ExpandaDeviceListActivity extends BaseActivity<ExpandaDeviceListPresenter> implements ExpandaDeviceListContract.View {
    RelativeLayout rlDeviceMain;
    RelativeLayout rlDp;
    AppCompatTextView tvDeviceOkNum;
    AppCompatTextView tvDeviceAllNum;
    AppCompatTextView tvDeviceIsok;
    LinearLayout llTitle;
    TextView tvTitle;
    LinearLayout llLeftBack;
    TextView tvPosition;
    TextView tvFilter;
    DonutProgress donutProgress;
    RecyclerView mRecyclerView;
    ImageView ivClose;
    ImageView ivLocation;
    RelativeLayout rlDeviceArrow;
    ImageView ivQrCode;
    TextView tvChildStatus;
    TextView tvDeviceTitle;
    View ilHeader;
    RelativeLayout rlParDevic;
    RelativeLayout rlCircle;
    ImageView ivDeviceArrow;
    RelativeLayout rlTitle;
    TextView tvDeviceAddre;
    TextView tvDeviceLine;
    TextView tvFatherStatus;
    TextView tvEdite;
    TextView tvCricle;
    VirtualLayoutManager layoutManager;
    /**
     * Holds the two vlayout sections built in initAdapter, in order: the parent-device rows, then
     * the one-row summary footer.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    LinearLayout llScan;
    LinearLayout llFilter;
    LinearLayout llPosition;
    View ilNoData;
    RecyclerView.LayoutManager mLayoutManager;
    private ExpandDevicePopup popup;
    private DeviceStutsPopup stutsPopup;
    private DeviceAddrPopup addrPopup;
    /**
     * Request code for a scan started by tapping a device that must be checked; the result is
     * compared against mQrCode.
     */
    public static final int REQUEST_CODE = 111;
    /**
     * Request code for a free scan started from llScan; the result is looked up across all of
     * listdev.
     */
    public static final int REQUEST_CODE2 = 112;
    private int projectId;
    private long taskId;
    private String title;
    private String summary;
    /**
     * The task record for taskId, reloaded from GreenDao. Its total page count is sent with the
     * device request, and its sumUp text fills the footer. While it is null, no request is made
     * and setData skips the naming pass.
     */
    private CheckBean checkBean;
    /**
     * The footer's text box, captured when the footer is bound; saveData reads it and does nothing
     * until the footer has been bound once.
     */
    private EditText etSumUp;

    /**
     * The full, unfiltered device list from the last showContent. The filter popup always starts
     * from it, and FLASH_ searches it for a device's parent.
     */
    private List<CheckDeviceBean> listOldData = new ArrayList<>();
    /**
     * Children whose parent is not among the shown parents. It starts as all children and is
     * pruned to these orphans, which go under a synthetic parent. listAllChildsData2 keeps the
     * unpruned copy, so the pruning loop iterates a list it is not removing from.
     */
    private List<CheckDeviceBean> listAllChildsData = new ArrayList<>();
    private List<CheckDeviceBean> listAllChildsData2 = new ArrayList<>();
    /**
     * The top-level rows, where the index equals the adapter position of the parent section. It
     * may end with a synthetic entry of id -1 that holds the orphan children.
     */
    private List<CheckDeviceBean> listParent = new ArrayList<>();
    /**
     * The working copy of whatever setData was last given. listdev2 is a second list over the same
     * objects, used as the inner side of the parent-name lookup. listdev also backs the free-scan
     * lookup in onActivityResult.
     */
    private List<CheckDeviceBean> listdev = new ArrayList<>();
    private List<CheckDeviceBean> listdev2 = new ArrayList<>();
    /**
     * One entry per real parent in listParent order, so index j here is index j there. addrList2
     * keeps the entries that MStringUtil.need accepts, each with its index stored as pos.
     */
    private List<DeviceAddrBean> addrList = new ArrayList<>();
    private List<DeviceAddrBean> addrList2 = new ArrayList<>();

    /**
     * Message codes for handler_: FLASH_ refreshes and scrolls to a device page, FLASH2_ scrolls
     * to an address entry, and FLASH3_ starts another Bluetooth scan.
     */
    public static final int FLASH_ = 1;
    public static final int FLASH2_ = 2;
    public static final int FLASH3_ = 3;
    /**
     * Static so that other classes and the scan timer can post to the current screen. It is set in
     * initData and nulled in onDestroy, and every sender checks for null first.
     */
    public static Handler handler_ = null;

    /**
     * Beacon records saved for this project. Scan results update their remaining power, and
     * haveIbeacon matches against them.
     */
    private List<BlueToothMainBean> mToothList;
    /**
     * Hex strings of each distinct scan record seen during the current scan. It is cleared at the
     * start of each scan.
     */
    private List<String> dateStr = new ArrayList<>();
    /**
     * Beacons parsed from the last finished scan. It is replaced only when a scan finishes, so
     * between scans it holds the previous scan's results, and it is empty before the first one
     * ends.
     */
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();

    /**
     * The QR code and page of the most recently tapped device. They are stored before the scanner
     * opens so that onActivityResult can compare the result and open the right page.
     */
    private String mQrCode;
    private int devicePos;
    /**
     * The page received in FLASH_, or the address index received in FLASH2_.
     */
    private int position = 0;
    /**
     * True while the sticky header ilHeader is hidden and may be shown; false while it is shown.
     * The scroll listener and the header logic flip it together with the header's visibility.
     */
    private boolean showChild = true;
    /**
     * Location id of the most recently tapped device. haveIbeacon compares against it, so it must
     * be set before that call.
     */
    private String loactionId = "";
    /**
     * The parent row whose arrow was last tapped. It feeds the sticky header and is null until the
     * first tap.
     */
    CheckDeviceBean item2;
    /**
     * Adapter position of item2, which the scroll listener compares against the first visible row.
     */
    private int adapterPos;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this view, then injects mPresenter.
        // The base class calls this before initData, so mPresenter is ready there.
        DaggerExpandaDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .expandaDeviceListModule(new ExpandaDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_expandable_device_list;
    }

    /**
     * Runs once after the layout is inflated. The beacon list and the popups are prepared before
     * the data request because showContent can start scanning, and taps can open popups, as soon
     * as data arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
            title = getIntent().getStringExtra("title");
            summary = getIntent().getStringExtra("summary");
            projectId = getIntent().getIntExtra("projectId", 0);
            // Loaded before any scan starts, because onScanFinished and haveIbeacon both read it.
            mToothList =GreenDaoUtil.getBuleToothProList(projectId);
            // The delayed runnable in setHeaderData dismisses this popup two seconds after each
            // header refresh.
            popup = new ExpandDevicePopup(ExpandaDeviceListActivity.this);
            initMyData();
            initMyView();
            // Messages are handled on the main thread, so the view and list changes below are made
            // from the thread that owns them.
            handler_ = new Handler(message -> {
                switch (message.what) {
                    case FLASH_:
                        position = message.arg1;
                        // arg1 carries the device page and obj the task id, boxed as a Long; a
                        // different object type would fail this cast.
                        taskId = (long) message.obj;
                        checkBean = GreenDaoUtil.getCheckBean(taskId);
                        if (mRecyclerView!=null&&mRecyclerView.getAdapter()!=null){
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                        setHeaderData();
                        CheckDeviceBean b = null;
                        // The lookup must return at least one row, because the first row is read
                        // without a check.
                        List<CheckDeviceBean> beanList = GreenDaoUtil.getCheckDeviceBeanList(taskId, position, 1);
                        CheckDeviceBean devBean = beanList.get(0);
                        // A device whose parent id is 0 is itself a top-level row. Otherwise its
                        // parent is found in listOldData by deviceId, and the last match wins. For
                        // example, parent id 7 resolves to the entry with deviceId 7. That entry's
                        // id is then matched in listParent, say at index 3, and the list scrolls
                        // to position 3.
                        if (devBean.getParentId() == 0) {
                            b = devBean;
                        } else {
                            for (int i = 0; i < listOldData.size(); i++) {
                                if (listOldData.get(i).getDeviceId() == devBean.getParentId()) {
                                    b = listOldData.get(i);
                                }
                            }
                        }
                        // A listParent index is also an adapter position, because the parent
                        // section is the first section of the delegate adapter.
                        for (int i = 0; i < listParent.size(); i++) {
                            if (mRecyclerView!=null&&b!=null&&listParent.get(i).getId()==b.getId()) {
                                mRecyclerView.scrollToPosition(i);
                            }
                        }
                        break;
                    // The address popup is closed first, and then the list jumps to the stored
                    // pos. That value is an index into addrList, which setData fills in the same
                    // order as listParent, so it matches the parent row's adapter position.
                    case FLASH2_:
                        if (addrPopup != null) {
                            addrPopup.dismiss();
                        }
                        DeviceAddrBean bean = (DeviceAddrBean) message.obj;
                        position = bean.getPos();
                        mRecyclerView.scrollToPosition(position);
                        break;
                    // Posted by the timer that starts after each finished scan, so scanning
                    // repeats until onDestroy clears handler_.
                    case FLASH3_:
                        startScan();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the message unconsumed, so the Handler's own
                // handleMessage also runs; here it has no override.
                return false;
            });
    }

    /**
     * Bluetooth is requested only when at least one loaded device must be checked and the adapter
     * is off. The request returns to onActivityResult with code 1, which either scans or closes
     * the screen. In every other case, scanning starts at once.
     */
    private void initPermission() {
        for (int i = 0; i < listOldData.size(); i++) {
            if (listOldData.get(i).getIsMustCheck() == 1) {
                if (!BleManager.getInstance().isBlueEnable()) {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, 1);
                    return;
                }
            }
        }
        // This is reached when no device must be checked, or when Bluetooth is already on.
        startScan();
    }

    /**
     * Collects the raw scan records during a scan, parses the matching beacon records when the
     * scan ends, and then schedules the next scan. Each cycle replaces ibeaconList and may update
     * the stored beacon power values.
     */
    private void startScan() {
        // Cleared so that each scan's results start empty and records from earlier scans do not
        // carry over.
        dateStr.clear();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // The whole scan record is turned into one hex string without spaces, so two
                // characters stand for one byte. The offsets used below are counted in characters.
                String manufacturerSpecificData = HexUtil.formatHexString(bleDevice.getScanRecord(), false);
                // A device reports many times during a scan; keeping only distinct strings means
                // each record is parsed once.
                if (!dateStr.contains(manufacturerSpecificData)) {
                    dateStr.add(manufacturerSpecificData);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                ibeaconList.clear();
                if (dateStr != null && dateStr.size() > 0) {
                    for (int i = 0; i < dateStr.size(); i++) {
                        // Only records of at least 60 characters that contain the fixed hex marker
                        // are parsed. The length check guarantees that the substrings up to 60
                        // exist.
                        if (dateStr.get(i).length() >= 60 && dateStr.get(i).contains("60662200339533953395018616723141")) {
                            // Each field is read from fixed offsets as base-16 text: major at
                            // 50–54, minor at 54–58 and power at 58–60. For example, "00FF" parses
                            // to 255 and "64" to 100.
                            int Major = Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                            int Minor = Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                            int power = Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                            MyIbeaconBean bean = new MyIbeaconBean();
                            // The 32 hex characters at 18–50 are stored unchanged as the UUID
                            // text.
                            bean.setUuId(dateStr.get(i).substring(18, 50));
                            bean.setMajor("" + MStringUtil.frontCompWithZore(Major, 5));
                            bean.setMinor("" + MStringUtil.frontCompWithZore(Minor, 5));
                            bean.setPower(power + "");
                            ibeaconList.add(bean);
                            // Stored power is updated only for readings of 100 or less. A record
                            // is matched by joining its major and minor as produced by
                            // MStringUtil.frontCompWithZore with width 5, then comparing that with
                            // the concatenated strings of the stored record.
                            if (power <= 100) {
                                if (mToothList != null && mToothList.size() > 0) {
                                    // This key must be built the same way as the stored major and
                                    // minor, or no record will ever match; haveIbeacon builds it
                                    // the same way from ibeaconList.
                                    String code1 = MStringUtil.frontCompWithZore(Major, 5) + MStringUtil.frontCompWithZore(Minor, 5);
                                    for (int j = 0; j < mToothList.size(); j++) {
                                        String code2 = mToothList.get(j).getMajor() + mToothList.get(j).getMinor();
                                        if (code1.equals(code2)) {
                                            BlueToothMainBean bean2 = mToothList.get(j);
                                            bean2.setRemainPower(power);
                                            GreenDaoUtil.addUpdateBlueTooth(bean2);
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // A new Timer is created after every finished scan, and its single task fires
                // once, 5000 ms later.
                Timer timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Reading the static field into a local variable means the null check and
                        // the post use the same Handler, even if onDestroy nulls handler_ in
                        // between on the main thread.
                        Handler handler = handler_;
                        if (handler != null) {
                            Message msg1 = handler.obtainMessage(FLASH3_);
                            msg1.sendToTarget();
                        }
                    }
                };
                // The task posts FLASH3_, which runs startScan on the main thread, so scan, wait
                // and scan again form a loop for as long as handler_ exists.
                timer.schedule(timerTask, 5000);
            }
        });
    }

    /**
     * Lets the tap handlers build intents through getActivity() as the contract requires.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * This and the following contract callbacks have empty bodies, so loading, messages,
     * navigation and the engineer, workload and task-detail results have no effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void showEngineerContent(List<EngineerBean> data) {

    }

    @Override
    public void showGetWorkloadContent(ArrayList<WorkloadBean> data) {

    }

    @Override
    public void showWorkloadContent(WorkloadBean data) {

    }

    @Override
    public void showDelWorkloadContent() {

    }

    @Override
    public void showTaskItemDetailContent(TaskMainBean beans) {

    }

    /**
     * The taskId extra defaults to 0. Without a stored CheckBean for it, no request is sent,
     * showContent is never called and the list stays unfilled.
     */
    private void initMyData() {
        taskId = getIntent().getLongExtra("taskId", 0);
        checkBean = GreenDaoUtil.getCheckBean(taskId);
        // The page count of the stored task is sent along with the request for its devices.
        if (checkBean != null) {
            mPresenter.requestDeviceList(taskId, checkBean.getTotalPage());
        }
    }

    /**
     * Sets the title from the extra or a default label, finds the sticky header and the empty
     * view, builds the filter popup, and installs the scroll listener that manages the header and
     * the location label.
     */
    private void initMyView() {
        if (tvTitle != null) {
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("设备列表");
            }
        }
        // ilHeader is the sticky copy of one expanded parent row that floats above the list;
        // setHeaderData fills it.
        ilHeader = findViewById(R.id.ilHeader);
        ilNoData = findViewById(R.id.ilNoData);
        initStutsPop();
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    Log.i("scrollState", i + "");
                }

                // Runs on every scroll step. It first decides whether the sticky header should
                // show for the expanded row item2, then updates the location label and rebuilds
                // the address popup from the top visible parent.
                @Override
                public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                    // The header applies only while the row that item2 belongs to is the first
                    // visible row and is expanded. At other times, the else branch hides it.
                    if (adapterPos == layoutManager.findFirstVisibleItemPosition()  && item2 != null && item2.getShowChild() == 1) {
                        if (showChild) {
                            ilHeader.setVisibility(View.VISIBLE);
                            setHeaderData();
                            showChild = false;
                        }
                        // The part of that row still on screen is its height minus the amount
                        // scrolled off the top. For a 1200 px row with top at -1050, 1200 - 1050 =
                        // 150, which is within 200, so the header hides and the row's own bottom
                        // takes over.
                        View firstVisiableChildView = layoutManager.findViewByPosition(adapterPos);
                        int firstHeight = firstVisiableChildView.getHeight();
                        int netHeight = -firstVisiableChildView.getTop();
                        // Near the row's bottom, each event first shows the header in the block
                        // above and then hides it here within the same call, so it stays hidden.
                        if ((firstHeight - netHeight <= 200) == true) {
                            if (!showChild) {
                                ilHeader.setVisibility(View.GONE);
                                showChild = true;
                            }
                        }
                    } else {
                        if (!showChild) {
                            ilHeader.setVisibility(View.GONE);
                            showChild = true;
                        }
                    }
                    // The first visible position can be the footer row, whose position equals
                    // listParent.size(); the bound check keeps that index from being used on
                    // listParent.
                    if (layoutManager.findFirstVisibleItemPosition() < listParent.size()) {
                        CheckDeviceBean item = listParent.get(layoutManager.findFirstVisibleItemPosition());
                        if (!StringUtils.isEmpty(item.getLocation())) {
                            tvPosition.setText(item.getLocation());
                        } else {
                            tvPosition.setText("快速定位");
                        }
                        // A new address popup is built on each scroll event, with the top visible
                        // parent as its title entry.
                        DeviceAddrBean addr = new DeviceAddrBean();
                        addr.setPos(layoutManager.findFirstVisibleItemPosition());
                        addr.setName(item.getLocation());
                        setAddrPop(addrList2, addr);
                    }
                }
            });
        }
    }

    /**
     * State 11 only closes the popup. States 0, 1 and 2 show devices whose getDeviceStuts value
     * equals the state, each with its parent added. State 3 shows everything. Any other value
     * produces an empty list and the no-data view.
     */
    private void initStutsPop() {
        stutsPopup = new DeviceStutsPopup(ExpandaDeviceListActivity.this);
        stutsPopup.setOnClickListener(state -> {
                if (state == 11) {
                    stutsPopup.dismiss();
                } else {
                    List<CheckDeviceBean> list1 = new ArrayList<>();
                    List<CheckDeviceBean> list2 = new ArrayList<>();
                    list1.clear();
                    list2.clear();
                    // With no loaded devices, nothing is rebuilt and the popup stays open, because
                    // the dismiss call is inside this branch.
                    if (listOldData != null && listOldData.size() > 0) {
                        for (int i = 0; i < listOldData.size(); i++) {
                            if (listOldData.get(i).getShowChild() == 1) {
                                listOldData.get(i).setShowChild(0);
                            }
                        }
                        // Every row is collapsed first, so that a filtered view never opens with a
                        // row expanded from the previous view.
                        if (state == 3) {
                            tvFilter.setText("全部");
                            setData(listOldData);
                        } else {
                            // getDeviceStuts gives 1 both for closed devices and for devices with
                            // no check items, so state 1 lists both; state 0 covers partly done
                            // and untouched devices alike.
                            if (state == 0) {
                                tvFilter.setText("未完成");
                                for (int i = 0; i < listOldData.size(); i++) {
                                    if (getDeviceStuts(listOldData.get(i)) == 0) {
                                        list1.add(listOldData.get(i));
                                    }
                                }

                            } else if (state == 1) {
                                tvFilter.setText("已关闭");
                                for (int i = 0; i < listOldData.size(); i++) {
                                    if (getDeviceStuts(listOldData.get(i)) == 1) {
                                        list1.add(listOldData.get(i));
                                    }
                                }
                            } else if (state == 2) {
                                tvFilter.setText("已完成");
                                for (int i = 0; i < listOldData.size(); i++) {
                                    if (getDeviceStuts(listOldData.get(i)) == 2) {
                                        list1.add(listOldData.get(i));
                                    }
                                }
                            }
                            // A matching child brings its parent along, looked up by deviceId in
                            // listOldData, so the child can still be grouped under it. Top-level
                            // matches are added as they are.
                            for (int i = 0; i < list1.size(); i++) {
                                if (list1.get(i).getParentId() == 0) {
                                    list2.add(list1.get(i));
                                } else {
                                    list2.add(list1.get(i));
                                    for (int j = 0; j < listOldData.size(); j++) {
                                        if (list1.get(i).getParentId() == listOldData.get(j).getDeviceId()) {
                                            if (!list2.contains(listOldData.get(j))) {
                                                list2.add(listOldData.get(j));
                                            }
                                        }
                                    }
                                }
                            }
                            // A parent can already be in list2 as a match of its own, or through
                            // several children; removeDuplicate keeps one entry per deviceId.
                            setData(ExpandaDeviceListActivity.removeDuplicate(list2));
                        }
                        stutsPopup.dismiss();
                    }
                }
        });

    }

    /**
     * A non-empty reply replaces listOldData, collapses every row, starts the Bluetooth step and
     * builds the list. An empty or null reply only clears listOldData and leaves the views as they
     * were.
     */
    @Override
    public void showContent(List<CheckDeviceBean> data) {
            if (data != null && data.size() > 0) {
                listOldData.clear();
                for (int i = 0; i < data.size(); i++) {
                    // Rows arrive collapsed, so no stale expanded state drives the sticky header.
                    if (data.get(i).getShowChild()==1){
                        data.get(i).setShowChild(0);
                    }
                }
                // listOldData holds the same objects as data, so the names that setData writes are
                // visible through both lists.
                listOldData.addAll(data);
                // Runs before setData; it may open the Bluetooth enable dialog, or start scanning
                // at once.
                initPermission();
                setData(data);
            } else {
                listOldData.clear();
            }

    }

    /**
     * Rebuilds the whole list from data. It composes display names, splits the devices into
     * parents and children, gathers orphans under a synthetic parent, attaches child lists,
     * recreates the adapter and rebuilds the address popup. With empty or null data, the no-data
     * view is shown instead.
     */
    private void setData(List<CheckDeviceBean> data) {
        if (data != null && data.size() > 0) {
            ilNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            listAllChildsData.clear();
            listAllChildsData2.clear();
            listdev.clear();
            listdev2.clear();
            // Both working lists refer to the same objects, so names set through listdev are also
            // seen through listdev2 and through the caller's list.
            listdev.addAll(data);
            listdev2.addAll(data);
            // The naming pass runs only when the task record exists.
            if (checkBean != null && listdev.size() > 0) {
                for (int i = 0; i < listdev.size(); i++) {
                    for (int j = 0; j < listdev2.size(); j++) {
                        // A child whose parent is found gets the parent's professional name and
                        // number followed by its own, and the loop stops. For example, parent Pump
                        // 2 and child Valve 5 give the name "Pump2Valve5" and the parent name
                        // "Pump2". Names are built from professionalName and number, not from
                        // name, so running this pass again gives the same result.
                        if (listdev.get(i).getParentId()!=0 && listdev.get(i).getParentId() == listdev2.get(j).getDeviceId()) {
                            listdev.get(i).setName(listdev2.get(j).getProfessionalName() + listdev2.get(j).getNumber() + listdev.get(i).getProfessionalName() + listdev.get(i).getNumber());
                            listdev.get(i).setParentName(listdev2.get(j).getProfessionalName() + listdev2.get(j).getNumber());
                            break;
                        }
                        // This runs for each j before a match, so a top-level device, or a child
                        // whose parent is not in the list, ends up with its own professional name
                        // and number.
                        listdev.get(i).setName(listdev.get(i).getProfessionalName() + listdev.get(i).getNumber());
                    }
                }
            }
            // Parents and address entries are appended together here, which keeps addrList index j
            // aligned with listParent index j.
            listParent.clear();
            addrList.clear();
            // Every non-top-level device goes into both child lists. The first list is then pruned
            // and the second is kept whole for iteration.
            for (int i = 0; i < listdev.size(); i++) {
                if (listdev.get(i).getParentId() == 0) {
                    listParent.add(listdev.get(i));
                    CheckDeviceBean deviceBean = listdev.get(i);
                    DeviceAddrBean addrBean = new DeviceAddrBean();
                    addrBean.setName(deviceBean.getLocation());
                    addrList.add(addrBean);
                } else {
                    listAllChildsData.add(listdev.get(i));
                    listAllChildsData2.add(listdev.get(i));
                }
            }
            // With no top-level device in view, all children are shown under one synthetic parent
            // of id -1.
            if (listParent.size() == 0) {
                if (listAllChildsData.size() > 0) {
                    CheckDeviceBean pBean = new CheckDeviceBean();
                    pBean.setId((long) -1);
                    pBean.setName("未知设备");
                    pBean.setChilds(listAllChildsData);
                    if (!listParent.contains(pBean)) {
                        listParent.add(pBean);
                    }
                }
            } else {
                // Children of a shown parent are removed from listAllChildsData by id, so only
                // orphans, whose parent is absent here, are left for the synthetic parent.
                if (listParent.size() > 0) {
                    for (int j = 0; j < listParent.size(); j++) {
                        for (int i = 0; i < listAllChildsData2.size(); i++) {
                            if (listAllChildsData2.get(i).getParentId() == listParent.get(j).getDeviceId()) {
                                for (int z = 0; z < listAllChildsData.size(); z++) {
                                    if (listAllChildsData.get(z).getId() == listAllChildsData2.get(i).getId()) {
                                        listAllChildsData.remove(z);
                                    }
                                }
                            }
                        }
                    }
                    // The synthetic parent always goes last, after the real parents, so the parent
                    // indices in addrList stay valid.
                    if (listAllChildsData.size() > 0) {
                        CheckDeviceBean pBean = new CheckDeviceBean();
                        pBean.setId((long) -1);
                        pBean.setName("未知设备");
                        pBean.setChilds(listAllChildsData);
                        if (!listParent.contains(pBean)) {
                            listParent.add(pBean);
                        }
                    }
                }
            }
            // Each real parent gets a fresh child list, gathered by matching parentId to its
            // deviceId. The synthetic entry is skipped so that it keeps its orphan list.
            if (listParent.size() > 0) {
                for (int j = 0; j < listParent.size(); j++) {
                    List<CheckDeviceBean> listChild = new ArrayList<>();
                    for (int i = 0; i < listdev.size(); i++) {
                        if (listdev.get(i).getParentId()!=0&&listdev.get(i).getParentId() == listParent.get(j).getDeviceId()) {
                            listChild.add(listdev.get(i));
                        }
                    }
                    if (listParent.get(j).getId()!=-1){
                        listParent.get(j).setChilds(listChild);
                    }
                }
                // The adapter and layout manager are recreated on every call, so the row count
                // follows the new listParent.
                initAdapter(listParent);
            }
            // addrList2 keeps only the entries that MStringUtil.need accepts for their index. Each
            // keeps that index as pos, which FLASH2_ uses as the scroll target.
            addrList2.clear();
            if (addrList != null && addrList.size() > 0) {
                for (int j = 0; j < addrList.size(); j++) {
                    if (MStringUtil.need(j, addrList)) {
                        DeviceAddrBean addrBean = addrList.get(j);
                        addrBean.setPos(j);
                        addrList2.add(addrBean);
                    }
                }
            } else {
                addrList.clear();
            }
            // The first kept entry becomes the popup's title entry; with none kept, the popup is
            // built with a null title.
            if (addrList2 != null && addrList2.size() > 0) {
                setAddrPop(addrList2, addrList2.get(0));
            } else {
                setAddrPop(addrList2, null);
            }
        } else {
            // Empty input hides the list and the sticky header, resets the location label and
            // leaves the address popup with no entries.
            tvPosition.setText("快速定位");
            ilNoData.setVisibility(View.VISIBLE);
            ilHeader.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            addrList2.clear();
            setAddrPop(addrList2, null);
        }

    }

    /**
     * A new popup object replaces the previous one on each call, so the llPosition tap always
     * opens the latest list.
     */
    private void setAddrPop(List<DeviceAddrBean> data, DeviceAddrBean titleBean) {
        addrPopup = new DeviceAddrPopup(ExpandaDeviceListActivity.this, data, titleBean);
    }

    /**
     * Copies the state of item2 into the sticky header, using the same status rules as the row
     * binding in initAdapter, and re-wires the header's tap handlers to act on item2. It does
     * nothing until a row arrow has been tapped.
     */
    private void setHeaderData() {
        if (item2 == null) {
            return;
        } else {
            // The child status and line color come from getChildsStatus: 0 for untouched, 1 for
            // partly done, 2 for done. A parent without children shows a grey line and no child
            // status.
            if (item2.getChilds() != null && item2.getChilds().size() > 0) {
                if (tvChildStatus != null) {
                    tvChildStatus.setVisibility(View.VISIBLE);
                }
                if (getChildsStatus(item2.getChilds()) == 0) {
                    tvDeviceLine.setBackgroundResource(R.color.public_color_979797);
                    tvChildStatus.setText("子设备:未检查");
                    tvChildStatus.setTextColor(Color.parseColor("#979797"));
                } else if (getChildsStatus(item2.getChilds()) == 1) {
                    tvDeviceLine.setBackgroundResource(R.color.public_color_ea3f3f);
                    tvChildStatus.setText("子设备:未完成");
                    tvChildStatus.setTextColor(Color.parseColor("#ea3f3f"));
                } else if (getChildsStatus(item2.getChilds()) == 2) {
                    tvDeviceLine.setBackgroundResource(R.color.public_color_06C353);
                    tvChildStatus.setText("子设备:已完成");
                    tvChildStatus.setTextColor(Color.parseColor("#06C353"));
                }
            } else {
                tvDeviceLine.setBackgroundResource(R.color.public_color_979797);
                tvChildStatus.setVisibility(View.GONE);
            }

            // The header only appears for an expanded row, so its arrow always shows the up icon.
            ivDeviceArrow.setBackgroundResource(R.mipmap.device_up_icon);
            if (!StringUtils.isEmpty(item2.getName())) {
                tvDeviceTitle.setText(item2.getName());
            } else {
                tvDeviceTitle.setText("");
            }
            // The QR icon shows only for an unchanged device (isChange 0) that has a QR code and
            // must be checked.
            if (item2.getIsChange() == 0 && !StringUtils.isEmpty(item2.getQrCode()) && item2.getIsMustCheck() == 1) {
                ivQrCode.setVisibility(View.VISIBLE);
            } else {
                ivQrCode.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item2.getLocation())) {
                tvDeviceAddre.setText(item2.getLocation());
            } else {
                tvDeviceAddre.setText("");
            }
            // A device with isUse 1 shows the closed label and no progress. Otherwise setCircle
            // fills the header's counters and getFacherStatus picks the device's own status label.
            if (item2.getIsUse() == 1) {
                rlDp.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                tvFatherStatus.setText("本设备:已关闭");
                tvFatherStatus.setTextColor(Color.parseColor("#979797"));
            } else {
                rlDp.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                tvDeviceOkNum.setTextColor(Color.parseColor("#FB3838"));
                setCircle(item2, tvDeviceOkNum, tvDeviceAllNum, tvDeviceIsok, donutProgress);
                if (getFacherStatus(item2) == 0) {
                    tvFatherStatus.setText("本设备:未检查");
                    tvFatherStatus.setTextColor(Color.parseColor("#979797"));
                } else if (getFacherStatus(item2) == 1) {
                    tvFatherStatus.setText("本设备:未完成");
                    tvFatherStatus.setTextColor(Color.parseColor("#ea3f3f"));
                } else if (getFacherStatus(item2) == 2) {
                    tvFatherStatus.setText("本设备:已完成");
                    tvFatherStatus.setTextColor(Color.parseColor("#06C353"));
                }
            }

            // Uses the same tap rule as the rows, on item2. The QR code, page and location id are
            // stored first, because haveIbeacon and onActivityResult read them.
            rlDeviceMain.setOnClickListener(view -> {
                if (item2 != null) {
                    mQrCode = item2.getQrCode();
                    devicePos = item2.getPosition();
                    loactionId = item2.getLocationId();
                    // The check page opens directly when the device has changed (isChange 1), or
                    // when a beacon from the last scan matches its location. Otherwise a
                    // must-check device needs a matching QR scan first.
                    if (item2.getIsChange() != 1 && haveIbeacon() != 1) {
                        if (item2.getIsMustCheck() == 1) {
                            Intent intent = new Intent(ExpandaDeviceListActivity.this, ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                            MToastUtils.Short(ExpandaDeviceListActivity.this, "请扫描设备二维吗");
                        } else {
                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", item2.getPosition());
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("page", item2.getPosition());
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }
                }
            });
            // Each header refresh schedules the progress popup to be dismissed two seconds later.
            Handler handler = new Handler();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            };
            handler.postDelayed(run, 2 * 1000);

            // Toggles the expanded state of item2, collapses every other row, refreshes the list
            // and returns to the row, then hides the header so that the scroll listener can decide
            // again.
            rlDeviceArrow.setOnClickListener(view -> {
                if (item2.getChilds() != null && item2.getChilds().size() > 0) {
                    if (item2.getShowChild() == 0) {
                        item2.setShowChild(1);
                    } else {
                        item2.setShowChild(0);
                    }
                    // At most one parent is expanded at a time; all rows except the one at
                    // adapterPos are collapsed.
                    for (int i = 0; i < listParent.size(); i++) {
                        if (i != adapterPos) {
                            listParent.get(i).setShowChild(0);
                        }
                    }
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(adapterPos);
                }
                ilHeader.setVisibility(View.GONE);
            });
        }

    }

    /**
     * Replaces the layout manager, view pool and adapters. The parent section gets
     * listParent.size() rows and the footer gets one row, joined by a DelegateAdapter.
     */
    private void initAdapter(List<CheckDeviceBean> listParent) {
        mAdapters = new LinkedList<>();
        // The scroll listener reads this field, so it must be set before the list can be scrolled
        // with data.
        layoutManager = new VirtualLayoutManager(ExpandaDeviceListActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        // A fresh pool is used for each rebuild, capped at 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.clear();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // The parent section binds one row per listParent entry, with Config.ONE_VIEW_TYPE as its
        // view type.
        BaseDelegateAdapter deviceAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_expanda_parent_device, listParent.size(), Config.ONE_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(final BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
                // Each bind builds a new adapter and LinearLayoutManager for the nested child list
                // and fills it from the row's child list.
                CheckDeviceBean item = listParent.get(position);
                RecyclerView recyclerView = helper.getView(R.id.recyclerViewChild);
                // Each rebuild wires its own nested list, so child rows reflect the current
                // getChilds result after every notifyDataSetChanged.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(ExpandaDeviceListActivity.this);
                final DeviceListAdapter mAdapter2 = new DeviceListAdapter();
                mAdapter2.setNewData(listParent.get(position).getChilds());
                mAdapter2.notifyDataSetChanged();
                recyclerView.setAdapter(mAdapter2);
                recyclerView.setLayoutManager(mLayoutManager);
                if (item.getChilds() != null && item.getChilds().size() > 0) {
                    helper.getView(R.id.ivDeviceArrow).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tvChildStatus).setVisibility(View.VISIBLE);
                    // The nested list is visible only when showChild is 1, and the arrow icon
                    // follows that state.
                    if (item.getShowChild() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        helper.getView(R.id.ivDeviceArrow).setBackgroundResource(R.mipmap.device_down_icon);
                    } else {
                        helper.getView(R.id.ivDeviceArrow).setBackgroundResource(R.mipmap.device_up_icon);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Rows with children take their line color and child label from
                    // getChildsStatus, in the same way as the header.
                    if (getChildsStatus(item.getChilds()) == 0) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                        helper.setText(R.id.tvChildStatus, "子设备:未检查");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#979797"));
                    } else if (getChildsStatus(item.getChilds()) == 1) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_ea3f3f);
                        helper.setText(R.id.tvChildStatus, "子设备:未完成");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#ea3f3f"));
                    } else if (getChildsStatus(item.getChilds()) == 2) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_06C353);
                        helper.setText(R.id.tvChildStatus, "子设备:已完成");
                        helper.setTextColor(R.id.tvChildStatus, Color.parseColor("#06C353"));
                    }
                } else {
                    helper.getView(R.id.ivDeviceArrow).setVisibility(View.GONE);
                    helper.getView(R.id.tvChildStatus).setVisibility(View.GONE);
                    helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                    if (getDeviceStuts2(item) == 0) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_979797);
                    } else if (getDeviceStuts2(item) == 1) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_ea3f3f);
                    } else if (getDeviceStuts2(item) == 2) {
                        helper.getView(R.id.tvDeviceLine).setBackgroundResource(R.color.public_color_06C353);
                    }
                }
                if (!StringUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.tv_device_title, item.getName());
                } else {
                    helper.setText(R.id.tv_device_title, "");
                }
                // Uses the same QR icon rule as the header.
                if (item.getIsChange() == 0 && !StringUtils.isEmpty(item.getQrCode()) && item.getIsMustCheck() == 1) {
                    helper.getView(R.id.ivQrCode).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ivQrCode).setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getLocation())) {
                    helper.setText(R.id.tv_device_addre, item.getLocation());
                } else {
                    helper.setText(R.id.tv_device_addre, "");
                }
                // Closed devices show the closed label. Open devices get the progress counters and
                // their own status, as in the header.
                if (item.getIsUse() == 1) {
                    helper.getView(R.id.rlDp).setVisibility(View.GONE);
                    helper.getView(R.id.iv_close).setVisibility(View.GONE);
                    helper.setText(R.id.tvFatherStatus, "本设备:已关闭");
                    helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#979797"));
                } else {
                    helper.getView(R.id.rlDp).setVisibility(View.GONE);
                    helper.getView(R.id.iv_close).setVisibility(View.GONE);
                    setCircle(item, helper.getView(R.id.tv_device_ok_num), helper.getView(R.id.tv_device_all_num), helper.getView(R.id.tv_device_isok), helper.getView(R.id.donut_progress));
                    if (getFacherStatus(item) == 0) {
                        helper.setText(R.id.tvFatherStatus, "本设备:未检查");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#979797"));
                    } else if (getFacherStatus(item) == 1) {
                        helper.setText(R.id.tvFatherStatus, "本设备:未完成");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#ea3f3f"));
                    } else if (getFacherStatus(item) == 2) {
                        helper.setText(R.id.tvFatherStatus, "本设备:已完成");
                        helper.setTextColor(R.id.tvFatherStatus, Color.parseColor("#06C353"));
                    }
                }
                // The arrow acts only on rows with children. It toggles this row, records it as
                // item2 at adapterPos for the header, collapses all other rows and refreshes.
                helper.getView(R.id.rlDeviceArrow).setOnClickListener(view -> {
                    if (item.getChilds() != null && item.getChilds().size() > 0) {
                        adapterPos = position;
                        if (item.getShowChild() == 0) {
                            item.setShowChild(1);
                            // Row 0 is already at the top, so the scroll listener might not fire;
                            // the header is shown directly when that row expands.
                            if (position==0){
                                ilHeader.setVisibility(View.VISIBLE);
                            }
                        } else {
                            item.setShowChild(0);
                        }
                        adapterPos = position;
                        item2 = item;
                        for (int i = 0; i < listParent.size(); i++) {
                            if (i != position) {
                                listParent.get(i).setShowChild(0);
                            }
                        }
                        setHeaderData();
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });

                // Stores the row's QR code, page and location id before haveIbeacon is called,
                // because that method compares against loactionId.
                helper.getView(R.id.rlDeviceMain).setOnClickListener(view -> {
                    mQrCode = item.getQrCode();
                    devicePos = item.getPosition();
                    loactionId=item.getLocationId();
                    // The device opens directly when it has changed or a matching beacon was seen.
                    // Otherwise a must-check device goes to the QR scanner with REQUEST_CODE, and
                    // any other device opens directly.
                    if (item.getIsChange() != 1 && haveIbeacon() != 1) {
                        if (item.getIsMustCheck() == 1) {
                            Intent intent = new Intent(ExpandaDeviceListActivity.this, ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                            MToastUtils.Short(ExpandaDeviceListActivity.this, "请扫描设备二维吗");
                        } else {
                            // The synthetic orphan row (id -1) has no check page, so tapping it
                            // does nothing.
                            if (item.getId() != -1) {
                                Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("page", item.getPosition());
                                intent.putExtra("projectId", projectId);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("page", item.getPosition());
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }
                });
                // Child rows follow the same open-or-scan rule, using the child's own QR code,
                // page and location id.
                mAdapter2.setOnItemClickListener((adapter, view, position1) -> {
                    mQrCode = mAdapter2.getData().get(position1).getQrCode();
                    devicePos = mAdapter2.getData().get(position1).getPosition();
                    loactionId=mAdapter2.getData().get(position1).getLocationId();
                    if (mAdapter2.getData().get(position1).getIsChange() != 1 && haveIbeacon() != 1) {
                        if (mAdapter2.getData().get(position1).getIsMustCheck() == 1) {
                            Intent intent = new Intent(ExpandaDeviceListActivity.this, ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE);
                            MToastUtils.Short(ExpandaDeviceListActivity.this, "请扫描设备二维吗");
                        } else {
                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", mAdapter2.getData().get(position1).getPosition());
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("page", mAdapter2.getData().get(position1).getPosition());
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }
                });
            }
        };

        mAdapters.add(deviceAdapter);
        // The footer section has exactly one row, with Config.TWO_VIEW_TYPE as its view type.
        BaseDelegateAdapter Adapter1 = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.footer_zongjie_view, 1, Config.TWO_VIEW_TYPE) {
            @Override
            public void onBindViewHolder(BaseViewHolder helper, int position) {
                super.onBindViewHolder(helper, position);
                // The field is updated on every bind, so saveData reads the box that is currently
                // bound.
                etSumUp = (EditText) helper.getView(R.id.etSumUp);
                // Text saved on the task takes priority over the summary extra. If both are empty,
                // the box is left as it is.
                if (checkBean != null && !StringUtils.isEmpty(checkBean.getSumUp())) {
                    helper.setText(R.id.etSumUp, checkBean.getSumUp());
                } else if (summary != null && !StringUtils.isEmpty(summary)) {
                    helper.setText(R.id.etSumUp, summary);

                }
            }

        };
        mAdapters.add(Adapter1);
        // The sections are shown in the order they were added to mAdapters.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        delegateAdapter.setAdapters(mAdapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * View types that tell the parent-device rows apart from the summary footer.
     */
    interface Config {
        int ONE_VIEW_TYPE = 1;
        int TWO_VIEW_TYPE = 2;
    }

    /**
     * Counts the finished check items of a device and shows the count, the total and a progress
     * ring. For example, 3 of 4 gives a rate of 75: the not-finished label, a red stroke and a red
     * count. 4 of 4 gives 100: the finished label and a green stroke. The device is saved through
     * GreenDao after either case.
     */
    private void setCircle(CheckDeviceBean item, AppCompatTextView tv_device_ok_num, AppCompatTextView tv_device_all_num, AppCompatTextView tv_device_isok, DonutProgress dp) {
        int itemNum = 0;
        // With no check items, the ring turns light grey and shows 0/0 with the not-finished
        // label; its progress value is left unchanged.
        if (item.getTaskCheckItems()!=null&&item.getTaskCheckItems().size() != 0) {
            for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                // An item marked noCheck counts as 1. Otherwise, every option with checked 1 adds
                // 1, so one item with two checked options adds 2.
                if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                    itemNum++;
                } else {
                    // Options are counted only for items that are not marked noCheck; an item with
                    // no checked option adds nothing.
                    if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                        for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                itemNum++;
                            }
                        }
                    }
                }
            }
            // An int divided by a float is float division, so 3 / 4.0 * 100 gives 75.0 rather than
            // 0.
            float all_num = item.getTaskCheckItems().size();
            float rate = itemNum / all_num * 100;
            tv_device_ok_num.setText(itemNum + "");
            tv_device_all_num.setText("/" + item.getTaskCheckItems().size());
            if (rate == 100) {
                tv_device_isok.setText("已完成");
                dp.setFinishedStrokeColor(Color.parseColor("#06C353"));
                tv_device_ok_num.setTextColor(Color.parseColor("#353839"));
                GreenDaoUtil.addUpdateCheckDevice(item);
            } else {
                tv_device_isok.setText("未完成");
                dp.setFinishedStrokeColor(Color.parseColor("#ea3f3f"));
                tv_device_ok_num.setTextColor(Color.parseColor("#FB3838"));
                GreenDaoUtil.addUpdateCheckDevice(item);
            }
            dp.setProgress(rate);
        } else {
            dp.setFinishedStrokeColor(Color.parseColor("#fff5f5f5"));
            tv_device_isok.setText("未完成");
            tv_device_ok_num.setText("0");
            tv_device_all_num.setText("/0");
        }
    }

    /**
     * Returns 2 for a closed device, a device with no check items or a device at rate 100; 1 for a
     * rate strictly between 0 and 100; and 0 otherwise. A rate above 100, reached when several
     * options of one item are checked, also returns 0.
     */
    private int getFacherStatus(CheckDeviceBean item) {
        float rate;
        int itemNum = 0;
        int okSize = 0;
        // A closed device (isUse 1) counts as done, whatever its items show.
        if (item.getIsUse() == 1) {
            okSize = 2;
        } else {
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else {
                        if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                            for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                }
                float all_num = item.getTaskCheckItems().size();
                rate = itemNum / all_num * 100;
                if (rate == 100) {
                    okSize = 2;
                } else if (rate > 0 && rate < 100) {
                    okSize = 1;
                }
            } else {
                okSize = 2;
            }
        }
        return okSize;
    }

    /**
     * Scores each child: 1 if it is closed, has no items or is at rate 100; 0.5 if it is partly
     * done; 0 if it is untouched. For three children scoring 1, 0.5 and 0, the sum is 1.5 of 3,
     * which returns 1. A full sum returns 2 and a zero sum returns 0. An empty list returns 2,
     * since 0 equals its size, although callers pass only non-empty lists.
     */
    private int getChildsStatus(List<CheckDeviceBean> childs) {
        double childSize = 0;
        int okSize;
        for (int k = 0; k < childs.size(); k++) {
            CheckDeviceBean item = childs.get(k);
            float rate;
            int itemNum = 0;
            // The sum is a double, so that half points from partly done children add up exactly.
            if (item.getIsUse() == 1) {
                childSize = childSize + 1;
            } else {
                if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                    for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                        if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                            itemNum++;
                        } else {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                                for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                    if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                        itemNum++;
                                    }
                                }
                            }
                        }
                    }
                    float all_num = item.getTaskCheckItems().size();
                    rate = itemNum / all_num * 100;

                    if (rate == 100) {
                        childSize = childSize + 1;
                    } else if (rate > 0 && rate < 100) {
                        childSize = childSize + 0.5;
                    }
                } else {
                    childSize = childSize + 1;
                }
            }
        }
        // Comparing the sum with the child count: equal means every child is done, anything in
        // between means partly done.
        if (childSize == childs.size()) {
            okSize = 2;
        } else if (childSize > 0 && childSize < childs.size()) {
            okSize = 1;
        } else {
            okSize = 0;
        }
        return okSize;
    }

    /**
     * The status used by the filter popup: 1 for closed devices and devices with no check items, 2
     * at rate 100, and 0 for everything else, which includes partly done devices.
     */
    private int getDeviceStuts(CheckDeviceBean item) {
        float rate;
        int itemNum = 0;
        int status;
        if (item.getIsUse() == 1) {
            status = 1;
        } else {
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else {
                        if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                            for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                }
                float all_num = item.getTaskCheckItems().size();
                rate = itemNum / all_num * 100;
                // Unlike getFacherStatus, this method has no middle value, so a partly done device
                // gets the same 0 as an untouched one.
                if (rate == 100) {
                    status = 2;
                } else {
                    status = 0;
                }
            } else {
                status = 1;
            }
        }
        return status;
    }

    /**
     * Colors the line of rows without children. It uses the same rules as getFacherStatus, with
     * the cases outside 0 to 100 made explicit as 0.
     */
    private int getDeviceStuts2(CheckDeviceBean item) {
        float rate;
        int itemNum = 0;
        int okSize;
        if (item.getIsUse() == 1) {
            okSize = 2;
        } else {
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else {
                        if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                            for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                }
                float all_num = item.getTaskCheckItems().size();
                rate = itemNum / all_num * 100;

                if (rate == 100) {
                    okSize = 2;
                } else if (rate > 0 && rate < 100) {
                    okSize = 1;
                } else {
                    okSize = 0;
                }
            } else {
                okSize = 2;
            }
        }
        return okSize;
    }

    /**
     * Sends the footer text to every listening screen whose static handler is set, and stores the
     * text on the task record. If the box was never bound or is empty, or if no handler is set,
     * nothing is sent or stored.
     */
    private void saveData() {
        if (etSumUp!=null&&etSumUp.getText().toString()!=null){
            String  str =etSumUp.getText().toString();
            // TaskFragment receives message code 2 with the text. The task's sumUp is then set and
            // saved through GreenDao.
            if (TaskFragment.handler_ != null && checkBean != null && !StringUtils.isEmpty(str)) {
                Message msg1 = TaskFragment.handler_.obtainMessage(2);
                msg1.obj = etSumUp.getText().toString();
                msg1.sendToTarget();
                checkBean.setSumUp(etSumUp.getText().toString());
                GreenDaoUtil.addUpdateCheck(checkBean);
            }
            // MaintainInquiryActivity receives its own code with the text. The record is saved
            // again here if both handlers are set.
            if (MaintainInquiryActivity.handler_ != null && checkBean != null && !StringUtils.isEmpty(str)) {
                Message msg = MaintainInquiryActivity.handler_.obtainMessage(451026);
                msg.obj = etSumUp.getText().toString();
                msg.sendToTarget();
                checkBean.setSumUp(etSumUp.getText().toString());
                GreenDaoUtil.addUpdateCheck(checkBean);
            }
        }
    }

    /**
     * Saves the summary, stops the Bluetooth scan, then drops pending messages and nulls handler_.
     * A timer task that fires later finds the handler null, which ends the scan loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        saveData();
        BleManager.getInstance().cancelScan();
        if (handler_ != null) {
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }

    /**
     * Handles the toolbar clicks: back closes the screen, filter opens the status popup, scan
     * starts a free QR scan, and position opens the address popup.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.llFilter:
                if (stutsPopup != null) {
                    stutsPopup.showPopupWindow(v);
                }
                break;

            // A free scan returns to onActivityResult with REQUEST_CODE2 and is matched against
            // every device in listdev.
            case R.id.llScan:
                Intent intent = new Intent(ExpandaDeviceListActivity.this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE2);
                break;
            case R.id.llPosition:
                // Taps during a scroll are ignored; the address popup opens only while the list is
                // idle.
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (addrPopup != null) {
                    // An empty address list shows a short message instead of an empty popup.
                    if (addrList2 != null && addrList2.size()!=0){
                        addrPopup.showPopupWindow(v);
                    }else {
                        MToastUtils.Short(this,"暂无位置信息");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes, in place, every later entry whose deviceId equals an earlier one's, keeping the
     * first occurrence, and returns the same list. The inner loop runs backwards so that a removal
     * only shifts entries already checked. For example, [A(1), B(2), C(1)] becomes [A, B].
     */
    public static List<CheckDeviceBean> removeDuplicate(List<CheckDeviceBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {

            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getDeviceId() == list.get(i).getDeviceId()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Handles three results: a device-specific QR scan, a free QR scan, and the Bluetooth enable
     * request with code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan with result_type 1 is checked. The page opens only if the scanned text
        // equals the QR code stored at the tap; otherwise a mismatch message is shown.
        if (requestCode == REQUEST_CODE) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result.equals(mQrCode)) {
                    Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("page", devicePos);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                } else {
                    MToastUtils.Short(this, "设备二维码不相同");
                }
            }
        } else if (requestCode == REQUEST_CODE2) {
            // A free scan with no extras, or with a result_type other than 1, is ignored.
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                String code = null;
                // A free scan looks the code up in all listed devices. The position of the device
                // found in listdev is passed on as the page.
                for (int i = 0; i < listdev.size(); i++) {
                    if (result.equals(listdev.get(i).getQrCode())) {
                        devicePos = listdev.get(i).getPosition();
                        code = listdev.get(i).getQrCode();
                        break;
                    }
                }
                // When no listed device has this code, a not-in-task message is shown.
                if (!StringUtils.isEmpty(code)) {
                    if (result.equals(code)) {
                        Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("page", devicePos);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }
                } else {
                    MToastUtils.Short(this, "此任务中不包含此设备");
                }

            }
        } else if (requestCode == 1) {
            // When Bluetooth has been turned on, scanning starts; if the user refuses, the screen
            // closes.
            if (resultCode == RESULT_OK) {
                startScan();
                MToastUtils.Short(this, "蓝牙打开成功");
            } else {
                MToastUtils.Short(this, "蓝牙打开失败");
                finish();
            }

        }

    }

    /**
     * Returns 1 when a project beacon record whose major and minor match a beacon from the last
     * finished scan also has a location equal to loactionId, and 0 otherwise. It returns 0 when
     * either list is empty, including before the first scan ends.
     */
    private int haveIbeacon() {
        int ibeacon = 0;
        if (mToothList != null && mToothList.size() > 0) {
            if (ibeaconList != null && ibeaconList.size() > 0) {
                for (int i = 0; i < mToothList.size(); i++) {
                    String code1 = mToothList.get(i).getMajor() + mToothList.get(i).getMinor();
                    String locaId=mToothList.get(i).getLocation();
                    for (int j = 0; j < ibeaconList.size(); j++) {
                        String code2 = ibeaconList.get(j).getMajor() + ibeaconList.get(j).getMinor();
                        if (code1.equals(code2) ) {
                            // loactionId starts as "" and is set from the tapped device before
                            // this runs. A device without a location never matches.
                            if (loactionId != null && loactionId.equals(locaId)){
                                ibeacon = 1;
                                break;
                            }
                        }
                    }
                    // The outer loop stops at the first match, because one matching beacon is
                    // enough.
                    if (ibeacon == 1) {
                        break;
                    }
                }
            }
        }
        return ibeacon;
    }
}
