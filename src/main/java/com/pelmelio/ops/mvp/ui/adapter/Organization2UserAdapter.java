/*
 * Renders one member row per EngineerBean, showing the avatar from the S3 base path, the phone,
 * the name, a certificate badge and the last-use time. The parent Organization2Adapter sets isEdit
 * and haveRole before data arrives. In edit mode the name gets a role suffix and the phone/delete
 * block shows. Otherwise the plain name shows, with the badge when haveRole is 1. Delete and badge
 * taps send the whole bean as DEL_ and CERTIFICATE_ messages to Organization2Activity's static
 * handler, and the phone tap dials directly.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.enumconstans.UserRoleEnum;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.ui.activity.work.Organization2Activity;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

/**
 * @Description 组织人员信息适配器
 */
public class Organization2UserAdapter extends BaseQuickAdapter<EngineerBean, BaseViewHolder> {

    /**
     * When true, the certificate badge is hidden and the role-labelled name and phone/delete block
     * are shown.
     */
    private boolean isEdit = false;
    /**
     * Only the value 1 lets the certificate badge appear.
     */
    private int haveRole = 0;
    private int jumpType = 0;

    public Organization2UserAdapter() {
        super(R.layout.item_organization2_user, null); // 绑定的布局
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setHaveRole(int haveRole) {
        this.haveRole = haveRole;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerBean item) {
        // 设置用户头像
        String url = Glides.getInstance().getS3Path() + item.getUser().getAvatar();
        Glides.getInstance().loadCircleImg(mContext, url,
                (ImageView) helper.getView(R.id.iv_device_img), R.mipmap.bg_default_circle_img, "s");

        // 设置手机号
        helper.setText(R.id.tv_org_phone, StringUtils.isEmpty(item.getUser().getMobile()) ? "" : item.getUser().getMobile());

        // 设置认证状态标识
        if (!isEdit && haveRole == 1 && item.getHasCertificate() == 1) {
            helper.getView(R.id.rl_certificate).setVisibility(View.VISIBLE);

            // 根据认证状态设置不同的认证状态标识图标和文字
            if (item.getCertificateStatus() == 0) {
                helper.setText(R.id.tv_certificate_status, "");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer);
            } else if (item.getCertificateStatus() == 1) {
                helper.setText(R.id.tv_certificate_status, "即将过期");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            } else if (item.getCertificateStatus() == 2) {
                helper.setText(R.id.tv_certificate_status, "已过期");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            } else if (item.getCertificateStatus() == 3) {
                helper.setText(R.id.tv_certificate_status, "待复核");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            } else if (item.getCertificateStatus() == 4) {
                helper.setText(R.id.tv_certificate_status, "未复核");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            }
        } else {
            helper.getView(R.id.rl_certificate).setVisibility(View.GONE);
        }

        // 设置用户姓名
        if (isEdit) {
            // The type is compared with each role code in turn, and an unmatched type leaves the
            // bare name. getType() must be non-null because equals is called on it.
            String roleTxt = item.getUser().getName();
            if (item.getType().equals(UserRoleEnum.MANAGER.getCode())) {
                roleTxt += "(项目经理)";
            } else if (item.getType().equals(UserRoleEnum.LEADER.getCode())) {
                roleTxt += "(领班)";
            } else if (item.getType().equals(UserRoleEnum.MAINTAINER.getCode())) {
                roleTxt += "(运维)";
            } else if (item.getType().equals(UserRoleEnum.OUT_SOURCE.getCode())) {
                roleTxt += "(系统工程师)";
            } else if (item.getType().equals(UserRoleEnum.CUSTOMER.getCode())) {
                roleTxt += "(客户)";
            }
            helper.setText(R.id.tv_org_name, roleTxt);
            helper.getView(R.id.rl_phone_del).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_org_name, StringUtils.isEmpty(item.getUser().getName()) ? "" : item.getUser().getName());
            helper.getView(R.id.rl_phone_del).setVisibility(View.GONE);
        }

        // 设置上次使用时间
        helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
        setUserTime(helper, item);

        // 呼出人员电话
        helper.getView(R.id.rl_phone).setOnClickListener(v -> {
            // Any exception from dialling is printed and swallowed, so it does not leave the click
            // handler.
            try {
                if (!StringUtils.isEmpty(item.getUser().getMobile())) {
                    PhoneUtils.dial(item.getUser().getMobile());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 删除人员按钮点击事件
        helper.getView(R.id.iv_org_delete).setOnClickListener(v -> {
            if (Organization2Activity.handler_ != null) {
                Message message = Organization2Activity.handler_.obtainMessage(Organization2Activity.DEL_);
                // The whole bean is sent here, whereas the group's add button sends only a system
                // id.
                message.obj = item;
                message.sendToTarget();
            }
        });

        // 认证标签按钮点击事件
        helper.getView(R.id.rl_certificate).setOnClickListener(view -> {
            if (Organization2Activity.handler_ != null) {
                Message message = Organization2Activity.handler_.obtainMessage(Organization2Activity.CERTIFICATE_);
                message.obj = item;
                message.sendToTarget();
            }
        });
    }

    /**
     * A disabled account gets a red notice and no date. Otherwise a non-zero refreshAt shows its
     * date and colours the text by the distance MTimeUtil.getDistanceTime2 reports between that
     * time and now. For example, a result of "45" turns both texts red, while "12" or "刚刚" keeps
     * them dark grey.
     */
    private void setUserTime(BaseViewHolder helper, EngineerBean item) {
        if (item.getUser().getIllegal()) {
            helper.setText(R.id.tv_time_desc, "账号已禁用");
            helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#FB3838"));
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            // refreshAt 0 means never used: the recycled text, colours and date are cleared.
            if (item.getUser().getRefreshAt() != 0) {
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time_desc, "上次使用时间");
                String dateString = TimeUtils.millis2String(item.getUser().getRefreshAt());
                // Keeps the leading 10 characters of the formatted time. A formatted string
                // shorter than that would throw.
                helper.setText(R.id.tv_time, dateString.substring(0, 10));
                String dateString2 = TimeUtils.getNowString();
                String time = MTimeUtil.getDistanceTime2(dateString, dateString2);

                // "刚刚" is checked first because it is the one non-numeric result handled. Any
                // other result is parsed as an integer, so a different non-numeric value would
                // throw NumberFormatException.
                if (!time.equals("刚刚")) {
                    if (Integer.parseInt(time) > 30) {
                        helper.setTextColor(R.id.tv_time, Color.parseColor("#FB3838"));
                        helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#FB3838"));
                    } else {
                        helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#353839"));
                        helper.setTextColor(R.id.tv_time, Color.parseColor("#353839"));
                    }
                } else {
                    helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#353839"));
                    helper.setTextColor(R.id.tv_time, Color.parseColor("#353839"));
                }
            } else {
                helper.setText(R.id.tv_time_desc, "");
                helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#353839"));
                helper.setText(R.id.tv_time, "");
                helper.setTextColor(R.id.tv_time, Color.parseColor("#353839"));
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
            }
        }
    }

}
