/*
 * Shows one change order, fetched by the id in the fragment arguments, and lets the current user
 * act on it according to the order's status and role string. initData loads the stored user and
 * config, then initMyView wires five lists and requests the detail and the safety member
 * candidates. showContent fills the screen through setMyData and triggers the major catalog
 * request, whose result showMajorContent merges with the order's existing majors. Edits to majors
 * and attachments are queued as small maps in major_map_list and file_map_list and sent with save
 * or submit, while onViewClicked routes the two main buttons by detailBean's status to the
 * matching request. Result callbacks toast and post FINISH_ to the hosting activity's handler, and
 * attachments are downloaded with OkGo into the public Downloads folder and opened with QbSdk's
 * file reader.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerChangeOrderDetailFragmentComponent;
import com.pelmelio.ops.di.module.ChangeOrderDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.FileUrlListBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.satetyMemberAssignBean;
import com.pelmelio.ops.mvp.presenter.ChangerOrderDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangerOrderDetailActivity;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderCommentsAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderCommentsApproveAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ChangeOrderMajor2Adapter;
import com.pelmelio.ops.mvp.ui.adapter.ChangerOrderListFileAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ChangerOrderListMajorCheck2Adapter;
import com.pelmelio.ops.mvp.ui.popup.ChangeOrderSafetyMemberPopup;
import com.pelmelio.ops.mvp.ui.popup.DownFileListenerPopup;
import com.pelmelio.ops.mvp.ui.utils.FileUtils;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.TimeDialog2;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the MVP view for its presenter and also as the QbSdk init callback and the value
 * callback handed to openFileReader; those callback methods are empty. mPresenter comes from
 * BaseFragment and is injected by the Dagger component built in setupFragmentComponent.
 */
