/*
 * Drives the fault work-order detail screen. It takes a WorkOrderMainBean from the fragment
 * arguments, asks the presenter for the order's action buttons, workload, materials and engineers,
 * and renders or edits the order according to its numeric state and the button codes returned.
 * setData is the central renderer: it reads the button list already held by buttonAdapter, so
 * showButton stores that list first and then calls setData, and showWorkOrderContent calls it
 * again whenever the server returns an updated order. User actions build option maps from fields
 * such as serviceType, deviceChangeType, urgentLevel, submitImgList and the text boxes, then call
 * a presenter method whose reply arrives through one of the show* callbacks. Other screens reach
 * this fragment through the static handler_ and its FLASH constants, and picture, scan and
 * signature results come back through onActivityResult, with images uploaded to S3 before their
 * paths join the order.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerFaultDetail2FragmentComponent;
import com.pelmelio.ops.di.module.FaultDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.FaultDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.enumconstans.OrderButtonEnum;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.MyMaterialResultBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;
import com.pelmelio.ops.mvp.model.entity.TimeBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderSystemsBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.FaultDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.applymaterial.ApplyMaterialActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.ChangeDeviceActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.ButtonAdapter;
import com.pelmelio.ops.mvp.ui.adapter.MyMaterial2Adapter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ServiceTypeAdapter;
import com.pelmelio.ops.mvp.ui.adapter.Workload2Adapter;
import com.pelmelio.ops.mvp.ui.fragment.work.CirculationFragment;
import com.pelmelio.ops.mvp.ui.popup.EvaluationPopup;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog2;
import com.pelmelio.ops.mvp.ui.utils.MsgDialog3;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.SubcontractMsgDialog;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.webview.PdfViewActivity;
import com.pelmelio.ops.mvp.ui.webview.WebView3Activity;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 故障处理Fragment<br/>
 */
public class FaultDetail2Fragment extends BaseFragment<FaultDetailFragmentPresenter> implements FaultDetailFragmentContract.View {

    /**
     * Holds the action buttons for the current order. setData scans its data for the codes
     * complate_handle, pass, unpass, check and check_not to decide which parts of the form are
     * editable, so showButton must fill it before setData runs.
     */
    private ButtonAdapter buttonAdapter = new ButtonAdapter();
    /**
     * Workload rows from the last getWorkload reply. It stays null until showGetWorkloadContent
     * first runs, and the complete-handle button refuses to go on while it is null or empty.
     */
    private List<WorkloadBean> workloadlist;
    /**
     * Material catalogue offered by the add and edit material dialogs. showMyMaterial replaces it
     * only with a non-empty reply, so an empty reply keeps the earlier list.
     */
    private List<MyMaterialBean> myMaterialBeanList = new ArrayList<>();

    /**
     * Read from the local database in initData; when its console host is non-null, that host
     * prefixes the knowledge-base link built in showButton.
     */
    private Config2Bean config2Bean;
    /**
     * Last material-application reply for this order; when it is present with isComplete 0 the
     * complete-handle action stops with a toast.
     */
    private ApplyMaterialBean applyMaterialBean;
    /**
     * Loaded from the local database in setData by the order's project id. When it is null no
     * accompany signature is demanded, the accompany block is hidden and the manual device choice
     * does nothing.
     */
    private ProjectBean projectBean;
    private UserBean userBean;

    /**
     * The order being shown. It is replaced by every successful edit reply in
     * showWorkOrderContent, and nearly every request method reads its id and state from it.
     */
    private WorkOrderMainBean faultBean;
    /**
     * Urgency sent by putUpToLevel and getWorkOrderData. setData copies it from the order for
     * levels 1 to 3, and the level sheet overwrites it with the tag of the chosen entry.
     */
    private int urgentLevel;
    /**
     * Device id for the next device change. It is set from a FLASH2_ message, from a
     * scanned-device reply in showDeviceDetailContent, or reset to 0 when the device is removed.
     */
    private int deviceId;

    /**
     * This field and the ones below up to cusThought hold texts captured from the form or from
     * dialogs just before a request; each request adds its key only when the text is non-empty.
     */
    private String examineComments;
    private String cancelCause;
    private String cusComments;
    private String cusThought;
    private String solveTime;
    /**
     * Opinion typed in the dialog opened from the signature image; it is sent as "option" with the
     * signature and shown under the image once the S3 upload succeeds.
     */
    private String accompany_opinion;
    /**
     * S3 path of the accompany signature just uploaded. Both signature requests refuse to run
     * while it is empty, and showAccompanySignture copies it into the order's url so the
     * complete-handle check can see it.
     */
    private String signatureUrl;
    /**
     * setServiceType replaces this with the order's own type when that type is non-zero, and a
     * card tap in states 1 or 5 overwrites it; it is always sent by putEngineerFinish.
     */
    private int serviceType = 2; //默认保养合同内
    /**
     * 0 means no change type has been chosen; the device-change sheet sets 1, 2 or 3, and
     * initDeviceChangeData reloads it from the order on every setData. Complete-handle demands a
     * non-zero value whenever the order has a device.
     */
    private int deviceChangeType = 0;
    /**
     * The order's project engineer type, set in initData only when non-null. It is compared with
     * "MANAGER" to choose between engineer and reviewer fields and to decide whether the star
     * rating is shown.
     */
    private String userRole;
    /**
     * Copied from the order's state in setData, set to 10 when a cancel reason is confirmed, and
     * sent as "state" by getWorkOrderData, whose branches also test it.
     */
    private int state;

    /**
     * selectList takes the order's type 1 images, shown in rvPicture; selectList2 takes type 2
     * handling images, where existing ones carry their server id in position and images uploaded
     * here do not.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * mAdapterAdd shows selectList2 with delete controls and, when allowed, the add-picture
     * footer; mAdapter shows selectList.
     */
    private PictureAdapter mAdapterAdd = new PictureAdapter();
    private PictureAdapter mAdapter = new PictureAdapter();
    /**
     * Workload rows, material rows and the four service-type cards each have their own adapter;
     * the material and workload adapters also carry header views built in code.
     */
    private Workload2Adapter workloadAdapter = new Workload2Adapter();
    private MyMaterial2Adapter myMaterialAdapter = new MyMaterial2Adapter();
    private ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter();

    // 图片提交模板
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    // 可选择的工程师集合
    private List<EngineerBean> tagEngineers = new ArrayList<>();

    /**
     * Popup shown after the check confirm dialog; the chosen rating becomes cusThought and
     * triggers putAccept.
     */
    private EvaluationPopup popup;

    /**
     * Request code for ScanActivity; the result carries the scanned code that is resolved into a
     * device.
     */
    public static final int REQUEST_CODE = 222;
    /**
     * Shared with other screens and replaced by each new instance in initData. FLASH_ opens the
     * cancel-reason dialog, FLASH2_ expects an Integer device id in obj and submits it through
     * putDeviceChange, and FLASH3_ reloads the buttons.
     */
    public static Handler handler_ = null;
    public static final int FLASH_ = 2;  //取消工单
    public static final int FLASH2_ = 3301318;  //刷新设备
    public static final int FLASH3_ = 3301319;  //刷新按钮

    /**
     * Request code for SignatureActivity; its data is read when resultCode is 2, not when it is
     * RESULT_OK like the picture result.
     */
    public static final int REQUEST_CODE_ACCOMPANY = 1542;

    @BindView(R.id.llMainOther)
    LinearLayoutCompat llMainOther;

    @BindView(R.id.rlDecice)
    RelativeLayout rlDecice; //设备
    @BindView(R.id.llDeviceOption)
    LinearLayout llDeviceOption; //设备变更
    @BindView(R.id.cvDeviceChangeOption)
    MaterialCardView cvDeviceChangeOption;
    @BindView(R.id.btn_device_change_option)
    Button btnDeviceChangeOption; //设备变更button
    @BindView(R.id.rlDeviceBrand)
    RelativeLayout rlDeviceBrand; //品牌
    @BindView(R.id.rlDeviceModel)
    RelativeLayout rlDeviceModel; //型号
    @BindView(R.id.rlDevicePara)
    RelativeLayout rlDevicePara; //配置参数
    @BindView(R.id.etDeviceBrand)
    EditText etDeviceBrand; //品牌
    @BindView(R.id.etDeviceModel)
    EditText etDeviceModel; //型号
    @BindView(R.id.etDevicePara)
    EditText etDevicePara; //配置参数
    @BindView(R.id.tvDeviceParaSize)
    TextView tvDeviceParaSize; //配置参数剩余长度

