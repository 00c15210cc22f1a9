/*
 * Shows one work order and lets the current user act on it: edit its times, content and photos,
 * log workload and materials, capture an accompanying person's signature, and carry out the
 * review, acceptance, withdraw and archive steps. initData reads the cached config, user and
 * project and the order passed as the "bean" argument, then asks the presenter for apply-material
 * state, candidate materials, workload, engineers and buttons. The show... methods of the contract
 * View take those results, and showButton filters the button list and then calls setData. setData
 * reads the buttons from buttonAdapter to decide which sections are visible or editable, so it
 * must run after the buttons are set. Picked photos and the signature are uploaded to S3 in
 * onActivityResult, and the returned URLs wait in submitImgList or signatureUrl until a submit
 * call sends them. The static handler_ lets other screens ask this fragment to open the cancel
 * dialog or reload its buttons.
 */
package com.pelmelio.ops.mvp.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.pelmelio.ops.di.component.DaggerCtnDetail2FragmentComponent;
import com.pelmelio.ops.di.module.CtnDetailFragmentModule;
import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;
import com.pelmelio.ops.mvp.enumconstans.CommonEnum;
import com.pelmelio.ops.mvp.enumconstans.OrderButtonEnum;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.MyMaterialResultBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTypeBean;
import com.pelmelio.ops.mvp.model.entity.SheetBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractCyclesBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderSystemsBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.presenter.CtnDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.activity.applymaterial.ApplyMaterialActivity;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveOptionActivity;
import com.pelmelio.ops.mvp.ui.activity.order.FaultInquiry2Activity;
import com.pelmelio.ops.mvp.ui.activity.work.CtnReplaceCustomerActivity;
import com.pelmelio.ops.mvp.ui.activity.work.FaultDetailActivity;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.adapter.ButtonAdapter;
import com.pelmelio.ops.mvp.ui.adapter.MyMaterial2Adapter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.adapter.ServiceTypeAdapter;
import com.pelmelio.ops.mvp.ui.adapter.Workload2Adapter;
import com.pelmelio.ops.mvp.ui.dialog.ReplaceCustomerDialog;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

/**
 * mPresenter, inherited from BaseFragment, is the presenter that every request below goes through;
 * the contract View methods further down receive what the presenter reports back.
 */
public class CtnDetail2Fragment extends BaseFragment<CtnDetailFragmentPresenter> implements CtnDetailFragmentContract.View {

    /**
     * Message code for handler_ that makes the fragment reload its buttons through getButton.
     */
    public static final int FLASH2_ = 3;
    /**
     * Message code for handler_ that opens the cancel-reason dialog through CancleOrder.
     */
    public static final int FLASH_ = 2;
    TextView tvCtnProjectName;
    TextView tvCtnStartTime;
    TextView tvCtnEndTime;
    EditText etCtnContent;
    TextView tvCtnContentSize;
    LinearLayout llFuWu;
    LinearLayout llPicture;
    LinearLayout llPictureMain;
    EditText etCtnProcess;
    TextView tvCtnProcessSize;
    EditText etCtnMaterial;
    TextView tvCtnMaterialSize;
    LinearLayout llAccompany;
    ImageView ivSingnature;
    TextView tvAccompanyOpinion;
    TextView tvAccompanyTime;
    LinearLayout llCtnCheckOpinion;
    LinearLayout ll_stars;
    RatingBar rb_stars;
    TextView tvScore;
    EditText etCtnCheckOpinion;
    TextView tvCtnCheckOpinionSize;
    LinearLayout llCtnOpinion;
    EditText etCtnOpinion;
    TextView tvCtnOpinionSize;
    LinearLayoutCompat llOtherMain;
    /**
     * rvPicture lists selectList1 with the add tile headr_pic as its footer, rvAdd lists
     * selectList2 with footer_pic, rvBt lists the action buttons, and rvMyMaterial and rvWorkload
     * list materials and workload under their header views.
     */
    RecyclerView rvPicture, rvAdd, rvBt, rvMyMaterial, rvWorkload;
    RecyclerView recyclerViewServiceType;
    /**
     * Copied from the order's project engineer type in initData and compared with "MANAGER" by the
     * pass and replace_customer_check buttons; it stays null when the order has no engineer type.
     */
    private String userRole;
    private ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter();
    /**
     * Shows the type 1 images held in selectList1; its item child click on ll_del removes an image
     * and records the change in submitImgList.
     */
    private PictureAdapter mAdapter = new PictureAdapter();
    /**
     * Replaced by a fresh PictureAdapter in initMyView before rvAdd is given an adapter; it shows
     * the type 2 images in selectList2.
     */
    private PictureAdapter mAdapterAdd = new PictureAdapter();
    private CustomLinearLayoutManager mLayoutManager, mLayoutManager2, mLayoutManager3;
    private Workload2Adapter workloadAdapter = new Workload2Adapter();
    /**
     * Last workload list received in showGetWorkloadContent; submit_order refuses to continue
     * while it is null or empty for engineer types other than CUSTOMER.
     */
    private List<WorkloadBean> workloadlist;
    /**
     * footer_pic is the add-photo tile attached to mAdapterAdd as a footer when submit_order is
     * offered; footerPic is declared beside it.
     */
    private View footer_pic, footerPic;
    /**
     * headr_pic is the add-photo tile that setData attaches to mAdapter as a footer when
     * update_order is offered; the other two are the headers of the material and workload lists.
     */
    private View headr_pic, headerMyMaterial, headerWorkload;
    private ImageView iv_pic_img, iv_header_img;
    private MyMaterial2Adapter myMaterialAdapter = new MyMaterial2Adapter();
    private ButtonAdapter buttonAdapter = new ButtonAdapter();
    /**
     * Opened by the check button; the value the user picks becomes cusThought and triggers
     * putAcceptWorkOrder.
     */
    private EvaluationPopup evaluationPopup;

    private WorkOrderMainBean orderMainBean;
    private UserBean userBean;
    private ApplyMaterialBean applyMaterialBean;
    private Config2Bean config2Bean;
    private ProjectBean projectBean;

    /**
     * Images of type 1 shown in rvPicture. Each LocalMedia carries the image URL or path in
     * compressPath and the server image id in position, which is 0 for images uploaded during this
     * session.
     */
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Images of type 2 shown in rvAdd, stored the same way as selectList1; the pickers let each
     * list reach at most four entries and setData trims longer server lists to four.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    /**
     * Pending image changes sent as workOrderImgs by modyfyWorkOrder and putEngineerFinish. New
     * uploads add a map with "img" and "type"; deleting a server image adds a map with "id" and
     * "isDelete" set to 1.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();//上传图片list
    /**
     * cancelCause comes from the cancel dialog, signatureUrl from the latest signature upload or
     * the order, cusThought from the evaluation popup, and accompany_opinion from the dialog shown
     * before signing.
     */
    private String cancelCause, signatureUrl, cusThought, mtime, accompany_opinion;

    /**
     * Candidate materials from showMyMaterial that the add-material dialog offers; the materials
     * attached to this order live in myMaterialAdapter's data instead.
     */
    private List<MyMaterialBean> myMaterialBeanList = new ArrayList<>();
    /**
     * Engineers filtered by seleEnginner to the order's systems, offered as choices in the add and
     * edit workload dialogs; empty until showEngineerContent delivers a matching list.
     */
    private List<EngineerBean> tagEngineers = new ArrayList<>();
    private AppCompatButton btAddMaterial, btAddApply;
    /**
     * Tells onActivityResult which list a picked image belongs to: the rvPicture tile sets it to 1
     * for selectList1 and the rvAdd tile sets it to 0 for selectList2, because the picker result
     * itself carries no such marker.
     */
    private int Pictype = 0;
    /**
     * Character limit for the content, process and material fields; the review and acceptance
     * fields use CommonEnum.SizeCode255 instead.
     */
    private int textSize = CommonEnum.MaxSizeCode.getCode();
    /**
     * Request code for SignatureActivity; onActivityResult handles it only together with result
     * code 2 and reads the "signature" byte array.
     */
    public static final int REQUEST_CODE_ACCOMPANY2 = 61705;
    /**
     * Static so other screens can post FLASH_ or FLASH2_ to this fragment; initData assigns a new
     * handler each time it runs, so it targets the most recently initialised instance.
     */
    public static Handler handler_ = null;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects this fragment,
        // which supplies the presenter used as mPresenter.
        DaggerCtnDetail2FragmentComponent.builder()
                .appComponent(appComponent)
                .ctnDetailFragmentModule(new CtnDetailFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ctn_detail2, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Config and user come from the local GreenDao store; userBean's token is passed with
        // every request below.
        config2Bean = GreenDaoUtil.getConfigBean();
        userBean = GreenDaoUtil.getUserBean();

        // The order arrives serialised under "bean" in the arguments; the project lookup on the
        // next line needs it to be present.
        orderMainBean = (WorkOrderMainBean) getArguments().getSerializable("bean");
        projectBean = GreenDaoUtil.getProjectBean(orderMainBean.getProjectId());
        if (orderMainBean != null && orderMainBean.getProjectEngineerType() != null) {
            userRole = orderMainBean.getProjectEngineerType();
        }
        // initMyView must run before any reply arrives, because the replies fill adapters and
        // views that it configures. The requests then go out together; the screen is first filled
        // when showButton calls setData.
        initMyView();
        getMyApplyMaterial(0);
        getMyMaterial();
        getWorkload();
        getEnginnerData(orderMainBean.getProjectId());
        getButton();
        // Message 2 opens the cancel dialog and message 3 reloads the buttons; returning false
        // passes the message on to the handler's own handleMessage.
        handler_ = new Handler(message -> {
            switch (message.what) {
                case FLASH_:
                    CancleOrder();
                    break;
                case FLASH2_:
                    getButton();
                    break;
            }
            return false;
        });
    }


