/*
 * Collects filter inputs for a device query and passes them to a listener when the confirm row is
 * tapped: a start date, an end date, a device name and a serial number. Tapping a date row goes
 * through initTimePick, which builds a TimeDialog whose callback writes the chosen date into the
 * matching TextView. An end date can only be picked once a start date exists, and the end-date
 * callback rejects a value that fails the comparison with the start. The TextViews hold plain day
 * strings, and a time of day is appended only on confirm.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.TimeDialog;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

public class DeviceScrapPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private LinearLayout llStartTime, llEndTime;
    private OnClickListener mOnClickListener;
    private EditText etSerialNumber, etDeviceName;
    private TextView tvEndTime, tvStartTime;
    private int state = 20;
    private TimeDialog timeDialog;
    private int timeType = 0;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public DeviceScrapPopup(Context context) {
        super(context, -1, -1);
        setAutoLocatePopup(true);
        mContext = context;
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_device_scrap);
        return view;
    }

    private void initView() {
        findViewById(R.id.ll_ok).setOnClickListener(this);
        llStartTime = (LinearLayout) findViewById(R.id.llStartTime);
        llStartTime.setOnClickListener(this);
        llEndTime = (LinearLayout) findViewById(R.id.llEndTime);
        llEndTime.setOnClickListener(this);

        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);

        etSerialNumber = (EditText) findViewById(R.id.etSerialNumber);
        etDeviceName = (EditText) findViewById(R.id.etDeviceName);
    }

    /**
     * Builds a new TimeDialog on each call, replacing the one in timeDialog. The callback closes
     * over the TextView passed in, so one method serves both date fields.
     */
    private void initTimePick(TextView view) {
        timeDialog = new TimeDialog(mContext);
        timeDialog.setOnClickListener(new TimeDialog.OnClickListener() {
            @Override
            public void onClick(String time) {
                // Any target other than tvStartTime is treated as the end date. It is compared at
                // 23:59:59 against the start at 00:00:00, so the same day picked for both compares
                // a later time with an earlier one of that day. The value is accepted only when
                // isDateBigger returns true; otherwise a toast appears and the field keeps its old
                // text.
                if (view.getId() != R.id.tvStartTime) {
                    if (MTimeUtil.isDateBigger(time + " 23:59:59",
                            tvStartTime.getText().toString() + " 00:00:00")) {
                        view.setText(time);
                    } else {
                        MToastUtils.Short(mContext, "结束时间必须大于开始时间");
                    }
                } else {
                    view.setText(time);
                }
            }
        });
    }

    @Override
    public View getClickToDismissView() {
        // Returning null gives the popup no tap-to-dismiss view, unlike the menu popups, which
        // return their whole view.
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llStartTime:
                initTimePick(tvStartTime);
                break;
            case R.id.llEndTime:

                // An empty start field blocks the end picker with a toast, so the end-date
                // comparison never runs against a blank start.
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                } else {
                    initTimePick(tvEndTime);
                }
                break;
            case R.id.ll_ok:
                // Without a listener the confirm tap does nothing, and this code does not dismiss
                // the popup either. An unpicked date is sent as an empty string. A picked one gets
                // 00:00:00 or 23:59:59 appended so the range covers whole days. The name and
                // serial are passed exactly as typed.
                if (mOnClickListener != null)
                    mOnClickListener.onClick(
                            !StringUtils.isEmpty(tvStartTime.getText().toString()) ?
                                    tvStartTime.getText().toString() + " 00:00:00" : "",
                            !StringUtils.isEmpty(tvEndTime.getText().toString()) ?
                                    tvEndTime.getText().toString() + " 23:59:59" : "",
                            etDeviceName.getText().toString(),
                            etSerialNumber.getText().toString()
                    );

                break;
        }
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(String startTime, String endTime, String deviceName, String serialNumber);
    }
}
