/*
 * Renders one row per EngineerBean in an organization list, with the layout chosen by three
 * host-set flags. status 2 groups rows by member role and status 1 groups them by system. Within
 * status 1, type chooses between read-only (0) and editable rows, and jumpType swaps the phone
 * button for a last-used date. A section title appears only on the first row of each group,
 * decided by comparing a row with the one before it in needTitle or needTitleById. The add and
 * certificate buttons post Messages to the static OrganizationActivity.handler_, while delete goes
 * through the library's child-click listener.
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
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.activity.work.OrganizationActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrgnizationAdapter extends BaseQuickAdapter<EngineerBean, BaseViewHolder> {

    /**
     * 0 shows rows read-only with a phone button. Any other value, used only when status is 1,
     * shows the supplier name and the add and delete controls. The certificate badge also needs
     * this to be 0.
     */
    private int type = 0;
    /**
     * 2 groups rows by role with Chinese role titles and reads item at its own position. 1 groups
     * rows by system id, with titles taken from the locally stored project. Any other value skips
     * both branches, so only the shared bindings at the end of convert run.
     */
    private int status = 1;
    /**
     * 1 replaces the phone button with the last-used block that setUserTime fills. In edit mode
     * the phone button stays hidden either way.
     */
    private int jumpType = 0;
    /**
     * Must be 1, together with type 0 and a certificate on the member, for the certificate badge
     * to appear.
     */
    private int haveRole = 0;

    public OrgnizationAdapter() {
        // Passes no initial list; rows are supplied later through the library's data methods.
        super(R.layout.item_orgnization, null);
    }

    public int getHaveRole() {
        return haveRole;
    }

    public void setHaveRole(int haveRole) {
        this.haveRole = haveRole;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    protected void convert(BaseViewHolder helper, EngineerBean item) {
        // Only the status 1 branches assign this, so with status 2 the add button's message
        // carries a null obj.
        EngineerBean currentEntity = null;
        if (status == 2) {
            helper.getView(R.id.rl_add).setVisibility(View.GONE);

            if (jumpType == 1) {
                //是否使用过APP=1：隐藏电话，展示 时间和使用状态
                helper.getView(R.id.iv_org_phone).setVisibility(View.GONE);
                helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                setUserTime(helper, item);
            } else {
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
                helper.getView(R.id.iv_org_phone).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.iv_org_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_supplier_name).setVisibility(View.GONE);
            // In role mode the group check uses the holder's adapter position unchanged, and the
            // title comes from item itself.
            int pos = helper.getAdapterPosition();
            if (needTitle(pos)) {
                helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                // LEADER and MAINTAINER share one title, in line with needTitle, which keeps a
                // MAINTAINER that follows a LEADER in the same group. A type outside these four
                // sets no title text.
                if (item.getType().equals("CUSTOMER")) {
                    helper.setText(R.id.tv_org_title, "客户");
                } else if (item.getType().equals("MANAGER")) {
                    helper.setText(R.id.tv_org_title, "项目经理");
                } else if (item.getType().equals("LEADER") || item.getType().equals("MAINTAINER")) {
                    helper.setText(R.id.tv_org_title, "现场工程师");
                }
            } else {
                helper.getView(R.id.ll_title).setVisibility(View.GONE);
            }


            if (!StringUtils.isEmpty(item.getUser().getName())) {
                helper.setText(R.id.tv_org_name, item.getUser().getName());
            }
        } else if (status == 1) {
            if (type == 0) {//查看
                helper.getView(R.id.tv_supplier_name).setVisibility(View.GONE);
                helper.getView(R.id.rl_add).setVisibility(View.GONE);
                if (jumpType == 1) {
                    helper.getView(R.id.iv_org_phone).setVisibility(View.GONE);
                    helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                    setUserTime(helper, item);
                } else {
                    helper.getView(R.id.ll_time).setVisibility(View.GONE);
                    helper.getView(R.id.iv_org_phone).setVisibility(View.VISIBLE);
                }
                helper.getView(R.id.iv_org_delete).setVisibility(View.GONE);
                // The data index here is the adapter position minus one, and both the group check
                // and the title lookup use the entry at that index rather than item. For example,
                // adapter position 3 reads getItem(2) and compares it with getItem(1).
                int pos = helper.getAdapterPosition() - 1;
                currentEntity = getItem(pos);
                if (needTitleById(pos)) {
                    helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                    // The title is the type of the system whose id equals this entry's systemId,
                    // taken from the project stored through GreenDaoUtil. If there is no project,
                    // the list is empty or nothing matches, the title text is not set.
                    ProjectBean projectBean = GreenDaoUtil.getProjectBean(currentEntity.getProjectId());
                    if (projectBean != null && projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
                        for (SystemMainBean systemMainBean : projectBean.getSystemList()) {
                            if (systemMainBean != null && systemMainBean.getId() == currentEntity.getSystemId() && !StringUtils.isEmpty(systemMainBean.getType())) {
                                helper.setText(R.id.tv_org_title, "" + systemMainBean.getType());
                            }
                        }
                    }
                } else {
                    helper.getView(R.id.ll_title).setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(item.getUser().getName())) {
                    helper.setText(R.id.tv_org_name, item.getUser().getName());
                }
            } else {//编辑
                helper.getView(R.id.tv_supplier_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_add).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_org_phone).setVisibility(View.GONE);
                helper.getView(R.id.iv_org_delete).setVisibility(View.VISIBLE);
                //是否使用过APP=1：隐藏电话，展示 时间和使用状态
                if (jumpType == 1) {
                    helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                    setUserTime(helper, item);
                } else {
                    helper.getView(R.id.ll_time).setVisibility(View.GONE);
                }
                // This uses the same shifted index as read-only mode; the name suffix below is
                // also taken from this entry.
                int pos = helper.getAdapterPosition() - 1;
                currentEntity = getItem(pos);
                if (needTitleById(pos)) {
                    helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
                    ProjectBean projectBean = GreenDaoUtil.getProjectBean(currentEntity.getProjectId());
                    if (projectBean != null && projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
                        for (SystemMainBean systemMainBean : projectBean.getSystemList()) {
                            // Edit mode uses the system name as the title instead of its type and
                            // adds the supplier in parentheses. An empty supplier clears the
                            // field, so a recycled row does not keep another system's supplier.
                            if (systemMainBean != null && systemMainBean.getId() == currentEntity.getSystemId()) {
                                if (!StringUtils.isEmpty(systemMainBean.getName())) {
                                    helper.setText(R.id.tv_org_title, "" + systemMainBean.getName());
                                }
                                if (!StringUtils.isEmpty(systemMainBean.getSupplierName())) {
                                    helper.setText(R.id.tv_supplier_name, "(" + systemMainBean.getSupplierName() + ")");
                                } else {
                                    helper.setText(R.id.tv_supplier_name, "");
                                }
                            }
                        }
                    }
                } else {
                    helper.getView(R.id.ll_title).setVisibility(View.GONE);
                }
                // Appends the member's role in Chinese to the name. For CUSTOMER and unlisted
                // types the name comes from item instead of the shifted entry.
                if (!StringUtils.isEmpty(currentEntity.getUser().getName())) {
                    if (currentEntity.getType().equals("MANAGER")) {
                        helper.setText(R.id.tv_org_name, currentEntity.getUser().getName() + "(项目经理)");
                    } else if (currentEntity.getType().equals("LEADER")) {
                        helper.setText(R.id.tv_org_name, currentEntity.getUser().getName() + "(领班)");
                    } else if (currentEntity.getType().equals("MAINTAINER")) {
                        helper.setText(R.id.tv_org_name, currentEntity.getUser().getName() + "(运维)");
                    } else if (currentEntity.getType().equals("OUT_SOURCE")) {
                        helper.setText(R.id.tv_org_name, currentEntity.getUser().getName() + "(系统工程师)");
                    } else if (currentEntity.getType().equals("CUSTOMER")) {
                        helper.setText(R.id.tv_org_name, item.getUser().getName() + "(客户)");
                    } else {
                        helper.setText(R.id.tv_org_name, item.getUser().getName());
                    }
                }
            }

        }
        // A final copy is needed so the click lambda can capture the entry chosen above.
        EngineerBean finalCurrentEntity = currentEntity;
        // Posts ADD_ with the shifted entry as obj; while handler_ is null the click does nothing.
        helper.getView(R.id.rl_add).setOnClickListener(view -> {
            if (OrganizationActivity.handler_ != null) {
                Message message = OrganizationActivity.handler_.obtainMessage(OrganizationActivity.ADD_);
                message.obj = finalCurrentEntity;
                message.sendToTarget();
            }
        });

        //待办认证管理
        if (type == 0 && haveRole == 1 && item.getHasCertificate() == 1) {
            helper.getView(R.id.rl_certificate).setVisibility(View.VISIBLE);
            if (item.getCertificateStatus() == 0) {//待办事项：无待办按钮背景
                helper.setText(R.id.tv_certificate_status, "");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer);
            } else if (item.getCertificateStatus() == 1) {//待办事项：即将过期按钮背景
                helper.setText(R.id.tv_certificate_status, "即将过期");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            }else if (item.getCertificateStatus() == 2) {//待办事项：已过期按钮背景
                helper.setText(R.id.tv_certificate_status, "已过期");
                helper.setBackgroundRes(R.id.iv_certificate, R.mipmap.ic_cer_expire);
            }
        } else {
            helper.getView(R.id.rl_certificate).setVisibility(View.GONE);
        }


        // An empty mobile leaves the phone text as it was. The dial handler below checks again, so
        // such a row dials nothing.
        if (!StringUtils.isEmpty(item.getUser().getMobile())) {
            helper.setText(R.id.tv_org_phone, item.getUser().getMobile());
        }

        // The stored avatar value is appended directly to the S3 base path with no separator
        // added. The image loads as a circle, with the default circle image as placeholder.
        String avatar = Glides.getInstance().getS3Path() + item.getUser().getAvatar();
        Glides.getInstance().loadCircleImg(mContext, avatar, helper.getView(R.id.iv_device_img), R.mipmap.bg_default_circle_img, "s");

        helper.getView(R.id.iv_org_phone).setOnClickListener(view -> {//拨打电话
            if (!StringUtils.isEmpty(item.getUser().getMobile())) {
                PhoneUtils.dial(item.getUser().getMobile());
            }
        });

        // Delete is not handled here; the host receives it through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.iv_org_delete);
        helper.getView(R.id.iv_device_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-item list at index 0. Its compress path is the raw avatar
                // value, without the S3 prefix used for the thumbnail, and no isLocal flag is
                // passed.
                if (item.getUser() != null && !StringUtils.isEmpty(item.getUser().getAvatar())) {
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

        // Hands the whole member to the activity as a CERTIFICATE_ message. The listener is
        // attached even while the badge is hidden.
        helper.getView(R.id.rl_certificate).setOnClickListener(view -> {//待办事项：证书点击交由页面处理
            if (OrganizationActivity.handler_ != null) {
                Message message = OrganizationActivity.handler_.obtainMessage(OrganizationActivity.CERTIFICATE_);
                message.obj = item;
                message.sendToTarget();
            }
        });
    }

    //设置用户使用时间
    private void setUserTime(BaseViewHolder helper, EngineerBean item) {
        // A disabled account shows a red notice and hides the date, whatever refreshAt holds.
        if (item.getUser().getIllegal()) {
            helper.setText(R.id.tv_time_desc, "账号已禁用");
            helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#FB3838"));
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            // A refreshAt of 0 means the member never used the app, so the date is hidden and the
            // notice is cleared.
            if (item.getUser().getRefreshAt() != 0) {
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time_desc, "上次使用时间");
                // millis2String uses the library's default yyyy-MM-dd HH:mm:ss pattern, so the
                // first 10 characters are the yyyy-MM-dd part. The full string is still used for
                // the difference below.
                String t1 = TimeUtils.millis2String(item.getUser().getRefreshAt());
                helper.setText(R.id.tv_time, t1.substring(0, 10));
                String t2 = TimeUtils.getNowString();
                // The code expects either the literal 刚刚 or an integer day count here, because any
                // other text would make parseInt throw.
                String distanceTime = MTimeUtil.getDistanceTime2(t1, t2);//相差天数
                if (!distanceTime.equals("刚刚")) {//30天以内：正常显示 超过30天：颜色标红
                    // Strictly more than 30 days turns both texts red, while exactly 30 stays
                    // grey. Both branches set their colours explicitly so that a recycled red row
                    // is reset.
                    if (Integer.parseInt(distanceTime) > 30) {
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
                // The colour is reset here too, because this view may last have shown a disabled
                // or long-unused account.
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.setText(R.id.tv_time_desc, "");
                helper.setTextColor(R.id.tv_time_desc, Color.parseColor("#353839"));
            }
        }
    }


    /**
     * A role section starts at position 0 and wherever the type differs from the previous row's,
     * except that a MAINTAINER right after a LEADER stays in the same section. For example, types
     * CUSTOMER, MANAGER, LEADER, MAINTAINER, MAINTAINER put titles at 0, 1 and 2 only. Negative
     * positions, and rows where either entry is null, get no title.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }

        if (position < 0) {
            return false;
        }
        EngineerBean object = getItem(position - 1);
        EngineerBean object2 = getItem(position);
        if (object2 != null && object != null) {
            String name1 = object.getType();
            String name2 = object2.getType();
            if (name2.equals(name1)) {
                return false;
            } else if (object.getType().equals("LEADER") && object2.getType().equals("MAINTAINER")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    //只比较系统
    private boolean needTitleById(int position) {
        // Same rule as needTitle but on systemId alone. For example, system ids 5, 5, 7 put titles
        // at indexes 0 and 2. Callers pass the shifted index, so index 0 here is the first data
        // entry.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        EngineerBean object = getItem(position - 1);
        EngineerBean object2 = getItem(position);
        if (object2 != null && object != null) {
            long name1 = object.getSystemId();
            long name2 = object2.getSystemId();
            if (name2 == name1) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
