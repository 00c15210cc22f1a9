/*
 * Shows one overtime application and lets the current user edit, submit, approve, reject or
 * acknowledge it, depending on its status and the user's role. initData reads the id and stored
 * user, attaches the length limiters, then asks the presenter for the detail. The presenter
 * answers through showOvertimeDetail, which keeps the bean, fills the fields, tells the host
 * activity's static handler whether to show cancel, and calls setDateByStatus to pick editable
 * fields and visible button rows. Clicks reach onClick, whose post methods validate, build an
 * options map and call the presenter; each success callback toasts and sends FINISH_.
 */
package com.pelmelio.ops.mvp.ui.fragment.overtime;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOvertimeDetailFragmentComponent;
import com.pelmelio.ops.di.module.OvertimeDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OvertimeDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.overtime.OvertimeDetailActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 加班申请详情
 */
public class OvertimeDetailFragment extends BaseFragment<OvertimeDetailFragmentPresenter> implements OvertimeDetailFragmentContract.View {
    /**
     * Arrow beside the start-time row; setViewEnable shows it only while the time and hour rows
     * are editable.
     */
    @BindView(R.id.iv_arrow_time)
    ImageView ivArrowTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Start-time row; onClick opens a time picker for it, and setViewEnable turns its clicks on or
     * off.
     */
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.iv_arrow_hour)
    ImageView ivArrowHour;
    /**
     * Holds the chosen hours as text such as "1.5"; this text is sent as applyHours and, in status
     * 4, compared with the stored hours.
     */
    @BindView(R.id.tv_apply_hour)
    TextView tvApplyHour;
    @BindView(R.id.rl_hour)
    RelativeLayout rlHour;
    /**
     * Reason text, capped at textSize characters by a watcher and required by both save and
     * submit.
     */
    @BindView(R.id.et_apply_reason)
    EditText etApplyReason;
    @BindView(R.id.tv_apply_reason_size)
    TextView tvApplyReasonSize;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    /**
     * Reviewer opinion, required by pass and no-pass; in status 4 it is filled from the bean and
     * locked.
     */
    @BindView(R.id.et_check_opinion)
    EditText etCheckOpinion;
    @BindView(R.id.tv_check_opinion_size)
    TextView tvCheckOpinionSize;
    @BindView(R.id.rl_check_opinion)
    RelativeLayout rlCheckOpinion;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_submint)
    Button btSubmint;
    /**
     * Row holding the save and submit buttons; status 4 hides only btSave inside it, leaving
     * submit.
     */
    @BindView(R.id.ll_save_submint)
    LinearLayout llSaveSubmint;
    @BindView(R.id.bt_pass)
    Button btPass;
    @BindView(R.id.bt_no_pass)
    Button btNoPass;
    /**
     * Pass and no-pass row, shown only in status 2 to a manager.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.bt_know)
    Button btKnow;
    /**
     * Acknowledge row, shown only in status 5 to a manager.
     */
    @BindView(R.id.ll_know)
    LinearLayout llKnow;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    /**
     * Detail last received in showOvertimeDetail; null until the presenter answers, and read by
     * the status-4 check in save and submit.
     */
    private OvertimeApplyBean overtimeApplyBean;
    /**
     * Logged-in user from the local store; its token goes with every request and its uuid is
     * compared with the applicant's uuid.
     */
    private UserBean userBean;
    /**
     * Id from the host activity's intent, 0 when the extra is absent; sent with every request.
     */
    private long overtimeId;
    /**
     * Character limit shared by the reason and opinion fields, taken from CommonEnum.SizeCode500.
     */
    private int textSize = CommonEnum.SizeCode500.getCode();

    /**
     * Builds the Dagger component with this fragment as the view and injects it, which is how
     * mPresenter gets set.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOvertimeDetailFragmentComponent
                .builder()
                .appComponent(appComponent)
                .overtimeDetailFragmentModule(new OvertimeDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overtime_detail, container, false);
    }

    /**
     * Order matters: the watchers are attached before the request, so when showOvertimeDetail
     * fills the reason field later, the remaining-count label is updated with it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        overtimeId = getActivity().getIntent().getLongExtra("overtimeId", 0L);
        userBean = GreenDaoUtil.getUserBean();

        initMyView();

        getOvertimeDetail(overtimeId);
    }

    /**
     * Attaches the same length limiter to the reason and opinion fields, each updating its own
     * counter label.
     */
    private void initMyView() {
        etApplyReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the trimmed text exceeds the limit, the raw text is cut to its first
                // textSize characters and the cursor moved to the end; setText re-enters this
                // watcher, but the cut text can no longer exceed the limit.
                if (s.toString().trim().length() > textSize) {
                    etApplyReason.setText(s.toString().substring(0, textSize));
                    etApplyReason.setSelection(textSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is the limit minus the trimmed length, so leading and trailing
                // spaces are not counted; 30 trimmed characters show the limit less 30.
                String newStr = etApplyReason.getText().toString().trim();
                int lenght = textSize - newStr.length();
                tvApplyReasonSize.setText("还能输入" + lenght + "字");
            }
        });

        etCheckOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > textSize) {
                    etCheckOpinion.setText(s.toString().substring(0, textSize));
                    etCheckOpinion.setSelection(textSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newStr = etCheckOpinion.getText().toString().trim();
                int lenght = textSize - newStr.length();
                tvCheckOpinionSize.setText("还能输入" + lenght + "字");
            }
        });

    }

    /**
     * Does nothing when no user is stored or no presenter was injected; otherwise the answer
     * arrives in showOvertimeDetail.
     */
    private void getOvertimeDetail(long overtimeId) {
        if (userBean != null && mPresenter != null) {
            mPresenter.getOvertimeDetail(userBean.getToken(), overtimeId);
        }
    }

    /**
     * Save button: requires a non-empty reason, then sends start time, hours and reason exactly as
     * shown on screen.
     */
    private void postOvertimeSave() {
        if (userBean != null && mPresenter != null) {
            if (StringUtils.isEmpty(etApplyReason.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入加班原因");
                return;
            }
            // In status 4 the hours must differ from the stored value: stored "2.0" with the label
            // still "2.0" is refused. This reads overtimeApplyBean, so it needs showOvertimeDetail
            // to have run.
            if (overtimeApplyBean.getStatus() == 4 &&
                    overtimeApplyBean.getApplyHours().equals(tvApplyHour.getText().toString())) {
                MToastUtils.Short(getActivity(), "没有修改加班预计时长,无法提交");
                return;
            }
            // Values are the label strings, so startAt is the formatted time text rather than
            // milliseconds.
            Map<String, Object> options = new HashMap<>();
            options.put("startAt", tvTime.getText().toString());
            options.put("applyHours", tvApplyHour.getText().toString());
            options.put("applyReason", etApplyReason.getText().toString());
            mPresenter.postOvertimeSave(userBean.getToken(), overtimeId, options);
        }
    }

    /**
     * Submit button: same checks and payload as postOvertimeSave, but hands them to the
     * presenter's postOvertimeCheck.
     */
    private void postOvertimeCheck() {
        if (userBean != null && mPresenter != null) {
            if (StringUtils.isEmpty(etApplyReason.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入加班原因");
                return;
            }
            if (overtimeApplyBean.getStatus() == 4 &&
                    overtimeApplyBean.getApplyHours().equals(tvApplyHour.getText().toString())) {
                MToastUtils.Short(getActivity(), "没有修改加班预计时长,无法提交");
                return;
            }
            Map<String, Object> options = new HashMap<>();
            options.put("startAt", tvTime.getText().toString());
            options.put("applyHours", tvApplyHour.getText().toString());
            options.put("applyReason", etApplyReason.getText().toString());
            mPresenter.postOvertimeCheck(userBean.getToken(), overtimeId, options);
        }
    }

    /**
     * Approve: an opinion is required and sent as checkOpinion.
     */
    private void postOvertimeCheckPass() {
        if (userBean != null && mPresenter != null) {
            if (StringUtils.isEmpty(etCheckOpinion.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入审核意见");
                return;
            }
            Map<String, Object> options = new HashMap<>();
            if (!StringUtils.isEmpty(etCheckOpinion.getText().toString()))
                options.put("checkOpinion", etCheckOpinion.getText().toString());
            mPresenter.postOvertimeCheckPass(userBean.getToken(), overtimeId, options);
        }
    }

    /**
     * Reject: same required opinion, sent as checkOpinion.
     */
    private void postOvertimeCheckNoPass() {
        if (userBean != null && mPresenter != null) {
            if (StringUtils.isEmpty(etCheckOpinion.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入审核意见");
                return;
            }

            Map<String, Object> options = new HashMap<>();
            options.put("checkOpinion", etCheckOpinion.getText().toString());
            mPresenter.postOvertimeCheckNoPass(userBean.getToken(), overtimeId, options);
        }
    }

    /**
     * Acknowledge: the options map stays empty, so only the token and id are passed.
     */
    private void postOvertimeKnow() {
        if (userBean != null && mPresenter != null) {
            Map<String, Object> options = new HashMap<>();
            mPresenter.postOvertimeKnow(userBean.getToken(), overtimeId, options);
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Blocking tip dialog shown while the presenter's requests run; hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Presenter callback with the fetched detail; it is kept because save and submit compare
     * against it.
     */
    @Override
    public void showOvertimeDetail(OvertimeApplyBean overtimeApplyBean) {
        this.overtimeApplyBean = overtimeApplyBean;
        tvProjectName.setText(StringUtils.isEmpty(overtimeApplyBean.getProjectName()) ? ""
                : overtimeApplyBean.getProjectName());
        // A start time of 0 is treated as unset and leaves the time label unchanged.
        if (overtimeApplyBean.getStartAt() != 0L) {
            String startAtStr = TimeUtils.millis2String(overtimeApplyBean.getStartAt());
            tvTime.setText(startAtStr);
        }

        tvApplyHour.setText(StringUtils.isEmpty(overtimeApplyBean.getApplyHours()) ? ""
                : overtimeApplyBean.getApplyHours());
        // Setting the reason fires the watcher, so the remaining-count label reflects the loaded
        // text.
        etApplyReason.setText(StringUtils.isEmpty(overtimeApplyBean.getApplyReason()) ? ""
                : overtimeApplyBean.getApplyReason());

        // Cancel action on the host activity: SHOW_CANCEL_ is sent only when the current user is
        // the applicant and the status is neither 0 nor 5; every other case sends HIDE_CANCEL_. No
        // message goes out while the activity's static handler is null.
        if (overtimeApplyBean.getApplyUuid().equals(userBean.getUuid())) {
            if (overtimeApplyBean.getStatus() == 0 || overtimeApplyBean.getStatus() == 5) {
                if (OvertimeDetailActivity.handler_ != null) {
                    Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.HIDE_CANCEL_);
                    msg.sendToTarget();
                }
            } else {
                if (OvertimeDetailActivity.handler_ != null) {
                    Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.SHOW_CANCEL_);
                    msg.sendToTarget();
                }
            }
        } else {
            if (OvertimeDetailActivity.handler_ != null) {
                Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.HIDE_CANCEL_);
                msg.sendToTarget();
            }
        }

        // Editability and visible rows are decided last, from status, applicant uuid and the
        // manager flag.
        setDateByStatus(overtimeApplyBean);
    }

    /**
     * Success callbacks toast, then send FINISH_ so the host activity closes; with a null handler
     * the screen stays open.
     */
    @Override
    public void showSave() {
        MToastUtils.Short(getActivity(), "保存成功");
        if (OvertimeDetailActivity.handler_ != null) {
            Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.FINISH_);
            msg.sendToTarget();
        }

    }

    @Override
    public void showCheck() {
        MToastUtils.Short(getActivity(), "提交成功");

        if (OvertimeDetailActivity.handler_ != null) {
            Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.FINISH_);
            msg.sendToTarget();
        }
    }

    @Override
    public void showCheckPass() {
        MToastUtils.Short(getActivity(), "已审核通过");
        if (OvertimeDetailActivity.handler_ != null) {
            Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.FINISH_);
            msg.sendToTarget();
        }
    }

    @Override
    public void showCheckNotPass() {
        MToastUtils.Short(getActivity(), "已审核不通过");

        if (OvertimeDetailActivity.handler_ != null) {
            Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.FINISH_);
            msg.sendToTarget();
        }
    }

    @Override
    public void showKnow() {
        MToastUtils.Short(getActivity(), "已知晓");

        if (OvertimeDetailActivity.handler_ != null) {
            Message msg = OvertimeDetailActivity.handler_.obtainMessage(OvertimeDetailActivity.FINISH_);
            msg.sendToTarget();
        }
    }

    /**
     * Maps the status to which parts of the form show and can be edited; editability goes through
     * setViewEnable, applicant checks compare uuids, and statuses outside 0 to 6 change nothing.
     */
    private void setDateByStatus(OvertimeApplyBean overtimeApplyBean) {
        switch (overtimeApplyBean.getStatus()) {
            // Status 0: read-only, with the opinion and every action row hidden.
            case 0:
                setViewEnable(false);
                rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                llSaveSubmint.setVisibility(View.GONE);//保存提交
                llCheck.setVisibility(View.GONE);//审核
                llKnow.setVisibility(View.GONE);
                break;
            // Status 1: only the applicant gets an editable form with save and submit; everyone
            // else sees it read-only.
            case 1:
                rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                llKnow.setVisibility(View.GONE);
                if (userBean.getUuid().equals(overtimeApplyBean.getApplyUuid())) {
                    setViewEnable(true);//editext可编辑
                    llSaveSubmint.setVisibility(View.VISIBLE);//保存提交
                    llCheck.setVisibility(View.GONE);//审核
                } else {
                    setViewEnable(false);//editext不可编辑
                    llSaveSubmint.setVisibility(View.GONE);//保存提交
                    llCheck.setVisibility(View.GONE);//审核
                }
                break;
            // Status 2: read-only form; a manager also gets the opinion field and the pass and
            // no-pass buttons.
            case 2:
                llSaveSubmint.setVisibility(View.GONE);//保存提交
                llKnow.setVisibility(View.GONE);//知晓
                setViewEnable(false);
                if (overtimeApplyBean.isManager()) {
                    rlCheckOpinion.setVisibility(View.VISIBLE);//意见
                    llCheck.setVisibility(View.VISIBLE);//审核
                } else {
                    rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                    llCheck.setVisibility(View.GONE);//审核
                }
                break;
            // Status 3: a manager gets a read-only form; a non-manager applicant gets an editable
            // form with save and submit. For anyone else, editability and the save row are left as
            // they were.
            case 3:
                llKnow.setVisibility(View.GONE);//知晓
                rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                llCheck.setVisibility(View.GONE);//审核
                if (overtimeApplyBean.isManager()) {
                    setViewEnable(false);//editext不可编辑
                    llSaveSubmint.setVisibility(View.GONE);//保存提交
                } else if (overtimeApplyBean.getApplyUuid().equals(userBean.getUuid())) {
                    setViewEnable(true);//editext可编辑
                    llSaveSubmint.setVisibility(View.VISIBLE);//保存提交
                }
                break;
            // Status 4: the stored opinion is shown locked. The applicant may change only the
            // hours, which the hours check in save and submit requires, and sees submit alone.
            case 4:
                setViewEnable(false);//editext不可编辑
                etCheckOpinion.setEnabled(false);
                etCheckOpinion.setText(overtimeApplyBean.getCheckOpinion());
                rlCheckOpinion.setVisibility(View.VISIBLE);//意见
                llCheck.setVisibility(View.GONE);//审核
                llKnow.setVisibility(View.GONE);
                if (overtimeApplyBean.getApplyUuid().equals(userBean.getUuid())) {
                    rlHour.setEnabled(true);//可修改时长
                    llSaveSubmint.setVisibility(View.VISIBLE);//保存提交
                    btSave.setVisibility(View.GONE);//保存
                } else {
                    llSaveSubmint.setVisibility(View.GONE);//保存提交
                }
                break;
            // Status 5: read-only; only a manager sees the acknowledge row.
            case 5:
                setViewEnable(false);//editext不可编辑
                rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                llSaveSubmint.setVisibility(View.GONE);//保存提交
                llCheck.setVisibility(View.GONE);//审核
                if (overtimeApplyBean.isManager()) {
                    llKnow.setVisibility(View.VISIBLE);
                } else {
                    llKnow.setVisibility(View.GONE);
                }
                break;
            // Status 6: read-only, with nothing to act on.
            case 6:
                setViewEnable(false);//editext不可编辑
                rlCheckOpinion.setVisibility(View.GONE);//隐去意见
                llSaveSubmint.setVisibility(View.GONE);//保存提交
                llCheck.setVisibility(View.GONE);//审核
                llKnow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Enables or disables the time row, the hour row and the reason field together, and shows
     * their arrows only when enabled; the opinion field is not touched.
     */
    private void setViewEnable(boolean b) {
        rlTime.setEnabled(b);
        rlHour.setEnabled(b);
        etApplyReason.setEnabled(b);
        ivArrowTime.setVisibility(b ? View.VISIBLE : View.GONE);
        ivArrowHour.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Single click handler for the five action buttons and the two picker rows; disabled rows
     * deliver no clicks, so the pickers open only while editing is allowed.
     */
    @OnClick({R.id.bt_know, R.id.bt_no_pass, R.id.bt_pass, R.id.bt_save, R.id.bt_submint,
            R.id.rl_hour, R.id.rl_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_know:
                postOvertimeKnow();
                break;
            case R.id.bt_no_pass:
                postOvertimeCheckNoPass();
                break;
            case R.id.bt_pass:
                postOvertimeCheckPass();
                break;
            case R.id.bt_save:
                postOvertimeSave();
                break;
            case R.id.bt_submint:
                postOvertimeCheck();
                break;
            case R.id.rl_hour:
                // Builds 48 choices in half-hour steps: i=1 gives 0.5, i=3 gives 1.5 and i=48
                // gives 24.0. Double-to-string makes whole hours read like "2.0", and the same
                // text serves as both label and tag.
                List<SheetBean> mSheetBeans = new ArrayList<>();//半个小时到24个小时
                for (int i = 1; i <= 48; i++) {
                    double hours = i * 0.5;
                    mSheetBeans.add(new SheetBean("" + hours, "" + hours));
                }

                QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(), "预计加班时长", mSheetBeans,
                        new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                // The tapped item's tag becomes the hours label, and that label is
                                // later sent as applyHours.
                                dialog.dismiss();
                                tvApplyHour.setText("" + tag);
                            }
                        });
                break;
            case R.id.rl_time:
                // Opens the time picker; an empty result leaves the label unchanged, otherwise
                // ":00" is appended before the text is shown and later sent as startAt.
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, 0L,
                        new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                            @Override
                            public void onClick(String date) {
                                if (!StringUtils.isEmpty(date)) {
                                    tvTime.setText(date + ":00");
                                }
                            }
                        });
                break;
        }
    }
}
