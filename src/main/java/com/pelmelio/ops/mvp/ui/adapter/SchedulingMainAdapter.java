/*
 * Binds one schedule entry per row: avatar, name, phone, position label, and sign-in times colored
 * against the scheduled start and end. The host fills isShowtimes, role, allEnginner and endtime
 * through the setters, and convert reads them on every bind along with the stored user and config
 * from GreenDaoUtil. Row actions go back to SchedulingActivity as Messages on its static handler_,
 * each carrying the ScheduleUsersBean as obj. The punch button sends Flash3_ and the long-press
 * delete sends Flash_. The call button dials the user's mobile, and tapping the avatar opens
 * PhotoViewActivity.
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
import com.orhanobut.hawk.Hawk;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SchedulingMainAdapter extends BaseQuickAdapter<ScheduleUsersBean, BaseViewHolder> {
    /**
     * Mode switch read in convert. A value of 1 shows sign-in times and the call button on every
     * row. Any other value shows times and the punch button only on the logged-in user's own row.
     */
    private int isShowtimes = 0;

    /**
     * Compared with "MANAGER" and "LEADER" to decide whether rows get the long-press delete
     * listener.
     */
    private String role;

    /**
     * Matched by user uuid to pick each row's position label. When it is null or empty, every row
     * with a user gets one default label instead.
     */
    private List<EngineerBean> allEnginner;

    /**
     * Passed to MTimeUtil.isDateBigger together with the current time. The delete message is sent
     * only when that check is true.
     */
    private String endtime;
    /**
     * Both this field and config2Bean are reloaded at the start of every convert, so they reflect
     * what GreenDaoUtil holds when a row is bound.
     */
    private UserBean userBean;
    private Config2Bean config2Bean;

    public SchedulingMainAdapter() {
        // Null initial data means the list starts empty until the host supplies rows.
        super(R.layout.item_scheduling_main, null);
    }

    public void setIsShowtimes(int isShowtimes) {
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

    @Override
    protected void convert(final BaseViewHolder helper, final ScheduleUsersBean item) {
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();

        // Views are recycled, so a row whose user has no avatar, name or mobile is reset to the
        // default image (through Glide, which drops the earlier row's pending load) and empty text.
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getAvatar())) {
            String img = Glides.getInstance().getS3Path() + item.getUser().getAvatar();
            Glides.getInstance().loadCircleImg(mContext, img, (ImageView) helper.getView(R.id.ivHeader), R.drawable.bg_default_circle_img, "s");
        } else {
            Glides.getInstance().loadCircleImg(mContext, "", (ImageView) helper.getView(R.id.ivHeader), R.drawable.bg_default_circle_img, "s");
        }
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getName())) {
            helper.setText(R.id.tv_schedu_user_name, item.getUser().getName());
        } else {
            helper.setText(R.id.tv_schedu_user_name, "");
        }
        if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getMobile())) {
            helper.setText(R.id.tv_schedu_user_mobile, "TEL:" + item.getUser().getMobile());
        } else {
            helper.setText(R.id.tv_schedu_user_mobile, "");
        }
        // Scheduled start and end are formatted with TimeUtils' default pattern so MTimeUtil can
        // compare them as strings with sign-in times formatted the same way.
        String startTime0 = TimeUtils.millis2String(item.getStartTime());
        String endTime0 = TimeUtils.millis2String(item.getEndTime());

        if (isShowtimes == 1) {
            helper.getView(R.id.bt_call).setVisibility(View.VISIBLE);

            helper.getView(R.id.tvStartTime).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvEndTime).setVisibility(View.VISIBLE);
            // A sign-in start of 0 counts as not signed in, so the placeholder text is shown
            // instead of a time.
            if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                String startTime = TimeUtils.millis2String(item.getSignIn().getStartTime());
                // The color depends on isDateBigger(scheduled start, actual start). The own-row
                // branch below uses the same test with a different color for the true case.
                if (MTimeUtil.isDateBigger(startTime0, startTime)) {
                    helper.setTextColor(R.id.tvStartTime, Color.parseColor("#0CAD4E"));
                } else {
                    helper.setTextColor(R.id.tvStartTime, Color.parseColor("#ea3f3f"));
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
                String startTime1 = TimeUtils.millis2String(item.getSignIn().getStartTime(), df);
                // The pattern puts the four-digit year first, so substring(4) drops it and the
                // label shows "/MM/dd HH:mm:ss" after the prefix.
                helper.setText(R.id.tvStartTime, "上班:" + startTime1.substring(4));
            } else {
                helper.setText(R.id.tvStartTime, "上班:暂无数据");
            }
            if (item.getSignIn() != null && item.getSignIn().getEndTime() != 0) {
                String endTime = TimeUtils.millis2String(item.getSignIn().getEndTime());
                // When isDateBigger(scheduled end, actual end) holds, one color is used. Otherwise
                // the getDistanceTime3 value from the actual to the scheduled end decides: above 1
                // picks a third color. The own-row branch uses >= 1, so a value of exactly 1
                // colors differently between the two modes.
                if (MTimeUtil.isDateBigger(endTime0, endTime)) {
                    helper.setTextColor(R.id.tvEndTime, Color.parseColor("#ea3f3f"));
                } else {
                    long tw0 = MTimeUtil.getDistanceTime3(endTime, endTime0);
                    if (tw0 > 1) {
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#F55123"));
                    } else {
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#0CAD4E"));
                    }
                }

                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
                String endTime1 = TimeUtils.millis2String(item.getSignIn().getEndTime(), df);
                helper.setText(R.id.tvEndTime, "下班:" + endTime1.substring(4));
            } else {
                helper.setText(R.id.tvEndTime, "下班:暂无数据");
            }


        } else {
            // In own-row mode, only the row whose user uuid equals the logged-in user's gets times
            // and the punch button. Every other row falls to the final else.
            String uId1 = userBean.getUuid();
            String uId2 = item.getUser() != null ? item.getUser().getUuid() : null;
            if (item.getUser() != null && uId1.equals(uId2)) {
                //判断打卡
                String nowTime = TimeUtils.getNowString();
                long one = MTimeUtil.getDistanceTime3(startTime0, nowTime);
                long tw0 = MTimeUtil.getDistanceTime3(nowTime, endTime0);
                // The punch button appears only when the gap from scheduled start to now is below
                // 4 and the gap from now to scheduled end is below 8. For example, one = 2 and tw0
                // = 9 hides it. The label switches once a sign-in start exists, using the same
                // test as the arg1 chosen on click.
                if (one < 4 && tw0 < 8) {
                    helper.getView(R.id.btPunch).setVisibility(View.VISIBLE);
                    if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                        helper.setText(R.id.btPunch, "下班");
                    } else {
                        helper.setText(R.id.btPunch, "上班");
                    }
                } else {
                    helper.getView(R.id.btPunch).setVisibility(View.GONE);
                    helper.getView(R.id.bt_call).setVisibility(View.VISIBLE);
                }

                helper.getView(R.id.tvStartTime).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvEndTime).setVisibility(View.VISIBLE);
                if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                    String startTime = TimeUtils.millis2String(item.getSignIn().getStartTime());
                    if (MTimeUtil.isDateBigger(startTime0, startTime)) {
                        helper.setTextColor(R.id.tvStartTime, Color.parseColor("#FE7B06"));
                    } else {
                        helper.setTextColor(R.id.tvStartTime, Color.parseColor("#ea3f3f"));
                    }
                    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
                    String startTime1 = TimeUtils.millis2String(item.getSignIn().getStartTime(), df);
                    helper.setText(R.id.tvStartTime, "上班:" + startTime1.substring(4));
                } else {
                    helper.setText(R.id.tvStartTime, "上班:暂无数据");
                }
                if (item.getSignIn() != null && item.getSignIn().getEndTime() != 0) {
                    String endTime = TimeUtils.millis2String(item.getSignIn().getEndTime());
                    if (MTimeUtil.isDateBigger(endTime0, endTime)) {
                        helper.setTextColor(R.id.tvEndTime, Color.parseColor("#ea3f3f"));
                    } else {
                        long tw1 = MTimeUtil.getDistanceTime3(endTime, endTime0);
                        if (tw1 >= 1) {
                            helper.setTextColor(R.id.tvEndTime, Color.parseColor("#F55123"));
                        } else {
                            helper.setTextColor(R.id.tvEndTime, Color.parseColor("#FE7B06"));
                        }
                    }

                    SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
                    String endTime1 = TimeUtils.millis2String(item.getSignIn().getEndTime(), df);
                    helper.setText(R.id.tvEndTime, "下班:" + endTime1.substring(4));
                } else {
                    helper.setText(R.id.tvEndTime, "下班:暂无数据");
                }
            } else {
                // Rows of other users in this mode show only identity and the call button.
                helper.getView(R.id.tvStartTime).setVisibility(View.GONE);
                helper.getView(R.id.tvEndTime).setVisibility(View.GONE);
                helper.getView(R.id.btPunch).setVisibility(View.GONE);
                helper.getView(R.id.bt_call).setVisibility(View.VISIBLE);
            }
        }


        // Every entry whose uuid equals the row's getUserUuid() sets the label, so with duplicates
        // the last match wins. A type outside the four listed leaves the label untouched. Each
        // entry's user, uuid and type are dereferenced directly.
        if (item.getUser() != null) {
            if (allEnginner != null && allEnginner.size() > 0) {
                for (int i = 0; i < allEnginner.size(); i++) {
                    String uId = allEnginner.get(i).getUser().getUuid();
                    String uId2 = item.getUserUuid();
                    if (uId.equals(uId2)) {
                        if (allEnginner.get(i).getType().equals("MANAGER")) {
                            helper.setText(R.id.tv_schedu_position, "项目经理");
                        } else if (allEnginner.get(i).getType().equals("LEADER")) {
                            helper.setText(R.id.tv_schedu_position, "领班");
                        } else if (allEnginner.get(i).getType().equals("MAINTAINER")) {
                            helper.setText(R.id.tv_schedu_position, "运维工程师");
                        } else if (allEnginner.get(i).getType().equals("OUT_SOURCE")) {
                            helper.setText(R.id.tv_schedu_position, "系统工程师");
                        }
                    }

                }
            } else {
                // Without a lookup list, each row with a user gets the same fixed label.
                helper.setText(R.id.tv_schedu_position, "系统工程师");
            }
        }

        // The listener is set on every bind so it captures this row's item, replacing the one left
        // on a recycled view.
        helper.getView(R.id.bt_call).setOnClickListener(view -> {
            if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getMobile())) {
                PhoneUtils.dial(item.getUser().getMobile());
            }
        });

        helper.getView(R.id.btPunch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // arg1 tells the activity which punch this is: 2 when a sign-in start already
                // exists, otherwise 1.
                Message msg = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash3_); //to activity
                msg.obj = item;
                if (item.getSignIn() != null && item.getSignIn().getStartTime() != 0) {
                    msg.arg1 = 2; //结束
                } else {
                    msg.arg1 = 1; //开始
                }
                msg.sendToTarget();
            }
        });

        // The delete gesture is installed only when the config's schedule-platform flag is set or
        // the role is MANAGER or LEADER.
        if ((config2Bean != null && config2Bean.getSchedulePlatform()) ||
                (!StringUtils.isEmpty(role) && role.equals("MANAGER")) ||
                (!StringUtils.isEmpty(role) && role.equals("LEADER"))) {

            helper.getView(R.id.main).setOnLongClickListener(v -> {
                // Deletion also requires the Hawk value "1" under "delete_" plus the schedule item
                // id, and the endtime check to pass. Returning false leaves the long press
                // unconsumed.
                String key = "delete_" + item.getScheduleItemId();
                String delete = Hawk.get(key);
                if (delete != null && delete.equals("1")) {
                    // 删除
                    if (MTimeUtil.isDateBigger(endtime, TimeUtils.getNowString())) {
                        Message msg = SchedulingActivity.handler_.obtainMessage(SchedulingActivity.Flash_); //to activity
                        msg.obj = item;
                        msg.arg1 = 1; //删除
                        msg.sendToTarget();
                    }
                }
                return false;
            });
        }

        helper.getView(R.id.ivHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo viewer gets the raw avatar value as the compress path at position 0.
                // This differs from the list image, which prefixes the S3 path.
                if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getAvatar())) {
                    // 查看大图
                    List<LocalMedia> selectList = new ArrayList<>();

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(item.getUser().getAvatar());
                    selectList.add(localMedia);
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("position", 0);
                    intent.putExtra("list", (Serializable) selectList);
                    mContext.startActivity(intent);
                }
            }
        });


    }
}
