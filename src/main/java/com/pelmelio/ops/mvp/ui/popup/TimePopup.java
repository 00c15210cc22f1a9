/*
 * Full-screen popup that hosts a year-to-second date picker from the pickerview library inside its
 * own FrameLayout and reports the result through OnClickListener. The constructor builds and shows
 * the picker at once through initTimePick. A confirmed date reaches onClick as a yyyy-MM-dd
 * HH:mm:ss string, and the picker's dismissal is reported as onCancle. The listener is read only
 * when these events fire, so setting it after construction, as TaskTimePopup does, still receives
 * them.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelmelio.ops.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

public class TimePopup extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private OnClickListener mOnClickListener;
    private TimePickerView pvTime;
    private FrameLayout mFrameLayout;


    public TimePopup(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        initData();
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_time);
        return view;
    }

    private void initData() {

    }

    private void initView() {
        mFrameLayout = (FrameLayout) findViewById(R.id.fragmen_time);
        initTimePick();
    }

    private void initTimePick() {
        // The picker opens on the current moment.
        Calendar selectedDate = Calendar.getInstance(); // 默认当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 is the second month; these two
        // calendars bound the selectable range.
        startDate.set(2018, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2028, 1, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(getTime(date));
            }
        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间选择")
                .setDecorView(mFrameLayout)//非Dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")//设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // Shown at once inside mFrameLayout, so the picker is visible as soon as this popup is.
        pvTime.show();
        // Fires onCancle whenever the picker reports a dismissal; TaskTimePopup uses it to close
        // this popup.
        pvTime.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancle();
                }
            }
        });
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;

        }
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(String time);

        void onCancle();
    }

    private String getTime(Date date) {
        // HH gives a 24-hour clock, so half past two in the afternoon becomes 14:30:00; a new
        // formatter per call keeps SimpleDateFormat state unshared.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
