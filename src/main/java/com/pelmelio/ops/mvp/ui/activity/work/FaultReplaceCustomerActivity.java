/*
 * Shows a fault work order whose parts were replaced and collects its acceptance, either by the
 * engineer uploading proof photos (type 0) or by the customer signing on this device (type 1).
 * initData reads the "type", "skipType" and "bean" extras and the cached user. It then calls
 * initMyView to build the lists and listeners, and setData to fill the read-only fields from the
 * order. Picked photos and the drawn signature are uploaded through S3Util, and their URLs are
 * kept in submitImgList and signatureUrl. The pass or fail buttons check the inputs and open
 * EvaluationPopup, and the chosen rating starts one of three submit methods. Each submit method
 * picks its endpoint from type, isAccept and skipType. showWorkOrderContent then tells two other
 * screens to close or refresh, and finishes this one.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.OrientationHelper;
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
import com.pelmelio.ops.di.component.DaggerFaultReplaceCustomerComponent;
import com.pelmelio.ops.di.module.FaultReplaceCustomerModule;
import com.pelmelio.ops.mvp.contract.FaultReplaceCustomerContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean2;
import com.pelmelio.ops.mvp.presenter.FaultReplaceCustomerPresenter;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ServiceTypeAdapter;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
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
 * 更换配件后，上传凭证，客户验收
 */
public class FaultReplaceCustomerActivity extends BaseActivity<FaultReplaceCustomerPresenter> implements FaultReplaceCustomerContract.View {

