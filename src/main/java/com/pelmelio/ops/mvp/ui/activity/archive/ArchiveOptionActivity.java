/*
 * Lets the user archive an order or a task. It loads the supplier contracts for the id in the
 * launching intent. The user then picks an archive type, a contract and a billing cycle, or a
 * problem reason instead, and the choice is posted through the presenter. initData reads the
 * intent extras and the stored user, initMyView requests the contracts, and showContent receives
 * the list and preselects the contract passed in the intent. Bottom sheets opened from onClick
 * write the shared fields archive_type, problem_type, cycleId and subcontractCycleslist. postBind
 * validates those fields for each archive type before submitting, and showBindContent closes the
 * screen after a successful submit.
 */
package com.pelmelio.ops.mvp.ui.activity.archive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerArchiveOptionComponent;
import com.pelmelio.ops.di.module.ArchiveOptionModule;
import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.ArchiveOptionPresenter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 归档
 */
public class ArchiveOptionActivity extends BaseActivity<ArchiveOptionPresenter> implements ArchiveOptionContract.View {

    Toolbar tbToolbar;

    ImageView ivArrow1;

    TextView tvTitle;

    RelativeLayout rlRightOne;

    TextView tvRightOne;

    RelativeLayout rlArchiveType;
    RelativeLayout rlArchiveContract;
    RelativeLayout rlArchiveCycles;
    TextView tvArchiveProblem;
    TextView tvArchiveProblemContent;
    TextView tvArchiveProblemReset;

    private UserBean userBean;
    /**
     * Read from the "id" extra, or 0 if it is missing. It builds the contract URL and is also the
     * target of the submit.
     */
    private int orderId;
    private int type;//0:订单 1:任务

    TextView tvArchiveType;
    TextView tvArchiveContract;
    TextView tvArchiveCycles;

    LinearLayout llTitleMain;

    LinearLayout llArchiveCycles;
    LinearLayout llArchiveMoney;

    EditText etArchiveMoney;

    Button btnOk;

    /**
     * Holds "0", "1" or "2", matching the tags of the archive type sheet; null means nothing is
     * chosen yet. initSubcontractPop resets it to null when no contract was passed in or the
     * loaded list is empty.
     */
    private String archive_type = null;//归档类型
    /**
     * Holds tag "0" to "2" from the problem reason sheet. While it is set, postBind sends it in
     * place of the cycle, and initProblemView hides the contract and cycle rows.
     */
    private String problem_type = null;//问题原因

    private List<TaskSubcontractBean> subcontractlist;//合同列表
    private List<TaskSubcontractCyclesBean> subcontractCycleslist;//周期列表
    private TaskSubcontractBean subcontract;
    /**
     * Holds the cycle id as a string. It is set by the preselection, by the current-cycle
     * auto-pick or by the cycle sheet. Picking another contract clears it to "", which postBind
     * treats the same as null.
     */
    private String cycleId = null;
    private String cycleName = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // it. The injection fills mPresenter, which initMyView and postBind call.
        DaggerArchiveOptionComponent
                .builder()
                .appComponent(appComponent)
                .archiveOptionModule(new ArchiveOptionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_archive_option;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to 0, so an intent without "type" is handled as an order.
        orderId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);

        // When no user is stored, the contract requests and the submit are all skipped, because
        // each of them checks userBean first.
        userBean = GreenDaoUtil.getUserBean();

        // Both extras are optional. Together they preset the archive type and the contract to
        // preselect once the list arrives.
        archive_type = getIntent().getStringExtra("archive_type");
        subcontract = (TaskSubcontractBean) getIntent().getSerializableExtra("subcontract");

        // initMyView starts the contract request, then initMyView2 applies the preset archive
        // type. subcontractlist is set only in showContent, so initMyView2 auto-selects here only
        // if the list has already been delivered.
        initMyView();

