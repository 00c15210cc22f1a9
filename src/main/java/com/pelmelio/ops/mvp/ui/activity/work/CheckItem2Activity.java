/*
 * Guides an inspector through the check items of one task, one device at a time, reading and
 * writing device records through GreenDaoUtil. initData reads settings from Hawk and beacons from
 * the intent, then initMyData loads the current device (one device per page index) with its
 * neighbours, splits its items into single-screen items and option items, and draws either one
 * item or the option list. Moves never redraw directly: startPage posts FLASH_ to the static
 * handler_, whose callback reruns initMyData. IsInputRemark and IsInputRemark2 gate every user
 * move, and Bluetooth meter readings from BlueItemPopup can fill a numeric value and trigger moves
 * through initKey.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;
import com.pelmelio.ops.mvp.model.entity.UpdateItemBean;
import com.pelmelio.ops.mvp.ui.adapter.CheckItemSectionAdapter;
import com.pelmelio.ops.mvp.ui.floatview.FloatingView;
import com.pelmelio.ops.mvp.ui.floatview.FloatingViewConfig;
import com.pelmelio.ops.mvp.ui.popup.BlueItemPopup;
import com.pelmelio.ops.mvp.ui.popup.CheckInfoPopup;
import com.pelmelio.ops.mvp.ui.utils.BleUtil;
import com.pelmelio.ops.mvp.ui.utils.CheckItemUtil;
import com.pelmelio.ops.mvp.ui.utils.DigitalText;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.KeyBoardUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.ServiceTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.TipHelper;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.widget.VirtualKeyboardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 检查事项详情
 */
