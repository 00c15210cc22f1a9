/*
 * Runs an inspection form that shows one check item of one device at a time. It loads the task and
 * its devices from the local database through GreenDaoUtil and writes every answer back right
 * away. Every move goes through startPage, which posts a FLASH_ message to the static handler_;
 * the handler reruns initMyData, which reloads the device at page and its neighbours, then
 * rebuilds the labels, the content view for the item type and the history rows. IsInputRemark is
 * the gate before every move: it can block the move and open the remark screen when the chosen
 * value is flagged as required or falls outside its range. A Bluetooth meter chosen in
 * BlueItemPopup feeds readings into a floating overlay and, depending on stored settings, into the
 * number field and the next move. Beacon scan strings arrive as FLASH3_ and, together with
 * loactionId, decide whether a neighbouring device can be entered without a scan.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.TaskHistoryBean;
import com.pelmelio.ops.mvp.model.entity.UpdateItemBean;
import com.pelmelio.ops.mvp.ui.adapter.OptionAdapter;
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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 检查项填报
 */
public class CheckItemActivity extends BaseActivity {
    /**
     * Message code on handler_ whose obj is a list of raw scan strings; the callback copies them
     * into dateStr and parses them in dealWithBeaconData.
     */
    public static final int FLASH3_ = 27;
    public static final int FLASH4_ = 200107;
    /**
     * Message code on handler_ whose obj is an UpdateItemBean; startPage posts every move between
     * items with it, and the callback handles it by rerunning initMyData.
     */
    public static final int FLASH_ = 2;
    /**
     * Public and static, so other code that holds the class can post to the current screen;
     * initData assigns it after the first render, so it points at the most recently created
     * instance.
     */
    public static Handler handler_ = null;

    LinearLayout llLeftBack;
    RelativeLayout llTitle;
    LinearLayout llContent;
    RelativeLayout llLast;
    TextView tvLast;
    TextView tvLastItemName;

    RelativeLayout llNext;
    TextView tvNext;
    TextView tvNextItemName;

    /**
     * Option list for single-choice items; createView shows it only for type 2 and gives it a new
     * adapter on every rebuild.
     */
    RecyclerView recyclerView;
    LinearLayout llRecycler;

    /**
     * Yes/no bar outside the content area, shared by all items; createView shows it only for type
     * 0 and recolours its two cards to show the stored answer.
     */
    LinearLayout llYesNo;
    Button btYes, btNo;
    MaterialCardView cvYes, cvNo;

    TextView tvItemParentTitle,tvItemTitle;
    TextView tvItemRemark;
    TextView tvItemRight,tvItemRightText;
    TextView tvItemNocheck;

    LinearLayout llHistoryMain;
    /**
     * The three history rows; initMyView puts them into the list_history_* lists in the order
     * Three, Two, One.
     */
    LinearLayout llHistoryOne,llHistoryTwo,llHistoryThree;
    TextView tvHistoryContentOne, tvHistoryContentTwo, tvHistoryContentThree;
    TextView tvHistoryTimeOne, tvHistoryTimeTwo, tvHistoryTimeThree;
    /**
     * On-screen keypad used by number items; VirtualView binds it to et_valu or greys it out.
     */
    VirtualKeyboardView virtualKeyboardView;
    /**
     * Last request taken from handler_; once it is non-null, initMyData reads the item index from
     * it and no longer resets page from the launching Intent.
     */
    private UpdateItemBean updateItemBean;
    /**
     * Key labels of the on-screen keypad by grid position, read when a key is tapped.
     */
    private ArrayList<Map<String, String>> valueList;
    private GridView gridView;
    /**
     * Index of the shown device among the task's devices, each fetched alone with
     * GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1); lastJump and newItem move it by one,
     * and onDestroy reports it back.
     */
    private int page = 0;
    private long taskId;

    private CheckBean checkBean;
    /**
     * Holders for the query results at page-1, page and page+1; initMyData clears and refills them
     * on every reload.
     */
    private List<CheckDeviceBean> lastlistdev = new ArrayList<CheckDeviceBean>();
    private List<CheckDeviceBean> listdev = new ArrayList<CheckDeviceBean>();
    private List<CheckDeviceBean> nextlistdev = new ArrayList<CheckDeviceBean>();

    /**
     * Devices and check items before, at and after the current position; a neighbour field is only
     * overwritten when that neighbour is fetched, so otherwise it keeps the value from an earlier
     * reload.
     */
    private CheckDeviceBean lastdeviceBean, deviceBean, nextdeviceBean;
    private CheckDeviceItemsBean lastCheckItemBean, checkItemBean, nextCheckItemBean;
    /**
     * Result label of the content view currently in llContent; createView points it at the new
     * view for yes/no, number, choice and free-number items, and IsInputRemark reads it for yes/no
     * items.
     */
    private TextView tv_tex;
    /**
     * Input field of the most recent number-type view; yes/no and choice views do not replace it,
     * so it can refer to a field that is no longer on screen, and the keyboard-hiding calls still
     * use it.
     */
    private EditText et_valu;
    private DigitalText et_valu2;
    private TextView et_value3;
    /**
     * Most digits allowed after the decimal point in a number item; onTextChanged cuts anything
     * longer.
     */
    private int digits = 4;
    /**
     * Overlay that shows live meter readings; initFloatView builds it again on every window attach
     * and replaces the views held in tv_type, et_valu2, et_value3, tv_type2 and tv_unit.
     */
    private FloatingView floatingView;
    private TextView tv_type, tv_type2, tv_unit;
    /**
     * History slot views in display order, filled by initMyView and indexed in step with listHis
     * by initHistory.
     */
    private List<LinearLayout> list_history_ll = new ArrayList<>();
    private List<TextView> list_history_text = new ArrayList<>();
    private List<TextView> list_history_time = new ArrayList<>();
    /**
     * At most three history entries of the current item, the ones the rows show and their tap
     * handlers reuse.
     */
    private List<TaskHistoryBean> listHis = new ArrayList<TaskHistoryBean>();
    private String device_facture;
    /**
     * Every assignment in this class sets mDevicePos to 0, so each list lookup takes the first
     * entry; mPos is the index of the shown check item within deviceBean's items.
     */
    private int mDevicePos = 0, mPos = 0;
    /**
     * Raw scan strings from the last FLASH3_ message, replaced as a whole on each message.
     */
    private List<String> dateStr = new ArrayList<>();
    /**
     * Beacons seen so far, from the Intent and from parsed scans; beaconId holds their major+minor
     * codes for the duplicate test.
     */
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();
    private List<String> beaconId = new ArrayList<>();
    /**
     * Beacon records of the project, loaded in initData; haveIbeacon matches them against seen
     * beacons, and dealWithBeaconData updates their remaining power.
     */
    private List<BlueToothMainBean> mToothList;
    /**
     * Meter readings collected since the last key action, without null or "0.0"; initKey reduces
     * them to one value and clears the list.
     */
    private List<Double> listValue = new ArrayList<>();
    private List<MyIbeaconBean> ibeaconList0;
    /**
     * Meter picker popup, recreated each time initPermission runs with Bluetooth on; mBleDevice is
     * the meter it last connected.
     */
    private BlueItemPopup blueItemPopup;
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    private BleDevice mBleDevice;
    /**
     * 0 while meter notifications are on and 1 after the stop button; createView uses it to pick
     * between the start and stop buttons and to decide whether to show the overlay.
     */
    private int isStopOrSatrt = 0;
    /**
     * Stored meter settings from Hawk. In initKey the value setting picks what is written to the
     * field (0 the latest reading, 1 avgValue, 2 minValue, 3 maxValue) and the key setting picks
     * the move (0 next, 1 back, 2 none).
     */
    private int value_one, value_two;
    private int key_one, key_two;
    private int projectId;
    /**
     * 1 while a number item is shown, set by createView, and 0 for other item types; it is set to
     * -1 before a user or meter move, so readings that arrive before the reload no longer write
     * into the field.
     */
    private int itemType = 0;
    private TextView tv_blue_start;
    private TextView tv_blue_stop;
    private View view1;
    private TextView tv_blue_list;
    /**
     * "1" while the meter reports the state flagged by arr_unit[5]; a disconnect in that state
     * asks BlueItemPopup to reconnect instead of dropping the device.
     */
    private String ncv = "";
    /**
     * Set to 1 by every save; onDestroy notifies the device list only when it is 1.
     */
    private int ischange = 0;
    /**
     * 0 turns on vibration feedback for taps and moves; any other value turns it off.
     */
    private int shock = 0;
    /**
     * Location of the device the user would enter next; it is set from the next device on reload
     * and from the target device in lastJump and newItem, and haveIbeacon compares against it.
     */
    private String loactionId = "";
    /**
     * Percentage threshold, as text, for the change warning in IsInputRemark; "-1" turns the
     * warning off.
     */
    private String checkItemRate="30";

