/*
 * Shows the devices of one inspection task as an expandable list of parent devices with their
 * child devices, and lets the user filter by status, jump by location, scan codes and open each
 * device's check page. Device data flows from the presenter into showContent, then through
 * RxFilterStatus (status filter on an io thread) and RxSetData (children grouped under parents,
 * location list built) into initAdapter, which fills the adapter and the sticky header. The task,
 * check and user records are read from GreenDaoUtil in initData, and the screen finishes at once
 * unless all three exist. The footer collects a written summary, photos, two signatures and
 * workload entries; engineers and workload are fetched over the network and retried every second
 * while no answer has come. The static handler_ lets other code ask for a reload with a scroll to
 * a device, or hand over scanned beacon records.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.clj.fastble.BleManager;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerExpandaDeviceList2Component;
import com.pelmelio.ops.di.module.ExpandaDeviceListModule;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.model.SafetyNoticeBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ExpandCheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.ExpandCheckDeviceBean2;
import com.pelmelio.ops.mvp.model.entity.MyIbeaconBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.StatusBean;
import com.pelmelio.ops.mvp.model.entity.TaskImageBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.presenter.ExpandaDeviceListPresenter;
import com.pelmelio.ops.mvp.ui.activity.changedevice.ChangeDeviceListActivity;
import com.pelmelio.ops.mvp.ui.activity.zxing.ScanActivity;
import com.pelmelio.ops.mvp.ui.adapter.ExpandaDeviceListAdapter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.Workload2Adapter;
import com.pelmelio.ops.mvp.ui.dialog.qmui.QMAutoDialogBuilder;
import com.pelmelio.ops.mvp.ui.dialog.qmui.QMUIDialogClickListener;
import com.pelmelio.ops.mvp.ui.service.BeaconService;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MStringUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.StatusBarUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIBottomSheetUtil;
import com.pelmelio.ops.mvp.ui.utils.qmui.QMUIDialogUtil;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import butterknife.BindView;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import top.zibin.luban.Luban;

public class ExpandaDeviceListActivity2 extends BaseActivity<ExpandaDeviceListPresenter> implements ExpandaDeviceListContract.View {
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvChildStatus)
    TextView tvChildStatus;
    @BindView(R.id.tvFatherStatus)
    TextView tvFatherStatus;
    @BindView(R.id.ivDeviceArrow)
    ImageView ivDeviceArrow;
    @BindView(R.id.llLeftBack)
    LinearLayout llLeftBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.llPosition)
    LinearLayout llPosition;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.rlDeviceArrow)
    RelativeLayout rlDeviceArrow;
    @BindView(R.id.tvDeviceLine)
    TextView tvDeviceLine;
    @BindView(R.id.rl_dp)
    RelativeLayout rlDp;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tvCricle)
    TextView tvCricle;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.tvEdite)
    TextView tvEdite;
    @BindView(R.id.llScan)
    LinearLayout llScan;
    @BindView(R.id.rlParDevic)
    RelativeLayout rlParDevic;
    @BindView(R.id.tvDeviceOkNum)
    AppCompatTextView tvDeviceOkNum;
    @BindView(R.id.tvDeviceAddre)
    TextView tvDeviceAddre;
    @BindView(R.id.rlDeviceMain)
    RelativeLayout rlDeviceMain;
    @BindView(R.id.tvDeviceTitle)
    TextView tvDeviceTitle;
    @BindView(R.id.ilNoData)
    View ilNoData;
    @BindView(R.id.tvDeviceAllNum)
    AppCompatTextView tvDeviceAllNum;
    @BindView(R.id.tvDeviceIsok)
    AppCompatTextView tvDeviceIsok;
    @BindView(R.id.ilHeader)
    View ilHeader;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    private View footerViewWorkload;
    private RelativeLayout rlWorkloadFooterUname;
    private View headerWorkload;
    private RecyclerView rvWorkload;
    private AppCompatButton btAddWorkload;
    /**
     * Expandable adapter for parent rows and their child rows; it starts empty and receives data
     * only in initAdapter.
     */
    private ExpandaDeviceListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * The parent row whose arrow was tapped last. The sticky header, the scroll listener and the
     * location sheet all read its expanded state, parentPosition and child count. initAdapter
     * rebinds it to the fresh row with the same id after each reload.
     */
    ExpandCheckDeviceBean item2;
    private CheckBean checkBean;
    /**
     * Status applied by RxFilterStatus on every reload: 3 all, 0 unfinished, 1 closed, 2 finished.
     * The last three match the values returned by getDeviceStuts.
     */
    private int filterStatus = 3;//筛选
    /**
     * Index into listParent picked from the location sheet, or the device position carried in arg1
     * of a FLASH_ message.
     */
    private int position = 0;
    private Button bt_all_checkitem_image, bt_change_device;
    private View footerView;
    /**
     * Full device list of the last non-empty showContent call. Every filter starts from this list,
     * not from what the adapter currently shows.
     */
    private List<CheckDeviceBean> listOldData = new ArrayList<>();//接口老数据
    /**
     * Children whose parent is not among the top-level rows end up here and form the
     * unknown-device row. listAllChildsData2 holds the same children untouched, so removals can be
     * checked against a complete list.
     */
    private List<ExpandCheckDeviceBean2> listAllChildsData = new ArrayList<>();
    private List<ExpandCheckDeviceBean2> listAllChildsData2 = new ArrayList<>();
    /**
     * Top-level rows in display order. An index here is also the row's parentPosition and the pos
     * stored in addrList2, which is why location picks and scroll math can use one number for all
     * three.
     */
    private List<ExpandCheckDeviceBean> listParent = new ArrayList<>();
    private int projectId;
    /**
     * Two lists holding the same filtered beans, so renaming an entry of listdev while scanning
     * listdev2 changes the same objects. listdev also serves the scan-to-find lookup for
     * REQUEST_CODE2.
     */
    private List<CheckDeviceBean> listdev = new ArrayList<>();
    private List<CheckDeviceBean> listdev2 = new ArrayList<>();
    /**
     * One location entry per top-level device, in listParent order. addrList2 keeps the entries
     * MStringUtil.need accepts, each tagged with its index so a pick maps back to a row.
     */
    private List<DeviceAddrBean> addrList = new ArrayList<>();
    private List<DeviceAddrBean> addrList2 = new ArrayList<>();
    private QMUIBottomSheet bottomSheetAddr;
    private String title;
    private String summary;
    public static final int FLASH_ = 1;
    public static final int FLASH2_ = 2;
    public static final int FLASH3_ = 3;
    private TaskMainBean taskMainBean;
    private LinearLayout ll_accompany;
    /**
     * Stays 0 until an engineer or workload answer arrives; the one-second retry loop only sends
     * requests while it is 0.
     */
    private int isHaveNet = 0;
    private Disposable netRetryDisposable;
    private LinearLayout ll_customer;
    private ImageView iv_singnature, iv_customer;
    private TextView tv_accompany_opinion, tv_customer_opinion;
    private EditText etSumUp;
    /**
     * Stored beacon records for the project, compared by their major and minor strings joined
     * together against beacons seen nearby.
     */
    private List<BlueToothMainBean> mToothList;
    /**
     * Raw scan records handed over by FLASH3_ messages and parsed by dealWithBeaconData.
     */
    private List<String> dateStr = new ArrayList<>();
    /**
     * Joined major+minor keys of beacons already in ibeaconList, used to skip duplicates when new
     * scans come in.
     */
    private List<String> beaconId = new ArrayList<>();
    /**
     * Beacons seen so far. The list is passed as an extra to every check page opened from here.
     */
    private List<MyIbeaconBean> ibeaconList = new ArrayList<>();
    /**
     * listParent index of the parent whose arrow was tapped last; the scroll listener compares it
     * with adapter positions.
     */
    private int adapterPos;
    private TextView tv_sumup_number;
    /**
     * Read from Hawk under "check". A value of 2 opens CheckItem2Activity, any other value
     * CheckItemActivity.
     */
    private  int check;
    /**
     * Static so other code can post FLASH_ or FLASH3_ messages to this screen; each creation of
     * the activity replaces it with a new handler.
     */
    public static  Handler handler_ = null;

    private RecyclerView rvAdd;
    private CustomLinearLayoutManager mLayoutManager2;
    /**
     * Media shown in the photo strip, rebuilt from the database by initTaskImageData. The add tile
     * allows at most four in total.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private View footer_pic;
    private ImageView iv_pic_img;
    private List<TaskImageBean> itemImageList;
    private PictureAdapter mAdapterAdd;
    public static final int REQUEST_CODE = 111;//设备二维码
    public static final int REQUEST_CODE2 = 112;//扫码摸牌
    public static final int REQUEST_CODE3 = 113;//陪同人意见
    public static final int REQUEST_CODE4 = 114;//客户意见
    /**
     * mQrCode, devicePos and loactionId describe the device tapped last. They are kept in fields
     * so the scan answer in onActivityResult and haveIbeacon can use them after the click handler
     * has returned.
     */
    private String mQrCode;
    private int devicePos;
    private long taskId;
    private UserBean userBean;
    private String loactionId = "";
    /**
     * Opinions typed before signing. They are held until SignatureActivity answers, and then
     * stored together with the signature bytes.
     */
    private String accompany_opinion = "";
    private String customer_opinion = "";
    /**
     * Engineers offered in the workload dialog, narrowed by seleEnginner to the task's systems.
     */
    private List<EngineerBean> tagEngineers = new ArrayList<>();
    private Workload2Adapter workload2Adapter=new Workload2Adapter();
    private List<WorkloadBean> workloadlist;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter through Dagger, using a module bound to this view; initMyData checks
        // mPresenter for null before use.
        DaggerExpandaDeviceList2Component
                .builder()
                .appComponent(appComponent)
                .expandaDeviceListModule(new ExpandaDeviceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id handed to the base class to inflate and bind.
        return R.layout.activity_expandable_device_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
        // taskId keys every database lookup on this screen, and projectId selects the stored
        // beacons and the project name used as signature title.
        title = getIntent().getStringExtra("title");
        summary = getIntent().getStringExtra("summary");
        projectId = getIntent().getIntExtra("projectId", 0);
        mToothList = GreenDaoUtil.getBuleToothProList(projectId);//沙盘数据
        taskId = getIntent().getLongExtra("taskId", 0);
        checkBean = GreenDaoUtil.getCheckBean(taskId);//检查main数据
        taskMainBean = GreenDaoUtil.getItemTaskMainBean(taskId);//任务main数据
        userBean = GreenDaoUtil.getUserBean();
        // When any of these three records is missing the screen finishes here, and the else branch
        // with all view setup and the handler never runs.
        if (checkBean == null || taskMainBean == null || userBean == null) {
            finish();
        } else {
            // A stored safety notice with content is shown first as a blocking dialog.
            if(checkBean.getSafetyNotice() != null && !StringUtils.isEmpty(checkBean.getSafetyNotice().getContent())){
                showAutoDialog(checkBean.getSafetyNotice());
            }
            ibeaconList.clear();
            beaconId.clear();
            // A missing "check" value means 0, which selects CheckItemActivity for every device.
            if (Hawk.get("check") == null) {
                check = 0;
            } else {
                check = (int) Hawk.get("check");
            }
            // Requests the device list, then builds the title, footer, adapter and listeners.
            initMyData();//设备列表
            initMyView();

            // FLASH_ carries the device position in arg1 and the task id in obj; the check record
            // and device list are reloaded and the list scrolls to the top-level row holding that
            // device. FLASH3_ carries a list of scan strings that replace dateStr before beacon
            // parsing. Returning false lets the handler's own message handling run as well.
            handler_ = new Handler(message -> {
                switch (message.what) {
                    case FLASH_:
                        position = message.arg1;
                        taskId = (long) message.obj;
                        checkBean = GreenDaoUtil.getCheckBean(taskId);//检查main数据
                        if (!this.isFinishing()) {
                            LoadUtil.showQMUITIpDialog(this, "请稍等...");
                        }
                        initMyData();
                        // Expects at least one stored device at this position, since the first
                        // entry is read without a size check. A top-level device (parentId 0) is
                        // its own row; a child is mapped to the entry of listOldData whose
                        // deviceId equals its parentId, the last match winning.
                        List<CheckDeviceBean> listDev = GreenDaoUtil.getCheckDeviceBeanList(taskId, position, 1);
                        CheckDeviceBean deviceBean = listDev.get(0);
                        CheckDeviceBean parentBean = null;
                        if (deviceBean.getParentId() == 0) {
                            parentBean = deviceBean;
                        } else {
                            for (int i = 0; i < listOldData.size(); i++) {
                                if (listOldData.get(i).getDeviceId() == deviceBean.getParentId()) {
                                    parentBean = listOldData.get(i);
                                }

                            }
                        }

                        // Scrolls to the listParent index whose id equals the parent's id. Adapter
                        // positions equal listParent indices only while no row above that index is
                        // expanded.
                        for (int i = 0; i < listParent.size(); i++) {
                            long idone = listParent.get(i).getId();
                            if (parentBean != null) {
                                long idtwo = parentBean.getId();
                                if (mRecyclerView != null) {
                                    if (idone == idtwo) {
                                        mRecyclerView.scrollToPosition(i);
                                    }
                                }
                            }
                        }
                        break;
                    case FLASH3_:
                        List<String> dateStr2 = (List<String>) message.obj;
                        dateStr.clear();
                        dateStr.addAll(dateStr2);
                        dealWithBeaconData();
                        break;
                }
                return  false;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MStringUtil.getAppfreeCach(this);
        //判断是否有检查完成图片信息
        List<TaskImageBean> checkItemImages = GreenDaoUtil.getTaskCheckItemImageAllBytaskId(taskId);
        if(checkItemImages!=null&&checkItemImages.size()>0){
            bt_all_checkitem_image.setVisibility(View.VISIBLE);
        }else{
            bt_all_checkitem_image.setVisibility(View.GONE);
        }
        //判断是否有变更沙盘信息
        List<CheckDeviceBean> listDev  = GreenDaoUtil.getCheckDeviceBeanList2(taskId);
        if(listDev!=null&&listDev.size()>0){
            bt_change_device.setVisibility(View.VISIBLE);
        }else{
            bt_change_device.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel and outside touch are off, so the notice closes only through its button. That button
     * replaces the stored notice with a new SafetyNoticeBean and saves the check record, so the
     * content shown here is no longer stored for the next open.
     */
    private void showAutoDialog(SafetyNoticeBean safetyNotice) {
        QMAutoDialogBuilder autoTestDialogBuilder = new QMAutoDialogBuilder(getActivity(),safetyNotice);
        autoTestDialogBuilder.setOnClickListener(new QMUIDialogClickListener() {
            @Override
            public void onClick(QMUIDialog dialog) {
                SafetyNoticeBean bean = new SafetyNoticeBean();
                checkBean.setSafetyNotice(bean);
                GreenDaoUtil.addUpdateCheck(checkBean);
                dialog.dismiss();
            }
        });
        autoTestDialogBuilder.setCancelable(false);
        autoTestDialogBuilder.setCanceledOnTouchOutside(false);
        autoTestDialogBuilder.create(R.style.QMUI_Dialog).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Shows a wait dialog and asks the presenter for the devices of taskId, passing the check
     * record's total page. The answer arrives in showContent, and the dialog is closed later by
     * the steps that follow it.
     */
    private void initMyData() {
        if (checkBean != null) {
            if (mPresenter != null) {
                LoadUtil.showQMUITIpDialog(this, "请稍等...");
                mPresenter.requestDeviceList(taskId, checkBean.getTotalPage());//设备列表
            }
        }
    }

    private void initMyView() {
        if (tvTitle != null) {
            if (!StringUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("设备列表");
            }
        }
        ilHeader = findViewById(R.id.ilHeader);
        ilNoData = findViewById(R.id.ilNoData);
        // The list stays hidden until rows arrive; RxFilterStatus and initAdapter make it visible
        // again.
        mRecyclerView.setVisibility(View.GONE);
        // One footer holds the summary, photos, signatures and two buttons. It is inflated against
        // the list's parent for layout params but not attached there; the adapter adds it as a
        // footer.
        footerView = getLayoutInflater().inflate(R.layout.footer_zongjie_view, (ViewGroup) mRecyclerView.getParent(), false);
        bt_all_checkitem_image = footerView.findViewById(R.id.bt_all_checkitem_image);
        bt_change_device = footerView.findViewById(R.id.bt_change_device);
        bt_all_checkitem_image.setOnClickListener(v -> {
            Intent intent = new Intent(this, AllChckItemImagesActivity.class);
            intent.putExtra("taskId", taskId);
            startActivity(intent);
        });
        bt_change_device.setOnClickListener(v -> {
            //变更设备列表
            Intent intent = new Intent(this, ChangeDeviceListActivity.class);
            intent.putExtra("taskId", taskId);
            startActivity(intent);
        });
        etSumUp = footerView.findViewById(R.id.etSumUp);
        tv_sumup_number = footerView.findViewById(R.id.tv_sumup_number);
        etSumUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count is CommonEnum.MaxSizeCode minus the current length; if the limit
                // were 200, typing 35 characters would make the label read 165.
                int leftover_number = (CommonEnum.MaxSizeCode.getCode() - s.length());
                tv_sumup_number.setText("还剩余" + String.valueOf(leftover_number) + "个字");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Consumes Enter key events so the key does nothing in the summary field; all other editor
        // actions fall through to default handling.
        etSumUp.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;    //已处理事件
            }
            return false;
        });
        // A summary saved by saveData (isChangeSumUp 1) wins over the summary extra passed in the
        // intent.
        if(checkBean!=null&&checkBean.getIsChangeSumUp()==1){
            etSumUp.setText(checkBean.getSumUp());
        }else{
            if(summary!=null&&!StringUtils.isEmpty(summary)){
                etSumUp.setText(summary);
            }
        }
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The summary footer is added first; initWorkLoad2 adds the workload footer after it for
        // type 1 tasks.
        mAdapter = new ExpandaDeviceListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addFooterView(footerView);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //滚动到父类节点要显示头部以及滚动到父类节点下面子节点要显示头部
                    if (item2 != null && item2.isExpanded()) {

                        // With item2 expanded, the header shows item2 when its parent row is first
                        // on screen, stays while one of its children is first, and hides once the
                        // first row passes allpos or lies above the parent. Example: adapterPos 1
                        // with 3 children gives child rows 2 to 4 and allpos 3, so the header
                        // shows for first rows 1 to 3 and hides from row 4 on.
                        if (adapterPos == mLayoutManager.findFirstVisibleItemPosition()) {
                            ilHeader.setVisibility(View.VISIBLE);
                            setHeaderData(item2);
                        } else if (mLayoutManager.findFirstVisibleItemPosition() > adapterPos) {
                            int allpos = adapterPos + item2.getChilds().size()-1;
                            ilHeader.setVisibility(View.VISIBLE);
                            if(mLayoutManager.findFirstVisibleItemPosition()>allpos){
                                ilHeader.setVisibility(View.GONE);
                            }
                        } else if (mLayoutManager.findFirstVisibleItemPosition() < adapterPos) {
                            ilHeader.setVisibility(View.GONE);
                        }

                    } else {
                        ilHeader.setVisibility(View.GONE);
                    }
                    //滚动到父类节点要显示地址头部以及滚动到父类节点下面子节点要显示地址头部
                    if (item2 != null && item2.isExpanded()) {
                        // Maps the first visible adapter row back to a listParent index for
                        // popAddr. The arrow handler collapses every other parent, so at most one
                        // is open: rows above it match indices, its children map to the parent,
                        // rows below shift by the child count. Example: parent at 1 with 3
                        // children gives size 4; first row 2 maps to 1, row 5 maps to 5 − 3 = 2.
                        int size = adapterPos + item2.getChilds().size();
                        if (mLayoutManager.findFirstVisibleItemPosition() >= adapterPos && mLayoutManager.findFirstVisibleItemPosition() < size) {
                            popAddr(adapterPos);
                        } else if (mLayoutManager.findFirstVisibleItemPosition() < adapterPos) {
                            popAddr(mLayoutManager.findFirstVisibleItemPosition());
                        } else if (mLayoutManager.findFirstVisibleItemPosition() >= size) {
                            popAddr(mLayoutManager.findFirstVisibleItemPosition() - item2.getChilds().size());

                        }
                    } else {
                        // With nothing expanded, adapter rows and listParent indices coincide.
                        popAddr(mLayoutManager.findFirstVisibleItemPosition());
                    }
                }
            });
        }
        ll_accompany = footerView.findViewById(R.id.ll_accompany);
        iv_singnature = footerView.findViewById(R.id.iv_singnature);
        tv_accompany_opinion=footerView.findViewById(R.id.tv_accompany_opinion);
        // Signing starts with an opinion dialog; an empty opinion stops there with a toast.
        // Otherwise the text is kept in accompany_opinion and SignatureActivity opens with the
        // project name as title, answering under REQUEST_CODE3.
        iv_singnature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入陪同人意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        if(StringUtils.isEmpty(content)){
                            MToastUtils.Short(getActivity(),"请输入陪同人意见");
                            return;
                        }
                        accompany_opinion=content;
                        Intent intent=new Intent(getActivity(), SignatureActivity.class);
                        ProjectBean projectBean=GreenDaoUtil.getProjectBean(projectId);
                        if(projectBean!=null){
                            intent.putExtra("title",projectBean.getName());
                        }
                        startActivityForResult(intent, REQUEST_CODE3);
                    }
                });


            }
        });
        ll_customer = footerView.findViewById(R.id.ll_customer);
        iv_customer = footerView.findViewById(R.id.iv_customer);
        // Same flow for the customer, with the answer coming back under REQUEST_CODE4.
        iv_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入客户意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        if(StringUtils.isEmpty(content)){
                            MToastUtils.Short(getActivity(),"请输入客户意见");
                            return;
                        }
                        customer_opinion=content;
                        Intent intent=new Intent(getActivity(), SignatureActivity.class);
                        ProjectBean projectBean=GreenDaoUtil.getProjectBean(projectId);
                        if(projectBean!=null){
                            intent.putExtra("title",projectBean.getName());
                        }
                        startActivityForResult(intent, REQUEST_CODE4);
                    }
                });
            }
        });
        tv_customer_opinion = footerView.findViewById(R.id.tv_customer_opinion);

        // Accompany signing appears only for tasks flagged isAccompany 1.
        ll_accompany.setVisibility(taskMainBean.getIsAccompany() == 1 ? View.VISIBLE : View.GONE);//陪同人签名
        if (taskMainBean.getType() == 1 && checkBean.getIsEngineerCheck() == 1&&taskMainBean.getIscheckSign()==0&&(taskMainBean.getIsUploadAttachment()==1||taskMainBean.getIsImport()==1)) {//工程师检查，且已上传附件或导入时才有客户签名
            ll_customer.setVisibility(View.VISIBLE);
        } else {
            ll_customer.setVisibility(View.GONE);
        }
        initImage();
        initWorkLoad2();
    }

    private void initImage() {
        rvAdd = footerView.findViewById(R.id.rvAdd);
        // Scrolling is turned off on this manager, so the horizontal photo strip does not scroll
        // by itself.
        mLayoutManager2 = new CustomLinearLayoutManager(this);
        mLayoutManager2.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        mAdapterAdd.setIsLocal(1);
        rvAdd.setAdapter(mAdapterAdd);
        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        // The add-picture tile sits as a footer after the images.
        mAdapterAdd.addFooterView(footer_pic);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        // At most four images in total: the picker is opened with 4 minus the current count, so
        // with one image shown it allows three more. At four a toast refuses.
        iv_pic_img.setOnClickListener(view -> {
            int size = selectList.size();
            if (size < 4) {
                int picNum = 4 - selectList.size();
                PictureUtil.showActivity(this, picNum, 2, null, false);
            } else {
                MToastUtils.Short(this, "您最多可以上传四张图片");
            }
        });
        // Each LocalMedia carries its image record's mId in the duration field, set in
        // initTaskImageData, which is how a tapped tile finds its record. A local-only image
        // (online 0) is deleted outright; an uploaded one (online 1) is kept and marked isDelete
        // 1. The strip is then rebuilt from the database.
        mAdapterAdd.setOnItemChildClickListener((adapter, view, position) -> {
            LocalMedia media = (LocalMedia) adapter.getData().get(position);
            for (TaskImageBean bean : itemImageList) {
                long itemId = bean.getMId();
                long mediaId = media.getDuration();
                if (itemId == mediaId && bean.getOnline() == 0) {
                    GreenDaoUtil.deleteTaskImageById(itemId);
                }
                if (itemId == mediaId && bean.getOnline() == 1) {
                    bean.setIsDelete(1);
                    GreenDaoUtil.addUpdateTaskImage(bean);
                }
            }
            initTaskImageData();
        });
        initTaskImageData();
    }
    private void initWorkLoad2(){
        // Inflated for every task but attached to the list only for type 1 tasks; its views and
        // listeners are set up in all cases.
        footerViewWorkload = getLayoutInflater().inflate(R.layout.footer_workload_view, (ViewGroup) mRecyclerView.getParent(), false);
        if (taskMainBean.getType() == 1) {
            mAdapter.addFooterView(footerViewWorkload);
        }
        rvWorkload = footerViewWorkload.findViewById(R.id.rv_workload);
        headerWorkload = getLayoutInflater().inflate(R.layout.header_workload2, (ViewGroup) rvWorkload.getParent(), false);
        btAddWorkload = headerWorkload.findViewById(R.id.bt_add_workload);
        // The header row holds the add button, so workload entries appear below it.
        workload2Adapter.addHeaderView(headerWorkload);
        final CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWorkload.setLayoutManager(mLayoutManager);
        rvWorkload.setAdapter(workload2Adapter);
        // Tapping a child view of a workload row asks for confirmation, then deletes that entry on
        // the server; showDelWorkloadContent reloads the list afterwards.
        workload2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            //删除工时
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkloadBean workloadBean = workload2Adapter.getData().get(position);
                QMUIDialogUtil.getInstance().showCommonDialog(getActivity(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog) {
                        dialog.dismiss();
                        getDelWorkload(workloadBean);
                    }
                });
            }
        });
        // Tapping a row reopens the dialog filled with that entry; the edited values are sent by
        // the entry's id through putWorkload.
        workload2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            //修改工时
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkloadBean workloadBean = workload2Adapter.getData().get(position);
                if(workloadBean==null){
                    return;
                }
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getActivity(), tagEngineers, workloadBean, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String time, String duration) {
                        dialog.dismiss();
                        putWorkload(id, userUuid, userName, time, duration);
                    }
                });
            }
        });
        // A new entry goes through the same dialog with no entry and is posted against the task.
        btAddWorkload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(ExpandaDeviceListActivity2.this, tagEngineers, null, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String time, String duration) {
                        dialog.dismiss();
                        postWorkload(userUuid, userName, time, duration);
                    }
                });
            }
        });
        // With network at start: fetch task details only when the task has no systemIds, then
        // engineers and workload, once. Otherwise: tick every second on the main thread and send
        // the same requests on each tick while isHaveNet is 0, so several rounds can go out before
        // the first answer sets it to 1. The ticks continue until onDestroy disposes them.
        if (taskMainBean != null && MStringUtil.isNetworkAvailable(this)) {
            if (taskMainBean.getSystemIds() == null || taskMainBean.getSystemIds().size() <= 0) {
                downLoadItemTask();
            }
            getEnginnerData(taskMainBean.getProjectId());
            getWorkload();
        } else {
            netRetryDisposable = Observable.interval(1,TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                try {
                    if(isHaveNet==0){
                        if (taskMainBean.getSystemIds() == null || taskMainBean.getSystemIds().size() <= 0) {
                            downLoadItemTask();
                        }
                        getEnginnerData(taskMainBean.getProjectId());
                        getWorkload();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Takes a listParent index and ignores any outside 0 to size − 1. It shows that row's location
     * on the position bar, or "快速定位" when empty, and rebuilds the location sheet with that row as
     * its title. It runs on every scroll callback, so the sheet is rebuilt often.
     */
    private void popAddr(int pos) {
        if (pos >= 0 && pos < listParent.size()) {
            ExpandCheckDeviceBean item = listParent.get(pos);
            if (!StringUtils.isEmpty(item.getLocation())) {
                tvPosition.setText(item.getLocation() + "");
            } else {
                tvPosition.setText("快速定位");
            }
            DeviceAddrBean addr = new DeviceAddrBean();
            addr.setPos(pos);
            addr.setName(item.getLocation());
            setAddrPop(addrList2, addr);
        }
    }

    private void downLoadItemTask() {
        // The answer arrives in showTaskItemDetailContent, which replaces taskMainBean and saves
        // it.
        mPresenter.getTaskItemDetail(getActivity(), userBean.getToken(), new OkGoApi(taskId).getDownTaskItemUrl());//任务数据
    }
    private void getWorkload(){
        // Needs a user and a non-zero taskId; the answer lands in showGetWorkloadContent.
        if(userBean!=null&&taskId!=0){
            mPresenter.getWorkload(getActivity(),userBean.getToken(),new OkGoApi(taskId).getWorkloadTaskUrl());
        }
    }
    private void getDelWorkload(WorkloadBean item){
        if(userBean!=null){
            mPresenter.getDelWorkload(getActivity(),userBean.getToken(),new OkGoApi(item.getId()).getDelWorkloadUrl());
        }
    }
    /**
     * Duration is hours typed as text and is sent as minutes: "1.5" gives 90.0. Text that is not a
     * number makes parseDouble throw. Empty uuid or name is left out of the body, and the entry id
     * builds the URL, the same one used for deletion.
     */
    private void putWorkload(int id, String userUuid, String userName, String startTime, String duration) {
        if(userBean!=null){
            double minute=Double.parseDouble(duration)*60;
            Map<String, Object> map = new HashMap<>();
            if(!StringUtils.isEmpty(userUuid)){
                map.put("userUuid", userUuid);
            }
            if(!StringUtils.isEmpty(userName)){
                map.put("userName", userName);
            }
            map.put("startTime", startTime);
            map.put("minute", minute);
            mPresenter.putWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(id).getDelWorkloadUrl());
        }
    }
    /**
     * Same body as putWorkload, posted to the task's workload URL behind a wait dialog;
     * showWorkloadContent dismisses that dialog and reloads the list.
     */
    private void postWorkload(String userUuid, String userName, String startTime, String duration) {
        if(userBean!=null){
            LoadUtil.showQMUITIpDialog(getActivity(),"请求网络中...");
            double minute=Double.parseDouble(duration)*60;
            Map<String, Object> map = new HashMap<>();
            if(!StringUtils.isEmpty(userUuid)){
                map.put("userUuid", userUuid);
            }
            if(!StringUtils.isEmpty(userName)){
                map.put("userName", userName);
            }
            map.put("startTime", startTime);
            map.put("minute", minute);
            mPresenter.postWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(taskId).getWorkloadTaskUrl());
        }
    }

    /**
     * Engineers of the task's project; the answer goes to showEngineerContent.
     */
    private void getEnginnerData(long id) {
        mPresenter.getEnginner(this, userBean.getToken(), new OkGoApi(id).getProEnginnerUrl());
    }

    @Override
    public void showEngineerContent(List<EngineerBean> list) {
        // Any engineer answer counts as the network being back, so the retry loop stops sending
        // requests.
        isHaveNet=1;
        seleEnginner(list);
    }
    /**
     * Keeps only engineers whose systemId is one of the task's systemIds, one per user uuid (the
     * TreeSet drops later duplicates). Below API 24 a plain loop does the same; with no
     * systemIds, tagEngineers keeps its previous list.
     */
    private void seleEnginner(List<EngineerBean> list) {
        if(taskMainBean.getSystemIds()!=null&&taskMainBean.getSystemIds().size()>0){
            if(list!=null&&list.size()>0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<String> systemIds = taskMainBean.getSystemIds();
                    tagEngineers = list.stream().filter(it -> systemIds.contains(String.valueOf(it.getSystemId())))
                            .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<EngineerBean>(Comparator.comparing(n -> n.getUser().getUuid()))), ArrayList::new));
                } else {
                    TreeSet<EngineerBean> set = new TreeSet<>((a, b) -> a.getUser().getUuid().compareTo(b.getUser().getUuid()));
                    for (EngineerBean it : list) {
                        if (taskMainBean.getSystemIds().contains(String.valueOf(it.getSystemId()))) {
                            set.add(it);
                        }
                    }
                    tagEngineers = new ArrayList<>(set);
                }
            }
        }
    }

    @Override
    public void showGetWorkloadContent(ArrayList<WorkloadBean> beanList) {
        // Stores the entry count on the check record (0 for null or empty) and saves it, then
        // shows the list and stops the retry loop.
        workloadlist=beanList;
        if(beanList==null||beanList.size()==0){
            checkBean.setWorkloadNum(0);
        }else{
            checkBean.setWorkloadNum(beanList.size());
        }
        GreenDaoUtil.addUpdateCheck(checkBean);
        workload2Adapter.setNewData(workloadlist);
        workload2Adapter.notifyDataSetChanged();
        isHaveNet=1;
    }

    @Override
    public void showWorkloadContent(WorkloadBean bean) {
        // Closes the wait dialog shown by postWorkload and reloads the list from the server.
        LoadUtil.dismissQMUITIpDialog();

        getWorkload();
    }

    @Override
    public void showDelWorkloadContent() {
        MToastUtils.Short(getActivity(), "已删除");
        getWorkload();
    }
    @Override
    public void showTaskItemDetailContent(TaskMainBean bean) {
        // A null answer keeps the current task record.
        if(bean!=null){
            taskMainBean=bean;
            GreenDaoUtil.addUpdateTaskMain(bean);//任务main数据
        }
    }
    @Override
    public void showContent(List<CheckDeviceBean> list) {
        // A non-empty answer replaces listOldData after resetting each showChild of 1 to 0, checks
        // Bluetooth for must-check devices, then filters with the current filterStatus. An empty
        // or null answer clears listOldData and only closes the wait dialog; the adapter keeps its
        // old rows.
        if (list != null && list.size() > 0) {
            listOldData.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getShowChild() == 1) {
                    list.get(i).setShowChild(0);
                }
            }
            listOldData.addAll(list);//保存老数据
            //权限信息
            initPermission();

            RxFilterStatus(filterStatus);
        } else {
            listOldData.clear();
            if (!this.isFinishing()) {
                LoadUtil.dismissQMUITIpDialog();
            }
        }

    }

    /**
     * Builds rows for one status on an io thread and hands them to the main thread. Status 3
     * passes listOldData as is; 0, 1 and 2 keep devices whose getDeviceStuts equals the status,
     * and each matching child brings its parent from listOldData. removeDuplicate then drops
     * repeated deviceIds. With an empty listOldData nothing is emitted, so onNext and its dialog
     * handling never run.
     */
    private void RxFilterStatus(int state) {
        List<CheckDeviceBean> list1 = new ArrayList<>();//第一层过滤数据
        List<CheckDeviceBean> list2 = new ArrayList<>();//第二层过滤数据
        list1.clear();
        list2.clear();
        Observable.create((ObservableEmitter<List<CheckDeviceBean>> o) -> {
            if (listOldData != null && listOldData.size() > 0) {
                //过滤
                for (int i = 0; i < listOldData.size(); i++) {
                    if (listOldData.get(i).getShowChild() == 1) {
                        listOldData.get(i).setShowChild(0);
                    }
                }
                if (state == 3) {
                    o.onNext(listOldData);
                    o.onComplete();
                } else {
                    if (state == 0) {//未完成
                        for (int i = 0; i < listOldData.size(); i++) {
                            if (getDeviceStuts(listOldData.get(i)) == 0) {
                                list1.add(listOldData.get(i));
                            }
                        }
                    } else if (state == 1) {//已关闭
                        for (int i = 0; i < listOldData.size(); i++) {
                            if (getDeviceStuts(listOldData.get(i)) == 1) {
                                list1.add(listOldData.get(i));
                            }
                        }
                    } else if (state == 2) {//已完成
                        for (int i = 0; i < listOldData.size(); i++) {
                            if (getDeviceStuts(listOldData.get(i)) == 2) {
                                list1.add(listOldData.get(i));
                            }
                        }
                    }
                    //过滤所有符合的子节点的父类节点
                    for (int j = 0; j < list1.size(); j++) {
                        // Example: filter 0 with child C unfinished and its parent P finished
                        // gives list1 [C] and list2 [C, P], so the child still shows under its
                        // parent row.
                        if (list1.get(j).getParentId() == 0) {
                            list2.add(list1.get(j));
                        } else {
                            list2.add(list1.get(j));
                            for (int i = 0; i < listOldData.size(); i++) {
                                if (list1.get(j).getParentId() == listOldData.get(i).getDeviceId()) {
                                    if (!list2.contains(listOldData.get(i))) {
                                        list2.add(listOldData.get(i));
                                    }
                                }
                            }
                        }
                    }
                    o.onNext(removeDuplicate(list2));//去重
                    o.onComplete();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<CheckDeviceBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CheckDeviceBean> list) {

                // The label follows the status that actually ran, which is the argument, not
                // filterStatus.
                if (tvFilter != null) {
                    if (state == 3) {
                        tvFilter.setText("全部");
                    } else if (state == 0) {
                        tvFilter.setText("未完成");
                    } else if (state == 1) {

                        tvFilter.setText("已关闭");
                    } else if (state == 2) {
                        tvFilter.setText("已完成");
                    }
                }
                // An empty result shows the no-data view, hides the list and header, resets the
                // position bar and rebuilds the location sheet with no entries.
                if (list != null && list.size() > 0) {
                    ilNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    RxSetData(list);
                } else {
                    LoadUtil.dismissQMUITIpDialog();
                    tvPosition.setText("快速定位");
                    ilNoData.setVisibility(View.VISIBLE);
                    ilHeader.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    addrList2.clear();
                    setAddrPop(addrList2, null);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    //设置数据
    private void RxSetData(List<CheckDeviceBean> list) {
        // On an io thread: names children after their parent plus themselves, names other devices
        // from their own fields, splits rows from children, gathers children without a parent row
        // into a row with id −1 named "未知设备", attaches each real parent's children, and builds the
        // location entries. onNext on the main thread hands the rows to initAdapter.
        Observable.create((ObservableEmitter<List<ExpandCheckDeviceBean>> observableEmitter) -> {
            listAllChildsData.clear();
            listAllChildsData2.clear();
            listdev.clear();
            listdev2.clear();
            listdev.addAll(list);//接口老数据
            listdev2.addAll(list);
            if (checkBean != null) {
                if (listdev.size() > 0) {
                    for (int i = 0; i < listdev.size(); i++) {
                        for (int j = 0; j < listdev2.size(); j++) {
                            // For a child, each non-matching parent candidate first writes its
                            // plain name, and the matching parent then overwrites it and breaks,
                            // so a found parent always wins. Example: parent "Pump" number "2" and
                            // child "Valve" number "5" give name "Pump2Valve5" and parent name
                            // "Pump2".
                            if (listdev.get(i).getParentId() != 0) {
                                if (listdev.get(i).getParentId() == listdev2.get(j).getDeviceId()) {
                                    listdev.get(i).setName(listdev2.get(j).getProfessionalName() + listdev2.get(j).getNumber() + listdev.get(i).getProfessionalName() + listdev.get(i).getNumber());
                                    listdev.get(i).setParentName(listdev2.get(j).getProfessionalName() + listdev2.get(j).getNumber());
                                    break;
                                }
                            }
                            listdev.get(i).setName(listdev.get(i).getProfessionalName() + listdev.get(i).getNumber());
                        }
                    }
                }
            }
            listParent.clear();
            addrList.clear();
            for (int i = 0; i < listdev.size(); i++) {
                // Top-level devices are converted to row beans with MStringUtil.modelA2B, and each
                // adds one location entry in the same order, keeping addrList aligned with
                // listParent.
                if (listdev.get(i).getParentId() == 0) {
                    ExpandCheckDeviceBean parentbean = MStringUtil.modelA2B(listdev.get(i), ExpandCheckDeviceBean.class);
                    listParent.add(parentbean);
                    CheckDeviceBean deviceBean = listdev.get(i);
                    DeviceAddrBean bean = new DeviceAddrBean();
                    bean.setName(deviceBean.getLocation());
                    addrList.add(bean);
                } else {
                    ExpandCheckDeviceBean2 childbean = MStringUtil.modelA2B(listdev.get(i), ExpandCheckDeviceBean2.class);
                    listAllChildsData.add(childbean);
                    listAllChildsData2.add(childbean);
                }
            }
            // No top-level rows at all: every child goes under the unknown-device row.
            if (listParent.size() == 0) {
                if (listAllChildsData.size() > 0) {
                    ExpandCheckDeviceBean pBean = new ExpandCheckDeviceBean();
                    pBean.setId(-1L);
                    pBean.setName("未知设备");
                    pBean.setChilds(listAllChildsData);
                    if (!listParent.contains(pBean)) {
                        listParent.add(pBean);
                    }
                }
            } else {
                if (listParent.size() > 0) {
                    // Removes from listAllChildsData every child whose parent is among the rows;
                    // what remains has no parent here and is grouped under the unknown-device row.
                    for (int j = 0; j < listParent.size(); j++) {
                        //去除有父设备的子设备，剩下的归入未知设备
                        for (int i = 0; i < listAllChildsData2.size(); i++) {
                            if (listAllChildsData2.get(i).getParentId() == listParent.get(j).getDeviceId()) {
                                for (int z = 0; z < listAllChildsData.size(); z++) {
                                    if (listAllChildsData.get(z).getId() == listAllChildsData2.get(i).getId()) {
                                        listAllChildsData.remove(z);
                                    }
                                }
                            }
                        }
                    }
                    if (listAllChildsData.size() > 0) {
                        ExpandCheckDeviceBean pBean = new ExpandCheckDeviceBean();
                        pBean.setId(-1L);
                        pBean.setName("未知设备");
                        pBean.setChilds(listAllChildsData);
                        if (!listParent.contains(pBean)) {
                            listParent.add(pBean);
                        }
                    }
                }
            }
            // Children are converted again per parent from listdev; the unknown-device row (id −1)
            // keeps the orphan list set above. onNext fires only when at least one row exists, so
            // a result with no rows leaves the adapter as it was.
            if (listParent.size() > 0) {
                for (int j = 0; j < listParent.size(); j++) {
                    List<ExpandCheckDeviceBean2> listChild = new ArrayList<>();
                    for (int i = 0; i < listdev.size(); i++) {
                        if (listdev.get(i).getParentId() != 0) {
                            if (listdev.get(i).getParentId() == listParent.get(j).getDeviceId()) {
                                ExpandCheckDeviceBean2 childbean = MStringUtil.modelA2B(listdev.get(i), ExpandCheckDeviceBean2.class);
                                listChild.add(childbean);
                            }
                        }
                    }
                    if (listParent.get(j).getId() != -1) {
                        listParent.get(j).setChilds(listChild);
                    }
                }
                //通知rx
                observableEmitter.onNext(listParent);
            }
            addrList2.clear();
            // Entries kept by MStringUtil.need are tagged with their index, which equals the
            // listParent index because addrList follows the top-level rows in order.
            if (addrList != null && addrList.size() > 0) {
                for (int j = 0; j < addrList.size(); j++) {
                    if (MStringUtil.need(j, addrList)) {
                        DeviceAddrBean addrBean = addrList.get(j);
                        addrBean.setPos(j);
                        addrList2.add(addrBean);
                    }
                }
            } else {
                addrList.clear();
            }
            observableEmitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<List<ExpandCheckDeviceBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<ExpandCheckDeviceBean> list) {
                initAdapter(listParent);
                // The sheet opens with the first kept location as its title, or with none.
                if (addrList2 != null && addrList2.size() > 0) {
                    setAddrPop(addrList2, addrList2.get(0));
                } else {
                    setAddrPop(addrList2, null);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Rebuilds the location sheet and keeps it in bottomSheetAddr for the position bar. A pick
     * scrolls to that parent; when item2 is open and the pick lies after it, its child rows are
     * added. Example: item2 at 1 with 3 children, pick 2 scrolls to adapter row 5, while picks 0
     * and 1 scroll to rows 0 and 1.
     */
    private void setAddrPop(List<DeviceAddrBean> addrList, DeviceAddrBean titleBean) {
        bottomSheetAddr = QMUIBottomSheetUtil.getInstance().showTaskDownAddr(getActivity(), addrList, titleBean, new QMUIBottomSheetUtil.QMUITaskDownAddrClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, DeviceAddrBean bean) {
                dialog.dismiss();
                position = bean.getPos();
                if (mRecyclerView != null) {
                    if (item2 != null && item2.isExpanded()) {
                        if (position <= item2.getParentPosition()) {
                            mRecyclerView.scrollToPosition(position);
                        } else {
                            int pos = position + item2.getChilds().size();
                            mRecyclerView.scrollToPosition(pos);
                        }

                    } else {
                        mRecyclerView.scrollToPosition(position);
                    }
                }

            }
        });
    }

    /**
     * Fills the sticky header from an open parent: child summary and line colour from
     * getChildsStatus (0 grey not checked, 1 red unfinished, 2 green finished), the title, the QR
     * icon only for unchanged must-check devices with a code, the location, and the device's own
     * state from getFacherStatus, or closed when isUse is 1.
     */
    private void setHeaderData(ExpandCheckDeviceBean item2) {
        if (item2 == null) {
            return;
        }
        if (item2.getChilds() != null && item2.getChilds().size() > 0) {
            tvChildStatus.setVisibility(View.VISIBLE);
            if (getChildsStatus(item2.getChilds()) == 0) {
                tvDeviceLine.setBackgroundResource(R.color.public_color_979797);
                tvChildStatus.setText("子设备:未检查");
                tvChildStatus.setTextColor(Color.parseColor("#979797"));
            } else if (getChildsStatus(item2.getChilds()) == 1) {
                tvDeviceLine.setBackgroundResource(R.color.public_color_ea3f3f);
                tvChildStatus.setText("子设备:未完成");
                tvChildStatus.setTextColor(Color.parseColor("#ea3f3f"));
            } else if (getChildsStatus(item2.getChilds()) == 2) {
                tvDeviceLine.setBackgroundResource(R.color.public_color_06C353);
                tvChildStatus.setText("子设备:已完成");
                tvChildStatus.setTextColor(Color.parseColor("#06C353"));
            }
        } else {
            tvDeviceLine.setBackgroundResource(R.color.public_color_979797);
            tvChildStatus.setVisibility(View.GONE);
        }
        ivDeviceArrow.setBackgroundResource(R.mipmap.device_up_icon);
        if (!StringUtils.isEmpty(item2.getName())) {
            tvDeviceTitle.setText(item2.getName() + "");
        } else {
            tvDeviceTitle.setText("");
        }
        if (item2.getIsChange() == 0 && !StringUtils.isEmpty(item2.getQrCode()) && item2.getIsMustCheck() ==1) {
            ivQrCode.setVisibility(View.VISIBLE);
        } else {
            ivQrCode.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item2.getLocation())) {
            tvDeviceAddre.setText(item2.getLocation() + "");
        } else {
            tvDeviceAddre.setText("");
        }
        if (item2.getIsUse() == 1) {
            rlDp.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            tvFatherStatus.setText("本设备:已关闭");
            tvFatherStatus.setTextColor(Color.parseColor("#979797"));
        } else {
            rlDp.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            tvDeviceOkNum.setTextColor(Color.parseColor("#FB3838"));
            if (getFacherStatus(item2) == 0) {
                tvFatherStatus.setText("本设备:未检查");
                tvFatherStatus.setTextColor(Color.parseColor("#979797"));
            } else if (getFacherStatus(item2) == 1) {
                tvFatherStatus.setText("本设备:未完成");
                tvFatherStatus.setTextColor(Color.parseColor("#ea3f3f"));
            } else if (getFacherStatus(item2) == 2) {
                tvFatherStatus.setText("本设备:已完成");
                tvFatherStatus.setTextColor(Color.parseColor("#06C353"));
            }
        }
        // Tapping the header opens the check page with the same gating as a parent row tap: open
        // directly when the device changed, a beacon for its location was seen, or any option is
        // already checked; otherwise a must-check device needs its QR scanned first. The fields
        // are set before haveIbeacon runs because it reads loactionId.
        rlDeviceMain.setOnClickListener(view -> {
                    if (item2 == null) {
                        return;
                    }
                    mQrCode = item2.getQrCode();
                    devicePos = item2.getPosition();
                    loactionId = item2.getLocationId();
                    if (item2.getIsChange() == 1 || haveIbeacon() == 1 || canGo(item2) == 1) {
                        if (check == 2) {
                            Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", item2.getPosition());
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", item2.getPosition());
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        }
                    } else {
                        if (item2.getIsMustCheck() == 1) {
                            Intent intent = new Intent(this, ScanActivity.class);
                            intent.putExtra("title", item2.getName());
                            startActivityForResult(intent, REQUEST_CODE);
                            MToastUtils.Short(this, "请扫描设备二维吗");
                        } else {
                            if (check == 2) {
                                Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("page", item2.getPosition());
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                intent.putExtra("taskId", taskId);
                                intent.putExtra("page", item2.getPosition());
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                startActivity(intent);
                            }
                        }
                    }

                }
        );
        // Collapses the header's parent and scrolls back to its row; any exception is swallowed
        // and the header hides either way.
        rlDeviceArrow.setOnClickListener(view -> {
            if (item2 != null && item2.isExpanded()) {
                try {
                    mAdapter.collapse(mAdapter.getParentPosition(item2), false);
                    mRecyclerView.scrollToPosition(item2.getParentPosition());
                } catch (Exception e) {
                }
            }
            ilHeader.setVisibility(View.GONE);
        });
    }

    /**
     * Turns each row into an expandable item with its children as sub items, stores each row's
     * index as parentPosition, and replaces the adapter data.
     */
    private void initAdapter(List<ExpandCheckDeviceBean> listParent) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < listParent.size(); i++) {
            ExpandCheckDeviceBean lv0 = listParent.get(i);
            lv0.setParentPosition(i);
            if (lv0.getChilds() != null && lv0.getChilds().size() > 0) {
                for (int j = 0; j < lv0.getChilds().size(); j++) {
                    ExpandCheckDeviceBean2 lv1 = lv0.getChilds().get(j);
                    lv0.addSubItem(lv1);
                }
            }
            res.add(lv0);
        }
        mAdapter.setNewData(res);
        mAdapter.notifyDataSetChanged();
        //手动刷新后保持当前状态
        if (item2 != null && item2.isExpanded()) {
            mAdapter.expand(item2.getParentPosition());
        }
        //刷新保存header数据
        for (int i = 0; i < listParent.size(); i++) {
            ExpandCheckDeviceBean lv0 = listParent.get(i);
            if (item2 != null && item2.isExpanded()) {
                long itemId = item2.getId();
                long lv0Id = lv0.getId();
                if (itemId == lv0Id) {
                    item2 = lv0;
                    setHeaderData(item2);
                }
            }
        }
        if (!this.isFinishing()) {
            LoadUtil.dismissQMUITIpDialog();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Set again on each load, replacing the earlier listener. View type 0 is cast to a parent
        // row, view type 1 to a child row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (mAdapter.getItemViewType(position)) {
                case 0:
                    ExpandCheckDeviceBean item = (ExpandCheckDeviceBean) mAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.rlDeviceArrow:
                            // Every other index is collapsed and this one toggled, so at most one
                            // parent stays open, which the scroll and location math rely on. item2
                            // then follows this parent.
                            adapterPos = item.getParentPosition();
                            List<MultiItemEntity> list = mAdapter.getData();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == mAdapter.getParentPosition(item)) {
                                        if (item.isExpanded()) {
                                            mAdapter.collapse(mAdapter.getParentPosition(item));
                                        } else {
                                            mAdapter.expand(mAdapter.getParentPosition(item));
                                        }
                                    } else {
                                        mAdapter.collapse(i);
                                    }
                                }
                            }
                            item2 = item;

                            break;
                        case R.id.rlDeviceMain:
                            mQrCode = item.getQrCode();
                            devicePos = item.getPosition();
                            loactionId = item.getLocationId();
                            // Open directly when the device changed, a beacon for loactionId was
                            // seen, or any option is checked. Otherwise a must-check device goes
                            // through ScanActivity under REQUEST_CODE with mQrCode kept for
                            // comparison, and other devices open directly, except the
                            // unknown-device row (id −1).
                            if (item.getIsChange() == 1 || haveIbeacon() == 1 || canGo(item) == 1) {
                                if (check == 2) {
                                    Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                                    intent.putExtra("taskId", taskId);
                                    intent.putExtra("page", item.getPosition());
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                    intent.putExtra("taskId", taskId);
                                    intent.putExtra("page", item.getPosition());
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                    startActivity(intent);
                                }
                            } else {
                                if (item.getIsMustCheck() == 1) {
                                    Intent intent = new Intent(this, ScanActivity.class);
                                    intent.putExtra("title", item.getName());
                                    startActivityForResult(intent, REQUEST_CODE);
                                    MToastUtils.Short(this, "请扫描设备二维吗");
                                } else {
                                    if (item.getId()!=-1) {
                                        if (check == 2) {
                                            Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                                            intent.putExtra("taskId", taskId);
                                            intent.putExtra("page", item.getPosition());
                                            intent.putExtra("projectId", projectId);
                                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                            intent.putExtra("taskId", taskId);
                                            intent.putExtra("page", item.getPosition());
                                            intent.putExtra("projectId", projectId);
                                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                            startActivity(intent);
                                        }
                                    }
                                }

                            }
                            break;
                    }
                    break;
                case 1:
                    switch (view.getId()) {
                        case R.id.rlDeviceMain2:
                            ExpandCheckDeviceBean2 item22 = (ExpandCheckDeviceBean2) mAdapter.getData().get(position);
                            mQrCode = item22.getQrCode();
                            devicePos = item22.getPosition();
                            loactionId = item22.getLocationId();
                            // Child rows follow the same rules, with canGo2 for the child type.
                            if (item22.getIsChange() == 1 || haveIbeacon() == 1 || canGo2(item22) == 1) {
                                if (check == 2) {
                                    Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                                    intent.putExtra("taskId", taskId);
                                    intent.putExtra("page", item22.getPosition());
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                    intent.putExtra("taskId", taskId);
                                    intent.putExtra("page", item22.getPosition());
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                    startActivity(intent);
                                }
                            } else {
                                if (item22.getIsMustCheck() == 1) {
                                    Intent intent = new Intent(this, ScanActivity.class);
                                    intent.putExtra("title", item22.getName());
                                    startActivityForResult(intent, REQUEST_CODE);
                                    MToastUtils.Short(this, "请扫描设备二维吗");
                                } else {
                                    if (item22.getId()!=-1) {
                                        if (check == 2) {
                                            Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                                            intent.putExtra("taskId", taskId);
                                            intent.putExtra("page", item22.getPosition());
                                            intent.putExtra("projectId", projectId);
                                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                                            intent.putExtra("taskId", taskId);
                                            intent.putExtra("page", item22.getPosition());
                                            intent.putExtra("projectId", projectId);
                                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                                            startActivity(intent);
                                        }
                                    }
                                }

                            }
                            break;
                    }
                    break;
            }

        });

    }

    /**
     * Returns 0 not checked, 1 partly, 2 done; closed devices and those without check items count
     * as done. An item counts once when marked noCheck, otherwise once per checked option; rate is
     * that count over the item count times 100. Example: 4 items with 2 counted gives 50 and so 1;
     * 4 of 4 gives 2; none gives 0.
     */
    private int getFacherStatus(ExpandCheckDeviceBean item) {
        int okSize = 0;//0未检查，1未完成，2完成
        float rate;
        if (item.getIsUse() == 1) {
            okSize = 2;
        } else {
            int itemNum = 0;
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                        for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                itemNum++;
                            }
                        }
                    }
                }
                float all_num = (float) item.getTaskCheckItems().size();
                rate = itemNum / all_num * 100;
                if (rate == 100.0) {
                    okSize = 2;
                } else if (rate > 0 && rate < 100) {
                    okSize = 1;
                }
            } else {
                okSize = 2;
            }
        }
        return okSize;
    }

    /**
     * Adds 1 for each child that is closed, fully counted or without items, and 0.5 for each
     * partly counted child, then compares the sum with the child count. Example: three children
     * scoring 1, 0.5 and 0 sum to 1.5, between 0 and 3, so 1; a sum of 3 gives 2, a sum of 0 gives
     * 0.
     */
    private int getChildsStatus(List<ExpandCheckDeviceBean2> childs) {
        double childSize = 0;
        int okSize = 0;//子项状态总结
        int itemNum;
        float rate, all_num;
        for (int k = 0; k < childs.size(); k++) {
            ExpandCheckDeviceBean2 item = childs.get(k);
            if (item.getIsUse() == 1) {
                childSize++;
            } else {
                itemNum = 0;
                if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                    for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                        if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                            itemNum++;
                        } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                            for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                                if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                    itemNum++;
                                }
                            }
                        }
                    }
                    all_num = (float) item.getTaskCheckItems().size();
                    rate = itemNum / all_num * 100;
                    if (rate == 100.0) {
                        childSize++;
                    } else if (rate > 0 && rate < 100) {
                        childSize += 0.5;
                    }
                } else {
                    childSize++;
                }
            }
        }
        if (childSize == childs.size()) {
            okSize = 2;
        } else if (childSize > 0 && childSize < childs.size()) {
            okSize = 1;
        } else {
            okSize = 0;
        }
        return okSize;
    }

    /**
     * Used by the filter: closed (isUse 1) or no check items gives 1, a full count gives 2,
     * anything else 0. A device without items therefore counts as closed when filtering, while
     * getFacherStatus treats it as done.
     */
    private int getDeviceStuts(CheckDeviceBean item) {
        int status = 0;//0未完成，1已关闭，2已完成
        int itemNum = 0;
        float rate, all_num;
        if (item.getIsUse() == 1) {
            status = 1;
        } else {
            itemNum = 0;
            if (item.getTaskCheckItems() != null && item.getTaskCheckItems().size() > 0) {
                for (int i = 0; i < item.getTaskCheckItems().size(); i++) {
                    if (item.getTaskCheckItems().get(i).getNoCheck() == 1) {
                        itemNum++;
                    } else if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size() > 0) {
                        for (int j = 0; j < item.getTaskCheckItems().get(i).getTaskCheckItemOptions().size(); j++) {
                            if (item.getTaskCheckItems().get(i).getTaskCheckItemOptions().get(j).getChecked() == 1) {
                                itemNum++;
                            }
                        }
                    }
                }
                all_num = (float) item.getTaskCheckItems().size();
                rate = itemNum / all_num * 100;
                if (rate == 100.0) {
                    status = 2;
                } else {
                    status = 0;
                }
            } else {
                status = 1;
            }
        }
        return status;
    }

    /**
     * Marks the summary as edited and stores the field's text, so the next open restores it over
     * the intent's summary; onDestroy calls it.
     */
    private void saveData(){
        if (checkBean != null) {
            checkBean.setIsChangeSumUp(1);
            checkBean.setSumUp(etSumUp!= null ? etSumUp.getText().toString():"");
            GreenDaoUtil.addUpdateCheck(checkBean);
        }
    }

    /**
     * Handles the back button, the scan button, the filter and the location bar; scan results come
     * back under REQUEST_CODE2.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.llScan:
                Intent intent = new Intent(this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE2);
                //二维码扫描
                break;
            case R.id.llFilter:
                List<StatusBean> list = new ArrayList<>();
                list.add(new StatusBean("全部", 3, 0));
                list.add(new StatusBean("未完成", 0, 0));
                list.add(new StatusBean("已关闭", 1, 0));
                list.add(new StatusBean("已完成", 2, 0));
                QMUIBottomSheetUtil.getInstance().showTaskDownState(this, list, new QMUIBottomSheetUtil.QMUIBottomSheetClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, StatusBean tag) {
                        // filterStatus is stored before the check, so a status of 11 changes the
                        // filter used by the next reload without filtering now.
                        filterStatus = tag.getStatus();
                        if (tag.getStatus() == 11) {
                            return;
                        }
                        LoadUtil.showQMUITIpDialog(ExpandaDeviceListActivity2.this, "请稍等...");
                        RxFilterStatus(tag.getStatus());
                    }
                });
                break;
            case R.id.llPosition:
                // Ignored while the list is still moving; the sheet opens only once it has been
                // built and holds entries.
                if(mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE){
                    return;
                }
                if (bottomSheetAddr != null) {
                    if (addrList2 == null || addrList2.size() == 0) {
                        MToastUtils.Short(this, "暂无位置信息");
                        return;
                    }
                    bottomSheetAddr.show();
                }
                break;
        }
    }

    /**
     * Keeps the first of each deviceId, removing later copies from the back, and changes the list
     * in place. Example: deviceIds [5, 7, 5, 5] become [5, 7].
     */
    public static List<CheckDeviceBean> removeDuplicate(List<CheckDeviceBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {//第一层循环，表示第一个与其后所有的比较
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getDeviceId() ==(list.get(i).getDeviceId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Device scan: the check page for devicePos opens only when the scanned text equals the
        // stored code of the tapped device; a failed scan (result_type 2) does nothing.
        if (requestCode == REQUEST_CODE) {
            //二维码扫描回调
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                if (bundle.getInt("result_type") == 1) {//成功
                    String result = bundle.getString("result_string");
                    if (result.equals(mQrCode)) {
                        if (check == 2) {
                            Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", devicePos);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", devicePos);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        }
                    } else {
                        MToastUtils.Short(this, "设备二维码不相同");
                    }
                } else if (bundle.getInt("result_type") == 2) {//失败
                }
            }
        } else if (requestCode == REQUEST_CODE2) {
            //搜索设备
            //二维码扫描回调
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                if (bundle.getInt("result_type") == 1) {//成功
                    String result = bundle.getString("result_string");
                    String code = null;
                    // Finds the first device in listdev, the currently filtered list, whose qrCode
                    // equals the scanned text. Its device position is what is passed as the page.
                    for (int i = 0; i < listdev.size(); i++) {
                        // Takes the first device in the currently filtered list whose code equals
                        // the scan.
                        if (result.equals(listdev.get(i).getQrCode())) {
                            devicePos = listdev.get(i).getPosition();
                            code = listdev.get(i).getQrCode();
                            break;
                        }
                    }
                    // No match in the current list, or a match with an empty code, ends in the
                    // not-found toast.
                    if (!StringUtils.isEmpty(code) && result.equals(code)) {
                        if (check == 2) {
                            Intent intent = new Intent(getActivity(), CheckItem2Activity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", devicePos);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CheckItemActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("page", devicePos);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("ibeaconList", (Serializable) ibeaconList);
                            startActivity(intent);
                        }
                    } else {
                        MToastUtils.Short(this, "此任务中不包含此设备");
                    }
                } else if (bundle.getInt("result_type") == 2) {//失败
                }
            }
        } else if (requestCode == 1) {
            // Answer to the Bluetooth enable request sent by initPermission; a refusal closes the
            // screen.
            if (resultCode == RESULT_OK) {
                MToastUtils.Short(this, "蓝牙打开成功");
            } else {
                MToastUtils.Short(this, "蓝牙打开失败");
                finish();
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Each picked image becomes a new type 1 record for the task with its compressed and
            // original paths, then the strip reloads from the database.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> photos = new ArrayList<>();
            for (LocalMedia item : selectList) {
                TaskImageBean bean = new TaskImageBean();
                bean.setTaskId(taskId);
                bean.setType(1);
                bean.setCompressPath(item.getCompressPath());
                bean.setMPath(item.getPath());
                GreenDaoUtil.addUpdateTaskImage(bean);
            }
            initTaskImageData();
        }else if(requestCode==REQUEST_CODE3&&resultCode==2){
            // SignatureActivity answers with result code 2 and the image bytes under "signature";
            // missing or empty bytes stop with a toast.
            byte[] bt = data.getByteArrayExtra("signature");//获取签名图片数据
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(),"签名失败");
                return;
            }
            addOrUpdateSignatureOption(bt,accompany_opinion!=null?accompany_opinion:"");

        }else if(requestCode==REQUEST_CODE4&&resultCode==2){
            byte[] bt = data.getByteArrayExtra("signature");//获取签名图片数据
            if (bt == null || bt.length == 0) {
                MToastUtils.Short(getActivity(),"签名失败");
                return;
            }
            addOrUpdateCustomerSignatureOption(bt,customer_opinion!=null?customer_opinion:"");
        }
    }

    /**
     * Compresses the files with Luban on an io thread into getPath(), then on the main thread
     * stores each as JPEG bytes in a type 1 record and reloads the strip. Errors switch to an
     * empty stream, so nothing is stored for that batch.
     */
    public void LubanComprocess(List<File> photos) {
        Flowable.just(photos).observeOn(Schedulers.io()).map(new Function<List<File>, List<File>>() {
            @Override
            public List<File> apply(List<File> list) throws Exception {
                return Luban.with(ExpandaDeviceListActivity2.this).setTargetDir(getPath()).load(list).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        }).onErrorResumeNext(Flowable.empty()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> fileList) {
                for (File item : fileList) {
                    Bitmap bitmap = ImageUtils.getBitmap(item.getAbsolutePath());
                    byte[] bt = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG);
                    TaskImageBean bean = new TaskImageBean();
                    bean.setTaskId(taskId);
                    bean.setType(1);
                    bean.setMPath(item.getPath());
                    bean.setImageByte(bt);
                    GreenDaoUtil.addUpdateTaskImage(bean);
                }
                initTaskImageData();
            }
        });
    }

    /**
     * 获取输出文件夹路径
     */
    private String getPath() {
        // Output folder under external storage, created when missing.
        String path = Environment.getExternalStorageDirectory() + "/Luban/sheccse/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    /**
     * Rebuilds the strip from the database: uploaded images (online 1) load from the S3 base path
     * plus their url, local ones from mPath. Both signature areas are refreshed on every rebuild.
     */
    private void initTaskImageData() {
        selectList.clear();
        itemImageList = GreenDaoUtil.getTaskImageBytaskId(taskId);
        for (TaskImageBean imageBean : itemImageList) {
            LocalMedia media = new LocalMedia();
            media.setDuration(imageBean.getMId());
            String path = null;
            if (imageBean.getOnline() == 1) {
                path = Glides.getInstance().getS3Path() + imageBean.getUrl();
            } else {
                path = imageBean.getMPath();
            }
            media.setCompressPath(path);
            selectList.add(media);
        }
        mAdapterAdd.setNewData(selectList);
        mAdapterAdd.notifyDataSetChanged();
        getTaskSignatureData();//获取签名
        getTaskCustomerSignatureData();//获取客户签名
    }

    /**
     * Only the first accompany signature record is shown: an uploaded one without bytes loads from
     * the S3 path, otherwise its bytes are decoded.
     */
    private void getTaskSignatureData() {
        List<TaskImageBean> signatureList = GreenDaoUtil.getTaskSignatureBytaskId(taskId);
        for (TaskImageBean imageBean : signatureList) {
            byte[] bt = imageBean.getImageByte();
            if (imageBean.getOnline() == 1 && bt == null) {
                Glides.getInstance().loadNodefaultImg(this, Glides.getInstance().getS3Path() + imageBean.getUrl(), iv_singnature, "");
            } else {
                Bitmap bitmap = ImageUtils.bytes2Bitmap(bt);
                iv_singnature.setImageBitmap(bitmap);
            }
            if(!StringUtils.isEmpty(imageBean.getOption()) ){
                tv_accompany_opinion.setText(imageBean.getOption());

            }
            break;
        }
    }
    /**
     * Only the first customer record is shown, always decoded from its bytes.
     */
    private void getTaskCustomerSignatureData() {
        List<TaskImageBean> signatureList = GreenDaoUtil.getTaskCheckBytaskId(taskId);
        for (TaskImageBean imageBean : signatureList) {
            byte[] bt = imageBean.getImageByte();
            Bitmap bitmap = ImageUtils.bytes2Bitmap(bt);
            iv_customer.setImageBitmap(bitmap);
            if(!StringUtils.isEmpty(imageBean.getOption()) ){
                tv_customer_opinion.setText(imageBean.getOption());

            }
            break;
        }
    }
    /**
     * Shows the new signature and opinion at once, then updates the first stored record (setting
     * isUpdate 1 when bytes are given) or creates a type 0 record. Empty bytes or opinion leave
     * the stored values as they were.
     */
    private void addOrUpdateSignatureOption(byte[] bt,String option){
        if(bt != null&&bt.length>0){
            iv_singnature.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
        }
        if(!StringUtils.isEmpty(option)){
            tv_accompany_opinion.setText(option);
        }
        List<TaskImageBean> signatureList = GreenDaoUtil.getTaskSignatureBytaskId(taskId);
        if(signatureList!=null&&signatureList.size()>0){
            for (TaskImageBean imageBean : signatureList) {
                if(bt != null&&bt.length>0){
                    imageBean.setIsUpdate(1);
                    imageBean.setImageByte(bt);
                }
                if(!StringUtils.isEmpty(option)){
                    imageBean.setOption(option);
                }
                GreenDaoUtil.addUpdateTaskImage(imageBean);
                break;
            }
        }else{
            TaskImageBean bean=new TaskImageBean();
            bean.setIsUpdate(1);
            bean.setTaskId(taskId);
            bean.setType(0);
            if(bt != null&&bt.length>0){
                bean.setImageByte(bt);
            }
            if(!StringUtils.isEmpty(option)){
                bean.setOption(option);
            }
            GreenDaoUtil.addUpdateTaskImage(bean);
        }
    }
    /**
     * Same for the customer signature, creating type 3 records and setting no isUpdate flag.
     */
    private void addOrUpdateCustomerSignatureOption(byte[] bt,String option){
        if(bt != null&&bt.length>0){
            iv_customer.setImageBitmap(ImageUtils.bytes2Bitmap(bt));
        }
        if(!StringUtils.isEmpty(option)){
            tv_customer_opinion.setText(option);
        }
        List<TaskImageBean> signatureList = GreenDaoUtil.getTaskCheckBytaskId(taskId);
        if(signatureList!=null&&signatureList.size()>0){
            for (TaskImageBean imageBean : signatureList) {
                if(bt != null&&bt.length>0){
                    imageBean.setImageByte(bt);
                }
                if(!StringUtils.isEmpty(option)){
                    imageBean.setOption(option);
                }
                GreenDaoUtil.addUpdateTaskImage(imageBean);
                break;
            }
        }else{
            TaskImageBean bean=new TaskImageBean();
            bean.setTaskId(taskId);
            bean.setType(3);
            if(bt != null&&bt.length>0){
                bean.setImageByte(bt);
            }
            if(!StringUtils.isEmpty(option)){
                bean.setOption(option);
            }
            GreenDaoUtil.addUpdateTaskImage(bean);
        }
    }
    /**
     * Looks only at the first must-check device: if Bluetooth is off it asks the system to enable
     * it under request code 1, otherwise it stops. With no must-check device nothing is asked.
     */
    private void initPermission() {
        for (int i = 0; i < listOldData.size(); i++) {
            if(listOldData.get(i).getIsMustCheck()==1){
                if (!BleManager.getInstance().isBlueEnable()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                    return;
                }else{
                    break;
                }
            }
        }

    }
    /**
     * 1、根据uuid、major、minor找到某个iBeacon存储起来
     */
    private void dealWithBeaconData() {
        // beaconId is appended from ibeaconList on every call; repeated keys do not change the
        // contains checks below.
        if(ibeaconList!=null&&ibeaconList.size()>0){
            for (int k=0;k<ibeaconList.size();k++){
                String bId= ibeaconList.get(k).getMajor()+ibeaconList.get(k).getMinor();
                beaconId.add(bId);
            }
        }

        if (dateStr != null && dateStr.size() > 0) {
            for (int i = 0; i < dateStr.size(); i++) {
                // Records holding the fixed marker are parsed at fixed hex offsets: uuid from
                // characters 18–49, major 50–53, minor 54–57, power 58–59, so each record must be
                // at least 60 characters long. A beacon whose major+minor key is new joins
                // ibeaconList.
                if (dateStr.get(i).contains("60662200339533953395018616723141")) {
                    int Major = Integer.parseInt(dateStr.get(i).substring(50, 54), 16);
                    int Minor = Integer.parseInt(dateStr.get(i).substring(54, 58), 16);
                    int power = Integer.parseInt(dateStr.get(i).substring(58, 60), 16);
                    MyIbeaconBean bean = new MyIbeaconBean();
                    bean.setId(0L);
                    bean.setUuId(dateStr.get(i).substring(18, 50));
                    bean.setMajor("" + MStringUtil.frontCompWithZore(Major, 5));
                    bean.setMinor("" + MStringUtil.frontCompWithZore(Minor, 5));
                    bean.setPower("" + power);
                    String bId= bean.getMajor()+bean.getMinor();
                    if(!beaconId.contains(bId)){
                        ibeaconList.add(bean);
                    }

                    //1、找到beacon添加信号
                    //2、电量不大于100时，找到沙盘里面设备  major和minor  保存沙盘里面电量信息
                    if (power <= 100) {
                        // The scanned key uses the same frontCompWithZore formatting as the stored
                        // bean above, and every stored beacon with an equal key gets this power
                        // saved.
                        if (mToothList != null && mToothList.size() > 0) {
                            String code1 = MStringUtil.frontCompWithZore(Major, 5) + MStringUtil.frontCompWithZore(Minor, 5);
                            for (int j = 0; j < mToothList.size(); j++) {
                                String code2 = mToothList.get(j).getMajor() + mToothList.get(j).getMinor();
                                if (code1.equals(code2)) {
                                    BlueToothMainBean bean2 = mToothList.get(j);
                                    bean2.setRemainPower(power);
                                    GreenDaoUtil.addUpdateBlueTooth(bean2);
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns 1 as soon as any option of any check item is checked, else 0; a null device or one
     * without items gives 0.
     */
    private int canGo(ExpandCheckDeviceBean item) {
        int go = 0;
        if(item!=null&&item.getTaskCheckItems()!=null&&item.getTaskCheckItems().size()!=0){
            for (int i=0;i<item.getTaskCheckItems().size();i++){
                CheckDeviceItemsBean checkItemBean=item.getTaskCheckItems().get(i);
                if(checkItemBean.getTaskCheckItemOptions()!=null&&checkItemBean.getTaskCheckItemOptions().size()>0){
                    for(int j=0;j<checkItemBean.getTaskCheckItemOptions().size();j++){
                        if(  checkItemBean.getTaskCheckItemOptions().get(j).getChecked()==1){
                            go=1;
                            return go;
                        }
                    }
                }
            }
        }
        return go;
    }
    /**
     * Same test for child rows.
     */
    private int canGo2(ExpandCheckDeviceBean2 item) {
        int go = 0;
        if(item!=null&&item.getTaskCheckItems()!=null&&item.getTaskCheckItems().size()!=0){
            for (int i=0;i<item.getTaskCheckItems().size();i++){
                CheckDeviceItemsBean checkItemBean=item.getTaskCheckItems().get(i);
                if(checkItemBean.getTaskCheckItemOptions()!=null&&checkItemBean.getTaskCheckItemOptions().size()>0){
                    for(int j=0;j<checkItemBean.getTaskCheckItemOptions().size();j++){
                        if(  checkItemBean.getTaskCheckItemOptions().get(j).getChecked()==1){
                            go=1;
                            return go;
                        }
                    }
                }
            }
        }
        return go;
    }

    /**
     * 是否扫描到当前位置对应的沙盘ibeacon设备
     *
     * @return 1、是，0、否
     */
    private int haveIbeacon() {

        // Needs a stored beacon whose joined major+minor equals a seen beacon's and whose
        // locationId, as text, equals loactionId, which the click handlers set just before calling
        // this.
        int ibeacon = 0;
        if (mToothList != null && mToothList.size() > 0) {
            if(ibeaconList!=null&&ibeaconList.size()>0){
                for (int i=0;i<mToothList.size();i++){
                    String code1=mToothList.get(i).getMajor()+mToothList.get(i).getMinor();
                    String locaId=mToothList.get(i).getLocationId()+"";
                    for (int j=0;j<ibeaconList.size();j++){
                        String code2=ibeaconList.get(j).getMajor()+ibeaconList.get(j).getMinor();
                        if(code1.equals(code2)&&loactionId!=null&&loactionId.equals(locaId)){
                            ibeacon=1;
                            return ibeacon;
                        }
                    }
                }
            }
        }
        return ibeacon;
    }

    @Override
    protected void onDestroy() {
        // Stops the retry ticks, saves the summary, closes any wait dialog and stops
        // BeaconService.
        super.onDestroy();
        if (netRetryDisposable != null) {
            netRetryDisposable.dispose();
        }
        saveData();
        LoadUtil.dismissQMUITIpDialog();
        Intent intent1 = new Intent(this, BeaconService.class);
        stopService(intent1);
    }

    /**
     * These view callbacks do nothing; wait dialogs are driven directly through LoadUtil.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
}
