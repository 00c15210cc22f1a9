/*
 * Collects one spot-service record and posts it to the server: a project, a start and end time,
 * one of four service types, three length-limited text fields, up to four photos and a list of
 * workload entries. Photos from the picture selector are uploaded to S3 in onActivityResult. Each
 * returned URL goes both into submitImgList, which is sent to the server, and into selectList2,
 * which the photo adapter shows. EventBus image events feed the same two lists, and signature
 * uploads fill signatureUrl. The OK button checks the fields in order, then getTemWorkOrder
 * serializes everything to JSON for the presenter, and a successful reply closes the screen.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerTemConstructionComponent;
import com.pelmelio.ops.di.module.TemConstructionModule;
import com.pelmelio.ops.mvp.contract.TemConstructionContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean2;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean3;
import com.pelmelio.ops.mvp.presenter.TemConstructionPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ServiceTypeAdapter;
import com.pelmelio.ops.mvp.ui.adapter.Workload2Adapter;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 零星服务
 */
public class TemConstructionActivity extends BaseActivity<TemConstructionPresenter> implements TemConstructionContract.View {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.tvCtnProjectName)
    TextView tvCtnProjectName;
    @BindView(R.id.rlCtnProjectName)
    RelativeLayout rlCtnProjectName;
    @BindView(R.id.tvCtnStartTime)
    TextView tvCtnStartTime;
    @BindView(R.id.llCtnStartTime)
    LinearLayout llCtnStartTime;
    @BindView(R.id.tvCtnEndTime)
    TextView tvCtnEndTime;
    @BindView(R.id.llCtnEndTime)
    LinearLayout llCtnEndTime;
    @BindView(R.id.llFuWu)
    LinearLayout llFuWu;
    @BindView(R.id.recyclerViewServiceType)
    RecyclerView recyclerViewServiceType;
    @BindView(R.id.etCtnContent)
    EditText etCtnContent;
    @BindView(R.id.tvCtnContentSize)
    TextView tvCtnContentSize;
    @BindView(R.id.etCtnProcess)
    EditText etCtnProcess;
    @BindView(R.id.tvCtnProcessSize)
    TextView tvCtnProcessSize;
    @BindView(R.id.etCtnMaterial)
    EditText etCtnMaterial;
    @BindView(R.id.tvCtnMaterialSize)
    TextView tvCtnMaterialSize;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.llMaterial)
    LinearLayout llMaterial;
    @BindView(R.id.llProcess)
    LinearLayout llProcess;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvWorkload)
    RecyclerView rvWorkload;
    @BindView(R.id.ivFaultAddImg)
    ImageView ivFaultAddImg;
    @BindView(R.id.tvCstZhi)
    TextView tvCstZhi;
    /**
     * Layout manager for the horizontal photo strip, with its own scrolling turned off.
     */
    CustomLinearLayoutManager mLayoutManager;

    /**
     * Shows selectList2; the add-photo footer is attached to it in initMyView.
     */
    private PictureAdapter mAdapter;
    private View footer_pic;
    private ImageView iv_pic_img;
    /**
     * Upper character limit shared by the content, process and material fields, used both to
     * truncate input and to compute the remaining-count label.
     */
    private int textSize = CommonEnum.MaxSizeCode.getCode();
    private String pName;
    /**
     * Project id from the intent, 0 when the extra is absent; sent as projectId and used to load
     * projectBean.
     */
    private long pId;
    private ProjectBean projectBean;
    /**
     * Loaded from GreenDao in initData; when null, neither the token request nor the submission is
     * sent.
     */
    private UserBean userBean;
    private ServiceTypeAdapter serviceTypeAdapter=new ServiceTypeAdapter();
    /**
     * One map per uploaded photo, with the URL under "img" and type 1; sent as workOrderImgs and
     * matched to selectList2 by that URL when a photo is deleted.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * Entries whose compress path holds the uploaded URL, not a local file; this is the list the
     * photo adapter displays.
     */
    private List<LocalMedia> selectList2 =new ArrayList<>();
    /**
     * Replaced by the latest picker result on each CHOOSE_REQUEST, so it only holds the most
     * recent batch.
     */
    private List<LocalMedia> selectList =new ArrayList<>();
    private int signatureType = 0;//1手签
    private String signatureUrl;//签名图片地址
    /**
     * Starts at 1 to match the item that setServiceType marks selected, and is sent to the server
     * as a string.
     */
    private int serviceType=1;//1保修期内2保养合同内3收费服务4其他服务
    private View headerWorkload;
    private Workload2Adapter workloadAdapter=new Workload2Adapter();
    /**
     * Backing list for workloadAdapter; dialogs edit its beans in place or append new ones, and
     * the whole list is sent as workloadList.
     */
    private List<WorkloadBean> workloadlist =new ArrayList<>();
    /**
     * Builds the Dagger component with this view passed into the module, then injects the
     * presenter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTemConstructionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .temConstructionModule(new TemConstructionModule(this))
                .build()
                .inject(this);
    }

    /**
     * The base class inflates the layout id returned here before initData runs.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tem_construction;
    }

    /**
     * Registers with EventBus before any upload event can arrive, and clears the four lists so
     * that the form starts empty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        submitImgList.clear();
        selectList.clear();
        selectList2.clear();
        workloadlist.clear();
        pName=getIntent().getStringExtra("pName");
        pId=getIntent().getLongExtra("pId",0);
        // The user and project are read from the local GreenDao store by the id passed in, not
        // fetched from the server.
        projectBean= GreenDaoUtil.getProjectBean(pId);
        userBean= GreenDaoUtil.getUserBean();
        initMyView();
    }

    /**
     * Wires the toolbar, the text limits, the photo strip, the service-type grid and the workload
     * list, in that order.
     */
    private void initMyView(){
        tvTitle.setText("零星服务");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true for Enter consumes the key, so the editor action does not move focus or
        // close the keyboard. The event is null for soft-keyboard actions, and that case is not
        // consumed here.
        etCtnContent.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        etCtnProcess.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        etCtnMaterial.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        etCtnContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            // When the trimmed text exceeds textSize, the raw text is cut to its first textSize
            // characters and the cursor is moved to the end. For example, with a limit of 10 a
            // 12-character paste keeps characters 0 to 9. Setting the text fires this watcher
            // again, but the new length is within the limit, so it does not recurse further.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > textSize) {
                    etCtnContent.setText(s.toString().substring(0, textSize));
                    etCtnContent.setSelection(textSize);
                }
            }
            // The counter uses the trimmed length, so surrounding spaces are not counted. With a
            // limit of 10, "  abc  " leaves 7.
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etCtnContent.getText().toString().trim();
                int s2 = textSize - s1.length();
                tvCtnContentSize.setText("还能输入" + s2 + "字");
            }
        });
        etCtnProcess.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > textSize) {
                    etCtnProcess.setText(s.toString().substring(0, textSize));
                    etCtnProcess.setSelection(textSize);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etCtnProcess.getText().toString().trim();
                int s2 = textSize - s1.length();
                tvCtnProcessSize.setText("还能输入" + s2 + "字");
            }
        });

        etCtnMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > textSize) {
                    etCtnMaterial.setText(s.toString().substring(0, textSize));
                    etCtnMaterial.setSelection(textSize);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etCtnMaterial.getText().toString().trim();
                int s2 = textSize - s1.length();
                tvCtnMaterialSize.setText("还能输入" + s2 + "字");
            }
        });

        // A null or empty project name shows a blank label instead of the text "null".
        if (!StringUtils.isEmpty(pName)) {
            tvCtnProjectName.setText(pName);
        } else {
            tvCtnProjectName.setText("");
        }

        //recyclerView
        mAdapter = new PictureAdapter();
        mLayoutManager = new CustomLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only for layout params, not attached there;
        // the adapter adds it as a footer so that the add button sits after the last photo.
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) recyclerView.getParent(), false);
        iv_pic_img = (ImageView) footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four-photo cap is checked against the number of uploaded photos in
                // submitImgList. Below it, the picker opens in multiple-selection mode with a
                // maximum of 4.
                if (submitImgList.size()<4){
                    PictureUtil.showActivity(TemConstructionActivity.this,4, PictureConfig.MULTIPLE,null,false);
                }else {
                    MToastUtils.Short(TemConstructionActivity.this,"您最多可以上传四张图片");
                }
            }
        });
        mAdapter.addFooterView(footer_pic);
        // Deleting a photo removes the submitImgList map whose "img" equals that item's compress
        // path, which holds the same uploaded URL, and then drops the item from selectList2, so
        // both lists lose the same photo.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del: {
                    //根据上传压缩图片的地址 删除相应的Map中的数据
                    for (int i = 0; i < submitImgList.size(); i++) {
                        String img = (String) submitImgList.get(i).get("img");
                        if (img!=null && img.equals(selectList2.get(position).getCompressPath())) {
                            submitImgList.remove(i);
                        }
                    }
                    selectList2.remove(selectList2.get(position));
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();
                }
                break;
                default:
                    break;
            }
        });

        recyclerViewServiceType.setLayoutManager(new GridLayoutManager(getActivity(), 3));//创建布局管理
        recyclerViewServiceType.setAdapter(serviceTypeAdapter);
        // Single selection: only the item whose name matches the tapped one gets isSelected 1, and
        // the rest get 0. serviceType takes the tapped item's code, so tapping the third entry
        // sets it to 3.
        serviceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ServiceTypeBean> data = serviceTypeAdapter.getData();
                ServiceTypeBean series = serviceTypeAdapter.getData().get(position);
                for (ServiceTypeBean item : data) {
                    if (series.getName().equals(item.getName())) {
                        item.setIsSelected(1);
                        serviceType=series.getServiceType();
                    } else {
                        item.setIsSelected(0);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
            }
        });
        setServiceType();
        initWorkload();
    }

    /**
     * The four fixed service types carry codes 1 to 4. The third constructor argument is the
     * selected flag, so only the first starts selected, matching the initial serviceType of 1.
     */
    private void setServiceType() {
        List<ServiceTypeBean> tagLibraryList=new ArrayList<>();
        tagLibraryList.add(new ServiceTypeBean("保修期内",1,1));
        tagLibraryList.add(new ServiceTypeBean("保养合同内",2 ,0));
        tagLibraryList.add(new ServiceTypeBean("收费服务",3,0));
        tagLibraryList.add(new ServiceTypeBean("其他服务",4 ,0));
        serviceTypeAdapter.setNewData(tagLibraryList);
        serviceTypeAdapter.notifyDataSetChanged();
    }

    /**
     * The header, which holds the add button, is added before the adapter is attached to
     * rvWorkload. Both click handlers and the add button share workloadlist.
     */
    private void initWorkload(){
        headerWorkload = getLayoutInflater().inflate(R.layout.header_workload2, (ViewGroup) rvWorkload.getParent(), false);
        AppCompatButton btAddWorkload = (AppCompatButton) headerWorkload.findViewById(R.id.bt_add_workload);
        workloadAdapter.addHeaderView(headerWorkload);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWorkload.setLayoutManager(mLayoutManager);
        rvWorkload.setAdapter(workloadAdapter);
        // A child view tap asks for confirmation, then removes that position from workloadlist and
        // redraws the list.
        workloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkloadBean workloadBean=workloadAdapter.getData().get(position);
                QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog qmuiDialog) {
                        qmuiDialog.dismiss();
                        workloadlist.remove(position);
                        workloadAdapter.setNewData(workloadlist);
                        workloadAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Edits the tapped bean in place. An empty userUuid or userName keeps the previous value,
        // but the start time and the minutes are overwritten on every confirm.
        workloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkloadBean workloadBean= workloadlist.get(position);
                if (workloadBean==null) return;
                List<EngineerBean> engineerBeans=new ArrayList<>();
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getActivity(), engineerBeans,workloadBean, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index, String userUuid, String userName, String timeMills, String hour) {
                        dialog.dismiss();
                        if (!StringUtils.isEmpty(userUuid)) {
                            workloadBean.setUserUuid(userUuid);
                        }
                        if (!StringUtils.isEmpty(userName)) {
                            workloadBean.setUserName(userName);
                        }
                        workloadBean.setStartTime(TimeUtils.string2Millis(timeMills));
                        // The hour text is read as decimal hours and truncated to whole minutes:
                        // "1.5" gives 90 and "0.26" gives 15. A non-numeric string throws
                        // NumberFormatException.
                        double minute=60*Double.parseDouble(hour);
                        workloadBean.setMinute((int)minute);
                        workloadAdapter.setNewData(workloadlist);
                        workloadAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        btAddWorkload.setVisibility(View.VISIBLE);
        // The add button opens the same dialog with no bean, builds a new WorkloadBean from the
        // result and appends it to workloadlist.
        btAddWorkload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EngineerBean> engineerBeans=new ArrayList<>();
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getActivity(), engineerBeans, null,new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index, String userUuid, String userName, String timeMills, String hour) {
                        dialog.dismiss();
                        WorkloadBean workloadBean=new WorkloadBean();
                        if (!StringUtils.isEmpty(userUuid)) {
                            workloadBean.setUserUuid(userUuid);
                        }
                        if (!StringUtils.isEmpty(userName)) {
                            workloadBean.setUserName(userName);
                        }
                        workloadBean.setStartTime(TimeUtils.string2Millis(timeMills));
                        double minute=60*Double.parseDouble(hour);
                        workloadBean.setMinute((int)minute);
                        workloadlist.add(workloadBean);
                        workloadAdapter.setNewData(workloadlist);
                        workloadAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Asks the presenter for an image-upload token with the user's token; nothing happens without
     * a stored user.
     */
    private void getImgToken() {
        if (userBean!=null) {
            mPresenter.getImgToken(this, userBean.getToken(), new OkGoApi().getImgTokenUrl());
        }
    }

    /**
     * Shows the tip dialog first; hideLoading dismisses it. Photos, the signature URL and workload
     * entries are added only when present, checkTime is the current time, and Gson serializes the
     * whole map, nested lists included, into the request body.
     */
    private void getTemWorkOrder() {
        if (userBean!=null) {
            LoadUtil.showQMUITIpDialog(this);
            HashMap<String, Object> params = new HashMap<>();
            params.put("projectId", pId);
            params.put("startTime", tvCtnStartTime.getText().toString());
            params.put("endTime", tvCtnEndTime.getText().toString());
            params.put("faultCause", etCtnContent.getText().toString());
            params.put("process", etCtnProcess.getText().toString());
            params.put("material", etCtnMaterial.getText().toString());
            if (submitImgList != null && submitImgList.size() > 0) {
                params.put("workOrderImgs", submitImgList);
            }
            params.put("serviceType", ""+serviceType);
            params.put("checkTime", TimeUtils.getNowString());
            if (!StringUtils.isEmpty(signatureUrl)) {
                params.put("url", signatureUrl);
            }
            if (workloadlist != null && workloadlist.size() > 0) {
                params.put("workloadList", workloadlist);
            }
            Gson gson = new Gson();
            String json = gson.toJson(params);
            mPresenter.getTemWorkOrder(this, userBean.getToken(), json, new OkGoApi().getTemWorkorderUrl());
        }
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {

    }

    /**
     * Called by the presenter on a successful submission: a short toast, then the activity
     * finishes.
     */
    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        MToastUtils.Short(this, "提交成功");
        finish();
    }

    /**
     * Runs on the main thread, because it touches the adapter. Type 1 means the upload succeeded,
     * and the URL is added to both photo lists just as an S3 success does; any other type only
     * shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean2 event) {
        if (event.type == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", event.url);
            map.put("type", 1);
            submitImgList.add(map);

            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(event.url);
            selectList2.add(localMedia);
            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
        } else {
            MToastUtils.Short(this, "图片上传失败");
        }
    }

    /**
     * A successful signature upload event replaces signatureUrl, which getTemWorkOrder sends as
     * "url".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean3 event) {
        if (event.type == 1) {
            signatureUrl = event.url;
        } else {
            MToastUtils.Short(getActivity(), "图片上传失败");
        }
    }

    /**
     * Lets the presenter and the dialog helpers get this activity through the view contract.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Closes the tip dialog that getTemWorkOrder opened.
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
    public void killMyself() {
    }

    /**
     * Request code for the signature screen; onActivityResult expects result code 2 for it, not
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_ACCOMPANY3 = 1732;
    /**
     * For OK, the checks run in the order start time, end time, service type, content, process and
     * material. The first failing check shows its toast and returns without submitting.
     */
    @OnClick({R.id.btnOk, R.id.llCtnEndTime, R.id.llCtnStartTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                if (StringUtils.isEmpty(tvCtnStartTime.getText().toString())){
                    MToastUtils.Short(this,"请选择开始时间");
                    return;
                }

                if (StringUtils.isEmpty(tvCtnEndTime.getText().toString())){
                    MToastUtils.Short(this,"请选择结束时间");
                    return;
                }

                if (serviceType==0){
                    MToastUtils.Short(this,"请选择服务类型");
                    return;
                }

                if (StringUtils.isEmpty(etCtnContent.getText().toString())){
                    MToastUtils.Short(this,"请输入服务内容");
                    return;
                }

                if (StringUtils.isEmpty(etCtnProcess.getText().toString())){
                    MToastUtils.Short(this,"请输入处理过程");
                    return;
                }

                if (StringUtils.isEmpty(etCtnMaterial.getText().toString())){
                    MToastUtils.Short(this,"请输入使用材料");
                    return;
                }

                getTemWorkOrder();
                break;
            case R.id.llCtnEndTime:
                // The end time can only be picked after a start time, because it is compared
                // against it.
                if (StringUtils.isEmpty(tvCtnStartTime.getText().toString())){
                    MToastUtils.Short(this,"请先选择开始时间");
                    return;
                }
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, TimeUtils.getNowMills(), new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String value) {
                        // The end value is kept only when MTimeUtil.isDateBigger reports it later
                        // than the start. Otherwise a toast is shown and the existing end time
                        // stays.
                        if (MTimeUtil.isDateBigger(value+":00",tvCtnStartTime.getText().toString()+":00")){
                            tvCtnEndTime.setText(value+":00");
                        }else {
                            MToastUtils.Short(getActivity(),"结束时间不能小于开始时间");
                        }
                    }
                });
                break;
            case R.id.llCtnStartTime:
                long nowMills = TimeUtils.getNowMills();
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, nowMills, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String value) {
                        // Choosing a new start clears the end time, so the end must be picked
                        // again and checked against the new start.
                        tvCtnStartTime.setText(value+":00");
                        tvCtnEndTime.setText("");
                    }
                });
                break;
        }
    }

    /**
     * Handles two results: photo picks under RESULT_OK, and the signature under its own request
     * code and result code 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked file is uploaded from its compress path. Every successful upload
                    // appends one entry to both photo lists and refreshes the strip, and a failed
                    // upload only shows a toast.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getCompressPath());
                        S3Util.getInstance().putObject(file, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("img", url);
                                map.put("type", 1);
                                submitImgList.add(map);

                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(url);
                                selectList2.add(localMedia);
                                mAdapter.setNewData(selectList2);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void fail() {
                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }

        // Signature bytes arrive in the "signature" extra. Non-empty bytes are uploaded and the
        // returned URL replaces signatureUrl, while null or empty bytes only show a failure toast.
        if (requestCode == REQUEST_CODE_ACCOMPANY3 && resultCode == 2) {
            signatureType = 1;
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt != null && bt.length != 0) {
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        signatureUrl = url;
                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                    }
                });
            } else {
                MToastUtils.Short(getActivity(), "签名失败");
            }
        }
    }

    /**
     * Unregisters from EventBus so that no upload event reaches the activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