    @Override
    public void onAttachedToWindow() {
        // The overlay is rebuilt each time the window attaches, which replaces the one built in
        // initData.
        super.onAttachedToWindow();
        initFloatView();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the overlay so it does not stay on screen after the window is gone.
        if (floatingView != null) {
            floatingView.getRootView().setVisibility(View.GONE);
            floatingView.hide();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_check_item;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cleared first because initData refills them from the Intent, and later scans add to
        // them.
        beaconId.clear();
        ibeaconList.clear();
        // Hawk defaults are 0 for both value settings and key_one and 1 for key_two, so with
        // nothing stored the first meter key writes the latest reading and moves forward, and the
        // second writes it and moves back.
        value_one = Hawk.get("value_one", 0);
        key_one = Hawk.get("key_one", 0);
        value_two = Hawk.get("value_two", 0);
        key_two = Hawk.get("key_two", 1);
        checkItemRate=Hawk.get("check_item_rate","30");
        // The manufacturer string picks the keyboard-hiding call and the vibration length in the
        // handlers below.
        device_facture = DeviceUtils.getManufacturer();
        projectId = getIntent().getIntExtra("projectId", 0);
        // Beacon records for the project, which haveIbeacon needs while the bottom labels are
        // chosen.
        mToothList = GreenDaoUtil.getBuleToothProList(projectId);

        // Beacons already seen before this screen opened; the extra may be absent, and then
        // ibeaconList starts empty.
        ibeaconList0 = (List<MyIbeaconBean>) getIntent().getSerializableExtra("ibeaconList");

        initFloatView();

        if (ibeaconList0 != null && ibeaconList0.size() > 0) {
            ibeaconList.addAll(ibeaconList0);
        }
        // Hawk returns null when the key was never written, so vibration is on by default.
        if (Hawk.get("shock") == null) {
            shock = 0;
        } else {
            shock = Hawk.get("shock");
        }
        // The first render runs before handler_ is assigned and uses the page from the Intent.
        initMyData();

        // FLASH_ stores the request and rebuilds the screen for the new item; FLASH3_ replaces the
        // scan strings and parses them, which can change what haveIbeacon returns on the next
        // reload.
        handler_ = new Handler(msg -> {
            switch (msg.what) {
                case FLASH_:
                    updateItemBean = (UpdateItemBean) msg.obj;
                    initMyData();
                    break;
                case FLASH3_:
                    List<String> dateStr2 = (List<String>) msg.obj;
                    dateStr.clear();
                    dateStr.addAll(dateStr2);
                    dealWithBeaconData();
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which does
            // nothing here.
            return false;
        });

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    /**
     * 初始化浮动窗口
     */
    private void initFloatView() {
        // Builds the centred meter overlay and keeps references to its reading, prompt, type and
        // unit views, which the Bluetooth callbacks in initPermission update.
        FloatingViewConfig config = new FloatingViewConfig.Builder()
                .setGravity(FloatingViewConfig.GRAVITY.CENTER)
                .build();
        floatingView = new FloatingView(this, R.layout.view_floating, config);
        tv_type = floatingView.getRootView().findViewById(R.id.tv_type);
        et_valu2 = floatingView.getRootView().findViewById(R.id.et_value2);
        et_value3 = floatingView.getRootView().findViewById(R.id.et_value3);
        tv_type2 = floatingView.getRootView().findViewById(R.id.tv_type2);
        tv_unit = floatingView.getRootView().findViewById(R.id.tv_unit);
    }

    /**
     * 生成数据
     */
    private void initMyData() {
        // Reloads the task, the device at page and its neighbours, then the item at mPos, and
        // redraws the whole screen; it is the only handler for FLASH_ requests. If the task is
        // missing it returns without touching the views.
        taskId = getIntent().getLongExtra("taskId", 0);
        checkBean = GreenDaoUtil.getCheckBean(taskId);
        if (checkBean == null) {
            return;
        }
        // A navigation request carries only the item index; the device index stays where lastJump
        // or newItem left it.
        if (updateItemBean != null) {
            mPos = updateItemBean.getItemPos();
        } else {
            page = getIntent().getIntExtra("page", 0);
        }
        listdev.clear();
        lastlistdev.clear();
        nextlistdev.clear();

        // This guard keeps the query in range; when the query returns nothing, deviceBean keeps
        // its previous value.
        if (page < checkBean.getTotalSize()) {
            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
        }
        if (listdev.size() > 0) {
            deviceBean = listdev.get(mDevicePos);
        }

        // With a single device there are no neighbours to load, and the neighbour fields stay as
        // they were.
        if (checkBean.getTotalSize() > 1) {
            // Page 0 has only a next device, the last page only a previous one, and any other page
            // both. loactionId follows the next device, so the haveIbeacon calls from initItemName
            // check beacons against the device the user would enter.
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
        // The order matters: initMyView fills the history slot lists that initHistory uses, and
        // createView sets the et_valu that the history tap handlers write into.
        if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
            // An item index past the end leaves the screen as it was.
            if (mPos >= deviceBean.getTaskCheckItems().size()) {
                return;
            }
            checkItemBean = deviceBean.getTaskCheckItems().get(mPos);
            initMyView();
            initItemName();
            createView();
            initHistory();
        } else {
            // A device without items is not shown; page is stepped back before endPage closes the
            // screen, so onDestroy reports the earlier page.
            page--;
            MToastUtils.Short(this, "此设备无检查项");
            endPage();
        }
    }

    /**
     * 判断是否有检查项按钮和他的名字
     */
    private void initItemName() {
        // Picks the previous and next item of this device when they exist, then sets the bottom
        // labels and their colours. The left label shows the previous item name, "上一个设备" (previous
        // device) or nothing; the right one shows the next item name, "下一设备" (next device) or "完成"
        // (done).
        if (mPos - 1 >= 0) {
            lastCheckItemBean = deviceBean.getTaskCheckItems().get(mPos - 1);
        }
        if (mPos + 1 <= deviceBean.getTaskCheckItems().size() - 1) {
            nextCheckItemBean = deviceBean.getTaskCheckItems().get(mPos + 1);
        }
        // Hides the keyboard of the last number field before the labels change; one manufacturer
        // string selects HideKeyboard2.
        if (et_valu != null) {
            if (device_facture.equals("samsung")) {
                KeyBoardUtil.HideKeyboard2(et_valu);
            } else {
                KeyBoardUtil.HideKeyboard(et_valu);
            }
        }

        // Most branches repeat one rule for leaving the device: a next device that is not
        // must-check gives "下一设备"; if it is must-check, no matching beacon is seen and
        // CheckItemUtil.CanGo(next) is not 1, the label is "完成" in red; otherwise "下一设备" in green.
        // For a stopped device the rule already applies on its first item, because nextJump skips
        // its other items. Example: page 0, three items, mPos 2, a must-check next device, no
        // beacon and CanGo 0 give a red "完成".
        if (checkBean.getTotalSize() > 1) {
            if (page == 0) {
                // A one-item device on page 0 has no previous item or device, so the left label is
                // empty.
                if (deviceBean.getTaskCheckItems().size() == 1) {
                    tvLastItemName.setText("");
                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                        tvNextItemName.setText("下一设备");
                        ChangeButton(3);
                    } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                        tvNextItemName.setText("完成");
                        ChangeButton(1);
                    } else {
                        tvNextItemName.setText("下一设备");
                        ChangeButton(3);
                    }
                } else if (deviceBean.getTaskCheckItems().size() > 1) {
                    if (mPos == 0) {
                        ChangeButton(2);
                        tvLastItemName.setText("");
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos > 0 && mPos < deviceBean.getTaskCheckItems().size() - 1) {
                        ChangeButton(2);
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else {
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        }
                    }
                }
            } else if (page == checkBean.getTotalSize() - 1) {
                // On the last page there is no next device, so the device's final item shows "完成".
                // The left label applies the same must-check, beacon and CanGo test to the
                // previous device and stays empty when that device cannot be entered.
                if (deviceBean.getTaskCheckItems().size() == 1) {
                    ChangeButton(5);
                    if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {
                        tvLastItemName.setText("上一个设备");
                    } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(lastdeviceBean) != 1) {
                        tvLastItemName.setText("");
                    } else {
                        tvLastItemName.setText("上一个设备");
                    }
                    tvNextItemName.setText("完成");
                } else if (deviceBean.getTaskCheckItems().size() > 1) {
                    if (mPos == 0) {
                        ChangeButton(6);
                        if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {
                            // Green marks a previous device that can be entered without a scan.
                            tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                            tvLastItemName.setText("上一个设备");
                        } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(lastdeviceBean) != 1) {
                            tvLastItemName.setText("");
                        } else {
                            tvLastItemName.setText("上一个设备");
                        }
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos > 0 && mPos < deviceBean.getTaskCheckItems().size() - 1) {
                        ChangeButton(2);
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else {
                        ChangeButton(1);
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        tvNextItemName.setText("完成");
                    }
                }
            } else {

                // Middle pages: the previous-device label works as on the last page, and the
                // next-device label follows the shared rule; some of these branches check
                // tvLastItemName and tvNextItemName for null first.
                if (deviceBean.getTaskCheckItems().size() == 1) {
                    if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {
                        if (tvLastItemName != null) {
                            tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                            tvLastItemName.setText("上一个设备");
                        }
                    } else {
                        if (tvLastItemName != null) {
                            if (haveIbeacon() != 1 && CheckItemUtil.CanGo(lastdeviceBean) != 1) {
                                tvLastItemName.setText("");
                            } else {
                                tvLastItemName.setText("上一个设备");
                            }
                        }
                    }
                    if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                        tvNextItemName.setText("下一设备");
                        ChangeButton(3);
                    } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                        tvNextItemName.setText("完成");
                        ChangeButton(1);
                    } else {
                        tvNextItemName.setText("下一设备");
                        ChangeButton(3);
                    }
                } else if (deviceBean.getTaskCheckItems().size() > 1) {
                    if (mPos == 0) {
                        ChangeButton(2);
                        if (lastdeviceBean != null && lastdeviceBean.getIsMustCheck() == 0) {
                            if (tvLastItemName != null) {
                                tvLastItemName.setTextColor(Color.parseColor("#09BB07"));
                                tvLastItemName.setText("上一个设备");
                            }
                        } else {
                            if (haveIbeacon() != 1 && CheckItemUtil.CanGo(lastdeviceBean) != 1) {
                                tvLastItemName.setText("");
                            } else {
                                tvLastItemName.setText("上一个设备");
                            }
                        }
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos > 0 && mPos < deviceBean.getTaskCheckItems().size() - 1) {
                        ChangeButton(2);
                        if (lastCheckItemBean != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (deviceBean.getIsUse() == 1) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                                tvNextItemName.setText("完成");
                                ChangeButton(1);
                            } else {
                                tvNextItemName.setText("下一设备");
                                ChangeButton(3);
                            }
                        } else {
                            if (nextCheckItemBean != null) {
                                tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                            }
                        }
                    } else if (mPos == deviceBean.getTaskCheckItems().size() - 1) {
                        if (lastCheckItemBean != null && tvLastItemName != null) {
                            tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                        }
                        if (tvNextItemName != null) {
                            if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                                ChangeButton(3);
                                tvNextItemName.setText("下一设备");
                                // Returns early so the beacon test below cannot overwrite the
                                // label.
                                return;
                            }
                        }
                        if (tvNextItemName == null) {
                            return;
                        }
                        if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        }
                    }
                }
            }
        } else {
            // Single-device task: there is no previous device, so the first item has an empty left
            // label and the last item shows "完成".
            if (deviceBean.getTaskCheckItems().size() == 1) {
                ChangeButton(1);
                tvLastItemName.setText("");
                tvNextItemName.setText("完成");
            } else if (deviceBean.getTaskCheckItems().size() > 1) {
                if (mPos == 0) {
                    ChangeButton(2);
                    tvLastItemName.setText("");
                    if (deviceBean.getIsUse() == 1) {
                        if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        }
                    } else {
                        if (nextCheckItemBean != null) {
                            tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                        }
                    }
                } else if (mPos > 0 && mPos < deviceBean.getTaskCheckItems().size() - 1) {
                    ChangeButton(2);
                    if (lastCheckItemBean != null) {
                        tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                    }
                    if (deviceBean.getIsUse() == 1) {
                        if (nextdeviceBean != null && nextdeviceBean.getIsMustCheck() == 0) {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        } else if (haveIbeacon() != 1 && CheckItemUtil.CanGo(nextdeviceBean) != 1) {
                            tvNextItemName.setText("完成");
                            ChangeButton(1);
                        } else {
                            tvNextItemName.setText("下一设备");
                            ChangeButton(3);
                        }
                    } else {
                        if (nextCheckItemBean != null) {
                            tvNextItemName.setText(nextCheckItemBean.getCheckItemName());
                        }
                    }
                } else {
                    ChangeButton(1);
                    if (lastCheckItemBean != null) {
                        tvLastItemName.setText(lastCheckItemBean.getCheckItemName());
                    }
                    tvNextItemName.setText("完成");
                }
            }
        }
    }

    /**
     * 初始化view
     */
    private void initMyView() {
        // Fills the header, the stop/start toggle, the skip toggle and the remark label for the
        // current device and item. parentId 0 marks a top-level device, whose professional name
        // and number go in the parent title; a child device shows its parent name above its own
        // title.
        if (deviceBean.getParentId() == 0) {
            if (tvItemParentTitle != null) {
                tvItemParentTitle.setVisibility(View.VISIBLE);
            }
            if (tvItemTitle != null) {
                tvItemTitle.setVisibility(View.GONE);
            }
            if(tvItemParentTitle!=null){
                tvItemParentTitle.setText(deviceBean.getProfessionalName() + deviceBean.getNumber());
            }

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
        // isUse 1 means the device is stopped (closeDevice sets it), so the toggle offers "开启设备"
        // to start it again.
        if (deviceBean.getIsUse() == 1) {
            if (tvItemRight != null) {
                tvItemRight.setBackgroundResource(R.mipmap.ic_task_start);
                tvItemRightText.setText("开启设备");
                tvItemRightText.setTextColor(Color.parseColor("#C82B29"));
            }
        } else {
            if (tvItemRight != null) {
                tvItemRight.setBackgroundResource(R.mipmap.ic_task_close);
                tvItemRightText.setText("停用设备");
                tvItemRightText.setTextColor(Color.parseColor("#777778"));
            }
        }
        // A skipped item is cleared on every render: NoCheckItemValue empties its values and saves
        // the device.
        if (checkItemBean.getNoCheck() == 1) {
            tvItemNocheck.setText("检查此项");
            tvItemNocheck.setTextColor(Color.parseColor("#005AFF"));
            NoCheckItemValue();
        } else {
            if (tvItemNocheck != null) {
                tvItemNocheck.setTextColor(Color.parseColor("#5B5F61"));
                tvItemNocheck.setText("不检查此项");
            }
        }
        if (tvItemRemark != null) {
            // IsInputRemark treats the placeholder "输入备注信息" as no remark.
            if (!StringUtils.isEmpty(checkItemBean.getRemark())) {
                tvItemRemark.setText(checkItemBean.getRemark());
            } else {
                tvItemRemark.setText("输入备注信息");
            }
        }

        // History index 0 is the first entry and shows in the Three row, followed by Two and then
        // One.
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
    }

    /**
     * 中间内容布局
     */
    private void createView() {
        // Replaces the middle content with a view for the item type (0 yes/no, 1 number by
        // on-screen keypad or meter, 2 single choice, 4 number by system keyboard) and toggles the
        // shared yes/no bar, option list, keypad and meter overlay to match. Each view is inflated
        // without a parent and then added to llContent.
        LayoutInflater inflater = getLayoutInflater();
        // Reset here so only a number item leaves it at 1.
        itemType = 0;
        if (llContent != null) {
            llContent.removeAllViews();
        }
        if (checkItemBean.getType() == 0) {
            virtualKeyboardView.setVisibility(View.GONE);
            llYesNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llRecycler.setVisibility(View.GONE);
            floatingView.getRootView().setVisibility(View.GONE);
            //如果布尔://////////////////////////////////////////////////////
            View view1 = inflater.inflate(R.layout.activity_check_item_boolen, null);
            RelativeLayout llInfo = view1.findViewById(R.id.llInfo);
            ImageView imageView = view1.findViewById(R.id.ivInfo);
            String op_name = "";
            // Joins the names of options whose required flag is 0, each followed by a comma, then
            // drops the final comma for the info popup. Example: options 是 (required 0) and 否
            // (required 1) give "是," and the popup text "是".
            if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 0) {
                        op_name = op_name + checkItemBean.getTaskCheckItemOptions().get(i).getName() + ",";
                    }
                }
                // The second test also catches a name list that is nothing but a comma.
                if (StringUtils.isEmpty(op_name) || StringUtils.isEmpty(op_name.substring(0, op_name.length() - 1))) {
                    llInfo.setVisibility(View.GONE);
                } else {
                    llInfo.setVisibility(View.VISIBLE);
                    String finalOp_name = op_name.substring(0, op_name.length() - 1);
                    llInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initNormalPopup(imageView, finalOp_name);
                        }
                    });
                }
            }
            TextView tv_text = view1.findViewById(R.id.tv_text);
            tv_tex = tv_text;
            tv_text.setText("");
            TextView tv_check_item_title = view1.findViewById(R.id.tv_check_item_title);
            TextView tv_check_item_number = view1.findViewById(R.id.tv_check_item_number);
            tv_text.setVisibility(View.VISIBLE);
            RelativeLayout rl_label = view1.findViewById(R.id.rl_label);
            // Tapping the label lists every item of the device; a pick goes through IsInputRemark
            // with type 2, so the current item must pass the remark check before the jump happens.
            rl_label.setOnClickListener(view -> {
                if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
                    QMUIBottomSheetUtil.getInstance().showCheckItem(this, deviceBean.getTaskCheckItems(), deviceBean.getIsUse(), new QMUIBottomSheetUtil.QMUIBottomSheetCheckItemPosClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, int position) {
                            IsInputRemark(2, position);

                        }
                    });
                }
            });
            // Shown as position over count, e.g. "(2/5)" for mPos 1 of five items.
            tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");
            if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                tv_check_item_title.setText(checkItemBean.getCheckItemName());
            }
            //判断项是不是可用
            if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_check_item_number.setTextColor(Color.parseColor("#999696"));
                tv_check_item_title.setTextColor(Color.parseColor("#999696"));
                cvYes.setCardBackgroundColor(Color.parseColor("#ffffff"));
                btYes.setTextColor(Color.parseColor("#005AFF"));
                cvNo.setCardBackgroundColor(Color.parseColor("#ffffff"));
                btNo.setTextColor(Color.parseColor("#005AFF"));
                btYes.setEnabled(false);
                btNo.setEnabled(false);
            } else {
                btYes.setEnabled(true);
                btNo.setEnabled(true);
                tv_check_item_number.setTextColor(Color.parseColor("#005AFF"));
                tv_check_item_title.setTextColor(Color.parseColor("#101010"));
                // Highlights the stored answer by matching the option names "是" and "否"; tv_text
                // takes the name of the checked option.
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getName().equals("是")) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                            tv_text.setText("是");
                            cvYes.setCardBackgroundColor(Color.parseColor("#005AFF"));
                            btYes.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            cvYes.setCardBackgroundColor(Color.parseColor("#ffffff"));
                            btYes.setTextColor(Color.parseColor("#005AFF"));
                        }
                    } else if (checkItemBean.getTaskCheckItemOptions().get(i).getName().equals("否")) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                            tv_text.setText("否");
                            cvNo.setCardBackgroundColor(Color.parseColor("#005AFF"));
                            btNo.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            cvNo.setCardBackgroundColor(Color.parseColor("#ffffff"));
                            btNo.setTextColor(Color.parseColor("#005AFF"));
                        }
                    }
                }
            }
            // Hides the keyboard of the last number field, which may still have focus from an
            // earlier item.
            if(et_valu!=null){
                if (device_facture.equals("samsung")) {
                    KeyBoardUtil.HideKeyboard2(et_valu);
                } else {
                    KeyBoardUtil.HideKeyboard2(et_valu);
                }
            }

            llContent.addView(view1);
        } else if (checkItemBean.getType() == 1) {
            // Number item. Its field is not typed into directly: values come from the on-screen
            // keypad, a history tap or meter readings.
            itemType = 1;
            llYesNo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llRecycler.setVisibility(View.GONE);
            //如果数字://////////////////////////////////////////////////////
            View view1 = inflater.inflate(R.layout.activity_check_item_number, null);
            LinearLayout layout = view1.findViewById(R.id.ll_rootView);
            RelativeLayout llInfo = view1.findViewById(R.id.llInfo);
            ImageView imageView = view1.findViewById(R.id.ivInfo);
            String op_name = "";
            if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                // The range comes from the first option. The info button shows "min-max" only when
                // that option is required and the range is not 0 to 0; e.g. min 1.5 and max 3.0
                // give "1.5-3.0".
                double min = checkItemBean.getTaskCheckItemOptions().get(0).getMin();
                double max = checkItemBean.getTaskCheckItemOptions().get(0).getMax();
                if (checkItemBean.getTaskCheckItemOptions().get(0).getRequired() == 0 || (min == 0 && max == 0)) {
                    llInfo.setVisibility(View.GONE);
                } else {
                    llInfo.setVisibility(View.VISIBLE);
                    op_name = checkItemBean.getTaskCheckItemOptions().get(0).getMin() + "-" + checkItemBean.getTaskCheckItemOptions().get(0).getMax();
                }

            }

            String finalOp_name = op_name;
            llInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initNormalPopup(imageView, finalOp_name);
                }
            });
            EditText et_value = view1.findViewById(R.id.et_value);

            // Opens Bluetooth setup and the meter picker.
            tv_blue_list = view1.findViewById(R.id.tv_blue_list);
            tv_blue_list.setVisibility(View.VISIBLE);
            tv_blue_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPermission();
                }
            });
            tv_blue_start = view1.findViewById(R.id.tv_blue_start);
            tv_blue_stop = view1.findViewById(R.id.tv_blue_stop);
            // The start and stop buttons appear only while the chosen meter is connected, and only
            // the one that changes the current notify state shows.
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
                public void onClick(View v) {
                    // Stops notifications on the BleUtil TX service and characteristic, sets
                    // isStopOrSatrt to 1 and hides the loading indicator after 1 s.
                    if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice)) {
                        floatingView.getRootView().setVisibility(View.GONE);
                        LoadUtil.showLoading3(CheckItemActivity.this, "取消通知...");
                        BleManager.getInstance().stopNotify(mBleDevice, BleUtil.TX_SERVICE_UUID.toString(),
                                BleUtil.TX_CHAR_UUID.toString());
                        isStopOrSatrt = 1;
                        tv_blue_start.setVisibility(View.VISIBLE);
                        tv_blue_stop.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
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
                public void onClick(View v) {
                    // Restarting needs BlueItemPopup.handler_: message 200106 with the device goes
                    // to it, and the overlay is shown again.
                    if (mBleDevice != null && BleManager.getInstance().isConnected(mBleDevice) && BlueItemPopup.handler_ != null) {
                        floatingView.showOverlayActivity();
                        LoadUtil.showLoading3(CheckItemActivity.this, "打开通知...");
                        Message msg1 = BlueItemPopup.handler_.obtainMessage(200106);
                        msg1.obj = mBleDevice;
                        msg1.sendToTarget();
                        isStopOrSatrt = 0;
                        tv_blue_start.setVisibility(View.GONE);
                        tv_blue_stop.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LoadUtil.dismissLoading3();
                            }
                        }, 1000);
                    }
                }
            });
            TextView tv_text = view1.findViewById(R.id.tv_text);
            // Disabled so that only programmatic setText calls change it.
            et_value.setEnabled(false);
            et_value.setText("");
            et_valu = et_value;
            tv_tex = tv_text;
            TextView tv_check_item_title = view1.findViewById(R.id.tv_check_item_title);
            TextView tv_check_item_number = view1.findViewById(R.id.tv_check_item_number);
            RelativeLayout rl_label = view1.findViewById(R.id.rl_label);
            rl_label.setOnClickListener(view -> {
                if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
                    QMUIBottomSheetUtil.getInstance().showCheckItem(this, deviceBean.getTaskCheckItems(), deviceBean.getIsUse(), new QMUIBottomSheetUtil.QMUIBottomSheetCheckItemPosClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, int position) {
                            IsInputRemark(2, position);
                        }
                    });
                }
            });
            tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");
            if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                tv_check_item_title.setText(checkItemBean.getCheckItemName());
            }
            // Restores the saved reading: the value is stored as the first option's name, and
            // checked 1 means a value is present. The watcher is attached further down, so these
            // setText calls do not save.
            if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0
                    && !StringUtils.isEmpty(checkItemBean.getTaskCheckItemOptions().get(0).getName()) &&
                    checkItemBean.getTaskCheckItemOptions().get(0).getChecked() == 1) {
                et_value.setText(checkItemBean.getTaskCheckItemOptions().get(0).getName());
                et_value.setSelection(et_value.length());
            }
            // A stopped device or skipped item shows no value and a greyed keypad; VirtualView(1)
            // also clears et_valu.
            if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                et_value.setText("");
                tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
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
                tv_text.setVisibility(View.GONE);
                VirtualView(0);
                // The overlay shows only while a meter is connected and notifications are on.
                if (!BleManager.getInstance().isConnected(mBleDevice) || isStopOrSatrt != 0) {
                    floatingView.getRootView().setVisibility(View.GONE);
                } else {
                    floatingView.getRootView().setVisibility(View.VISIBLE);
                }
            }

            et_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each text change vibrates when feedback is on, for longer with one
                    // manufacturer string.
                    if (shock == 0) {
                        if (device_facture.equals("HUAWEI")) {
                            TipHelper.Vibrate(CheckItemActivity.this, 40);
                        } else {
                            TipHelper.Vibrate(CheckItemActivity.this, 5);
                        }
                    }
                    // Cuts the fraction to digits places. Example with digits 4: "12.345678" has
                    // '.' at index 2, so characters 0 to 6 are kept and the text becomes
                    // "12.3456". The setText call runs this watcher again with the shorter text.
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                            s = s
                                    .toString()
                                    .subSequence(
                                            0,
                                            s.toString().indexOf(".") + digits
                                                    + 1);
                            et_value.setText(s);
                            et_value.setSelection(s.length());
                        }
                    }
                    // A lone "." becomes "0.", with the cursor after it.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        et_value.setText(s);
                        et_value.setSelection(2);
                    }
                    // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                    // "0.5" stays.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            et_value.setText(s.subSequence(0, 1));
                            et_value.setSelection(1);
                            return;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, including those made by the rules above, is written to the
                    // first option and saved.
                    UpdateNumberTextValue(et_value.getText().toString());
                }
            });
            // The system keyboard is hidden because the on-screen keypad supplies the input.
            if (device_facture.equals("samsung")) {
                KeyBoardUtil.HideKeyboard2(et_value);
            } else {
                KeyBoardUtil.HideKeyboard(et_value);
            }
            llContent.addView(view1);
        } else if (checkItemBean.getType() == 2) {
            //如果单选
            if (virtualKeyboardView != null) {
                virtualKeyboardView.setVisibility(View.GONE);
            }
            if (llYesNo != null) {
                llYesNo.setVisibility(View.GONE);
            }
            floatingView.getRootView().setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            llRecycler.setVisibility(View.VISIBLE);
            // Single-choice item: its options appear in the shared RecyclerView below, not inside
            // the inflated view.
            View view1 = inflater.inflate(R.layout.activity_check_item_selection, null);
            RelativeLayout llInfo = view1.findViewById(R.id.llInfo);
            ImageView imageView = view1.findViewById(R.id.ivInfo);
            String op_name = "";
            if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0) {
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 0) {
                        op_name = op_name + checkItemBean.getTaskCheckItemOptions().get(i).getName() + ",";
                    }
                }
                if (StringUtils.isEmpty(op_name) || StringUtils.isEmpty(op_name.substring(0, op_name.length() - 1))) {
                    llInfo.setVisibility(View.GONE);
                } else {
                    llInfo.setVisibility(View.VISIBLE);
                    String finalOp_name = op_name.substring(0, op_name.length() - 1);
                    llInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initNormalPopup(imageView, finalOp_name);
                        }
                    });
                }
            }
            TextView tv_check_item_number = view1.findViewById(R.id.tv_check_item_number);
            tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");
            TextView tv_check_item_title = view1.findViewById(R.id.tv_check_item_title);
            RelativeLayout rl_label = view1.findViewById(R.id.rl_label);
            TextView tv_text = view1.findViewById(R.id.tv_text);
            tv_text.setText("");
            tv_tex = tv_text;
            rl_label.setOnClickListener(view -> {
                if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
                    QMUIBottomSheetUtil.getInstance().showCheckItem(this, deviceBean.getTaskCheckItems(), deviceBean.getIsUse(), new QMUIBottomSheetUtil.QMUIBottomSheetCheckItemPosClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, int position) {
                            IsInputRemark(2, position);

                        }
                    });
                }
            });

            if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                tv_check_item_title.setText(checkItemBean.getCheckItemName());
            }
            // More than two options use a two-column grid aligned to the top; two or fewer use a
            // centred single column.
            if (checkItemBean.getTaskCheckItemOptions().size() > 2) {
                llRecycler.setGravity(Gravity.TOP);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                llRecycler.setGravity(Gravity.CENTER);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
            // The adapter gets the item's own option list, so the setChecked calls below are what
            // it redraws after notifyDataSetChanged.
            OptionAdapter mAdapter = new OptionAdapter();
            mAdapter.setNewData(checkItemBean.getTaskCheckItemOptions());
            mAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(mAdapter);
            //判断项是不是可用
            if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_check_item_number.setTextColor(Color.parseColor("#999696"));
                tv_check_item_title.setTextColor(Color.parseColor("#999696"));
            } else {
                tv_check_item_number.setTextColor(Color.parseColor("#005AFF"));
                tv_check_item_title.setTextColor(Color.parseColor("#101010"));
                // Only the first checked option is shown.
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                        tv_text.setText(checkItemBean.getTaskCheckItemOptions().get(i).getName());
                        break;
                    }
                }
            }
            // Taps do nothing for a stopped device or skipped item. Otherwise the tapped option
            // becomes the only checked one and the device is saved. A required option also asks
            // for a remark, or for a remark and a device change when the item has isChangeDevice
            // 1; on such items a non-required option resets the device change type to 0.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.cv_option:
                        if (shock == 0) {
                            if (device_facture.equals("HUAWEI")) {
                                TipHelper.Vibrate(CheckItemActivity.this, 40);
                            } else {
                                TipHelper.Vibrate(CheckItemActivity.this, 5);
                            }
                        }
                        if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {

                        } else {
                            for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                                if (i == position) {
                                    checkItemBean.getTaskCheckItemOptions().get(i).setChecked(1);
                                    tv_text.setText(checkItemBean.getTaskCheckItemOptions().get(i).getName());
                                    if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                                        if (checkItemBean.getIsChangeDevice() == 1) {
                                            MToastUtils.Short(CheckItemActivity.this, "请填写备注和设备变更信息");
                                        } else {
                                            MToastUtils.Short(CheckItemActivity.this, "结果超出设定值,请填写备注");
                                        }
                                        startSkipRemark();
                                    } else {
                                        if (checkItemBean.getIsChangeDevice() == 1) {
                                            deviceBean.setDeviceChangeType(0);
                                        }
                                    }
                                } else {
                                    checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            SaveValue();
                        }
                        break;
                }
            });
            llContent.addView(view1);
            // Hides the keyboard of the last number field, which is not part of this view.
            if (et_valu != null) {
                if (device_facture.equals("samsung")) {
                    KeyBoardUtil.HideKeyboard2(et_valu);
                } else {
                    KeyBoardUtil.HideKeyboard(et_valu);
                }
            }

        } else if (checkItemBean.getType() == 3) {

        } else if (checkItemBean.getType() == 4) {
            //如果计算图表://////////////////////////////////////////////////////
            virtualKeyboardView.setVisibility(View.GONE);
            // Free-number item: same layout as type 1, but typed with the system keyboard and
            // without the meter button, keypad or digit rules.
            llYesNo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llRecycler.setVisibility(View.GONE);
            floatingView.getRootView().setVisibility(View.GONE);
            view1 = inflater.inflate(R.layout.activity_check_item_number, null);
            TextView tv_blue_list = view1.findViewById(R.id.tv_blue_list);
            tv_blue_list.setVisibility(View.GONE);
            EditText et_value = view1.findViewById(R.id.et_value);
            et_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Swallows Enter so the IME action does not act on the field. event is null
                    // for some IME actions, so it is checked before getKeyCode is read.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                    return false;
                }
            });

            TextView tv_text = view1.findViewById(R.id.tv_text);
            // Enabled here, unlike type 1, because the system keyboard is the input.
            et_value.setEnabled(true);
            et_value.setText("");
            et_valu = et_value;
            tv_tex = tv_text;
            TextView tv_check_item_number = view1.findViewById(R.id.tv_check_item_number);
            TextView tv_check_item_title = view1.findViewById(R.id.tv_check_item_title);
            RelativeLayout rl_label = view1.findViewById(R.id.rl_label);
            rl_label.setOnClickListener(view -> {
                if (deviceBean != null && deviceBean.getTaskCheckItems().size() > 0) {
                    QMUIBottomSheetUtil.getInstance().showCheckItem(this, deviceBean.getTaskCheckItems(), deviceBean.getIsUse(), new QMUIBottomSheetUtil.QMUIBottomSheetCheckItemPosClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, int position) {
                            IsInputRemark(2, position);

                        }
                    });
                }
            });
            tv_check_item_number.setText("(" + (mPos + 1) + "/" + deviceBean.getTaskCheckItems().size() + ")");
            if (!StringUtils.isEmpty(checkItemBean.getCheckItemName())) {
                tv_check_item_title.setText(checkItemBean.getCheckItemName());
            }
            // Restores the saved value before the watcher is attached, so this does not save.
            if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size() > 0
                    && !StringUtils.isEmpty(checkItemBean.getTaskCheckItemOptions().get(0).getName()) &&
                    checkItemBean.getTaskCheckItemOptions().get(0).getChecked() == 1) {
                et_value.setText(checkItemBean.getTaskCheckItemOptions().get(0).getName());
                et_value.setSelection(et_value.length());
            }
            // For a stopped device or skipped item the field is hidden and the empty result label
            // shows instead.
            if (deviceBean.getIsUse() == 1 || checkItemBean.getNoCheck() == 1) {
                tv_check_item_title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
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
            et_value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is saved as the first option's name.
                    UpdateNumberTextValue(et_value.getText().toString());
                }
            });
            llContent.addView(view1);
            // Opens the system keyboard on the new field.
            KeyBoardUtil.showKeyboard(et_value);
        }
    }


    /**
     * 填报值初始化
     */
    private void initHistory() {
        //历史值显示
        if (checkItemBean.getTaskHistorys() == null || checkItemBean.getTaskHistorys().size() <= 0) {
            // The history rows show up to three earlier results of this item, and tapping a row
            // reuses its value. With no history the whole block is hidden.
            llHistoryMain.setVisibility(View.GONE);
        } else {
            llHistoryMain.setVisibility(View.VISIBLE);
            listHis.clear();
            // Only the first three entries are used, in list order.
            if (checkItemBean.getTaskHistorys().size() > 3) {
                listHis.addAll(checkItemBean.getTaskHistorys().subList(0, 3));
            } else {
                listHis.addAll(checkItemBean.getTaskHistorys());
            }
            // All three rows are first reset to "暂无" (none yet), disabled and without a time, so
            // rows with no entry do nothing when tapped.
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
                    // checkTime holds epoch milliseconds as text; it is converted and shown
                    // relative to now by MTimeUtil.getDistanceTime.
                    list_history_time.get(i).setText(MTimeUtil.getDistanceTime(TimeUtils.millis2String(Long.parseLong(listHis.get(i).getCheckTime())), TimeUtils.getNowString()));
                } else {
                    list_history_time.get(i).setText("");
                }
                int finalI = i;
                // A tap stamps the check time and then applies the entry by type: yes/no and
                // choice values are saved and the item reloaded, while number values go into
                // et_valu, whose watcher saves them.
                list_history_ll.get(i).setOnClickListener(view -> {
                    if (shock == 0) {
                        if (device_facture.equals("HUAWEI")) {
                            TipHelper.Vibrate(CheckItemActivity.this, 40);
                        } else {
                            TipHelper.Vibrate(CheckItemActivity.this, 5);
                        }
                    }
                    checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
                    if (checkItemBean.getType() == 0) {
                        UpdateBoolenItemValue(listHis.get(finalI).getName());
                        startPage(mPos);
                    } else if (checkItemBean.getType() == 1) {
                        et_valu.setText(listHis.get(finalI).getName());
                    } else if (checkItemBean.getType() == 2) {
                        for (int j = 0; j < checkItemBean.getTaskCheckItemOptions().size(); j++) {
                            // Options are matched by name; a history value that matches no option
                            // leaves every option unchecked.
                            if (listHis.get(finalI).getName().equals(checkItemBean.getTaskCheckItemOptions().get(j).getName())) {
                                checkItemBean.getTaskCheckItemOptions().get(j).setChecked(1);
                            } else {
                                checkItemBean.getTaskCheckItemOptions().get(j).setChecked(0);
                            }
                        }
                        SaveValue();
                        startPage(mPos);
                    } else if (checkItemBean.getType() == 3) {

                    } else if (checkItemBean.getType() == 4) {
                        et_valu.setText(listHis.get(finalI).getName());
                    }
                });

            }
        }
    }

    /**
     * 跳转
     *
     * @param pos
     */
    private void startPage(int pos) {
        // Posts the move instead of redrawing at once, so the reload runs after the current
        // handler returns; with no handler_ nothing happens. devicePos is sent, but initMyData
        // reads only the item index.
        UpdateItemBean updateItemBean = new UpdateItemBean();
        updateItemBean.setDevicePos(mDevicePos);
        updateItemBean.setItemPos(pos);
        if (handler_ != null) {
            Message msg1 = handler_.obtainMessage(FLASH_);
            msg1.obj = updateItemBean;
            msg1.sendToTarget();
        }
    }

    /**
     * 返回-跳转
     */
    private void lastJump() {
        //如果当前是第一页,
        if (page == 0) {
            //如果当前是第一页的第一个,
            if (mPos == 0) {
                // On the first item of the first device there is nothing before it, so going back
                // closes the screen.
                endPage();
            } else {//否则当前是第一页但不是第一个,
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(CheckItemActivity.this, 40);
                    } else {
                        TipHelper.Vibrate(CheckItemActivity.this, 5);
                    }
                }
                // Within a device, back means the previous item.
                startPage(mPos - 1);
            }
        } else {//否则(当前不是第一页)
            // On the first item of a later device, page moves back by one and the previous device
            // is loaded. It can be entered when it already has changes, a matching beacon is seen,
            // CanGo returns 1 or it is not must-check, and entry lands on its last item. Otherwise
            // a scan prompt is shown and the screen closes with page already decreased.
            if (mPos == 0) {//如果不是第一页但是是当前设备的第一个检查项
                mDevicePos = 0;
                page -= 1;
                listdev.clear();
                listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
                loactionId = listdev.get(mDevicePos).getLocationId();
                if (listdev.get(mDevicePos).getIsChange() == 1 || haveIbeacon() == 1 || CheckItemUtil.CanGo(listdev.get(mDevicePos)) == 1) {
                    if (shock == 0) {
                        // Crossing to another device vibrates for 100 ms, longer than a step
                        // between items.
                        TipHelper.Vibrate(CheckItemActivity.this, 100);
                    }
                    startPage(listdev.get(mDevicePos).getTaskCheckItems().size() - 1);
                } else if (listdev.get(mDevicePos).getIsMustCheck() == 0) {
                    if (shock == 0) {
                        TipHelper.Vibrate(CheckItemActivity.this, 100);
                    }
                    startPage(listdev.get(mDevicePos).getTaskCheckItems().size() - 1);
                } else {
                    MToastUtils.Short(this, "请扫描相关设备二维码");
                    endPage();
                }
            } else {
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(CheckItemActivity.this, 40);
                    } else {
                        TipHelper.Vibrate(CheckItemActivity.this, 5);
                    }
                }
                startPage(mPos - 1);
            }
        }
    }

    /**
     * 跳转-下一项
     */
    private void nextJump() {
        // A stopped device is left as a whole; otherwise forward means the next item, and from the
        // last item it moves to the next device.
        if (deviceBean.getIsUse() == 1) {
            newItem();
        } else {
            if (mPos == deviceBean.getTaskCheckItems().size() - 1) {
                newItem();
            } else {
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(CheckItemActivity.this, 40);
                    } else {
                        TipHelper.Vibrate(CheckItemActivity.this, 5);
                    }
                }
                startPage(mPos + 1);
            }
        }
    }

    /**
     * 下一页
     */
    private void newItem() {
        // Moves to the next device, or closes the screen on the last page. Example: with totalSize
        // 5, page 4 closes; page 2 becomes 3, and device 3 opens at item 0 if it has changes, a
        // matching beacon, CanGo 1 or is not must-check, or else a scan prompt is shown and the
        // screen closes.
        if (page == checkBean.getTotalSize() - 1) {
            endPage();
        } else if (page < checkBean.getTotalSize() - 1) {
            page += 1;
            listdev.clear();
            listdev.addAll(GreenDaoUtil.getCheckDeviceBeanList(taskId, page, 1));
            mDevicePos = 0;
            // loactionId is set before haveIbeacon runs, so the check uses the target device's
            // location.
            loactionId = listdev.get(0).getLocationId();
            if (listdev.get(mDevicePos).getIsChange() == 1 || haveIbeacon() == 1 || CheckItemUtil.CanGo(listdev.get(mDevicePos)) == 1) {
                if (shock == 0) {
                    TipHelper.Vibrate(CheckItemActivity.this, 100);
                }
                startPage(0);
            } else if (listdev.get(mDevicePos).getIsMustCheck() == 0) {
                if (shock == 0) {
                    TipHelper.Vibrate(CheckItemActivity.this, 100);
                }
                startPage(0);
            } else {
                MToastUtils.Short(this, "请扫描相关设备二维码");
                endPage();
            }
        }
    }

    /**
     * 结束当前页
     */
    private void endPage() {
        // Closes the screen after a short vibration; onDestroy then reports the page if anything
        // was saved.
        if (shock == 0) {
            if (device_facture.equals("HUAWEI")) {
                TipHelper.Vibrate(CheckItemActivity.this, 40);
            } else {
                TipHelper.Vibrate(CheckItemActivity.this, 5);
            }
        }
        finish();
    }


    /**
     * 备注检查
     *
     * @param type    0是上一步,1是下一步,2是点击
     * @param poisiton 点击进入的检查项序号
     */
    private boolean IsInputRemark(int type, int poisiton) {
        // Gate in front of every move: type 0 goes back, 1 goes forward and 2 jumps to poisiton.
        // It returns false only when it sent the user to the remark screen instead; it returns
        // true otherwise, including after showing the change warning without moving. With no
        // current item it returns true at once.
        if (checkItemBean == null) {
            return true;
        }
        // Change warning for number items that have a history entry and a value, shown once per
        // item while checkItemRate is not "-1". The rate is (new - last) / last; e.g. last 200,
        // new 270 and rate "30" give 70/200 = 0.35 > 0.30, so the warning says 超过 (above). A last
        // value of 0 gives an infinite rate for any nonzero new value.
        if (!checkItemRate.equals("-1")&&checkItemBean.getType() == 1&&!(checkItemBean.getTaskHistorys() == null || checkItemBean.getTaskHistorys().size() <= 0)&&!StringUtils.isEmpty(et_valu.getText().toString())&&checkItemBean.getIsShowDialog()==0) {
            double historyName=Double.parseDouble(checkItemBean.getTaskHistorys().get(0).getName());
            double newName=Double.parseDouble(et_valu.getText().toString());
            double setintRate=Double.parseDouble(checkItemRate);
            double newRate=((newName-historyName)/historyName);
            String str;
            if(newRate>=0){
                str="超过";
            }else{
                str="低于";
            }
            if(Math.abs(newRate)>(setintRate/100)){
                // The flag is saved with the device so the next press passes; this press does not
                // move.
                checkItemBean.setIsShowDialog(1);
                String str2="本次检查值为:<font color=\"#FE6026\">"+et_valu.getText().toString()+"</font>,已"+str+"上次历史值<font color=\"#01BA24\">"+checkItemBean.getTaskHistorys().get(0).getName()+"</font>"
                        +"的<font color=\"#00B4E8\">"+checkItemRate+"%</font>以上,请注意!";
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提醒")
                        .setMessage(Html.fromHtml(str2))
                        .addAction(0, "确定", 0, (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
                GreenDaoUtil.addUpdateCheckDevice(deviceBean);
                return true;
            }
        }
        // Choice items that can change a device: a checked required option needs a device change
        // type or a remark before any move.
        if (checkItemBean.getType() == 2) {
            if (checkItemBean.getIsChangeDevice() == 1) {
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                            if (deviceBean.getDeviceChangeType() == 0) {
                                if (StringUtils.isEmpty(checkItemBean.getRemark())) {
                                    MToastUtils.Short(this, "请填写备注和设备变更信息");
                                    startSkipRemark();
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A written remark lets any value through; here the label text decides, not
        // checkItemBean.getRemark().
        if (!StringUtils.isEmpty(tvItemRemark.getText().toString()) && !tvItemRemark.getText().toString().equals("输入备注信息")) {
            if (type == 0) {
                lastJump();
            } else if (type == 1) {
                nextJump();
            } else if (type == 2) {
                startPage(poisiton);
            }
        } else {
            //判断值是什么来出备注
            if (checkItemBean.getType() == 0) {
                if (!StringUtils.isEmpty(tv_tex.getText().toString()) && !tv_tex.getText().toString().equals("/")) {
                    for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                            if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 0) {
                                if (type == 0) {
                                    lastJump();
                                } else if (type == 1) {
                                    nextJump();
                                } else if (type == 2) {
                                    startPage(poisiton);
                                }
                            } else {
                                MToastUtils.Short(this, "结果超出设定值,请填写备注");
                                startSkipRemark();
                                return false;
                            }
                        }
                    }
                } else {
                    if (type == 0) {
                        lastJump();
                    } else if (type == 1) {
                        nextJump();
                    } else if (type == 2) {
                        startPage(poisiton);
                    }
                }
            } else if (checkItemBean.getType() == 1) {
                // A number inside the [min, max] of a required option moves on; outside it, an
                // empty remark sends the user to the remark screen. Example with min 10 and max
                // 20: 15 moves on, 25 asks for a remark. Options without the required flag skip
                // the range test.
                if (!StringUtils.isEmpty(et_valu.getText().toString()) && !et_valu.getText().toString().equals("/")) {
                    for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                            if (Double.parseDouble(et_valu.getText().toString()) >= checkItemBean.getTaskCheckItemOptions().get(i).getMin()
                                    && Double.parseDouble(et_valu.getText().toString()) <= checkItemBean.getTaskCheckItemOptions().get(i).getMax()) {
                                if (type == 0) {
                                    lastJump();
                                } else if (type == 1) {
                                    nextJump();
                                } else if (type == 2) {
                                    startPage(poisiton);
                                }
                            } else {
                                if (StringUtils.isEmpty(checkItemBean.getRemark())) {
                                    MToastUtils.Short(this, "结果超出设定值,请填写备注");
                                    startSkipRemark();
                                    return false;
                                }
                            }
                        } else {
                            if (type == 0) {
                                lastJump();
                            } else if (type == 1) {
                                nextJump();
                            } else if (type == 2) {
                                startPage(poisiton);
                            }
                        }
                    }
                } else {
                    if (type == 0) {
                        lastJump();
                    } else if (type == 1) {
                        nextJump();
                    } else if (type == 2) {
                        startPage(poisiton);
                    }
                }
            } else if (checkItemBean.getType() == 2) {
                // num counts unchecked options; when no option is checked the move happens without
                // a check.
                int num = 0;
                for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
                    if (checkItemBean.getTaskCheckItemOptions().get(i).getChecked() == 1) {
                        if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 0) {
                            if (type == 0) {
                                lastJump();
                            } else if (type == 1) {
                                nextJump();
                            } else if (type == 2) {
                                startPage(poisiton);
                            }
                        } else if (StringUtils.isEmpty(checkItemBean.getRemark())) {
                            MToastUtils.Short(this, "结果超出设定值,请填写备注");
                            startSkipRemark();
                            return false;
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
                        startPage(poisiton);
                    }
                }
            } else if (checkItemBean.getType() == 3) {

            } else if (checkItemBean.getType() == 4) {
                // Free-number items move without a remark check.
                if (type == 0) {
                    lastJump();
                } else if (type == 1) {
                    nextJump();
                } else if (type == 2) {
                    startPage(poisiton);
                }
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back runs the same check as the back arrow and finishes whenever the check returns true,
        // even if it has also posted a move.
        boolean isFinish = IsInputRemark(0, 0);
        if (isFinish) {
            finish();
        }
    }

    /**
     * Click handler for the layout's buttons, chosen by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                boolean isFinish = IsInputRemark(0, 0);
                if (isFinish) {
                    finish();
                }
                break;
            case R.id.bt_no:
                // The buttons are recoloured at once; the option change and the database write run
                // on a new thread.
                cvNo.setCardBackgroundColor(Color.parseColor("#005AFF"));
                btNo.setTextColor(Color.parseColor("#ffffff"));
                cvYes.setCardBackgroundColor(Color.parseColor("#ffffff"));
                btYes.setTextColor(Color.parseColor("#005AFF"));
                tv_tex.setText("否");
                new Thread(() -> UpdateBoolenItemValue("否")).start();
                break;
            case R.id.bt_yes:
                cvYes.setCardBackgroundColor(Color.parseColor("#005AFF"));
                btYes.setTextColor(Color.parseColor("#ffffff"));
                cvNo.setCardBackgroundColor(Color.parseColor("#ffffff"));
                btNo.setTextColor(Color.parseColor("#005AFF"));
                tv_tex.setText("是");
                new Thread(() -> UpdateBoolenItemValue("是")).start();
                break;
            case R.id.ll_last:
                // -1 stops meter readings from writing into the field between this tap and the
                // reload.
                itemType = -1;
                IsInputRemark(0, 0);

                break;
            case R.id.ll_next:
                itemType = -1;
                IsInputRemark(1, 0);
                break;
            // Skipping toggles only on a device in use (isUse 0). Turning skip on clears the
            // item's values first; either way the device is saved and the item reloaded.
            case R.id.tv_item_nocheck:
                if (deviceBean == null || checkItemBean == null) {
                    return;
                }
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(CheckItemActivity.this, 40);
                    } else {
                        TipHelper.Vibrate(CheckItemActivity.this, 5);
                    }
                }
                if (deviceBean.getIsUse() == 0) {
                    if (checkItemBean.getNoCheck() == 1) {
                        checkItemBean.setNoCheck(0);
                    } else {
                        checkItemBean.setNoCheck(1);
                        NoCheckItemValue();
                    }
                    SaveValue();
                    startPage(mPos);
                }
                break;
            case R.id.tv_item_remark:
                if (deviceBean == null || checkItemBean == null) {
                    return;
                }
                startSkipRemark();
                break;
            case R.id.ll_item_right:
                if (shock == 0) {
                    if (device_facture.equals("HUAWEI")) {
                        TipHelper.Vibrate(CheckItemActivity.this, 40);
                    } else {
                        TipHelper.Vibrate(CheckItemActivity.this, 5);
                    }
                }
                // isUse 1 means the device is stopped, so this offers to start it. A top-level
                // device with children also offers to start all of them, each saved with isUse 0
                // and marked as changed before the device itself is started.
                if (deviceBean.getIsUse() == 1) {
                    if (deviceBean.getParentId() == 0) {
                        List<CheckDeviceBean> childList = GreenDaoUtil.getCheckDeviceChildList(taskId, deviceBean.getDeviceId());
                        if (childList != null && childList.size() > 0) {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "启用设备", true, "是否启用其所有子设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    if (childIsSelected == true) {
                                        for (int i = 0; i < childList.size(); i++) {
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
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "启用设备", false, "是否启用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    openDevice();
                                }
                            });
                        }
                    } else {
                        QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "启用设备", false, "是否启用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                openDevice();
                            }
                        });
                    }
                } else {
                    // Stopping: with the children box ticked, each child is stopped and cleared by
                    // NoCheckDevice2, then this device is stopped and cleared and the screen
                    // closes; otherwise closeDevice stops only this device and moves on.
                    if (deviceBean.getParentId() == 0) {
                        List<CheckDeviceBean> childList = GreenDaoUtil.getCheckDeviceChildList(taskId, deviceBean.getDeviceId());
                        if (childList != null && childList.size() > 0) {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "停用设备", true, "是否停用其所有子设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    if (childIsSelected == true) {
                                        for (int i = 0; i < childList.size(); i++) {
                                            CheckDeviceBean deviceBean = childList.get(i);
                                            if (deviceBean != null) {
                                                deviceBean.setIsUse(1);
                                                if (deviceBean.getTaskCheckItems() != null && deviceBean.getTaskCheckItems().size() > 0) {
                                                    NoCheckDevice2(deviceBean);
                                                }
                                            }
                                        }
                                        // Outside the loop deviceBean means the field again, so
                                        // this stops the current device.
                                        deviceBean.setIsUse(1);
                                        NoCheckDevice();
                                        finish();
                                    } else {
                                        closeDevice();
                                    }
                                }
                            });
                        } else {
                            QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "停用设备", false, "是否停用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                    closeDevice();
                                }
                            });
                        }
                    } else {
                        QMUIDialogUtil.getInstance().showTaskDeviceStopDialog(this, "停用设备", false, "是否停用设备?", new QMUIDialogUtil.QMAutoTaskDeviceStopDialogBuilder.QMAutoTaskDeviceStopDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                closeDevice();
                            }
                        });
                    }
                }

                break;
        }
    }

    /**
     * 跳转至备注信息输入
     */
    private void startSkipRemark() {
        // Opens the remark screen for the current item and passes the label text (possibly the
        // placeholder), the task id, the item index and the device's database id.
        Intent intent = new Intent(this, ItemRemarkActivity.class);
        intent.putExtra("remark", tvItemRemark.getText().toString());
        intent.putExtra("taskId", taskId);
        intent.putExtra("mPos", mPos);
        intent.putExtra("deviceId", deviceBean.getId());
        startActivity(intent);
        overridePendingTransition(R.anim.activity_push_bottom_in, R.anim.activity_push_none);
    }

    /**
     * 停用设备
     */
    private void closeDevice() {
        // Stops the current device: clears all its items, saves, reloads and then moves on. isUse
        // is 1 by then, so nextJump goes straight to newItem.
        MToastUtils.Short(this, "设备已停用,自动切换到下一设备");
        tvItemRight.setBackgroundResource(R.mipmap.ic_task_start);
        tvItemRightText.setText("开启设备");
        tvItemRightText.setTextColor(Color.parseColor("#C82B29"));
        deviceBean.setIsUse(1);
        NoCheckDevice();
        startPage(mPos);
        // nextJump runs on the main thread 500 ms after the reload message has been posted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextJump();
            }
        }, 500);
    }

    /**
     * 启用设备
     */
    private void openDevice() {
        // Starts the current device again (isUse 0), saves and reloads the same item.
        MToastUtils.Short(this, "设备已启用");
        tvItemRight.setBackgroundResource(R.mipmap.ic_task_close);
        tvItemRightText.setText("停用设备");
        tvItemRightText.setTextColor(Color.parseColor("#777778"));
        deviceBean.setIsUse(0);
        SaveValue();
        startPage(mPos);
    }


    /**
     * 修改布尔值
     *
     * @param value
     */
    private void UpdateBoolenItemValue(String value) {
        // Checks the option whose name equals value and unchecks the others, then saves. Example:
        // value "否" with options 是 and 否 leaves 否 at 1 and 是 at 0; if 否 is required, the remark
        // screen opens too.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(value)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(1);
                if (checkItemBean.getTaskCheckItemOptions().get(i).getRequired() == 1) {
                    MToastUtils.Short(this, "结果超出设定值,请填写备注");
                    startSkipRemark();
                }
            }
            if (!checkItemBean.getTaskCheckItemOptions().get(i).getName().equals(value)) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            }
        }
        SaveValue();
    }

    /**
     * 修改number值
     *
     * @param value
     */
    private void UpdateNumberTextValue(String value) {
        // A number is stored as the first option's name with checked 1, and empty text clears
        // both. An item with no options saves nothing.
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


    /**
     * 保存数据
     */
    private void SaveValue() {
        // Marks the screen, device and item as changed, stamps the item with ServiceTimeUtil's
        // time and writes the whole device, which includes the item checkItemBean points into.
        ischange = 1;
        deviceBean.setIsChange(1);
        checkItemBean.setIsChange(1);
        checkItemBean.setCheckTime(ServiceTimeUtil.getServiceNowTime());
        GreenDaoUtil.addUpdateCheckDevice(deviceBean);
    }

    /**
     * 不检查此项保存数据
     */
    private void NoCheckItemValue() {
        // Empties the current item's values by type before saving; a choice item that can change a
        // device also clears the device change fields.
        for (int i = 0; i < checkItemBean.getTaskCheckItemOptions().size(); i++) {
            if (checkItemBean.getType() == 0) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 1) {
                checkItemBean.getTaskCheckItemOptions().get(i).setName("");
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            } else if (checkItemBean.getType() == 2) {
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
                if (checkItemBean.getIsChangeDevice() == 1) {
                    deviceBean.setDeviceChangeType(0);
                    deviceBean.setConfigParameter("");
                    deviceBean.setNewModelName("");
                    deviceBean.setNewBrandName("");
                }
            } else if (checkItemBean.getType() == 3) {

            } else if (checkItemBean.getType() == 4) {
                checkItemBean.getTaskCheckItemOptions().get(i).setName("");
                checkItemBean.getTaskCheckItemOptions().get(i).setChecked(0);
            }
        }
        deviceBean.setIsChange(1);
        SaveValue();
    }

    /**
     * 停用设备时保存数据
     */
    private void NoCheckDevice() {//停用
        // Clears every item of the current device by type, then saves it through SaveValue.
        for (int j = 0; j < deviceBean.getTaskCheckItems().size(); j++) {
            for (int i = 0; i < deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().size(); i++) {
                if (deviceBean.getTaskCheckItems().get(j).getType() == 0) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 1) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 2) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 3) {

                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 4) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                }
            }
        }
        deviceBean.setIsChange(1);
        SaveValue();
    }

    /**
     * Same clearing for a given device, saved directly without stamping a check time; the
     * parameter hides the field of the same name.
     */
    private void NoCheckDevice2(CheckDeviceBean deviceBean) {
        for (int j = 0; j < deviceBean.getTaskCheckItems().size(); j++) {
            for (int i = 0; i < deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().size(); i++) {
                if (deviceBean.getTaskCheckItems().get(j).getType() == 0) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 1) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 2) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 3) {

                } else if (deviceBean.getTaskCheckItems().get(j).getType() == 4) {
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setName("");
                    deviceBean.getTaskCheckItems().get(j).getTaskCheckItemOptions().get(i).setChecked(0);
                }
            }
        }
        ischange = 1;
        deviceBean.setIsChange(1);
        GreenDaoUtil.addUpdateCheckDevice(deviceBean);
    }

    /**
     * 底部按钮交互
     *
     * @param type
     */
    private void ChangeButton(int type) {
        // Colour pairs for the left and right labels: 1 dark and red, 2 both dark, 3 dark and
        // green, 5 green and red, 6 green and dark. It returns early when the labels are not
        // bound.
        if (tvLastItemName == null || tvNextItemName == null) {
            return;
        }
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

    /**
     * 设置编辑框不弹出系统软键盘
     *
     * @param editText
     */
    private void initMoveKeyBoard(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * virtual
     * 0是正常,1是灰色
     *
     * @param NoCheck
     */
    private void VirtualView(int NoCheck) {
        // Binds the on-screen keypad to et_valu. NoCheck 1 clears the field and disables the grid;
        // 0 enables the grid with the key listener. The keypad's back control only hides it.
        valueList = virtualKeyboardView.getValueList();
        virtualKeyboardView.getLayoutBack().setOnClickListener(v -> virtualKeyboardView.setVisibility(View.GONE));
        gridView = virtualKeyboardView.getGridView();
        if (NoCheck == 1) {
            et_valu.setText("");
            gridView.setEnabled(false);
        } else {
            gridView.setEnabled(true);
            gridView.setOnItemClickListener(onItemClickListener);
        }
    }

    /**
     * 自定义键盘的监听
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long l) {
            // Keys other than 9 and 11 append their label from valueList. Key 9 is appended only
            // when the text has no '.' yet, and key 11 deletes the last character, e.g. "12"
            // becomes "1". Each setText fires the field's watcher, which saves.
            if (position < 11 && position != 9) {
                String amount = et_valu.getText().toString().trim();
                amount += valueList.get(position).get("name");
                et_valu.setText(amount);
                Editable ea = et_valu.getText();
                et_valu.setSelection(ea.length());
            } else {
                if (position == 9) {
                    String amount = et_valu.getText().toString().trim();
                    if (!amount.contains(".")) {
                        amount += valueList.get(position).get("name");
                        et_valu.setText(amount);
                        Editable ea = et_valu.getText();
                        et_valu.setSelection(ea.length());
                    }
                }
                if (position == 11) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the shared BleManager, which ends meter connections; then, if anything was
        // saved, sends FLASH_ to ExpandaDeviceListActivity2 with page in arg1 and taskId in obj.
        BleManager.getInstance().destroy();
        if (ExpandaDeviceListActivity2.handler_ != null && ischange == 1) {
            Message msg1 = ExpandaDeviceListActivity2.handler_.obtainMessage(ExpandaDeviceListActivity2.FLASH_);
            msg1.arg1 = page;
            msg1.obj = taskId;
            msg1.sendToTarget();
        }

    }

    /**
     * Parses scan strings into beacons. The codes of known beacons are first added to beaconId;
     * each string that contains the fixed marker is then read at fixed positions: uuid at 18-50
     * and major, minor and power as hex at 50-54, 54-58 and 58-60.
     */
    private void dealWithBeaconData() {
        if (ibeaconList != null && ibeaconList.size() > 0) {
            for (int k = 0; k < ibeaconList.size(); k++) {
                String bId = ibeaconList.get(k).getMajor() + ibeaconList.get(k).getMinor();
                beaconId.add(bId);
            }
        }
        if (dateStr != null && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    // Parsed as base 16: e.g. "000A" gives 10 and a power field of "5A" gives 90;
                    // major and minor are then formatted by MStringUtil.frontCompWithZore with
                    // width 5.
                    int Major = Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                    int Minor = Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                    int power = Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                    MyIbeaconBean bean = new MyIbeaconBean();
                    bean.setId(0l);
                    bean.setUuId(dateStr.get(i).substring(18, 50));
                    bean.setMajor("" + MStringUtil.frontCompWithZore(Major, 5));
                    bean.setMinor("" + MStringUtil.frontCompWithZore(Minor, 5));
                    bean.setPower("" + power);
                    String bId = bean.getMajor() + bean.getMinor();
                    // Only beacons whose code is not in beaconId are added; this loop does not add
                    // to beaconId.
                    if (!beaconId.contains(bId)) {
                        ibeaconList.add(bean);
                    }
                    // Powers up to 100 are written to the matching project beacon records and
                    // saved.
                    if (power <= 100) {
                        if (mToothList != null && mToothList.size() > 0) {
                            String code = MStringUtil.frontCompWithZore(Major, 5) + MStringUtil.frontCompWithZore(Minor, 5);
                            for (int j = 0; j < mToothList.size(); j++) {
                                String code2 = mToothList.get(j).getMajor() + mToothList.get(j).getMinor();
                                if (code.equals(code2)) {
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

    /**
     * Returns 1 when a seen beacon's major+minor equals that of a project beacon whose location
     * id, as text, equals loactionId; returns 0 when either list is empty or nothing matches.
     */
    private int haveIbeacon() {
        if (mToothList != null && mToothList.size() > 0) {
            if (ibeaconList != null && ibeaconList.size() > 0) {
                for (int i = 0; i < mToothList.size(); i++) {
                    String code = mToothList.get(i).getMajor() + mToothList.get(i).getMinor();
                    String locaId = "" + mToothList.get(i).getLocationId();
                    for (int j = 0; j < ibeaconList.size(); j++) {
                        String code2 = ibeaconList.get(j).getMajor() + ibeaconList.get(j).getMinor();
                        if (code.equals(code2) && loactionId.equals(locaId)) {
                            return 1;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                MToastUtils.Short(this, "蓝牙打开成功");
            } else if (requestCode == 2) {
                blueItemPopup.showPopupWindow(R.id.ll_title);
                MToastUtils.Short(this, "蓝牙打开成功");
            } else {
                MToastUtils.Short(this, "蓝牙打开失败");
            }
        }
    }

    /**
     * Shows the info text next to the tapped view and closes it after 3 s.
     */
    private void initNormalPopup(View view, String title) {
        CheckInfoPopup popup = new CheckInfoPopup(this, title);
        popup.showPopupWindow(view);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popup.dismiss();
            }
        }, 3000);
    }

    private void initPermission() {
        // With Bluetooth off, asks the system to turn it on with request code 2; otherwise shows
        // the meter picker with a 2 s loading indicator and wires its callbacks.
        if (!BleManager.getInstance().isBlueEnable()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        } else {
            LoadUtil.showLoading3(this, "搜索中...");
            //弹出弹窗,让用户选择
            blueItemPopup = new BlueItemPopup(this, bleDeviceList);
            blueItemPopup.showPopupWindow(R.id.ll_title);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadUtil.dismissLoading3();
                }
            }, 2000);
            blueItemPopup.setOnItemClickListener(new BlueItemPopup.OnItemClickListener() {
                @Override
                public void onItemClick(String number, int key_number, String[] arr_unit) {
                    // arr_unit holds "1"/"0" flags and is read up to index 8. With flag 5 set, the
                    // reading is hidden, a prompt to switch to the current range shows instead and
                    // ncv becomes "1".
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
                        // The unit letter comes from flags 2, 3 and 4, and later checks win, so
                        // flags 2 and 3 both set give "V".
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
                        // Flags 7 and 8 choose which of the two type labels shows.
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
                        // On a number item the reading goes to the overlay and, unless it is null
                        // or "0.0", into listValue.
                        if (itemType == 1) {
                            et_valu2.setText(number);
                            if (number == null || number.equals("0.0")) {
                                //代表0
                            } else {
                                listValue.add(Double.parseDouble(number));
                            }
                        }
                        // key_number 1 and 2 map to the two stored value/key settings.
                        if (key_number == 1) {
                            initKey(value_one, key_one, number);
                        }

                        if (key_number == 2) {
                            initKey(value_two, key_two, number);

                        }
                    }
                }
            });

            blueItemPopup.setBleClickListener(new BlueItemPopup.OnBleClickListener() {
                @Override
                public void onItemClick(BleDevice bleDevice) {
                    // Connecting shows the overlay and the stop button, starts a fresh reading
                    // list and keeps the device for the start/stop buttons.
                    if (floatingView != null) {
                        floatingView.getRootView().setVisibility(View.VISIBLE);
                        floatingView.showOverlayActivity();
                    }
                    if (tv_blue_stop != null) {
                        tv_blue_stop.setVisibility(View.VISIBLE);
                    }
                    listValue.clear();
                    mBleDevice = bleDevice;
                }

                @Override
                public void onDisBleClick(int type) {
                    listValue.clear();
                    // In ncv mode a disconnect sends 200105 with the device to
                    // BlueItemPopup.handler_ after 2 s; otherwise the device is forgotten and the
                    // overlay and buttons are hidden.
                    if (ncv.equals("1")) {
                        new Handler().postDelayed(new Runnable() {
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
     * Applies one meter key press. valueType picks what goes into a number item's field (0 the
     * reading, 1 avgValue, 2 minValue, 3 maxValue of listValue), and keyType picks the move (0
     * next, 1 back, 2 none). Example: value_one 1 and key_one 0 write the avgValue result and then
     * call IsInputRemark(1, 0). The readings are cleared afterwards.
     */
    private void initKey(int valueType, int keyType, String number) {
        if (valueType == 0 && keyType == 0) {//按下
            if (itemType == 1) {
                et_valu.setText(number);
            }
            // Set before the move so later readings stop writing into the old field.
            itemType = -1;
            IsInputRemark(1, 0);
            listValue.clear();
        } else if (valueType == 0 && keyType == 1) {
            if (itemType == 1) {
                et_valu.setText(number);
            }
            itemType = -1;
            IsInputRemark(0, 0);
            listValue.clear();
        } else if (valueType == 0 && keyType == 2) {
            // keyType 2 leaves itemType as it is, so readings keep filling the overlay for the
            // same item.
            if (itemType == 1) {
                et_valu.setText(number);
            }
            listValue.clear();
        } else if (valueType == 1 && keyType == 0) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            itemType = -1;
            IsInputRemark(1, 0);
            listValue.clear();
        } else if (valueType == 1 && keyType == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            itemType = -1;
            IsInputRemark(0, 0);
            listValue.clear();
        } else if (valueType == 1 && keyType == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.avgValue(listValue));
            }
            listValue.clear();
        } else if (valueType == 2 && keyType == 0) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            itemType = -1;
            IsInputRemark(1, 0);
            listValue.clear();
        } else if (valueType == 2 && keyType == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            itemType = -1;
            IsInputRemark(0, 0);
            listValue.clear();
        } else if (valueType == 2 && keyType == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.minValue(listValue));
            }
            listValue.clear();
        } else if (valueType == 3 && keyType == 0) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            itemType = -1;
            IsInputRemark(1, 0);
            listValue.clear();
        } else if (valueType == 3 && keyType == 1) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            itemType = -1;
            IsInputRemark(0, 0);
            listValue.clear();
        } else if (valueType == 3 && keyType == 2) {
            if (itemType == 1) {
                et_valu.setText("" + MStringUtil.maxValue(listValue));
            }
            listValue.clear();
        }
    }
}
