/*
 * Binds each TaskMainBean to an item_task row through BaseQuickAdapter's convert callback. Each
 * bind first looks up the task's CheckBean through GreenDaoUtil by task id. It then fills the text
 * fields: serial number, template and project names, engineers, times, and state label and colour.
 * Next it sets the visibility of the action views from the task state, the ProjectEngineerType
 * string, that check record and the isShowCalendar flag. The recording button opens
 * TaskRecodingActivity directly, while the download, update, more and calendar-insert clicks are
 * only registered as child clicks for the adapter's item-child listener.
 */
package com.pelmelio.ops.mvp.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.card.MaterialCardView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.ui.activity.work.TaskRecodingActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

/**
 * Adapter with no initial data whose row layout is item_task; one instance holds the checkBean and
 * isShowCalendar state shared by every bind.
 */
public class TaskAdapter extends BaseQuickAdapter<TaskMainBean,BaseViewHolder> {

    /**
     * Overwritten at the start of every convert call, so between binds it holds the record of
     * whichever row was bound last; it is read only inside the same convert call.
     */
    private CheckBean checkBean;

    /**
     * 是否显示添加到日历按钮
     */
    private int isShowCalendar=0;

    /**
     * The flag is read during convert, so rows already on screen only change after they are bound
     * again.
     */
    public void setIsShowCalendar(int isShowCalendar) {
        this.isShowCalendar = isShowCalendar;
    }

    public TaskAdapter() {
        // Null is passed as the data list, so rows only appear once data is given to the adapter
        // later.
        super(R.layout.item_task,null);
    }