        initMyView2();
    }

    private void initMyView() {

        tvTitle.setText("归档操作");

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        // The back arrow closes the screen without submitting anything.
        tbToolbar.setNavigationOnClickListener(v -> killMyself());

        // Type 0 loads order contracts and type 1 loads task contracts; any other value loads
        // nothing.
        if (type == 0) {
            getOrderSubcontract();
        } else if (type == 1) {
            getTaskSubcontract();
        }
    }

    /**
     * Sets the cycle and amount rows for the current archive type. Unless the type is "2", it
     * auto-selects the contract when exactly one contract has status 20. For example, statuses
     * [10, 20] pick the second contract, while [20, 10, 20] pick nothing.
     */
    private void initMyView2() {
        if (StringUtils.isEmpty(archive_type)) {
            return;
        }

        // Type "0" shows only the cycle row, "1" shows both rows and "2" shows only the amount
        // row. Any other value leaves the visibility unchanged.
        if (archive_type.equals("0")) {
            llArchiveCycles.setVisibility(View.VISIBLE);
            llArchiveMoney.setVisibility(View.GONE);
        } else if (archive_type.equals("1")) {
            llArchiveCycles.setVisibility(View.VISIBLE);
            llArchiveMoney.setVisibility(View.VISIBLE);
        } else if (archive_type.equals("2")) {
            llArchiveCycles.setVisibility(View.GONE);
            llArchiveMoney.setVisibility(View.VISIBLE);
        }

        // Type "2" has no cycle row, so no contract is auto-selected for it.
        if (!archive_type.equals("2")) {
            if (subcontractlist != null && subcontractlist.size() != 0) {
                // The streams API needs API 24. On older devices a plain loop does the same pick.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<TaskSubcontractBean> list = subcontractlist.stream().filter(s -> s.getStatus() == 20).collect(Collectors.toList());
                    if (list != null && list.size() == 1) {
                        autoSelectedSubcontract(list.get(0));
                    }
                } else {
                    List<TaskSubcontractBean> list = new ArrayList<>();
                    for (TaskSubcontractBean s : subcontractlist) {
                        if (s.getStatus() == 20) {
                            list.add(s);
                        }
                    }
                    if (list.size() == 1) {
                        autoSelectedSubcontract(list.get(0));
                    }
                }
            }
        }
    }

    /**
     * 更新问题原因选择是的布局
     */
    private void initProblemView() {
        // A chosen reason hides the contract and cycle rows and shows the reset link. The amount
        // row, which also takes the remark, then stays visible only for type "1".
        if (problem_type != null) {//是否有归档问题原因
            tvArchiveProblemReset.setVisibility(View.VISIBLE);
            tvArchiveProblem.setVisibility(View.GONE);
            tvArchiveProblemContent.setVisibility(View.VISIBLE);
            rlArchiveContract.setVisibility(View.GONE);
            rlArchiveCycles.setVisibility(View.GONE);
            llArchiveMoney.setVisibility(View.GONE);

            if (archive_type != null) {
                if (archive_type.equals("0")) {
                    llArchiveMoney.setVisibility(View.GONE);
                } else if (archive_type.equals("1")) {
                    llArchiveMoney.setVisibility(View.VISIBLE);
                } else if (archive_type.equals("2")) {
                    // With a problem reason, type "2" hides the amount row, and postBind then
                    // sends the problem reason instead of a remark.
                    llArchiveMoney.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a reason, the contract and cycle rows come back, and the amount row shows
            // for types "1" and "2".
            tvArchiveProblemReset.setVisibility(View.GONE);
            tvArchiveProblem.setVisibility(View.VISIBLE);
            tvArchiveProblemContent.setVisibility(View.GONE);
            rlArchiveContract.setVisibility(View.VISIBLE);
            rlArchiveCycles.setVisibility(View.VISIBLE);
            llArchiveMoney.setVisibility(View.GONE);

            if (archive_type != null) {
                if (archive_type.equals("0")) {
                    llArchiveMoney.setVisibility(View.GONE);
                } else if (archive_type.equals("1")) {
                    llArchiveMoney.setVisibility(View.VISIBLE);
                } else if (archive_type.equals("2")) {
                    llArchiveMoney.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Both loaders call the same presenter method and differ only in the URL built from orderId.
     */
    private void getTaskSubcontract() {
        if (userBean != null) {
            mPresenter.getTaskSubcontract(this, userBean.getToken(), new OkGoApi(orderId).getTaskSubcontractUrl());
        }
    }

    private void getOrderSubcontract() {
        if (userBean != null) {
            mPresenter.getTaskSubcontract(this, userBean.getToken(), new OkGoApi(orderId).getOrderSubcontractUrl());
        }
    }

    /**
     * Builds the form map. chargeType is always archive_type, and the other keys depend on the
     * type and on whether a problem reason is set. For example, type "1" with no reason, cycleId
     * "12" and text "abc" sends {chargeType "1", cycleId "12", remark "abc"}. With reason "2" and
     * text "x", it sends {chargeType "1", problemType "2", remark "x"}.
     */
    private void postBind() {
        if (userBean != null) {
            Map<String, String> map = new HashMap<>();

            // Nothing is sent without an archive type; a toast asks the user to choose one.
            if (StringUtils.isEmpty(archive_type)) {
                MToastUtils.Short(ArchiveOptionActivity.this, "请选择归档类型");
                return;
            }

            map.put("chargeType", archive_type);

            // For type "0", a problem reason replaces the cycle, and no remark is sent in either
            // case.
            if (archive_type.equals("0")) {//合同范围内的归档
                if (!StringUtils.isEmpty(problem_type)) {//登记问题原因
                    if (archive_type.equals("1")) {
                        if (StringUtils.isEmpty(etArchiveMoney.getText().toString())) {
                            MToastUtils.Short(ArchiveOptionActivity.this, "请输入备注信息");
                            return;
                        }
                    }
                    map.put("problemType", problem_type);
                } else {
                    // An empty cycleId also counts as missing, as it is after another contract was
                    // picked but no current cycle matched.
                    if (StringUtils.isEmpty(cycleId)) {
                        MToastUtils.Short(ArchiveOptionActivity.this, "请选择供应商周期");
                        return;
                    }
                    map.put("cycleId", cycleId);
                }
            } else if (archive_type.equals("1")) {//部分内容零星结算
                if (!StringUtils.isEmpty(problem_type)) {//登记问题原因
                    if (StringUtils.isEmpty(etArchiveMoney.getText().toString())) {
                        MToastUtils.Short(ArchiveOptionActivity.this, "请输入备注信息");
                        return;
                    }
                    map.put("problemType", problem_type);
                    map.put("remark", etArchiveMoney.getText().toString());
                } else {
                    if (StringUtils.isEmpty(cycleId)) {
                        MToastUtils.Short(ArchiveOptionActivity.this, "请选择供应商周期");
                        return;
                    }
                    if (StringUtils.isEmpty(etArchiveMoney.getText().toString())) {
                        MToastUtils.Short(ArchiveOptionActivity.this, "请输入单独结算的备注信息或暂定金额");
                        return;
                    }
                    map.put("cycleId", cycleId);
                    map.put("remark", etArchiveMoney.getText().toString());
                }
            } else if (archive_type.equals("2")) {//所有工作内容进行零星结算
                // For type "2", a problem reason is sent alone, and any typed text is ignored.
                if (!StringUtils.isEmpty(problem_type)) {//登记问题原因
                    map.put("problemType", problem_type);
                } else {
                    if (StringUtils.isEmpty(etArchiveMoney.getText().toString())) {
                        MToastUtils.Short(ArchiveOptionActivity.this, "请输入单独结算的备注信息或暂定金额");
                        return;
                    }
                    map.put("remark", etArchiveMoney.getText().toString());
                }
            }

            // The loading dialog stays open until showBindContent or hideLoading dismisses it.
            LoadUtil.showQMUITIpDialog(this);
            // type is passed along with orderId so the presenter can tell an order submit from a
            // task submit.
            mPresenter.PostChargeOrder(userBean.getToken(), orderId, map, type);
        }
    }

    @Override
    public void showContent(List<TaskSubcontractBean> list) {
        // Each delivery replaces the list, and then the preset contract from the intent is matched
        // against the new list.
        this.subcontractlist = list;

        initSubcontractPop();
    }


    @Override
    public void showBindContent() {
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(ArchiveOptionActivity.this, "提交成功");
        killMyself();
    }

    /**
     * Looks up the intent's contract by id in the loaded list. On a match it labels type "0",
     * takes the first of that contract's cycles as cycleId, shows the contract and cycle, and
     * loads the matched item's cycles for the cycle sheet. If no contract was passed in or the
     * list is empty, the preset archive type is dropped.
     */
    private void initSubcontractPop() {
        if (subcontract != null) {
            if (subcontractlist != null && subcontractlist.size() > 0) {

                for (TaskSubcontractBean item : subcontractlist) {
                    if (subcontract.getId() == item.getId()) {//选中了该合同
                        if (!StringUtils.isEmpty(archive_type) && archive_type.equals("0")) {//合同类型
                            tvArchiveType.setText("合同范围内的归档");
                        }

                        // Takes the first cycle of the preselected contract, if it has any.
                        boolean hasCycles = subcontract.getCycles() != null && subcontract.getCycles().size() > 0;
                        if (hasCycles) {
                            cycleId = "" + subcontract.getCycles().get(0).getId();
                        }
                        // The title is number + name + status name. The colour span runs from the
                        // last "(" through the last ")". For "C01" + "Pipe work" + "(Signed)",
                        // bstart is 12 and bend is 20, so only "(Signed)" takes the status colour.
                        String title = subcontract.getNumber() +
                                subcontract.getName() +
                                subcontract.getStatusBean().getStatusName();
                        int bstart = title.lastIndexOf("(");
                        int bend = title.lastIndexOf(")") + 1;
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor(subcontract.getStatusBean().getColor())), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvArchiveContract.setText(style);

                        TaskSubcontractCyclesBean cyclesBean = hasCycles ? subcontract.getCycles().get(0) : null;
                        if (cyclesBean != null && !StringUtils.isEmpty(cyclesBean.getName())) {
                            // The label is the name, a line break, then the first ten characters
                            // of each formatted time, joined by "~". With TimeUtils' default
                            // pattern, those ten characters are the date.
                            cycleName = cyclesBean.getName() + "\n" + TimeUtils.millis2String(cyclesBean.getStartTime()).substring(0, 10) + "~" + TimeUtils.millis2String(cyclesBean.getEndTime()).substring(0, 10);
                            tvArchiveCycles.setText(cycleName);
                        }

                        // The cycle sheet uses the cycles of the list item, not those of the
                        // intent's copy of the contract.
                        subcontractCycleslist = item.getCycles();

                        // Passing false skips the current-cycle auto-pick, so the first cycle
                        // chosen above is kept.
                        initSubcontractCyclesPop(false);
                    }
                }
            } else {
                archive_type = null;
            }
        } else {
            archive_type = null;
        }
    }

    /**
     * Makes the given contract the one shown. It loads its cycles for the cycle sheet, renders the
     * coloured title, then tries to auto-pick the current cycle.
     */
    private void autoSelectedSubcontract(TaskSubcontractBean bean) {

        subcontractCycleslist = bean.getCycles();

        String title = bean.getNumber() +
                bean.getName() +
                bean.getStatusBean().getStatusName();
        int bstart = title.lastIndexOf("(");
        int bend = title.lastIndexOf(")") + 1;
        SpannableStringBuilder style = new SpannableStringBuilder(title);
        style.setSpan(new ForegroundColorSpan(Color.parseColor(bean.getStatusBean().getColor())), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvArchiveContract.setText(style);

        initSubcontractCyclesPop(true);
    }

    /**
     * Does nothing when isShow is false. Otherwise it clears every selected flag, then marks the
     * first cycle for which isDateBigger2(now, start) and isDateBigger2(end, now) both hold. That
     * cycle becomes cycleId and the shown label. If no cycle matches, cycleId is left as it was.
     */
    private void initSubcontractCyclesPop(boolean isShow) {
        if (isShow) {
            if (subcontractCycleslist != null && subcontractCycleslist.size() > 0) {
                String time = TimeUtils.getNowString();
                for (TaskSubcontractCyclesBean item : subcontractCycleslist) {
                    // Flags are reset first so that the cycle sheet highlights at most one cycle.
                    item.setSelected(0);
                }

                for (int i = 0; i < subcontractCycleslist.size(); i++) {
                    String s = TimeUtils.millis2String(subcontractCycleslist.get(i).getStartTime());
                    String e = TimeUtils.millis2String(subcontractCycleslist.get(i).getEndTime());
                    if (MTimeUtil.isDateBigger2(time, s) && MTimeUtil.isDateBigger2(e, time)) {
                        subcontractCycleslist.get(i).setSelected(1);

                        cycleId = "" + subcontractCycleslist.get(i).getId();
                        if (!StringUtils.isEmpty(subcontractCycleslist.get(i).getName())) {
                            cycleName = subcontractCycleslist.get(i).getName() + "\n" + TimeUtils.millis2String(subcontractCycleslist.get(i).getStartTime()).substring(0, 10) + "~" + TimeUtils.millis2String(subcontractCycleslist.get(i).getEndTime()).substring(0, 10);
                            tvArchiveCycles.setText(cycleName);
                        }
                        // Stops at the first match, so overlapping cycles resolve to the earliest
                        // one in list order.
                        return;
                    }
                }
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // hideLoading dismisses the submit dialog, while showLoading does nothing.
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
        finish();
    }

    /**
     * Handles taps on the submit button, the contract, cycle and type rows, and the problem reason
     * and reset links.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_ok:
                postBind();
                break;
            case R.id.rl_archive_contract:
                // Nothing to choose until showContent has delivered a non-empty list. On devices
                // below API 24 the sheet is built with a plain loop.
                if (subcontractlist == null || subcontractlist.size() == 0) {
                    return;
                }
                // Every contract item gets tag "0", so the click handler relies on the position,
                // which follows subcontractlist order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<SheetBean> list = subcontractlist.stream()
                            .map(s -> {
                                String title = s.getNumber() +
                                        s.getName() +
                                        s.getStatusBean().getStatusName();
                                int bstart = title.lastIndexOf("(");
                                int bend = title.lastIndexOf(")") + 1;
                                SpannableStringBuilder style = new SpannableStringBuilder(title);
                                style.setSpan(new ForegroundColorSpan(Color.parseColor(s.getStatusBean().getColor())), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                return new SheetBean(style, "0");
                            }).collect(Collectors.toList());

                    QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择合同", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // The old cycle is cleared first, so a cycle from the previous
                            // contract cannot be submitted when the new contract has no current
                            // cycle.
                            cycleId = "";
                            tvArchiveCycles.setText("");
                            autoSelectedSubcontract(subcontractlist.get(position));
                        }
                    });
                } else {
                    List<SheetBean> list = new ArrayList<>();
                    for (TaskSubcontractBean s : subcontractlist) {
                        String title = s.getNumber() + s.getName() + s.getStatusBean().getStatusName();
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor(s.getStatusBean().getColor())), title.lastIndexOf("("), title.lastIndexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        list.add(new SheetBean(style, "0"));
                    }
                    QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择合同", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            cycleId = "";
                            tvArchiveCycles.setText("");
                            autoSelectedSubcontract(subcontractlist.get(position));
                        }
                    });
                }
                break;
            case R.id.rl_archive_cycles:
                // The cycle sheet requires a contract to be shown first; the check reads the
                // contract text view.
                if (StringUtils.isEmpty(tvArchiveContract.getText().toString())) {
                    MToastUtils.Short(ArchiveOptionActivity.this, "请选择供应商合同");
                    return;
                }

                if (subcontractCycleslist == null || subcontractCycleslist.size() == 0) {
                    MToastUtils.Short(getApplicationContext(), "暂无周期");
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<SheetBean> list = subcontractCycleslist.stream()
                            .map(s -> {
                                String title;
                                // A cycle whose start or end is 0 shows its name only, without
                                // dates.
                                if (s.getStartTime() == 0 || s.getEndTime() == 0) {
                                    title = s.getName();
                                } else {
                                    title = s.getName() +
                                            "\n" +
                                            TimeUtils.millis2String(s.getStartTime()).substring(0, 10) +
                                            "~" +
                                            TimeUtils.millis2String(s.getEndTime()).substring(0, 10);
                                }
                                int bstart = 0;
                                int bend = title.length();
                                SpannableStringBuilder style = new SpannableStringBuilder(title);

                                // The selected cycle is drawn in one colour and every other cycle
                                // in a second colour.
                                if (s.getSelected() == 1) {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#005AFF")), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#5A6062")), bstart, bend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                                // The tag carries the cycle id, which is read back when an item is
                                // clicked.
                                return new SheetBean(style, "" + s.getId());
                            }).collect(Collectors.toList());

                    QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择周期", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // The selected flags are updated so that the next opening of the sheet
                            // highlights this cycle.
                            cycleId = list.get(position).getTag() + "";
                            tvArchiveCycles.setText(list.get(position).getStringBuilder());

                            for (int i = 0; i < subcontractCycleslist.size(); i++) {
                                TaskSubcontractCyclesBean bean = subcontractCycleslist.get(i);
                                if (i == position) {
                                    bean.setSelected(1);
                                } else {
                                    bean.setSelected(0);
                                }
                            }
                        }
                    });
                } else {
                    List<SheetBean> list = new ArrayList<>();
                    for (TaskSubcontractCyclesBean s : subcontractCycleslist) {
                        String title = s.getStartTime() == 0 || s.getEndTime() == 0 ? s.getName()
                                : s.getName() + "\n" + TimeUtils.millis2String(s.getStartTime()).substring(0, 10) + "~" + TimeUtils.millis2String(s.getEndTime()).substring(0, 10);
                        SpannableStringBuilder style = new SpannableStringBuilder(title);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor(s.getSelected() == 1 ? "#005AFF" : "#5A6062")), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        list.add(new SheetBean(style, "" + s.getId()));
                    }
                    QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择周期", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            cycleId = list.get(position).getTag() + "";
                            tvArchiveCycles.setText(list.get(position).getStringBuilder());
                            for (int i = 0; i < subcontractCycleslist.size(); i++) {
                                subcontractCycleslist.get(i).setSelected(i == position ? 1 : 0);
                            }
                        }
                    });
                }
                break;
            case R.id.rl_archive_type:
                // The tags "0", "1" and "2" become archive_type and drive every type check in this
                // class.
                List<SheetBean> list = new ArrayList<>();
                list.add(new SheetBean("合同范围内的归档", "0"));
                list.add(new SheetBean("部分内容需进行零星结算", "1"));
                list.add(new SheetBean("所有工作内容进行零星结算", "2"));

                QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择归档类型", list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        SheetBean sheetBean = list.get(position);
                        String stringTxt = sheetBean.getText() + "";
                        archive_type = sheetBean.getTag() + "";
                        tvArchiveType.setText(stringTxt);

                        // Reruns the visibility rules and the contract auto-selection for the new
                        // type.
                        initMyView2();
                    }
                });
                break;
            case R.id.tv_archive_problem:
                // The tag of the chosen reason becomes problem_type, and its text is shown in
                // place of the contract and cycle rows.
                List<SheetBean> list2 = new ArrayList<>();
                list2.add(new SheetBean("分包合同暂未签订", "0"));
                list2.add(new SheetBean("未在列表内找到已签订的合同", "1"));
                list2.add(new SheetBean("未找到需要归档的周期", "2"));

                QMUIBottomSheetUtil.getInstance().showCommentList(ArchiveOptionActivity.this, "选择问题原因", list2, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        SheetBean sheetBean = list2.get(position);
                        String stringTxt = sheetBean.getText();
                        problem_type = sheetBean.getTag();
                        tvArchiveProblemContent.setText(stringTxt);

                        initProblemView();
                    }
                });
                break;
            case R.id.tv_archive_problem_reset:
                // Clears the reason, which restores the contract and cycle rows and returns
                // postBind to requiring a cycle or remark.
                problem_type = null;
                initProblemView();
                break;
        }
    }

}
