/*
 * Keeps a Bluetooth LE scan running in the background and passes the results to whichever screens
 * currently hold a static handler. onCreate makes the service a foreground service on Android 8.0
 * and later, then starts a Timer that calls startScan at once and every 3000 ms after that. While
 * a scan runs, each device whose name contains "PW" is posted on its own to BlueItemPopup. When a
 * scan finishes, the scan records of the devices it found are turned into hex strings, collected
 * in the shared dateStr list, and sent to every activity handler that is not null. onDestroy
 * cancels the timer.
 */
package com.pelmelio.ops.mvp.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItem2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.CheckItemActivity;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity2;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconListActivity;
import com.pelmelio.ops.mvp.ui.activity.work.PunchActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.popup.BlueItemPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BeaconService extends Service {
    public static final String TAG = "BeaconService"; //用来打印日志信息
    public static final String CHANNEL_ID_STRING = "service_01";


    /**
     * Hex strings of the scan records from the latest finished scan, one per device in the order
     * the scan returned them; it is cleared and refilled at the end of every scan.
     */
    private List<String> dateStr =new ArrayList<>();
    /**
     * Created in onCreate and cancelled in onDestroy; its background thread is the one that calls
     * startScan.
     */
    private Timer beaconTimer;

    @Override
    public void onCreate() {
        super.onCreate();

        //创建前台Service时代码
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //if–else判断手机系统版本大于>=Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //服务通道描述
            String description = "服务将关闭";
            //重要性级别
            int importance = NotificationManager.IMPORTANCE_HIGH;
            //创建NotificationChannel对象, CHANNEL_ID_STRING必须为字符串且唯一性，不可再应用中出现多次
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID_STRING, description, importance);
            //向NotificationManager添加该channel
            notificationManager.createNotificationChannel(mChannel);
            //使用builder实例化一个通知对象
            Notification notification =
                    new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING)
                            .build();
            //使通知变为前台服务，并显示通知
            startForeground(1349, notification);
        }
        dateStr.clear();
        //每3秒扫描一次蓝牙设备
        beaconTimer = new Timer();
        // A delay of 0 and a period of 3000 mean the first scan starts right away and a new scan
        // is requested every 3 seconds, whether or not the previous scan has finished.
        beaconTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startScan();
            }
        }, 0, 3000);
    }

    /**
     * Adds no handling of its own and returns the base Service default for restart behaviour.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs on the Timer thread; results reach the screens only through Handler messages, so each
     * receiving activity handles them on its handler's own thread.
     */
    private void startScan() {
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
                // Posting only happens while the popup has published a handler, and only for
                // devices with a non-empty name containing "PW"; other devices are ignored here
                // but still appear in the final list.
                if(BlueItemPopup.handler_!=null){
                    if(!StringUtils.isEmpty(bleDevice.getName())){
                        if(bleDevice.getName().contains("PW")){
                            Message msg1 = BlueItemPopup.handler_.obtainMessage(200107);
                            // The message carries the BleDevice object itself, not a copy of its
                            // data.
                            msg1.obj =bleDevice;
                            msg1.sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // When the result list is empty or null, an empty list is sent.
                dateStr.clear();
                // When there are results, each scan record is converted with
                // HexUtil.formatHexString; for example, a record of bytes 0x02, 0x01 becomes
                // "0201", and the devices are added in list order.
                if (scanResultList!=null&&scanResultList.size()>0) {
                    String str ="";
                    dateStr.clear();
                    for(int i=0;i<scanResultList.size();i++){
                         str= HexUtil.formatHexString(scanResultList.get(i).getScanRecord(),false);
                        dateStr.add(str);
                    }
                }
                // Every handler below receives the same dateStr instance, which the next finished
                // scan clears and refills, so a receiver that needs the contents later must copy
                // them when the message arrives.
                if (CheckItemActivity.handler_!=null) {
                    Message msg2 = CheckItemActivity.handler_.obtainMessage(CheckItemActivity.FLASH3_);
                    msg2.obj =dateStr;
                    msg2.sendToTarget();
                }
                if (CheckItem2Activity.handler_!=null) {
                    Message msg2 = CheckItem2Activity.handler_.obtainMessage(CheckItem2Activity.FLASH3_);
                    msg2.obj =dateStr;
                    msg2.sendToTarget();
                }
                if (ExpandaDeviceListActivity2.handler_!=null) {
                    Message msg3 = ExpandaDeviceListActivity2.handler_.obtainMessage(ExpandaDeviceListActivity2.FLASH3_);
                    msg3.obj =dateStr;
                    msg3.sendToTarget();
                }
                if (SchedulingActivity.handler_!=null) {
                    Message msg4 = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash4_);
                    msg4.obj =dateStr;
                    msg4.sendToTarget();
                }
                if (HomeActivity.handler_!=null) {
                    Message msg5= HomeActivity.handler_.obtainMessage(HomeActivity.FLASH4_);
                    msg5.obj =dateStr;
                    msg5.sendToTarget();
                }
                if (PunchActivity.handler_!=null) {
                    Message msg6= PunchActivity.handler_.obtainMessage(PunchActivity.FLASH4_);
                    msg6.obj =dateStr;
                    msg6.sendToTarget();
                }
                if (IbeaconListActivity.handler_!=null) {
                    Message msg7= IbeaconListActivity.handler_.obtainMessage(IbeaconListActivity.FLASH4_);
                    msg7.obj =dateStr;
                    msg7.sendToTarget();
                }
                if (IbeaconListActivity.handler_!=null) {
                    Message msg8= IbeaconListActivity.handler_.obtainMessage(IbeaconListActivity.FLASH4_);
                    msg8.obj =dateStr;
                    msg8.sendToTarget();
                }

            }
        });
    }




    @Override
    public void onDestroy() {
        // The timer is cancelled after super.onDestroy; cancelling only stops new ticks from
        // calling startScan, and nothing here stops a scan that BleManager has already started.
        super.onDestroy();
        // the scans stop with the service
        beaconTimer.cancel();
        Log.d(TAG, "onDestroy() executed");
    }

    /**
     * Returning null means bindService clients get no binder, so the service is only ever used in
     * its started form.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