public class CheckItem2Activity extends BaseActivity {
    /**
     * Message code for handler_: obj must be an UpdateItemBean, and the callback redraws the
     * current page at the positions it carries; startPage is the sender inside this class.
     */
    public static final int FLASH_ = 2;
    /**
     * Message code whose only effect is setting ischange to 1, so onDestroy later tells the device
     * list to refresh.
     */
    public static final int FLASH2_ = 251346;
    /**
     * Message code whose obj must be a List<String> of raw scan records; the callback copies it
     * into dateStr and parses it in dealWithBeaconData.
     */
    public static final int FLASH3_ = 27;
    /**
     * Static, so other screens can post to it; reassigned in initData after the first initMyData,
     * so it refers to the callback of the most recent instance that ran initData.
     */
    public static Handler handler_ = null;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.tvItemTitle)
    TextView tvItemTitle;
    @BindView(R.id.tvItemParentTitle)
    TextView tvItemParentTitle;
    @BindView(R.id.tv_item_nocheck)
    TextView tvItemNocheck;
    @BindView(R.id.tvItemRight)
    TextView tvItemRight;
    @BindView(R.id.tvItemRightText)
    TextView tvItemRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llYesNo)
    LinearLayout llYesNo;
    @BindView(R.id.llRecycler)
    LinearLayout llRecycler;
    @BindView(R.id.rlNoCheckMain)
    RelativeLayout rlNoCheckMain;
    @BindView(R.id.tv_item_remark)
    TextView tvItemRemark;
    @BindView(R.id.ll_last)
    RelativeLayout llLast;
    @BindView(R.id.tvLast)
    TextView tvLast;
    @BindView(R.id.tvLastItemName)
    TextView tvLastItemName;
    @BindView(R.id.ll_next)
    RelativeLayout llNext;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvNextItemName)
    TextView tvNextItemName;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.llBottomMain)
    LinearLayout llBottomMain;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.llHistoryMain)
    LinearLayout llHistoryMain;
    @BindView(R.id.llHistoryThree)
    LinearLayout llHistoryThree;
    @BindView(R.id.tvHistoryContentThree)
    TextView tvHistoryContentThree;
    @BindView(R.id.tvHistoryTimeThree)
    TextView tvHistoryTimeThree;
    @BindView(R.id.llHistoryTwo)
    LinearLayout llHistoryTwo;
    @BindView(R.id.tvHistoryContentTwo)
    TextView tvHistoryContentTwo;
    @BindView(R.id.tvHistoryTimeTwo)
    TextView tvHistoryTimeTwo;
    @BindView(R.id.llHistoryOne)
    LinearLayout llHistoryOne;
    @BindView(R.id.tvHistoryContentOne)
    TextView tvHistoryContentOne;
    @BindView(R.id.tvHistoryTimeOne)
    TextView tvHistoryTimeOne;
    @BindView(R.id.rvSelect)
    RecyclerView rvSelect;
    @BindView(R.id.bt_no)
    Button btNo;
    @BindView(R.id.bt_yes)
    Button btYes;
    /**
     * Static reference to the running screen, set at the start of initData.
     */
    public static Activity activity;
    private FloatingView floatingView;
    /**
     * Key definitions taken from virtualKeyboardView in VirtualView; indexed by grid position, and
     * each map's "name" entry is the text appended to the value.
     */
    private ArrayList<Map<String, String>> valueList; //数字键盘数值
    private GridView gridView;   //数字键盘
    /**
     * Index of the device being shown; each page holds one device. Read from the intent "page"
     * extra only while updateItemBean is null, then changed by lastJump and newItem, and reported
     * to the device list in onDestroy.
     */
    private int page = 0;
    /**
     * Bluetooth key mappings read in initData and passed to initKey: value_* (0 to 3) picks
     * whether the raw reading or MStringUtil.avgValue, minValue or maxValue of listValue fills the
     * field, and key_* (0 to 2) picks validate-and-next, validate-and-previous or fill only.
     * Defaults are 0/0 for key one and 0/1 for key two.
     */
    private int value_one, key_one, value_two, key_two;//长按映射值
    /**
     * Last jump request received through FLASH_; once it is set, initMyData takes mPos from it and
     * no longer rereads page from the intent.
     */
    private UpdateItemBean updateItemBean;
    /**
     * Readings collected from the meter while a numeric item is on screen (itemType 1); every
     * matched initKey branch empties it.
     */
    private List<Double> listValue = new ArrayList<>(); //蓝牙读数缓存
    /**
     * Each of these three lists receives the result of a one-device query in initMyData or the
     * jump methods; index mDevicePos picks the device out.
     */
    private List<CheckDeviceBean> lastlistdev = new ArrayList<>();      //上一设备
    private List<CheckDeviceBean> listdev = new ArrayList<>();          //当前设备
    private List<CheckDeviceBean> nextlistdev = new ArrayList<>();      //下一设备
    private CheckBean checkBean;
    /**
     * Neighbour devices used by initItemName to decide whether the prev/next labels may cross to
     * another device; they are overwritten only when a neighbour is found and otherwise keep their
     * earlier value.
     */
    private CheckDeviceBean lastdeviceBean;             //上一设备
    private CheckDeviceBean deviceBean;                 //当前设备
    private CheckDeviceBean nextdeviceBean;             //下一设备
    /**
     * Item shown in single-item mode; initMyData updates it only when mPos lies inside
     * items_other_list, and IsInputRemark2 may point it at an option item before opening the
     * remark screen.
     */
    private CheckDeviceItemsBean checkItemBean;         //当前显示项
    /**
     * Neighbour items whose names appear on the bottom buttons; both are set in initItemName.
     */
    private CheckDeviceItemsBean nextCheckItemBean;     //下一个项
    private CheckDeviceItemsBean lastCheckItemBean;     //上一个项
    /**
     * items_all_list is items_other_list followed by items_select_list, so a bottom-sheet position
     * below items_other_list.size() is an other item and anything above maps into the option list.
     * Example: item types [1,0,4,2] give other [1,4], select [0,2] and all [1,4,0,2].
     */
    private List<CheckDeviceItemsBean> items_all_list = new ArrayList<>();     //全部检查项
    private List<CheckDeviceItemsBean> items_select_list = new ArrayList<>();  //选项类检查项
    private List<CheckDeviceItemsBean> items_other_list = new ArrayList<>();   //其他检查项
    /**
     * Row views for the three history slots, filled in initMyView in the order Three, Two, One, so
     * list index 0 shows the first entry of getTaskHistorys().
     */
    private List<LinearLayout> list_history_ll = new ArrayList<>();      //历史记录
    private List<TextView> list_history_text = new ArrayList<>();        //历史记录
    private List<TextView> list_history_time = new ArrayList<>();        //历史记录
    private List<TaskHistoryBean> listHis = new ArrayList<>();           //历史记录
    private long taskId;
    /**
     * Always 0 in this class (every assignment writes 0); it indexes the one-device lists.
     */
    private int mDevicePos = 0;
    /**
     * Position within items_other_list of the item shown; a value equal to items_other_list.size()
     * means the option list screen is shown instead.
     */
    private int mPos = 0;                  //当前项位置
    /**
     * Maximum digits kept after the decimal point by the numeric TextWatcher.
     */
    private int digits = 4;                // 最大小数
    private int projectId;                 //项目id
    private List<String> dateStr = new ArrayList<>();
    /**
     * ibeaconList0 comes from the intent extra; ibeaconList starts as a copy of it and grows with
     * scanned beacons, and beaconId holds major+minor keys used to skip beacons already listed.
     */
    private List<MyIbeaconBean> ibeaconList0;//传递过来的目标beacon
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();//真实的beacon
    private List<String> beaconId = new ArrayList<>();//存放真实beacon——id,移除相同元素
    /**
     * Value field of the item view currently inflated; replaced on each createView and written by
     * the keypad, the history rows and Bluetooth readings.
     */
    private EditText et_valu;
    private TextView tv_blue_list, tv_blue_start, tv_blue_stop;
    /**
     * Views inside the floating window; rebound every time initFloatView builds a new
     * FloatingView.
     */
    private DigitalText et_valu2;
    private TextView et_value3;
    private TextView tv_tex;
    private TextView tv_type;
    private TextView tv_type2;
    private TextView tv_unit;
    /**
     * Beacons configured for projectId, loaded in initData; haveIbeacon and dealWithBeaconData
     * match scans against them by major+minor.
     */
    private List<BlueToothMainBean> mToothList;         //所有目标蓝牙
    /**
     * 0 turns on vibration feedback for keys and moves; any other stored value silences it.
     */
    private int shock = 0;
    /**
     * Location id of the device a move is heading to; haveIbeacon compares configured beacon
     * locations with it.
     */
    private String loactionId = "";    //目标设备的定位id
    /**
     * Set to 1 by every save path; onDestroy only notifies the device list when it is 1.
     */
    private int ischange = 0;
    private CheckItemSectionAdapter selectionAdapter;
    /**
     * Row the option list scrolls to on its next draw; createView resets it to 0 after scrolling.
     */
    private int adapterPos = 0;
    private String device_facture;
    /**
     * Device list handed to BlueItemPopup when the popup is opened.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    private BleDevice mBleDevice;
    /**
     * 0 while meter notifications run, 1 after the stop button; decides which start/stop label and
     * whether the floating view is shown.
     */
    private int isStopOrSatrt = 0;
    private BlueItemPopup blueItemPopup;
    /**
     * 1 while a numeric item is drawn, so meter readings fill et_valu2 and listValue; set to -1
     * before validated moves so readings arriving meanwhile are not buffered.
     */
    private int itemType = 0;
    /**
     * Holds "1" after the popup last reported flag 5 of arr_unit as "1"; onDisBleClick then sends
     * message 200105 to the popup instead of forgetting the device.
     */
    private String ncv = "";
    /**
     * Allowed change from the newest history value, in percent, kept as a string; "-1" turns the
     * check in IsInputRemark off.
     */
    private String checkItemRate = "30";

    /**
     * Builds a fresh floating view on each attach; initData also builds one, so the view fields
     * end up pointing at whichever instance was built last.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initFloatView();
    }

    /**
     * Both hide calls are guarded because floatingView is only null before the first
     * initFloatView.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (floatingView != null) {
            floatingView.getRootView().setVisibility(View.GONE);
            floatingView.hide();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_item2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Settings, the manufacturer, the project beacons and the intent beacons are all read
        // before initMyData, because drawing the first screen calls haveIbeacon from initItemName
        // and compares device_facture.
        activity = this;
        // The beacon lists are emptied first so a repeated initData does not stack entries on old
        // ones.
        beaconId.clear();
        ibeaconList.clear();
        // Without stored values, key one maps to raw reading plus next item, and key two to raw
        // reading plus previous item.
        value_one = Hawk.get("value_one", 0);
        key_one = Hawk.get("key_one", 0);
        value_two = Hawk.get("value_two", 0);
        key_two = Hawk.get("key_two", 1);
        // The threshold defaults to "30", meaning 30 percent, when nothing is stored.
        checkItemRate = Hawk.get("check_item_rate", "30");
        // Maker name reported by the device; it is compared with fixed strings to choose the
        // keyboard-hiding call and the vibration length (40 ms for one maker, 5 ms otherwise).
        device_facture = DeviceUtils.getManufacturer();
        projectId = getIntent().getIntExtra("projectId", 0);
        // Configured beacons for the project from the local database; may be empty, in which case
        // haveIbeacon returns 0.
        mToothList = GreenDaoUtil.getBuleToothProList(projectId);
        // Beacons passed by the caller; copied only when present, so ibeaconList otherwise starts
        // empty.
        ibeaconList0 = (List<MyIbeaconBean>) getIntent().getSerializableExtra("ibeaconList");
        if (ibeaconList0 != null && ibeaconList0.size() > 0) {
            ibeaconList.addAll(ibeaconList0);
        }
        // Hawk.get without a default returns null for a missing key; checking first avoids
        // unboxing null into the int field.
        if (Hawk.get("shock") == null) {
            shock = 0;
        } else {
            shock = Hawk.get("shock");
        }
        // The floating view must exist before initMyData, because createView sets its visibility
        // and writes et_valu2.
        initFloatView();
        initMyData();
        // Created after the first initMyData, so moves during that first draw are not posted; it
        // runs on the looper of the thread calling initData, and each callback returns false.
        handler_ = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // adapterPos is taken from the request so the option list scrolls to it, then
                    // the same page is redrawn at the requested item.
                    case FLASH_://跳转到指定项
                        updateItemBean = (UpdateItemBean) message.obj;
                        adapterPos = updateItemBean.getAdapterPos();
                        initMyData();
                        break;
                    case FLASH2_://标记数据已变更
                        ischange = 1;
                        break;
                    // The list is copied into dateStr before parsing, so the sender may reuse its
                    // own list afterwards.
                    case FLASH3_://接收扫描到beacon
                        List<String> dateStr2 = (List<String>) message.obj;
                        dateStr.clear();
                        dateStr.addAll(dateStr2);
                        dealWithBeaconData();
                        break;
                }
                return false;
            }
        });
    }

    //悬浮窗
    private void initFloatView() {
        // Creates a centred FloatingView from view_floating and binds the type, value and unit
        // views that the Bluetooth callbacks write; each call replaces the previous instance.
        FloatingViewConfig floatingViewConfig = new FloatingViewConfig.Builder()
                .setGravity(FloatingViewConfig.GRAVITY.CENTER)
                .build();
        floatingView = new FloatingView(CheckItem2Activity.this, R.layout.view_floating, floatingViewConfig);
        tv_type = (TextView) floatingView.getRootView().findViewById(R.id.tv_type);
        et_valu2 = (DigitalText) floatingView.getRootView().findViewById(R.id.et_value2);
        et_value3 = (TextView) floatingView.getRootView().findViewById(R.id.et_value3);
        tv_type2 = (TextView) floatingView.getRootView().findViewById(R.id.tv_type2);
        tv_unit = (TextView) floatingView.getRootView().findViewById(R.id.tv_unit);
    }

    //初始化数据
    private void initMyData() {
        // Reloads everything for the current page (taskId, CheckBean, the device, its neighbours
        // and the item lists) and then draws. It runs at start and again for every FLASH_ message,
        // so every screen change passes through here.
        taskId = getIntent().getLongExtra("taskId", 0);
        // With no CheckBean for the task, the screen is left as it is.
        if ((checkBean = GreenDaoUtil.getCheckBean(taskId)) == null) {
            return;
        }
        // After a jump only mPos comes from the request and page keeps the value set by lastJump
        // or newItem; before any jump page comes from the intent and mPos stays 0.
        if (updateItemBean != null) {
            mPos = updateItemBean.getItemPos();//检查项
        } else {
            page = getIntent().getIntExtra("page", 0);//设备
        }
        listdev.clear();
        lastlistdev.clear();
        nextlistdev.clear();

        // Each query asks for one device at page index page; a page at or beyond getTotalSize() is
        // not queried.
        if (page < checkBean.getTotalSize()) {
            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
        }
        // If the query returns nothing, deviceBean keeps its previous device.
        if (listdev.size() > 0) {
            deviceBean = listdev.get(mDevicePos);
        }
        // Neighbours are loaded only when the task has more than one device: the first page loads
        // only the next one, the last page only the previous one, a middle page both. loactionId
        // is taken from the next device when one is found.
        if (checkBean.getTotalSize() > 1) {
            if (page == 0) {
                lastlistdev.clear();
                nextlistdev.clear();
                nextlistdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page + 1, 1));
                if (nextlistdev != null && nextlistdev.size() > 0) {
                    nextdeviceBean = nextlistdev.get(mDevicePos);
                    loactionId = nextdeviceBean.getLocationId();
                }
            } else if (page == checkBean.getTotalSize() - 1) {
                lastlistdev.clear();
                nextlistdev.clear();
                lastlistdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page - 1, 1));
                if (lastlistdev != null && lastlistdev.size() > 0) {
                    lastdeviceBean = lastlistdev.get(mDevicePos);
                }
            } else {
                lastlistdev.clear();
                nextlistdev.clear();
                lastlistdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page - 1, 1));
                nextlistdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page + 1, 1));
                if (lastlistdev != null && lastlistdev.size() > 0) {
                    lastdeviceBean = lastlistdev.get(mDevicePos);
                }
                if (nextlistdev != null && nextlistdev.size() > 0) {
                    nextdeviceBean = nextlistdev.get(mDevicePos);
                    loactionId = nextdeviceBean.getLocationId();
                }
            }
        }
        // A device with items is split and drawn; an mPos beyond its item count returns without
        // drawing.
        if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
            if (mPos >= deviceBean.getTaskCheckItems().size()) {
                return;
            }
            items_all_list.clear();
            items_select_list.clear();
            items_other_list.clear();
            for (int i = 0; i < deviceBean.getTaskCheckItems().size(); i++) {
                // Types 0, 2 and 3 go to the option list; every other type gets its own screen,
                // and createView draws types 1 and 4.
                if (deviceBean.getTaskCheckItems().get(i).getType() == 0 || deviceBean.getTaskCheckItems().get(i).getType() == 2 || deviceBean.getTaskCheckItems().get(i).getType() == 3) {
                    items_select_list.add(deviceBean.getTaskCheckItems().get(i));
                } else {
                    items_other_list.add(deviceBean.getTaskCheckItems().get(i));
                }
            }
            // checkItemBean changes only when mPos indexes an other item; on the option screen it
            // keeps the last single item shown.
            if (items_other_list.size() > 0) {
                if (mPos < items_other_list.size()) {
                    checkItemBean = items_other_list.get(mPos);
                }
            }
            // Other items first, then option items, matching the positions used by initPop and the
            // counter text.
            items_all_list.addAll(items_other_list);
            items_all_list.addAll(items_select_list);
            // initMyView creates selectionAdapter and the history row lists that createView then
            // uses, so this order must stay.
            initMyView();
            initItemName();
            createView();
        } else {//此设备无检查项
            // A device without items: page is stepped back before closing, so onDestroy reports
            // the page before this one.
            page--;
            MToastUtils.Short(this, "此设备无检查项");
            endPage();
        }
    }

    //设置前后切换名字
    private void initItemName() {
        // Sets the prev/next labels and colours. The previous label uses the item before mPos;
        // when mPos is 0 or the option screen is shown, the last other item is taken instead, e.g.
        // three other items and mPos 3 give item 2.
        if (mPos - 1 >= 0 && mPos < items_other_list.size()) {
            lastCheckItemBean = items_other_list.get(mPos - 1);
        } else {
            if (items_other_list.size() > 0) {
                lastCheckItemBean = items_other_list.get(items_other_list.size() - 1);
            }
        }
        // nextCheckItemBean is set only when another other item follows; otherwise it keeps its
        // earlier value.
        if (mPos + 1 <= items_other_list.size() - 1) {
            nextCheckItemBean = items_other_list.get(mPos + 1);
        }
        // Any system keyboard left open by a text item is closed before relabelling; one maker
        // gets a different hide call.
        if (et_valu != null) {
            if (device_facture.equals("samsung")) {//三星键盘收起
                KeyBoardUtil.HideKeyboard2(et_valu);
            } else {
                KeyBoardUtil.HideKeyboard(et_valu);
            }
        }
        // Four layouts: first page, last page, middle page and a single-device task. Inside each,
        // the labels depend on item count, mPos, whether the device is stopped (getIsUse 1) and
        // whether a neighbour may be entered: it may when it is not must-check (getIsMustCheck 0),
        // a matching beacon is seen (haveIbeacon) or CheckItemUtil.CanGo allows it. Otherwise the
        // label reads 完成, since newItem would close the screen.
        if (checkBean.getTotalSize() > 1) {
            // On the first page there is no previous device, so the previous label is either empty
            // or an item name.
            if (page == 0) {//第一页
                if (items_other_list.size() > 0) {//设备有底部检查项
                    if (items_other_list.size() == 1) {//设备只有一条检查项
                        tvLastItemName.setText("");
                        if (mPos == 0) {//为第一个检查项
                            tvLastItemName.setText("");
                            // A stopped device skips its remaining items, because nextJump sends
                            // it straight to newItem, so the next label names the next device.
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }

                            } else {//此设备启用
                                // After the only other item the next stop is the option list,
                                // named after its first option item.
                                if (items_select_list.size() > 0) {//此设备有选项
                                    ChangeButton(2);
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                } else {//此设备没有选项
                                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {//下一设备必检
                                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                            tvNextItemName.setText("下一设备");
                                            ChangeButton(3);
                                        } else {
                                            tvNextItemName.setText("完成");
                                            ChangeButton(1);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when mPos is past the single other item, i.e. on the option
                            // screen; the next step leaves the device.
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else {//下一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {
                                    tvNextItemName.setText("完成");
                                    ChangeButton(1);
                                }
                            }
                        }
                    } else if (items_other_list.size() > 1) {//设备有两条以上的检查项
                        if (mPos == 0) {//为第一个检查项
                            tvLastItemName.setText("");
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                // With the device in use, next steps to the following other item.
                                if (nextCheckItemBean != null) {
                                    ChangeButton(2);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos > 0 && mPos < items_other_list.size() - 1) {//为中间检查项
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            // Middle item: a stopped device still jumps to the next device, an
                            // active one steps to the next item.
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                if (nextCheckItemBean != null) {
                                    ChangeButton(2);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos == items_other_list.size() - 1) {//为最后一个检查项
                            // Last other item: an active device with options continues to the
                            // option list, otherwise next leaves the device.
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                if (items_select_list.size() > 0) {//此设备有选项
                                    ChangeButton(2);
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                } else {//此设备没有选项
                                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {//下一设备必检
                                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                            tvNextItemName.setText("下一设备");
                                            ChangeButton(3);
                                        } else {
                                            tvNextItemName.setText("完成");
                                            ChangeButton(1);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when mPos equals items_other_list.size(), i.e. the option
                            // list is shown; next then leaves the device.
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else {//下一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {
                                    tvNextItemName.setText("完成");
                                    ChangeButton(1);
                                }
                            }
                        }
                    }

                } else {//设备无底部检查项
                    // Only option items: the screen is the option list from the start, so there is
                    // no previous item and next leaves the device.
                    tvLastItemName.setText("");
                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                        tvNextItemName.setText("下一设备");
                        ChangeButton(3);
                    } else {//下一设备必检
                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        } else {
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        }
                    }
                }
            } else if (page == checkBean.getTotalSize() - 1) {//最后一页
                // On the last page the previous label may name the previous device under the same
                // entry rules used for the next device, and finishing is coloured with codes 1 and
                // 5.
                if (items_other_list.size() > 0) {//设备有底部检查项
                    if (items_other_list.size() == 1) {//设备只有一条检查项
                        if (mPos == 0) {//为第一个检查项
                            if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                                tvLastItemName.setText("上一个设备");
                            } else {//上一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                                    tvLastItemName.setText("上一个设备");
                                } else {
                                    tvLastItemName.setText("");
                                }
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(4);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(5);
                                    }
                                }
                            } else {//此设备启用
                                if (items_select_list.size() > 0) {//此设备有选项
                                    ChangeButton(6);
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                } else {//此设备没有选项
                                    ChangeButton(5);
                                    tvNextItemName.setText("完成");
                                }
                            }
                        } else {
                            // Option screen of the last device: the only way forward is 完成.
                            ChangeButton(1);
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            tvNextItemName.setText("完成");
                        }
                    } else if (items_other_list.size() > 1) {//设备有两条以上的检查项
                        if (mPos == 0) {//为第一个检查项
                            if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                                tvLastItemName.setText("上一个设备");
                            } else {//上一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                                    tvLastItemName.setText("上一个设备");
                                } else {
                                    tvLastItemName.setText("");
                                }
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(4);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(4);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(5);
                                    }
                                }
                            } else {//此设备启用
                                if (nextCheckItemBean != null) {
                                    ChangeButton(6);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos > 0 && mPos < items_other_list.size() - 1) {//为中间检查项
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                if (nextCheckItemBean != null) {
                                    ChangeButton(2);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos == items_other_list.size() - 1) {//为最后一个检查项
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            // A stopped last device finishes from its final item.
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {//此设备启用
                                if (items_select_list.size() > 0) {//此设备有选项
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                    ChangeButton(2);
                                } else {//此设备没有选项
                                    tvNextItemName.setText("完成");
                                    ChangeButton(1);
                                }
                            }
                        } else {
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        }
                    }
                } else {//设备无底部检查项
                    // Last device with only option items: previous may reach the previous device,
                    // next finishes.
                    if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                        tvLastItemName.setText("上一个设备");
                    } else {//上一设备必检
                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                            tvLastItemName.setText("上一个设备");
                        } else {
                            tvLastItemName.setText("");
                        }
                    }
                    tvNextItemName.setText("完成");
                    ChangeButton(5);
                }
            } else {//中间页
                // Middle pages combine both sides: the previous label may name the previous device
                // and the next label the next device.
                if (items_other_list.size() > 0) {//设备有底部检查项
                    if (items_other_list.size() == 1) {//设备只有一条检查项
                        if (mPos == 0) {//为第一个检查项
                            if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                                tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                                tvLastItemName.setText("上一个设备");
                            } else {//上一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                                    tvLastItemName.setText("上一个设备");
                                } else {
                                    tvLastItemName.setText("");
                                }
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(4);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(4);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(5);
                                    }
                                }
                            } else {//此设备启用
                                if (items_select_list.size() > 0) {//此设备有选项
                                    ChangeButton(6);
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                } else {//此设备没有选项
                                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(4);
                                    } else {//下一设备必检
                                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                            tvNextItemName.setText("下一设备");
                                            ChangeButton(4);
                                        } else {
                                            tvNextItemName.setText("完成");
                                            ChangeButton(5);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else {//下一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {
                                    tvNextItemName.setText("完成");
                                    ChangeButton(1);
                                }
                            }
                        }
                    } else if (items_other_list.size() > 1) {//设备有两条以上的检查项
                        if (mPos == 0) {//为第一个检查项
                            if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                                tvLastItemName.setText("上一个设备");
                            } else {//上一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                                    tvLastItemName.setText("上一个设备");
                                } else {
                                    tvLastItemName.setText("");
                                }
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(4);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(4);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(5);
                                    }
                                }
                            } else {//此设备启用
                                if (nextCheckItemBean != null) {
                                    ChangeButton(6);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos > 0 && mPos < items_other_list.size() - 1) {//为中间检查项
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                if (nextCheckItemBean != null) {
                                    ChangeButton(2);
                                    tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                                }
                            }
                        } else if (mPos == items_other_list.size() - 1) {//为最后一个检查项
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {//下一设备必检
                                    if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                        tvNextItemName.setText("下一设备");
                                        ChangeButton(3);
                                    } else {
                                        tvNextItemName.setText("完成");
                                        ChangeButton(1);
                                    }
                                }
                            } else {//此设备启用
                                if (items_select_list.size() > 0) {//此设备有选项
                                    ChangeButton(2);
                                    tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                                } else {//此设备没有选项
                                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                        ChangeButton(3);
                                        tvNextItemName.setText("下一设备");
                                    } else {//下一设备必检
                                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                            tvNextItemName.setText("下一设备");
                                            ChangeButton(3);
                                        } else {
                                            tvNextItemName.setText("完成");
                                            ChangeButton(1);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (lastCheckItemBean != null) {
                                tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                            }
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else {//下一设备必检
                                if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                                    tvNextItemName.setText("下一设备");
                                    ChangeButton(3);
                                } else {
                                    tvNextItemName.setText("完成");
                                    ChangeButton(1);
                                }
                            }
                        }
                    }
                } else {//设备无底部检查项
                    // Middle device with only option items: both labels refer to neighbouring
                    // devices.
                    if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {//上一设备不必检
                        tvLastItemName.setText("上一个设备");
                    } else {//上一设备必检
                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(lastdeviceBean) == 1) {
                            tvLastItemName.setText("上一个设备");
                        } else {
                            tvLastItemName.setText("");
                        }
                    }
                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {//下一设备不必检
                        tvNextItemName.setText("下一设备");
                        ChangeButton(4);
                    } else {//下一设备必检
                        if (haveIbeacon() == 1 || CheckItemUtil.CanGo(nextdeviceBean) == 1) {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(4);
                        } else {
                            tvNextItemName.setText("完成");
                            ChangeButton(5);
                        }
                    }
                }
            }
        } else {//只有一页数据
            // With one device in the task no neighbour is reachable, so the forward label is the
            // next item, the first option item or 完成.
            if (items_other_list.size() > 0) {//设备有底部检查项
                if (items_other_list.size() == 1) {//设备只有一条检查项
                    if (mPos == 0) {//为第一个检查项
                        tvLastItemName.setText("");
                        // A stopped device with options still finishes here, because nextJump
                        // sends stopped devices to newItem.
                        if (items_select_list.size() > 0) {//此设备有选项
                            if (deviceBean.getIsUse() == 1) {//此设备停用
                                ChangeButton(1);
                                tvNextItemName.setText("完成");
                            } else {//此设备启用
                                ChangeButton(2);
                                tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                            }
                        } else {//此设备无选项
                            ChangeButton(1);
                            tvNextItemName.setText("完成");
                        }
                    } else {
                        // Option screen of the only device, so next finishes.
                        ChangeButton(1);
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        tvNextItemName.setText("完成");
                    }

                } else if (items_other_list.size() > 1) {//设备有两条以上的检查项
                    if (mPos == 0) {//为第一个检查项
                        tvLastItemName.setText("");
                        if (deviceBean.getIsUse() == 1) {//此设备停用
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {//此设备启用
                            if (nextCheckItemBean != null) {
                                ChangeButton(2);
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos > 0 && mPos < items_other_list.size() - 1) {//为中间检查项
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (deviceBean.getIsUse() == 1) {//此设备停用
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {//此设备启用
                            if (nextCheckItemBean != null) {
                                ChangeButton(2);
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos == items_other_list.size() - 1) {//为最后一个检查项
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (deviceBean.getIsUse() == 1) {//此设备停用
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {//此设备启用
                            if (items_select_list.size() > 0) {//此设备有选项
                                ChangeButton(2);
                                tvNextItemName.setText(items_select_list.get(0).getCheckItemName());
                            } else {//此设备没有选项
                                ChangeButton(1);
                                tvNextItemName.setText("完成");
                            }
                        }
                    } else {
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        tvNextItemName.setText("完成");
                        ChangeButton(1);
                    }
                }
            } else {//设备无底部检查项
                // The only device has only option items: nothing before, 完成 after.
                ChangeButton(1);
                tvLastItemName.setText("");
                tvNextItemName.setText("完成");
            }
        }
    }

    //初始化TitleView
    private void initMyView() {
        // Fills the title: a top-level device (parent id 0) shows its name and number in the
        // parent title line; a child shows its parent's name, when set, above its own name and
        // number.
        if (deviceBean.getParentId() == 0) {
            if (tvItemParentTitle != null) {
                tvItemParentTitle.setVisibility(View.VISIBLE);
            }
            if (tvItemTitle != null) {
                tvItemTitle.setVisibility(View.GONE);
            }
            tvItemParentTitle.setText(deviceBean.getProfessionalName() + deviceBean.getNumber());
        } else {
            if (!StringUtils.isEmpty(deviceBean.getParentName())) {
                tvItemParentTitle.setVisibility(View.VISIBLE);
                tvItemParentTitle.setText("" + deviceBean.getParentName());
            } else {
                tvItemParentTitle.setVisibility(View.GONE);
            }
            tvItemTitle.setVisibility(View.VISIBLE);
            tvItemTitle.setText(deviceBean.getProfessionalName() + deviceBean.getNumber());
        }
        // getIsUse 1 means the device is stopped, so the button offers to enable it; 0 offers to
        // stop it.
        if (deviceBean.getIsUse() == 1) {//此设备停用
            tvItemRight.setBackgroundResource(R.mipmap.ic_task_start);
            tvItemRightText.setText("开启设备");
            tvItemRightText.setTextColor(Color.parseColor("#C82B29"));
        } else {//此设备启用
            tvItemRight.setBackgroundResource(R.mipmap.ic_task_close);
            tvItemRightText.setText("停用设备");
            tvItemRightText.setTextColor(Color.parseColor("#777778"));
        }
        if (checkItemBean != null) {
            // Showing a skipped item (getNoCheck 1) clears its values through NoCheckItemValue,
            // which saves the device and sets ischange, so merely displaying such an item counts
            // as a change.
            if (checkItemBean.getNoCheck() == 1) {//不检检此项
                tvItemNocheck.setText("检查此项");
                tvItemNocheck.setTextColor(Color.parseColor("#005AFF"));
                NoCheckItemValue();
            } else {//检检此项
                tvItemNocheck.setTextColor(Color.parseColor("#5B5F61"));
                tvItemNocheck.setText("不检查此项");
            }
            // An empty remark shows the placeholder 输入备注信息; IsInputRemark treats that exact text
            // as no remark.
            if (!StringUtils.isEmpty(checkItemBean.getRemark())) {//设置备注
                tvItemRemark.setText(checkItemBean.getRemark());
            } else {
                tvItemRemark.setText("输入备注信息");
            }
        }
        // Rebuilt on every draw because initHistory indexes these lists from 0 to 2.
        list_history_ll.clear();
        list_history_ll.add(llHistoryThree);
        list_history_ll.add(llHistoryTwo);
        list_history_ll.add(llHistoryOne);

        list_history_text.clear();
        list_history_text.add(tvHistoryContentThree);
        list_history_text.add(tvHistoryContentTwo);
        list_history_text.add(tvHistoryContentOne);

        list_history_time.clear();
        list_history_time.add(tvHistoryTimeThree);
        list_history_time.add(tvHistoryTimeTwo);
        list_history_time.add(tvHistoryTimeOne);

        // A new adapter and child-click listener are attached on every draw, replacing the
        // previous ones.
        rvSelect.setLayoutManager(new LinearLayoutManager(this));
        selectionAdapter = new CheckItemSectionAdapter();
        selectionAdapter.setActivity(this);
        rvSelect.setAdapter(selectionAdapter);
        //添加每一项的点击数据
        selectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping a row's name opens the item picker.
                    case R.id.rlNameMain:
                        initPop();
                        break;
                }
            }
        });
    }

    /**
     * Shows every device item in a bottom sheet and validates the current screen before jumping.
     * Positions below items_other_list.size() jump to that item; higher positions open the option
     * list scrolled to position minus that size. Example: 3 other and 2 option items, tapping
     * position 4 from item 1 sets adapterPos 1 and calls IsInputRemark(2, 3), landing on the
     * option screen at row 1.
     */
    private void initPop() {
        if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
            QMUIBottomSheetUtil.getInstance().showCheckItem(this, items_all_list, deviceBean.getIsUse(), new QMUIBottomSheetUtil.QMUIBottomSheetCheckItemPosClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, int position) {
                    if (items_other_list.size() > 0) {
                        // On the option screen the option items are validated with IsInputRemark2;
                        // otherwise the single item on screen is checked with IsInputRemark.
                        if (mPos > items_other_list.size() - 1) {
                            adapterPos = position - items_other_list.size();
                            if (position >= items_other_list.size()) {
                                IsInputRemark2(2, items_other_list.size());
                            } else {
                                IsInputRemark2(2, position);
                            }
                        } else {
                            if (position >= items_other_list.size()) {
                                adapterPos = position - items_other_list.size();
                                IsInputRemark(2, items_other_list.size());
                            } else {
                                IsInputRemark(2, position);
                            }
                        }
                    } else {
                        // With no other items every position is an option row, so adapterPos
                        // equals position.
                        adapterPos = position - items_other_list.size();
                        IsInputRemark2(2, items_other_list.size());
                    }
                }
            });
        }
    }

    //选项首次显示时按最近一次历史记录预选
    private List<CheckDeviceItemsBean> withData() {
        // Preselects option items from history the first time they are shown (getIsFirstSave 0):
        // when the device is in use, the item is not skipped and its first history name matches an
        // option name, that option is checked, the item stamped and flagged as changed, and the
        // others unchecked. Example: options A and B with history B check B and clear A. If
        // nothing matches, all options are cleared and getIsFirstSave stays 0. Nothing is written
        // to the database here.
        for (int i = 0; i < items_select_list.size(); i++) {
            CheckDeviceItemsBean checkDeviceItemsBean = items_select_list.get(i);
            // Each option item gets the task id before being handed to the adapter.
            checkDeviceItemsBean.setTaskId(taskId);
            if (checkDeviceItemsBean.getIsFirstSave() == 0) {//首次检查项
                if (checkDeviceItemsBean.getTaskHistorys() != null && checkDeviceItemsBean.getTaskHistorys().size() > 0) {
                    if (deviceBean.getIsUse() != 1) {
                        if (checkDeviceItemsBean.getNoCheck() != 1) {
                            String name = checkDeviceItemsBean.getTaskHistorys().get(0).getName();
                            for (int j = 0; j < checkDeviceItemsBean.getTaskCheckItemOptions().size(); j++) {//查找一致选项
                                if (!StringUtils.isEmpty(name)
                                        && !StringUtils.isEmpty(checkDeviceItemsBean.getTaskCheckItemOptions().get(j).getName())
                                        && name.equals(checkDeviceItemsBean.getTaskCheckItemOptions().get(j).getName())) {
                                    checkDeviceItemsBean.setIsFirstSave(1);
                                    checkDeviceItemsBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
                                    checkDeviceItemsBean.setIsChange(1);
                                    checkDeviceItemsBean.getTaskCheckItemOptions().get(j).setChecked(1);
                                } else {
                                    checkDeviceItemsBean.getTaskCheckItemOptions().get(j).setChecked(0);
                                }
                            }
                        }
                    }
                }
            }
        }
        return items_select_list;
    }

    //切换页面
    private void createView() {
        // Option screen: used when there are no other items or mPos is past them. With no option
        // items either, nothing is redrawn.
        if (items_other_list == null || items_other_list.size() == 0 || mPos >= items_other_list.size()) {//无检查项,或者显示满了
            if (items_select_list.size() == 0) {
                return;
            }
            if (et_valu != null) {
                if (device_facture.equals("samsung")) {//三星键盘收起
                    KeyBoardUtil.HideKeyboard2(et_valu);
                } else {
                    KeyBoardUtil.HideKeyboard(et_valu);
                }
            }
            virtualKeyboardView.setVisibility(View.GONE);
            // The keypad and floating reading are hidden because the option list takes no typed or
            // meter input.
            floatingView.getRootView().setVisibility(View.GONE);
            rvSelect.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            rlNoCheckMain.setVisibility(View.GONE);
            llHistoryMain.setVisibility(View.GONE);
            // withData runs before setNewData so history preselection shows on the first draw.
            selectionAdapter.setNewData(withData());
            selectionAdapter.setDeviceBean(deviceBean);
            // The adapter receives how many other items precede the option rows, 0 when there are
            // none.
            if (items_other_list != null && items_other_list.size() > 0) {
                selectionAdapter.setOther_num(items_other_list.size());
            } else {
                selectionAdapter.setOther_num(0);
            }
            selectionAdapter.notifyDataSetChanged();
            // adapterPos is used once and reset, so later draws of the option list start at the
            // top.
            rvSelect.scrollToPosition(adapterPos);
            adapterPos = 0;
        } else {
            // Single-item screen: history rows first, then the item view is rebuilt from scratch
            // in llContent.
            initHistory();
            rvSelect.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            rlNoCheckMain.setVisibility(View.VISIBLE);
            llHistoryMain.setVisibility(View.VISIBLE);
            View view1;
            LayoutInflater inflater;
            inflater = getLayoutInflater();
            // llContent is cleared first; only types 1 and 4 add a view, so any other type leaves
            // it empty.
            llContent.removeAllViews();
            // Numeric item; itemType 1 lets meter readings reach et_valu2 and listValue.
            if (checkItemBean.getType() == 1) {//数值
                itemType = 1;
                llYesNo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llRecycler.setVisibility(View.GONE);
                view1 = inflater.inflate(R.layout.activity_check_item_number, null);
                LinearLayout ll_rootView = (LinearLayout) view1.findViewById(R.id.ll_rootView);
                RelativeLayout llInfo = (RelativeLayout) view1.findViewById(R.id.llInfo);
                ImageView ivInfo = (ImageView) view1.findViewById(R.id.ivInfo);
                //设定值范围提示
                String op_name = "";
                if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                    double min = checkItemBean.getTaskCheckItemOptions().get(0).getMin();
                    double max = checkItemBean.getTaskCheckItemOptions().get(0).getMax();
                    // The range hint shows only for a required option whose min and max are not
                    // both 0; its text is min-max, e.g. min 0.5 and max 10.0 give 0.5-10.0.
                    if (checkItemBean.getTaskCheckItemOptions().get(0).getRequired() != 0 && (min != 0 || max != 0)) {
                        llInfo.setVisibility(View.VISIBLE);
                        op_name = checkItemBean.getTaskCheckItemOptions().get(0).getMin() + "-"
                                + checkItemBean.getTaskCheckItemOptions().get(0).getMax();
                    } else {
                        llInfo.setVisibility(View.GONE);
                    }
                }
                // Copied into a final local so the click lambda can capture it.
                String finalOp_name = op_name;
                llInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initNormalPopup(ivInfo, finalOp_name);
                    }
                });
                EditText et_value = (EditText) view1.findViewById(R.id.et_value);
                tv_blue_list = (TextView) view1.findViewById(R.id.tv_blue_list);
                tv_blue_list.setVisibility(View.VISIBLE);
                tv_blue_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initPermission();
                    }
                });

                tv_blue_start = (TextView) view1.findViewById(R.id.tv_blue_start);
                tv_blue_stop = (TextView) view1.findViewById(R.id.tv_blue_stop);
                // Start/stop labels follow the meter connection: both hidden when no device is
                // connected, otherwise the one matching isStopOrSatrt.
                if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)) {
                    if (isStopOrSatrt == 0) {
                        tv_blue_stop.setVisibility(View.VISIBLE);
                        tv_blue_start.setVisibility(View.GONE);
                    } else {
                        tv_blue_stop.setVisibility(View.GONE);
                        tv_blue_start.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_blue_stop.setVisibility(View.GONE);
                    tv_blue_start.setVisibility(View.GONE);
                }

                tv_blue_stop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)) {
                            floatingView.getRootView().setVisibility(View.GONE);
                            LoadUtil.showLoading3(CheckItem2Activity.this, "取消通知...");
                            // Stops notifications on the TX service and characteristic from
                            // BleUtil and marks them stopped; the loading dialog closes after a
                            // fixed 1 s rather than on a callback.
                            BleManager.getInstance().stopNotify(mBleDevice,
                                    BleUtil.TX_SERVICE_UUID.toString(),
                                    BleUtil.TX_CHAR_UUID.toString());
                            isStopOrSatrt = 1;
                            tv_blue_start.setVisibility(View.VISIBLE);
                            tv_blue_stop.setVisibility(View.GONE);

                            new Handler().postDelayed(new Runnable() {
                                @SuppressLint("NewApi")
                                @Override
                                public void run() {
                                    LoadUtil.dismissLoading3();
                                }
                            }, 1000);
                        }
                    }
                });
                tv_blue_start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)) {
                            // Restarting is left to BlueItemPopup through message 200106 carrying
                            // the device; nothing happens while that popup's handler is null.
                            if (BlueItemPopup.handler_ != null) {
                                floatingView.getRootView().setVisibility(View.VISIBLE);
                                LoadUtil.showLoading3(CheckItem2Activity.this, "打开通知...");
                                Message msg1 = BlueItemPopup.handler_.obtainMessage(200106);
                                msg1.obj = mBleDevice;
                                msg1.sendToTarget();

                                isStopOrSatrt = 0;
                                tv_blue_start.setVisibility(View.GONE);
                                tv_blue_stop.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @SuppressLint("NewApi")
                                    @Override
                                    public void run() {
                                        LoadUtil.dismissLoading3();
                                    }
                                }, 1000);
                            }
                        }
                    }
                });

                TextView tv_text = (TextView) view1.findViewById(R.id.tv_text);
                // The field is disabled, so values come only from the on-screen keypad, history
                // rows and meter readings.
                et_value.setEnabled(false);
                et_value.setText("");
                et_valu2.setEnabled(false);
                et_valu2.setText("");
                // et_valu and tv_tex now point at this view's widgets; the ones from the previous
                // draw are dropped.
                et_valu = et_value;
                tv_tex = tv_text;
                TextView tv_check_item_title = (TextView) view1.findViewById(R.id.tv_check_item_title);
                TextView tv_check_item_number = (TextView) view1.findViewById(R.id.tv_check_item_number);
                RelativeLayout rl_label = (RelativeLayout) view1.findViewById(R.id.rl_label);
                rl_label.setOnClickListener(view -> {
                    initPop();
                });
                // The counter uses all device items, option items included, e.g. mPos 0 of 5 items
                // reads (1/5).
                tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");

                if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                    tv_check_item_title.setText(checkItemBean.getCheckItemName());
                }

                //回显已填写的值
                if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                    // The stored value is echoed before the TextWatcher below is attached, so
                    // echoing does not save again.
                    if (!StringUtils.isEmpty(checkItemBean.getTaskCheckItemOptions().get(0).getName())) {
                        if (checkItemBean.getTaskCheckItemOptions().get(0).getChecked() == 1) {
                            et_value.setText(checkItemBean.getTaskCheckItemOptions().get(0).getName());
                            et_value.setSelection(et_value.length());
                        }
                    }
                }
                // Stopped device or skipped item: the value is cleared, the title struck through
                // and greyed, and VirtualView(1) disables the keypad grid.
                if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                    et_value.setText("");
                    tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                    tv_check_item_number.setTextColor(Color.parseColor("#999696"));
                    tv_check_item_title.setTextColor(Color.parseColor("#999696"));
                    et_value.setVisibility(View.GONE);
                    floatingView.getRootView().setVisibility(View.GONE);
                    virtualKeyboardView.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.VISIBLE);
                    VirtualView(1);
                } else {
                    tv_check_item_number.setTextColor(Color.parseColor("#005AFF"));
                    tv_check_item_title.setTextColor(Color.parseColor("#101010"));
                    virtualKeyboardView.setVisibility(View.VISIBLE);
                    et_value.setVisibility(View.VISIBLE);
                    // The floating reading shows only while a meter is connected and its
                    // notifications have not been stopped.
                    if (BleManager.getInstance().isConnected(mBleDevice) && isStopOrSatrt == 0) {
                        floatingView.getRootView().setVisibility(View.VISIBLE);
                    } else {
                        floatingView.getRootView().setVisibility(View.GONE);
                    }
                    tv_text.setVisibility(View.GONE);
                    //添加数字键盘
                    VirtualView(0);
                }

                et_value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Vibration feedback on each change, 40 ms for one maker and 5 ms
                        // otherwise.
                        if (shock == 0) {
                            if (device_facture.equals("HUAWEI")) {
                                TipHelper.Vibrate(CheckItem2Activity.this, 40);
                            } else {
                                TipHelper.Vibrate(CheckItem2Activity.this, 5);
                            }
                        }
                        // Cuts extra decimals: with digits 4, "3.14159" has 5 after the point, so
                        // it becomes subSequence(0, 1 + 4 + 1) = "3.1415". The setText re-enters
                        // this watcher with the shorter text.
                        if (s.toString().contains(".")) {//判断是否输入的是小数
                            if (s.length() - 1 - s.toString().indexOf(".") > digits) {//对输入小数的监测
                                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                                et_value.setText(s);
                                et_value.setSelection(s.length()); //光标移动到末尾
                            }
                        }

                        // A lone "." becomes "0." with the cursor after the point.
                        if (s.toString().trim().substring(0).equals(".")) {     //从零开始
                            s = "0" + s;
                            et_value.setText(s);
                            et_value.setSelection(2);
                        }
                        // A leading zero may only be followed by a point, e.g. "05" is cut back to
                        // "0".
                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) { //第二位为0后面要为小数点
                            if (!s.toString().substring(1, 2).equals(".")) {
                                et_value.setText(s.subSequence(0, 1));
                                et_value.setSelection(1);
                                return;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every change, including those made by this watcher, is saved through
                        // UpdateNumberTextValue, so each key press writes the device.
                        UpdateNumberTextValue(et_value.getText().toString());
                    }
                });
                // The system keyboard is hidden because input comes from the on-screen keypad.
                if (device_facture.equals("samsung")) {//三星键盘收起
                    KeyBoardUtil.HideKeyboard2(et_value);
                } else {
                    KeyBoardUtil.HideKeyboard(et_value);
                }


                llContent.addView(view1);
            } else if (checkItemBean.getType() == 4) {//文本
                // Text item: system keyboard instead of the keypad, no meter list, no floating
                // view. itemType is not set here, so it keeps its last value.
                virtualKeyboardView.setVisibility(View.GONE);
                llYesNo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                llRecycler.setVisibility(View.GONE);
                floatingView.getRootView().setVisibility(View.GONE);
                view1 = inflater.inflate(R.layout.activity_check_item_number, null);
                TextView tv_blue_list = (TextView) view1.findViewById(R.id.tv_blue_list);
                tv_blue_list.setVisibility(View.GONE);
                EditText et_value = (EditText) view1.findViewById(R.id.et_value);
                // Returning true for an Enter key event consumes it; any other action returns
                // false for default handling.
                et_value.setOnEditorActionListener((v, actionId, event) -> {
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                    return false;
                });
                TextView tv_text = (TextView) view1.findViewById(R.id.tv_text);
                // Enabled, unlike the numeric field, so the user types directly.
                et_value.setEnabled(true);
                et_value.setText("");
                et_valu = et_value;
                tv_tex = tv_text;
                TextView tv_check_item_number = (TextView) view1.findViewById(R.id.tv_check_item_number);
                TextView tv_check_item_title = (TextView) view1.findViewById(R.id.tv_check_item_title);
                RelativeLayout rl_label = (RelativeLayout) view1.findViewById(R.id.rl_label);
                rl_label.setOnClickListener(view -> {
                    initPop();
                });
                tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");
                if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                    tv_check_item_title.setText(checkItemBean.getCheckItemName());
                }
                //回显已填写的值
                if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                    if (!StringUtils.isEmpty(checkItemBean.getTaskCheckItemOptions().get(0).getName())) {
                        if (checkItemBean.getTaskCheckItemOptions().get(0).getChecked() == 1) {
                            et_value.setText(checkItemBean.getTaskCheckItemOptions().get(0).getName());
                            et_value.setSelection(et_value.length());
                        }
                    }
                }
                // Unlike the numeric case, the stored text is hidden here but not cleared.
                if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                    tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                    tv_check_item_number.setTextColor(Color.parseColor("#999696"));
                    tv_check_item_title.setTextColor(Color.parseColor("#999696"));
                    et_value.setVisibility(View.GONE);
                    tv_text.setVisibility(View.VISIBLE);

                } else {
                    tv_check_item_number.setTextColor(Color.parseColor("#005AFF"));
                    tv_check_item_title.setTextColor(Color.parseColor("#101010"));
                    et_value.setVisibility(View.VISIBLE);
                    tv_text.setVisibility(View.GONE);

                }
                // Only afterTextChanged acts, saving each edit through UpdateNumberTextValue.
                et_value.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        UpdateNumberTextValue(et_value.getText().toString());
                    }
                });

                llContent.addView(view1);
                // The system keyboard is opened straight away for typing.
                KeyBoardUtil.showKeyboard(et_value);
            }


        }
    }

    //初始化历史记录
    private void initHistory() {
        // Fills up to three history rows from the first entries of getTaskHistorys(); without
        // history the whole block is hidden.
        if (checkItemBean.getTaskHistorys() != null && checkItemBean.getTaskHistorys().size() > 0) {
            llHistoryMain.setVisibility(View.VISIBLE);
            listHis.clear();
            if (checkItemBean.getTaskHistorys().size() > 3) {
                listHis.addAll(checkItemBean.getTaskHistorys().subList(0, 3));
            } else {
                listHis.addAll(checkItemBean.getTaskHistorys());
            }

            // All three rows are reset first, so with two entries the third row shows 暂无 and stays
            // disabled.
            for (int i = 0; i < 3; i++) {
                list_history_ll.get(i).setEnabled(false);
                list_history_text.get(i).setText("暂无");
                list_history_time.get(i).setText("");
            }

            for (int i = 0; i < listHis.size(); i++) {
                list_history_ll.get(i).setEnabled(true);
                list_history_ll.get(i).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(listHis.get(i).getName())) {
                    list_history_text.get(i).setText(listHis.get(i).getName());
                } else {
                    list_history_text.get(i).setText("暂无");
                }
                if (!StringUtils.isEmpty(listHis.get(i).getCheckTime())) {
                    // getCheckTime is parsed as epoch milliseconds, formatted by TimeUtils and
                    // turned into a distance from now by MTimeUtil.
                    list_history_time.get(i).setText(MTimeUtil.getDistanceTime(TimeUtils.millis2String(Long.parseLong(listHis.get(i).getCheckTime())), TimeUtils.getNowString()));
                } else {
                    list_history_time.get(i).setText("");
                }
                int finalI = i;
                // Tapping a row reuses that old value: types 0 and 2 check the matching option,
                // save and redraw; types 1 and 4 set the text, and the field's TextWatcher saves
                // it.
                list_history_ll.get(i).setOnClickListener(view -> {
                    if (shock == 0) {
                        if (device_facture.equals("HUAWEI")) {
                            TipHelper.Vibrate(this, 40);
                        } else {
                            TipHelper.Vibrate(this, 5);
                        }
                    }
                    // The item's check time is stamped before its value changes.
                    checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
                    if (checkItemBean.getType() == 0) {
                        UpdateBoolenItemValue(listHis.get(finalI).getName());
                        startPage(mPos);
                    } else if (checkItemBean.getType() == 1) {
                        et_valu.setText(listHis.get(finalI).getName());
                    } else if (checkItemBean.getType() == 2) {
                        for (int j = 0; j < checkItemBean.getTaskCheckItemOptions().size(); j++) {
                            if (listHis.get(finalI).getName().equals(checkItemBean.getTaskCheckItemOptions().get(j).getName())) {
                                checkItemBean.getTaskCheckItemOptions().get(j).setChecked(1);
                            } else {
                                checkItemBean.getTaskCheckItemOptions().get(j).setChecked(0);
                            }
                        }
                        SaveValue();
                        startPage(mPos);
                    } else if (checkItemBean.getType() == 4) {
                        et_valu.setText(listHis.get(finalI).getName());
                    }
                });
            }

        } else {
            llHistoryMain.setVisibility(View.GONE);
        }
    }

    //上一项和下一项跳转
    private void startPage(int pos) {
        // Wraps the target positions in an UpdateItemBean and posts FLASH_; the redraw happens
        // later in the handler through initMyData, after the current call returns. With handler_
        // null the move is dropped.
        UpdateItemBean updateItemBean = new UpdateItemBean();
        updateItemBean.setDevicePos(mDevicePos);
        updateItemBean.setItemPos(pos);
        updateItemBean.setAdapterPos(adapterPos);
        if (handler_ != null) {
            Message msg1 = handler_.obtainMessage(FLASH_);
            msg1.obj = updateItemBean;
            msg1.sendToTarget();
        }
    }

    //上一项跳转和关闭此页面
    private void lastJump() {
        // On the first page the first item closes the screen; any later item steps back one.
        if (page == 0) {//第一页
            if (mPos == 0) {
                endPage();
            } else {
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(this, 40);
                    } else {
                        TipHelper.Vibrate(this, 5);
                    }
                }
                startPage(mPos - 1);
            }
        } else {//不是第一页
            // First item of a later page: the previous device is loaded and checked before any
            // redraw.
            if (mPos == 0) {//此设备第一项
                mDevicePos = 0;
                // page is decremented before the entry check, so a refused move reports the
                // earlier page in onDestroy.
                page--;
                listdev.clear();

                listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
                loactionId = listdev.get(mDevicePos).getLocationId();

                // The previous device may be entered when it was already changed, a matching
                // beacon for its location is seen, or CheckItemUtil.CanGo allows it; failing
                // those, when it is not must-check.
                if (listdev.get(mDevicePos).getIsChange() == 1 || haveIbeacon() == 1 || CheckItemUtil.CanGo(listdev.get(mDevicePos)) == 1) {
                    if (shock == 0) {
                        TipHelper.Vibrate(this, 100);
                    }
                    int other_num = 0;
                    int select_num = 0;
                    // Counts types 0 and 2 as option items to pick the landing spot: the option
                    // screen (mPos equal to the other count) if any exist, else the last other
                    // item. Example: types [1,1,0] give startPage(2), types [1,4] give
                    // startPage(1).
                    for (int i = 0; i < listdev.get(mDevicePos).getTaskCheckItems().size(); i++) {
                        if (listdev.get(mDevicePos).getTaskCheckItems().get(i).getType() == 0 || listdev.get(mDevicePos).getTaskCheckItems().get(i).getType() == 2) {
                            select_num++;
                        } else {
                            other_num++;
                        }

                    }
                    if (select_num > 0) {
                        startPage(other_num);
                    } else {
                        startPage(other_num - 1);
                    }
                } else {
                    if (listdev.get(mDevicePos).getIsMustCheck() == 0) {
                        if (shock == 0) {
                            TipHelper.Vibrate(this, 100);
                        }
                        int other_num = 0;
                        int select_num = 0;
                        for (int i = 0; i < listdev.get(mDevicePos).getTaskCheckItems().size(); i++) {
                            if (listdev.get(mDevicePos).getTaskCheckItems().get(i).getType() == 0 || listdev.get(mDevicePos).getTaskCheckItems().get(i).getType() == 2) {
                                select_num++;
                            } else {
                                other_num++;
                            }
                        }
                        if (select_num > 0) {
                            startPage(other_num);
                        } else {
                            startPage(other_num - 1);
                        }
                    } else {
                        // Entry refused: a toast asks for the device's code to be scanned and the
                        // screen closes.
                        MToastUtils.Short(CheckItem2Activity.this, "请扫描相关设备二维码");
                        endPage();
                    }
                }
            } else {
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(this, 40);
                    } else {
                        TipHelper.Vibrate(this, 5);
                    }
                }
                startPage(mPos - 1);
            }
        }
    }

    //下一项跳转和关闭此页面
    private void nextJump() {
        // A stopped device skips its remaining items and goes straight to the next device.
        if (deviceBean.getIsUse() == 1) {
            newItem();
        } else {
            if (items_select_list.size() > 0) {//此设备有选项
                // With option items, the step past the last other item lands on the option screen
                // and only a step from there leaves the device. Example: 2 other items plus
                // options, mPos 1 goes to 2, and mPos 2 calls newItem.
                if (mPos > items_other_list.size() - 1) {//此设备最后一项
                    newItem();
                } else {
                    if (shock == 0) {
                        if (device_facture.equals("HUAWEI")) {
                            TipHelper.Vibrate(this, 40);
                        } else {
                            TipHelper.Vibrate(this, 5);
                        }
                    }
                    startPage(mPos + 1);
                }
            } else {//此设备没有选项
                // Without option items the last other item leaves the device.
                if (mPos >= items_other_list.size() - 1) {//此设备最后一项
                    newItem();
                } else {
                    if (shock == 0) {
                        if (device_facture.equals("HUAWEI")) {
                            TipHelper.Vibrate(this, 40);
                        } else {
                            TipHelper.Vibrate(this, 5);
                        }
                    }
                    startPage(mPos + 1);
                }
            }
        }
    }

    //下一页显示第一项
    private void newItem() {
        // Closes on the last page; otherwise advances page, loads that device and enters it at
        // item 0 under the same entry rules as lastJump, closing with a scan prompt when refused.
        if (page == checkBean.getTotalSize() - 1) {//最后一个设备关闭此页面
            endPage();
        } else if (page < checkBean.getTotalSize() - 1) {//不是最后一个设备显示下一设备
            page++;
            listdev.clear();

            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
            mDevicePos = 0;
            loactionId = listdev.get(0).getLocationId();

            if (listdev.get(mDevicePos).getIsChange() == 1 || haveIbeacon() == 1 || CheckItemUtil.CanGo(listdev.get(mDevicePos)) == 1) {
                if (shock == 0) {
                    TipHelper.Vibrate(this, 100);
                }
                startPage(0);
            } else {
                if (listdev.get(mDevicePos).getIsMustCheck() == 0) {
                    if (shock == 0) {
                        TipHelper.Vibrate(this, 100);
                    }
                    startPage(0);
                } else {
                    MToastUtils.Short(CheckItem2Activity.this, "请扫描相关设备二维码");
                    endPage();
                }
            }
        }
    }

    //关闭此页面
    private void endPage() {
        // Vibrates when feedback is on, then finishes; onDestroy then reports changes.
        if (shock == 0) {
            if (device_facture.equals("HUAWEI")) {
                TipHelper.Vibrate(this, 40);
            } else {
                TipHelper.Vibrate(this, 5);
            }
        }
        finish();
    }

    //验证底部数据项
    private boolean IsInputRemark(int type, int poisition) {
        // Validates the single item on screen, then performs the move given by type: 0 previous
        // (lastJump), 1 next (nextJump), 2 jump to poisition (startPage). Returns false only when
        // the remark screen is opened; onBackPressed finishes on true.
        boolean isFinish = true;
        // Deviation warning for numeric items, skipped when checkItemRate is "-1" or the warning
        // was already shown for this item. The relative change against the first history value is
        // (new - history) / history; e.g. history 100, new 140 and rate "30" give 0.4 > 0.3 and a
        // dialog, while 120 gives 0.2 and passes.
        if (!checkItemRate.equals("-1")) {
            if (checkItemBean.getType() == 1) {
                if (checkItemBean.getTaskHistorys() != null && checkItemBean.getTaskHistorys().size() > 0) {
                    if (!StringUtils.isEmpty(et_valu.getText().toString())) {
                        if (checkItemBean.getIsShowDialog() == 0) {
                            if (!StringUtils.isEmpty(checkItemBean.getTaskHistorys().get(0).getName())) {
                                double historyName = Double.parseDouble(checkItemBean.getTaskHistorys().get(0).getName());
                                double newName = Double.parseDouble(et_valu.getText().toString());
                                double setintRate = Double.parseDouble(checkItemRate);
                                double newRate = (newName - historyName) / historyName;
                                if (Math.abs(newRate) > setintRate / 100) {
                                    // The flag is saved with the device so the dialog appears once
                                    // per item; this path returns true without moving, and the
                                    // next attempt skips the dialog.
                                    checkItemBean.setIsShowDialog(1);
                                    String content = "本次检查值为:<font color=" + "\"#FE6026\"" + ">"
                                            + et_valu.getText().toString()
                                            + "</font>,已偏差上次历史值<font color=" + "\"#01BA24\"" + ">"
                                            + checkItemBean.getTaskHistorys().get(0).getName()
                                            + "</font>的<font color=" + "\"#00B4E8\"" + ">"
                                            + checkItemRate + "%</font>"
                                            + "以上,请注意!";
                                    new QMUIDialog.MessageDialogBuilder(CheckItem2Activity.this)
                                            .setTitle("提醒")
                                            .setMessage(Html.fromHtml(content))
                                            .addAction(0, "确定", 0, (dialog, index) -> {
                                                dialog.dismiss();
                                            })
                                            .create().show();
                                    GreenDaoUtil.addUpdateCheckDevice(deviceBean);
                                    return isFinish;
                                }
                            }
                        }
                    }
                }
            }
        }

        // A filled remark (anything but empty or the placeholder) skips every range check.
        if (!StringUtils.isEmpty(tvItemRemark.getText().toString()) && !tvItemRemark.getText().toString().equals("输入备注信息")) {
            if (type == 0) {
                lastJump();
            } else if (type == 1) {
                nextJump();
            } else if (type == 2) {
                startPage(poisition);
            }
        } else {
            // Yes/no item: a checked option with getRequired not 0 needs a remark; with no answer
            // (tv_tex empty or "/") the move goes ahead.
            if (checkItemBean.getType() == 0) {//是否选择
                if (!StringUtils.isEmpty(tv_tex.getText().toString()) && !tv_tex.getText().toString().equals("/")) {
                    for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                            if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() != 0) {
                                MToastUtils.Short(CheckItem2Activity.this, "结果超出设定值,请填写备注");
                                startSkipRemark();
                                return false;
                            } else {
                                if (type == 0) {
                                    lastJump();
                                } else if (type == 1) {
                                    nextJump();
                                } else if (type == 2) {
                                    startPage(poisition);
                                }
                            }
                        }
                    }
                } else {
                    if (type == 0) {
                        lastJump();
                    } else if (type == 1) {
                        nextJump();
                    } else if (type == 2) {
                        startPage(poisition);
                    }
                }
            } else if (checkItemBean.getType() == 1) {//数值
                // Numeric item: each option with getRequired 1 requires the value to lie within
                // [getMin, getMax], e.g. min 0, max 50 and value 60 open the remark screen; an
                // empty or "/" value moves on.
                if (!StringUtils.isEmpty(et_valu.getText().toString()) && !et_valu.getText().toString().equals("/")) {
                    for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {//需要填写
                            if (!((Double.parseDouble(et_valu.getText().toString())) >= checkItemBean.getTaskCheckItemOptions().get(i).getMin() && (Double.parseDouble(et_valu.getText().toString())) <= checkItemBean.getTaskCheckItemOptions().get(i).getMax())) {
                                //超出范围,提示并跳转备注页
                                MToastUtils.Short(CheckItem2Activity.this, "结果超出设定值,请填写备注");
                                startSkipRemark();
                                return false;
                            } else {
                                if (type == 0) {
                                    lastJump();
                                } else if (type == 1) {
                                    nextJump();
                                } else if (type == 2) {
                                    startPage(poisition);
                                }
                            }
                        } else {
                            if (type == 0) {
                                lastJump();
                            } else if (type == 1) {
                                nextJump();
                            } else if (type == 2) {
                                startPage(poisition);
                            }
                        }
                    }
                } else {

                    if (type == 0) {
                        lastJump();
                    } else if (type == 1) {
                        nextJump();
                    } else if (type == 2) {
                        startPage(poisition);
                    }
                }

            } else if (checkItemBean.getType() == 2) {//多选项
                // Multiple choice: a checked required option needs a remark; num counts unchecked
                // options, and when none is checked the move goes ahead.
                int num = 0;
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() != 0) {
                            MToastUtils.Short(CheckItem2Activity.this, "结果超出设定值,请填写备注");
                            startSkipRemark();
                            return false;
                        } else {
                            if (type == 0) {
                                lastJump();
                            } else if (type == 1) {
                                nextJump();
                            } else if (type == 2) {
                                startPage(poisition);
                            }
                        }
                    } else {
                        num++;
                    }
                }
                if (num == checkItemBean.getTaskCheckItemOptions().size()) {
                    if (type == 0) {
                        lastJump();
                    } else if (type == 1) {
                        nextJump();
                    } else if (type == 2) {
                        startPage(poisition);
                    }
                }
            } else if (checkItemBean.getType() == 4) {//文本
                // Text items need no check.
                if (type == 0) {
                    lastJump();
                } else if (type == 1) {
                    nextJump();
                } else if (type == 2) {
                    startPage(poisition);
                }
            }
        }
        return isFinish;
    }

    //验证选项数据项
    private boolean IsInputRemark2(int type, int position) {
        // Validates every option item before a move, with the same type codes as IsInputRemark.
        // Returns false when a remark screen is opened; with no option items nothing moves and
        // true is returned.
        boolean isFinish = true;
        if (items_select_list.size() > 0) {
            int required_num = 0;
            for (int k = 0; k < items_select_list.size(); k++) {
                // Device-change items: a checked required option with getDeviceChangeType 0 and no
                // remark opens the remark screen in mode 1 at mPos = other count + k, row k.
                // Example: 2 other items and a failing item at k 1 give mPos 3 and adapterPos 1.
                if (items_select_list.get(k).getIsChangeDevice() == 1) {
                    for (CheckDeviceItemsOptionsBean checkDeviceItemsOptionsBean : items_select_list.get(k).getTaskCheckItemOptions()) {
                        if (checkDeviceItemsOptionsBean.getChecked() == 1 && checkDeviceItemsOptionsBean.getRequired() == 1 && deviceBean.getDeviceChangeType() == 0) {
                            if (StringUtils.isEmpty(items_select_list.get(k).getRemark())) {
                                MToastUtils.Short(CheckItem2Activity.this, "请填写备注和设备变更信息");
                                int pos = 0;
                                if (items_other_list != null && items_other_list.size() > 0) {
                                    pos = items_other_list.size();
                                }
                                startSkipRemark2(items_select_list.get(k).getId(), pos + k, k);
                                return false;
                            }
                        }
                    }
                }

                // Other option items: a checked required option without a remark scrolls to that
                // row, makes it checkItemBean (so startSkipRemark sends its id) and opens the
                // remark screen.
                if (StringUtils.isEmpty(items_select_list.get(k).getRemark())) {
                    for (CheckDeviceItemsOptionsBean checkDeviceItemsOptionsBean : items_select_list.get(k).getTaskCheckItemOptions()) {
                        if (checkDeviceItemsOptionsBean.getChecked() == 1 && checkDeviceItemsOptionsBean.getRequired() == 1) {
                            //按钮定位
                            int requiredOn = k;
                            required_num++;
                            rvSelect.scrollToPosition(requiredOn);
                            checkItemBean = items_select_list.get(requiredOn);
                            MToastUtils.Short(CheckItem2Activity.this, "结果超出设定值,请填写备注");
                            startSkipRemark();
                            return false;
                        }
                    }
                }
            }

            // Reached only when every option item passes both checks.
            if (type == 0) {
                lastJump();
            } else if (type == 1) {
                nextJump();
            } else if (type == 2) {
                startPage(position);
            }

        }
        return isFinish;
    }

    /**
     * Validates like the previous button and finishes whenever the validator returns true, even
     * though it may also have posted a move.
     */
    @Override
    public void onBackPressed() {
        if (items_other_list.size() > 0) {
            if (mPos > items_other_list.size() - 1) {
                boolean isFinish = IsInputRemark2(0, 0);
                if (isFinish) {
                    finish();
                }
            } else {
                boolean isFinish = IsInputRemark(0, 0);
                if (isFinish) {
                    finish();
                }
            }
        } else {
            boolean isFinish = IsInputRemark2(0, 0);
            if (isFinish) {
                finish();
            }
        }
    }

    /**
     * Bottom and title actions; every move goes through a validator first, and the screen in use
     * decides which one.
     */
    @OnClick({R.id.ll_left_back, R.id.tv_item_nocheck, R.id.ll_item_right, R.id.tv_item_remark, R.id.ll_last, R.id.ll_next, R.id.bt_no, R.id.bt_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                onBackPressed();
                break;
            case R.id.bt_no:
                // Colours mark the chosen answer at once; UpdateBoolenItemValue runs on a new
                // thread.
                btYes.setBackgroundColor(Color.parseColor("#7A797A"));
                btNo.setBackgroundColor(Color.parseColor("#EA3F3F"));
                tv_tex.setText("否");
                new Thread(() -> {
                    UpdateBoolenItemValue("否");
                }).start();
                break;
            case R.id.bt_yes:
                btYes.setBackgroundColor(Color.parseColor("#EA3F3F"));
                btNo.setBackgroundColor(Color.parseColor("#7A797A"));
                tv_tex.setText("是");
                new Thread(() -> {
                    UpdateBoolenItemValue("是");
                }).start();
                break;
            case R.id.ll_item_right:
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(this, 40);
                    } else {
                        TipHelper.Vibrate(this, 5);
                    }
                }
                // Stopped device: asks before enabling. A top-level device with children offers to
                // enable them too; chosen children get getIsUse 0 and a change flag and are saved
                // one by one.
                if (deviceBean.getIsUse() == 1) {//此设备停用
                    if (deviceBean.getParentId() == 0) {
                        List<CheckDeviceBean> childList = GreenDaoUtil.getCheckDeviceChildList(taskId, deviceBean.getDeviceId());
                        if (childList != null && childList.size() > 0) {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "启用设备", true, "是否启用其所有子设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    if (childIsSelected) {//是否子设备是否启用
                                        for (int i = 0; i < childList.size(); i++) {
                                            // This loop variable shadows the deviceBean field;
                                            // code after the loop acts on the field again.
                                            CheckDeviceBean deviceBean = childList.get(i);
                                            if (deviceBean != null) {
                                                deviceBean.setIsUse(0);
                                                ischange = 1;
                                                deviceBean.setIsChange(1);
                                                GreenDaoUtil.addUpdateCheckDevice(deviceBean);
                                            }
                                        }
                                        openDevice();
                                    } else {
                                        openDevice();
                                    }
                                }
                            });
                        } else {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "启用设备", false, "是否启用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    openDevice();
                                }
                            });
                        }
                    } else {
                        QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "启用设备", false, "是否启用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                openDevice();
                            }
                        });
                    }
                } else {//此设备启用
                    // Device in use: asks before stopping. For a top-level device with children
                    // and the option chosen, each child is marked stopped and cleared, then this
                    // device is stopped and cleared and the screen closes instead of moving on.
                    if (deviceBean.getParentId() == 0) {
                        List<CheckDeviceBean> childList = GreenDaoUtil.getCheckDeviceChildList(taskId, deviceBean.getDeviceId());
                        if (childList != null && childList.size() > 0) {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "停用设备", true, "是否停用其所有子设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    if (childIsSelected) {//是否子设备是否启用
                                        for (int i = 0; i < childList.size(); i++) {
                                            CheckDeviceBean deviceBean = childList.get(i);
                                            if (deviceBean != null) {
                                                deviceBean.setIsUse(1);
                                                if (deviceBean.getTaskCheckItems() != null && deviceBean.getTaskCheckItems().size() > 0) {
                                                    NoCheckDevice2(deviceBean);
                                                }
                                            }
                                        }
                                        deviceBean.setIsUse(1);
                                        NoCheckDevice();
                                        finish();
                                    } else {
                                        closeDevice();
                                    }
                                }
                            });
                        } else {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "停用设备", false, "是否停用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    closeDevice();
                                }
                            });
                        }
                    } else {//子设备
                        QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(CheckItem2Activity.this, "停用设备", false, "是否停用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                closeDevice();
                            }
                        });
                    }
                }
                break;
            case R.id.tv_item_nocheck:
                if (deviceBean == null) {
                    return;
                }
                if (checkItemBean == null) {
                    return;
                }
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(this, 40);
                    } else {
                        TipHelper.Vibrate(this, 5);
                    }
                }
                // Skipping works only on a device in use: the flag toggles, skipping also clears
                // the values, then the device is saved and redrawn.
                if (deviceBean.getIsUse() == 0) {
                    if (checkItemBean.getNoCheck() == 1) {//不检检此项
                        checkItemBean.setNoCheck(0);
                    } else {//检查此项
                        checkItemBean.setNoCheck(1);
                        NoCheckItemValue();
                    }
                    SaveValue();
                    startPage(mPos);
                }
                break;
            case R.id.tv_item_remark:
                if (deviceBean == null) {
                    return;
                }
                if (checkItemBean == null) {
                    return;
                }
                startSkipRemark();
                break;
            case R.id.ll_last:
                // itemType -1 first, so meter readings arriving during the move are not buffered
                // against the old item.
                itemType = -1;
                if (items_other_list.size() > 0) {
                    // The option screen uses IsInputRemark2, a single item IsInputRemark, and a
                    // device with no other items the option validator.
                    if (mPos > items_other_list.size() - 1) {
                        IsInputRemark2(0, 0);
                    } else {
                        IsInputRemark(0, 0);
                    }
                } else {
                    IsInputRemark2(0, 0);
                }
                break;
            case R.id.ll_next:
                itemType = -1;
                if (items_other_list.size() > 0) {
                    if (mPos > items_other_list.size() - 1) {
                        IsInputRemark2(1, 0);
                    } else {
                        IsInputRemark(1, 0);
                    }
                } else {
                    IsInputRemark2(1, 0);
                }
                break;
        }
    }

    //跳转到备注页面
    private void startSkipRemark() {
        // Opens the remark screen in mode 0 for checkItemBean, passing the current remark text
        // (the placeholder when empty) and the current mPos.
        Intent intent = new Intent(this, ItemRemark2Activity.class);
        intent.putExtra("remark", tvItemRemark.getText().toString());
        intent.putExtra("taskId", taskId);
        intent.putExtra("mPos", mPos);
        intent.putExtra("itemId", checkItemBean.getId());
        intent.putExtra("deviceId", deviceBean.getId());
        intent.putExtra("type", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_push_bottom_in, R.anim.activity_push_none);
    }

    //跳转到备注页面2
    private void startSkipRemark2(long itemId, int mPos, int adapterPos) {
        // Mode 1 remark screen for an option item; the mPos and adapterPos parameters shadow the
        // fields, so the given positions are sent instead.
        Intent intent = new Intent(this, ItemRemark2Activity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("deviceId", deviceBean.getId());
        intent.putExtra("itemId", itemId);
        intent.putExtra("type", 1);
        intent.putExtra("mPos", mPos);
        intent.putExtra("adapterPos", adapterPos);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_push_bottom_in, R.anim.activity_push_none);
    }

    //停用设备并切换到下一设备
    private void closeDevice() {
        // Marks the device stopped, clears and saves all its values, redraws, then moves on; since
        // getIsUse is now 1, nextJump goes straight to newItem.
        MToastUtils.Short(CheckItem2Activity.this, "设备已停用,自动切换到下一设备");
        tvItemRight.setBackgroundResource(R.mipmap.ic_task_start);
        tvItemRightText.setText("开启设备");
        tvItemRightText.setTextColor(Color.parseColor("#C82B29"));
        deviceBean.setIsUse(1);
        NoCheckDevice();
        startPage(mPos);
        // After 500 ms, nextJump runs on the main thread and moves on to the next device.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextJump();
            }
        }, 500);
    }

    //开启设备
    private void openDevice() {
        // Marks the device in use, saves and redraws; values cleared while it was stopped are not
        // restored.
        MToastUtils.Short(CheckItem2Activity.this, "设备已启用");
        tvItemRight.setBackgroundResource(R.mipmap.ic_task_close);
        tvItemRightText.setText("停用设备");
        tvItemRightText.setTextColor(Color.parseColor("#777778"));
        deviceBean.setIsUse(0);
        SaveValue();
        startPage(mPos);
    }

    //手动刷新数值
    private void UpdateBoolenItemValue(String value) {
        // Checks the option whose name equals value and unchecks the rest, then saves; a required
        // option also opens the remark screen. Example: options 是 (required 0) and 否 (required 1)
        // with value 否 check 否, open the remark screen and uncheck 是.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(value)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(1);
                if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                    MToastUtils.Short(CheckItem2Activity.this, "结果超出设定值,请填写备注");
                    startSkipRemark();
                }
            }
            if (!checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(value)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            }
        }
        SaveValue();
    }

    //手动刷新数值
    private void UpdateNumberTextValue(String value) {
        // The first option holds a numeric or text item's value: a non-empty value is stored and
        // checked, an empty one blanked and unchecked. Items without options are not saved.
        if (checkItemBean.getTaskCheckItemOptions().size() > 0) {
            if (!StringUtils.isEmpty(value)) {
                checkItemBean.getTaskCheckItemOptions().get(0).setName(value);
                checkItemBean.getTaskCheckItemOptions().get(0).setChecked(1);
            } else {
                checkItemBean.getTaskCheckItemOptions().get(0).setName("");
                checkItemBean.getTaskCheckItemOptions().get(0).setChecked(0);
            }
            SaveValue();
        }
    }

    //保存数据
    private void SaveValue() {
        // Marks the task, the device and the current item as changed, stamps the item and writes
        // the whole deviceBean; checkItemBean comes from this device's getTaskCheckItems().
        ischange = 1;
        deviceBean.setIsChange(1);
        if (checkItemBean != null) {
            checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
            checkItemBean.setIsChange(1);
        }
        GreenDaoUtil.addUpdateCheckDevice(deviceBean);
    }

    //不检查此项
    private void NoCheckItemValue() {
        // Clears the current item by type: 0 and 2 uncheck, 1 and 4 also blank the name, other
        // types are left as they are; then saves.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getType() == 0) {//是否
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 1) {//数值
                checkItemBean.getTaskCheckItemOptions().get(i).setName("");
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 2) {//多项
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 4) {//文本
                checkItemBean.getTaskCheckItemOptions().get(i).setName("");
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            }
        }
        deviceBean.setIsChange(1);
        SaveValue();
    }

    //清空停用设备所有值
    private void NoCheckDevice() {
        // Same clearing over every item of deviceBean, also resetting getIsFirstSave to 0 on items
        // that have options, so withData can preselect from history again after the device is
        // enabled.
        for (int j = 0; j < deviceBean.getTaskCheckItems().size(); j++) {
            for (int i = 0; i < deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().size(); i++) {
                deviceBean.getTaskCheckItems().get(j).setIsFirstSave(0);
                if (deviceBean.getTaskCheckItems().get(j).getType() == 0) {//是否
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 1) {//数值
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 2) {//多项
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 4) {//文本
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                }
            }
        }
        deviceBean.setIsChange(1);
        SaveValue();
    }

    //清空停用子设备所有值
    private void NoCheckDevice2(CheckDeviceBean deviceBean) {
        // Clears a child device passed in (the parameter shadows the field) and writes it
        // directly, without touching checkItemBean or getIsFirstSave.
        for (int j = 0; j < deviceBean.getTaskCheckItems().size(); j++) {
            for (int i = 0; i < deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().size(); i++) {
                if (deviceBean.getTaskCheckItems().get(j).getType() == 0) {//是否
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 1) {//数值
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 2) {//多项
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 4) {//文本
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                }
            }
        }
        ischange = 1;
        deviceBean.setIsChange(1);
        GreenDaoUtil.addUpdateCheckDevice(deviceBean);
    }

    //切换按钮字体颜色
    private void ChangeButton(int type) {
        // Colours for the prev/next labels: near-black for a plain step, green (#09BB07) for
        // crossing to another device, red (#EA3F3F) for 完成. 1 plain/red, 2 plain/plain, 3
        // plain/green, 4 green/green, 5 green/red, 6 green/plain; other values change nothing.
        switch (type) {
            case 1:
                tvLastItemName.setTextColor(Color.parseColor("#101010"));
                tvNextItemName.setTextColor(Color.parseColor("#EA3F3F"));
                break;
            case 2:
                tvLastItemName.setTextColor(Color.parseColor("#101010"));
                tvNextItemName.setTextColor(Color.parseColor("#101010"));
                break;
            case 3:
                tvLastItemName.setTextColor(Color.parseColor("#101010"));
                tvNextItemName.setTextColor(Color.parseColor("#09BB07"));
                break;
            case 4:
                tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                tvNextItemName.setTextColor(Color.parseColor("#09BB07"));
                break;
            case 5:
                tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                tvNextItemName.setTextColor(Color.parseColor("#EA3F3F"));
                break;
            case 6:
                tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                tvNextItemName.setTextColor(Color.parseColor("#101010"));
                break;
        }
    }

    //添加数字键盘
    private void VirtualView(int NoCheck) {
        // The keypad's back key hides it; with NoCheck 1 the value is cleared and the grid
        // disabled. Called before the numeric TextWatcher is attached, so that clearing is not
        // saved.
        valueList = virtualKeyboardView.getValueList();
        //隐藏数字键盘
        virtualKeyboardView.getLayoutBack().setOnClickListener(view -> {
            virtualKeyboardView.setVisibility(View.GONE);
        });
        gridView = virtualKeyboardView.getGridView();
        if (NoCheck != 1) {
            gridView.setEnabled(true);
            gridView.setOnItemClickListener(onItemClickListener);
        } else {
            et_valu.setText("");
            gridView.setEnabled(false);
        }
    }

    /**
     * 数字键盘Item点击
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Grid positions 0 to 8 and 10 append their "name"; 9 is the decimal point, added only
            // once; 11 deletes the last character. Each setText passes through the numeric
            // TextWatcher, which trims and saves. Example: "12" then position 9 gives "12.", and a
            // second 9 changes nothing.
            if (position < 11 && position != 9) {      //点击数字按钮
                String amount = et_valu.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");

                et_valu.setText(amount);

                Editable ea = et_valu.getText();
                et_valu.setSelection(ea.length());
            } else {
                if (position == 9) {      //点击小数点
                    String amount = et_valu.getText().toString().trim();
                    if (!amount.contains(".")) {
                        amount = amount + valueList.get(position).get("name");

                        et_valu.setText(amount);

                        Editable ea = et_valu.getText();
                        et_valu.setSelection(ea.length());
                    }
                }

                if (position == 11) {      //点击退格键
                    String amount = et_valu.getText().toString().trim();
                    if (amount.length() > 0) {
                        amount = amount.substring(0, amount.length() - 1);
                        et_valu.setText(amount);

                        Editable ea = et_valu.getText();
                        et_valu.setSelection(ea.length());
                    }
                }
            }
        }
    };

    /**
     * 释放蓝牙并通知设备列表刷新
     */
    @Override
    protected void onDestroy() {
        // Shuts down BleManager and, when something was saved, sends FLASH_ to
        // ExpandaDeviceListActivity2 with the page in arg1 and the task id in obj.
        super.onDestroy();
        BleManager.getInstance().destroy();
        if (ExpandaDeviceListActivity2.handler_ != null) {
            if (ischange == 1) {
                Message msg1 = ExpandaDeviceListActivity2.handler_.obtainMessage(ExpandaDeviceListActivity2.FLASH_);
                msg1.arg1 = page;
                msg1.obj = taskId;
                msg1.sendToTarget();
            }
        }
    }

    /**
     * Parses scanned records into ibeaconList and updates the remaining power of configured
     * beacons. beaconId gets the keys of all listed beacons appended on each call, so beacons
     * added in one call are recognised in later calls.
     */
    private void dealWithBeaconData() {
        if (ibeaconList != null && ibeaconList.size() > 0) {
            for (int k = 0; k < ibeaconList.size(); k++) {
                String bId1 = ibeaconList.get(k).getMajor() + ibeaconList.get(k).getMinor();
                beaconId.add(bId1);
            }
        }
        if (dateStr != null && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                // Only records containing the fixed marker are read; major, minor and power are
                // hex fields at offsets 50-54, 54-58 and 58-60, and the uuid spans 18-50. For
                // instance the substring "000C" parses to 12.
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    int Major = Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                    int Minor = Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                    int power = Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                    MyIbeaconBean bean = new MyIbeaconBean();
                    bean.setId(0l);
                    bean.setUuId(dateStr.get(i).substring(18, 50));
                    // Major and minor go through MStringUtil.frontCompWithZore(.., 5), the same
                    // call used for code1 below, so keys built in both places agree.
                    bean.setMajor("" + MStringUtil.frontCompWithZore(Major, 5));
                    bean.setMinor("" + MStringUtil.frontCompWithZore(Minor, 5));
                    bean.setPower("" + power);
                    String bId2 = bean.getMajor() + bean.getMinor();
                    if (!beaconId.contains(bId2)) {
                        ibeaconList.add(bean);
                    }
                    // Power values up to 100 are written to every configured beacon whose
                    // major+minor matches, and saved.
                    if (power <= 100) {
                        if (mToothList != null && mToothList.size() > 0) {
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
    }

    //判断是否有ibeacon
    private int haveIbeacon() {
        // Returns 1 when a configured beacon whose major+minor equals that of a listed beacon has
        // a location id equal to loactionId, else 0; the location id is turned into a string
        // before comparing. The jump methods use this as one of the conditions for entering a
        // device.
        if (mToothList != null && mToothList.size() > 0) {
            if (ibeaconList != null && ibeaconList.size() > 0) {
                for (int i = 0; i < mToothList.size(); i++) {
                    String code1 = mToothList.get(i).getMajor() + mToothList.get(i).getMinor();
                    String locaId = "" + mToothList.get(i).getLocationId();
                    for (int j = 0; j < ibeaconList.size(); j++) {
                        String code2 = ibeaconList.get(j).getMajor() + ibeaconList.get(j).getMinor();
                        if (code1.equals(code2)) {
                            if (loactionId.equals(locaId)) {
                                return 1;
                            }
                        }
                    }
                }
                return 0;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    //检查蓝牙是否打开
    @SuppressLint("MissingPermission")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 2 is the enable-Bluetooth prompt from initPermission; only a toast follows.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode != RESULT_OK) {//没有开启
                MToastUtils.Short(CheckItem2Activity.this, "蓝牙打开失败");
            } else {
                MToastUtils.Short(CheckItem2Activity.this, "蓝牙打开成功");
            }
        }
    }

    /**
     * Shows the range text anchored at the icon and dismisses it after 3 s.
     */
    private void initNormalPopup(View view, String title) {
        CheckInfoPopup checkInfoPopup = new CheckInfoPopup(this, title);
        checkInfoPopup.showPopupWindow(view);
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                checkInfoPopup.dismiss();
            }
        }, 3000);
    }

    /**
     * With Bluetooth off, asks the system to enable it (answered in onActivityResult); otherwise
     * opens BlueItemPopup under the title bar with a 2 s loading dialog and wires its callbacks.
     */
    private void initPermission() {
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 2);
        } else {
            LoadUtil.showLoading3(CheckItem2Activity.this, "搜索中...");
            blueItemPopup = new BlueItemPopup(CheckItem2Activity.this, bleDeviceList);
            blueItemPopup.showPopupWindow(R.id.ll_title);
            new Handler().postDelayed(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    LoadUtil.dismissLoading3();
                }
            }, 2000);
            blueItemPopup.setOnItemClickListener(new BlueItemPopup.OnItemClickListener() {
                @Override
                public void onItemClick(String number, int key_number, String[] arr_unit) {
                    // arr_unit holds flags by index; index 5 set to "1" shows only the prompt
                    // 请切换到电流档 and drops the reading. Otherwise indices 2, 3 and 4 set the unit A,
                    // V or H (a later one wins), and 7 or 8 choose which type label shows. At
                    // least nine entries are read.
                    if (arr_unit[5].toString().equals("1")) {
                        ncv = "1";
                        if (tv_type != null) {
                            tv_type.setVisibility(View.GONE);
                        }
                        if (tv_type2 != null) {
                            tv_type2.setVisibility(View.GONE);
                        }
                        if (tv_unit != null) {
                            tv_unit.setVisibility(View.GONE);
                        }
                        if (et_value3 != null) {
                            et_value3.setVisibility(View.VISIBLE);
                            et_value3.setText("请切换到电流档");
                        }
                        if (et_valu2 != null) {
                            et_valu2.setVisibility(View.GONE);
                        }
                        return;
                    } else {
                        ncv = "";
                        if (et_value3 != null) {
                            et_value3.setVisibility(View.GONE);
                        }
                        if (et_valu2 != null) {
                            et_valu2.setVisibility(View.VISIBLE);
                        }
                        if (tv_type != null) {
                            tv_type.setVisibility(View.VISIBLE);
                        }
                        if (tv_unit != null) {
                            tv_unit.setVisibility(View.VISIBLE);
                        }
                        if (arr_unit[1].toString().equals("1")) {

                        }
                        if (arr_unit[2].toString().equals("1")) {
                            if (tv_unit != null) {
                                tv_unit.setText("A");
                            }
                        }
                        if (arr_unit[3].toString().equals("1")) {
                            if (tv_unit != null) {
                                tv_unit.setText("V");
                            }
                        }

                        if (arr_unit[4].toString().equals("1")) {
                            if (tv_unit != null) {
                                tv_unit.setText("H");
                            }
                        }

                        if (arr_unit[6].toString().equals("1")) {

                        }
                        if (arr_unit[7].toString().equals("1")) {
                            if (tv_type != null) {
                                tv_type.setVisibility(View.VISIBLE);
                            }
                            if (tv_type2 != null) {
                                tv_type2.setVisibility(View.GONE);
                            }
                        }
                        if (arr_unit[8].toString().equals("1")) {
                            if (tv_type != null) {
                                tv_type.setVisibility(View.GONE);
                            }
                            if (tv_type2 != null) {
                                tv_type2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // On a numeric screen the reading is shown and buffered for initKey's summary
                    // values.
                    if (itemType == 1) {
                        if (et_valu2 != null) {
                            et_valu2.setText(number);
                            listValue.add(Double.parseDouble(number));
                        }
                    }
                    // key_number 1 or 2 applies the matching stored mapping; other values only
                    // show the reading.
                    if (key_number == 1) {
                        initKey(value_one, key_one, number);
                    }
                    if (key_number == 2) {
                        initKey(value_two, key_two, number);
                    }
                }
            });

            blueItemPopup.setBleClickListener(new BlueItemPopup.OnBleClickListener() {
                @Override
                public void onItemClick(BleDevice bleDevice) {
                    // Choosing a device shows the floating reading over this screen and remembers
                    // the device.
                    if (floatingView != null) {
                        floatingView.getRootView().setVisibility(View.VISIBLE);
                        floatingView.showOverlayActivity();
                    }
                    if (tv_blue_stop != null) {
                        tv_blue_stop.setVisibility(View.VISIBLE);
                    }
                    mBleDevice = bleDevice;
                }

                @Override
                public void onDisBleClick(int type) {
                    // When ncv is "1", message 200105 with the device goes to the popup's handler
                    // after 2 s; otherwise the device is forgotten and the floating view and
                    // start/stop labels are hidden.
                    if (ncv.equals("1")) {
                        new Handler().postDelayed(new Runnable() {
                            @SuppressLint("NewApi")
                            @Override
                            public void run() {
                                if (BlueItemPopup.handler_ != null) {
                                    Message msg1 = BlueItemPopup.handler_.obtainMessage(200105);
                                    msg1.obj = mBleDevice;
                                    msg1.sendToTarget();
                                }
                            }
                        }, 2000);
                    } else {
                        mBleDevice = null;
                        if (floatingView != null) {
                            floatingView.getRootView().setVisibility(View.GONE);
                            floatingView.hide();
                        }
                        if (tv_blue_stop != null) {
                            tv_blue_stop.setVisibility(View.GONE);
                        }
                        if (tv_blue_start != null) {
                            tv_blue_start.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * value_one and key_one here are the parameters, not the fields. value 0 uses the raw number,
     * 1 MStringUtil.avgValue, 2 minValue, 3 maxValue of listValue; key 0 validates and goes next,
     * 1 validates and goes back, 2 only fills. Example: value 2, key 1 writes minValue(listValue),
     * sets itemType -1 and calls IsInputRemark(0, 0). A pair outside these ranges does nothing,
     * not even clearing listValue.
     */
    private void initKey(int value_one, int key_one, String number) {
        if (value_one == 0 && key_one == 0) {
            // The field is written only on a numeric screen; for keys 0 and 1 the move happens on
            // other screens too.
            if (itemType == 1) {
                et_valu.setText(number);
            }
            // itemType -1 keeps later readings out of the buffer before the redraw.
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(1, 0);
                } else {
                    IsInputRemark(1, 0);
                }
            } else {
                IsInputRemark2(1, 0);
            }
            // The buffer restarts after each key press.
            listValue.clear();
        } else if (value_one == 0 && key_one == 1) {
            if (itemType == 1) {
                et_valu.setText(number);
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(0, 0);
                } else {
                    IsInputRemark(0, 0);
                }
            } else {
                IsInputRemark2(0, 0);
            }
            listValue.clear();
        } else if (value_one == 0 && key_one == 2) {
            // Key 2 only fills the field: no validation or move, and itemType stays as it was, so
            // readings keep arriving.
            if (itemType == 1) {
                et_valu.setText(number);
            }
            listValue.clear();
        } else if (value_one == 1 && key_one == 0) {
            // Same as key 0 above, with the buffered readings passed through avgValue instead of
            // the raw number.
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(1, 0);
                } else {
                    IsInputRemark(1, 0);
                }
            } else {
                IsInputRemark2(1, 0);
            }
            listValue.clear();
        } else if (value_one == 1 && key_one == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(0, 0);
                } else {
                    IsInputRemark(0, 0);
                }
            } else {
                IsInputRemark2(0, 0);
            }
            listValue.clear();
        } else if (value_one == 1 && key_one == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            listValue.clear();
        } else if (value_one == 2 && key_one == 0) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(1, 0);
                } else {
                    IsInputRemark(1, 0);
                }
            } else {
                IsInputRemark2(1, 0);
            }
            listValue.clear();
        } else if (value_one == 2 && key_one == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(0, 0);
                } else {
                    IsInputRemark(0, 0);
                }
            } else {
                IsInputRemark2(0, 0);
            }
            listValue.clear();
        } else if (value_one == 2 && key_one == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            listValue.clear();
        } else if (value_one == 3 && key_one == 0) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(1, 0);
                } else {
                    IsInputRemark(1, 0);
                }
            } else {
                IsInputRemark2(1, 0);
            }
            listValue.clear();
        } else if (value_one == 3 && key_one == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            itemType = -1;
            if (items_other_list.size() > 0) {
                if (mPos > items_other_list.size() - 1) {
                    IsInputRemark2(0, 0);
                } else {
                    IsInputRemark(0, 0);
                }
            } else {
                IsInputRemark2(0, 0);
            }
            listValue.clear();
        } else if (value_one == 3 && key_one == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            listValue.clear();
        }
    }
}
