/*
 * Renders each ScheduleBean as a shift card whose title joins the remark with the start and end
 * times, above a vertical list of its staff drawn by a new SchedulingMain2Adapter on each bind.
 * Before the inner list is filled, each time card is attached to the schedule user with the same
 * user uuid, and every user is given the shift's start and end times. Role, engineer list and edit
 * flag come from the setters and are passed down to the inner adapter, so they must be set before
 * the outer list binds. The add control shows only in edit mode, subject to the end time check.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleUsersBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.util.List;

public class Scheduling2Adapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    /**
     * These view and adapter fields are reassigned on every convert, so they only ever refer to
     * the row bound last.
     */
    private RecyclerView recyclerView;
    private SchedulingMain2Adapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String role;
    private Config2Bean config2Bean;
    private boolean isEdite;
    private List<EngineerBean> allEnginner;
    private UserBean userBean;

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Read on each bind, both for the add control and to pass to the inner adapter, so changes
     * show only after the list rebinds.
     */
    public void setEdite(boolean edite) {
        isEdite = edite;
    }

    public void setAllEnginner(List<EngineerBean> allEnginner) {
        this.allEnginner = allEnginner;
    }

    public Scheduling2Adapter() {
        super(R.layout.item_scheduling2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {

        // Kept as the full timestamp string, because it is handed to the inner adapter and used in
        // the add control check below.
        String endtime = TimeUtils.millis2String(item.getEndTime());

        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();

        // Each card gets its own inner list and adapter here, so a recycled card is fully rebuilt
        // from the current item.
        recyclerView = helper.getView(R.id.recyclerViewMain);
        mLayoutManager = new GridLayoutManager(mContext, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new SchedulingMain2Adapter();

        recyclerView.setLayoutManager(linearLayoutManager);

        //将排班签到的信息给人员信息
        if (item.getTimeCards() != null && item.getTimeCards().size() > 0){
            // For each time card the users are scanned in order and the scan stops at the first
            // uuid match, so a card goes to at most one user and a card with no matching user is
            // not attached.
            for (int i = 0; i < item.getTimeCards().size(); i++) {
                String userUuid = item.getTimeCards().get(i).getUserUuid();
                for (int j = 0; j < item.getScheduleUsers().size(); j++) {
                    String userUuidMin = item.getScheduleUsers().get(j).getUserUuid();
                    if (userUuid.equals(userUuidMin)){
                        item.getScheduleUsers().get(j).setSignIn(item.getTimeCards().get(i));
                        break;
                    }
                }
            }
        }

        //设置排班的时间
        if (item.getScheduleUsers() != null && item.getScheduleUsers().size() > 0){
            // Every user gets the shift's start and end times, so each inner row carries them
            // alongside its own data.
            for (ScheduleUsersBean scheduleUser : item.getScheduleUsers()) {
                scheduleUser.setStartTime(item.getStartTime());
                scheduleUser.setEndTime(item.getEndTime());
            }
        }

        // Data and settings are all in place before the adapter is attached below, so the nested
        // list's first bind already sees role, engineers, end time and edit flag.
        mAdapter.setNewData(item.getScheduleUsers());
        mAdapter.notifyDataSetChanged();
        mAdapter.setRole(role);
        mAdapter.setIsShowtimes(item.getIsShowtimes());
        mAdapter.setAllEnginner(allEnginner);
        mAdapter.setEndtime(endtime);
        mAdapter.setEdite(isEdite);

        recyclerView.setAdapter(mAdapter);

        // millis2String uses blankj's default "yyyy-MM-dd HH:mm:ss" pattern, so substring(10)
        // keeps " HH:mm:ss" with its leading space; remark "Day" from 08:00 to 18:00 gives "Day
        // 08:00:00~ 18:00:00".
        String startTime = TimeUtils.millis2String(item.getStartTime()).substring(10);
        String endTime = TimeUtils.millis2String(item.getEndTime()).substring(10);
        helper.setText(R.id.tv_schedu_title, item.getRemark() + " " + startTime + "~" + endTime);

        // The add tap goes to the outer adapter's child click listener, which identifies it by the
        // rlAdd id.
        helper.addOnClickListener(R.id.rlAdd);

        // Visible only when edit mode is on and MTimeUtil.isDateBigger(end, now) returns true, and
        // hidden otherwise.
        if (isEdite && MTimeUtil.isDateBigger(endtime, TimeUtils.getNowString())) {
            helper.getView(R.id.rlAdd).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rlAdd).setVisibility(View.GONE);
        }
    }
}