    @BindView(R.id.tv_fault_device_name)
    TextView tvFaultDeviceName;//设备
    TextView tvFaultSystemName;
    @BindView(R.id.tv_fault_project_name)
    TextView tvFaultProjectName;//项目
    @BindView(R.id.tv_pretreatment_time)
    TextView tvPretreatmentTime;//预处理时间
    @BindView(R.id.tv_fault_content)
    TextView tvFaultContent;//故障描述
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;//故障图片
    @BindView(R.id.ll_addPic)
    LinearLayout llAddPic;
    @BindView(R.id.rv_add)
    RecyclerView rvAdd;//添加图片
    @BindView(R.id.rvWorkload)
    RecyclerView rvWorkload;//工作量
    @BindView(R.id.rv_my_material)
    RecyclerView rvMyMaterial; //物料申请
    @BindView(R.id.et_fault_reason)
    EditText etFaultReason;//故障原因
    @BindView(R.id.tv_fault_reason_size)
    TextView tvFaultReasonSize;
    @BindView(R.id.et_fault_material)
    EditText etFaultMaterial;//使用材料
    @BindView(R.id.tv_fault_material_size)
    TextView tvFaultMaterialSize;
    @BindView(R.id.et_fault_processe)
    EditText etFaultProcesse;//处理过程
    @BindView(R.id.tv_fault_processe_size)
    TextView tvFaultProcesseSize;
    @BindView(R.id.iv_singnature)
    ImageView ivSingnature; //Image显示
    @BindView(R.id.tv_accompany_time)
    TextView tvAccompanyTime; //时间
    @BindView(R.id.tv_accompany_opinion)
    TextView tvAccompanyOpinion; //内容
    @BindView(R.id.ll_accompany)
    LinearLayout llAccompany; //布局
    @BindView(R.id.ll_stars)
    LinearLayout ll_stars;
    @BindView(R.id.rb_stars)
    RatingBar rbStars;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.et_fault_review_opinion)
    EditText etFaultReviewOpinion; //审核意见
    @BindView(R.id.tv_fault_review_opinion_size)
    TextView tvFaultReviewOpinionSize;
    @BindView(R.id.ll_fault_review_opinion)
    LinearLayout llFaultReviewOpinion; //审核意见
    @BindView(R.id.et_fault_Opinion)
    EditText etFaultOpinion; //验收
    @BindView(R.id.tv_fault_Opinion_size)
    TextView tvFaultOpinionSize;
    @BindView(R.id.ll_fault_Opinion)
    LinearLayout llFaultOpinion; //验收

    @BindView(R.id.rl_pretreatment_time)
    RelativeLayout rlPretreatmentTime; //预处理时间
    @BindView(R.id.rlLevel)
    RelativeLayout rlLevel; //紧急程度
    @BindView(R.id.tv_fault_level_name)
    TextView tvFaultLevelName;//紧急程度

    @BindView(R.id.rv_bt)
    RecyclerView rvBt; //button

    @BindView(R.id.ll_fuwu)
    LinearLayout llFuWu;
    @BindView(R.id.recyclerViewServiceType)
    RecyclerView recyclerViewServiceType;

    /**
     * Header and footer views inflated in code and attached to adapters. Their buttons are found
     * by id instead of being bound, and setData and showOtherButton toggle their visibility, so
     * the init methods must have run before any reply arrives.
     */
    private View headerWorkload, footerPic, headerMyMaterial;
    private ImageView iv_pic_img;
    private AppCompatButton btAddMaterial, btAddApply;
    private AppCompatButton btAddWorkload;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which every request method below calls; the module receives this
        // fragment as the contract's view, so replies come back to the show* methods.
        DaggerFaultDetail2FragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .faultDetailFragmentModule(new FaultDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fault_detail2, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must put a WorkOrderMainBean under "bean". initMyMaterial and getButton read
        // it without a null check, so a missing bean fails here even though later code tests it
        // for null.
        faultBean = (WorkOrderMainBean) getArguments().getSerializable("bean");
        // Registered here and unregistered in onDestroyView, so the subscriber method only
        // receives events while the view exists.
        EventBus.getDefault().register(this);

        // Empties the queued image additions and deletions so a recreated view does not resend
        // changes from an earlier view.
        submitImgList.clear();

        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();

        // Views, adapters and listeners are set up before any request is started, because the
        // replies touch the adapters and the header buttons created in this call.
        initMyView();

        // Loads the material application state for the order; the reply fills applyMaterialBean,
        // which the complete-handle check reads.
        getMyApplyMaterial(0);

        // Loads the material catalogue used by the add and edit material dialogs.
        getMyMaterial();

        // The reply arrives in showButton, which stores the buttons and then renders the whole
        // form through setData.
        getButton();

        if (faultBean != null) {
            if (faultBean.getProjectEngineerType() != null)
                userRole = faultBean.getProjectEngineerType();

            // Customer-type projects request the customer list; all others request the engineer
            // list, whose reply narrows tagEngineers to the order's systems.
            if (!StringUtils.isEmpty(faultBean.getProjectEngineerType()) && faultBean.getProjectEngineerType().equals("CUSTOMER")) {
                getCustomerList(faultBean.getProjectId());
            } else {
                getEnginnerData(faultBean.getProjectId());
            }
        }

        // Created on the thread running initData, so messages sent from other screens are handled
        // there. Returning false lets the Handler's own handleMessage run too, which does nothing
        // for a plain Handler.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    CancleOrder();
                    break;
                case FLASH2_:
                    // obj must be an Integer; any other type fails the cast before the device
                    // change is sent.
                    deviceId = (int) message.obj;
                    putDeviceChange();
                    break;
                case FLASH3_:
                    getButton();
                    break;
            }
            return false;
        });
    }

    /**
     * Configures every input box, list and popup on the page, then starts the first workload load;
     * it runs once per view from initData.
     */
    private void initMyView() {
        //使得输入框中的回车键生效
        etFaultReason.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
        etFaultMaterial.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
        etFaultProcesse.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
        etFaultOpinion.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
        etFaultProcesse.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));

        // Action buttons are stacked vertically and the list itself cannot scroll, so all of them
        // are laid out at full height.
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        rvBt.setLayoutManager(mLayoutManager);
        rvBt.setAdapter(buttonAdapter);

        // Every TextWatcher below follows one pattern. onTextChanged cuts the text back to the
        // limit when the trimmed length exceeds it and moves the cursor to the end, which fires
        // the watcher again with text now in range; afterTextChanged shows the limit minus the
        // trimmed length, so for text "  ab " the label shows the limit minus 2.
        etDevicePara.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The test counts the trimmed text while the cut keeps the first characters of the
                // raw text, so leading spaces still take up kept positions.
                if (s.toString().trim().length() > CommonEnum.SizeCode500.getCode()) {
                    etDevicePara.setText(s.toString().substring(0, CommonEnum.SizeCode500.getCode()));
                    etDevicePara.setSelection(CommonEnum.SizeCode500.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etDevicePara.getText().toString().trim();
                int a = CommonEnum.SizeCode500.getCode() - str.length();
                tvDeviceParaSize.setText("还能输入" + a + "字");
            }
        });

        etFaultReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fault cause, materials used and handling process share the MaxSizeCode limit;
                // the review and acceptance opinions below use SizeCode255 and the device
                // parameters use SizeCode500.
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etFaultReason.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etFaultReason.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etFaultReason.getText().toString().trim();
                int a = CommonEnum.MaxSizeCode.getCode() - str.length();
                tvFaultReasonSize.setText("还能输入" + a + "字");
            }
        });
        etFaultMaterial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etFaultMaterial.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etFaultMaterial.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etFaultMaterial.getText().toString().trim();
                int a = CommonEnum.MaxSizeCode.getCode() - str.length();
                tvFaultMaterialSize.setText("还能输入" + a + "字");
            }
        });
        etFaultProcesse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.MaxSizeCode.getCode()) {
                    etFaultProcesse.setText(s.toString().substring(0, CommonEnum.MaxSizeCode.getCode()));
                    etFaultProcesse.setSelection(CommonEnum.MaxSizeCode.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etFaultProcesse.getText().toString().trim();
                int a = CommonEnum.MaxSizeCode.getCode() - str.length();
                tvFaultProcesseSize.setText("还能输入" + a + "字");
            }
        });
        etFaultReviewOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The review opinion is read from this box by the pass and unpass buttons and
                // stored in examineComments just before sending.
                if (s.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etFaultReviewOpinion.setText(s.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etFaultReviewOpinion.setSelection(CommonEnum.SizeCode255.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etFaultReviewOpinion.getText().toString().trim();
                int a = CommonEnum.SizeCode255.getCode() - str.length();
                tvFaultReviewOpinionSize.setText("还能输入" + a + "字");
            }
        });
        etFaultOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etFaultOpinion.setText(s.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etFaultOpinion.setSelection(CommonEnum.SizeCode255.getCode());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = etFaultOpinion.getText().toString().trim();
                int a = CommonEnum.SizeCode255.getCode() - str.length();
                tvFaultOpinionSize.setText("还能输入" + a + "字");
            }
        });

        // Three columns; setServiceType always fills four cards, so the last one wraps onto a
        // second row.
        recyclerViewServiceType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewServiceType.setAdapter(serviceTypeAdapter);

        serviceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless the order is in state 1 or 5, the same states in which
                // setData enables the device and level rows.
                if (faultBean == null) return;
                if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) return;
                List<ServiceTypeBean> data = serviceTypeAdapter.getData();
                ServiceTypeBean bean = serviceTypeAdapter.getData().get(position);
                // Selection is by name: every card whose name equals the tapped one gets
                // isSelected 1 and the rest 0. Tapping the card built with type 3 marks it, clears
                // the other three and sets serviceType to 3.
                for (ServiceTypeBean newBean : data) {
                    if (bean.getName().equals(newBean.getName())) {
                        newBean.setIsSelected(1);
                        serviceType = bean.getServiceType();
                    } else {
                        newBean.setIsSelected(0);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
            }
        });

        // Creates the popup, both picture lists, the rating bar, the material list and the
        // workload list; initMyMaterial and initWorkload build the header views that setData
        // toggles later, and getWorkload starts the first workload load.
        initPo();
        initPicture();
        initRating();
        initMyMaterial();
        initWorkload();
        getWorkload();
    }

    /**
     * Built once per view; showButton opens it only after the check confirm dialog.
     */
    private void initPo() {
        popup = new EvaluationPopup(getActivity());
        popup.setOnClickListener(new EvaluationPopup.OnClickListener() {
            @Override
            public void onClick(int type) {
                // The popup's int choice is sent as a string, so choice 2 becomes "2" under
                // "cusThought".
                cusThought = type + "";
                putAccept();
                popup.dismiss();
            }
        });
    }

    /**
     * 时间选择器
     */

    private void initTimePick() {
        // Builds the day list for the estimated handling time. date is today in sdf2 form and
        // time3 is the current time in sdf4 form followed by ":30:00"; when the current time is
        // later than time3 one hour is added before the day is checked.
        String date = TimeUtils.getNowString(MTimeUtil.sdf2);
        String time1 = TimeUtils.getNowString(); //现在时间
        String time3 = TimeUtils.getNowString(MTimeUtil.sdf4) + ":30" + ":00";
        boolean time_ = MTimeUtil.isDateBigger(time1, time3);
        int nh = 0;
        if (time_) {
            nh = 1;
        } else {
            nh = 0;
        }
        // If adding that hour moves oneDay onto the next day, end_oneDay differs from date and
        // start_ becomes 1, so the list begins tomorrow instead of today.
        String oneDay = MTimeUtil.getDateAddHour(new Date(), nh);
        int start_ = 0;
        // The first ten characters are compared with date, so both formats must begin with the
        // same date layout for the today check to hold.
        String end_oneDay = oneDay.substring(0, 10);
        if (end_oneDay.equals(date)) { //选择时间是今天(比如现在时间9:10)
            start_ = 0; //因此第一个选项卡应该是今天
        } else {
            start_ = 1;
        }
        List<TimeBean> timeBeanList = new ArrayList<>();
        List<String> mList = new ArrayList<>();
        // i counts days from today, giving up to 1000 entries, each with an sdf3 display form and
        // an sdf2 full form that the sheet returns.
        for (int i = start_; i < 1000; i++) { //一千天的范围
            TimeBean timeBean = new TimeBean();
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, i);
            String allTime = MTimeUtil.sdf2.format(cal.getTimeInMillis());
            String formTime = MTimeUtil.sdf3.format(cal.getTimeInMillis());
            timeBean.setFormTime(formTime);
            timeBean.setAllTime(allTime);
            timeBeanList.add(timeBean);
            mList.add(formTime);
        }
        QMUIBottomSheetUtil.getInstance().showAHalfTime(getActivity(), "时间选择", false, timeBeanList, mList, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
            @Override
            public void onClick(String Time) {
                // Seconds ":00" are appended to the picked value, and putDealwith sends it as
                // estimateTime with the current time as responseTime; an empty pick sends nothing.
                if(!StringUtils.isEmpty(Time)){
                    solveTime = Time + ":00"; //预计处理时间
                    putDealwith();
                }
            }
        });
    }

    /**
     * Two horizontal non-scrolling lists: rvPicture for the order's images and rvAdd for handling
     * images with delete controls and the add footer.
     */
    private void initPicture() {
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        rvPicture.setLayoutManager(mLayoutManager);
        rvPicture.setAdapter(mAdapter);

        CustomLinearLayoutManager mLayoutManager2 = new CustomLinearLayoutManager(getActivity());
        mLayoutManager2.setScrollEnabled(false);
        mLayoutManager2.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        rvAdd.setLayoutManager(mLayoutManager2);
        rvAdd.setAdapter(mAdapterAdd);

        // Footer with the add-picture button; setData attaches it to mAdapterAdd only while the
        // complate_handle button is present.
        footerPic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        iv_pic_img = footerPic.findViewById(R.id.iv_pic_img);
        iv_pic_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most four handling images: picNum is how many more may be picked, so with one
                // image already listed the picker opens for three, and with four a toast is shown
                // instead.
                if (selectList2.size() < 4) {
                    int n = 4;
                    int picNum = n - selectList2.size();
                    PictureUtil.show(FaultDetail2Fragment.this, picNum, 2, false);
                }else{
                    MToastUtils.Short(getActivity(), "您最多可以上传四张图片");
                }
            }
        });

        //列表点击与删除
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    // Images loaded from the order keep their server id in position, so deleting
                    // one queues {"id", "isDelete": 1} for the next submission. Images uploaded in
                    // this view have no such id and are instead dropped from submitImgList by
                    // matching their S3 path against each queued "img" value.
                    if (selectList2.get(position).getPosition() != 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", selectList2.get(position).getPosition());
                        map.put("isDelete", 1); //1是删除
                        submitImgList.add(map); //添加进模板中
                    } else { //直接删除添加的map对象
                        for (int i = 0; i < submitImgList.size(); i++) {
                            String img = (String) submitImgList.get(i).get("img");
                            String img2 = selectList2.get(position).getCompressPath();
                            if (img != null && img2 !=null) {
                                if (img.equals(img2)) {
                                    submitImgList.remove(i);
                                }
                            }
                        }
                    }
                    // The row is removed from selectList2 and the adapter rebound, so the footer
                    // moves up with the list.
                    selectList2.remove(selectList2.get(position));
                    mAdapterAdd.setNewData(selectList2);
                    mAdapterAdd.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * 改变星星位置
     */
    private void initRating() {
        // The rating bar's height is set to the star drawable's pixel height with wrap-content
        // width, so it is sized to one row of stars.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_blue_star);
        int starsImgHeight = bmp.getHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rbStars.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rbStars.setLayoutParams(lp);

        // 设置滑动的监听事件，监听用户滑动的星级数
        rbStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // For example, 3.5 stars shows "3.5分"; only the label changes here, and putPass
                // reads the rating straight from the bar.
                float level = rating;
                tvScore.setText(level + "分");
            }
        });
    }

    /**
     * Wires the material section: the header has a button to add a catalogue item and one to open
     * ApplyMaterialActivity, a row tap opens the edit dialog and a row child tap deletes. All
     * changes stay in the adapter until putEngineerFinish sends the list.
     */
    private void initMyMaterial() {

        headerMyMaterial = getLayoutInflater().inflate(R.layout.header_my_material2, (ViewGroup) rvWorkload.getParent(), false);
        btAddMaterial = headerMyMaterial.findViewById(R.id.bt_add_material);
        btAddApply = headerMyMaterial.findViewById(R.id.bt_add_apply);

        // Initial visibility from the state only; showOtherButton later sets it again from the
        // material_use code.
        if (faultBean.getState() == 1 || faultBean.getState() == 5) {
            btAddMaterial.setVisibility(View.VISIBLE);
        } else {
            btAddMaterial.setVisibility(View.GONE);
        }

        //添加物料
        btAddMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.getInstance().showAddMaterialDialog(getContext(), myMaterialBeanList, null, new QMUIDialogUtil.QMAutoAddMaterialDialoggBuilder.QMUIDialogMaterialClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                        dialog.dismiss();
                        List<MyMaterialBean> data = myMaterialAdapter.getData();
                        // Duplicates are matched on non-zero infoId only: a second entry with
                        // infoId 12 is refused with a toast, while entries whose infoId is 0 can
                        // be added any number of times.
                        boolean match = data.stream().anyMatch(it -> {
                            if (it.getInfoId() != 0 && it.getInfoId() == myMaterialBean.getInfoId()) {
                                return true;
                            }
                            return false;
                        });
                        if (match) {
                            MToastUtils.Short(getActivity(), "不能重复添加");
                            return;
                        }
                        // data is the adapter's own list, so adding to it and rebinding shows the
                        // new row at once; nothing is sent to the server here.
                        data.add(myMaterialBean);
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        //申请材料
        btAddApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the material application screen for this order; the application state is
                // read again only through getMyApplyMaterial.
                Intent intent = new Intent(getActivity(), ApplyMaterialActivity.class);
                intent.putExtra("orderId", faultBean.getId());
                startActivity(intent);
            }
        });

        //点击
        myMaterialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Editing and deleting material rows are ignored outside states 1 and 5.
                if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) return;
                List<MyMaterialBean> data = myMaterialAdapter.getData();
                MyMaterialBean bean = data.get(position);
                QMUIDialogUtil.getInstance().showAddMaterialDialog(getContext(), myMaterialBeanList, bean, new QMUIDialogUtil.QMAutoAddMaterialDialoggBuilder.QMUIDialogMaterialClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                        dialog.dismiss();
                        // On confirm the adapter is only rebound with its existing list; the bean
                        // handed back by the dialog is not inserted, so the rows show whatever the
                        // listed objects hold.
                        List<MyMaterialBean> data = myMaterialAdapter.getData();
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        //点击删除
        myMaterialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) return;
                List<MyMaterialBean> data = adapter.getData();
                QMUIDialogUtil.getInstance().showCommonDialog(getContext(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog) {
                        dialog.dismiss();
                        // The removal is local; the material list reaches the server only through
                        // putEngineerFinish.
                        data.remove(position);
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        rvMyMaterial.setLayoutManager(mLayoutManager);
        // The header is added before the adapter is attached, so it shows as the first row with
        // the add and apply buttons.
        myMaterialAdapter.addHeaderView(headerMyMaterial);

        rvMyMaterial.setAdapter(myMaterialAdapter);

    }

    /**
     * Unlike materials, workload changes go to the server at once: adding posts to the order's
     * workload URL, editing puts to the row's URL, deleting calls that same row URL, and each
     * reply reloads the list through getWorkload.
     */
    private void initWorkload() {
        headerWorkload = getLayoutInflater().inflate(R.layout.header_workload2,(ViewGroup) rvWorkload.getParent(), false);
        btAddWorkload = headerWorkload.findViewById(R.id.bt_add_workload);

        // The header holds the add button that setData shows only while complate_handle is
        // present.
        workloadAdapter.addHeaderView(headerWorkload);

        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(CustomLinearLayoutManager.VERTICAL);
        rvWorkload.setLayoutManager(mLayoutManager);
        rvWorkload.setAdapter(workloadAdapter);

        workloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) return;
                WorkloadBean workloadBean = workloadAdapter.getData().get(position);
                QMUIDialogUtil.getInstance().showCommonDialog(getContext(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog) {
                        dialog.dismiss();
                        getDelWorkload(workloadBean.getId());
                    }
                });
            }
        });
        workloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) return;
                WorkloadBean workloadBean = workloadAdapter.getData().get(position);
                if (workloadBean == null) return;
                // The dialog offers tagEngineers, which stays empty until showEngineerContent has
                // filtered an engineer reply.
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getContext(), tagEngineers, workloadBean, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String startTime, String minute) {
                        dialog.dismiss();
                        putWorkload(id, userUuid, userName, startTime, minute);
                    }
                });
            }
        });
        //点击添加
        btAddWorkload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row has no id yet, so the dialog gets null and its reply is posted as a
                // new workload for this order.
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getContext(), tagEngineers, null, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String startTime, String minute) {
                        dialog.dismiss();
                        postWorkload(userUuid, userName, startTime, minute);
                    }
                });
            }
        });
    }

    /**
     * Asks for an image token only when a user is stored; the reply goes to showImgTokenContent.
     */
    private void getImgToken() {
        if (userBean != null) {
            mPresenter.getImgToken(userBean.getToken());
        }
    }

    /**
     * Called after an update leaves the order in state 6 without a bound contract; the reply
     * decides between binding a subcontract cycle and archiving.
     */
    private void getSubcontractAndCycle() {
        mPresenter.getSubcontractAndCycle(userBean.getToken(), faultBean.getId());
    }

    /**
     * Binds the order to the chosen cycle with chargeType "0"; the loading dialog shown here is
     * dismissed in showBindContent, which also closes the screen.
     */
    private void postBind(String cycleId) {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("chargeType", "0");
        map.put("cycleId", cycleId);
        mPresenter.PostChargeOrder(userBean.getToken(), faultBean.getId(), map);
    }

    /**
     * Used instead of the engineer list for customer-type projects; its reply reaches
     * showCustomerContent.
     */
    private void getCustomerList(long id) {
        mPresenter.getCustomerList(userBean.getToken(), id);
    }

    /**
     * Resolves a scanned code to a device; the reply in showDeviceDetailContent checks project and
     * systems before anything is submitted.
     */
    private void getDetailQr(String qrCode) {
        if (userBean != null) {
            mPresenter.getDeviceQr2(userBean.getToken(), qrCode);
        }
    }

    /**
     * The reply reaches showEngineerContent, which keeps only engineers for the order's systems.
     */
    private void getEnginnerData(long id) {
        mPresenter.getEnginnerList(userBean.getToken(), id);
    }

    /**
     * Reads the order's workload URL; the reply stores workloadlist and refreshes the rows.
     */
    private void getWorkload() {
        if (userBean != null && faultBean != null) {
            mPresenter.getWorkload(getActivity(), userBean.getToken(), new OkGoApi(faultBean.getId()).getWorkloadUrl());
        }
    }

    /**
     * No null guard: userBean and faultBean must both be set, which initData and the FLASH3_
     * message rely on.
     */
    private void getButton() {
        mPresenter.getButton(userBean.getToken(), faultBean.getId());
    }

    /**
     * solveTime must already hold the picked time; responseTime is always the moment of sending.
     */
    private void putDealwith() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        options.put("responseTime", TimeUtils.getNowString());
        options.put("estimateTime", solveTime); //预计处理时间
        mPresenter.putDealwith(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Sends only the new urgency; the label was already changed by the level sheet before the
     * reply.
     */
    private void putUpToLevel() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        options.put("urgentLevel", urgentLevel);
        mPresenter.putUpToLevel(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * In states 1 and 5 deviceId is always sent, so 0 after a removal goes to the server; in other
     * states it is sent only when the order already has a device, otherwise the map goes out
     * empty.
     */
    private void putDeviceChange() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!(faultBean.getState() == 1 || faultBean.getState() == 5)) { //不是待処理的状态
            if (faultBean.getDeviceId() != 0) { //不等于没有设备id时,才提交
                options.put("deviceId", deviceId);
            }
        } else {
            options.put("deviceId", deviceId);
        }
        mPresenter.putDeviceChange(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * First accompany signature for the order (POST); onActivityResult picks this method when the
     * order has no url yet. Both signature methods stop with a toast while signatureUrl is empty.
     */
    private void postUploadAccompanySignature() {
        if (StringUtils.isEmpty(signatureUrl)) {
            MToastUtils.Short(getActivity(), "请上传陪同人签字图片");
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(accompany_opinion)) {
            options.put("option", accompany_opinion);
        }
        options.put("url", signatureUrl);
        mPresenter.postAccompanySignture(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Replaces an existing accompany signature (PUT); it sends the same "option" and "url" keys as
     * the POST variant.
     */
    private void putUploadAccompanySignature() {
        if (StringUtils.isEmpty(signatureUrl)) {
            MToastUtils.Short(getActivity(), "请上传陪同人签字图片");
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(accompany_opinion)) {
            options.put("option", accompany_opinion);
        }
        options.put("url", signatureUrl);
        mPresenter.putAccompanySignture(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Pause and resume carry only the order id; their replies are handled by the presenter's
     * callbacks.
     */
    private void putStop() {
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putStop(userBean.getToken(), faultBean.getId());
    }

    private void putGoon() {
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putGoon(userBean.getToken(), faultBean.getId());
    }

    /**
     * Collects the completion form: serviceType and deviceChangeType are always sent, the texts,
     * brand, model and configuration only when non-empty, the queued image changes only when any
     * exist, and the material rows converted through resultBean.
     */
    private void putEngineerFinish() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        options.put("serviceType", serviceType);
        if (!StringUtils.isEmpty(etFaultProcesse.getText().toString())) {
            options.put("process", etFaultProcesse.getText().toString());
        }
        if (!StringUtils.isEmpty(etFaultReason.getText().toString())) {
            options.put("faultCause", etFaultReason.getText().toString());
        }
        if (submitImgList != null && submitImgList.size() > 0) {
            options.put("workOrderImgs", submitImgList);
        }
        if (!StringUtils.isEmpty(etFaultMaterial.getText().toString())) {
            options.put("material", etFaultMaterial.getText().toString());
        }

        // deviceChangeType is sent even when 0, which is the case for an order without a device,
        // since the device check only demands a type when a device is set.
        options.put("deviceChangeType", deviceChangeType);
        if (!StringUtils.isEmpty(etDeviceBrand.getText().toString())) {
            options.put("newBrandName", etDeviceBrand.getText().toString());
        }
        if (!StringUtils.isEmpty(etDeviceModel.getText().toString())) {
            options.put("newModelName", etDeviceModel.getText().toString());
        }
        if (!StringUtils.isEmpty(etDevicePara.getText().toString())) {
            options.put("configParameter", etDevicePara.getText().toString());
        }

        // The material list is read from the adapter, so rows added, edited or deleted in this
        // view are the ones sent.
        List<MyMaterialBean> data = myMaterialAdapter.getData();
        // Materials are sent converted to result beans: with a stream on API 24 and above, with a
        // plain loop below that.
        if (data != null && data.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<MyMaterialResultBean> collect = data.stream().map(it -> {
                return it.resultBean();
            }).collect(Collectors.toList());
            options.put("myDeviceMaterials", collect);
        } else if (data != null && data.size() > 0) {
            List<MyMaterialResultBean> collect = new ArrayList<>();
            for (MyMaterialBean it : data) {
                collect.add(it.resultBean());
            }
            options.put("myDeviceMaterials", collect);
        }
        mPresenter.putEngineerFinish(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * score is the star rating as a float, such as 4.5; the pass branch in showButton already
     * refused a rating of 0.
     */
    private void putPass() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(examineComments)) {
            options.put("examineComments", examineComments);
        }
        float score = rbStars.getRating();
        options.put("score", score);
        mPresenter.putPass(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Unpass sends only the review comments, with no score.
     */
    private void putUnPass() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(examineComments)) {
            options.put("examineComments", examineComments);
        }
        mPresenter.putUnPass(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Withdraws a review; showButton calls it for the withdraw button while the order is in state
     * 3.
     */
    private void putRPass() {
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putRPass(userBean.getToken(), faultBean.getId());
    }

    /**
     * cusThought here is the value set by the popup just before this call.
     */
    private void putAccept() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(cusComments)) {
            options.put("cusComments", cusComments);
        }
        if (!StringUtils.isEmpty(cusThought)) {
            options.put("cusThought", cusThought);
        }
        mPresenter.putAccept(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * check_not does not open the popup, so cusThought is sent only if an earlier popup choice set
     * it in this view.
     */
    private void putUnAccept() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(cusComments)) {
            options.put("cusComments", cusComments);
        }
        if (!StringUtils.isEmpty(cusThought)) {
            options.put("cusThought", cusThought);
        }
        mPresenter.putUnAccept(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Withdraws an acceptance; showButton calls it for the withdraw button while the order is in
     * state 6.
     */
    private void putRAccept() {
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putRAccept(userBean.getToken(), faultBean.getId());
    }

    /**
     * General order edit, reached after a scanned device passes its checks. It always sends state
     * and urgentLevel, adds fields chosen by the order's state, and ends with the device id, so
     * the reply in showWorkOrderContent refreshes the screen.
     */
    private void getWorkOrderData() {
        LoadUtil.showQMUITIpDialog(getActivity());
        // The user is reloaded from the local database so the signature and token are current.
        userBean = GreenDaoUtil.getUserBean();

        if (userBean != null && faultBean != null) {
            Map<String, Object> options = new HashMap<>();
            options.put("state", state);
            options.put("urgentLevel", urgentLevel);
            // serviceType is sent only in states 1 and 5, where the service cards can be changed.
            if (faultBean.getState() == 1 || faultBean.getState() == 5) {
                options.put("serviceType", serviceType);
            }

            if (!StringUtils.isEmpty(cancelCause)) {
                options.put("cancelCause", cancelCause);
            }
            // State 0 sends the response time and solveTime; if no time was picked, solveTime is
            // null under "estimateTime".
            if (faultBean.getState() == 0) {
                options.put("responseTime", TimeUtils.getNowString()); //响应时间
                options.put("estimateTime", solveTime); //预计处理时间
            } else if (faultBean.getState() == 1) {
                if (!StringUtils.isEmpty(etFaultProcesse.getText().toString())) {
                    options.put("process", etFaultProcesse.getText().toString());
                }
                if (!StringUtils.isEmpty(etFaultReason.getText().toString())) {
                    options.put("faultCause", etFaultReason.getText().toString());
                }
                if (submitImgList != null && submitImgList.size() > 0) {
                    options.put("workOrderImgs", submitImgList);
                }
                if (!StringUtils.isEmpty(etFaultMaterial.getText().toString())) {
                    options.put("material", etFaultMaterial.getText().toString());
                }
                options.put("engineerSign", userBean.getSignature());
                options.put("engineerTime", TimeUtils.getNowString());
            } else if (faultBean.getState() == 3 && state != 1) {
                options.put("examineSign", userBean.getSignature());
                options.put("examineTime", TimeUtils.getNowString());
                if (!StringUtils.isEmpty(examineComments)) {
                    options.put("examineComments", examineComments);
                }
            } else if (faultBean.getState() == 4 || faultBean.getState() == 6) {
                if (state != 3) {
                    options.put("checkSign", userBean.getSignature());
                    options.put("checkTime", TimeUtils.getNowString());

                    if (!StringUtils.isEmpty(cusComments)) {
                        options.put("cusComments", cusComments);
                    }
                    if (!StringUtils.isEmpty(cusThought)) {
                        options.put("cusThought", cusThought);
                    }
                }
            } else if (faultBean.getState() == 5) {
                if (faultBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {
                    options.put("process", etFaultProcesse.getText().toString());
                    options.put("faultCause", etFaultReason.getText().toString());
                    if (submitImgList != null && submitImgList.size() > 0) {
                        options.put("workOrderImgs", submitImgList);
                    }
                    options.put("material", etFaultMaterial.getText().toString());
                    options.put("engineerSign", userBean.getSignature());
                    options.put("engineerTime", TimeUtils.getNowString());
                } else {
                    options.put("examineSign", userBean.getSignature());
                    options.put("examineTime", TimeUtils.getNowString());
                }
            } else if (faultBean.getState() == 8) {
                if (faultBean.getProjectEngineerType() == null || (!faultBean.getProjectEngineerType().equals("CUSTOMER"))) {
                    options.put("examineSign", userBean.getSignature());
                    options.put("examineTime", TimeUtils.getNowString());
                    if (!StringUtils.isEmpty(examineComments)) {
                        options.put("examineComments", examineComments);
                    }
                }
            }

            // In states 1 and 5 the device id is always sent, 0 included; elsewhere 0 is left out.
            if (faultBean.getState() == 1 || faultBean.getState() == 5) {
                options.put("deviceId", deviceId);
            } else {
                if (deviceId != 0) { //没有设备时，也不必提交
                    options.put("deviceId", deviceId);
                }
            }

            mPresenter.getEditWorkOrder(userBean.getToken(), faultBean.getId(), options);
        }
    }

    /**
     * The dialog's value is multiplied by 60 before sending under "minute", so "1.5" becomes 90.0;
     * it must parse as a number or Double.parseDouble throws.
     */
    private void postWorkload(String userUuid, String userName, String startTime, String minute) {
        if (userBean != null) {
            // The same conversion is used by putWorkload, so both create and edit send the value
            // in the same unit.
            double time = Double.parseDouble(minute);
            double actualMinute = time * 60;
            Map<String, Object> map = new HashMap<>();
            if (!StringUtils.isEmpty(userUuid)) {
                map.put("userUuid", userUuid);
            }
            if (!StringUtils.isEmpty(userName)) {
                map.put("userName", userName);
            }
            map.put("startTime", startTime); //开始时间
            map.put("minute", actualMinute); //时长
            mPresenter.postWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(faultBean.getId()).getWorkloadUrl());
        }
    }

    /**
     * Same fields and conversion as postWorkload, but the URL is built from the workload row's id
     * with getDelWorkloadUrl, the URL the delete action also uses.
     */
    private void putWorkload(int id, String userUuid, String userName, String startTime, String minute) {
        if (userBean != null) {
            double time = Double.parseDouble(minute);
            double actualMinute = time * 60;
            Map<String, Object> map = new HashMap<>();
            if (!StringUtils.isEmpty(userUuid)) {
                map.put("userUuid", userUuid);
            }
            if (!StringUtils.isEmpty(userName)) {
                map.put("userName", userName);
            }
            map.put("startTime", startTime); //开始时间
            map.put("minute", actualMinute); //时长
            // The reply reaches showWorkloadContent, which reloads the list.
            mPresenter.putWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(id).getDelWorkloadUrl());
        }
    }

    /**
     * Deletes one workload row by its id; the reply toasts and reloads the list.
     */
    private void getDelWorkload(int id) {
        if (userBean != null && faultBean != null) {
            mPresenter.getDelWorkload(getActivity(), userBean.getToken(), new OkGoApi(id).getDelWorkloadUrl());
        }
    }

    /**
     * Skipped when the presenter is not injected or no user is stored; m is passed through to
     * showMyApplyMaterial.
     */
    private void getMyApplyMaterial(int m) {
        if (userBean != null && mPresenter != null) {
            mPresenter.getMyApplyMaterial(userBean.getToken(), faultBean.getId(), m);
        }
    }

    /**
     * An empty map asks for the catalogue without filters; the reply is kept only when non-empty.
     */
    private void getMyMaterial() {
        if (userBean != null) {
            Map<String, Object> map = new HashMap<>();
            mPresenter.getMyMaterial(userBean.getToken(), map);
        }
    }

    /**
     * Opened by the FLASH_ message; it asks for a reason in a text dialog and sends it through
     * putCancle.
     */
    private void CancleOrder() {
        // State 10 is set only once a non-empty reason has been entered.
        QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入取消理由", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
            @Override
            public void onClick(QMUIDialog dialog, String content) {
                cancelCause = content;
                if (StringUtils.isEmpty(cancelCause)){
                    MToastUtils.Short(getActivity(), "请输入取消理由");
                    return;
                }
                state = 10;
                putCancle();
            }
        });
    }

    /**
     * Sends only cancelCause; the state 10 set before this call is not part of this request.
     */
    private void putCancle() {
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        options.put("cancelCause", cancelCause);
        mPresenter.putCancleWorkOrder(userBean.getToken(), faultBean.getId(), options);
    }

    /**
     * Renders the whole order from faultBean; the data argument is ignored. It first copies the
     * state and scans buttonAdapter for complate_handle, and that flag, not the state, unlocks the
     * handling texts, the image footer, the signature image and the workload add button.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (faultBean != null) {
            state = faultBean.getState();
            List<ButtonBean> buttonBeans = buttonAdapter.getData();
            boolean matchComplate = false;
            for (ButtonBean it : buttonBeans) {
                if (it.getCode().equals(OrderButtonEnum.complate_handle.getCode())) {
                    matchComplate = true;
                }
            }
            // State 0 hides the whole lower block, leaving only the order summary and buttons.
            if (faultBean.getState() == 0) {
                llMainOther.setVisibility(View.GONE);
            } else {
                llMainOther.setVisibility(View.VISIBLE);
            }

            // In states 1 and 5 the device row stays visible and tappable even without a device,
            // so one can be added; in other states it is read-only and hidden when no device is
            // set.
            if (faultBean.getState() == 1 || faultBean.getState() == 5) {
                rlDecice.setEnabled(true);
                rlDecice.setVisibility(View.VISIBLE);
                if (faultBean.getDevice() != null) {
                    // Each location name is followed by "/", then the professional name and
                    // number: locations "B1" and "Room 2" with "Pump" and "07" give "B1/Room
                    // 2/Pump07".
                    String addr = "";
                    if (faultBean.getDevice().getLocations() != null && faultBean.getDevice().getLocations().size() > 0) {
                        for (int i = 0; i < faultBean.getDevice().getLocations().size(); i++) {
                            addr = addr + faultBean.getDevice().getLocations().get(i).getName() + "/";
                        }
                    }
                    tvFaultDeviceName.setText(addr + faultBean.getDevice().getProfessionalName() + faultBean.getDevice().getNumber());
                    llDeviceOption.setVisibility(View.VISIBLE);
                } else {
                    tvFaultDeviceName.setText("");
                    llDeviceOption.setVisibility(View.GONE);
                }
            } else {
                rlDecice.setEnabled(false); //点击事件取消
                if (faultBean.getDevice() != null) {
                    rlDecice.setVisibility(View.VISIBLE);
                    if (faultBean.getDevice() != null) {
                        String addr = "";
                        if (faultBean.getDevice().getLocations() != null && faultBean.getDevice().getLocations().size() > 0) {
                            for (int i = 0; i < faultBean.getDevice().getLocations().size(); i++) {
                                addr = addr + faultBean.getDevice().getLocations().get(i).getName() + "/";
                            }
                        }
                        tvFaultDeviceName.setText(addr + faultBean.getDevice().getProfessionalName() + faultBean.getDevice().getNumber());
                        llDeviceOption.setVisibility(View.VISIBLE);
                    } else {
                        tvFaultDeviceName.setText("");
                        llDeviceOption.setVisibility(View.GONE);
                    }
                } else {
                    rlDecice.setVisibility(View.GONE);
                    llDeviceOption.setVisibility(View.GONE);
                }
            }

            // The project name gets a trailing "/" only when the project is in the local database,
            // the id is positive and the name is non-empty, for example "Tower A/".
            String projectName = "";
            projectBean = GreenDaoUtil.getProjectBean(faultBean.getProjectId());
            if (projectBean!=null && faultBean.getProjectId() > 0 && !StringUtils.isEmpty(projectBean.getName())) {
                projectName = projectBean.getName() + "/";
            }
            // Only the first order system is used to pick the type appended after the project
            // name.
            if (projectBean != null && faultBean.getWorkOrderSystems() != null && faultBean.getWorkOrderSystems().size() > 0) {
                int systemId = faultBean.getWorkOrderSystems().get(0).getSystemId();
                // The first order system is looked up in the project's system list by
                // comparing ids as strings; if none matches, systemName stays null and the
                // string "null" is appended to the project name.
                String systemName = null;
                for (SystemMainBean it : projectBean.getSystemList()) {
                    if (systemName == null && String.valueOf(systemId).equals(String.valueOf(it.getId()))) {
                        systemName = it.getType();
                    }
                }
                projectName = projectName + systemName;
            }
            tvFaultProjectName.setText(projectName);

            // The urgency row can be tapped only in states 1 and 5.
            if (faultBean.getState() == 1 || faultBean.getState() == 5) {
                rlLevel.setEnabled(true);
            } else {
                rlLevel.setEnabled(false); //点击事件取消
            }
            // Levels 1 to 3 set the label, its colour and urgentLevel; any other level leaves the
            // label and urgentLevel as they were.
            if (faultBean.getUrgentLevel() == 1) {
                tvFaultLevelName.setText("紧急");
                tvFaultLevelName.setTextColor(Color.parseColor("#FF0000"));
                urgentLevel = 1;
            } else if (faultBean.getUrgentLevel() == 2) {
                tvFaultLevelName.setText("重要");
                tvFaultLevelName.setTextColor(Color.parseColor("#FF6939"));
                urgentLevel = 2;
            } else if (faultBean.getUrgentLevel() == 3) {
                tvFaultLevelName.setText("一般");
                tvFaultLevelName.setTextColor(Color.parseColor("#39B8FF"));
                urgentLevel = 3;
            }

            // estimateTime holds milliseconds as a string, converted with the library's default
            // time pattern; a non-numeric value makes Long.parseLong throw.
            if (!StringUtils.isEmpty(faultBean.getEstimateTime())) {
                tvPretreatmentTime.setText(TimeUtils.millis2String(Long.parseLong(faultBean.getEstimateTime())));
            }

            // Editable colours and enabled controls in states 1 and 5; greyed and disabled in
            // every other state.
            if (faultBean.getState() == 1 || faultBean.getState() == 5) {
                initDeviceChangeData(Color.parseColor("#ffffff"), Color.parseColor("#005AFF"), true);
            } else {
                initDeviceChangeData(Color.parseColor("#5B5F61"), Color.parseColor("#ffffff"), false);
            }

            // Rebuilds the four service cards from the order's type on every render.
            setServiceType();

            // The service section is hidden only in state 0.
            if (faultBean.getState() == 0) {
                llFuWu.setVisibility(View.GONE);
                recyclerViewServiceType.setVisibility(View.GONE);
            } else {
                llFuWu.setVisibility(View.VISIBLE);
                recyclerViewServiceType.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(faultBean.getDescribe())) {
                tvFaultContent.setText(faultBean.getDescribe());
            }
            // Type 1 images go to selectList and type 2 to selectList2, each keeping its server id
            // in position for later deletion; both lists are cleared first so repeated renders do
            // not duplicate rows.
            if (faultBean.getWorkOrderImgs() != null && faultBean.getWorkOrderImgs().size() > 0) {
                selectList.clear();
                selectList2.clear();
                for (int i = 0; i < faultBean.getWorkOrderImgs().size(); i++) {
                    if (faultBean.getWorkOrderImgs().get(i).getType() == 1) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(faultBean.getWorkOrderImgs().get(i).getImg());
                        media.setPosition(faultBean.getWorkOrderImgs().get(i).getId());
                        selectList.add(media);
                    } else if (faultBean.getWorkOrderImgs().get(i).getType() == 2) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(faultBean.getWorkOrderImgs().get(i).getImg());
                        media.setPosition(faultBean.getWorkOrderImgs().get(i).getId());
                        selectList2.add(media);
                    }
                }
                // Both lists are cut to their first four entries, the same cap the add button
                // enforces.
                if (selectList != null && selectList.size() > 0) {
                    if (selectList.size() > 4) {
                        selectList = selectList.subList(0, 4);
                    }

                    llPicture.setVisibility(View.VISIBLE);

                    mAdapter.setType(1);
                    mAdapter.setNewData(selectList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    llPicture.setVisibility(View.GONE);
                }
                if (selectList2 != null && selectList2.size() > 0) {
                    if (selectList2.size() > 4) {
                        selectList2 = selectList2.subList(0, 4);
                    }
                }

                // mAdapterAdd uses type 0 in states 0, 1 and 5 and type 1 otherwise; mAdapter is
                // always type 1.
                if (faultBean.getState() == 0 ||
                        faultBean.getState() == 1 ||
                        faultBean.getState() == 5) {
                    mAdapterAdd.setType(0);
                } else {
                    mAdapterAdd.setType(1);
                }

                mAdapterAdd.setNewData(selectList2);
                mAdapterAdd.notifyDataSetChanged();
            } else {
                llPicture.setVisibility(View.GONE);
            }

            // With complate_handle the add section shows and the footer is added once; the footer
            // count check stops repeated renders from stacking footers. Without it the footer is
            // removed, and the section shows only while handling images exist.
            if (matchComplate) {
                llAddPic.setVisibility(View.VISIBLE);
                if (mAdapterAdd.getFooterLayoutCount() == 0) {
                    mAdapterAdd.addFooterView(footerPic);
                }
            } else {
                if (selectList2 != null && selectList2.size() > 0) {
                    int n = mAdapterAdd.getFooterLayoutCount();
                    if (n > 0) {
                        mAdapterAdd.removeAllFooterView();
                    }
                    llAddPic.setVisibility(View.VISIBLE);
                } else {
                    llAddPic.setVisibility(View.GONE);
                }
            }

            // Saved texts are loaded first, then each box is enabled and its counter shown only
            // while complate_handle is present.
            if (!StringUtils.isEmpty(faultBean.getFaultCause())) {
                etFaultReason.setText(faultBean.getFaultCause());
            }
            if (matchComplate) {
                etFaultReason.setEnabled(true);
                tvFaultReasonSize.setVisibility(View.VISIBLE);
            } else {
                etFaultReason.setEnabled(false);
                tvFaultReasonSize.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(faultBean.getMaterial())) {
                etFaultMaterial.setText(faultBean.getMaterial());
            }
            if (matchComplate) {
                etFaultMaterial.setEnabled(true);
                tvFaultMaterialSize.setVisibility(View.VISIBLE);
            } else {
                etFaultMaterial.setEnabled(false);
                tvFaultMaterialSize.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(faultBean.getProcess())) {
                etFaultProcesse.setText(faultBean.getProcess());
            }
            if (matchComplate) {
                etFaultProcesse.setEnabled(true);
                tvFaultProcesseSize.setVisibility(View.VISIBLE);
            } else {
                etFaultProcesse.setEnabled(false);
                tvFaultProcesseSize.setVisibility(View.GONE);
            }
            // The accompany signature block shows only when the project's accompany signature flag
            // is 1, matching the check in complete-handle.
            if (projectBean != null && projectBean.getIsAccompanySigntureService() == 1) {
                llAccompany.setVisibility(View.VISIBLE);
            } else {
                llAccompany.setVisibility(View.GONE);
            }
            if (matchComplate) {
                ivSingnature.setEnabled(true);
            } else {
                ivSingnature.setEnabled(false);
            }

            // The preview is the S3 base path followed by the order's stored signature url.
            Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path() + faultBean.getUrl(), ivSingnature, "");
            tvAccompanyOpinion.setText(!StringUtils.isEmpty(faultBean.getOption()) ? faultBean.getOption() : "");
            if (faultBean.getSignatureUpdateAt() > 0) {
                String time = TimeUtils.millis2String(faultBean.getSignatureUpdateAt());
                tvAccompanyTime.setText("时间：" + time);
            }

            //设置物料数据
            if (faultBean != null && faultBean.getMyDeviceMaterials().size() > 0) {
                List<MyMaterialBean> collect = new ArrayList<>(faultBean.getMyDeviceMaterials());
                for (MyMaterialBean it : collect) {
                    long num = it.getInventory() + it.getUsableInventory();
                    it.setAllUserInventory(num);
                }
                myMaterialAdapter.setNewData(collect);
                myMaterialAdapter.notifyDataSetChanged();
            } else {
                List<MyMaterialBean> collect = new ArrayList<>();
                myMaterialAdapter.setNewData(collect);
                myMaterialAdapter.notifyDataSetChanged();
            }

            if (matchComplate) {
                btAddWorkload.setVisibility(View.VISIBLE);
            } else {
                btAddWorkload.setVisibility(View.GONE);
            }

            // The stored score fills both the bar and its label, such as 4.0 and "4.0分".
            rbStars.setRating(faultBean.getScore());
            tvScore.setText(faultBean.getScore() + "分");

            if (faultBean.getState() == 9) {
                rbStars.setIsIndicator(true);
            }
            // Stars show in state 3 only for MANAGER or when the engineer type is null, and in
            // states 8 and 9 unless the project type is CUSTOMER; every other state hides them.
            if (faultBean.getState() == 3) {
                if (faultBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {
                    ll_stars.setVisibility(View.GONE);
                } else {
                    ll_stars.setVisibility(View.VISIBLE);
                }

            } else if (faultBean.getState() == 8 || faultBean.getState() == 9) {
                if ((faultBean.getProjectEngineerType() != null && faultBean.getProjectEngineerType().equals("CUSTOMER"))) {
                    ll_stars.setVisibility(View.GONE);
                } else {
                    ll_stars.setVisibility(View.VISIBLE);
                }
            } else {
                ll_stars.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(faultBean.getExamineComments())) {
                etFaultReviewOpinion.setText(faultBean.getExamineComments());
            }
            // With pass or unpass available the review box is editable and cleared for a new
            // opinion; otherwise it is read-only and shown only when saved comments exist.
            boolean matchPass = false;
            for (ButtonBean it : buttonBeans) {
                if (it.getCode().equals(OrderButtonEnum.pass.getCode()) || it.getCode().equals(OrderButtonEnum.unpass.getCode())) {
                    matchPass = true;
                }
            }
            if (matchPass) {
                llFaultReviewOpinion.setVisibility(View.VISIBLE);
                etFaultReviewOpinion.setEnabled(true);
                etFaultReviewOpinion.setText("");
                tvFaultReviewOpinionSize.setVisibility(View.VISIBLE);
            } else {
                etFaultReviewOpinion.setEnabled(false);
                tvFaultReviewOpinionSize.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(faultBean.getExamineComments())) {
                    llFaultReviewOpinion.setVisibility(View.VISIBLE);
                } else {
                    llFaultReviewOpinion.setVisibility(View.GONE);
                }
            }

            if (!StringUtils.isEmpty(faultBean.getCusComments())) {
                etFaultOpinion.setText(faultBean.getCusComments());
            }
            // With check or check_not available the acceptance box is editable; otherwise it is
            // read-only and shown only in state 9.
            boolean matchCheck = false;
            for (ButtonBean it : buttonBeans) {
                if (it.getCode().equals(OrderButtonEnum.check.getCode()) || it.getCode().equals(OrderButtonEnum.check_not.getCode())) {
                    matchCheck = true;
                }
            }
            if (matchCheck) {
                llFaultOpinion.setVisibility(View.VISIBLE);
                etFaultOpinion.setEnabled(true);
                tvFaultOpinionSize.setVisibility(View.VISIBLE);
            } else {
                etFaultOpinion.setEnabled(false);
                tvFaultOpinionSize.setVisibility(View.GONE);
                if (faultBean.getState() == 9) {
                    llFaultOpinion.setVisibility(View.VISIBLE);
                } else {
                    llFaultOpinion.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置数据
     */
    private void initDeviceChangeData(int colorText, int colorBack, boolean mEnabled) {
        // Reloads deviceChangeType from the order, so a sheet choice not yet sent is lost on every
        // render. Only type 3 shows the brand, model and parameter rows and fills them with saved
        // values.
        deviceChangeType = faultBean.getDeviceChangeType();

        btnDeviceChangeOption.setTextColor(colorText);
        if (mEnabled) {
            cvDeviceChangeOption.setCardBackgroundColor(colorBack);
        } else {
            cvDeviceChangeOption.setCardBackgroundColor(colorBack);
        }
        btnDeviceChangeOption.setEnabled(mEnabled);

        etDeviceBrand.setEnabled(mEnabled);
        etDeviceModel.setEnabled(mEnabled);
        etDevicePara.setEnabled(mEnabled);

        // Types 1 to 3 label the button with the chosen kind of change; any other value asks the
        // user to choose.
        if (faultBean.getDeviceChangeType() == 1) {
            //仅维修
            btnDeviceChangeOption.setText("仅维修");
        } else if (faultBean.getDeviceChangeType() == 2) {
            //更换相同品牌型号设备
            btnDeviceChangeOption.setText("更换相同品牌型号设备");
        } else if (faultBean.getDeviceChangeType() == 3) {
            //其他品牌型号设备
            btnDeviceChangeOption.setText("替换其他品牌型号设备");
            rlDeviceBrand.setVisibility(View.VISIBLE);
            rlDeviceModel.setVisibility(View.VISIBLE);
            rlDevicePara.setVisibility(View.VISIBLE);

            etDeviceBrand.setText(!StringUtils.isEmpty(faultBean.getNewBrandName()) ? faultBean.getNewBrandName() : "");
            etDeviceModel.setText(!StringUtils.isEmpty(faultBean.getNewModelName()) ? faultBean.getNewModelName() : "");
            etDevicePara.setText(!StringUtils.isEmpty(faultBean.getConfigParameter()) ? faultBean.getConfigParameter() : "");
        } else {
            btnDeviceChangeOption.setText("请选择");
        }
    }

    /**
     * A type of 0 on the order marks no card and leaves serviceType at its previous value, which
     * starts at 2.
     */
    private void setServiceType() {
        if (faultBean.getServiceType() != 0) {
            serviceType = faultBean.getServiceType();
        }
        List<ServiceTypeBean> list = new ArrayList<>();
        list.add(new ServiceTypeBean("保修期内", 1, faultBean.getServiceType() == 1 ? 1 : 0));
        list.add(new ServiceTypeBean("保养合同内", 2, faultBean.getServiceType() == 2 ? 1 : 0));
        list.add(new ServiceTypeBean("收费服务", 3, faultBean.getServiceType() == 3 ? 1 : 0));
        list.add(new ServiceTypeBean("其他服务", 4, faultBean.getServiceType() == 4 ? 1 : 0));
        serviceTypeAdapter.setNewData(list);
        serviceTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Receives image-URL events on the main thread while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        TextUtils.isEmpty(bean.getToken());
    }

    /**
     * An empty or null reply returns early, keeping the earlier catalogue.
     */
    @Override
    public void showMyMaterial(List<MyMaterialBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        myMaterialBeanList = list;
    }

    /**
     * Stores the application reply for the complete-handle check; the request index is not used
     * here.
     */
    @Override
    public void showMyApplyMaterial(ApplyMaterialBean bean, int m) {
        applyMaterialBean = bean;
    }

    @Override
    public void showPostMaterialNum() {
    }

    @Override
    public void showPostMaterialError(int pos) {
    }

    /**
     * Engineer reply; it is filtered by the order's systems before the workload dialogs use it.
     */
    @Override
    public void showEngineerContent(List<EngineerBean> bean) {
        seleEnginner(bean);
    }

    /**
     * Keeps engineers whose systemId is one of the order's systems and drops duplicates by user
     * uuid, sorted by uuid through the TreeSet comparator. When one user appears for systems 3 and
     * 7, only the first entry met is kept. With no order systems or no engineers, tagEngineers
     * keeps its previous contents.
     */
    private void seleEnginner(@Nullable List<EngineerBean> beans) {
        if (faultBean.getWorkOrderSystems() != null && faultBean.getWorkOrderSystems().size() > 0) {
            if (beans != null && beans.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<Integer> systemIds = faultBean.getWorkOrderSystems().stream().map(it -> it.getSystemId()).collect(Collectors.toList());
                    tagEngineers = beans.stream().filter(it -> systemIds.contains(it.getSystemId()))
                            .collect(Collectors.collectingAndThen(
                                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getUser().getUuid()))), ArrayList::new));
                } else {
                    List<Integer> systemIds = new ArrayList<>();
                    for (WorkOrderSystemsBean it : faultBean.getWorkOrderSystems()) {
                        systemIds.add(it.getSystemId());
                    }
                    TreeSet<EngineerBean> set = new TreeSet<>((a, b) -> a.getUser().getUuid().compareTo(b.getUser().getUuid()));
                    for (EngineerBean it : beans) {
                        if (systemIds.contains(it.getSystemId())) {
                            set.add(it);
                        }
                    }
                    tagEngineers = new ArrayList<>(set);
                }
            }
        }
    }

    @Override
    public void showCustomerContent(List<EngineerBean> bean) {
    }

    /**
     * On a non-null reply the order is replaced and rendered again; a null reply changes nothing.
     */
    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        if (bean != null) {
            MToastUtils.Short(getActivity(), "提交成功");
            faultBean = bean; //刷新数据
            // An order that reaches state 6 without a bound contract starts the subcontract
            // lookup, which ends in a bind or archive dialog.
            if (faultBean.getState() == 6) {
                if (faultBean.getIsBindContract() == 1) {

                } else {
                    getSubcontractAndCycle();
                }
            }

            setData(faultBean);
            // Other screens that have live handlers are told to refresh their lists.
            if (CirculationFragment.handler_ != null) {
                Message msg1 = CirculationFragment.handler_.obtainMessage(CirculationFragment.FLASH_);
                msg1.sendToTarget();
            }
            if (FaultInquiry2Activity.handler_ != null) {
                Message msg1 = FaultInquiry2Activity.handler_.obtainMessage(FaultInquiry2Activity.FLASH_);
                msg1.sendToTarget();
            }
            // States 1 and 6 keep the screen open and reload the catalogue and buttons; any other
            // resulting state closes the host activity.
            if (faultBean.getState() == 1 || faultBean.getState() == 6) {
                getMyMaterial();
                getButton();
            } else {
                getActivity().finish();
            }

        }
    }

    /**
     * Buttons are sorted by style, highest first, so styles 1, 3, 2 show as 3, 2, 1. An empty
     * reply only hides the list and leaves the adapter's earlier buttons in place, and setData
     * still runs with those.
     */
    @Override
    public void showButton(List<ButtonBean> buttons) {
        if (buttons != null && buttons.size() > 0) {
            rvBt.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The stream path needs API 24; below that a copied list is sorted with the same
                // descending order.
                List<ButtonBean> collect = buttons.stream().sorted(Comparator.comparing(ButtonBean::getStyle).reversed()).collect(Collectors.toList());
                buttonAdapter.setNewData(collect);
            } else {
                List<ButtonBean> collect = new ArrayList<>(buttons);
                Collections.sort(collect, (a, b) -> Integer.compare(b.getStyle(), a.getStyle()));
                buttonAdapter.setNewData(collect);
            }
        } else {
            rvBt.setVisibility(View.GONE);
        }
        setData(faultBean);

        // The listener is set again on each reply and dispatches on the tapped button's code.
        buttonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ButtonBean bean = (ButtonBean) adapter.getData().get(position);
                if (bean.getCode().equals(OrderButtonEnum.response.getCode())) {
                    initTimePick();
                } else if (bean.getCode().equals(OrderButtonEnum.complate_handle.getCode())) {
                    // Completion checks run in order: an unfinished material application, a
                    // missing change type for an order with a device, empty cause, process or
                    // materials, a missing accompany signature, no workload, and for type 3 an
                    // empty brand or model. The first failure shows a toast and stops.
                    if (applyMaterialBean != null) {
                        if (applyMaterialBean.getIsComplete() == 0) {
                            MToastUtils.Short(getActivity(), "物料申请中不能进行下一步操作");
                            return;
                        }
                    }
                    if (faultBean.getDevice() != null && deviceChangeType == 0) {
                        MToastUtils.Short(getActivity(), "请选择设备变更类型");
                        return;
                    }
                    if (StringUtils.isEmpty(etFaultReason.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入故障原因");
                        return;
                    }
                    if (StringUtils.isEmpty(etFaultProcesse.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入处理过程");
                        return;
                    }
                    if (StringUtils.isEmpty(etFaultMaterial.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入使用材料");
                        return;
                    }
                    // projectBean comes from the local database in setData; when it is missing
                    // no accompany signature is required.
                    if (projectBean != null && projectBean.getIsAccompanySigntureService() == 1) {
                        if (StringUtils.isEmpty(faultBean.getUrl())) {
                            MToastUtils.Short(getActivity(), "请先上传陪同人签字");
                            return;
                        }
                    }
                    // workloadlist comes from the server, so rows must be saved through the
                    // workload dialogs before completion.
                    if (workloadlist == null || workloadlist.size() <= 0) {
                        MToastUtils.Short(getActivity(), "请提交工作量");
                        return;
                    }
                    // Brand and model are required only for a change to another brand and model;
                    // the parameter box may stay empty.
                    if (deviceChangeType == 3) {
                        if (StringUtils.isEmpty(etDeviceBrand.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入新的品牌名称");
                            return;
                        }
                        if (StringUtils.isEmpty(etDeviceModel.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入新的型号名称");
                            return;
                        }
                    }

                    //故障单状态将流转至待审核,并使用您的签名模板,是否继续?
                    new MsgDialog2(getActivity(), "故障单状态将流转至待审核,并使用您的签名模板,是否继续?", true, () -> {
                        putEngineerFinish();
                    });
                } else if (bean.getCode().equals(OrderButtonEnum.pause_handle.getCode())) {
                    putStop();
                } else if (bean.getCode().equals(OrderButtonEnum.keep_handle.getCode())) {
                    putGoon();
                } else if (bean.getCode().equals(OrderButtonEnum.relevance.getCode())) {
                    Intent intent = new Intent(getActivity(), Fault2Activity.class);
                    intent.putExtra("id", faultBean.getId());
                    startActivity(intent);
                } else if (bean.getCode().equals(OrderButtonEnum.pass.getCode())) {
                    // The review opinion is required and saved before the rating check, so a
                    // failed rating check still leaves examineComments set.
                    if (StringUtils.isEmpty(etFaultReviewOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入审核意见");
                        return;
                    }
                    examineComments = etFaultReviewOpinion.getText().toString(); //审核意见

                    if (rbStars.getRating() == 0) {
                        MToastUtils.Short(getActivity(), "必须进行评分");
                        return;
                    }
                    // Both dialogs call putPass; only the text differs, naming completion when the
                    // check-sign flag is 1 and awaiting acceptance otherwise.
                    if (faultBean.getIscheckSign() == 1) {
                        new MsgDialog2(getActivity(), "故障单状态将流转至已完成,并使用您的签名模板,是否继续?", true, () -> {
                            putPass();
                        });
                    } else {
                        new MsgDialog2(getActivity(), "故障单状态将流转至待验收,并使用您的签名模板,是否继续?", true, () -> {
                            putPass();
                        });
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.unpass.getCode())) {
                    if (StringUtils.isEmpty(etFaultReviewOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入审核意见");
                        return;
                    }
                    examineComments = etFaultReviewOpinion.getText().toString(); //审核意见
                    putUnPass();
                } else if (bean.getCode().equals(OrderButtonEnum.withdraw.getCode())) {
                    // Withdraw targets the review in state 3 and the acceptance in state 6; in any
                    // other state the tap does nothing.
                    if (faultBean.getState() == 3) {
                        putRPass();
                    } else if (faultBean.getState() == 6) {
                        putRAccept();
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.check.getCode())) {
                    // The acceptance opinion is required for both check and check_not and is
                    // stored in cusComments before sending.
                    if (StringUtils.isEmpty(etFaultOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    cusComments = etFaultOpinion.getText().toString(); //验收意见
                    // Confirming opens the rating popup; the request goes out only after a rating
                    // is chosen there.
                    new MsgDialog2(getActivity(), "故障单状态将流转至已完成,并使用您的签名模板,是否继续?", true, () -> {
                        popup.showPopupWindow();
                    });
                } else if (bean.getCode().equals(OrderButtonEnum.check_not.getCode())) {
                    if (StringUtils.isEmpty(etFaultOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    cusComments = etFaultOpinion.getText().toString(); //验收意见
                    putUnAccept();
                } else if (bean.getCode().equals(OrderButtonEnum.replace_customer_check.getCode())) {
                    // Tag "0" uploads proof photos and tag "1" lets the customer accept on this
                    // device; the tag becomes the "type" extra.
                    List<SheetBean> list = new ArrayList<>();
                    list.add(new SheetBean("上传凭证照片验收", "0"));
                    list.add(new SheetBean("客户在此终端验收", "1"));
                    // A non-null engineer type with a non-MANAGER role may replace the customer
                    // only when isEngineerCheck is non-zero, and then gets skipType 1; everyone
                    // else is always allowed and gets no skipType.
                    if (faultBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {
                        if (faultBean.getIsEngineerCheck() == 0) {
                            return;
                        } else {
                            QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    int type = Integer.parseInt(tag);
                                    Intent intent = new Intent(getActivity(), FaultReplaceCustomerActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("skipType", 1);
                                    intent.putExtra("bean", faultBean);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                int type = Integer.parseInt(tag);
                                Intent intent = new Intent(getActivity(), FaultReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("bean", faultBean);
                                startActivity(intent);
                            }
                        });
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.bind_knowledge_base.getCode())) {

                    // For order 42 the path is "/#/mobile/knowledge/v2/list?orderId=42&type=2",
                    // prefixed by the console host or the OkGoApi base.
                    String url2 = "/#/mobile/knowledge/v2/list?orderId=" + faultBean.getId() + "&type=2";
                    String url4 = "";
                    if (config2Bean.getConsoleHost() != null) {
                        url4 = config2Bean.getConsoleHost() + url2;
                    } else {
                        url4 = new OkGoApi().getUrl3() + url2;
                    }
                    Intent intent = new Intent(getActivity(), WebView3Activity.class);
                    intent.putExtra("weburl", url4);
                    startActivity(intent);

                } else if (bean.getCode().equals(OrderButtonEnum.preview_pdf.getCode())) {
                    // A null download url shows a toast instead of opening the PDF viewer.
                    if (faultBean.getDownloadUrl() != null) {
                        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                        intent.putExtra("pdfUrl", faultBean.getDownloadUrl());
                        startActivity(intent);
                    } else {
                        MToastUtils.Short(getActivity(), "报表不存在");
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.block.getCode())) {
                    // Opens the same material application screen as the header's apply button.
                    Intent intent = new Intent(getActivity(), ApplyMaterialActivity.class);
                    intent.putExtra("orderId", faultBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * A null or empty list hides both material buttons and sends no cancel notice. Otherwise the
     * cancel code tells FaultDetailActivity to show its cancel action, and the material_use and
     * material_pur codes show the add and apply buttons.
     */
    @Override
    public void showOtherButton(List<String> strings) {
        if (strings == null || strings.size() == 0) {
            btAddMaterial.setVisibility(View.GONE);
            btAddApply.setVisibility(View.GONE);
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The stream path needs API 24; the else branch does the same checks with contains.
            boolean matchCancel = strings.stream().anyMatch(it -> it.equals(OrderButtonEnum.cancel.getCode()));
            if (matchCancel) {
                if (FaultDetailActivity.handler_ != null) {
                    Message msg1 = FaultDetailActivity.handler_.obtainMessage(FaultDetailActivity.SHOWQX_);
                    msg1.sendToTarget();
                }
            }

            boolean matchMat = strings.stream().anyMatch(it -> it.equals(OrderButtonEnum.material_use.getCode()));
            btAddMaterial.setVisibility(matchMat ? View.VISIBLE : View.GONE);

            boolean matchApply = strings.stream().anyMatch(it -> it.equals(OrderButtonEnum.material_pur.getCode()));
            btAddApply.setVisibility(matchApply ? View.VISIBLE : View.GONE);
        } else {
            if (strings.contains(OrderButtonEnum.cancel.getCode()) && FaultDetailActivity.handler_ != null) {
                FaultDetailActivity.handler_.obtainMessage(FaultDetailActivity.SHOWQX_).sendToTarget();
            }
            btAddMaterial.setVisibility(strings.contains(OrderButtonEnum.material_use.getCode()) ? View.VISIBLE : View.GONE);
            btAddApply.setVisibility(strings.contains(OrderButtonEnum.material_pur.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The device must belong to the order's project and to one of its systems before
     * getWorkOrderData submits it.
     */
    @Override
    public void showDeviceDetailContent(DeviceMainBean bean) {
        // deviceId is assigned before the checks, so a rejected device's id remains in the field.
        deviceId = bean.getId();
        if (faultBean.getProjectId() == bean.getProjectId()) {
            int sysId = bean.getSystemId();
            if (faultBean.getWorkOrderSystems() != null && faultBean.getWorkOrderSystems().size() > 0) {
                // With order systems 3 and 7, a device in system 7 submits and stops the loop; a
                // device in system 5 reaches the last index and shows the not-in-system toast.
                for (int i = 0; i < faultBean.getWorkOrderSystems().size(); i++) {
                    if (faultBean.getWorkOrderSystems().get(i).getSystemId() == sysId) {
                        getWorkOrderData();
                        break;
                    }
                    if (i == faultBean.getWorkOrderSystems().size() - 1) {
                        MToastUtils.Short(getActivity(), "此设备不属于当前系统");
                    }
                }
            } else {
                MToastUtils.Short(getActivity(), "此设备不属于当前系统");
            }
        } else {
            MToastUtils.Short(getActivity(), "此设备不属于当前项目");
        }
    }

    /**
     * workloadlist and the adapter share the same list from the reply.
     */
    @Override
    public void showGetWorkloadContent(ArrayList<WorkloadBean> beans) {
        workloadlist = beans;
        workloadAdapter.setNewData(beans);
        workloadAdapter.notifyDataSetChanged();
    }

    /**
     * Any create or edit reply simply reloads the full list.
     */
    @Override
    public void showWorkloadContent(WorkloadBean bean) {
        getWorkload();
    }

    /**
     * After a delete the list is reloaded so removed rows disappear.
     */
    @Override
    public void showDelWorkloadContent() {
        MToastUtils.Short(getActivity(), "已删除");
        getWorkload();
    }

    /**
     * Type 0 means the first upload and any other value an update; the order's url is then set so
     * the next signature goes through the PUT path.
     */
    @Override
    public void showAccompanySignture(int type) {
        if (type == 0) {
            MToastUtils.Short(getActivity(), "上传成功");
        } else {
            MToastUtils.Short(getActivity(), "修改成功");
        }
        faultBean.setUrl(signatureUrl); //刷新url
    }

    /**
     * Only the first subcontract and its first cycle are used, and only when the whole chain down
     * to a non-empty cycle list exists; otherwise the plain archive question is shown.
     */
    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean) {
        if (bean != null && bean.getSubcontracts() != null && bean.getSubcontracts().size() != 0
                && bean.getSubcontracts().get(0).getSubcontractDetail() != null
                && bean.getSubcontracts().get(0).getSubcontractDetail().getCycles() != null
                && bean.getSubcontracts().get(0).getSubcontractDetail().getCycles().size() != 0) {
            TaskSubcontractBean subcontract = bean.getSubcontracts().get(0).getSubcontractDetail();
            TaskSubcontractCyclesBean cycleBean = subcontract.getCycles().get(0);
            // Start and end times are formatted with the library's default pattern and cut to
            // their first ten characters, keeping the date part.
            String date1 = TimeUtils.millis2String(cycleBean.getStartTime()).substring(0, 10);
            String date2 = TimeUtils.millis2String(cycleBean.getEndTime()).substring(0, 10);
            String content = subcontract.getNumber() + subcontract.getName() + subcontract.getStatusBean().getStatusName();
            String cycles = cycleBean.getName() + date1 + "~" + date2;
            // Confirming binds the order to this cycle; cancelling opens ArchiveOptionActivity
            // with archive_type "0" and the subcontract.
            new SubcontractMsgDialog(getActivity(), content, cycles, true, new SubcontractMsgDialog.SureLister() {
                @Override
                public void onClick() {
                    postBind(cycleBean.getId() + "");
                }

                @Override
                public void onCancle() {
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id", faultBean.getId());
                    intent.putExtra("type", 0);
                    intent.putExtra("archive_type", "0");
                    intent.putExtra("subcontract", subcontract);
                    startActivity(intent);
                }
            });
            return;
        }
        // Without a usable subcontract, confirming opens ArchiveOptionActivity without a
        // subcontract and cancelling does nothing.
        new MsgDialog3(getActivity(), "是否进行归档操作", true, new MsgDialog3.SureLister() {
            @Override
            public void onClick() {
                Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                intent.putExtra("id", faultBean.getId());
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onCancle() {

            }
        });
    }

    /**
     * The bind succeeded: the loading dialog is dismissed and the host activity is closed.
     */
    @Override
    public void showBindContent() {
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "提交成功");
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Dismisses the shared loading dialog that the request methods open.
     */
    @Override
    public void hideLoading() {
        LoadUtil.dismissQMUITIpDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Handles taps on the device row, urgency row, signature image and device-change button.
     */
    @OnClick({R.id.rlDecice, R.id.rlLevel, R.id.iv_singnature, R.id.btn_device_change_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_device_change_option: //设备变更选择
                // Picking an entry changes only local fields; the change type is sent later by
                // putEngineerFinish.
                new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                        .addItem("仅维修")
                        .addItem("更换相同品牌型号设备")
                        .addItem("替换其他品牌型号设备")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                if (!StringUtils.isEmpty(tag)) {
                                    btnDeviceChangeOption.setText(tag);
                                }
                                // Positions 0, 1 and 2 map to change types 1, 2 and 3; only type 3
                                // shows the brand, model and parameter rows.
                                if (position == 0) {
                                    rlDeviceBrand.setVisibility(View.GONE);
                                    rlDeviceModel.setVisibility(View.GONE);
                                    rlDevicePara.setVisibility(View.GONE);

                                    deviceChangeType = 1;
                                } else if (position == 1) {
                                    rlDeviceBrand.setVisibility(View.GONE);
                                    rlDeviceModel.setVisibility(View.GONE);
                                    rlDevicePara.setVisibility(View.GONE);

                                    deviceChangeType = 2;
                                } else if (position == 2) {
                                    rlDeviceBrand.setVisibility(View.VISIBLE);
                                    rlDeviceModel.setVisibility(View.VISIBLE);
                                    rlDevicePara.setVisibility(View.VISIBLE);

                                    deviceChangeType = 3;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.iv_singnature: //陪同人签字
                // The opinion is stored first, then SignatureActivity opens with the project name
                // as title when the project is known; its result is read in onActivityResult.
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入陪同人意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        accompany_opinion = content;
                        Intent intentA = new Intent(getActivity(), SignatureActivity.class);
                        if (projectBean != null) {
                            intentA.putExtra("title", projectBean.getName());
                        }
                        startActivityForResult(intentA, REQUEST_CODE_ACCOMPANY);
                    }
                });
                break;
            // Entries with tag "0" scan and "1" choose by hand; "2" removes the device and is
            // offered only when the order already has one.
            case R.id.rlDecice: //更换设备
                List<SheetBean> list = new ArrayList<>();
                list.add(new SheetBean("扫码", "0"));
                list.add(new SheetBean("手动选择", "1"));
                // The remove entry is appended last, so position 2 always means removal.
                if (faultBean.getDeviceId() != 0) {
                    list.add(new SheetBean("移除该设备", "2"));
                }
                QMUIBottomSheetUtil.getInstance().showComment(getActivity(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(getActivity(), ScanActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);
                                break;
                            case 1:
                                //更换设备
                                if (projectBean != null) {
                                    // Opens the device list, then posts projectBean as a sticky
                                    // event with the order's system ids joined by commas, such as
                                    // "3,7", and activateType 1, so a subscriber registered later
                                    // still receives it.
                                    Intent intent2 = new Intent(getActivity(), ChangeDeviceActivity.class);
                                    intent2.putExtra("pos", 0);
                                    if (!StringUtils.isEmpty(tvFaultProjectName.getText().toString())) {
                                        intent2.putExtra("projectName", tvFaultProjectName.getText().toString());
                                    }
                                    startActivity(intent2);
                                    // The stream path needs API 24; the loop builds the same
                                    // comma-joined string.
                                    String systemIds = "";
                                    if (faultBean.getWorkOrderSystems() != null && faultBean.getWorkOrderSystems().size() > 0) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            systemIds = faultBean.getWorkOrderSystems().stream().map(it -> String.valueOf(it.getSystemId())).collect(Collectors.joining(","));
                                        } else {
                                            for (WorkOrderSystemsBean it : faultBean.getWorkOrderSystems()) {
                                                systemIds = systemIds + (systemIds.isEmpty() ? "" : ",") + it.getSystemId();
                                            }
                                        }
                                    }
                                    if (!StringUtils.isEmpty(systemIds)) {
                                        projectBean.setSystemIds(systemIds);
                                    }
                                    // These setters change the cached project object itself, so
                                    // setData's later reads see the same systemIds and
                                    // activateType.
                                    projectBean.setActivateType(1);
                                    EventBus.getDefault().postSticky(projectBean);
                                }

                                break;
                            case 2:
                                //移除该设备
                                deviceId = 0;
                                // Sends device id 0, which reaches the server in states 1 and 5.
                                putDeviceChange();
                                break;
                        }
                    }
                });

                break;
            // Urgency can only be raised, 1 being the highest: level 3 offers 2 and 1, level 2
            // offers 1, and level 1 opens nothing.
            case R.id.rlLevel:
                if (faultBean.getUrgentLevel() == 1) { //当前紧急程度为1，不能再提升
                    return;
                } else {
                    List<SheetBean> levelList = new ArrayList<>();
                    // Any other level builds an empty sheet, so nothing can be picked.
                    if (faultBean.getUrgentLevel() == 2) {
                        levelList.add(new SheetBean("紧急", "1"));
                    } else if (faultBean.getUrgentLevel() == 3) {
                        levelList.add(new SheetBean("重要", "2"));
                        levelList.add(new SheetBean("紧急", "1"));
                    }
                    QMUIBottomSheetUtil.getInstance().showComment(getActivity(), levelList, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            dialog.dismiss();
                            SheetBean sheetBean = levelList.get(position);
                            tvFaultLevelName.setText(sheetBean.getText());
                            // The tag is parsed into urgentLevel; from level 3, tapping the second
                            // entry gives tag "1" and urgentLevel 1.
                            urgentLevel = Integer.parseInt(sheetBean.getTag());
                            putUpToLevel();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Three separate checks run in sequence: picked pictures when the result is RESULT_OK, a
     * scanned code whenever data is present, and the signature when resultCode is 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each picked image is uploaded on its own, so rows appear in the order the
                // uploads finish and a failure affects only that image.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed path is used when present, otherwise the original path.
                        String path = selectList.get(i).getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(i).getPath();
                        }
                        File LubanComprocessFile = new File(path);
                        // On success the S3 path is queued as {"img", "type": 2} and added to
                        // selectList2 without an id, which the delete handler treats as a new
                        // image.
                        S3Util.getInstance().putObject(LubanComprocessFile, new S3Util.S3Callback() {
                            @Override
                            public void success(String s_path) {
                                //s3上传图片后获取url再弄进模板
                                Map<String, Object> map = new HashMap<>();
                                map.put("img", s_path);
                                map.put("type", 2); //2是处理图片
                                submitImgList.add(map); //添加进模板中

                                LocalMedia media = new LocalMedia();
                                media.setCompressPath(s_path);
                                selectList2.add(media);
                                mAdapterAdd.setNewData(selectList2);
                                mAdapterAdd.notifyDataSetChanged();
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
        // A scan result with result_type 1 and a non-empty string starts a device lookup; any
        // other result does nothing.
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The scanned text is passed as-is to getDeviceQr2, whose reply in
            // showDeviceDetailContent decides whether the device is accepted.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (!StringUtils.isEmpty(result)) {
                    //result：二维码扫描里面的Code码
                    getDetailQr(result); //这样先获取设备信息,然后更换
                }
            } else {
                bundle.getInt("result_type");
            }
        }
        // The signature path ignores RESULT_OK and waits for resultCode 2 with a non-empty
        // "signature" byte array.
        if (requestCode == REQUEST_CODE_ACCOMPANY) {
            if (resultCode == 2) {
                byte[] bt = data.getByteArrayExtra("signature");
                if (bt == null || bt.length == 0) {
                    MToastUtils.Short(getActivity(), "签名失败");
                    return;
                }
                // The bytes are uploaded to S3; on success the preview, opinion and time are
                // updated before the server request.
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String s_path) {
                        signatureUrl = s_path;
                        Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path() + signatureUrl, ivSingnature, "");
                        if (!StringUtils.isEmpty(accompany_opinion)) {
                            tvAccompanyOpinion.setText(accompany_opinion);
                        }
                        tvAccompanyTime.setText("时间：" + TimeUtils.getNowString());
                        // An order without a stored url gets a POST; one with a url gets a PUT
                        // that replaces it.
                        if (StringUtils.isEmpty(faultBean.getUrl())) {
                            postUploadAccompanySignature();
                        } else {
                            putUploadAccompanySignature();
                        }
                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                    }
                });
            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Closes the host activity, not only this fragment.
     */
    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