    private void initMyView() {
        etCtnMaterial.setOnEditorActionListener((v, actionId, event) -> {
            // Swallows Enter. event is null for IME actions, which are not swallowed.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        etCtnCheckOpinion.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        etCtnOpinion.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        etCtnProcess.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });

        etCtnContent.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        // Each counted field gets the same watcher pair: onTextChanged cuts the text back to the
        // limit and afterTextChanged shows how many characters remain.
        etCtnContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length test uses trimmed text but the cut keeps the first textSize
                // characters of the untrimmed text. setText fires this watcher again, and the
                // second pass stops because the text is then within the limit. With a limit of 5,
                // typing "abcdef" leaves "abcde" with the cursor at 5.
                if (s.toString().trim().length() > textSize) {
                    etCtnContent.setText(s.toString().substring(0, textSize));
                    etCtnContent.setSelection(textSize);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is the limit minus the trimmed length; with a limit of 5 and
                // text "ab " the label shows 3.
                String mm = etCtnContent.getText().toString().trim();
                int num = textSize - mm.length();
                tvCtnContentSize.setText("还能输入" + num + "字");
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
                String mm = etCtnProcess.getText().toString().trim();
                int num = textSize - mm.length();
                tvCtnProcessSize.setText("还能输入" + num + "字");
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
                String mm = etCtnMaterial.getText().toString().trim();
                int num = textSize - mm.length();
                tvCtnMaterialSize.setText("还能输入" + num + "字");
            }
        });
        etCtnCheckOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The review opinion uses the SizeCode255 limit, in the same cut-and-count way as
                // the fields above.
                if (s.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etCtnCheckOpinion.setText(s.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etCtnCheckOpinion.setSelection(CommonEnum.SizeCode255.getCode());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mm = etCtnCheckOpinion.getText().toString().trim();
                int num = CommonEnum.SizeCode255.getCode() - mm.length();
                tvCtnCheckOpinionSize.setText("还能输入" + num + "字");
            }
        });
        etCtnOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > CommonEnum.SizeCode255.getCode()) {
                    etCtnOpinion.setText(s.toString().substring(0, CommonEnum.SizeCode255.getCode()));
                    etCtnOpinion.setSelection(CommonEnum.SizeCode255.getCode());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mm = etCtnOpinion.getText().toString().trim();
                int num = CommonEnum.SizeCode255.getCode() - mm.length();
                tvCtnOpinionSize.setText("还能输入" + num + "字");
            }
        });
        // Horizontal row for the type 1 images with scrolling switched off through the custom
        // manager.
        mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        rvPicture.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPicture.setAdapter(mAdapter);

        //创建并设置Header和Footer
        headr_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvPicture.getParent(), false);
        iv_header_img = headr_pic.findViewById(R.id.iv_pic_img);
        // Sets Pictype to 1 before opening the picker so the result lands in selectList1. The
        // picker is allowed 4 minus the current count: with one image already present it can pick
        // three more, and at four it only shows a toast.
        iv_header_img.setOnClickListener(view -> {
            Pictype = 1;
            if (selectList1.size() < 4) {
                int picNum = 4 - selectList1.size();
                PictureUtil.show(this, picNum, 2, false);
            } else {
                MToastUtils.Short(getActivity(), "您最多可以上传四张图片");
            }
        });
        // ll_del is the only child view handled; the position indexes selectList1 directly because
        // mAdapter has a footer but no header.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_del:
                    // A nonzero position means the image already exists on the server, so a delete
                    // entry with its id is queued for the next submit.
                    if (selectList1.get(position).getPosition() != 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", selectList1.get(position).getPosition());
                        map.put("isDelete", 1);
                        submitImgList.add(map);
                    } else {
                        // A position of 0 marks an image uploaded this session that the server has
                        // not seen, so its pending "img" entry is taken out of submitImgList
                        // instead of sending a delete.
                        for (int i = 0; i < submitImgList.size(); i++) {
                            String img = (String) submitImgList.get(i).get("img");
                            String img2 = selectList1.get(position).getCompressPath();
                            if (img != null && img2 != null && img.equals(img2)) {
                                submitImgList.remove(i);
                            }
                        }
                    }
                    // The image is then dropped from the shown list whichever branch ran, and the
                    // adapter is redrawn from selectList1.
                    selectList1.remove(selectList1.get(position));
                    mAdapter.setNewData(selectList1);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        });

        //服务类型
        recyclerViewServiceType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewServiceType.setAdapter(serviceTypeAdapter);
        serviceTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is ignored unless the order state is 0, 1 or 5.
                if (orderMainBean == null) return;
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1 && orderMainBean.getState() != 5)
                    return;
                // Marks the tapped item selected and every other item unselected by comparing
                // names, and keeps the tapped item's code in serviceType for putEngineerFinish.
                List<ServiceTypeBean> data = serviceTypeAdapter.getData();
                ServiceTypeBean item = serviceTypeAdapter.getData().get(position);
                for (ServiceTypeBean serviceTypeBean : data) {
                    if (item.getName().equals(serviceTypeBean.getName())) {
                        serviceTypeBean.setIsSelected(1);
                        serviceType = item.getServiceType();
                    } else {
                        serviceTypeBean.setIsSelected(0);
                    }
                }
                adapter.setNewData(data);
                adapter.notifyDataSetChanged();
            }
        });

        // Second horizontal image row for the type 2 images, set up like rvPicture.
        mLayoutManager2 = new CustomLinearLayoutManager(getActivity());
        mLayoutManager2.setScrollEnabled(false);
        rvAdd.setLayoutManager(mLayoutManager2);
        mLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapterAdd = new PictureAdapter();
        rvAdd.setAdapter(mAdapterAdd);

        footer_pic = getLayoutInflater().inflate(R.layout.picture_view, (ViewGroup) rvAdd.getParent(), false);
        iv_pic_img = footer_pic.findViewById(R.id.iv_pic_img);
        // Sets Pictype to 0 so picked images go to selectList2, with the same four-image cap as
        // the rvPicture tile.
        iv_pic_img.setOnClickListener(view -> {
            Pictype = 0;
            if (selectList2.size() < 4) {
                int picNum = 4 - selectList2.size();
                PictureUtil.show(this, picNum, 2, false);
            } else {
                MToastUtils.Short(getActivity(), "您最多可以上传四张图片");
            }
        });


        // Vertical, non-scrolling list for the action buttons that showButton supplies.
        CustomLinearLayoutManager mLayoutManager3 = new CustomLinearLayoutManager(getActivity());
        mLayoutManager3.setScrollEnabled(false);
        mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvBt.setLayoutManager(mLayoutManager3);
        rvBt.setAdapter(buttonAdapter);

        //评价
        evaluationPopup = new EvaluationPopup(getActivity());
        // The popup reports a value that is stored as text in cusThought and sent by
        // putAcceptWorkOrder; the popup is dismissed after the request is started.
        evaluationPopup.setOnClickListener(type -> {
            cusThought = type + "";
            putAcceptWorkOrder();
            evaluationPopup.dismiss();
        });

        initRating();
        initMyMaterial();
        initWorkload();
    }

    /**
     * Sizes the RatingBar to the height of the star drawable, decoding the bitmap only to read
     * that height, and shows the order's current score.
     */
    private void initRating() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_blue_star);
        int starsImgHeight = bmp.getHeight();

        //设置RatingBar的大小
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) rb_stars.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        rb_stars.setLayoutParams(lp);
        if (orderMainBean != null) {
            // getScore is a float, so a score of 4 shows as "4.0" followed by the 分 suffix; the
            // change listener below keeps the label in step with the bar.
            rb_stars.setRating(orderMainBean.getScore());
            tvScore.setText(orderMainBean.getScore() + "分");
        }

        //RatingBar点击监听器
        rb_stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float i, boolean b) {
                tvScore.setText(i + "分");
            }
        });
    }

    //创建并设置Header
    private void initMyMaterial() {
        // Header with the add-material and apply-material buttons, inflated without being attached
        // and added to myMaterialAdapter further down.
        headerMyMaterial = getLayoutInflater().inflate(R.layout.header_my_material2, (ViewGroup) rvWorkload.getParent(), false);
        btAddMaterial = (AppCompatButton) headerMyMaterial.findViewById(R.id.bt_add_material);
        btAddApply = (AppCompatButton) headerMyMaterial.findViewById(R.id.bt_add_apply);
        // Initial visibility allows adding materials in states 1 and 5; showOtherButton later sets
        // it again from the material_use code.
        if (orderMainBean.getState() == 1 || orderMainBean.getState() == 5) {
            btAddMaterial.setVisibility(View.VISIBLE);
        } else {
            btAddMaterial.setVisibility(View.GONE);
        }
        // The dialog is given the candidate list and no current item; its callback returns the
        // material to add.
        btAddMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.getInstance().showAddMaterialDialog(getContext(), myMaterialBeanList, null, new QMUIDialogUtil.QMAutoAddMaterialDialoggBuilder.QMUIDialogMaterialClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                        dialog.dismiss();
                        List<MyMaterialBean> data = myMaterialAdapter.getData();
                        // Rejects an item whose nonzero infoId already appears in the list; items
                        // with infoId 0 never count as duplicates, so two of them can both be
                        // added.
                        boolean match = data.stream().anyMatch(it -> it.getInfoId() != 0 && it.getInfoId() == myMaterialBean.getInfoId());
                        if (match) {
                            MToastUtils.Short(getActivity(), "不能重复添加");
                            return;
                        }
                        // The adapter's own list is changed in place and then set back to redraw;
                        // putEngineerFinish later reads this same list.
                        data.add(myMaterialBean);
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // Opens the material request screen for this order id.
        btAddApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ApplyMaterialActivity.class);
                intent.putExtra("orderId", orderMainBean.getId());
                startActivity(intent);
            }
        });


        myMaterialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Editing is ignored unless the order state is 0, 1 or 5; the tapped material is
                // passed to the dialog as its current item.
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1 && orderMainBean.getState() != 5)
                    return;
                List<MyMaterialBean> data = myMaterialAdapter.getData();
                MyMaterialBean bean = data.get(position);
                // The callback adds nothing and only redraws the list from the adapter's current
                // data.
                QMUIDialogUtil.getInstance().showAddMaterialDialog(getContext(), myMaterialBeanList, bean, new QMUIDialogUtil.QMAutoAddMaterialDialoggBuilder.QMUIDialogMaterialClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, MyMaterialBean myMaterialBean) {
                        dialog.dismiss();
                        List<MyMaterialBean> data = myMaterialAdapter.getData();
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        myMaterialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1 && orderMainBean.getState() != 5)
                    return;
                List<MyMaterialBean> data = adapter.getData();
                // Deleting asks for confirmation first, and is also limited to states 0, 1 and 5.
                QMUIDialogUtil.getInstance().showCommonDialog(getContext(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog) {
                        dialog.dismiss();
                        // position was captured when the row was tapped, and the item is removed
                        // from the adapter's list before it is redrawn.
                        data.remove(position);
                        myMaterialAdapter.setNewData(data);
                        myMaterialAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyMaterial.setLayoutManager(mLayoutManager);
        // The header must be added before the adapter is attached so it appears above the first
        // material.
        myMaterialAdapter.addHeaderView(headerMyMaterial);
        rvMyMaterial.setAdapter(myMaterialAdapter);
    }

    /**
     * Sets up the workload list with an add button in its header; deleting and editing go to the
     * server, and the list reloads from the server reply.
     */
    private void initWorkload() {
        headerWorkload = getLayoutInflater().inflate(R.layout.header_workload2, (ViewGroup) rvWorkload.getParent(), false);
        AppCompatButton btAddWorkload = (AppCompatButton) headerWorkload.findViewById(R.id.bt_add_workload);
        workloadAdapter.addHeaderView(headerWorkload);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        mLayoutManager.setScrollEnabled(false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWorkload.setLayoutManager(mLayoutManager);
        rvWorkload.setAdapter(workloadAdapter);
        // A child tap asks to delete that workload entry, only in states 0, 1 and 5.
        workloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1 && orderMainBean.getState() != 5)
                    return;
                WorkloadBean workloadBean = workloadAdapter.getData().get(position);
                QMUIDialogUtil.getInstance().showCommonDialog(getContext(), "温馨提示", "确定删除么？", new QMUIDialogUtil.QMUIDialogCommonClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog) {
                        dialog.dismiss();
                        // Deletion is sent by workload id, and showDelWorkloadContent reloads the
                        // list afterwards.
                        getDelWorkload(workloadBean.getId());
                    }
                });
            }
        });
        // A row tap opens the workload dialog with the row's data and the filtered engineers, and
        // saves the result with putWorkload.
        workloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1 && orderMainBean.getState() != 5)
                    return;
                WorkloadBean workloadBean = workloadAdapter.getData().get(position);
                if (workloadBean == null)
                    return;
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getContext(), tagEngineers, workloadBean, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String time, String duration) {
                        dialog.dismiss();
                        putWorkload(id, userUuid, userName, time, duration);
                    }
                });
            }
        });
        // The add button is offered in states 0, 1 and 5, a wider set than the add-material
        // button's 1 and 5.
        if (orderMainBean.getState() == 0 || orderMainBean.getState() == 1 || orderMainBean.getState() == 5) {
            btAddWorkload.setVisibility(View.VISIBLE);
        } else {
            btAddWorkload.setVisibility(View.GONE);
        }
        // Adding a workload entry sends a new record for this order through postWorkload.
        btAddWorkload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QMUIDialogUtil.getInstance().showAddWorkLoadDialog(getContext(), tagEngineers, null, new QMUIDialogUtil.QMAutoAddWorkLoadDialoggBuilder.QMUIDialogWorkLoadClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int id, String userUuid, String userName, String time, String duration) {
                        dialog.dismiss();
                        postWorkload(userUuid, userName, time, duration);
                    }
                });
            }
        });
    }

    //输入取消理由
    private void CancleOrder() {
        // Asks for a cancel reason; an empty reason shows a toast and returns without sending, so
        // the user can type again.
        QMUIDialogUtil.getInstance().showCommentEditTextDialog(getActivity(), "请输入取消理由", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
            @Override
            public void onClick(QMUIDialog dialog, String content) {
                cancelCause = content;
                if (StringUtils.isEmpty(cancelCause)) {
                    MToastUtils.Short(getActivity(), "请输入取消理由");
                    return;
                }
                putCancle();
            }
        });
    }

    private void putCancle() {
        // The loading tip stays up until one of hideLoading, showWorkOrderContent or
        // showBindContent dismisses it.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        options.put("cancelCause", cancelCause);
        mPresenter.putCancleWorkOrder(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * 人员信息
     */
    private void getEnginnerData(long projectId) {
        // The reply goes to showEngineerContent, which filters it into tagEngineers.
        mPresenter.getEnginnerList(userBean.getToken(), projectId);
    }

    private void getImgToken() {
        if (userBean != null)
            mPresenter.getImgToken(userBean.getToken());
    }

    /**
     * 我的申请材料
     */
    private void getMyApplyMaterial(int type) {
        // The reply is kept in applyMaterialBean, which can block submit_order while a material
        // request is incomplete.
        if (userBean != null && mPresenter != null)
            mPresenter.getMyApplyMaterial(userBean.getToken(), orderMainBean.getId(), type);
    }

    /**
     * 获取我的材料
     */
    private void getMyMaterial() {
        if (userBean != null) {
            Map<String, Object> map = new HashMap<>();
            // An empty option map is passed, so no filter is added to the request for candidate
            // materials.
            mPresenter.getMyMaterial(userBean.getToken(), map);
        }
    }

    /**
     * 获取我的按钮
     */
    private void getButton() {
        // Reply goes to showButton; also rerun by handler message 3 and after a submit that leaves
        // the order in state 6.
        mPresenter.getButton(userBean.getToken(), orderMainBean.getId());
    }

    /**
     * 修改工单
     */
    private void modyfyWorkOrder() {
        // Sends the start and end times exactly as shown in their text views; the content is sent
        // only when non-empty and the image changes only when some are pending. The reply goes to
        // showWorkOrderContent.
        if (userBean != null) {
            LoadUtil.showQMUITIpDialog(getActivity());
            Map<String, Object> options = new HashMap<>();
            options.put("startTime", tvCtnStartTime.getText().toString());
            options.put("endTime", tvCtnEndTime.getText().toString());
            if (!StringUtils.isEmpty(etCtnContent.getText().toString())) {
                options.put("faultCause", etCtnContent.getText().toString());
            }

            if (submitImgList != null && submitImgList.size() > 0) {
                options.put("workOrderImgs", submitImgList);
            }

            mPresenter.getModifyWorkOrder(userBean.getToken(), orderMainBean.getId(), options);
        }
    }

    /**
     * 上传陪同人签字
     */
    private void postUploadAccompanySignature() {
        // Creates the signature record; onActivityResult picks this method when the order had no
        // signature URL yet.
        if (StringUtils.isEmpty(signatureUrl)) {
            MToastUtils.Short(getActivity(), "请上传陪同人签字图片");
            return;
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(accompany_opinion)) {
            options.put("option", accompany_opinion);
        }
        // The opinion is optional but the uploaded signature URL is always included.
        options.put("url", signatureUrl);
        mPresenter.postAccompanySignture(userBean.getToken(), orderMainBean.getId(), options);
    }


    /**
     * Replaces an existing signature record, with the same fields as postUploadAccompanySignature.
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
        mPresenter.putAccompanySignture(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * 删除工作量
     */
    private void getDelWorkload(int id) {
        if (userBean == null || orderMainBean == null)
            return;
        // The delete URL is built by OkGoApi from the workload entry's id.
        mPresenter.getDelWorkload(getActivity(), userBean.getToken(), new OkGoApi(id).getDelWorkloadUrl());
    }

    /**
     * 获取工作量
     */
    private void getWorkload() {
        if (userBean == null || orderMainBean == null)
            return;
        // The list URL is built by OkGoApi from the order id; the reply goes to
        // showGetWorkloadContent.
        mPresenter.getWorkload(getActivity(), userBean.getToken(), new OkGoApi(orderMainBean.getId()).getWorkloadUrl());
    }

    /**
     * 修改工作量
     */
    private void putWorkload(int id, String userUuid, String userName, String startTime, String duration) {
        if (userBean == null)
            return;
        // The dialog's duration is hours and the server field is minutes: "1.5" becomes 90.0. A
        // duration that is not a number makes parseDouble throw NumberFormatException.
        double minute = Double.parseDouble(duration) * 60;
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(userUuid)) {
            map.put("userUuid", userUuid);
        }
        if (!StringUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        map.put("startTime", startTime);
        map.put("minute", minute);
        // The update goes to the URL built from the workload entry's id, the same item URL used
        // for deleting.
        mPresenter.putWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(id).getDelWorkloadUrl());
    }

    /**
     * 新增工作量
     */
    private void postWorkload(String userUuid, String userName, String startTime, String duration) {
        if (userBean == null)
            return;
        // Same hours-to-minutes conversion as putWorkload: "2" becomes 120.0.
        double minute = Double.parseDouble(duration) * 60;
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(userUuid)) {
            map.put("userUuid", userUuid);
        }
        if (!StringUtils.isEmpty(userName)) {
            map.put("userName", userName);
        }
        map.put("startTime", startTime);
        map.put("minute", minute);
        // New entries go to the order-level workload URL built from the order id.
        mPresenter.postWorkload(getActivity(), userBean.getToken(), map, new OkGoApi(orderMainBean.getId()).getWorkloadUrl());
    }

    /**
     * 工程师完结服务单
     */
    private void putEngineerFinish() {
        // When the project requires an accompanying signature, finishing is refused until
        // signatureUrl holds one.
        if (projectBean != null && projectBean.getIsAccompanySigntureService() == 1) {
            if (StringUtils.isEmpty(signatureUrl)) {
                MToastUtils.Short(getActivity(), "请上传陪同人签字图片");
                return;
            }
        }
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        // serviceType is 2 unless the order carries a nonzero type or the user tapped one in the
        // grid.
        options.put("serviceType", serviceType);
        options.put("process", etCtnProcess.getText().toString());
        options.put("material", etCtnMaterial.getText().toString());
        if (submitImgList != null && submitImgList.size() > 0) {
            options.put("workOrderImgs", submitImgList);
        }

        // Each material in the list is sent in its resultBean form under myDeviceMaterials; an
        // empty list sends no materials entry.
        List<MyMaterialBean> data = myMaterialAdapter.getData();
        if (data != null && data.size() > 0) {
            // Materials are converted with a stream on API 24 (N) or later and with a plain loop
            // below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<MyMaterialResultBean> collect = data.stream().map(it -> {
                    return it.resultBean();
                }).collect(Collectors.toList());
                options.put("myDeviceMaterials", collect);
            } else {
                List<MyMaterialResultBean> collect = new ArrayList<>();
                for (MyMaterialBean it : data) {
                    collect.add(it.resultBean());
                }
                options.put("myDeviceMaterials", collect);
            }
        }
        mPresenter.putEngineerFinish(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * The reply goes to showSubcontractAndCycle, which offers binding a cycle or archiving.
     */
    private void getSubcontractAndCycle() {
        mPresenter.getSubcontractAndCycle(userBean.getToken(), orderMainBean.getId());
    }

    private void postBind(String cycleId) {
        LoadUtil.showQMUITIpDialog(getActivity(), "请稍等...");
        Map<String, String> map = new HashMap<>();
        // chargeType is fixed at "0" and the chosen cycle id is passed as text; the reply goes to
        // showBindContent.
        map.put("chargeType", "0");
        map.put("cycleId", cycleId);
        mPresenter.PostChargeOrder(userBean.getToken(), orderMainBean.getId(), map);
    }

    /**
     * 审核撤回
     */
    private void putRPass() {
        // Used by the withdraw button when the order is in state 3.
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putRPass(userBean.getToken(), orderMainBean.getId());
    }

    /**
     * 经理审核通过
     */
    private void putPass() {
        // Review comments are optional here, but the pass button handler refuses to call this
        // without comments or with a zero rating.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(etCtnCheckOpinion.getText().toString())) {
            options.put("examineComments", etCtnCheckOpinion.getText().toString());
        }
        // The current RatingBar value is sent as the score, for example 3.5 for three and a half
        // stars.
        float score = rb_stars.getRating();
        options.put("score", score);
        mPresenter.putPass(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * 经理不通过
     */
    private void putUnPass() {
        // Only the review comments are sent when rejecting; no score is included.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(etCtnCheckOpinion.getText().toString())) {
            options.put("examineComments", etCtnCheckOpinion.getText().toString());
        }
        mPresenter.putUnPass(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * 撤回
     */
    private void putWithdrawWorkOrder() {
        // Used by the withdraw button when the order is in state 6.
        LoadUtil.showQMUITIpDialog(getActivity());
        mPresenter.putWithdrawWorkOrder(userBean.getToken(), orderMainBean.getId());
    }

    /**
     * 客户通过
     */
    private void putAcceptWorkOrder() {
        // Customer comments are taken from etCtnOpinion, and cusThought from the evaluation popup
        // that triggers this call.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(etCtnOpinion.getText().toString())) {
            options.put("cusComments", etCtnOpinion.getText().toString());
        }
        // cusThought is only set by the evaluation popup, so it is included here only when that
        // popup has been used.
        if (!StringUtils.isEmpty(cusThought)) {
            options.put("cusThought", cusThought);
        }
        mPresenter.putAcceptWorkOrder(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * 客户不通过
     */
    private void putUnAcceptWorkOrder() {
        // Rejection sends the same fields as acceptance; no popup is shown first, so cusThought is
        // present only if the popup was used earlier.
        LoadUtil.showQMUITIpDialog(getActivity());
        Map<String, Object> options = new HashMap<>();
        if (!StringUtils.isEmpty(etCtnOpinion.getText().toString())) {
            options.put("cusComments", etCtnOpinion.getText().toString());
        }
        if (!StringUtils.isEmpty(cusThought)) {
            options.put("cusThought", cusThought);
        }
        mPresenter.putUnAcceptWorkOrder(userBean.getToken(), orderMainBean.getId(), options);
    }

    /**
     * Redraws every section from orderMainBean and the buttons currently in buttonAdapter. The
     * checks are plain loops, so this runs below API 24 (N) too. The match variable is reused:
     * update_order first, then submit_order, then pass/unpass, then check/check_not.
     */
    @Override
    public void setData(Object data) {
        if (orderMainBean != null) {
            // The shown buttons decide which sections open below; with none shown, the
            // other-details area is made visible.
            List<ButtonBean> buttonData = buttonAdapter.getData();
            if (buttonData == null || buttonData.size() == 0) {
                llOtherMain.setVisibility(View.VISIBLE);
            }

            // Adds the system type to the project name when the order's first system matches a
            // project system. Each mismatch writes the plain name, and a match overwrites it and
            // stops, so with systems 3 and 7 and order system 7 the label ends as name plus "/"
            // plus system 7's type.
            if (projectBean != null && !StringUtils.isEmpty(projectBean.getName())) {
                if (orderMainBean.getWorkOrderSystems() != null && orderMainBean.getWorkOrderSystems().size() > 0 && projectBean.getSystemList() != null && projectBean.getSystemList().size() > 0) {
                    for (int i = 0; i < projectBean.getSystemList().size(); i++) {
                        if (orderMainBean.getWorkOrderSystems().get(0).getSystemId() == projectBean.getSystemList().get(i).getId().longValue()) {
                            tvCtnProjectName.setText(projectBean.getName() + "/" + projectBean.getSystemList().get(i).getType());
                            break;
                        } else {
                            tvCtnProjectName.setText(projectBean.getName());
                        }
                    }
                } else {
                    tvCtnProjectName.setText(projectBean.getName());
                }

            }
            // Times are millisecond values held as strings and formatted with the TimeUtils
            // default pattern; a non-numeric value makes parseLong throw.
            if (!StringUtils.isEmpty(orderMainBean.getStartTime())) {
                tvCtnStartTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())));
            }
            if (!StringUtils.isEmpty(orderMainBean.getEndTime())) {
                tvCtnEndTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getEndTime())));
            }

            //服务类型
            boolean match = false;
            for (ButtonBean it : buttonData) {
                if (it.getCode().equals(OrderButtonEnum.start_service.getCode())) {
                    match = true;
                }
            }
            if (!match) {
                setServiceType();
                if (orderMainBean.getProjectEngineerType() != null && orderMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llFuWu.setVisibility(View.GONE);
                } else {
                    llFuWu.setVisibility(View.VISIBLE);
                }

            } else {
                llFuWu.setVisibility(View.GONE);
            }


            //工单内容
            if (!StringUtils.isEmpty(orderMainBean.getFaultCause())) {
                etCtnContent.setText(orderMainBean.getFaultCause());
            }
            // From here match means update_order is offered, which makes the content editable and
            // its counter visible.
            match = false;
            for (ButtonBean it : buttonData) {
                if (it.getCode().equals(OrderButtonEnum.update_order.getCode())) {
                    match = true;
                }
            }
            if (match) {
                etCtnContent.setEnabled(true);
                tvCtnContentSize.setVisibility(View.VISIBLE);
            } else {
                etCtnContent.setEnabled(false);
                tvCtnContentSize.setVisibility(View.GONE);
            }

            // Server images are split by type: 1 into selectList1 and 2 into selectList2. The
            // lists are cleared only when the order has images, so an order without images leaves
            // the current lists as they are.
            if (orderMainBean.getWorkOrderImgs() != null && orderMainBean.getWorkOrderImgs().size() > 0) {
                selectList1.clear();
                selectList2.clear();
                for (int i = 0; i < orderMainBean.getWorkOrderImgs().size(); i++) {
                    if (orderMainBean.getWorkOrderImgs().get(i).getType() == 1) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(orderMainBean.getWorkOrderImgs().get(i).getImg());
                        // The server id is kept in position, which ll_del later uses to tell saved
                        // images from fresh uploads.
                        media.setPosition(orderMainBean.getWorkOrderImgs().get(i).getId());
                        selectList1.add(media);
                    } else if (orderMainBean.getWorkOrderImgs().get(i).getType() == 2) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(orderMainBean.getWorkOrderImgs().get(i).getImg());
                        media.setPosition(orderMainBean.getWorkOrderImgs().get(i).getId());
                        selectList2.add(media);
                    }
                }

                if (selectList1 != null && selectList1.size() > 0) {
                    // Lists longer than four are cut to their first four entries through a subList
                    // view.
                    if (selectList1.size() > 4) {
                        selectList1 = selectList1.subList(0, 4);
                    }
                    // In state 0 the picture adapter gets type 1 once the current time is past the
                    // start time and type 0 before it; in other states it gets type 1.
                    if (orderMainBean.getState() == 0) {
                        if (orderMainBean.getStartTime() != null && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())))) {
                            mAdapter.setType(1);
                        } else {
                            mAdapter.setType(0);
                        }
                    } else {
                        mAdapter.setType(1);
                    }
                    mAdapter.setNewData(selectList1);
                    mAdapter.notifyDataSetChanged();
                }

                if (selectList2 != null && selectList2.size() > 0) {
                    if (selectList2.size() > 4) {
                        selectList2 = selectList2.subList(0, 4);
                    }
                    // The type 2 images always get adapter type 1.
                    mAdapterAdd.setType(1);
                    mAdapterAdd.setNewData(selectList2);
                    mAdapterAdd.notifyDataSetChanged();
                }
            }

            // match still refers to update_order here: it adds the photo tile, and without it the
            // tile is removed and the section is shown only when there are type 1 images.
            if (match) {
                llPicture.setVisibility(View.VISIBLE);
                mAdapter.removeAllFooterView();
                mAdapter.addFooterView(headr_pic);
            } else {
                mAdapter.removeAllFooterView();
                if (selectList1 != null && selectList1.size() > 0) {
                    llPicture.setVisibility(View.VISIBLE);
                } else {
                    llPicture.setVisibility(View.GONE);
                }
            }

            // From here match means submit_order is offered, which governs the type 2 photos, the
            // process and material fields, and the signature image.
            match = false;
            for (ButtonBean it : buttonData) {
                if (it.getCode().equals(OrderButtonEnum.submit_order.getCode())) {
                    match = true;
                }
            }

            // With submit_order the type 2 photo section shows the add tile; without it the
            // section appears only when there are type 2 images.
            if (match) {
                llPictureMain.setVisibility(View.VISIBLE);
                mAdapterAdd.removeAllFooterView();
                mAdapterAdd.addFooterView(footer_pic);
            } else {
                mAdapterAdd.removeAllFooterView();
                if (selectList2 != null && selectList2.size() > 0) {
                    llPictureMain.setVisibility(View.VISIBLE);
                } else {
                    llPictureMain.setVisibility(View.GONE);
                }
            }

            if (!StringUtils.isEmpty(orderMainBean.getProcess())) {
                etCtnProcess.setText(orderMainBean.getProcess());
            }
            // Process and material are editable only while submit_order is offered.
            if (match) {
                etCtnProcess.setEnabled(true);
                tvCtnProcessSize.setVisibility(View.VISIBLE);
            } else {
                etCtnProcess.setEnabled(false);
                tvCtnProcessSize.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(orderMainBean.getMaterial())) {
                etCtnMaterial.setText(orderMainBean.getMaterial());
            }
            if (match) {
                etCtnMaterial.setEnabled(true);
                tvCtnMaterialSize.setVisibility(View.VISIBLE);
            } else {
                etCtnMaterial.setEnabled(false);
                tvCtnMaterialSize.setVisibility(View.GONE);
            }

            // The accompanying-signature section appears only when the project's signature flag is
            // 1.
            if (projectBean != null && projectBean.getIsAccompanySigntureService() == 1) {
                llAccompany.setVisibility(View.VISIBLE);
            } else {
                llAccompany.setVisibility(View.GONE);
            }

            //陪同人
            if (match) {
                ivSingnature.setEnabled(true);
            } else {
                ivSingnature.setEnabled(false);
            }
            // The signature image is loaded from the S3 path plus the order's URL, and only a
            // non-empty URL is copied into signatureUrl, so an empty one leaves the current value
            // in place.
            Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path() + orderMainBean.getUrl(), ivSingnature, "");
            if (!StringUtils.isEmpty(orderMainBean.getUrl())) {
                signatureUrl = orderMainBean.getUrl();
            }

            tvAccompanyOpinion.setText(!StringUtils.isEmpty(orderMainBean.getOption()) ? orderMainBean.getOption() : "");
            // The signature time is shown only for a positive millisecond value.
            if (orderMainBean.getSignatureUpdateAt() > 0) {
                String time = TimeUtils.millis2String(orderMainBean.getSignatureUpdateAt());
                tvAccompanyTime.setText("时间：" + time);
            }

            //我的物料
            if (orderMainBean != null && orderMainBean.getMyDeviceMaterials().size() > 0) {
                // The adapter gets a new copy of the order's materials on each redraw, replacing
                // any added but unsaved items. Each item's allUserInventory is the sum of
                // inventory and usableInventory, so 3 and 5 give 8.
                List<MyMaterialBean> collect = new ArrayList<>(orderMainBean.getMyDeviceMaterials());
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

            //经理审核
            if (!StringUtils.isEmpty(orderMainBean.getExamineComments())) {
                // From here match means pass or unpass is offered, which opens the review opinion
                // and star rating for input.
                etCtnCheckOpinion.setText(orderMainBean.getExamineComments());
            }
            match = false;
            for (ButtonBean it : buttonData) {
                if (it.getCode().equals(OrderButtonEnum.pass.getCode())
                        || it.getCode().equals(OrderButtonEnum.unpass.getCode())) {
                    match = true;
                }
            }

            // Read before the branch because the read-only case shows the stars only for a score
            // above 0.
            float score = orderMainBean.getScore();

            if (match) {
                etCtnCheckOpinion.setEnabled(true);
                rb_stars.setIsIndicator(false);
                llCtnCheckOpinion.setVisibility(View.VISIBLE);
                ll_stars.setVisibility(View.VISIBLE);
                tvCtnCheckOpinionSize.setVisibility(View.VISIBLE);
            } else {
                tvCtnCheckOpinionSize.setVisibility(View.GONE);
                etCtnCheckOpinion.setEnabled(false);
                rb_stars.setIsIndicator(true);
                // A score of 0 leaves the stars row in whatever visibility it already had.
                if (score > 0) {
                    ll_stars.setVisibility(View.VISIBLE);
                }
                // Without a review button the comments section is shown only when comments exist.
                if (!StringUtils.isEmpty(orderMainBean.getExamineComments())) {
                    llCtnCheckOpinion.setVisibility(View.VISIBLE);
                } else {
                    llCtnCheckOpinion.setVisibility(View.GONE);
                }
            }

            //验收意见
            if (!StringUtils.isEmpty(orderMainBean.getCusComments())) {
                etCtnOpinion.setText(orderMainBean.getCusComments());
            }
            // From here match means check or check_not is offered, which opens the acceptance
            // opinion for input.
            match = false;
            for (ButtonBean it : buttonData) {
                if (it.getCode().equals(OrderButtonEnum.check.getCode())
                        || it.getCode().equals(OrderButtonEnum.check_not.getCode())) {
                    match = true;
                }
            }

            if (match) {
                etCtnOpinion.setEnabled(true);
                llCtnOpinion.setVisibility(View.VISIBLE);
                tvCtnOpinionSize.setVisibility(View.VISIBLE);
            } else {
                etCtnOpinion.setEnabled(false);
                tvCtnOpinionSize.setVisibility(View.GONE);
                // Read-only acceptance comments are shown only in state 9 and only when they are
                // non-empty.
                if (orderMainBean.getState() == 9 && !StringUtils.isEmpty(orderMainBean.getCusComments())) {
                    llCtnOpinion.setVisibility(View.VISIBLE);
                } else {
                    llCtnOpinion.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Service type sent by putEngineerFinish; it starts at 2 and is replaced by the order's type
     * or the user's tap in the grid.
     */
    private int serviceType = 2;

    /**
     * 服务类型
     */
    private void setServiceType() {
        // An order type of 0 leaves serviceType unchanged and marks none of the four options as
        // selected.
        if (orderMainBean.getServiceType() != 0) {
            serviceType = orderMainBean.getServiceType();
        }
        // Builds the four fixed options with codes 1 to 4, flagging as selected the one equal to
        // the order's current type.
        List<ServiceTypeBean> list = new ArrayList<>();
        list.add(new ServiceTypeBean("保修期内", 1, orderMainBean.getServiceType() == 1 ? 1 : 0));
        list.add(new ServiceTypeBean("保养合同内", 2, orderMainBean.getServiceType() == 2 ? 1 : 0));
        list.add(new ServiceTypeBean("收费服务", 3, orderMainBean.getServiceType() == 3 ? 1 : 0));
        list.add(new ServiceTypeBean("其他服务", 4, orderMainBean.getServiceType() == 4 ? 1 : 0));
        serviceTypeAdapter.setNewData(list);
        serviceTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        TextUtils.isEmpty(bean.getToken());
    }

    @Override
    public void showMyMaterial(List<MyMaterialBean> list) {
        // A null or empty reply is ignored and the previous candidate list kept.
        if (list == null || list.size() == 0) return;
        myMaterialBeanList = list;
    }

    @Override
    public void showMyApplyMaterial(ApplyMaterialBean bean, int type) {
        // Stored for the submit_order check; the type argument is not read.
        this.applyMaterialBean = bean;
    }

    @Override
    public void showPostMaterialNum() {

    }

    @Override
    public void showEngineerContent(List<EngineerBean> list) {
        seleEnginner(list);
    }

    private void seleEnginner(List<EngineerBean> list) {
        // Filtering runs only when the order has systems and the list is non-empty; otherwise
        // tagEngineers keeps its previous contents.
        if (orderMainBean.getWorkOrderSystems() != null && orderMainBean.getWorkOrderSystems().size() > 0 && list != null && list.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<Integer> systemIds = orderMainBean.getWorkOrderSystems().stream().map(it -> {
                    return it.getSystemId();
                }).collect(Collectors.toList());

                // Keeps engineers whose systemId belongs to the order's systems, then removes
                // duplicates by user uuid through a TreeSet. The first engineer seen for a uuid is
                // kept, and the result is ordered by uuid: A(u1, system 5), B(u1, system 6) and
                // C(u2, system 7) with systems 5 and 6 give [A].
                tagEngineers = list.stream().filter(it -> {
                    return systemIds.contains(it.getSystemId());
                }).collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(n -> n.getUser().getUuid()))), ArrayList::new));
            } else {
                // Same filter and uuid deduplication as the stream branch, written as loops.
                List<Integer> systemIds = new ArrayList<>();
                for (WorkOrderSystemsBean it : orderMainBean.getWorkOrderSystems()) {
                    systemIds.add(it.getSystemId());
                }
                TreeSet<EngineerBean> set = new TreeSet<>((a, b) -> a.getUser().getUuid().compareTo(b.getUser().getUuid()));
                for (EngineerBean it : list) {
                    if (systemIds.contains(it.getSystemId())) {
                        set.add(it);
                    }
                }
                tagEngineers = new ArrayList<>(set);
            }
        }
    }

    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        // The reply replaces orderMainBean before any check, and only a reply with a positive id
        // counts as success.
        LoadUtil.dismissQMUITIpDialog();
        orderMainBean = bean;
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(getActivity(), "提交成功");
            // State 6 redraws in place and, when the order is not bound to a contract, asks for
            // subcontract cycles to offer binding or archiving.
            if (bean.getState() == 6) {
                setData(orderMainBean);
                if (bean.getIsBindContract() != 1) {
                    getSubcontractAndCycle();
                }
            }
            // Other screens that have set their static handlers are told to refresh.
            if (CirculationFragment.handler_ != null) {
                Message msg = CirculationFragment.handler_.obtainMessage(CirculationFragment.FLASH_);
                msg.sendToTarget();
            }
            if (FaultInquiry2Activity.handler_ != null) {
                Message msg = FaultInquiry2Activity.handler_.obtainMessage(FaultInquiry2Activity.FLASH_);
                msg.sendToTarget();
            }

            // In any state other than 6 the hosting activity is closed; in state 6 the screen
            // stays and reloads its materials and buttons.
            if (bean.getState() != 6) {
                getActivity().finish();
            } else {
                getMyMaterial();
                getButton();
            }
        }
    }

    @Override
    public void showWorkloadContent(WorkloadBean bean) {
        // Any workload add or update reply triggers a full reload of the list.
        getWorkload();
    }

    @Override
    public void showDelWorkloadContent() {
        MToastUtils.Short(getActivity(), "已删除");
        getWorkload();
    }

    @Override
    public void showGetWorkloadContent(List<WorkloadBean> list) {
        // Kept for the submit_order check as well as shown.
        workloadlist = list;
        workloadAdapter.setNewData(list);
        workloadAdapter.notifyDataSetChanged();
    }

    @Override
    public void showButton(List<ButtonBean> list) {
        // An empty or null list hides the button row, but setData still runs below.
        if (list != null && list.size() > 0) {
            rvBt.setVisibility(View.VISIBLE);
            //如果是第一步，是否在规定时间后
            boolean match = false;
            // In state 0 with submit_order offered and the start time already passed, a
            // start_service button is added and submit_order removed, and the other-details area
            // is hidden.
            for (ButtonBean it : list) {
                if (it.getCode().equals(OrderButtonEnum.submit_order.getCode())) {
                    match = true;
                }
            }
            if (orderMainBean.getState() == 0) {
                if (match) {
                    if (orderMainBean.getStartTime() != null) {
                        Date startTimeDate = TimeUtils.millis2Date(Long.parseLong(orderMainBean.getStartTime()));
                        Date nowDate = TimeUtils.getNowDate();
                        // A null start time, or a start time still in the future, leaves the list
                        // as received.
                        if (nowDate.after(startTimeDate)) {
                            llOtherMain.setVisibility(View.GONE);
                            ButtonBean buttonBean = new ButtonBean();
                            buttonBean.setCode(OrderButtonEnum.start_service.getCode());
                            buttonBean.setName(OrderButtonEnum.start_service.getName());
                            list.add(buttonBean);
                            // The list is rebuilt without submit_order rather than removing
                            // entries while iterating over it.
                            List<ButtonBean> kept = new ArrayList<>();
                            for (ButtonBean it : list) {
                                if (!it.getCode().equals(OrderButtonEnum.submit_order.getCode())) {
                                    kept.add(it);
                                }
                            }
                            list = kept;
                        }
                    }
                } else {
                    // In state 0 without submit_order the other-details area is hidden.
                    llOtherMain.setVisibility(View.GONE);
                }
            } else {
                // In any other state the other-details area is shown.
                llOtherMain.setVisibility(View.VISIBLE);
            }

            // In state 0 only update_order, start_service, material_pur and block can appear;
            // every other code, including submit_order, is dropped.
            if (orderMainBean.getState() == 0) {
                boolean matchPur = false;
                boolean matchBlock = false;
                for (ButtonBean it : list) {
                    matchPur |= it.getCode().equals(OrderButtonEnum.material_pur.getCode());
                    matchBlock |= it.getCode().equals(OrderButtonEnum.block.getCode());
                }
                // When both material_pur and block are present only block is kept, so the two
                // never show together.
                if (matchPur && matchBlock) {
                    List<ButtonBean> arrayList = new ArrayList<>();
                    for (ButtonBean it : list) {
                        if (it.getCode().equals(OrderButtonEnum.update_order.getCode())
                                || it.getCode().equals(OrderButtonEnum.start_service.getCode())
                                || it.getCode().equals(OrderButtonEnum.block.getCode())) {
                            arrayList.add(it);
                        }
                    }
                    // Sorted by style in descending order, so a style 3 button comes before a
                    // style 1 button.
                    Collections.sort(arrayList, (a, b) -> Integer.compare(b.getStyle(), a.getStyle()));

                    buttonAdapter.setNewData(arrayList);
                    buttonAdapter.notifyDataSetChanged();
                } else {
                    List<ButtonBean> arrayList = new ArrayList<>();
                    for (ButtonBean it : list) {
                        if (it.getCode().equals(OrderButtonEnum.update_order.getCode())
                                || it.getCode().equals(OrderButtonEnum.start_service.getCode())
                                || it.getCode().equals(OrderButtonEnum.material_pur.getCode())
                                || it.getCode().equals(OrderButtonEnum.block.getCode())) {
                            arrayList.add(it);
                        }
                    }
                    Collections.sort(arrayList, (a, b) -> Integer.compare(b.getStyle(), a.getStyle()));

                    buttonAdapter.setNewData(arrayList);
                    buttonAdapter.notifyDataSetChanged();
                }
            } else {
                // Outside state 0 every button except material_pur is kept, in the same descending
                // style order.
                List<ButtonBean> collect = new ArrayList<>();
                for (ButtonBean it : list) {
                    if (!it.getCode().equals(OrderButtonEnum.material_pur.getCode())) {
                        collect.add(it);
                    }
                }
                Collections.sort(collect, (a, b) -> Integer.compare(b.getStyle(), a.getStyle()));
                buttonAdapter.setNewData(collect);
                buttonAdapter.notifyDataSetChanged();
            }
        } else {
            // No buttons means the whole row is hidden.
            rvBt.setVisibility(View.GONE);
        }
        // Must come after the adapter has its buttons, because setData reads them to decide what
        // is editable.
        setData(orderMainBean);
        // Registered on every showButton call, each time replacing the previous listener; each
        // branch acts on the tapped button's code.
        buttonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ButtonBean bean = (ButtonBean) adapter.getData().get(position);
                // start_service makes no request: it shows the other details, leaves submit_order
                // as the only button and redraws so the process, material and photo sections
                // become editable.
                if (bean.getCode().equals(OrderButtonEnum.start_service.getCode())) {
                    llOtherMain.setVisibility(View.VISIBLE);
                    List<ButtonBean> list = new ArrayList<>();
                    ButtonBean buttonBean = new ButtonBean();
                    buttonBean.setCode(OrderButtonEnum.submit_order.getCode());
                    buttonBean.setName(OrderButtonEnum.submit_order.getName());
                    list.add(buttonBean);
                    buttonAdapter.setNewData(list);
                    buttonAdapter.notifyDataSetChanged();
                    setData(orderMainBean);
                } else if (bean.getCode().equals(OrderButtonEnum.update_order.getCode())) {
                    //如果没用任何改动
                    if (tvCtnStartTime.getText().toString().equals(TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())))
                            && tvCtnEndTime.getText().toString().equals(TimeUtils.millis2String(Long.parseLong(orderMainBean.getEndTime())))
                            && etCtnContent.getText().toString().equals(orderMainBean.getFaultCause())
                            && submitImgList.size() == 0) {
                        // Reached when both times still match the formatted server times, the
                        // content is unchanged and no image change is pending.
                        MToastUtils.Short(getActivity(), "您未改变内容,无需修改。");
                    } else {
                        // Otherwise the end time and content are required; the start picker clears
                        // the end time, so changing the start forces a new end.
                        if (StringUtils.isEmpty(tvCtnEndTime.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请选择结束时间");
                            return;
                        }
                        if (StringUtils.isEmpty(etCtnContent.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入服务内容");
                            return;
                        }
                        modyfyWorkOrder();
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.submit_order.getCode())) {
                    // Submitting is blocked while the material request reply says it is incomplete
                    // (isComplete 0).
                    if (applyMaterialBean != null && applyMaterialBean.getIsComplete() == 0) {
                        MToastUtils.Short(getActivity(), "物料申请中不能进行下一步操作");
                        return;
                    }
                    // Process and material text are both required.
                    if (StringUtils.isEmpty(etCtnProcess.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入您的处理过程");
                        return;
                    }
                    if (StringUtils.isEmpty(etCtnMaterial.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入您的使用材料");
                        return;
                    }
                    // The signature check reads the order's URL, which showAccompanySignture sets
                    // after a successful upload.
                    if (projectBean != null && projectBean.getIsAccompanySigntureService() == 1) {
                        if (StringUtils.isEmpty(orderMainBean.getUrl())) {
                            MToastUtils.Short(getActivity(), "请先上传陪同人签字");
                            return;
                        }
                    }

                    // Only engineer types other than CUSTOMER reach the confirmation, and only
                    // once at least one workload entry exists.
                    if (orderMainBean.getProjectEngineerType() == null || !orderMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                        if (workloadlist != null && workloadlist.size() > 0) {
                            new MsgDialog2(getActivity(), "服务单状态将流转至待审核,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    putEngineerFinish();
                                }
                            });
                        } else {
                            MToastUtils.Short(getActivity(), "请提交工作量");
                        }
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.pass.getCode())) {
                    // With an engineer type set and a role other than MANAGER, pass opens the
                    // replace-customer flow instead of a review, and only when isEngineerCheck is
                    // not 0.
                    if (orderMainBean.getProjectEngineerType() != null && (StringUtils.isEmpty(userRole) || !userRole.equals("MANAGER"))) {
                        if (orderMainBean.getIsEngineerCheck() == 0) return;
                        new ReplaceCustomerDialog(getActivity(), new ReplaceCustomerDialog.SureLister() {
                            @Override
                            public void onClick(int type) {
                                Intent intent = new Intent(getActivity(), CtnReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("skipType", 1);
                                intent.putExtra("bean", orderMainBean);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // The reviewer path needs comments and a nonzero rating; the confirmation
                        // text depends on whether ischeckSign is 1, and both texts lead to
                        // putPass.
                        if (StringUtils.isEmpty(etCtnCheckOpinion.getText().toString())) {
                            MToastUtils.Short(getActivity(), "请输入审核意见");
                            return;
                        }
                        if (rb_stars.getRating() == 0) {
                            MToastUtils.Short(getActivity(), "必须进行评分");
                            return;
                        }
                        if (orderMainBean.getIscheckSign() == 1) {
                            new MsgDialog2(getActivity(), "服务单状态将流转至已完成,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    putPass();
                                }
                            });
                        } else {
                            new MsgDialog2(getActivity(), "服务单状态将流转至待验收,并使用您的签名模板,是否继续?", true, new MsgDialog2.SureLister() {
                                @Override
                                public void onClick() {
                                    putPass();
                                }
                            });
                        }
                    }

                } else if (bean.getCode().equals(OrderButtonEnum.unpass.getCode())) {
                    // Rejecting needs review comments but no rating.
                    if (StringUtils.isEmpty(etCtnCheckOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入审核意见");
                        return;
                    }
                    putUnPass();

                } else if (bean.getCode().equals(OrderButtonEnum.preview_pdf.getCode())) {
                    // Opens the report viewer only when a download URL exists.
                    if (orderMainBean.getDownloadUrl() != null) {
                        Intent intent = new Intent(getActivity(), PdfViewActivity.class);
                        intent.putExtra("pdfUrl", orderMainBean.getDownloadUrl());
                        startActivity(intent);
                    } else {
                        MToastUtils.Short(getActivity(), "报表不存在");
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.withdraw.getCode())) {
                    // Withdraw calls a different request per state: 6 withdraws the order, 3
                    // withdraws the review, and other states do nothing.
                    if (orderMainBean.getState() == 6) {
                        putWithdrawWorkOrder();
                    } else if (orderMainBean.getState() == 3) {
                        putRPass();
                    }
                } else if (bean.getCode().equals(OrderButtonEnum.check.getCode())) {
                    //填写验收意见弹窗提示
                    if (StringUtils.isEmpty(etCtnOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    // Acceptance opinion is required before the evaluation popup opens; the
                    // popup's choice then sends the acceptance.
                    evaluationPopup.showPopupWindow();
                } else if (bean.getCode().equals(OrderButtonEnum.check_not.getCode())) {
                    if (StringUtils.isEmpty(etCtnOpinion.getText().toString())) {
                        MToastUtils.Short(getActivity(), "请输入验收意见");
                        return;
                    }
                    // Rejection sends directly with the typed opinion.
                    putUnAcceptWorkOrder();

                } else if (bean.getCode().equals(OrderButtonEnum.replace_customer_check.getCode())) {
                    // Two sheet options whose tags "0" and "1" become the type extra for
                    // CtnReplaceCustomerActivity.
                    List<SheetBean> list = new ArrayList<>();
                    list.add(new SheetBean("上传凭证照片验收", "0"));
                    list.add(new SheetBean("客户在此终端验收", "1"));
                    // The non-manager path needs isEngineerCheck to be nonzero and adds skipType
                    // 1; the manager path omits skipType.
                    if (orderMainBean.getProjectEngineerType() != null && !userRole.equals("MANAGER")) {
                        if (orderMainBean.getIsEngineerCheck() == 0) return;
                        QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // The tag is parsed back to an int, so only the two numeric tags
                                // above reach this call.
                                int type = Integer.parseInt(tag);
                                Intent intent = new Intent(getActivity(), CtnReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("skipType", 1);
                                intent.putExtra("bean", orderMainBean);
                                startActivity(intent);
                            }
                        });
                    } else {
                        QMUIBottomSheetUtil.getInstance().showComment(getContext(), list, new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                int type = Integer.parseInt(tag);
                                Intent intent = new Intent(getActivity(), CtnReplaceCustomerActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("bean", orderMainBean);
                                startActivity(intent);
                            }
                        });
                    }

                } else if (bean.getCode().equals(OrderButtonEnum.bind_knowledge_base.getCode())) {
                    // The knowledge base route carries the order id with type 1 and is appended to
                    // the configured console host, or to OkGoApi's getUrl3 when no host is set.
                    String knowledgeUrl = "/#/mobile/knowledge/v2/list?orderId=" + orderMainBean.getId() + "&type=1";
                    String url;
                    if (config2Bean.getConsoleHost() != null) {
                        url = config2Bean.getConsoleHost() + knowledgeUrl;
                    } else {
                        url = new OkGoApi().getUrl3() + knowledgeUrl;
                    }
                    Intent intent = new Intent(getActivity(), WebView3Activity.class);
                    intent.putExtra("weburl", url);
                    startActivity(intent);
                } else if (bean.getCode().equals(OrderButtonEnum.material_pur.getCode()) || bean.getCode().equals(OrderButtonEnum.block.getCode())) {
                    // material_pur and block both open the material request screen for this order.
                    Intent intent = new Intent(getActivity(), ApplyMaterialActivity.class);
                    intent.putExtra("orderId", orderMainBean.getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showOtherButton(List<String> list) {
        // A null or empty list hides both material buttons and sends nothing to other screens.
        if (list == null || list.size() == 0) {
            btAddMaterial.setVisibility(View.GONE);
            btAddApply.setVisibility(View.GONE);
            return;
        }
        // Both branches do the same three checks on API 24 (N) and later or below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A cancel code asks FaultDetailActivity, when its handler is set, to show its cancel
            // option.
            boolean match = list.stream().anyMatch(it -> it.equals(OrderButtonEnum.cancel.getCode()));
            if (match && FaultDetailActivity.handler_ != null) {
                Message msg = FaultDetailActivity.handler_.obtainMessage(FaultDetailActivity.SHOWQX_);
                msg.sendToTarget();
            }

            // material_use controls the add-material button and material_pur the apply-material
            // button.
            match = list.stream().anyMatch(it -> it.equals(OrderButtonEnum.material_use.getCode()));
            btAddMaterial.setVisibility(match ? View.VISIBLE : View.GONE);

            match = list.stream().anyMatch(it -> it.equals(OrderButtonEnum.material_pur.getCode()));
            btAddApply.setVisibility(match ? View.VISIBLE : View.GONE);
        } else {
            if (list.contains(OrderButtonEnum.cancel.getCode()) && FaultDetailActivity.handler_ != null) {
                FaultDetailActivity.handler_.obtainMessage(FaultDetailActivity.SHOWQX_).sendToTarget();
            }
            btAddMaterial.setVisibility(list.contains(OrderButtonEnum.material_use.getCode()) ? View.VISIBLE : View.GONE);
            btAddApply.setVisibility(list.contains(OrderButtonEnum.material_pur.getCode()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 签字图片上传结果
     *
     * @param type 0上传 1修改
     */
    @Override
    public void showAccompanySignture(int type) {
        if (type == 0) {
            MToastUtils.Short(getActivity(), "上传成功");
        } else {
            MToastUtils.Short(getActivity(), "修改成功");
        }
        // Copying the URL onto the order lets the submit_order check pass and makes the next
        // signature upload take the update path.
        orderMainBean.setUrl(signatureUrl);

    }

    @Override
    public void showSubcontractAndCycle(AutoSubSystem bean) {
        // With no subcontract, detail or cycle available, the user is only offered archiving.
        if (bean == null || bean.getSubcontracts() == null || bean.getSubcontracts().size() == 0 || bean.getSubcontracts().get(0).getSubcontractDetail() == null || bean.getSubcontracts().get(0).getSubcontractDetail().getCycles() == null || bean.getSubcontracts().get(0).getSubcontractDetail().getCycles().isEmpty()) {
            // Confirming opens the archive screen with the order id and type 0; cancelling does
            // nothing.
            MsgDialog3 msgDialog3 = new MsgDialog3(getActivity(), "是否进行归档操作", true, new MsgDialog3.SureLister() {
                @Override
                public void onClick() {
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id", orderMainBean.getId());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                @Override
                public void onCancle() {

                }
            });
        } else {
            // Only the first subcontract and its first cycle are offered.
            TaskSubcontractBean subcontract = bean.getSubcontracts().get(0).getSubcontractDetail();
            TaskSubcontractCyclesBean cyclesBean = subcontract.getCycles().get(0);
            // The first ten characters of the default TimeUtils pattern yyyy-MM-dd HH:mm:ss are
            // the date, so a cycle shows as its name followed by start date ~ end date.
            String startTime = TimeUtils.millis2String(cyclesBean.getStartTime()).substring(0, 10);
            String endTime = TimeUtils.millis2String(cyclesBean.getEndTime()).substring(0, 10);
            // The subcontract text joins its number, name and status name with no separators.
            String name = subcontract.getNumber() + subcontract.getName() + subcontract.getStatusBean().getStatusName();
            String cyclesName = cyclesBean.getName() + startTime + "~" + endTime;
            SubcontractMsgDialog msgDialog = new SubcontractMsgDialog(getActivity(), name, cyclesName, true, new SubcontractMsgDialog.SureLister() {
                @Override
                public void onClick() {
                    // Confirming binds the order to that cycle's id through postBind.
                    postBind(cyclesBean.getId() + "");
                }

                @Override
                public void onCancle() {
                    // Cancelling opens the archive screen with archive_type "0" and the
                    // subcontract attached.
                    Intent intent = new Intent(getActivity(), ArchiveOptionActivity.class);
                    intent.putExtra("id", orderMainBean.getId());
                    intent.putExtra("type", 0);
                    intent.putExtra("archive_type", "0");
                    intent.putExtra("subcontract", subcontract);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void showBindContent() {
        // A successful bind shows a toast and calls killMyself.
        LoadUtil.dismissQMUITIpDialog();
        MToastUtils.Short(getActivity(), "提交成功");
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the loading tip that the request methods show.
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
     * Handles taps on the signature image and the two time rows.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_singnature:
                // The opinion is asked for before signing and kept in accompany_opinion for the
                // upload that follows the signature result.
                QMUIDialogUtil.getInstance().showCommentEditTextDialog(getContext(), "请输入陪同人意见", new QMUIDialogUtil.QMAutoCommentEditTextDialogBuilder.QMAutoCommentEditTextDialogClickListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, String content) {
                        accompany_opinion = content;
                        Intent intent = new Intent(getActivity(), SignatureActivity.class);
                        if (projectBean != null) {
                            intent.putExtra("title", projectBean.getName());
                        }
                        // The result comes back in onActivityResult under REQUEST_CODE_ACCOMPANY2.
                        startActivityForResult(intent, REQUEST_CODE_ACCOMPANY2);
                    }
                });

                break;

            case R.id.llCtnStartTime:
                // Times can be changed only in states 0 and 1.
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1)
                    return;
                // The picker opens at the order's stored start time, or at 0 when none is stored.
                long millis = 0;
                if (!StringUtils.isEmpty(orderMainBean.getStartTime())) {
                    millis = Long.parseLong(orderMainBean.getStartTime());
                }
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, millis, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String time) {
                        // Seconds are appended as ":00", and the end time is cleared so it must be
                        // chosen again after the start.
                        tvCtnStartTime.setText(time + ":00");
                        tvCtnEndTime.setText("");
                    }
                });
                break;

            case R.id.llCtnEndTime:
                // Same state rule and initial value for the end time picker.
                if (orderMainBean.getState() != 0 && orderMainBean.getState() != 1)
                    return;
                long millis1 = 0;
                if (!StringUtils.isEmpty(orderMainBean.getEndTime())) {
                    millis1 = Long.parseLong(orderMainBean.getEndTime());
                }
                QMUIBottomSheetUtil.getInstance().showOrderCustomTime(getActivity(), true, millis1, new QMUIBottomSheetUtil.QMUIBottomSheetCustomTimeClickListener() {
                    @Override
                    public void onClick(String time) {
                        // The picked end time is accepted only when isDateBigger reports it later
                        // than the shown start; otherwise a toast is shown and the end stays as it
                        // was.
                        boolean bigger = MTimeUtil.isDateBigger(time + ":00", (tvCtnStartTime.getText().toString() + ":00"));
                        if (bigger) {
                            tvCtnEndTime.setText(time + ":00");
                        } else {
                            MToastUtils.Short(getActivity(), "结束时间不能小于开始时间");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results need RESULT_OK; the signature result is checked separately below because
        // it uses result code 2.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked image is uploaded separately using its compressed file when
                    // present and its original path otherwise; the uploads finish asynchronously,
                    // so images are added in the order their callbacks arrive.
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(i).getPath();
                        }
                        File LubanComprocessFile = new File(path);
                        //上传s3服务器

                        S3Util.getInstance().putObject(LubanComprocessFile, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                // Pictype, set by the tile that opened the picker, decides whether
                                // the uploaded URL becomes a type 1 or type 2 image, both in
                                // submitImgList and in the shown list.
                                if (Pictype == 1) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("img", url);
                                    map.put("type", 1);
                                    submitImgList.add(map);
                                    LocalMedia media = new LocalMedia();
                                    media.setCompressPath(url);
                                    selectList1.add(media);
                                    mAdapter.setNewData(selectList1);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("img", url);
                                    map.put("type", 2);
                                    submitImgList.add(map);
                                    LocalMedia media = new LocalMedia();
                                    media.setCompressPath(url);
                                    selectList2.add(media);
                                    mAdapterAdd.setNewData(selectList2);
                                    mAdapterAdd.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void fail() {
                                // A failed upload only shows a toast; that image is left out and
                                // the others continue.
                                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                                return;
                            }
                        });
                    }
                    break;
            }
        }

        // SignatureActivity reports success with result code 2 and the signature image as a byte
        // array.
        if (requestCode == REQUEST_CODE_ACCOMPANY2 && resultCode == 2) {
            byte[] bt = data.getByteArrayExtra("signature");
            if (bt != null && bt.length > 0) {
                // The bytes are uploaded to S3, and the rest of the flow runs only in the success
                // callback.
                S3Util.getInstance().putObjectBt(bt, new S3Util.S3Callback() {
                    @Override
                    public void success(String url) {
                        // The new URL is shown at once, together with the opinion and the current
                        // time, before the server request is sent.
                        signatureUrl = url;
                        Glides.getInstance().loadNodefaultImg(getActivity(), Glides.getInstance().getS3Path() + signatureUrl, ivSingnature, "");
                        if (!StringUtils.isEmpty(accompany_opinion)) {
                            tvAccompanyOpinion.setText(accompany_opinion);
                        }
                        tvAccompanyTime.setText("时间：" + TimeUtils.getNowString());
                        // An order without a signature URL creates one through the post request;
                        // otherwise the put request replaces it.
                        if (StringUtils.isEmpty(orderMainBean.getUrl())) {
                            postUploadAccompanySignature();
                        } else {
                            putUploadAccompanySignature();
                        }
                    }

                    @Override
                    public void fail() {
                        MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
                        return;
                    }
                });
            } else {
                MToastUtils.Short(getActivity(), "签名失败");
            }
        }

        orderMainBean.getState();
    }

}
