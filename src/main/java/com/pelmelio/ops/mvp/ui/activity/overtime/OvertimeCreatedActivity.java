/*
 * Activity form for a new overtime application: the user picks a project, a start time and an hour
 * count from bottom sheets, and types a reason under a length limit. The project list and the user
 * come from GreenDaoUtil in initData. The chosen values live in fields and on-screen TextViews
 * until the save or submit button reads them. Both buttons share postOvertime, which validates the
 * values, builds an options map and hands it with the user's token to the presenter. The presenter
 * answers through showSubmint, which finishes the screen, and onDestroy then posts FLASH_ to
 * OvertimeListActivity.handler_ when that handler exists.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOvertimeCreatedComponent;
import com.pelmelio.ops.di.module.OvertimeCreatedModule;
import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OvertimeCreatedPresenter;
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

public class OvertimeCreatedActivity extends BaseActivity<OvertimeCreatedPresenter> implements OvertimeCreatedContract.View {

    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_apply_hour)
    TextView tvApplyHour;
    @BindView(R.id.et_apply_reason)
    EditText etApplyReason;
    @BindView(R.id.tv_apply_reason_size)
    TextView tvApplyReasonSize;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_submint)
    Button btSubmint;
    /**
     * Maximum reason length, taken from CommonEnum.SizeCode500; the TextWatcher uses it both to
     * cut over-long input and to show how many characters remain.
     */
    private int textSize = CommonEnum.SizeCode500.getCode();//字数限制

    private List<ProjectBean> projectBeanList;
    private UserBean userBean;
    /**
     * Project picked in the bottom sheet; it stays null until a pick, and postOvertime refuses to
     * send while it is null.
     */
    private ProjectBean projectBean;
    private RelativeLayout rlTime;
    private TextView tvTime;
    private RelativeLayout rlHour;
    RelativeLayout rlProject;


    /**
     * Builds the Dagger component with a module bound to this view and injects this activity,
     * which is how mPresenter gets its value; postOvertime silently does nothing if mPresenter is
     * null.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOvertimeCreatedComponent
                .builder()
                .appComponent(appComponent)
                .overtimeCreatedModule(new OvertimeCreatedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_overtime_created;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both come from the local GreenDao store; if userBean is null, the save and submit
        // buttons do nothing because postOvertime returns before any check.
        projectBeanList = GreenDaoUtil.getProjectBeanList();
        userBean = GreenDaoUtil.getUserBean();

        initMyView();

    }

    private void initMyView() {
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);

        tvTitle.setText("添加加班申请");

        rlProject = findViewById(R.id.rl_project);
        rlProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIBottomSheetUtil.getInstance().showOnlyProject(OvertimeCreatedActivity.this, new QMUIBottomSheetUtil.QMUIBottomSheetOnlyProjectClickListener() {
                    @Override
                    public void onItemClick(ProjectBean projectBean) {
                        // The callback parameter shadows the field, so the qualified this is
                        // needed to store the pick.
                        OvertimeCreatedActivity.this.projectBean = projectBean;
                        tvProjectName.setText(projectBean.getName());
                    }
                });
            }
        });

        rlTime = findViewById(R.id.rl_time);
        tvTime = findViewById(R.id.tv_time);
        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, 0L, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String time) {
                        // An empty result leaves the previous time in place; a non-empty one gets
                        // seconds appended, so a value ending in 18:30 is shown and later sent as
                        // 18:30:00.
                        if (!StringUtils.isEmpty(time)) {
                            tvTime.setText(time + ":00");
                        }
                    }
                });
            }
        });

        rlHour = findViewById(R.id.rl_hour);
        tvApplyHour = findViewById(R.id.tv_apply_hour);
        rlHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // half-hour steps from 0.5 up to 24 hours
                List<SheetBean> list = new ArrayList<>();
                for (int i = 1; i <= 48; i++) {
                    // The text comes from double concatenation, so whole hours keep a decimal: i =
                    // 2 gives 1.0 and i = 3 gives 1.5.
                    double data = i * 0.5;
                    list.add(new SheetBean(data + "", data + ""));
                }

                QMUIBottomSheetUtil.getInstance().showCommentList(OvertimeCreatedActivity.this, "预计加班时长", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        // The sheet is closed first; the chosen item's tag then becomes the text
                        // that postOvertime sends as applyHours.
                        dialog.dismiss();
                        tvApplyHour.setText(tag + "");
                    }
                });
            }
        });

        etApplyReason = findViewById(R.id.et_apply_reason);
        tvApplyReasonSize = findViewById(R.id.tv_apply_reason_size);

        etApplyReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the trimmed length but cuts the raw text; because the raw length
                // is at least the trimmed one, substring(0, textSize) is always in range. setText
                // re-enters this watcher, but the cut text's trimmed length is at most textSize,
                // so the cut happens once. setSelection then moves the cursor to the end.
                if (s.toString().trim().length() > textSize) {
                    etApplyReason.setText(s.toString().substring(0, textSize));
                    etApplyReason.setSelection(textSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts only the trimmed text, so leading and trailing spaces do not reduce the
                // remainder: with a limit of 10, the text ab followed by two spaces shows 8 left.
                String text = etApplyReason.getText().toString().trim();
                int size = textSize - text.length();
                tvApplyReasonSize.setText("还能输入" + size + "字");
            }
        });

        btSave = findViewById(R.id.bt_save);
        btSubmint = findViewById(R.id.bt_submint);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 saves and type 1 submits; the same value comes back in showSubmint to
                // choose the toast.
                postOvertime(0);
            }
        });
        btSubmint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postOvertime(1);
            }
        });


    }

    private void postOvertime(int type) {
        // A missing user or presenter ends the call with no feedback; the field checks after it
        // stop at the first empty value and show one toast for it.
        if (userBean == null || mPresenter == null)
            return;

        if (projectBean == null) {
            MToastUtils.Short(OvertimeCreatedActivity.this, "请选择项目");
            return;
        }

        if (StringUtils.isEmpty(tvTime.getText().toString())) {
            MToastUtils.Short(OvertimeCreatedActivity.this, "请选择时间");
            return;
        }

        if (StringUtils.isEmpty(tvApplyHour.getText().toString())) {
            MToastUtils.Short(OvertimeCreatedActivity.this, "请输入时长");
            return;
        }

        // StringUtils.isEmpty tests only for null or zero length, so a reason made of spaces
        // passes this check and is sent as typed.
        if (StringUtils.isEmpty(etApplyReason.getText().toString())) {
            MToastUtils.Short(OvertimeCreatedActivity.this, "请输入原因");
            return;
        }

        // Apart from projectId, the values are the displayed strings rather than numbers, for
        // example applyHours as 1.5 and startAt with the appended seconds.
        Map<String, Object> options = new HashMap<>();
        options.put("projectId", projectBean.getId());
        options.put("startAt", tvTime.getText().toString());  //预计加班时间
        options.put("applyHours", tvApplyHour.getText().toString());    //预计加班时长
        options.put("applyReason", etApplyReason.getText().toString());   //加班理由

        // The type passes through unchanged so the presenter can report which action finished.
        mPresenter.postOvertime(userBean.getToken(), type, options);
    }


    /**
     * Success path from the presenter: it shows the save or submit toast chosen by type, then
     * finishes, which in turn runs onDestroy and its FLASH_ message.
     */
    @Override
    public void showSubmint(int type) {
        MToastUtils.Short(OvertimeCreatedActivity.this, type == 0 ? "保存成功" : "提交成功");
        killMyself();
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadUtil.showQMUITIpDialog(OvertimeCreatedActivity.this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void killMyself() {
        this.finish();
    }

    /**
     * Clicking the toolbar itself closes the screen; the navigation icon set in initMyView gets no
     * listener of its own.
     */
    @OnClick({R.id.tb_toolbar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs on every exit, whether after a save, a submit or a plain back press, so the list
        // receives FLASH_ each time; the null check covers the case where OvertimeListActivity has
        // not set its static handler.
        super.onDestroy();
        if (OvertimeListActivity.handler_ != null) {
            Message msg = OvertimeListActivity.handler_.obtainMessage(OvertimeListActivity.FLASH_);
            msg.sendToTarget();
        }
    }
}
