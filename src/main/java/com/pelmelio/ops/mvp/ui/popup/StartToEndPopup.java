/*
 * Bottom popup that lets the user pick a start date and time on a StartToEndPickTimeView and hands
 * the chosen value, as shown in tvStartTime, to a caller's OnClickListener when the confirm view
 * is tapped. The constructor and setTime both run initView, which looks up the views, configures
 * the picker, optionally moves it to a given time string and wires the buttons and the change
 * listener. The confirm handler reads the listener only at tap time, so setOnClickListener may be
 * called after construction.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.widget.StartToEndPickTimeView;

import java.text.SimpleDateFormat;

import razerdp.basepopup.BasePopupWindow;

public class StartToEndPopup extends BasePopupWindow {
    private Context mContext;
    private StartToEndPickTimeView startToEndPickTimeView;
    /**
     * Formats only the date part; the time of day comes separately from the picker's
     * getmHmStartStr and is joined on with a space.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat test2 = new SimpleDateFormat("yyyy-MM-dd hh:mm");
    private OnClickListener mOnClickListener;
    private String titleName, time;
    private TextView tvStartTime;
    private boolean isAutoLoop;//周期是否自动循环

    public StartToEndPopup(Context context, String name, boolean autoLoop) {
        super(context);
        mContext = context;
        this.titleName = name;
        this.isAutoLoop = autoLoop;
        initView();
    }

    /**
     * Stores the string and reruns initView so the picker is moved to it; views are looked up
     * again and the button listeners are set again.
     */
    public void setTime(String time) {
        this.time = time;
        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        // An AnimationSet with no child animations, so no show animation is added.
        AnimationSet set = new AnimationSet(false);
        return set;
    }


    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_time_startend);
        return view;
    }


    public void initView() {
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        startToEndPickTimeView = (StartToEndPickTimeView) findViewById(R.id.timepicker);
        startToEndPickTimeView.setTimeType(0);
        startToEndPickTimeView.setViewType(2);
        startToEndPickTimeView.setAutoLoop(isAutoLoop);//设置列表选项是否自动循环
        // Only a non-empty string moves the picker; during the constructor time is still null, so
        // the picker keeps its own starting value.
        if (!TextUtils.isEmpty(time)) {
            long mtime = TimeUtils.string2Millis(time);
            startToEndPickTimeView.setTimeMillisNotInit(mtime);
        }

        TextView title = (TextView) findViewById(R.id.title);
        TextView tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvYes = (TextView) findViewById(R.id.tvYes);
        if (!StringUtils.isEmpty(titleName)) {
            title.setText(titleName);
        }
        // Reports the trimmed label text rather than reading the picker, and does not dismiss the
        // popup, leaving that to the listener.
        tvYes.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(tvStartTime.getText().toString().trim());
            }
        });
        // Fills the label from the picker's initial start value, so confirming without scrolling
        // still reports a time.
        tvStartTime.setText(dateFormat.format(startToEndPickTimeView.getmStartTime()) + " " + startToEndPickTimeView.getmHmStartStr());
        startToEndPickTimeView.setOnSelectedChangeListener((startToEndPickTimeView, mStartTime, mEndTime, mHmStartStr, mHmEndStr) -> {
            // The label is hidden after the first change, yet its text is still kept current
            // because the confirm handler reads it.
            tvStartTime.setVisibility(View.GONE);
            tvStartTime.setText(dateFormat.format(mStartTime) + " " + mHmStartStr);
        });

    }


    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }

    public void setOnClickListener(OnClickListener onItemClickListener) {
        this.mOnClickListener = onItemClickListener;
    }

    public interface OnClickListener {
        void onClick(String time);
    }
}
