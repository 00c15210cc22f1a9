/*
 * Runs acceptance of a finished work order, either with photos the staff upload (type 0) or by the
 * customer on this device with an opinion and a drawn signature (type 1). initData reads the
 * order, user and project, initMyView sets up the views and adapters, and setData fills in the
 * order's details and existing photos. Picked photos and the signature are uploaded to S3 in
 * onActivityResult. Each success adds to submitImgList and selectList3, or sets signatureUrl. An
 * accept or reject press is checked first and then opens EvaluationPopup, whose rating triggers
 * one of three submit methods that go through the presenter. When the presenter reports
 * completion, showWorkOrderContent messages other screens and closes this one.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerCtnReplaceCustomerComponent;
import com.pelmelio.ops.di.module.CtnReplaceCustomerModule;
import com.pelmelio.ops.mvp.contract.CtnReplaceCustomerContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderImgsBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderSystemsBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean2;
import com.pelmelio.ops.mvp.presenter.CtnReplaceCustomerPresenter;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ServiceTypeAdapter;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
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
 * MVP view for the acceptance contract; mPresenter is injected in setupActivityComponent, and the
 * presenter calls back into showImgTokenContent and showWorkOrderContent.
 */
public class CtnReplaceCustomerActivity extends BaseActivity<CtnReplaceCustomerPresenter> implements CtnReplaceCustomerContract.View {
    @BindView(R.id.tv_cst_zhi)
    TextView tvCstZhi;
    @BindView(R.id.tvFaultClearSignature)
    TextView tvFaultClearSignature;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.llAccompany)
    LinearLayout llAccompany;
    @BindView(R.id.ivSingnature)
    ImageView ivSingnature;
    @BindView(R.id.tvAccompanyTime)
    TextView tvAccompanyTime;

    @BindView(R.id.tvCtnProjectName)
    TextView tvCtnProjectName;
    @BindView(R.id.tvCtnStartTime)
    TextView tvCtnStartTime;
    @BindView(R.id.tvCtnEndTime)
    TextView tvCtnEndTime;
    @BindView(R.id.recyclerViewServiceType)
    RecyclerView recyclerViewServiceType;
    @BindView(R.id.tvAccompanyOpinion)
    TextView tvAccompanyOpinion;

    @BindView(R.id.etCtnContent)
    EditText etCtnContent;
    @BindView(R.id.etCtnProcess)
    EditText etCtnProcess;
    @BindView(R.id.etCtnMaterial)
    EditText etCtnMaterial;
    @BindView(R.id.tvCtnOpinionSize)
    TextView tvCtnOpinionSize;
    @BindView(R.id.etCtnOpinion)
    EditText etCtnOpinion;
    @BindView(R.id.btCtnYes)
    Button btCtnYes;
    @BindView(R.id.btnNo)
    Button btnNo;

    @BindView(R.id.tvCustomerOpCtn)
    TextView tvCustomerOpCtn;
    @BindView(R.id.ivCtnSignature)
    ImageView ivCtnSignature;


    @BindView(R.id.llFuWu)
    LinearLayout llFuWu;
    @BindView(R.id.llCtnOpinion)
    LinearLayout llCtnOpinion;
    @BindView(R.id.llCtnSignature)
    LinearLayout llCtnSignature;
    @BindView(R.id.llCtnStartTime)
    LinearLayout llCtnStartTime;
    @BindView(R.id.llCtnEndTime)
    LinearLayout llCtnEndTime;

    @BindView(R.id.llMaterial)
    LinearLayout llMaterial;
    @BindView(R.id.llProcess)
    LinearLayout llProcess;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;

    @BindView(R.id.llPicture)
    LinearLayout llPicture;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;

    /**
     * Read-only strip of the order's fault photos (image type 1), capped at four in setData.
     */
    CustomLinearLayoutManager mLayoutManager;
    PictureAdapter mAdapter;

    @BindView(R.id.llPictureMain)
    LinearLayout llPictureMain;
    @BindView(R.id.rvOk)
    RecyclerView rvOk;
    /**
     * Read-only strip of the order's after-repair photos (image type 2), capped at four in
     * setData.
     */
    CustomLinearLayoutManager mLayoutManager2;
    PictureAdapter mAdapterOk;

    @BindView(R.id.rvAdd)
    RecyclerView rvAdd;
    /**
     * Photos added on this screen; the footer view after them is the add button.
     */
    CustomLinearLayoutManager mLayoutManager3;
    PictureAdapter mAdapterAdd;

    @BindView(R.id.llOpinionPicture)
    LinearLayout llOpinionPicture;

    private ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter();
    private WorkOrderMainBean orderMainBean;
    private ProjectBean projectBean;
    private UserBean userBean;
    /**
     * 0 means acceptance with uploaded photos and the logged-in user's signature, 1 means customer
     * acceptance on this device; it comes from the "type" extra and defaults to 0.
     */
    private int type ;
    private EvaluationPopup popup;
    private int themeId;
    /**
     * Holds only the latest picker result; it is cleared and replaced on each RESULT_OK.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Fault photos built from the order; a LocalMedia's position field holds the server image id.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * After-repair photos built from the order, with the server id in position as well.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Photos shown in rvAdd; entries created in this class never set position, which the delete
     * handler uses to tell new uploads apart.
     */
    private List<LocalMedia> selectList3 = new ArrayList<>();
    /**
     * The rating picked in EvaluationPopup, turned into a string and sent as cusThought.
     */
    private String cusThought;
    /**
     * The opinion typed in the dialog opened before signing; it is sent as cusComments for type 1.
     */
    private String customer_opinion;
    /**
     * Pending image changes sent as workOrderImgs: each uploaded photo adds {img: url, type: 3},
     * and each removed server photo adds {id, isDelete: 1}.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    private int serviceType = 2;
    /**
     * 1 for pass, 0 for fail; the buttons set it before opening the popup, and the popup callback
     * reads it to pick the submit method and passes it to the presenter.
     */
    private int isAccept = 1;
    /**
     * S3 URL of the customer's signature; it stays null until an upload succeeds, and a type 1
     * accept is refused while it is null.
     */
    private String signatureUrl;
    /**
     * Routes a successful ImgUrlEventBus upload: 1 treats the URL as the signature, 0 treats it as
     * an extra photo; see onActivityResult for when it changes.
     */
    private int signatureType = 0;
    private View footer_pic;
    private ImageView iv_pic_img;
    /**
     * From the "skipType" extra; 1 switches every submit to the Engineer variants of the OkGoApi
     * URLs.
     */
    private int skipType = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module holding this view and injects the presenter
        // into mPresenter.
        DaggerCtnReplaceCustomerComponent
                .builder()
                .appComponent(appComponent)
                .ctnReplaceCustomerModule(new CtnReplaceCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout resource this screen uses.
        return R.layout.activity_ctn_replace_customer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration has to happen before any upload event can arrive; onDestroy undoes it.
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);//设置状态栏黑色字体
        submitImgList.clear();
        type=getIntent().getIntExtra("type",0);
        skipType=getIntent().getIntExtra("skipType",0);
        // The "bean" extra is required: its project id is read on the next line, so a missing
        // extra fails right here.
        orderMainBean=(WorkOrderMainBean) getIntent().getSerializableExtra("bean");
        userBean= GreenDaoUtil.getUserBean();
        // projectBean may be null; the code after this checks for that before using it.
        projectBean= GreenDaoUtil.getProjectBean(orderMainBean.getProjectId());
        // initMyView has to run before setData, because setData fills the adapters that initMyView
        // creates.
        initMyView();
        setData();
    }
    private void initMyView() {
        // Type 0 signs with the logged-in user's stored signature, so the signature row is hidden
        // and the opinion box is shown; type 1 reverses this and also relabels the reject button.
        if (type == 0) {//上传凭证照片验收
            tvTitle.setText("上传凭证照片验收");
            btCtnYes.setVisibility(View.VISIBLE);
            btCtnYes.setText("验收通过");
            llCtnSignature.setVisibility(View.GONE);
            llCtnOpinion.setVisibility(View.VISIBLE);
        } else {//用户终端验收
            tvTitle.setText("客户在此终端验收");
            btCtnYes.setVisibility(View.VISIBLE);
            btCtnYes.setText("验收通过");
            btnNo.setText("验收不通过");
            llCtnSignature.setVisibility(View.VISIBLE);
            llCtnOpinion.setVisibility(View.GONE);
        }
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
        themeId = R.style.picture_white_style;

        //现场伴随签署
        if(projectBean!=null&&projectBean.getIsAccompanySigntureService()==1){
            llAccompany.setVisibility(View.VISIBLE);
            Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path()+orderMainBean.getUrl(),ivSingnature,"");
            tvAccompanyOpinion.setText(!StringUtils.isEmpty(orderMainBean.getOption())?orderMainBean.getOption():"");
            // The signing time is shown only when the stored milliseconds are positive; otherwise
            // the label keeps its layout text.
            if(orderMainBean.getSignatureUpdateAt()>0){
                String time=TimeUtils.millis2String(orderMainBean.getSignatureUpdateAt());
                tvAccompanyTime.setText("时间："+time);
            }
        }else {
            llAccompany.setVisibility(View.GONE);
        }

        //服务类型：保修期内 保养合同内 收费服务 其他服务
        recyclerViewServiceType.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerViewServiceType.setAdapter(serviceTypeAdapter);
        List<ServiceTypeBean> list = new ArrayList<>();
        list.add(new ServiceTypeBean("保修期内", 1, orderMainBean.getServiceType() == 1?1:0));
        list.add(new ServiceTypeBean("保养合同内", 2, orderMainBean.getServiceType() == 2?1:0));
        list.add(new ServiceTypeBean("收费服务", 3, orderMainBean.getServiceType() == 3?1:0));
        list.add(new ServiceTypeBean("其他服务", 4, orderMainBean.getServiceType() == 4?1:0));
        serviceTypeAdapter.setNewData(list);
        serviceTypeAdapter.notifyDataSetChanged();

        //故障图
        mLayoutManager = new CustomLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        rvPicture.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new PictureAdapter();
        rvPicture.setAdapter(mAdapter);

        //维修后照片
        mLayoutManager2 = new CustomLinearLayoutManager(this);
        mLayoutManager2.setScrollEnabled(false);
        rvOk.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterOk = new PictureAdapter();
        rvOk.setAdapter(mAdapterOk);

        //上传照片
        mLayoutManager3 = new CustomLinearLayoutManager(this);
        mLayoutManager3.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager3);
        mLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        rvAdd.setAdapter(mAdapterAdd);

        // The footer is inflated with rvAdd's parent only for layout params and is not attached
        // (false); addFooterView then puts it after the photos.
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        iv_pic_img = (ImageView) footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传检修图片
                if (selectList3.size() < 4) {
                    int picNum=4-selectList3.size();
                    PictureUtil.showActivity(CtnReplaceCustomerActivity.this, picNum,2, null,false);
                } else {
                    MToastUtils.Short(CtnReplaceCustomerActivity.this, "您最多可以上传四张图片");
                }

            }
        });
        mAdapterAdd.addFooterView(footer_pic);

       // Each listener returns true only for a hardware Enter KeyEvent, consuming it; IME actions
       // come with a null event and return false, so they keep their default handling.
       etCtnMaterial.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
       etCtnOpinion.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
       etCtnProcess.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
       etCtnContent.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        //添加点击事件
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del://移除
                    //移除图片并刷新
                    if (selectList3.get(position).getPosition() != 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", selectList3.get(position).getPosition());
                        map.put("isDelete", 1);
                        submitImgList.add(map);
                    }else {
                        for (int i = 0; i <submitImgList.size() ; i++) {
                            String img=(String) submitImgList.get(i).get("img");
                            String img2=selectList3.get(position).getCompressPath();
                            if(img!=null&&img2!=null&&img.equals(img2)){
                                submitImgList.remove(i);
                            }
                        }
                    }
                    // Removes by object, then rebinds the list so the strip and footer redraw.
                    selectList3.remove(selectList3.get(position));
                    mAdapterAdd.setNewData(selectList3);
                    mAdapterAdd.notifyDataSetChanged();
                    break;
            }
        });

        //初始化验收意见
        etCtnOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                 }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the trimmed text is over the limit, it is cut to the limit and the cursor is
                // moved to the end; the setText call fires the watcher again, but the text is then
                // within the limit, so there is no loop.
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etCtnOpinion.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etCtnOpinion.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 =etCtnOpinion.getText().toString().trim();
                // Remaining count is the limit minus the trimmed length, so with a limit N and 30
                // characters typed, the label shows N−30.
                int s2 = CommonEnum.MaxSizeCode.getCode() - s1.length();
                tvCtnOpinionSize.setText("还能输入" + s2 + "字");
            }
        });

        //初始化评价弹框
        initPop();
    }

    /**
     * Creates the rating popup once; both buttons reuse it, and submission happens only from its
     * callback.
     */
    private void initPop() {
        popup = new EvaluationPopup(this);
        /**
         * 评价
         */
        popup.setOnClickListener(new EvaluationPopup.OnClickListener() {
            @Override
            public void onClick(int type) {
                cusThought = type + "";
                // The callback parameter is also called type, so the screen mode is read through
                // CtnReplaceCustomerActivity.this.type.
                if (CtnReplaceCustomerActivity.this.type == 0) {//凭证照片验收
                       getReplaceCustomer();
                } else if (CtnReplaceCustomerActivity.this.type == 1) {//用户在此终端验收
                    if (isAccept == 1) {//客户验收通过
                        getCustomerAccept();
                    } else {//客户不验收通过
                        getCustomerNoAccept();
                    }
                }
                // The popup is dismissed right after the request starts; the result arrives later
                // in showWorkOrderContent.
                popup.dismiss();
            }
        });
    }

    /**
     * 获取图片上传token
     */
    private void getImgToken() {
        if (userBean != null)
            mPresenter.getImgToken(this, userBean.getToken(),new OkGoApi().getImgTokenUrl());
    }

    /**
     * 上传凭证照片验收
     */
    private void getReplaceCustomer() {
        // Sends nothing when no user is stored; otherwise it uses the user's saved signature and
        // the on-screen opinion, includes workOrderImgs only if changes are queued, and chooses
        // the engineer URL when skipType is 1.
        if (userBean != null) {
            Map<String , Object> options=new HashMap<>();
            options.put("checkSign", userBean.getSignature());
            options.put("cusComments",etCtnOpinion.getText().toString());
            options.put("cusThought",cusThought);

            if(submitImgList!=null&&submitImgList.size()>0){
                options.put("workOrderImgs",submitImgList);
            }
            if(skipType==1){
                mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept,options, new OkGoApi(orderMainBean.getId()).getAcceptEngineerUrl());
            }else {
                mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept,options, new OkGoApi(orderMainBean.getId()).getAcceptUrl());
            }
        }
    }
    /**
     * 客户验收通过
     */
    private void getCustomerAccept() {
      // Same request shape, but it uses the uploaded customer signature and the dialog opinion
      // instead of the user's signature and the text box.
      if (userBean != null) {
        Map<String , Object> options=new HashMap<>();
        options.put("checkSign", signatureUrl);
        options.put("cusComments",customer_opinion);
        options.put("cusThought",cusThought);
        if(submitImgList!=null&&submitImgList.size()>0){
            options.put("workOrderImgs",submitImgList);
        }

          if(skipType==1){
              mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept,options, new OkGoApi(orderMainBean.getId()).getCustomerAcceptEngineerUrl());
          }else {
              mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept,options, new OkGoApi(orderMainBean.getId()).getCustomerAcceptUrl());
          }
    }
  }
    /**
     * 客户验收不通过
     */
    private void getCustomerNoAccept() {
        if (userBean != null) {
            // With skipType 1 a reject has the same shape as an accept and posts to the engineer
            // reject URL; otherwise the work order itself is sent with a fixed state 8 and the
            // current time as checkTime.
            if(skipType==1){
                Map<String , Object> options=new HashMap<>();
                options.put("checkSign", signatureUrl);
                options.put("cusComments",customer_opinion);
                options.put("cusThought",cusThought);
                if(submitImgList!=null&&submitImgList.size()>0){
                    options.put("workOrderImgs",submitImgList);
                }
                mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept,options, new OkGoApi(orderMainBean.getId()).getCustomerUacceptEngineerUrl());
            }else {
                Map<String , Object> options=new HashMap<>();
                options.put("state", 8);
                options.put("checkSign", signatureUrl);
                options.put("cusComments",customer_opinion);
                options.put("checkTime",TimeUtils.getNowString());
                // Here cusThought is left out when empty, unlike in the other submit paths.
                if(!StringUtils.isEmpty(cusThought)){
                    options.put("cusThought",cusThought);
                }
                if(submitImgList!=null&&submitImgList.size()>0){
                    options.put("workOrderImgs",submitImgList);
                }

                mPresenter.getReplaceCustomer(this, userBean.getToken(),isAccept, options,new OkGoApi(orderMainBean.getId()).getWorkOrderUrl());
            }

        }
    }


    /**
     * 获取图片上传token回调
     */
    @Override
    public void showImgTokenContent(ImgToken bean) {
        if (bean != null) {
            if(!StringUtils.isEmpty(bean.getToken())){

            }

        }
    }

    /**
     * 验收提交完成，通知详情页刷新并关闭
     */
    @Override
    public void showWorkOrderContent() {
        // The detail screen is told to close (FINISH_) and the fault inquiry screen to refresh
        // (FLASH_), each if it is alive. The static handlers are null when those screens are not
        // present.
        if (CtnDetailActivity.handler_!= null){
            Message msg1 = CtnDetailActivity.handler_.obtainMessage(CtnDetailActivity.FINISH_);
            msg1.sendToTarget();
        }
        if (FaultInquiry2Activity.handler_!= null){
            Message msg1 = FaultInquiry2Activity.handler_.obtainMessage(FaultInquiry2Activity.FLASH_);
            msg1.sendToTarget();
        }
        // Closes only after both messages are queued; the other screens handle them on their own
        // handlers.
        finish();
    }

    /**
     * 设置故障信息
     */
    private void setData() {
        // Fills the read-only order details; nothing is shown when the order bean is null.
        if (orderMainBean != null) {
            if (projectBean != null&&!StringUtils.isEmpty(projectBean.getName())) {
                // The label becomes "name/type" when the order's first system id matches a project
                // system, and stays at the name otherwise; for example, with project systems of
                // ids 5 and 7 and an order system of 7, the first pass writes the name and the
                // second writes name/type and stops.
                if (orderMainBean.getWorkOrderSystems() != null && orderMainBean.getWorkOrderSystems().size() > 0&&projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
                    for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                        if (orderMainBean.getWorkOrderSystems().get(0).getSystemId() == projectBean.getSystemList().get(i).getId()) {
                            tvCtnProjectName.setText(projectBean.getName() + "/" + projectBean.getSystemList().get(i).getType());
                            break;
                        }
                        tvCtnProjectName.setText(projectBean.getName());
                    }
                }else{
                    tvCtnProjectName.setText(projectBean.getName());
                }
            }

            // Start and end times are stored as millisecond strings; text that isn't a number
            // makes Long.parseLong throw NumberFormatException.
            if (!StringUtils.isEmpty(orderMainBean.getStartTime())) {
                tvCtnStartTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())));
            }
            if (!StringUtils.isEmpty(orderMainBean.getEndTime())) {
                tvCtnEndTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getEndTime())));
            }
            // Service-type selection is hidden in customer-on-device mode.
            if (type == 1) {
                llFuWu.setVisibility(View.GONE);
            } else {
                llFuWu.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(orderMainBean.getFaultCause())) {
                etCtnContent.setText(orderMainBean.getFaultCause());
            }
            if (!StringUtils.isEmpty(orderMainBean.getProcess())) {
                etCtnProcess.setText(orderMainBean.getProcess());
            }
            if (!StringUtils.isEmpty(orderMainBean.getMaterial())) {
                etCtnMaterial.setText(orderMainBean.getMaterial());
            }

            //故障图片
            if (orderMainBean.getWorkOrderImgs() != null && orderMainBean.getWorkOrderImgs().size() > 0) {
                // Images are split by type, with 1 for fault and 2 for after-repair; any other
                // type is skipped, and each server id is kept in position.
                selectList1.clear();selectList2.clear();
                for (int i = 0; i < orderMainBean.getWorkOrderImgs().size(); i++) {//故障图
                    if (orderMainBean.getWorkOrderImgs().get(i).getType() == 1) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(orderMainBean.getWorkOrderImgs().get(i).getImg());
                        localMedia.setPosition(orderMainBean.getWorkOrderImgs().get(i).getId());
                        selectList1.add(localMedia);
                    }else if(orderMainBean.getWorkOrderImgs().get(i).getType()==2){//维修后照片
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(orderMainBean.getWorkOrderImgs().get(i).getImg());
                        localMedia.setPosition(orderMainBean.getWorkOrderImgs().get(i).getId());
                        selectList2.add(localMedia);

                    }
                }
                if (selectList1 != null && selectList1.size() > 0) {
                    llPicture.setVisibility(View.VISIBLE);
                    // Shows only the first four; subList returns a view over the original list.
                    if (selectList1.size() > 4) {
                        selectList1 = selectList1.subList(0, 4);
                    }
                    mAdapter.setType(1);
                    mAdapter.setNewData(selectList1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no fault photos, the section is hidden when MTimeUtil.isDateBigger(now,
                    // start time) is true and shown otherwise, including when there is no start
                    // time.
                    if(!StringUtils.isEmpty(orderMainBean.getStartTime())&& MTimeUtil.isDateBigger(TimeUtils.getNowString(),TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())))){
                        llPicture.setVisibility(View.GONE);
                    }else{
                        llPicture.setVisibility(View.VISIBLE);
                    }
                }
                //维修后图片
                if (selectList2 != null && selectList2.size() > 0) {
                    if (selectList2.size() > 4) {
                        selectList2 = selectList2.subList(0, 4);
                    }
                    mAdapterOk.setType(1);
                    mAdapterOk.setNewData(selectList2);
                    mAdapterOk.notifyDataSetChanged();
                } else {
                    llPictureMain.setVisibility(View.GONE);
                }
            } else {
                // An order with no images at all hides both photo sections.
                llPicture.setVisibility(View.GONE);
                llPictureMain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Accept and reject only validate input and open the popup; the signature image starts the
     * opinion-then-sign flow.
     */
    @OnClick({R.id.btCtnYes, R.id.btnNo, R.id.ivCtnSignature})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btCtnYes://验收通过
                isAccept=1;
                // Type 0 needs at least one queued image entry; a delete record also counts.
                if(type==0&&(submitImgList==null||submitImgList.size()==0)){//判断图片是否为空
                    MToastUtils.Short(this,"请上传验收图片");
                    return;
                }
                // Type 1 checks the opinion label, which is written only after a signature upload
                // succeeds and is set empty when no opinion was given, so an empty opinion blocks
                // acceptance.
                if(type==1){//客户终端验收判断意见
                    if(StringUtils.isEmpty(tvCustomerOpCtn.getText().toString())){
                        MToastUtils.Short(this,"请输入验收意见");
                        return;
                    }

                }else{
                    if (StringUtils.isEmpty(etCtnOpinion.getText().toString())) {//判断验收意见
                        MToastUtils.Short(this, "请输入验收意见");
                        return;
                    }
                }
                // Blocks acceptance until the signature upload has returned a URL.
                if(type==1&&signatureUrl==null){
                    MToastUtils.Short(this,"请填写签名");
                    return;
                }
                if (popup != null) {
                    popup.showPopupWindow();
                }
                break;
            case R.id.btnNo://验收不通过
                // Reject works only in type 1 and skips all checks; in type 0 the button does
                // nothing.
                if(type==1){
                    isAccept=0;
                    if (popup != null) {
                        popup.showPopupWindow();
                    }
                }
                break;
            case R.id.ivCtnSignature://签名
                //弹出输入文本框
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(this, "请输入陪同人意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        customer_opinion = content;
                        Intent intent = new Intent(getActivity(), SignatureActivity.class);
                        if (projectBean != null) {
                            intent.putExtra("title", projectBean.getName());
                        }
                        startActivityForResult(intent, 1);
                    }
                });
                break;
        }
    }
    /**
     * event 接受上传图片的地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean2 event) {
        // A type 1 event is a successful upload; signatureType decides whether the URL becomes the
        // signature or another added photo, and any other type only shows an upload-failed toast.
        if(event.type==1){
            if(signatureType==1){
                signatureUrl=event.url;
                if(!StringUtils.isEmpty(customer_opinion)){
                    tvCustomerOpCtn.setText("意见:"+customer_opinion);
                }else {
                    tvCustomerOpCtn.setText("");
                }
            }else{
                Map<String, Object> map = new HashMap<>();
                map.put("img", event.url);
                map.put("type", 3);
                submitImgList.add(map);

                LocalMedia localMedia = new LocalMedia();
                localMedia.setCompressPath(event.url);
                selectList3.add(localMedia);
                mAdapterAdd.setNewData(selectList3);
                mAdapterAdd.notifyDataSetChanged();
            }

        }else{
            MToastUtils.Short(getActivity(),"图片上传失败");
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply resets signatureType to 0, so later upload events count as photos
        // until a signature result sets it back to 1.
        if (resultCode == RESULT_OK) {
            signatureType = 0;
            selectList.clear();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked file is uploaded on its own; the queued entry and the strip
                    // update happen in that file's success callback, and a failure only shows a
                    // toast.
                    for (int i = 0; i < selectList.size(); i++) {
                        File LubanComprocessFile = new File(selectList.get(i).getCompressPath());
                        S3Util.getInstance().putObject(LubanComprocessFile, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("img", url);
                                map.put("type", 3);
                                submitImgList.add(map);

                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setCompressPath(url);
                                selectList3.add(localMedia);
                                mAdapterAdd.setNewData(selectList3);
                                mAdapterAdd.notifyDataSetChanged();
                            }
                            @Override
                            public void fail() {
                                MToastUtils.Short(getApplicationContext(),"图片上传S3服务器失败");
                            }
                        });

                    }

                    break;
                default:
                    break;
            }
        }
        // 签名页返回结果码 2
        if (requestCode == 1 && resultCode == 2) {
            signatureType = 1;
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(),"签名失败");
            } else {
                // The preview is shown before the upload finishes; signatureUrl is set only when
                // the upload succeeds, so the accept check still waits for it.
                ivCtnSignature.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        signatureUrl=url;
                        if(!StringUtils.isEmpty(customer_opinion)){
                            tvCustomerOpCtn.setText("意见:"+customer_opinion);
                        }else {
                            tvCustomerOpCtn.setText("");
                        }

                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getActivity(),"图片上传S3服务器失败");
                    }
                });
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
        // Dismisses the shared loading dialog through LoadUtil.
        LoadUtil.dismissLoading2();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so a closed screen stops receiving upload events.
        EventBus.getDefault().unregister(this);
    }
}
