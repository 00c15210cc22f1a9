/*
 * Binds each duty-schedule entry to a list row showing avatar, name, mobile, position label and
 * sign-in times, coloured by lateness or early leave. How a row behaves depends on state set
 * through the setters before binding. isShowtimes picks the all-staff view, allEnginner supplies
 * position labels, isEdite and endtime decide whether delete is shown, and role plus the stored
 * config decide whether delete gets a listener. Punch and delete clicks are not handled here; they
 * post a Message carrying the row item to SchedulingActivity.handler_. The logged-in user and
 * config are re-read from GreenDaoUtil on every bind.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleUsersBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SchedulingActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//排班人员列表adapter
public class SchedulingMain2Adapter extends BaseQuickAdapter<ScheduleUsersBean, BaseViewHolder> {

    /**
     * When 1, every row shows sign-in times and calling is enabled; any other value limits times
     * and the punch button to the logged-in user's own row.
     */
    private int isShowtimes = 0;
    /**
     * Compared with "MANAGER" and "LEADER" to decide whether the delete button gets a click
     * listener.
     */
    private String role;
    /**
     * Engineers are matched to rows by user uuid to pick the position label; when null or empty,
     * every row with a user shows 系统工程师.
     */
    private List<EngineerBean> allEnginner;
    /**
     * Schedule end as a string; delete is shown and acted on only while this is later than now,
     * per MTimeUtil.isDateBigger.
     */
    private String endtime;
    private boolean isEdite;
    /**
     * Overwritten on every convert; its uuid identifies the logged-in user's row, so it must be
     * non-null when isShowtimes is not 1.
     */
    private UserBean userBean;
    private Config2Bean config2Bean;

    public SchedulingMain2Adapter() {
        // Starts with no data; rows come from whatever list is later given to the adapter.
        super(R.layout.item_scheduling_main2, null);
    }

    public void setIsShowtimes(int isShowtimes) {
        // Rows already on screen keep their old state until they are bound again.
        this.isShowtimes = isShowtimes;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setAllEnginner(List<EngineerBean> allEnginner) {
        this.allEnginner = allEnginner;
    }
    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
    public void setEdite(boolean edite) {
        isEdite = edite;
    }

    /**
     * 1、先判断是否是值班管理 再判断条件
     * 2、遍历工程师列表 设置职位
     * 3、设置显示打卡时间
     * <p>
     * 如果是本人 再显示 上下班的打卡按钮
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, ScheduleUsersBean item) {

        List<ScheduleUsersBean> data = getData();
        // Only the last row hides its divider; the else branch is needed because views are
        // recycled and may come from a former last row.
        if (data.size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();

        //默认不能拨打电话
        helper.getView(R.id.rlCall).setEnabled(false);

        // Delete is visible only in edit mode and while endtime is after now, e.g. endtime 18:00
        // at 17:00 shows it, at 18:30 hides it.
        if (isEdite && MTimeUtil.isDateBigger(endtime, TimeUtils.getNowString())) {
            helper.getView(R.id.btDel).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btDel).setVisibility(View.GONE);
        }

        // 加载头像
        String img = "";
        // Without an avatar img stays empty and only the default circle drawable is passed
        // alongside it.
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getAvatar())) {
            img = Glides.getInstance().getS3Path() + item.getUser().getAvatar();
        }
        Glides.getInstance().loadCircleImg(
                mContext,
                img,
                (ImageView) helper.getView(R.id.ivHeader),
                R.drawable.bg_default_circle_img,
                "s"
        );

        // 姓名
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getName())) {
            // Both branches set the text so a recycled row never keeps another user's name or
            // number.
            helper.setText(R.id.tvUserName, item.getUser().getName());
        } else {
            helper.setText(R.id.tvUserName, "");
        }

        // 手机号
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getMobile())) {
            helper.setText(R.id.tvUserMobile, item.getUser().getMobile());
        } else {
            helper.setText(R.id.tvUserMobile, "");
        }

        //打卡时间
        String nowTime = TimeUtils.getNowString();
        // Scheduled start and end become strings in TimeUtils' default format so MTimeUtil can
        // compare them with now and with sign-in times.
        String startTime0 = TimeUtils.millis2String(item.getStartTime());
        String endTime0 = TimeUtils.millis2String(item.getEndTime());

        // 如果值班管理（所有人）    + 本人（自己）
        if (isShowtimes == 1) {//是值班管理将打卡时间全部显示
            //是值班管理可以点击拨打电话
            helper.getView(R.id.rlCall).setEnabled(true);

            /**
             * 这里不管是自己还是别人显示都一样
             * 拨打电话是可以使用的
             */
            if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                // A recorded start sign-in shows both time rows, even though no end sign-in may
                // exist yet.
                helper.getView(R.id.llStartTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                String startTime = TimeUtils.millis2String(item.getSignIn().getStartTime());
                // Shift start bigger than the sign-in means on time: with start 09:00, a sign-in
                // at 08:55 is green #0CAD4E, one at 09:05 is red.
                if (MTimeUtil.isDateBigger(startTime0, startTime)) {//没有迟到
                    helper.setTextColor(R.id.tvStartTime, Color.parseColor("#0CAD4E"));
                } else {//迟到
                    helper.setTextColor(R.id.tvStartTime, Color.parseColor("#ea3f3f"));
                }
                String startTime1 = TimeUtils.millis2String(item.getSignIn().getStartTime(), MTimeUtil.sdf5);
                helper.setText(R.id.tvStartTime, startTime1);
            } else {
                helper.setText(R.id.tvStartTime, "暂无数据");
                // With no start sign-in, the rows show 暂无数据 only once now is past the shift start;
                // before that both are hidden.
                if (MTimeUtil.isDateBigger(nowTime, startTime0)) {//显示当前时间 比值班的开始时间 大  表示在可以签到的时间段了
                    helper.getView(R.id.llStartTime).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.llStartTime).setVisibility(View.GONE);
                    helper.getView(R.id.llEndTime).setVisibility(View.GONE);
                }
            }
            if (item.getSignIn() != null && item.getSignIn().getEndTime() != 0) {
                // Re-shown here because the branch above may have hidden it when there was no
                // start sign-in.
                helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                String endTime = TimeUtils.millis2String(item.getSignIn().getEndTime());
                // Scheduled end later than the sign-out means early leave (red); otherwise a
                // getDistanceTime3 result above 1 gives #F55123, else green.
                if (MTimeUtil.isDateBigger(endTime0, endTime)) {//早退
                    helper.setTextColor(R.id.tvEndTime, Color.parseColor("#ea3f3f"));
                } else {//没有早退
                    if (MTimeUtil.getDistanceTime3(endTime, endTime0) > 1) {//如果下班后 >1 小时 显示红色
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#F55123"));
                    } else {
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#0CAD4E"));
                    }
                }
                String endTime1 = TimeUtils.millis2String(item.getSignIn().getEndTime(), MTimeUtil.sdf5);
                helper.setText(R.id.tvEndTime, endTime1);
            } else {
                helper.setText(R.id.tvEndTime, "暂无数据");
            }
        } else {//否则只显示自己的打卡时间
            // userBean is dereferenced here; uId2 is null for a row without a user, which the null
            // check below rejects.
            String uId1 = userBean.getUuid();
            String uId2 = item.getUser() != null ? item.getUser().getUuid() : null;
            if (item.getUser() != null && uId1.equals(uId2)) {//是自己的排班表信息 显示打卡按钮
                // one is the distance from shift start to now and tw0 from now to shift end, both
                // in the units getDistanceTime3 returns.
                long one = MTimeUtil.getDistanceTime3(startTime0, nowTime);
                long tw0 = MTimeUtil.getDistanceTime3(nowTime, endTime0);
                // Inside the window the punch button shows and calling stays disabled from the
                // default; outside it the button hides and calling is enabled.
                if (one < 4 && tw0 < 8) {//在可以签到时间段显示 否则不显示
                    helper.getView(R.id.btPunch).setVisibility(View.VISIBLE);
                    //判断显示上班还是下班打卡
                    if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {//已上班打卡
                        // The label becomes 下班 once a start sign-in exists, matching arg1 2 sent
                        // by the punch click.
                        helper.setText(R.id.btPunch, "下班");
                    } else {
                        helper.setText(R.id.btPunch, "上班");
                    }
                } else {
                    //可以拨打电话
                    helper.getView(R.id.btPunch).setVisibility(View.GONE);
                    helper.getView(R.id.rlCall).setEnabled(true);
                }
                if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                    helper.getView(R.id.llStartTime).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                    String startTime = TimeUtils.millis2String(item.getSignIn().getStartTime());
                    if (MTimeUtil.isDateBigger(startTime0, startTime)) {//没有迟到
                        // The own-row view marks on-time sign-ins orange #FE7B06 instead of green.
                        helper.setTextColor(R.id.tvStartTime, Color.parseColor("#FE7B06"));
                    } else {//迟到
                        helper.setTextColor(R.id.tvStartTime, Color.parseColor("#ea3f3f"));
                    }
                    String startTime1 = TimeUtils.millis2String(item.getSignIn().getStartTime(), MTimeUtil.sdf5);
                    helper.setText(R.id.tvStartTime, startTime1);
                } else {
                    helper.setText(R.id.tvStartTime, "暂无数据");
                    if (MTimeUtil.isDateBigger(nowTime, startTime0)) {//显示当前时间 比值班的开始时间 大  表示在可以签到的时间段了
                        helper.getView(R.id.llStartTime).setVisibility(View.VISIBLE);
                        helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.llStartTime).setVisibility(View.GONE);
                        helper.getView(R.id.llEndTime).setVisibility(View.GONE);
                    }
                }

                if (item.getSignIn() != null && item.getSignIn().getEndTime() != 0) {
                    helper.getView(R.id.llEndTime).setVisibility(View.VISIBLE);
                    String endTime = TimeUtils.millis2String(item.getSignIn().getEndTime());
                    if (MTimeUtil.isDateBigger(endTime0, endTime)) {//早退
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#ea3f3f"));
                    } else {//没有早退
                        // Here the threshold is >= 1, while the all-staff view uses > 1, so a
                        // result of exactly 1 colours differently in the two views.
                        if (MTimeUtil.getDistanceTime3(endTime, endTime0) >= 1) {//如果下班后 >=1 小时 显示红色
                            helper.setTextColor(R.id.tvEndTime, Color.parseColor("#F55123"));
                        } else {
                            helper.setTextColor(R.id.tvEndTime, Color.parseColor("#FE7B06"));
                        }
                    }
                    String endTime1 = TimeUtils.millis2String(item.getSignIn().getEndTime(), MTimeUtil.sdf5);
                    helper.setText(R.id.tvEndTime, endTime1);
                } else {
                    helper.setText(R.id.tvEndTime, "暂无数据");

                }
            } else {
                //打卡时间默认不显示
                helper.getView(R.id.llStartTime).setVisibility(View.GONE);
                // Other people's rows in the own-only view show no times and no punch button, but
                // can be called.
                helper.getView(R.id.llEndTime).setVisibility(View.GONE);
                //打卡按钮默认不显示
                helper.getView(R.id.btPunch).setVisibility(View.GONE);
                //可以拨打电话
                helper.getView(R.id.rlCall).setEnabled(true);
            }
        }

        //职位
        if (item.getUser() != null) {
            // The loop does not break, so when several engineers share a uuid the last match sets
            // the label; a type outside the four cases, or no match, leaves the label unset in
            // this bind.
            if (allEnginner != null && allEnginner.size() > 0) {
                //按用户uuid比对工程师类型
                for (int i = 0; i < allEnginner.size(); i++) {
                    // The engineer's user uuid is compared with item.getUserUuid(), not with
                    // item.getUser().getUuid().
                    String uId = allEnginner.get(i).getUser().getUuid();
                    String uId2 = item.getUserUuid();
                    if (uId.equals(uId2)) {
                        if (allEnginner.get(i).getType().equals("MANAGER")) {
                            helper.setText(R.id.tvScheduPosition, "项目经理");
                        } else if (allEnginner.get(i).getType().equals("LEADER")) {
                            helper.setText(R.id.tvScheduPosition, "领班");
                        } else if (allEnginner.get(i).getType().equals("MAINTAINER")) {
                            helper.setText(R.id.tvScheduPosition, "运维工程师");
                        } else if (allEnginner.get(i).getType().equals("OUT_SOURCE")) {
                            helper.setText(R.id.tvScheduPosition, "系统工程师");
                        }
                    }
                }
            } else {
                // Without an engineer list, every row that has a user is labelled 系统工程师.
                helper.setText(R.id.tvScheduPosition, "系统工程师");
            }
        }

        //打电话
        helper.getView(R.id.rlCall).setOnClickListener(view -> {
            // Nothing is dialled when the row has no user or no mobile number.
            if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getMobile())) {
                PhoneUtils.dial(item.getUser().getMobile());
            }
        });
        //打卡
        helper.getView(R.id.btPunch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flash3_ carries the item; arg1 2 asks for sign-out when a start sign-in exists,
                // 1 for sign-in. The button is only visible inside the punch window.
                Message msg = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash3_);
                msg.obj = item;
                if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                    msg.arg1 = 2;
                } else {
                    msg.arg1 = 1;
                }
                msg.sendToTarget();
            }
        });
        //平台排班或经理、领班可以删除
        //删除设置
        if (config2Bean != null && config2Bean.getSchedulePlatform() || (!StringUtils.isEmpty(role) && role.equals("MANAGER")) || (!StringUtils.isEmpty(role) && role.equals("LEADER"))) {
            // The condition reads as (config non-null and platform scheduling) or MANAGER or
            // LEADER; if none hold, no listener is attached in this bind.
            helper.getView(R.id.btDel).setOnClickListener(view -> {
                // endtime is checked again at click time, since the row may have been bound before
                // the schedule ended.
                if(MTimeUtil.isDateBigger(endtime, TimeUtils.getNowString())){
                    // Flash_ with arg1 1 and the row item asks SchedulingActivity's handler to
                    // delete this entry.
                    Message msg = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash_);
                    msg.obj = item;
                    msg.arg1 = 1;
                    msg.sendToTarget();
                }
            });
        }

        // Tapping the avatar opens PhotoViewActivity at position 0 with a one-item list; nothing
        // happens when the user has no avatar.
        helper.getView(R.id.ivHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //头像放大
                if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getAvatar())) {
                    //数据集合--头像
                    List<LocalMedia> selectList = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    // The raw avatar value is passed, without the getS3Path prefix used for the
                    // thumbnail.
                    media.setCompressPath(item.getUser().getAvatar());
                    selectList.add(media);
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("list", (Serializable) selectList);
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
