/*
 * Renders each ScheduleBean as a shift card with a two-column grid of its staff, drawn by a new
 * SchedulingMainAdapter on each bind. Before the grid is filled, each time card is attached to the
 * user with the matching uuid and every user gets the shift's start and end times. Each card keeps
 * an edit state in Hawk under "delete_" plus the schedule id: binding writes "0", the edit icon
 * writes "1" and reveals the cancel icon and add button, and the cancel icon writes "0" and hides
 * them again. Role and engineers must be set before binding.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.List;

public class SchedulingAdapter extends BaseQuickAdapter<ScheduleBean, BaseViewHolder> {

    /**
     * Reassigned on every convert, so these fields refer only to the card bound last.
     */
    private RecyclerView recyclerView;
    private SchedulingMainAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String role;
    private Config2Bean config2Bean;
    private List<EngineerBean> allEnginner;
    private UserBean userBean;

    public void setRole(String role) {
        this.role = role;
    }

    public void setAllEnginner(List<EngineerBean> allEnginner) {
        this.allEnginner = allEnginner;
    }

    public SchedulingAdapter() {
        super(R.layout.item_scheduling, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleBean item) {

        String endtime = TimeUtils.millis2String(item.getEndTime());

        // Read from the database on every bind; the schedule-platform flag from this config
        // decides below whether the edit icon is offered.
        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();

        recyclerView = helper.getView(R.id.recyclerViewMain);
        // Two columns, so staff on a shift are laid out side by side in pairs.
        mLayoutManager = new GridLayoutManager(mContext, 2);
        mAdapter = new SchedulingMainAdapter();

        // The MVPArms helper installs the grid layout manager on the nested list.
        ArmsUtils.configRecyclerView(recyclerView, mLayoutManager);

        //将排班签到的信息给人员信息
        if (item.getTimeCards() != null && item.getTimeCards().size() > 0){
            // A time card goes to the first user with an equal uuid, and a card with no match is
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
            // Each user gets the shift's times, so every grid cell carries them alongside its own
            // data.
            for (int i = 0; i < item.getScheduleUsers().size(); i++) {
                item.getScheduleUsers().get(i).setStartTime(item.getStartTime());
                item.getScheduleUsers().get(i).setEndTime(item.getEndTime());
            }
        }

        // Data and settings are all in place before the adapter is attached below, so the grid's
        // first bind already sees them.
        mAdapter.setNewData(item.getScheduleUsers());
        mAdapter.notifyDataSetChanged();
        mAdapter.setRole(role);
        mAdapter.setIsShowtimes(item.getIsShowtimes());
        mAdapter.setAllEnginner(allEnginner);
        mAdapter.setEndtime(endtime);

        recyclerView.setAdapter(mAdapter);
        // With the default "yyyy-MM-dd HH:mm:ss" pattern, substring(10) keeps " HH:mm:ss", so
        // remark "Day" from 08:00 to 18:00 reads "Day  08:00:00~ 18:00:00".
        String startTime = TimeUtils.millis2String(item.getStartTime()).substring(10);
        String endTime = TimeUtils.millis2String(item.getEndTime()).substring(10);
        helper.setText(R.id.tv_schedu_title, item.getRemark() + " " + startTime + "~" + endTime);

        // The add button tap reaches the outer adapter's child click listener, identified by the
        // btAdd id.
        helper.addOnClickListener(R.id.btAdd);

        // The edit icon shows when the platform flag is true, when the role is "MANAGER", or when
        // the role is "LEADER" and isDateBigger(end, now) holds. With the flag false, a null role
        // hides it.
        if (!config2Bean.getSchedulePlatform()
                //当是领导和经理的时候 是在排班结束时间之前
                && (StringUtils.isEmpty(role) || !role.equals("MANAGER"))
                && (StringUtils.isEmpty(role) || !role.equals("LEADER") || !MTimeUtil.isDateBigger(endtime, TimeUtils.getNowString()))) {
            helper.getView(R.id.ivScheduEdit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivScheduEdit).setVisibility(View.VISIBLE);
        }
        // Every bind starts the card in view mode, with cancel and add hidden and the key reset to
        // "0", so a refresh or a recycled card leaves edit mode.
        helper.getView(R.id.ivScheduQx).setVisibility(View.GONE);
        helper.getView(R.id.btAdd).setVisibility(View.GONE);
        String key = "delete_" + item.getId();
        Hawk.put(key, "0");
        // The listeners are set again on each bind, so each one captures this row's helper and
        // Hawk key rather than those of an earlier item.
        helper.getView(R.id.ivScheduEdit).setOnClickListener(view -> {
            helper.getView(R.id.ivScheduQx).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivScheduEdit).setVisibility(View.GONE);
            helper.getView(R.id.btAdd).setVisibility(View.VISIBLE);
            Hawk.put(key, "1");
            MToastUtils.Short(mContext, "长按排班人员可删除");
        });
        // Cancel writes "0" back and restores the icons, mirroring the edit handler in reverse.
        helper.getView(R.id.ivScheduQx).setOnClickListener(view -> {
            Hawk.put(key, "0");
            helper.getView(R.id.ivScheduQx).setVisibility(View.GONE);
            helper.getView(R.id.ivScheduEdit).setVisibility(View.VISIBLE);
            helper.getView(R.id.btAdd).setVisibility(View.GONE);
        });

    }
}
