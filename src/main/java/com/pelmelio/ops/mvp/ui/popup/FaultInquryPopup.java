/*
 * Builds a full-screen filter popup for querying records by status, date range and serial number.
 * The type given to the constructor picks which status list initData fills. initView then shows
 * that list in a three-column grid with single selection and wires up two date rows and a confirm
 * row. Tapping a status copies its code into state, and each date row opens a TimeDialog whose
 * callback fills its field. The confirm row sends the start time, end time, an empty remark, the
 * status code and the serial number text to the registered listener.
 */
package com.pelmelio.ops.mvp.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.ui.adapter.StatusPopAdapter;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

@SuppressLint("WrongConstant")
public class FaultInquryPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    private StatusPopAdapter adapter;
    private List<StatusBean> list = new ArrayList<>();
    private OnClickListener mOnClickListener;
    /**
     * Status code sent on confirm. It starts at 20, the code of the preselected first item in
     * every list initData builds, so confirming without tapping a status sends 20.
     */
    private int state = 20;
    /**
     * initData handles only 0, 1, 3 and 4; any other value leaves the list empty, so the grid
     * shows no items.
     */
    private int mType;
    private LinearLayout llStartTime, llEndTime;
    private TextView tvStartTime, tvEndTime;
    private EditText etSerialNumber;
    private int timeType = 0;
    private TimeDialog timeDialog;
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public FaultInquryPopup(Context context, int type) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAutoLocatePopup(true);
        this.mContext = context;
        this.mType = type;
        // initData must run before initView, because initView hands list to the adapter for the
        // grid's first display.
        initData();
        initView();
    }


    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    /**
     * 创建contentView
     *
     * @return
     */
    @Override
    public View onCreatePopupView() {
        View rootView = createPopupById(R.layout.popup_fault_inqury);
        return rootView;
    }

    private void initData() {
        // Clearing first stops the list from growing if initData runs again on the same instance.
        list.clear();
        // The type 0 list has ten items: the preselected code 20 item, then codes 0, 1, 2, 3, 5,
        // 6, 8, 9 and 10.
        if (mType == 0) {
            StatusBean allAreas = new StatusBean();
            allAreas.setName("所有状态");
            allAreas.setSelected(1);
            allAreas.setStatus(20);
            StatusBean status0 = new StatusBean();
            status0.setName("待处理");
            status0.setStatus(0);
            StatusBean status1 = new StatusBean();
            status1.setName("处理中");
            status1.setStatus(1);
            StatusBean status2 = new StatusBean();
            status2.setName("暂停中");
            status2.setStatus(2);
            StatusBean status3 = new StatusBean();
            status3.setName("待审核");
            status3.setStatus(3);
            StatusBean status5 = new StatusBean();
            status5.setName("审核未通过");
            status5.setStatus(5);
            StatusBean status6 = new StatusBean();
            status6.setName("待验收");
            status6.setStatus(6);
            StatusBean status8 = new StatusBean();
            status8.setName("验收未通过");
            status8.setStatus(8);
            StatusBean status9 = new StatusBean();
            status9.setName("已完成");
            status9.setStatus(9);
            StatusBean status10 = new StatusBean();
            status10.setName("已取消");
            status10.setStatus(10);
            list.add(allAreas);
            list.add(status0);
            list.add(status1);
            list.add(status2);
            list.add(status3);
            list.add(status5);
            list.add(status6);
            list.add(status8);
            list.add(status9);
            list.add(status10);
        } else if (mType == 1) {
            StatusBean allAreas = new StatusBean();
            allAreas.setName("所有状态");
            allAreas.setSelected(1);
            allAreas.setStatus(20);
            StatusBean status12 = new StatusBean();
            status12.setName("已预约/服务中");
            status12.setStatus(0);
            StatusBean status3 = new StatusBean();
            status3.setName("待审核");
            status3.setStatus(3);
            StatusBean status5 = new StatusBean();
            status5.setName("审核未通过");
            status5.setStatus(5);
            StatusBean status6 = new StatusBean();
            status6.setName("待验收");
            status6.setStatus(6);
            StatusBean status8 = new StatusBean();
            status8.setName("验收未通过");
            status8.setStatus(8);
            StatusBean status9 = new StatusBean();
            status9.setName("已完成");
            status9.setStatus(9);
            StatusBean status10 = new StatusBean();
            status10.setName("已取消");
            status10.setStatus(10);
            list.add(allAreas);
            list.add(status12);
            list.add(status3);
            list.add(status5);
            list.add(status6);
            list.add(status8);
            list.add(status9);
            list.add(status10);
        } else if (mType == 3) {
            StatusBean allAreas = new StatusBean();
            allAreas.setName("所有状态");
            allAreas.setSelected(1);
            allAreas.setStatus(20);
            StatusBean status0 = new StatusBean();
            status0.setName("计划");
            status0.setStatus(0);
            StatusBean status1 = new StatusBean();
            status1.setName("进行中");
            status1.setStatus(1);
            StatusBean status3 = new StatusBean();
            status3.setName("待审核");
            status3.setStatus(3);
            StatusBean status5 = new StatusBean();
            status5.setName("审核未通过");
            status5.setStatus(5);
            StatusBean status9 = new StatusBean();
            status9.setName("已完成");
            status9.setStatus(9);
            StatusBean status10 = new StatusBean();
            status10.setName("已取消");
            status10.setStatus(10);
            list.add(allAreas);
            list.add(status0);
            list.add(status1);
            list.add(status3);
            list.add(status5);
            list.add(status9);
            list.add(status10);
        } else if (mType == 4) {
            StatusBean allAreas = new StatusBean();
            allAreas.setName("所有状态");
            allAreas.setSelected(1);
            allAreas.setStatus(20);
            StatusBean status0 = new StatusBean();
            status0.setName("计划");
            status0.setStatus(0);
            StatusBean status1 = new StatusBean();
            status1.setName("进行中");
            status1.setStatus(1);
            StatusBean status3 = new StatusBean();
            status3.setName("待审核");
            status3.setStatus(3);
            StatusBean status5 = new StatusBean();
            status5.setName("审核未通过");
            status5.setStatus(5);
            StatusBean status6 = new StatusBean();
            status6.setName("待验收");
            status6.setStatus(6);
            StatusBean status8 = new StatusBean();
            status8.setName("验收未通过");
            status8.setStatus(8);
            StatusBean status9 = new StatusBean();
            status9.setName("已完成");
            status9.setStatus(9);
            StatusBean status10 = new StatusBean();
            status10.setName("已取消");
            status10.setStatus(10);
            list.add(allAreas);
            list.add(status0);
            list.add(status1);
            list.add(status3);
            list.add(status5);
            list.add(status6);
            list.add(status8);
            list.add(status9);
            list.add(status10);
        }

    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three columns, so the ten-item type 0 list lays out as rows of 3, 3, 3 and 1.
        // GridLayoutManager extends LinearLayoutManager, so it fits the declared field type.
        mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new StatusPopAdapter();
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_ok).setOnClickListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's code becomes state. Then every item whose name equals the tapped
            // one is marked selected (1) and the rest are cleared (0). Names are distinct within
            // each list, so exactly one item ends up selected. The full refresh redraws both the
            // old and the new highlight.
            state = list.get(position).getStatus();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(list.get(position).getName())) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            adapter.notifyDataSetChanged();
        });

        llStartTime = (LinearLayout) findViewById(R.id.llStartTime);
        llStartTime.setOnClickListener(this);
        llEndTime = (LinearLayout) findViewById(R.id.llEndTime);
        llEndTime.setOnClickListener(this);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        etSerialNumber = (EditText) findViewById(R.id.etSerialNumber);
    }

    /**
     * 创建时间选择框，结束时间须晚于开始时间
     */
    private void initTimePick(TextView view) {
        // A new TimeDialog is built on each tap. The target TextView is captured by the callback,
        // so one method serves both date fields.
        timeDialog = new TimeDialog(mContext);
        timeDialog.setOnClickListener(new TimeDialog.OnClickListener() {
            @Override
            public void onClick(String birthday) {
                // A start date is written straight in. An end date is written only if
                // MTimeUtil.isDateBigger returns true for it at 23:59:59 against the start date at
                // 00:00:00. Otherwise a toast appears and the field keeps its old text.
                if (view.getId() == R.id.tvStartTime) {
                    view.setText(birthday);
                } else {
                    if (MTimeUtil.isDateBigger(birthday + " 23:59:59", tvStartTime.getText().toString() + " 00:00:00")) {
                        view.setText(birthday);
                    } else {
                        MToastUtils.Short(mContext, "结束时间必须大于开始时间");
                    }
                }
            }
        });
    }


    @Override
    public View getClickToDismissView() {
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
                // The end-date check reads tvStartTime, so the start date must be set first; the
                // early return skips opening the dialog.
                if (StringUtils.isEmpty(tvStartTime.getText().toString())) {
                    MToastUtils.Short(mContext, "请先选择开始时间");
                    return;
                }
                initTimePick(tvEndTime);
                break;
            case R.id.ll_ok:
                // Without a listener, confirm does nothing. Each unset date is sent as an empty
                // string; a set date is widened to a whole day by appending 00:00:00 to the start
                // and 23:59:59 to the end. The remark is always empty, and the serial number is
                // sent as typed, even when empty.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(StringUtils.isEmpty(tvStartTime.getText().toString()) ? "" : tvStartTime.getText().toString() + " 00:00:00"
                            , StringUtils.isEmpty(tvEndTime.getText().toString()) ? "" : tvEndTime.getText().toString() + " 23:59:59", ""
                            , state, etSerialNumber.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onItemClickListener) {
        mOnClickListener = onItemClickListener;
    }


    /**
     * status is a code from the current list, where 20 is the preselected first item.
     */
    public interface OnClickListener {
        void onClick(String startTime, String endTime, String remark, int status, String serialNumber);
    }

}
