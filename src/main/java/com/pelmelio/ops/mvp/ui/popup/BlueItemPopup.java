/*
 * Shows the given device list in a RecyclerView whose connect and disconnect buttons drive
 * BleManager, and owns the notification link that turns meter packets into readings. After a
 * connect succeeds, notifications open on the TX characteristic, the OnBleClickListener learns of
 * the device and the popup dismisses; each notified packet then passes through onReading to the
 * OnItemClickListener. The static handler_ lets code outside the popup reach the same list and
 * connect paths, so devices found elsewhere join the list and links can be reopened. The list
 * passed in is held and appended to directly, so the caller's list object grows with it.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.adapter.BlueAdapter;
import com.pelmelio.ops.mvp.ui.utils.BleUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * List of Bluetooth meters ("PW" devices) to connect to. A connected meter's readings arrive as
 * notifications on BleUtil's TX characteristic and go to the OnItemClickListener.
 * <p>
 * Reading frame: byte 0 is the meter key pressed with the reading (0 none, 1 key one, 2 key two),
 * byte 1 the mode flags (bit i-1 set gives arr_unit[i] = "1" for i = 1..8: 2 A, 3 V, 4 H, 5 wrong
 * mode, 7 and 8 the two type marks), the rest the reading as ASCII text such as "12.5".
 * <p>
 * handler_ lives while the popup object does, so the screens can reach it after it is closed:
 * 200105 reconnects msg.obj (a BleDevice), 200106 turns its notifications on again, 200107 adds a
 * scanned device to the list.
 */
public class BlueItemPopup extends BasePopupWindow {
    /**
     * Each construction replaces it, so messages reach the most recently built popup; messages
     * whose obj is not a BleDevice are ignored.
     */
    public static Handler handler_ = null;
    private static final int RECONNECT_ = 200105, RENOTIFY_ = 200106, FOUND_ = 200107;

    private final Context mContext;
    private final List<BleDevice> list;
    private final BlueAdapter adapter = new BlueAdapter();
    private OnItemClickListener mOnItemClickListener;
    private OnBleClickListener mOnBleClickListener;

    public BlueItemPopup(Context context, List<BleDevice> list) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.list = list;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shows the same list object that addDevice appends to, so
        // notifyDataSetChanged is enough to show new entries.
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The device is looked up from the adapter at click time, so positions stay correct
            // after addDevice grows the list.
            BleDevice device = adapter.getData().get(position);
            if (view.getId() == R.id.btn_connect) {
                connect(device);
            } else if (view.getId() == R.id.btn_disconnect) {
                BleManager.getInstance().disconnect(device);
            }
        });
        handler_ = new Handler(msg -> {
            if (!(msg.obj instanceof BleDevice)) {
                return false;
            }
            BleDevice device = (BleDevice) msg.obj;
            switch (msg.what) {
                case RECONNECT_:
                    connect(device);
                    break;
                case RENOTIFY_:
                    openNotify(device);
                    break;
                case FOUND_:
                    addDevice(device);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which is the base
            // no-op here.
            return false;
        });
    }

    private void addDevice(BleDevice device) {
        for (BleDevice d : list) {
            // Devices are matched by MAC address; a listed device with a null MAC never matches,
            // and a duplicate is dropped without refreshing the list.
            if (d.getMac() != null && d.getMac().equals(device.getMac())) {
                return;
            }
        }
        list.add(device);
        adapter.notifyDataSetChanged();
    }

    private void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                MToastUtils.Short(mContext, "连接失败");
                // Each state change refreshes the list so the rows redraw for the new state.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                adapter.notifyDataSetChanged();
                // Notifications are opened before the listener hears of the device and the popup
                // closes, so readings flow without further calls.
                openNotify(bleDevice);
                if (mOnBleClickListener != null) {
                    mOnBleClickListener.onItemClick(bleDevice);
                }
                dismiss();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                adapter.notifyDataSetChanged();
                if (mOnBleClickListener != null) {
                    // 1: the user disconnected; 0: the link dropped.
                    mOnBleClickListener.onDisBleClick(isActiveDisConnected ? 1 : 0);
                }
            }
        });
    }

    private void openNotify(BleDevice device) {
        // Subscribes on BleUtil's TX service and characteristic; the same call is also reached
        // through RENOTIFY_ on handler_.
        BleManager.getInstance().notify(device, BleUtil.TX_SERVICE_UUID.toString(), BleUtil.TX_CHAR_UUID.toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        MToastUtils.Short(mContext, "打开通知失败");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        onReading(data);
                    }
                });
    }

    private void onReading(byte[] data) {
        // Packets shorter than 3 bytes carry no reading text, and without a listener there is
        // nowhere to deliver, so both are dropped.
        if (data == null || data.length < 3 || mOnItemClickListener == null) {
            return;
        }
        String[] arrUnit = new String[9];
        arrUnit[0] = "0";
        for (int i = 1; i <= 8; i++) {
            // Example: data[1] = 0x05 (bits 0 and 2) gives arr_unit[1] = "1" and arr_unit[3] =
            // "1", all others "0"; index 0 is always "0".
            arrUnit[i] = ((data[1] >> (i - 1)) & 1) == 1 ? "1" : "0";
        }
        // Bytes from index 2 on are decoded as ASCII and trimmed, so padding around the value does
        // not break parsing.
        String number = new String(data, 2, data.length - 2, StandardCharsets.US_ASCII).trim();
        try {
            // The parse only validates: text that is not a number, such as an empty string after
            // trimming, drops the packet, while the listener receives the original string.
            Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return;
        }
        // data[0] is widened to int with its sign, which leaves key values 0 to 2 unchanged.
        mOnItemClickListener.onItemClick(number, data[0], arrUnit);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_blue_item);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setBleClickListener(OnBleClickListener listener) {
        this.mOnBleClickListener = listener;
    }

    public interface OnItemClickListener {
        /**
         * number: the reading; key_number: the meter key (0 none); arr_unit: "1"/"0" mode flags at
         * indexes 1-8.
         */
        void onItemClick(String number, int key_number, String[] arr_unit);
    }

    public interface OnBleClickListener {
        void onItemClick(BleDevice bleDevice);

        void onDisBleClick(int type);
    }
}