    @BindView(R.id.tvDeviceText)
    TextView tvDeviceText;
    @BindView(R.id.tvFaultOpinion)
    TextView tvFaultOpinion;
    @BindView(R.id.tvFaultReviewOpinion)
    TextView tvFaultReviewOpinion;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.ivSingnature)
    ImageView ivSingnature;
    @BindView(R.id.ivFaultSignature)
    ImageView ivFaultSignature;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.recyclerViewServiceType)
    RecyclerView recyclerViewServiceType;
    @BindView(R.id.btnStop)
    Button btnStop;
    @BindView(R.id.tvFaultDeviceName)
    TextView tvFaultDeviceName;
    @BindView(R.id.rlDecice)
    RelativeLayout rlDecice;
    @BindView(R.id.tvFaultProjectName)
    TextView tvFaultProjectName;
    @BindView(R.id.btnDeviceChangeOption)
    TextView btnDeviceChangeOption;
    @BindView(R.id.llDeviceOption)
    LinearLayout llDeviceOption;
    @BindView(R.id.tvFaultLevelName)
    TextView tvFaultLevelName;
    @BindView(R.id.tvPretreatmentTime)
    TextView tvPretreatmentTime;
    @BindView(R.id.rlPretreatmentTime)
    RelativeLayout rlPretreatmentTime;
    @BindView(R.id.tvFaultContent)
    TextView tvFaultContent;
    @BindView(R.id.etFaultProcesse)
    EditText etFaultProcesse;
    @BindView(R.id.etFaultReason)
    EditText etFaultReason;
    @BindView(R.id.etFaultMaterial)
    EditText etFaultMaterial;
    @BindView(R.id.rvPicture)
    RecyclerView rvPicture;
    @BindView(R.id.rvOk)
    RecyclerView rvOk;
    @BindView(R.id.rvAdd)
    RecyclerView rvAdd;
    @BindView(R.id.tvRightOne)
    TextView tvRightOne;
    @BindView(R.id.rlRightOne)
    RelativeLayout rlRightOne;
    @BindView(R.id.etFaultReviewOpinion)
    EditText etFaultReviewOpinion;
    @BindView(R.id.tvFaultReviewOpinionSize)
    TextView tvFaultReviewOpinionSize;
    @BindView(R.id.llFaultReviewOpinion)
    LinearLayout llFaultReviewOpinion;
    @BindView(R.id.etFaultOpinion)
    EditText etFaultOpinion;
    @BindView(R.id.tvFaultOpinionSize)
    TextView tvFaultOpinionSize;
    @BindView(R.id.tvFaultClearSignature)
    TextView tvFaultClearSignature;
    @BindView(R.id.llFaultOpinion)
    LinearLayout llFaultOpinion;
    @BindView(R.id.tvCustomerOp)
    TextView tvCustomerOp;
    @BindView(R.id.llFaultSignature)
    LinearLayout llFaultSignature;
    @BindView(R.id.llTitleMain)
    LinearLayout llTitleMain;
    @BindView(R.id.btnUploadAccompany)
    Button btnUploadAccompany;
    @BindView(R.id.llFaultBottom)
    LinearLayout llFaultBottom;
    @BindView(R.id.tvAccompanyOpinion)
    TextView tvAccompanyOpinion;
    @BindView(R.id.tvAccompanyTime)
    TextView tvAccompanyTime;
    @BindView(R.id.llAccompany)
    LinearLayout llAccompany;
    @BindView(R.id.llFaultService)
    LinearLayoutCompat llFaultService;
    @BindView(R.id.llPicture)
    LinearLayout llPicture;
    @BindView(R.id.llOpinionPicture)
    LinearLayout llOpinionPicture;
    /**
     * Rating popup shown after the pass or fail checks; its callback is the only place any submit
     * method is started.
     */
    private EvaluationPopup popup;

    private int themeId;
    /**
     * Adapter for the grid of four service types; only the order's current type is marked in
     * initMyView.
     */
    private ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter();
    /**
     * Engineer photos (image type 1) taken from the order and shown in rvPicture, cut to at most
     * four.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Order images of every type other than 1, shown in rvOk and cut to at most four.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Acceptance photos added on this screen and shown in rvAdd. While uploads run it also holds
     * placeholders whose position is -100. An item with a nonzero position is treated as a stored
     * image with that id when it is deleted.
     */
    private List<LocalMedia> selectList3 = new ArrayList<>();

    /**
     * Read from the "type" extra with a default of 0; it picks the title, the visible sections,
     * the checks in onClick and which submit method the popup calls.
     */
    private int type = 0;//type：0上传凭证验收 1客户在此终端验收
    /**
     * Order passed as the "bean" extra; initMyView calls getServiceType() on it without a null
     * check, so the extra must be present.
     */
    private WorkOrderMainBean faultBean;
    /**
     * Cached login user; its token goes with every request, and each submit method does nothing
     * when it is null.
     */
    private UserBean userBean;
    /**
     * Rating chosen in EvaluationPopup, kept as a string because it goes straight into the request
     * map.
     */
    private String cusThought;
    /**
     * Opinion typed in the dialog before signing; it is sent as cusComments in customer mode and
     * shown in tvCustomerOp once the signature upload succeeds.
     */
    private String customer_opinion;
    /**
     * Project looked up from the local cache by the order's project id in setData; it can be null,
     * and later code checks for that.
     */
    ProjectBean projectBean;
    CustomLinearLayoutManager mLayoutManager;
    CustomLinearLayoutManager mLayoutManager2;
    CustomLinearLayoutManager mLayoutManager3;

    PictureAdapter mAdapter, mAdapterOk, mAdapterAdd;
    private View footer_pic;
    private ImageView iv_pic_img;


    /**
     * Becomes the "workOrderImgs" payload. New uploads add {"img": url, "type": 3}, and deleted
     * stored images add {"id": id, "isDelete": 1}. Deleting a new upload removes its pending "img"
     * entry instead.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * Set to 0 on any RESULT_OK result and to 1 on a signature result; ImgUrlEventBus uses it to
     * treat an uploaded URL as the signature or as an acceptance photo.
     */
    private int signatureType = 0;//0其他图片   1反馈意见签名

    /**
     * Set by the buttons: btnOk sets 1 and btnStop (customer mode only) sets 0. It is passed to
     * the presenter and, in customer mode, chooses accept or reject.
     */
    private int isAccept = 1;//0不验收   1验收

    /**
     * Stays null until the signature upload succeeds; in customer mode btnOk refuses to go on
     * while it is null.
     */
    private String signatureUrl;
    /**
     * Read from the "skipType" extra; the value 1 selects the "Engineer" variant of each endpoint.
     */
    private int skipType = 0;

    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects mPresenter, which every request below goes through.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFaultReplaceCustomerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .faultReplaceCustomerModule(new FaultReplaceCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fault_replace_customer;
    }

    /**
     * The extras and the user are read before initMyView and setData because both read type and
     * faultBean. The EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(FaultReplaceCustomerActivity.this, null);
        StatusBarUtil.setLightMode(FaultReplaceCustomerActivity.this);
        EventBus.getDefault().register(this);
        // Drops any image entries left from before, so that only this session's adds and deletes
        // are submitted.
        submitImgList.clear();
        type = getIntent().getIntExtra("type", 0);
        skipType = getIntent().getIntExtra("skipType", 0);
        faultBean = (WorkOrderMainBean) getIntent().getSerializableExtra("bean");
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
        setData();
    }

    /**
     * Sets up views that depend on type, the service type grid, the three photo strips, the editor
     * and text listeners and the rating popup.
     */
    private void initMyView() {
        // Engineer mode hides the customer signature area and shows the opinion box; btnStop keeps
        // its layout text here.
        if (type == 0) {//进入提交编辑界面
            tvTitle.setText("上传凭证照片验收");
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText("验收通过");
            llFaultSignature.setVisibility(View.GONE);
            llFaultOpinion.setVisibility(View.VISIBLE);//验收意见
        } else {//客户验收界面
            tvTitle.setText("客户在此终端验收");
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setText("验收通过");
            btnStop.setText("验收不通过");
            llFaultSignature.setVisibility(View.VISIBLE);//客户签名
            llFaultOpinion.setVisibility(View.GONE);//验收意见

        }
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());

        //选择图片样式
        themeId = R.style.picture_white_style;
        //服务类型选择列表
        recyclerViewServiceType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewServiceType.setAdapter(serviceTypeAdapter);
        List<ServiceTypeBean> list = new ArrayList<>();
        // The third argument is 1 only for the order's own service type. For example,
        // getServiceType() == 3 marks only "收费服务" as selected, and the other three get 0.
        list.add(new ServiceTypeBean("保修期内", 1, faultBean.getServiceType() == 1 ? 1 : 0));
        list.add(new ServiceTypeBean("保养合同内", 2, faultBean.getServiceType() == 2 ? 1 : 0));
        list.add(new ServiceTypeBean("收费服务", 3, faultBean.getServiceType() == 3 ? 1 : 0));
        list.add(new ServiceTypeBean("其他服务", 4, faultBean.getServiceType() == 4 ? 1 : 0));
        serviceTypeAdapter.setNewData(list);
        serviceTypeAdapter.notifyDataSetChanged();


        //上传照片列表
        mLayoutManager = new CustomLinearLayoutManager(this);
        // The three strips below use horizontal layout managers with scrolling turned off, each
        // with its own PictureAdapter.
        mLayoutManager.setScrollEnabled(false);
        rvPicture.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mAdapter = new PictureAdapter();
        rvPicture.setAdapter(mAdapter);

        //客户验收照片
        mLayoutManager2 = new CustomLinearLayoutManager(this);
        mLayoutManager2.setScrollEnabled(false);
        rvOk.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
        mAdapterOk = new PictureAdapter();
        rvOk.setAdapter(mAdapterOk);

        //自己上传验收照片
        mLayoutManager3 = new CustomLinearLayoutManager(this);
        mLayoutManager3.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager3);
        mLayoutManager3.setOrientation(OrientationHelper.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        rvAdd.setAdapter(mAdapterAdd);

        //添加一个尾部视图
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most four acceptance photos. The picker gets the remaining slots, so with one
                // photo present picNum is 4 - 1 = 3; with four present, a toast is shown instead.
                if (selectList3.size() < 4) {
                    int picNum = 4 - selectList3.size();
                    PictureUtil.showActivity(FaultReplaceCustomerActivity.this, picNum, 2, null, false);
                } else {
                    MToastUtils.Short(FaultReplaceCustomerActivity.this, "您最多可以上传四张图片");
                }
            }
        });
        // The footer must be added after the click listener is set, because the view is handed to
        // the adapter as it is.
        mAdapterAdd.addFooterView(footer_pic);


        // Returning true for Enter swallows the editor action so the Enter key does nothing in
        // these fields. event is null for soft-keyboard IME actions, so it is checked before
        // getKeyCode().
        etFaultReason.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        etFaultProcesse.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        etFaultOpinion.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        etFaultProcesse.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        etFaultMaterial.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });


        // Deleting a photo: a stored image (nonzero position) is queued for deletion by id. A new
        // upload instead has its pending "img" entry removed by matching the URL kept as its
        // compress path. The item then leaves selectList3 and the strip is refreshed.
        mAdapterAdd.setOnItemChildClickListener((baseAdapter, view, position) -> {

            switch (view.getId()) {
                case R.id.ll_del:
                    //提交参数
                    if (selectList3.get(position).getPosition() != 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", selectList3.get(position).getPosition());
                        map.put("isDelete", 1);
                        submitImgList.add(map);
                    } else {

                        for (int i = 0; i < submitImgList.size(); i++) {
                            String img = (String) submitImgList.get(i).get("img");
                            String img2 = selectList3.get(position).getCompressPath();
                            if (img != null && img2 != null && img.equals(img2)) {
                                submitImgList.remove(i);
                            }
                        }
                    }
                    selectList3.remove(selectList3.get(position));
                    mAdapterAdd.setNewData(selectList3);
                    mAdapterAdd.notifyDataSetChanged();
                    break;
            }
        });

        //限制编辑框字数
        etFaultReviewOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etFaultReviewOpinion.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etFaultReviewOpinion.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is the limit minus the trimmed length; for example, a limit of
                // 200 with 150 trimmed characters shows 50 left.
                String s1 = etFaultReviewOpinion.getText().toString().trim();
                int size = CommonEnum.MaxSizeCode.getCode() - s1.length();
                tvFaultReviewOpinionSize.setText("还能输入" + size + "字");
            }
        });
        //限制编辑框字数
        etFaultOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etFaultOpinion.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etFaultOpinion.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = etFaultOpinion.getText().toString().trim();
                int size = CommonEnum.MaxSizeCode.getCode() - s1.length();
                tvFaultOpinionSize.setText("还能输入" + size + "字");
            }
        });

        initPop();
    }

    /**
     * The popup's callback stores the rating and sends it. Engineer mode always uses
     * getReplaceCustomer, and customer mode picks accept or reject from isAccept. Any other type
     * sends nothing, and the popup is dismissed in every case.
     */
    private void initPop() {
        popup = new EvaluationPopup(this);
        popup.setOnClickListener(new EvaluationPopup.OnClickListener() {
            @Override
            public void onClick(int thought) {
                cusThought = thought + "";
                if (type == 0) {
                    getReplaceCustomer();
                } else if (type == 1) {
                    if (isAccept == 1) {
                        getCustomerAccept();
                    } else {
                        getCustomerNoAccept();
                    }
                }

                popup.dismiss();
            }
        });
    }

    //得到图片token
    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(FaultReplaceCustomerActivity.this, userBean.getToken(), new OkGoApi().getImgTokenUrl());
        }
    }

    //更换配件验收提交
    private void getReplaceCustomer() {

        if (userBean != null) {
            //提交参数
            Map<String, Object> options = new HashMap<>();
            options.put("checkSign", userBean.getSignature());
            options.put("cusComments", etFaultOpinion.getText().toString());
            options.put("cusThought", cusThought);
            // workOrderImgs is left out when no image was added or deleted.
            if (submitImgList != null && submitImgList.size() > 0) {
                options.put("workOrderImgs", submitImgList);
            }

            if (skipType == 1) {
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getAcceptEngineerUrl());
            } else {
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getAcceptUrl());
            }
        }
    }

    /**
     * 验收通过
     */
    private void getCustomerAccept() {
        if (userBean != null) {

            //提交参数
            Map<String, Object> options = new HashMap<>();
            options.put("checkSign", signatureUrl);
            options.put("cusComments", customer_opinion);
            options.put("cusThought", cusThought);
            if (submitImgList != null && submitImgList.size() > 0) {
                options.put("workOrderImgs", submitImgList);
            }

            if (skipType == 1) {
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getCustomerAcceptEngineerUrl());
            } else {
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getCustomerAcceptUrl());
            }
        }
    }

    /**
     * 验收不通过
     */
    private void getCustomerNoAccept() {
        if (userBean != null) {
            //提交参数

            if (skipType == 1) {
                Map<String, Object> options = new HashMap<>();
                options.put("checkSign", signatureUrl);
                options.put("cusComments", customer_opinion);
                options.put("cusThought", cusThought);
                if (submitImgList != null && submitImgList.size() > 0) {
                    options.put("workOrderImgs", submitImgList);
                }
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getCustomerUacceptEngineerUrl());
            } else {
                // This branch also sets state 8 and checkTime, the current time from TimeUtils'
                // default format; cusThought is added only when it is non-empty.
                Map<String, Object> options = new HashMap<>();
                options.put("state", 8);
                options.put("checkSign", signatureUrl);
                options.put("cusComments", customer_opinion);
                options.put("checkTime", TimeUtils.getNowString());
                if (!StringUtils.isEmpty(cusThought)) {
                    options.put("cusThought", cusThought);
                }
                if (submitImgList != null && submitImgList.size() > 0) {
                    options.put("workOrderImgs", submitImgList);
                }
                mPresenter.getReplaceCustomer(FaultReplaceCustomerActivity.this, userBean.getToken(), isAccept, options, new OkGoApi(faultBean.getId()).getWorkOrderUrl());
            }
        }
    }


    @Override
    public void showImgTokenContent(ImgToken bean) {
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getToken())) {
            }
        }
    }

    /**
     * Posts FINISH_ to FaultDetailActivity's static handler and FLASH_ to FaultInquiry2Activity's,
     * skipping any handler that is null, and then closes this screen.
     */
    @Override
    public void showWorkOrderContent() {
        //返回故障详情界面刷新列表
        if (FaultDetailActivity.handler_ != null) {
            Message msg1 = FaultDetailActivity.handler_.obtainMessage(FaultDetailActivity.FINISH_);
            msg1.sendToTarget();
        }
        if (FaultInquiry2Activity.handler_ != null) {
            Message msg1 = FaultInquiry2Activity.handler_.obtainMessage(FaultInquiry2Activity.FLASH_);
            msg1.sendToTarget();
        }

        finish();
    }

    /**
     * Fills the read-only part of the screen from faultBean; nothing happens when it is null.
     */
    private void setData() {
        if (faultBean != null) {
            //显示设备名称 故障设备名称：
            if (faultBean.getDevice() != null) {
                rlDecice.setVisibility(View.VISIBLE);

                // Builds a location path with a "/" after each name, then the professional name
                // and number. For example, locations A and B with name P and number 12 give
                // "A/B/P12".
                String addr = "";
                if (faultBean.getDevice().getLocations() != null && faultBean.getDevice().getLocations().size() > 0) {
                    for (int i = 0; i < faultBean.getDevice().getLocations().size(); i++) {
                        addr = addr + faultBean.getDevice().getLocations().get(i).getName() + "/";
                    }
                }
                tvFaultDeviceName.setText(addr + faultBean.getDevice().getProfessionalName() + faultBean.getDevice().getNumber());
                llDeviceOption.setVisibility(View.VISIBLE);
            } else {
                rlDecice.setVisibility(View.GONE);
                llDeviceOption.setVisibility(View.GONE);
            }
            //设备更换方式
            if (faultBean.getDeviceChangeType() == 1) {
                btnDeviceChangeOption.setText("仅维修");
            } else if (faultBean.getDeviceChangeType() == 2) {
                btnDeviceChangeOption.setText("更换相同品牌型号设备");
            } else if (faultBean.getDeviceChangeType() == 3) {
                btnDeviceChangeOption.setText("替换其他品牌型号设备");
            }

            projectBean = GreenDaoUtil.getProjectBean(faultBean.getProjectId());

            //项目是否需要陪同人签名
            if (projectBean != null && projectBean.getIsAccompanySigntureTrouble() == 1) {
                llAccompany.setVisibility(View.VISIBLE);
                Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path() + faultBean.getUrl(), ivSingnature, "");
                String option = "";
                if (!StringUtils.isEmpty(faultBean.getOption())) {
                    option = faultBean.getOption();
                }
                tvAccompanyOpinion.setText(option);

                // A time of zero or less is not shown, so the label keeps its layout text.
                if (faultBean.getSignatureUpdateAt() > 0) {
                    String time = TimeUtils.millis2String(faultBean.getSignatureUpdateAt());
                    tvAccompanyTime.setText("时间：" + time);
                }
            } else {
                llAccompany.setVisibility(View.GONE);
            }


            String pjName = "";

            // The project name becomes a prefix with a trailing "/". A matching system type is
            // then added, giving a label such as "Plant/Pumps".
            if (projectBean != null && faultBean.getProjectId() > 0) {
                if (!StringUtils.isEmpty(projectBean.getName())) {
                    pjName = projectBean.getName() + "/";
                }
            }

            if (faultBean.getWorkOrderSystems() != null && faultBean.getWorkOrderSystems().size() > 0) {
                String systemTypes = "";
                // Stream is available only from API 24; older devices look the type up with a plain
                // loop. When no project is cached, systemTypes stays "" and only the project name
                // is shown. If no system matches the id, the stream's orElse(null) gives null, and
                // the string concatenation adds the text "null".
                if (projectBean != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Only the first work order system is used to find the system type.
                    int systemId = faultBean.getWorkOrderSystems().get(0).getSystemId();
                    systemTypes = projectBean.getSystemList().stream().filter(sy -> String.valueOf(systemId).equals(String.valueOf(sy.getId()))).map(SystemMainBean::getType).findFirst().orElse(null);
                } else if (projectBean != null) {
                    for (SystemMainBean sy : projectBean.getSystemList()) {
                        if (String.valueOf(faultBean.getWorkOrderSystems().get(0).getSystemId()).equals(String.valueOf(sy.getId()))) {
                            systemTypes = sy.getType();
                            break;
                        }
                    }
                }
                pjName = pjName + systemTypes;
            }
            tvFaultProjectName.setText(pjName);

            // Customer mode hides the service type section.
            if (type == 1) {
                llFaultService.setVisibility(View.GONE);
            } else {
                llFaultService.setVisibility(View.VISIBLE);
            }

            //显示故障等级
            if (faultBean.getUrgentLevel() == 1) {
                tvFaultLevelName.setText("紧急");
                tvFaultLevelName.setTextColor(Color.parseColor("#FF0000"));
            } else if (faultBean.getUrgentLevel() == 2) {
                tvFaultLevelName.setText("重要");
                tvFaultLevelName.setTextColor(Color.parseColor("#FF6939"));
            } else if (faultBean.getUrgentLevel() == 3) {
                tvFaultLevelName.setText("一般");
                tvFaultLevelName.setTextColor(Color.parseColor("#39B8FF"));
            }

            //预处理完成时间
            if (!StringUtils.isEmpty(faultBean.getEstimateTime())) {
                rlPretreatmentTime.setVisibility(View.VISIBLE);
                tvPretreatmentTime.setText(TimeUtils.millis2String(Long.parseLong(faultBean.getEstimateTime())));
            } else {
                rlPretreatmentTime.setVisibility(View.GONE);
                rlPretreatmentTime.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(faultBean.getDescribe())) {
                tvFaultContent.setText(faultBean.getDescribe());
            }
            // Each field that already has a value is shown read-only, while empty fields stay
            // editable.
            if (!StringUtils.isEmpty(faultBean.getProcess())) {
                etFaultProcesse.setEnabled(false);
                etFaultProcesse.setText(faultBean.getProcess());
            }
            if (!StringUtils.isEmpty(faultBean.getFaultCause())) {
                etFaultReason.setEnabled(false);
                etFaultReason.setText(faultBean.getFaultCause());
            }
            if (!StringUtils.isEmpty(faultBean.getMaterial())) {
                etFaultMaterial.setEnabled(false);
                etFaultMaterial.setText(faultBean.getMaterial());
            }
            // An empty review opinion hides the whole section rather than showing an empty box.
            if (!StringUtils.isEmpty(faultBean.getExamineComments())) {
                etFaultReviewOpinion.setEnabled(false);
                etFaultReviewOpinion.setText(faultBean.getExamineComments());
            } else {
                llFaultReviewOpinion.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(faultBean.getCusComments())) {
                etFaultOpinion.setText(faultBean.getCusComments());
            }

            //工单图片
            if (faultBean.getWorkOrderImgs() != null && faultBean.getWorkOrderImgs().size() > 0) {


                selectList.clear();
                selectList2.clear();
                for (int i = 0; i < faultBean.getWorkOrderImgs().size(); i++) {

                    if (faultBean.getWorkOrderImgs().get(i).getType() == 1) {

                        LocalMedia localMediaUpload = new LocalMedia();
                        localMediaUpload.setCompressPath(faultBean.getWorkOrderImgs().get(i).getImg());
                        localMediaUpload.setPosition(faultBean.getWorkOrderImgs().get(i).getId());

                        selectList.add(localMediaUpload);
                    } else {

                        LocalMedia localMediaUpload = new LocalMedia();
                        localMediaUpload.setCompressPath(faultBean.getWorkOrderImgs().get(i).getImg());
                        localMediaUpload.setPosition(faultBean.getWorkOrderImgs().get(i).getId());
                        selectList2.add(localMediaUpload);
                    }
                }

                //工程师上传照片最多四张
                if (selectList != null && selectList.size() > 0) {
                    // subList gives a view of the first four, so six images show only images 0 to
                    // 3.
                    if (selectList.size() > 4) {//只显示四张图片
                        selectList = selectList.subList(0, 4);
                    }
                    llPicture.setVisibility(View.VISIBLE);
                    mAdapter.setType(1);
                    mAdapter.setNewData(selectList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    llPicture.setVisibility(View.GONE);
                }
                //客户验收照片最多四张
                if (selectList2 != null && selectList2.size() > 0) {
                    if (selectList2.size() > 4) {//只显示四张图片
                        selectList2 = selectList2.subList(0, 4);
                    }
                }
                // rvOk is filled even when the list is empty, which clears anything it showed
                // before.
                mAdapterOk.setType(1);
                mAdapterOk.setNewData(selectList2);
                mAdapterOk.notifyDataSetChanged();
            } else {
                // Without any order images, only the engineer photo section is hidden; rvOk keeps
                // its empty adapter.
                llPicture.setVisibility(View.GONE);
            }


        }
    }

    /**
     * btnStop acts only in customer mode and opens the rating popup with no further checks. btnOk
     * checks the inputs for the current mode before opening it.
     */
    @OnClick({R.id.btnOk, R.id.ivFaultSignature, R.id.btnStop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnStop://验收不通过
                if (type == 1) {
                    isAccept = 0;
                    if (popup != null) {//客户评分
                        popup.showPopupWindow();
                    }
                }
                break;
            case R.id.btnOk://验收通过
                isAccept = 1;
                // Engineer mode needs at least one image entry; a queued delete entry also counts.
                if (type == 0 && (submitImgList == null || submitImgList.size() == 0)) {//提交
                    MToastUtils.Short(FaultReplaceCustomerActivity.this, "请上传验收图片");
                    return;
                }

                //客户意见
                if (type == 1) {//客户界面
                    // In customer mode the opinion is read from tvCustomerOp, which is set only
                    // after the signature upload succeeds, and is set to "" when the dialog
                    // opinion was empty.
                    if (StringUtils.isEmpty(tvCustomerOp.getText().toString())) {
                        MToastUtils.Short(FaultReplaceCustomerActivity.this, "请输入验收意见");
                        return;
                    }
                } else {//工程师意见
                    if (StringUtils.isEmpty(etFaultOpinion.getText().toString())) {
                        MToastUtils.Short(FaultReplaceCustomerActivity.this, "请输入验收意见");
                        return;
                    }
                }

                //客户签名
                if (type == 1 && signatureUrl == null) {
                    MToastUtils.Short(FaultReplaceCustomerActivity.this, "请填写签名");
                    return;
                }
                if (popup != null) {//客户评分
                    popup.showPopupWindow();
                }
                break;
            // Asks for the accompanying person's opinion first, then opens SignatureActivity with
            // request code 1 and the project name as its title when a project is cached.
            case R.id.ivFaultSignature://客户签名
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入陪同人意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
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
     * EventBus delivers this on the main thread. With event type 1, signatureType decides whether
     * the URL is the signature or a new acceptance photo. Any other type counts as a failed
     * upload: the placeholders are removed and a toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean2 event) {
        if (event.type == 1) {
            if (signatureType == 1) {//签名
                signatureUrl = event.url;

                if (!StringUtils.isEmpty(customer_opinion)) {
                    tvCustomerOp.setText("意见:" + customer_opinion);
                } else {
                    tvCustomerOp.setText("");
                }
            } else {
                //提交参数
                Map<String, Object> map = new HashMap<>();
                map.put("img", event.url);
                map.put("type", 3);//验收照片
                submitImgList.add(map);

                //显示图片
                LocalMedia localMediaUpload = new LocalMedia();
                localMediaUpload.setCompressPath(event.url);
                selectList3.add(localMediaUpload);

                for (int i = 0; i < selectList3.size(); i++) {
                    if (selectList3.get(i).getPosition() == -100) {
                        selectList3.remove(i);
                    }
                }

                mAdapterAdd.setNewData(selectList3);
                mAdapterAdd.notifyDataSetChanged();
            }

        } else {
            for (int i = 0; i < selectList3.size(); i++) {
                if (selectList3.get(i).getPosition() == -100) {
                    selectList3.remove(i);
                }
            }
            mAdapterAdd.setNewData(selectList3);
            mAdapterAdd.notifyDataSetChanged();

            MToastUtils.Short(getActivity(), "图片上传失败");
        }
    }


    /**
     * RESULT_OK resets signatureType to 0. A picker result adds one placeholder per chosen photo
     * and uploads each compressed file. Each successful upload adds its entry and thumbnail; each
     * failed one shows a toast, and both drop placeholders.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            signatureType = 0;
            // selectList also holds the engineer photos shown by mAdapter. It is replaced with a
            // new list here, so the list held by mAdapter is left untouched.
            selectList = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://照片库选择
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的

                    //上传中的占位图片
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMediaUpload = new LocalMedia();
                        localMediaUpload.setPosition(-100);
                        selectList3.add(localMediaUpload);
                    }

                    mAdapterAdd.setNewData(selectList3);
                    mAdapterAdd.notifyDataSetChanged();

                    for (int i = 0; i < selectList.size(); i++) {

                        // The compressed path is used, so the picker must return compressed media;
                        // a null path makes the File constructor throw NullPointerException.
                        File file = new File(selectList.get(i).getCompressPath());
                        S3Util.getInstance().putObject(file, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                //提交参数
                                Map<String, Object> map = new HashMap<>();
                                map.put("img", url);
                                map.put("type", 3);//验收照片
                                submitImgList.add(map);

                                //显示图片
                                LocalMedia localMediaUpload = new LocalMedia();
                                localMediaUpload.setCompressPath(url);
                                selectList3.add(localMediaUpload);

                                // Placeholders are removed when each upload answers, not one per
                                // upload, so after the first result the strip may show fewer slots
                                // than uploads still running.
                                for (int i = 0; i < selectList3.size(); i++) {
                                    if (selectList3.get(i).getPosition() == -100) {
                                        selectList3.remove(i);
                                    }
                                }

                                mAdapterAdd.setNewData(selectList3);
                                mAdapterAdd.notifyDataSetChanged();

                            }

                            @Override
                            public void fail() {
                                for (int i = 0; i < selectList3.size(); i++) {
                                    if (selectList3.get(i).getPosition() == -100) {
                                        selectList3.remove(i);
                                    }
                                }
                                mAdapterAdd.setNewData(selectList3);
                                mAdapterAdd.notifyDataSetChanged();

                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                            }
                        });
                    }

                    break;

                default:
                    break;
            }
        }
        // SignatureActivity answers with result code 2 instead of RESULT_OK, so this check runs
        // apart from the switch above. The bitmap is shown at once, but signatureUrl is set only
        // when the byte upload succeeds.
        if (requestCode == 1 && resultCode == 2) {
            signatureType = 1;
            // data is used without a null check, so a result code of 2 must come with an intent.
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt != null && bt.length != 0) {
                ivFaultSignature.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        signatureUrl = url;

                        if (!StringUtils.isEmpty(customer_opinion)) {
                            tvCustomerOp.setText("意见:" + customer_opinion);
                        } else {
                            tvCustomerOp.setText("");
                        }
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
     * Gives the presenter and the dialog helpers this activity as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    /**
     * Dismisses the loading indicator shown through LoadUtil; showLoading shows nothing itself.
     */
    @Override
    public void hideLoading() {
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

    /**
     * Unregisters from EventBus, matching the register in initData, so no image event reaches this
     * screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