    /**
     * Called by BaseQuickAdapter for each visible row, possibly on a recycled view, so every
     * branch below sets both the shown and hidden state of the views it touches.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskMainBean item) {
        // The stored record decides below whether the update button replaces the download button
        // (a non-null record with a nonzero taskId).
        checkBean=GreenDaoUtil.getCheckBean(item.getId());
        helper.setText(R.id.tv_code_name, !StringUtils.isEmpty(item.getSerialNumber()) ?
                item.getSerialNumber() : "");
        MaterialCardView cvInsert = helper.getView(R.id.cv_insert);

        // Type 0 shows bt_insp_status and hides tv_main_status, and any other type does the
        // reverse.
        if (item.getType() == 0) {//运维
            helper.getView(R.id.bt_insp_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_main_status).setVisibility(View.GONE);
        } else {//巡检
            helper.getView(R.id.bt_insp_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_main_status).setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(item.getTemplateName())) {
            helper.setText(R.id.tv_work_title, item.getTemplateName());
        } else {
            helper.setText(R.id.tv_work_title, "");
        }
        if (!StringUtils.isEmpty(item.getProjectName())) {
            helper.setText(R.id.tv_project_name, item.getProjectName());
        } else {
            helper.setText(R.id.tv_project_name, "");
        }
        String uName = "";
        // Joins the names with "、" after each one, then drops the final character, so ["A", "B"]
        // builds "A、B、" and displays "A、B".
        if (item.getEngineers() != null && item.getEngineers().size() > 0) {
            for (int i = 0; i < item.getEngineers().size(); i++) {
                uName = uName + item.getEngineers().get(i) + "、";
            }

            helper.setText(R.id.tv_work_user, ""+uName.substring(0, uName.length() - 1));
        } else {
            helper.setText(R.id.tv_work_user, "");
        }

        if (!StringUtils.isEmpty(item.getStartTime())) {
            // The start time is a string of epoch milliseconds; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            String startTime=TimeUtils.millis2String(Long.parseLong(item.getStartTime()));
            helper.setText(R.id.tv_task_start_time, ""+startTime);
        }
        if (!StringUtils.isEmpty(item.getEndTime())) {
            String endTime=TimeUtils.millis2String(Long.parseLong(item.getEndTime()));
            helper.setText(R.id.tv_task_end_time, ""+endTime);
        }

        helper.setText(R.id.tv_status2, item.getStateName());//状态
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" (and named colours) and throws
        // IllegalArgumentException for anything else.
        if (!StringUtils.isEmpty(item.getStateColor())) {
            MaterialCardView rl_work_status2=helper.getView(R.id.rl_work_status2);
            rl_work_status2.setCardBackgroundColor(Color.parseColor(item.getStateColor()));
        }

        //0 待执行 1 2 3  4 5 6 7  8 已完成 9 已关闭,10 问题列表
        if (item.getState() == 0) {
            // When an end time exists and MTimeUtil.isDateBigger returns true for the current time
            // against the formatted end time, both calendar-insert views are hidden. Otherwise
            // only isShowCalendar == 1 shows them.
            if (!StringUtils.isEmpty(item.getEndTime()) &&
                    MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                helper.getView(R.id.btn_insert).setVisibility(View.GONE);
                cvInsert.setVisibility(View.GONE);
            } else {//未结束任务
                if (isShowCalendar == 1) {//显示添加日历按钮
                    helper.getView(R.id.btn_insert).setVisibility(View.VISIBLE);
                    cvInsert.setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.btn_insert).setVisibility(View.GONE);
                    cvInsert.setVisibility(View.GONE);
                }
            }

            //更多
            if (item.getType() == 0) {//运维
                // tvMore is hidden when the engineer type is non-null and is empty or anything
                // other than "MANAGER" or "CUSTOMER". It is shown for a null type, "MANAGER" or
                // "CUSTOMER". For state 0 both type branches apply the same rule.
                if (item.getProjectEngineerType() != null &&
                        (StringUtils.isEmpty(item.getProjectEngineerType()) ||
                                !(item.getProjectEngineerType().equals("MANAGER") || item.getProjectEngineerType().equals("CUSTOMER")))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            } else {//巡检或者其他
                if (item.getProjectEngineerType() != null &&
                        (StringUtils.isEmpty(item.getProjectEngineerType()) || !(
                                item.getProjectEngineerType().equals("MANAGER") || item.getProjectEngineerType().equals("CUSTOMER")))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            }


            //下载
            if (item.getProjectEngineerType() != null &&
                    (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                helper.getView(R.id.btn_download).setVisibility(View.GONE);
                helper.getView(R.id.btn_update).setVisibility(View.GONE);
            } else {
                // If a check record with a nonzero taskId exists, update is shown instead of
                // download. Otherwise the nested test repeats the outer condition, which is false
                // here, so download is shown.
                if (checkBean!=null&&checkBean.getTaskId()!=0) {
                    helper.getView(R.id.btn_download).setVisibility(View.GONE);
                    helper.getView(R.id.btn_update).setVisibility(View.VISIBLE);
                }else {
                    if (item.getProjectEngineerType() != null &&
                            (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                        helper.getView(R.id.btn_download).setVisibility(View.GONE);
                        helper.getView(R.id.btn_update).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.btn_download).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_update).setVisibility(View.GONE);
                    }
                }
            }

            //附件
            if (item.getIsUploadAttachment() == 1) {
                helper.getView(R.id.tv_work_annex).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
            }
        } else if (item.getState() == 1) {
            // State 1 uses the same end-time and isShowCalendar rule for the calendar-insert views
            // as state 0.
            if (!StringUtils.isEmpty(item.getEndTime())&&
                    MTimeUtil.isDateBigger(TimeUtils.getNowString(),TimeUtils.millis2String(Long.parseLong(item.getEndTime())))) {
                helper.getView(R.id.btn_insert).setVisibility(View.GONE);
                cvInsert.setVisibility(View.GONE);
            } else {//未结束任务
                if(isShowCalendar==1){//显示添加日历按钮
                    helper.getView(R.id.btn_insert).setVisibility(View.VISIBLE);
                    cvInsert.setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.btn_insert).setVisibility(View.GONE);
                    cvInsert.setVisibility(View.GONE);
                }
            }
            //更多
            if(item.getType()==0){//运维
                // Unlike state 0, type 0 in state 1 also shows tvMore for "LEADER", besides null,
                // "MANAGER" and "CUSTOMER".
                if (item.getProjectEngineerType() != null &&
                        (StringUtils.isEmpty(item.getProjectEngineerType()) || !(
                                item.getProjectEngineerType().equals("MANAGER")||item.getProjectEngineerType().equals("CUSTOMER") ||
                                        item.getProjectEngineerType().equals("LEADER")))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            }else {//巡检或者其他
                // Non-zero types in state 1 keep the state 0 rule: only a null type, "MANAGER" or
                // "CUSTOMER" shows tvMore.
                if (item.getProjectEngineerType() != null &&
                        (StringUtils.isEmpty(item.getProjectEngineerType()) ||
                                !(item.getProjectEngineerType().equals("MANAGER") ||
                                item.getProjectEngineerType().equals("CUSTOMER")))) {
                    helper.getView(R.id.tvMore).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tvMore).setVisibility(View.VISIBLE);
                }
            }

            //下载
            if (item.getProjectEngineerType() != null &&
                    (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                helper.getView(R.id.btn_download).setVisibility(View.GONE);
                helper.getView(R.id.btn_update).setVisibility(View.GONE);
            } else {
                if (checkBean!=null&&checkBean.getTaskId()!=0) {
                    helper.getView(R.id.btn_download).setVisibility(View.GONE);
                    helper.getView(R.id.btn_update).setVisibility(View.VISIBLE);
                }else {
                    if (item.getProjectEngineerType() != null &&
                            (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                        helper.getView(R.id.btn_download).setVisibility(View.GONE);
                        helper.getView(R.id.btn_update).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.btn_download).setVisibility(View.VISIBLE);
                        helper.getView(R.id.btn_update).setVisibility(View.GONE);
                    }
                }
            }


            //附件
            if (item.getIsUploadAttachment() == 1) {
                helper.getView(R.id.tv_work_annex).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
            }
        } else if(item.getState()==2||item.getState()==3){//问题录入中
             // States 2 and 3 hide the calendar-insert, more, download, update and attachment
             // views alike.
             helper.getView(R.id.btn_insert).setVisibility(View.GONE);
             cvInsert.setVisibility(View.GONE);
             helper.getView(R.id.tvMore).setVisibility(View.GONE);
             helper.getView(R.id.btn_download).setVisibility(View.GONE);
             helper.getView(R.id.btn_update).setVisibility(View.GONE);

             helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
        }else if(item.getState()==4||item.getState()==6){//代处理
            // States 4 and 6 hide the same full set of action views as states 2 and 3.
            helper.getView(R.id.btn_insert).setVisibility(View.GONE);
            cvInsert.setVisibility(View.GONE);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
            helper.getView(R.id.btn_download).setVisibility(View.GONE);
            helper.getView(R.id.btn_update).setVisibility(View.GONE);

            helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
        }else if(item.getState()==5){//暂停中
            // State 5 hides calendar insert and more but still offers download or update. Here a
            // non-customer type without a stored record goes straight to showing download.
            helper.getView(R.id.btn_insert).setVisibility(View.GONE);
            cvInsert.setVisibility(View.GONE);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
            //下载
            if (item.getProjectEngineerType() != null &&
                    (StringUtils.isEmpty(item.getProjectEngineerType()) || item.getProjectEngineerType().equals("CUSTOMER"))) {
                helper.getView(R.id.btn_download).setVisibility(View.GONE);
                helper.getView(R.id.btn_update).setVisibility(View.GONE);
            } else {
                if (checkBean!=null&&checkBean.getTaskId()!=0) {
                    helper.getView(R.id.btn_download).setVisibility(View.GONE);
                    helper.getView(R.id.btn_update).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.btn_download).setVisibility(View.VISIBLE);
                    helper.getView(R.id.btn_update).setVisibility(View.GONE);
                }
            }



            //附件
            if (item.getIsUploadAttachment() == 1) {
                helper.getView(R.id.tv_work_annex).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
            }

        }else if(item.getState()==7||item.getState()==9){//待确认
            // States 7 and 9 hide all action views.
            helper.getView(R.id.btn_insert).setVisibility(View.GONE);
            cvInsert.setVisibility(View.GONE);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
            helper.getView(R.id.btn_download).setVisibility(View.GONE);
            helper.getView(R.id.btn_update).setVisibility(View.GONE);

            helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);

        }else if(item.getState() == 8){//已完成
            // State 8 hides all action views.
            helper.getView(R.id.btn_insert).setVisibility(View.GONE);
            cvInsert.setVisibility(View.GONE);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
            helper.getView(R.id.btn_download).setVisibility(View.GONE);
            helper.getView(R.id.btn_update).setVisibility(View.GONE);

            helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
        }else if(item.getState()==10){//问题列表
            // State 10 hides all action views; a state outside 0 to 10 matches no branch and
            // leaves these views as they were.
            helper.getView(R.id.btn_insert).setVisibility(View.GONE);
            cvInsert.setVisibility(View.GONE);
            helper.getView(R.id.tvMore).setVisibility(View.GONE);
            helper.getView(R.id.btn_download).setVisibility(View.GONE);
            helper.getView(R.id.btn_update).setVisibility(View.GONE);

            helper.getView(R.id.tv_work_annex).setVisibility(View.GONE);
        }

        // The listener is reassigned on every bind so the lambda captures the item of the current
        // row; the task id travels under the extra key "id".
        helper.getView(R.id.btn_recording).setOnClickListener(
                view -> {
                    Intent intent=new Intent(mContext, TaskRecodingActivity.class);
                    intent.putExtra("id",item.getId());
                    mContext.startActivity(intent);
                }
        );

        // Both branches set text, enabled state, text colour and stroke colour, so a recycled row
        // never keeps the previous row's calendar look. A value of 1 gives a disabled grey button,
        // and any other value gives an enabled blue one.
        if (item.getHavedSysCalendar() == 1) {//已插入日历
            helper.setText(R.id.btn_insert, "已插入日历");
            helper.getView(R.id.btn_insert).setEnabled(false);
            helper.setTextColor(R.id.btn_insert, Color.parseColor("#CFCFCF"));

            cvInsert.setStrokeColor(Color.parseColor("#CFCFCF"));
        } else {//未插入日历
            helper.setText(R.id.btn_insert, "插入日历");
            helper.getView(R.id.btn_insert).setEnabled(true);
            helper.setTextColor(R.id.btn_insert, Color.parseColor("#005AFF"));

            cvInsert.setStrokeColor(Color.parseColor("#005AFF"));
        }

        //周期任务
        if (item.getIsAccompany() == 1) {//是
            helper.getView(R.id.tv_work_accompany).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_work_accompany).setVisibility(View.GONE);
        }
        //导入
        if (item.getIsImport() == 1) {//是
            helper.getView(R.id.tv_work_import).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_work_import).setVisibility(View.GONE);
        }

        //协助工程师状态显示 待执行(包括暂停)
        /**
         * 9 已关闭
         * 8 已完成
         * 6 代处理
         */
        if (item.getState() == 9 || item.getState() == 8 || item.getState() == 6) {
            helper.getView(R.id.ll_co_status).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_co_status).setVisibility(View.VISIBLE);
            // When engineer check applies, a signed task (ischeckSign == 1) shows tv_work_check2.
            // An unsigned one shows tv_work_check only in states 0, 1, 3 and 5. For example,
            // unsigned state 4 first sets tv_work_check visible and then hides it.
            if (item.getIsEngineerCheck() == 1) {
                if (item.getIscheckSign() == 1) {
                    helper.getView(R.id.tv_work_check).setVisibility(View.GONE);
                    helper.getView(R.id.tv_work_check2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_work_check).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_work_check2).setVisibility(View.GONE);
                    if (item.getState() == 0 || item.getState() == 1 || item.getState() == 3 || item.getState() == 5){
                        helper.getView(R.id.tv_work_check).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.tv_work_check).setVisibility(View.GONE);
                    }
                }
            } else {
                // Without engineer check, both check labels are hidden whatever the sign flag
                // holds.
                helper.getView(R.id.tv_work_check).setVisibility(View.GONE);
                helper.getView(R.id.tv_work_check2).setVisibility(View.GONE);
            }
        }


        // The recording button is shown for every state, after all the state branches.
        helper.getView(R.id.btn_recording).setVisibility(View.VISIBLE);

        // These four views report taps through the adapter's item-child click listener, which is
        // set outside this class; btn_recording is excluded because it has its own listener above.
        helper.addOnClickListener(R.id.btn_download)
                .addOnClickListener(R.id.btn_update)
                .addOnClickListener(R.id.tvMore)
                .addOnClickListener(R.id.btn_insert);
    }
}