public class ChangerOrderDetailFragment extends BaseFragment<ChangerOrderDetailFragmentPresenter>
        implements ChangeOrderDetailFragmentContract.View, QbSdk.PreInitCallback, ValueCallback<String> {


    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;
    @BindView(R.id.tv_title_number)
    TextView tvTitleNumber;
    @BindView(R.id.iv_time_arrow)
    ImageView ivTimeArrow;
    @BindView(R.id.iv_level_arrow)
    ImageView ivLevelArrow;
    @BindView(R.id.tv_co_file_text)
    TextView tvCoFileText;
    @BindView(R.id.cb_file)
    CheckBox cbFile;
    @BindView(R.id.rv_co_file_list)
    RecyclerView rvCoFileList;
    @BindView(R.id.tv_co_proName)
    TextView tvCoProName;
    @BindView(R.id.tv_co_pro_time)
    TextView tvCoProTime;
    @BindView(R.id.tv_co_changed_time)
    TextView tvCoChangedTime;
    @BindView(R.id.rl_co_changed_time)
    RelativeLayout rlCoChangedTime;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.et_co_pro_title)
    EditText etCoProTitle;
    @BindView(R.id.et_co_pro_content)
    EditText etCoProContent;
    @BindView(R.id.rv_co_major_list)
    RecyclerView rvCoMajorList;
    @BindView(R.id.ll_co_major)
    LinearLayout llCoMajor;
    @BindView(R.id.tv_co_assign_user_text)
    TextView tvCoAssignUserText;
    @BindView(R.id.tv_co_assign_user)
    TextView tvCoAssignUser;
    @BindView(R.id.rl_co_assign_user)
    RelativeLayout rlCoAssignUser;
    @BindView(R.id.tv_co_major_check_text)
    TextView tvCoMajorCheckText;
    @BindView(R.id.rv_co_major_check_list)
    RecyclerView rvCoMajorCheckList;
    @BindView(R.id.rl_co_check_major)
    RelativeLayout rlCoCheckMajor;
    @BindView(R.id.tv_comments_text)
    TextView tvCommentsText;
    @BindView(R.id.tv_comments_size)
    TextView tvCommentsSize;
    @BindView(R.id.et_co_comments)
    EditText etCoComments;
    @BindView(R.id.ll_co_comments)
    LinearLayout llCoComments;
    @BindView(R.id.bt_co_ok)
    Button btCoOk;
    @BindView(R.id.bt_co_no)
    Button btCoNo;
    @BindView(R.id.bt_co_cancel)
    Button btCoCancel;
    @BindView(R.id.rl_is_upfile)
    RelativeLayout rlIsUpfile;
    @BindView(R.id.rl_comments_list)
    RelativeLayout rlCommentsList;
    @BindView(R.id.rv_comments_list)
    RecyclerView rvCommentsList;
    @BindView(R.id.tv_file_desc)
    TextView tvFileDesc;
    @BindView(R.id.rl_approve_list)
    RelativeLayout rlApproveList;
    @BindView(R.id.rv_approve_list)
    RecyclerView rvApproveList;
    @BindView(R.id.bt_co_level)
    Button btCoLevel;
    @BindView(R.id.bt_co_problem)
    Button btCoProblem;
    @BindView(R.id.bt_co_knowledge)
    Button btCoKnowledge;
    @BindView(R.id.tv_co_file_no)
    TextView tvCoFileNo;
    @BindView(R.id.tv_is_file)
    TextView tvIsFile;
    TextView main;

    /**
     * Layout managers and adapters for the comment, approval, major, file and check lists, all
     * created in initMyView; the adapters are refilled with setNewData whenever new data arrives.
     */
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager filelayoutManager;
    private LinearLayoutManager checklayoutManager;
    private LinearLayoutManager commentsManager;
    private LinearLayoutManager commentsApproveManager;

    private ChangeOrderMajor2Adapter majorAdapter;
    private ChangerOrderListFileAdapter fileAdapter;
    private ChangerOrderListMajorCheck2Adapter checkAdapter;
    private ChangeOrderCommentsAdapter commentsAdapter;
    private ChangeOrderCommentsApproveAdapter commentsApproveAdapter;

    /**
     * Attachments of the loaded order, shown by fileAdapter; it stays null when the order has no
     * files, and confirmed deletions remove entries from it.
     */
    private List<FileUrlListBean> file_list;

    /**
     * The order's own majors, shown by the check list; setMyData sets each entry's isCheck and
     * isRole flags, and the click handler toggles isSelected so that at most one entry is left
     * selected.
     */
    private List<ChangerOrderMajorBean> major_list;

    /**
     * The full engineer major catalog from showMajorContent, annotated with combId and isSelected
     * for majors already linked to the order; majorAdapter displays it and its clicks edit
     * major_map_list.
     */
    private List<ChangerOrderMajorBean> changerOrderMajorBeanList;

    /**
     * The last detail received in showContent; the ok and no buttons read its status to choose a
     * request and do nothing while it is null.
     */
    private ChangerOrderDetailBean detailBean;

    private TimeDialog2 timeDialog;

    /**
     * Level tag as a string: "0", "1" or "2" after setMyData, then the tag of whatever level the
     * user last picked.
     */
    private String level;

    /**
     * Logged-in user read from GreenDao in initData; its token goes with each request and its uuid
     * is compared with the order creator's uuid to unlock editing. Most request methods do nothing
     * when it is null.
     */
    private UserBean userBean;

    /**
     * Options offered by both level pickers; rebuilt by setMyData from the current level and, for
     * an editable order owned by a qualifying user, replaced with all three levels.
     */
    private List<SheetBean> levelBeans = new ArrayList<>();

    /**
     * engineerMajorId of the selected check-list major, recomputed on each check submit; 0 means
     * no major was selected.
     */
    private int major_id = 0;

    /**
     * Pending attachment changes sent with save or submit; each confirmed deletion adds {"id":
     * fileId, "isDelete": 1}.
     */
    private List<Map<String, Object>> file_map_list = new ArrayList<>();

    /**
     * Pending major changes: {"engineerMajorId": id} adds a catalog major, {"id": combId,
     * "isDelete": 1} unlinks one already on the order. Clicks add and remove entries so that
     * toggling an item back cancels its earlier entry.
     */
    private List<Map<String, Object>> major_map_list = new ArrayList<>();

    /**
     * Safety member assignments from the detail; they fill the approval comment list and, at
     * status 8, decide whether this user still gets the approve buttons.
     */
    private List<satetyMemberAssignBean> safetyMemberList;

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Order id from the "id" argument; each order-specific URL or request built here carries it.
     */
    private int changerOrder_id;

    /**
     * Candidate safety members offered in the assignment sheet at status 7; starts empty and is
     * replaced by showSafetyMemberContent.
     */
    private List<UserBean> safetyMemberUserList = new ArrayList<>();

    private ChangeOrderSafetyMemberPopup safetyMemberPopup;

    /**
     * Stored config; its console host, when not null, is the base for the knowledge and problem
     * web pages.
     */
    private Config2Bean config2Bean;

    /**
     * Download state shared between the file item click and downloadOkgo's callbacks: the remote
     * URL, the parsed local name, the target file in the public Downloads folder and the progress
     * popup. The callbacks read these fields when they run, so they follow the item clicked most
     * recently.
     */
    private String mFileUrl;
    private String mFileName;
    private File file_path;
    private DownFileListenerPopup fileListenerPopup;

    /**
     * Builds the Dagger component with this fragment as the contract view and injects it, which is
     * what sets mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerChangeOrderDetailFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .changeOrderDetailFragmentModule(new ChangeOrderDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_changerorder_detail, container, false);
        return view;
    }

    /**
     * Loads user and config from local storage, reads the order id, starts QbSdk initialisation
     * with this fragment as callback, then sets up views and counters. initMyView also fires the
     * network requests, so userBean and changerOrder_id must be set before it runs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();

        // The arguments must exist; a missing "id" key reads as 0.
        changerOrder_id = getArguments().getInt("id");

        QbSdk.initX5Environment(getActivity(), this);

        initMyView();

        initSize();
    }

    /**
     * Creates the five lists, attaches the text counters and click handlers, then requests the
     * order detail and the safety member list. The handlers read fields such as major_list and
     * file_list that are only filled once the detail has arrived.
     */
    private void initMyView() {

        //评论列表
        commentsManager = new LinearLayoutManager(getActivity());
        rvCommentsList.setLayoutManager(commentsManager);
        commentsAdapter = new ChangeOrderCommentsAdapter();
        rvCommentsList.setAdapter(commentsAdapter);

        //审批列表
        commentsApproveManager = new LinearLayoutManager(getActivity());
        rvApproveList.setLayoutManager(commentsApproveManager);
        commentsApproveAdapter = new ChangeOrderCommentsApproveAdapter();
        rvApproveList.setAdapter(commentsApproveAdapter);

        //影响专业
        layoutManager = new GridLayoutManager(getActivity(), 4);
        rvCoMajorList.setLayoutManager(layoutManager);
        majorAdapter = new ChangeOrderMajor2Adapter();
        majorAdapter.setType(1);
        rvCoMajorList.setAdapter(majorAdapter);

        //文件列表
        filelayoutManager = new GridLayoutManager(getActivity(), 4);
        rvCoFileList.setLayoutManager(filelayoutManager);
        fileAdapter = new ChangerOrderListFileAdapter();
        rvCoFileList.setAdapter(fileAdapter);

        //专业审核列表
        checklayoutManager = new GridLayoutManager(getActivity(), 2);
        rvCoMajorCheckList.setLayoutManager(checklayoutManager);
        checkAdapter = new ChangerOrderListMajorCheck2Adapter();
        rvCoMajorCheckList.setAdapter(checkAdapter);

        //标题
        etCoProTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Remaining count is the limit from CommonEnum.SizeCode200 minus the current
                // length, recomputed on every change; nothing here caps the input, so the number
                // goes negative once the text is longer than the limit.
                int number = CommonEnum.SizeCode200.getCode() - s.length();

                tvTitleNumber.setText("还剩余" + String.valueOf(number) + "个字");


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //内容
        etCoProContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same counter for the content field, measured against CommonEnum.SizeCode2000.
                int number = CommonEnum.SizeCode2000.getCode() - s.length();

                tvContentNumber.setText("还剩余" + String.valueOf(number) + "个字");


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //专业审核列表点击事件
        checkAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            // Single-choice toggle over the check list: the clicked item becomes selected only if
            // it was unselected, not yet checked (isCheck 0) and covered by the user's role
            // (isRole 1); every other entry, and the clicked one in any other case, is cleared.
            // Clicking a selectable item therefore selects it alone, and clicking it again clears
            // all; postCheckPassOrUnpass reads the result.
            ChangerOrderMajorBean item = major_list.get(position);

            switch (view.getId()) {
                case R.id.cv_main:


                    //构建data
                    for (int i = 0; i < major_list.size(); i++) {

                        if (major_list.get(i).getId() == item.getId() && item.getIsSelected() == 0 && item.getIsCheck() == 0 && item.getIsRole() == 1) {
                            major_list.get(i).setIsSelected(1);
                        } else {
                            major_list.get(i).setIsSelected(0);
                        }

                    }

                    checkAdapter.setNewData(major_list);
                    checkAdapter.notifyDataSetChanged();

                    break;
            }

        });

        //点击文件item
        fileAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Opening an attachment needs a non-empty URL and a non-empty parsed name; an existing
            // local copy opens straight in the reader, while a missing one asks first and then
            // downloads.
            mFileUrl = file_list.get(position).getQiniuUrl();
            if (StringUtils.isEmpty(mFileUrl)) {
                MToastUtils.Short(getActivity(), "路径不能为空");
                return;
            }

            mFileName = FileUtils.parseName(file_list.get(position).getName());
            if (StringUtils.isEmpty(mFileName)) {
                MToastUtils.Short(getActivity(), "文件名字不能为空");
                return;
            }

            // Kept as a field because downloadOkgo's success callback opens it after saving to the
            // same folder under the same name.
            file_path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);

            if (FileUtils.isLocalExist(mFileName)) {
                openFileReader(getActivity(), file_path.getAbsolutePath());
            } else {
                // The confirm listener starts the download; the checkbox flag it receives is not
                // used.
                QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "本文件需要下载后才能查看,是否下载？", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, boolean childIsSelected) {

                        downloadOkgo();
                    }
                });
            }

        });

        //附件列表点击事件
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            //判断data中是否有数据
            switch (view.getId()) {
                // Deletion only applies when the list exists; after confirmation the file's id is
                // queued with isDelete 1 and the item is removed locally, so the server learns of
                // it only on save or submit.
                case R.id.iv_co_file_del:

                    if (file_list != null) {

                        QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "确定删除此附件？", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                                Map<String, Object> map = new HashMap<>();
                                // The id is read before the removal below; reading it afterwards
                                // would pick up the next item at this position.
                                map.put("id", file_list.get(position).getId());
                                map.put("isDelete", 1);
                                file_map_list.add(map);

                                file_list.remove(file_list.get(position));

                                fileAdapter.setNewData(file_list);
                                fileAdapter.notifyDataSetChanged();

                            }
                        });


                    }

                    break;
            }


        });


        //影响专业点击事件
        majorAdapter.setOnItemChildClickListener((adapter, view, position) -> {


            // combId is set by showMajorContent when the catalog major is already linked to the
            // order and holds the link's id; 0 means not linked. Between them the two branches
            // keep major_map_list equal to the difference between the original links and the
            // current selection.
            ChangerOrderMajorBean bean;

            switch (view.getId()) {
                case R.id.cv_main:


                    if (changerOrderMajorBeanList != null) {


                        bean = changerOrderMajorBeanList.get(position);

                        // Linked major: deselecting queues {"id": combId, "isDelete": 1};
                        // reselecting drops that queued delete so nothing is sent. For example,
                        // combId 7 toggled off and on again leaves no entry for 7.
                        if (bean.getCombId() != 0) {

                            if (bean.getIsSelected() == 0) {
                                bean.setIsSelected(1);
                            } else {
                                bean.setIsSelected(0);
                            }

                            majorAdapter.setNewData(changerOrderMajorBeanList);
                            majorAdapter.notifyDataSetChanged();

                            if (bean.getIsSelected() == 1) {

                                //如果是重复项目,要及时移除
                                if (major_map_list != null && major_map_list.size() > 0) {

                                    // The loop compares the "id" key, which only delete entries
                                    // carry; add entries use "engineerMajorId".
                                    for (int i = 0; i < major_map_list.size(); i++) {

                                        if (major_map_list.get(i) != null && major_map_list.get(i).get("id") != null) {

                                            int id = (int) major_map_list.get(i).get("id");

                                            if (bean.getCombId() == id) {

                                                major_map_list.remove(i);

                                            }
                                        }
                                    }
                                }

                            } else {

                                //取消已有专业时标记删除
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", changerOrderMajorBeanList.get(position).getCombId());
                                map.put("isDelete", 1);
                                major_map_list.add(map);

                            }

                        } else {

                            // Unlinked major: selecting queues {"engineerMajorId": id};
                            // deselecting removes that queued add. For example, catalog id 3
                            // toggled on and off again leaves no entry for 3.
                            if (bean.getIsSelected() == 0) {
                                bean.setIsSelected(1);
                            } else {
                                bean.setIsSelected(0);
                            }

                            majorAdapter.setNewData(changerOrderMajorBeanList);
                            majorAdapter.notifyDataSetChanged();

                            if (bean.getIsSelected() == 1) {

                                Map<String, Object> map = new HashMap<>();
                                map.put("engineerMajorId", changerOrderMajorBeanList.get(position).getId());
                                major_map_list.add(map);

                            } else {

                                //如果是重复项目,要及时移除
                                if (major_map_list != null && major_map_list.size() > 0) {

                                    for (int i = 0; i < major_map_list.size(); i++) {

                                        if (major_map_list.get(i) != null && major_map_list.get(i).get("engineerMajorId") != null) {

                                            int id = (int) major_map_list.get(i).get("engineerMajorId");

                                            // Entries whose engineerMajorId is 0 are not matched.
                                            if (id != 0 && bean.getId() == id) {
                                                major_map_list.remove(i);
                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }


                    break;
            }

        });


        //获取详情
        getChangeOrderDetail();

        //获取安全人员
        getSafetymember();

    }

    /**
     * Comment counter, updated after each edit from the trimmed text, so leading and trailing
     * spaces are not counted; the limit comes from CommonEnum.SizeCode2000.
     */
    private void initSize() {

        //评论
        etCoComments.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String s1 = etCoComments.getText().toString().trim();
                int size = CommonEnum.SizeCode2000.getCode() - s1.length();

                tvCommentsSize.setText("还能输入" + size + "字");
            }
        });

    }


    //获取详情
    private void getChangeOrderDetail() {
        // Requests the order detail with the user's token and is skipped without a user; showLevel
        // calls it again to refresh after a level change.
        if (userBean != null) {
            mPresenter.getChangeOrderlist(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id).getChangeOrderDetailtUrl());
        }
    }

    //获取专业为检验提供基础数据
    private void getChangeOrderMajor() {

        if (userBean != null) {
            mPresenter.getChangeOrderMajor(getActivity(), userBean.getToken(), new OkGoApi().getEngineerMajorUrl());
        }

    }

    //获取安全人员
    private void getSafetymember() {
        if (userBean != null) {
            mPresenter.getChangeOrdeSafetymember(getActivity(), userBean.getToken(), new OkGoApi().getChangeOrderSafetyMemberUrl());
        }
    }

    //提升等级
    private void putLevel(String level) {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);

        Gson gson = new Gson();
        String json = gson.toJson(map);

        mPresenter.putChangeOrderLevel(getActivity(), userBean.getToken(), json, new OkGoApi(changerOrder_id).getChangeOrderLevelUrl());
    }


    //取消
    private void putChangeOrderCancle(String comments) {

        if (userBean != null) {

            LoadUtil.showQMUITIpDialog(getActivity());
            mPresenter.putCancle(userBean.getToken(), changerOrder_id, comments);
        }


    }


    //保存或者提交
    private void putModifyChangeOrder(int type) {

        if (userBean != null) {

            if (StringUtils.isEmpty(etCoProTitle.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入标题");
                return;
            }

            if (StringUtils.isEmpty(etCoProContent.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入内容");
                return;
            }

            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            Map<String, Object> map = new HashMap<>();
            map.put("title", etCoProTitle.getText().toString());
            map.put("content", etCoProContent.getText().toString());
            // changedAt is the displayed string, not millis: whatever setMyData or the time dialog
            // last put in the label, and setMyData leaves it untouched when the order's changedAt
            // is 0.
            map.put("changedAt", tvCoChangedTime.getText().toString());

            if (cbFile.isChecked()) {
                map.put("isUpFile", 1);
            } else {
                map.put("isUpFile", 0);
            }

            // Example body with one new major and one deleted file:
            // {"title":"t","content":"c","changedAt":"…","isUpFile":0,"majorList":[{"engineerMajorId":3}],"fileUrlList":[{"id":12,"isDelete":1}]};
            // empty queues leave their keys out, and key order may differ.
            if (major_map_list != null && major_map_list.size() > 0) {
                map.put("majorList", major_map_list);
            }

            if (file_map_list != null && file_map_list.size() > 0) {
                map.put("fileUrlList", file_map_list);
            }

            Gson gson = new Gson();
            String json = gson.toJson(map);

            //1保存   0提交
            if (type == 1) {
                mPresenter.putModifyChangeOrder(getActivity(), userBean.getToken(), json, new OkGoApi(changerOrder_id).getChangeOrderModifyUrl(), 0);
            } else {
                mPresenter.putModifyChangeOrder(getActivity(), userBean.getToken(), json, new OkGoApi(changerOrder_id).getChangeOrderModifySubmitUrl(), 1);
            }

        }


    }

    //确认通过和不通过
    private void postConfirmPassOrUnpass(int type) {

        if (userBean != null) {
            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }
            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            //0不同意 1同意
            if (type == 1) {
                //通知流程同意
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderConfirmPassUrl(), 3);
            } else {
                //通知流程不同意
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderConfirmUnPassUrl(), 2);
            }
        }

    }

    //审核通过不通过
    private void postCheckPassOrUnpass(int type) {

        if (userBean != null) {

            //需要先循环判断,是否有选中的
            major_id = 0;
            for (int i = 0; i < major_list.size(); i++) {
                if (major_list.get(i).getIsSelected() == 1) {
                    major_id = major_list.get(i).getEngineerMajorId();
                }
            }

            if (major_id == 0) {
                MToastUtils.Short(getActivity(), "请选择一个审核专业");
                return;
            }

            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }

            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            if (type == 1) {
                //通知流程审核通过
                Map<String, Object> options = new HashMap<>();
                options.put("comments", etCoComments.getText().toString());
                mPresenter.postChangeOrderCheck(userBean.getToken(), changerOrder_id, major_id, options, 5);
            } else {

                Map<String, Object> options = new HashMap<>();
                options.put("comments", etCoComments.getText().toString());

                //审核不通过
                mPresenter.postChangeOrderCheckUnPass(userBean.getToken(), changerOrder_id, major_id, options, 4);
            }

        }

    }

    //复核通过不通过
    private void postReviewPassOrUnpass(int type) {
        if (userBean != null) {
            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }
            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            if (type == 1) {
                //通知流程复核通过
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderReviewPassUrl(), 7);
            } else {
                //通知流程复核不通过
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderReviewUnPassUrl(), 6);
            }

        }
    }

    //安全人员指派
    private void postAssign(List<Map<String, String>> uuIds) {

        if (userBean != null) {

            if (uuIds == null || uuIds.size() <= 0) {
                MToastUtils.Short(getActivity(), "请选择安全人员");
                return;
            }

            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");
            mPresenter.postAssign(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id).getChangeOrderAssignUrl(), uuIds, 8);
        }

    }

    //审批通过不通过
    private void postApprovePassOrUnpass(int type) {
        if (userBean != null) {
            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }
            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            //0不同意 1同意
            if (type == 1) {
                //通知流程同意
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderApprovePassUrl(), 10);
            } else {
                //通知流程不同意
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderApproveUnpassUrl(), 9);
            }
        }
    }


    //核准通过不通过
    private void postExaminePassOrUnpass(int type) {

        if (userBean != null) {
            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }
            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");

            if (type == 1) {
                //通知流程同意
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderExaminePassUrl(), 12);
            } else {

                //核准不通过
                mPresenter.postApprovePassOrUnpass(getActivity(), userBean.getToken(), new OkGoApi(changerOrder_id, etCoComments.getText().toString()).getChangeOrderExamineUnpassUrl(), 11);
            }

        }

    }


    //实施完成
    private void putFinish() {
        if (userBean != null) {
            if (StringUtils.isEmpty(etCoComments.getText().toString())) {
                MToastUtils.Short(getActivity(), "请输入意见");
                return;
            }

            LoadUtil.showQMUITIpDialog(getActivity(), "请求网络中...");
            mPresenter.putFinish(userBean.getToken(), changerOrder_id, etCoComments.getText().toString(), 14);
        }
    }

    // 获取详情成功
    @Override
    public void showContent(ChangerOrderDetailBean changerOrderDetailBean) {

        getChangeOrderMajor();


        //构建
        if (changerOrderDetailBean != null) {

            detailBean = changerOrderDetailBean;
            safetyMemberList = changerOrderDetailBean.getSafetyMember();

            setMyData(changerOrderDetailBean);

            // The problem button stays hidden when fromId is null or the role string is empty;
            // String.valueOf turns a null into "null", so the explicit null check is the one that
            // catches a missing fromId.
            if (StringUtils.isEmpty(String.valueOf(changerOrderDetailBean.getFromId()))
                    || changerOrderDetailBean.getFromId() == null
                    || StringUtils.isEmpty(changerOrderDetailBean.getRole())) {
                btCoProblem.setVisibility(View.GONE);
                return;
            }

            // Roles exactly equal to "5", "6", "56" or "65" hide the button; the match is on the
            // whole string, unlike the contains checks in setMyData, so "156" or "2" still show
            // it.
            List<String> role56 = new ArrayList<>();
            role56.add("5");
            role56.add("6");
            role56.add("56");
            role56.add("65");

            Boolean match = role56.stream().anyMatch(it -> it.equals(changerOrderDetailBean.getRole()));

            if (match) {
                btCoProblem.setVisibility(View.GONE);
            } else {
                btCoProblem.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * When the detail has majors, each catalog entry whose id equals some order major's
     * engineerMajorId gets combId set to that order major's id and isSelected 1, and if the user
     * created the order every entry also gets isRole 1. Example: catalog ids [3,5,8] and an order
     * major {id 41, engineerMajorId 5} mark entry 5 with combId 41, selected. An empty catalog
     * leaves the adapter unchanged.
     */
    @Override
    public void showMajorContent(ArrayList<ChangerOrderMajorBean> changerOrderList) {

        if (changerOrderList != null && changerOrderList.size() > 0) {

            changerOrderMajorBeanList = changerOrderList;

            if (detailBean != null && detailBean.getMajorList() != null && detailBean.getMajorList().size() > 0) {

                for (int i = 0; i < changerOrderMajorBeanList.size(); i++) {

                    if (detailBean != null && userBean != null && detailBean.getCreatedUuid().equals(userBean.getUuid())) {
                        changerOrderMajorBeanList.get(i).setIsRole(1);
                    }

                    int one = changerOrderMajorBeanList.get(i).getId();

                    for (ChangerOrderMajorBean bean : detailBean.getMajorList()) {
                        int two = bean.getEngineerMajorId();
                        if (one == two) {
                            changerOrderMajorBeanList.get(i).setCombId(bean.getId());
                            changerOrderMajorBeanList.get(i).setIsSelected(1);

                        }
                    }

                }

            }

            majorAdapter.setNewData(changerOrderMajorBeanList);
            majorAdapter.notifyDataSetChanged();
        }


    }

    //安全人员
    @Override
    public void showSafetyMemberContent(ArrayList<UserBean> userBeans) {

        // Stores the candidate list shown by the assignment sheet at status 7.
        safetyMemberUserList = userBeans;

    }

    //提升等级
    @Override
    public void showLevel() {

        MToastUtils.Short(getActivity(), "等级提升成功");
        getChangeOrderDetail();
    }

    /**
     * type 0 toasts the saved message and type 1 the submitted one; the screen is then closed
     * through the activity handler.
     */
    @Override
    public void showModifyContent(int type) {

        if (type == 0) {
            MToastUtils.Short(getActivity(), "保存成功");
        } else if (type == 1) {
            MToastUtils.Short(getActivity(), "提交成功");
        }

        // The activity's static handler, given FINISH_, closes it; it may be null if the activity
        // is gone.
        if (ChangerOrderDetailActivity.handler_ != null) {
            Message msg1 = ChangerOrderDetailActivity.handler_.obtainMessage(ChangerOrderDetailActivity.FINISH_);
            msg1.sendToTarget();
        }


    }

    /**
     * Maps each workflow result code to its toast, for example 3 to confirm passed and 8 to
     * assigned, then asks the activity to finish; a code not listed here, such as 13, shows no
     * toast but still finishes.
     */
    @Override
    public void showPassContent(int type) {

        if (type == 2) {
            MToastUtils.Short(getActivity(), "确认不通过");
        } else if (type == 3) {
            MToastUtils.Short(getActivity(), "确认通过");
        } else if (type == 4) {
            MToastUtils.Short(getActivity(), "审核不通过");
        } else if (type == 5) {
            MToastUtils.Short(getActivity(), "审核通过");
        } else if (type == 6) {
            MToastUtils.Short(getActivity(), "复核不通过");
        } else if (type == 7) {
            MToastUtils.Short(getActivity(), "复核通过");
        } else if (type == 8) {
            MToastUtils.Short(getActivity(), "指派成功");
        } else if (type == 9) {
            MToastUtils.Short(getActivity(), "审批不通过");
        } else if (type == 10) {
            MToastUtils.Short(getActivity(), "审批通过");
        } else if (type == 11) {
            MToastUtils.Short(getActivity(), "核准不通过");
        } else if (type == 12) {
            MToastUtils.Short(getActivity(), "核准通过");
        } else if (type == 14) {
            MToastUtils.Short(getActivity(), "实施完成");
        }

        if (ChangerOrderDetailActivity.handler_ != null) {
            Message msg1 = ChangerOrderDetailActivity.handler_.obtainMessage(ChangerOrderDetailActivity.FINISH_);
            msg1.sendToTarget();
        }


    }

    /**
     * A successful cancel finishes the activity directly instead of going through the handler.
     */
    @Override
    public void showCancel() {
        MToastUtils.Short(getActivity(), "已取消");
        getActivity().finish();
    }

    /**
     * Fills the common fields from the detail, then sets enablement and visibility by status.
     * Statuses 0, 2, 4, 6, 9 and 11 share one editable branch; 1, 3, 5, 7, 8, 10, 12, 13 and 14
     * each have their own; any other status only gets the common fields. Action buttons need the
     * role string to contain the stage digit and, in some stages, the user to be the creator.
     */
    private void setMyData(ChangerOrderDetailBean changerOrderDetailBean) {

        //标题
        if (!StringUtils.isEmpty(changerOrderDetailBean.getProjectName())) {
            tvCoProName.setText(changerOrderDetailBean.getProjectName());
        } else {
            tvCoProName.setText("");
        }

        //提交时间
        tvCoProTime.setText(TimeUtils.millis2String(changerOrderDetailBean.getCreatedAt()));

        //变更时间
        if (changerOrderDetailBean.getChangedAt() != 0) {
            tvCoChangedTime.setText(TimeUtils.millis2String(changerOrderDetailBean.getChangedAt()));
        }

        //是否上传文件
        if (changerOrderDetailBean.getIsUpFile() == 1) {
            cbFile.setChecked(true);
        } else {
            cbFile.setChecked(false);
        }

        //设置变更等级
        if (changerOrderDetailBean.getLevel() == 1) {
            level = "1";
            tvLevelName.setText("中");
            levelBeans.clear();
            levelBeans.add(new SheetBean("高", "2"));
        } else if (changerOrderDetailBean.getLevel() == 2) {
            level = "2";
            tvLevelName.setText("高");
            levelBeans.clear();
        } else {
            level = "0";
            tvLevelName.setText("低");
            levelBeans.clear();
            levelBeans.add(new SheetBean("中", "1"));
            levelBeans.add(new SheetBean("高", "2"));
        }


        //标题内容
        if (!StringUtils.isEmpty(changerOrderDetailBean.getTitle())) {
            etCoProTitle.setText(changerOrderDetailBean.getTitle());
        } else {
            etCoProTitle.setText("");
        }

        //内容
        if (!StringUtils.isEmpty(changerOrderDetailBean.getContent())) {
            etCoProContent.setText(changerOrderDetailBean.getContent());
        } else {
            etCoProContent.setText("");
        }

        //附件
        if (changerOrderDetailBean.getIsUpFile() == 1) {
            tvCoFileNo.setText("(此变更审批单需上传附件)");
        } else {
            tvCoFileNo.setText("(此变更审批单未上传附件)");
        }


        //根据状态设置相应的布局
        rlLevel.setEnabled(false);
        // Editable group: the ok button submits and the no button saves. Editing is unlocked only
        // for the creator whose role contains 1, 2 or 4, so a creator with role "24" can edit,
        // while any other user sees the fields read-only with no buttons.
        if (changerOrderDetailBean.getStatus() == 0 || changerOrderDetailBean.getStatus() == 2
                || changerOrderDetailBean.getStatus() == 4 || changerOrderDetailBean.getStatus() == 6
                || changerOrderDetailBean.getStatus() == 9 || changerOrderDetailBean.getStatus() == 11) {

            btCoOk.setVisibility(View.VISIBLE);
            btCoOk.setText("提交");
            btCoNo.setText("保存");

            if (userBean.getUuid().equals(changerOrderDetailBean.getCreatedUuid())
                    && !StringUtils.isEmpty(changerOrderDetailBean.getRole())
                    && (changerOrderDetailBean.getRole().contains("1")
                    || changerOrderDetailBean.getRole().contains("2")
                    || changerOrderDetailBean.getRole().contains("4"))) {

                levelBeans.clear();
                levelBeans.add(new SheetBean("低", "0"));
                levelBeans.add(new SheetBean("中", "1"));
                levelBeans.add(new SheetBean("高", "2"));

                etCoProTitle.setEnabled(true);
                etCoProContent.setEnabled(true);
                rlCoChangedTime.setEnabled(true);
                ivTimeArrow.setVisibility(View.VISIBLE);
                rlLevel.setEnabled(true);
                ivLevelArrow.setVisibility(View.VISIBLE);

                // When attachments are required but none exist, the save button is hidden;
                // otherwise it stays available.
                if (changerOrderDetailBean.getIsUpFile() == 1) {
                    if (changerOrderDetailBean.getFileUrlList() != null && changerOrderDetailBean.getFileUrlList().size() > 0) {
                        btCoNo.setVisibility(View.VISIBLE);
                    } else {
                        btCoNo.setVisibility(View.GONE);
                    }
                } else {
                    btCoNo.setVisibility(View.VISIBLE);
                }

                fileAdapter.setShowDel(1);

            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);

                etCoProTitle.setEnabled(false);
                etCoProContent.setEnabled(false);
                rlCoChangedTime.setEnabled(false);
                ivTimeArrow.setVisibility(View.GONE);
                fileAdapter.setShowDel(0);

            }


            // Only the creator may toggle the attachment requirement, and only the creator gets
            // the cancel button.
            if (userBean.getUuid().equals(changerOrderDetailBean.getCreatedUuid())) {
                cbFile.setEnabled(true);
            } else {
                cbFile.setEnabled(false);
            }


            rlCommentsList.setVisibility(View.GONE);
            llCoComments.setVisibility(View.GONE);
            llCoMajor.setVisibility(View.VISIBLE);
            rlIsUpfile.setVisibility(View.VISIBLE);
            rlApproveList.setVisibility(View.GONE);

            if (userBean.getUuid().equals(changerOrderDetailBean.getCreatedUuid())) {
                btCoCancel.setVisibility(View.VISIBLE);
            } else {
                btCoCancel.setVisibility(View.GONE);
            }

        } else if (changerOrderDetailBean.getStatus() == 1) {

            //确认意见

            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("2")) {
                btCoOk.setVisibility(View.VISIBLE);
                btCoNo.setVisibility(View.VISIBLE);
                llCoComments.setVisibility(View.VISIBLE);
                if (changerOrderDetailBean.getLevel() != 2) {
                    btCoLevel.setVisibility(View.VISIBLE);
                } else {
                    btCoLevel.setVisibility(View.GONE);
                }
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                btCoLevel.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);

            tvCommentsText.setText("确认意见");
            btCoOk.setText("确认通过");
            btCoNo.setText("确认不通过");

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            llCoMajor.setVisibility(View.GONE);
            rlIsUpfile.setVisibility(View.GONE);
            rlApproveList.setVisibility(View.GONE);

            fileAdapter.setShowDel(0);

        } else if (changerOrderDetailBean.getStatus() == 3) {

            //审核意见


            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("3")) {

                btCoOk.setVisibility(View.VISIBLE);
                btCoNo.setVisibility(View.VISIBLE);
                llCoComments.setVisibility(View.VISIBLE);
                if (changerOrderDetailBean.getLevel() != 2) {
                    btCoLevel.setVisibility(View.VISIBLE);
                } else {
                    btCoLevel.setVisibility(View.GONE);
                }
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                btCoLevel.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);
            llCoMajor.setVisibility(View.GONE);

            //意见
            tvCommentsText.setText("审核意见");

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            btCoOk.setText("审核通过");
            btCoNo.setText("审核不通过");

            rlApproveList.setVisibility(View.GONE);
            rlCoCheckMajor.setVisibility(View.VISIBLE);

            fileAdapter.setShowDel(0);

        } else if (changerOrderDetailBean.getStatus() == 5) {

            //复核意见

            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("4")) {
                btCoOk.setVisibility(View.VISIBLE);
                btCoNo.setVisibility(View.VISIBLE);
                llCoComments.setVisibility(View.VISIBLE);
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);
            llCoMajor.setVisibility(View.GONE);

            //意见
            tvCommentsText.setText("复核意见");

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            btCoOk.setText("复核通过");
            btCoNo.setText("复核不通过");
            fileAdapter.setShowDel(0);
            rlApproveList.setVisibility(View.GONE);
            rlCoCheckMajor.setVisibility(View.VISIBLE);

        } else if (changerOrderDetailBean.getStatus() == 7) {


            //指派
            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("5")) {
                btCoOk.setVisibility(View.VISIBLE);
                btCoNo.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);
            llCoMajor.setVisibility(View.GONE);

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            btCoOk.setText("进行指派");
            fileAdapter.setShowDel(0);
            rlApproveList.setVisibility(View.GONE);
            rlCoCheckMajor.setVisibility(View.VISIBLE);

        } else if (changerOrderDetailBean.getStatus() == 8) {

            //审批意见

            widthCommentsApproveData();

            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("6")) {
                if (safetyMemberList != null && safetyMemberList.size() > 0) {
                    for (satetyMemberAssignBean bean : safetyMemberList) {

                        if (bean.getUserUuid().equals(userBean.getUuid())) {

                            if (bean.getStatus() == 1) {
                                btCoNo.setVisibility(View.GONE);
                                btCoOk.setVisibility(View.GONE);
                                break;
                            } else {

                                btCoNo.setVisibility(View.VISIBLE);
                                btCoOk.setVisibility(View.VISIBLE);
                                break;
                            }

                        } else {
                            btCoNo.setVisibility(View.GONE);
                            btCoOk.setVisibility(View.GONE);
                        }
                    }
                }


                llCoComments.setVisibility(View.VISIBLE);
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);
            llCoMajor.setVisibility(View.GONE);

            //意见
            tvCommentsText.setText("审批意见");

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            btCoOk.setText("审批通过");
            btCoNo.setText("审批不通过");
            fileAdapter.setShowDel(0);
            rlCoCheckMajor.setVisibility(View.VISIBLE);


        } else if (changerOrderDetailBean.getStatus() == 10) {

            //核准意见


            if (!StringUtils.isEmpty(changerOrderDetailBean.getRole()) && changerOrderDetailBean.getRole().contains("7")) {
                btCoOk.setVisibility(View.VISIBLE);
                btCoNo.setVisibility(View.VISIBLE);
                llCoComments.setVisibility(View.VISIBLE);
            } else {
                btCoOk.setVisibility(View.GONE);
                btCoNo.setVisibility(View.GONE);
                llCoComments.setVisibility(View.GONE);
            }

            widthCommentsData(changerOrderDetailBean);

            widthCommentsApproveData();

            llCoMajor.setVisibility(View.GONE);

            //意见
            tvCommentsText.setText("核准意见");

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            btCoOk.setText("核准通过");
            btCoNo.setText("核准不通过");
            fileAdapter.setShowDel(0);
            rlCoCheckMajor.setVisibility(View.VISIBLE);

        } else if (changerOrderDetailBean.getStatus() == 12) {

            //实施完成

            widthCommentsData(changerOrderDetailBean);

            widthCommentsApproveData();

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            //意见
            llCoMajor.setVisibility(View.GONE);
            fileAdapter.setShowDel(0);
            llCoComments.setVisibility(View.GONE);
            btCoNo.setVisibility(View.GONE);
            rlIsUpfile.setVisibility(View.GONE);
            rlCoCheckMajor.setVisibility(View.VISIBLE);


            if (userBean.getUuid().equals(detailBean.getCreatedUuid())) {
                btCoOk.setVisibility(View.VISIBLE);
                llCoComments.setVisibility(View.VISIBLE);
                tvCommentsText.setText("情况说明");
            } else {
                btCoOk.setVisibility(View.GONE);
            }

            btCoOk.setText("实施完成");


        } else if (changerOrderDetailBean.getStatus() == 13) {

            //已取消

            rlCommentsList.setVisibility(View.GONE);
            llCoMajor.setVisibility(View.GONE);

            //标题


            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);
            fileAdapter.setShowDel(0);
            llCoComments.setVisibility(View.GONE);
            btCoOk.setVisibility(View.GONE);
            btCoNo.setVisibility(View.GONE);
            rlIsUpfile.setVisibility(View.GONE);

        } else if (changerOrderDetailBean.getStatus() == 14) {

            //已完成

            widthCommentsData(changerOrderDetailBean);
            widthCommentsApproveData();

            etCoProTitle.setEnabled(false);
            etCoProContent.setEnabled(false);
            rlCoChangedTime.setEnabled(false);

            //意见
            llCoMajor.setVisibility(View.GONE);

            fileAdapter.setShowDel(0);
            llCoComments.setVisibility(View.GONE);
            btCoNo.setVisibility(View.GONE);
            rlIsUpfile.setVisibility(View.GONE);
            rlCoCheckMajor.setVisibility(View.VISIBLE);

            btCoOk.setVisibility(View.GONE);

            btCoKnowledge.setVisibility(View.VISIBLE);

        }


        //设置专业
        if (changerOrderDetailBean.getMajorList() != null && changerOrderDetailBean.getMajorList().size() > 0) {


            major_list = changerOrderDetailBean.getMajorList();

            //设置选中
            for (int i = 0; i < major_list.size(); i++) {

                int one = major_list.get(i).getEngineerMajorId();

                if (changerOrderDetailBean.getCheckList() != null && changerOrderDetailBean.getCheckList().size() > 0) {

                    for (int j = 0; j < changerOrderDetailBean.getCheckList().size(); j++) {

                        int two = changerOrderDetailBean.getCheckList().get(j).getEngineerMajorId();

                        if (one == two) {
                            major_list.get(i).setIsCheck(1);
                        }
                    }

                }

            }

            //设置角色
            for (int i = 0; i < major_list.size(); i++) {

                //自己的
                int one = major_list.get(i).getEngineerMajorId();

                //对比项目基础数据的
                if (changerOrderDetailBean.getMajorAllIdsList() != null && changerOrderDetailBean.getMajorAllIdsList().size() > 0) {
                    for (int j = 0; j < changerOrderDetailBean.getMajorAllIdsList().size(); j++) {
                        int two = changerOrderDetailBean.getMajorAllIdsList().get(j);

                        if (one == two) {
                            major_list.get(i).setIsRole(1);
                        }
                    }
                }

            }

            checkAdapter.setNewData(major_list);
            checkAdapter.notifyDataSetChanged();

        }


        //附件
        if (changerOrderDetailBean.getFileUrlList() != null && changerOrderDetailBean.getFileUrlList().size() > 0) {

            file_list = changerOrderDetailBean.getFileUrlList();

            //标记本地已存在的文件
            for (FileUrlListBean ignored : file_list) {

                if (!StringUtils.isEmpty(ignored.getQiniuUrl()) && FileUtils.isLocalExist(FileUtils.parseName(ignored.getName()))) {
                    ignored.setIsDown(1);
                }
            }

            fileAdapter.setNewData(file_list);
            fileAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Names each check comment after its major by matching engineerMajorId against the order's
     * majors; a check on major 5, for example, takes the name of the order major whose
     * engineerMajorId is 5. The named check entries are then shown, and an empty check list hides
     * the comment list.
     */
    private void widthCommentsData(ChangerOrderDetailBean changerOrderDetailBean) {

        //设置评论列表
        if (changerOrderDetailBean.getCheckList() != null && changerOrderDetailBean.getCheckList().size() > 0) {

            //设置每条评论的专业
            if (changerOrderDetailBean.getMajorList() != null && changerOrderDetailBean.getMajorList().size() > 0) {

                for (int i = 0; i < changerOrderDetailBean.getCheckList().size(); i++) {
                    int id1 = changerOrderDetailBean.getCheckList().get(i).getEngineerMajorId();

                    for (int j = 0; j < changerOrderDetailBean.getMajorList().size(); j++) {

                        int id2 = changerOrderDetailBean.getMajorList().get(j).getEngineerMajorId();

                        if (id1 == id2) {
                            changerOrderDetailBean.getCheckList().get(i).setName(changerOrderDetailBean.getMajorList().get(j).getName());
                        }

                    }
                }
            }


            rlCommentsList.setVisibility(View.VISIBLE);
            commentsAdapter.setNewData(changerOrderDetailBean.getCheckList());
        } else {

            rlCommentsList.setVisibility(View.GONE);

        }
    }

    //安全人员评论
    private void widthCommentsApproveData() {

        if (safetyMemberList != null && safetyMemberList.size() != 0) {
            rlApproveList.setVisibility(View.VISIBLE);
            commentsApproveAdapter.setNewData(safetyMemberList);
            commentsApproveAdapter.notifyDataSetChanged();
        } else {

            rlApproveList.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoading() {

    }

    /**
     * Dismisses the tip dialog that the request methods open with LoadUtil.showQMUITIpDialog;
     * showLoading is empty, so the tip is always opened explicitly.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }


    /**
     * Asks for confirmation, then sends the chosen level and updates the label straight away; the
     * detail refresh in showLevel follows only after the server has answered.
     */
    private void setUpLevel(SheetBean sheetBean) {

        QMUIDialogUtil.getInstance().showCommonCheckedDialog(getActivity(), "温馨提示", false, "确定改变变更等级？", new QMUIDialogUtil.QMAutoCommonDialogBuilder.QMAutoCommonDialogClickListener() {
            @Override
            public void onClick(QMUIDialog dialog, boolean childIsSelected) {
                dialog.dismiss();
                level = sheetBean.getTag();
                putLevel(level);
                tvLevelName.setText(sheetBean.getText());
            }
        });


    }


    /**
     * Central click handler for the bound views; what the two main buttons do depends on
     * detailBean's status, the same status setMyData used to label them.
     */
    @OnClick({R.id.cb_file, R.id.rl_co_changed_time, R.id.rl_level, R.id.bt_co_ok, R.id.bt_co_no, R.id.bt_co_cancel, R.id.bt_co_problem, R.id.bt_co_level, R.id.bt_co_knowledge})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_co_changed_time:

                // A new TimeDialog2 is made on each click; only a non-empty chosen string replaces
                // the changed-time label, which putModifyChangeOrder later sends as changedAt.
                timeDialog = new TimeDialog2(getActivity());

                timeDialog.setOnClickListener(new TimeDialog2.OnClickListener() {
                    @Override
                    public void onClick(String s) {

                        //判断是否选择时间
                        if (!StringUtils.isEmpty(s)) {
                            tvCoChangedTime.setText(s);
                        }

                    }
                });
                break;

            case R.id.rl_level:

                // The level row skips a pick equal to the current level, comparing the tag with
                // the detail's level as a string (tag "1" against level 1 is skipped), and sends
                // any other pick through setUpLevel's confirmation.
                QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(), "变更等级", levelBeans, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        SheetBean sheetBean = levelBeans.get(position);

                        if (!sheetBean.getTag().equals(String.valueOf(detailBean.getLevel()))) {
                            setUpLevel(sheetBean);
                        }


                    }
                });


                break;

            // Runs after the checkbox has toggled: requiring attachments shows the hint and hides
            // submit while keeping save, and unchecking restores both buttons.
            case R.id.cb_file:

                if (cbFile.isChecked()) {

                    tvFileDesc.setVisibility(View.VISIBLE);
                    btCoOk.setVisibility(View.GONE);
                    btCoNo.setVisibility(View.VISIBLE);
                } else {
                    tvFileDesc.setVisibility(View.GONE);
                    btCoOk.setVisibility(View.VISIBLE);
                    btCoNo.setVisibility(View.VISIBLE);
                }

                break;

            // The stage level button sends the pick at once, without the confirmation or
            // same-level check of the level row; an empty option list ends the handler.
            case R.id.bt_co_level:

                if (levelBeans == null || levelBeans.size() == 0) {
                    return;
                }

                //选择等级
                QMUIBottomSheetUtil.getInstance().showCommentList(getActivity(), "变更等级", levelBeans, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        SheetBean sheetBean = levelBeans.get(position);
                        level = sheetBean.getTag();
                        putLevel(level);
                        tvLevelName.setText(sheetBean.getText());
                    }
                });
                break;

            // Opens the knowledge page in WebView3Activity: a hash route with this order's id and
            // type=3, appended to the configured console host or, when that is null, to OkGoApi's
            // getUrl3 base.
            case R.id.bt_co_knowledge:

                String url2 = "#/mobile/knowledge/v2/list?orderId=" + detailBean.getId() + "&type=3";
                String url;
                if (config2Bean.getConsoleHost() != null) {
                    url = config2Bean.getConsoleHost() + url2;
                } else {
                    url = new OkGoApi().getUrl3() + url2;
                }

                Intent intent1 = new Intent(getActivity(), WebView3Activity.class);
                intent1.putExtra("weburl", url);
                startActivity(intent1);

                break;

            // Second button: in the editable group it saves (putModifyChangeOrder(1)), and in
            // stages 1, 3, 5, 8 and 10 it sends the fail variant; any other status does nothing.
            case R.id.bt_co_no:
                //0不同意 1同意

                if (detailBean != null) {

                    if (detailBean.getStatus() == 0 || detailBean.getStatus() == 2
                            || detailBean.getStatus() == 4 || detailBean.getStatus() == 6
                            || detailBean.getStatus() == 9 || detailBean.getStatus() == 11) {
                        putModifyChangeOrder(1);
                        return;
                    }

                    if (detailBean.getStatus() == 1) {

                        //确认意见 不通过
                        postConfirmPassOrUnpass(0);
                        return;
                    }

                    if (detailBean.getStatus() == 3) {
                        //审核意见 不通过
                        postCheckPassOrUnpass(0);
                        return;
                    }

                    if (detailBean.getStatus() == 5) {
                        //复核 不通过
                        postReviewPassOrUnpass(0);
                        return;
                    }

                    if (detailBean.getStatus() == 8) {
                        //审批 不通过
                        postApprovePassOrUnpass(0);
                        return;
                    }

                    if (detailBean.getStatus() == 10) {
                        //核准 不通过
                        postExaminePassOrUnpass(0);
                        return;
                    }

                }

                break;

            // Main button: in the editable group it submits; stages 1, 3, 5, 8 and 10 send the
            // pass variant, 7 opens the assignment sheet and 12 completes the order.
            case R.id.bt_co_ok:

                //0不同意 1同意

                if (detailBean != null) {
                    if (detailBean.getStatus() == 0 || detailBean.getStatus() == 2
                            || detailBean.getStatus() == 4 || detailBean.getStatus() == 6
                            || detailBean.getStatus() == 9 || detailBean.getStatus() == 11) {
                        //保存 提交
                        putModifyChangeOrder(0);
                        return;
                    }

                    if (detailBean.getStatus() == 1) {

                        //确认意见 通过
                        postConfirmPassOrUnpass(1);
                        return;
                    }

                    if (detailBean.getStatus() == 3) {
                        //审核意见 通过
                        postCheckPassOrUnpass(1);
                        return;
                    }

                    if (detailBean.getStatus() == 5) {
                        //复核 通过
                        postReviewPassOrUnpass(1);
                        return;
                    }

                    // The sheet returns the picked users: their names are joined with commas for
                    // the label and each user becomes {"userUuid": uuid}. Users with uuids u1 and
                    // u2, for example, give [{"userUuid":"u1"},{"userUuid":"u2"}]; a user with an
                    // empty uuid still yields an empty map, which counts toward postAssign's size
                    // check.
                    if (detailBean.getStatus() == 7) {
                        //指派


                        QMUIBottomSheetUtil.getInstance().showSafetyMember(getActivity(), "人员指派", safetyMemberUserList, new QMUIBottomSheetUtil.QMUIBottomSheetSafetyMemberClickListener() {
                            @Override
                            public void onClick(List<UserBean> nameList) {

                                //安全人员名字
                                String names = nameList.stream().map(it -> it.getName()).collect(Collectors.joining(","));
                                List<Map<String, String>> uuIds = nameList.stream().map(it -> {
                                    Map<String, String> stringObjectMap = new HashMap<>();
                                    if (!StringUtils.isEmpty(it.getUuid())) {
                                        stringObjectMap.put("userUuid", it.getUuid());
                                    }

                                    return stringObjectMap;
                                }).collect(Collectors.toList());


                                // An empty joined name leaves the assignee label unchanged.
                                if (!StringUtils.isEmpty(names)) {
                                    tvCoAssignUser.setText(names);
                                }

                                postAssign(uuIds);
                            }
                        });

                        return;
                    }

                    if (detailBean.getStatus() == 8) {

                        //审批 通过
                        postApprovePassOrUnpass(1);
                        return;

                    }

                    if (detailBean.getStatus() == 10) {

                        //核准 通过
                        postExaminePassOrUnpass(1);
                        return;

                    }

                    if (detailBean.getStatus() == 12) {

                        //实施完成
                        putFinish();
                        return;

                    }


                }


                break;

            // Opens the linked problem page only for type 1 orders that have a fromId, using the
            // same host fallback as the knowledge page.
            case R.id.bt_co_problem:

                //跳转问题详情
                if (detailBean.getType() == 1 && detailBean.getFromId() != null) {

                    String url4;
                    if (config2Bean.getConsoleHost() != null) {
                        url4 = config2Bean.getConsoleHost() + "#/mobile/questionv2/list/detail/" + detailBean.getFromId();
                    } else {
                        url4 = new OkGoApi().getUrl3() + "#/mobile/questionv2/list/detail/" + detailBean.getFromId();
                    }

                    Intent intent4 = new Intent(getActivity(), WebView3Activity.class);
                    intent4.putExtra("title", "问题详情");
                    intent4.putExtra("weburl", url4);
                    startActivity(intent4);

                }


                break;
            // Cancel asks for a reason, limited in length by CommonEnum.MaxSizeCode; an empty
            // reason only shows a toast and sends nothing.
            case R.id.bt_co_cancel:
                //作废
                QMUIDialogUtil.getInstance().showCommentEditText2Dialog(getActivity(), "请输入取消理由?", CommonEnum.MaxSizeCode.getCode(), new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {

                        if (StringUtils.isEmpty(content)) {
                            MToastUtils.Short(getActivity(), "请输入取消原因");
                            return;
                        }
                        putChangeOrderCancle(content);
                    }
                });

                break;
        }
    }

    /**
     * QbSdk initialisation and file reader callbacks; the results they receive are not used.
     */
    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean b) {

    }


    @Override
    public void onReceiveValue(String s) {

    }

    /**
     * Cancels OkGo requests tagged with this fragment, which include downloads started by
     * downloadOkgo, before the base class tears down.
     */
    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Opens a local file in the QbSdk file reader with "local" set to "true" and "menuData"
     * carrying a JSON object with this app's package name; the reader's result comes back through
     * onReceiveValue. The return value of getMiniQBVersion is not used.
     */
    public void openFileReader(Context context, String pathName) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("local", "true");

        JSONObject Object = new JSONObject();
        try {
            // If put fails, the stack trace is printed and menuData is sent as an empty object.
            Object.put("pkgName", context.getApplicationContext().getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("menuData", Object.toString());
        QbSdk.getMiniQBVersion(context);
        QbSdk.openFileReader(context, pathName, params, this);
    }


    /**
     * Downloads mFileUrl into the public Downloads folder under mFileName, tagged with this
     * fragment so onDestroy can cancel it; a progress popup appears in onStart and is dismissed on
     * success or error.
     */
    private void downloadOkgo() {
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        OkGo.<File>get(mFileUrl)
                .tag(this)
                .execute(new FileCallback(filepath, mFileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        fileListenerPopup = new DownFileListenerPopup(getActivity(), mFileUrl);
                        fileListenerPopup.showPopupWindow();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // On success, marks as downloaded the first attachment whose URL matches
                        // and whose file now exists, refreshes the grid, and opens file_path,
                        // which points at the same folder and name.
                        fileListenerPopup.dismiss();

                        //标记已下载此文件
                        for (FileUrlListBean bean : file_list) {
                            if (bean.getQiniuUrl().equals(mFileUrl) && FileUtils.isLocalExist(FileUtils.parseName(bean.getName()))) {
                                bean.setIsDown(1);
                                break;
                            }
                        }

                        fileAdapter.notifyDataSetChanged();

                        if (StringUtils.isEmpty(mFileUrl)) {
                            MToastUtils.Short(getActivity(), "路径不能为空");
                            return;
                        }

                        if (StringUtils.isEmpty(mFileName)) {
                            MToastUtils.Short(getActivity(), "文件名字不能为空");
                            return;
                        }

                        openFileReader(getActivity(), file_path.getAbsolutePath());

                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The path is built from mFileName as it stands when the error arrives.
                        fileListenerPopup.dismiss();

                        //文件不管什么错误，这里直接删除，保证下次进来的时候重新下载
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName);
                        FileUtils.deleteLocal(file);

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // Progress is only printed and logged; nothing here updates the popup.
                        System.out.println(progress);
                        Log.i("aaaaa", progress + "");
                    }

                });
    }


}
