/*
 * Shows one construction work order and adjusts the screen to the order's state. setData copies
 * the project name, times, fault cause, process and material into the views, loads the order's
 * stored pictures, and picks which signature block and buttons appear. The presenter is injected
 * in setupActivityComponent and reports back through showImgTokenContent (upload token) and
 * showWorkOrderContent (saved order). Image upload results arrive on the main thread through
 * EventBus and go either to signatureUrl or to submitImgList, depending on signatureType. A
 * successful save sends WorkOrderFragment's FLASH_ message to that fragment's static handler, then
 * closes the activity.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerConstructionDetailComponent;
import com.pelmelio.ops.di.module.ConstructionDetailModule;
import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.ConstructionDetailPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkOrderFragment;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstructionDetailActivity extends BaseActivity<ConstructionDetailPresenter> implements ConstructionDetailContract.View {


    /**
     * These view fields are assigned by ConstructionDetailActivity_ViewBinding and reset to null
     * by its unbind, so they can only be used between those two calls.
     */
    TextView tvCtnProjectName;
    TextView tvCtnStartTime;
    TextView tvCtnEndTime;
    TextView tvCtnContent;
    EditText etCtnProcess;
    EditText etCtnMaterial;
    RecyclerView rvAdd;
    Button btCtnOk;
    TextView tvFaultClearSignature;
    ImageView ivFaultSignature;
    LinearLayout llCtnSignature;
    Button btnStop;
    LinearLayout llPictureMain;

    TextView tvTitle;
    Toolbar tbToolbar;
    TextView tvCstZhi;

    private int state,themeId;
    private WorkOrderMainBean orderMainBean;
    private UserBean userBean;
    private ProjectBean projectBean;
    /**
     * imgToken keeps the last non-empty token from showImgTokenContent. signatureUrl keeps the URL
     * of an upload that arrived while signatureType was 1.
     */
    private String imgToken, signatureUrl;
    /**
     * Each entry is a map whose img key holds an uploaded URL and whose type key is always 2.
     * Entries are only appended in this class, in the order upload events arrive.
     */
    private List<Map<String, Object>> submitImgList = new ArrayList<>();
    /**
     * The backing list handed to mAdapterAdd. setData clears and refills it when a state-6 order
     * carries images.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private PictureAdapter mAdapterAdd;
    private CustomLinearLayoutManager mLayoutManager;
    private ImageView iv_pic_img;
    private View footer_pic;

    /**
     * Routes the next successful upload: 1 stores it as signatureUrl, and any other value appends
     * it to submitImgList. It starts at 0, so by default an upload counts as a picture.
     */
    private int signatureType = 0;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module bound to this view, then
        // injects this activity so the presenter field is filled.
        DaggerConstructionDetailComponent
                .builder()
                .appComponent(appComponent)
                .constructionDetailModule(new ConstructionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_construction_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showImgTokenContent(ImgToken bean) {
        // TextUtils.isEmpty treats null and "" alike, so either leaves an earlier token in place.
        // The bean itself is dereferenced, so a null bean throws NullPointerException.
        if (!TextUtils.isEmpty(bean.getToken())) {
            imgToken = bean.getToken();
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, which the toast below needs. Type 1
     * means the upload succeeded; any other type shows the failure toast and drops the URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
        if (event.type == 1) {
            if (signatureType == 1) {
                signatureUrl = event.url;
            } else {
                // Example: three successful events with urls a, b and c while signatureType is 0
                // give three entries, {img=a,type=2}, {img=b,type=2} and {img=c,type=2}, in that
                // order.
                Map<String, Object> map = new HashMap<>();
                map.put("img", event.url);
                map.put("type", 2);
                submitImgList.add(map);
            }
        } else {
            MToastUtils.Short(this, "图片上传失败!");
        }
    }

    private void setData() {
        // Nothing is shown until orderMainBean is set. Each text view is written only when its
        // source value is non-empty, so a missing value keeps the text the view already had.
        if (orderMainBean != null) {
            if ((projectBean != null && !StringUtils.isEmpty(projectBean.getName()))) {
                tvCtnProjectName.setText(projectBean.getName());
            }

            if (!StringUtils.isEmpty(orderMainBean.getStartTime())) {
                // Times are stored as millisecond strings and formatted with
                // TimeUtils.millis2String's default pattern. For example, "0" formats the epoch in
                // local time, and a non-numeric string throws NumberFormatException.
                tvCtnStartTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getStartTime())));
            }
            if (!StringUtils.isEmpty(orderMainBean.getEndTime())) {
                tvCtnEndTime.setText(TimeUtils.millis2String(Long.parseLong(orderMainBean.getEndTime())));
            }
            if (!StringUtils.isEmpty(orderMainBean.getFaultCause())) {
                tvCtnContent.setText(orderMainBean.getFaultCause());
            }
            if (!StringUtils.isEmpty(orderMainBean.getProcess())) {
                etCtnProcess.setText(orderMainBean.getProcess());
            }
            if (!StringUtils.isEmpty(orderMainBean.getMaterial())) {
                etCtnMaterial.setText(orderMainBean.getMaterial());
            }

            // Only state 6 loads stored images. Each image path gets the S3 base path from Glides
            // as a prefix and becomes a LocalMedia compress path, and the adapter is switched to
            // type 1. A state-6 order without images hides the picture block, and every other
            // state shows it. A state-6 order with images leaves the block's visibility as it was.
            if (orderMainBean.getState() == 6) {
                if (orderMainBean.getWorkOrderImgs() != null && orderMainBean.getWorkOrderImgs().size() > 0) {
                    // Clearing first keeps repeated setData calls from doubling the picture list.
                    selectList.clear();
                    for (int i = 0; i < orderMainBean.getWorkOrderImgs().size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setCompressPath(Glides.getInstance().getS3Path() + orderMainBean.getWorkOrderImgs().get(i).getImg());
                        selectList.add(media);
                    }
                    mAdapterAdd.setType(1);
                    mAdapterAdd.setNewData(selectList);
                    mAdapterAdd.notifyDataSetChanged();
                }else {
                    llPictureMain.setVisibility(View.GONE);
                }
            }else {
                llPictureMain.setVisibility(View.VISIBLE);
            }


            // The state picks the action area. In states 0 and 8, a CUSTOMER engineer type gets
            // only the status button, and any other type, null included, gets the signature block
            // and the confirm button. State 6 swaps the roles: null or CUSTOMER gets the signature
            // block plus accept and reject buttons, and other types get only a status button.
            // States 7 and 9 show one status button, and any other state hides the signature block
            // and both buttons.
            if (orderMainBean.getState() == 0) {
                // Only states 0 and 6 set the edit texts' enabled flag. In all other states they
                // keep whatever flag they already had.
                etCtnProcess.setEnabled(true);
                etCtnMaterial.setEnabled(true);
                if (orderMainBean.getProjectEngineerType() != null && orderMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llCtnSignature.setVisibility(View.GONE);
                    btCtnOk.setVisibility(View.GONE);
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("待处理");
                } else {
                    llCtnSignature.setVisibility(View.VISIBLE);
                    btCtnOk.setVisibility(View.VISIBLE);
                    btCtnOk.setText("提交");
                    btnStop.setVisibility(View.GONE);
                }
            } else if (orderMainBean.getState() == 6) {
                etCtnProcess.setEnabled(false);
                etCtnMaterial.setEnabled(false);
                // Unlike states 0 and 8, a null engineer type falls into the CUSTOMER branch here.
                if (orderMainBean.getProjectEngineerType() == null || orderMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llCtnSignature.setVisibility(View.VISIBLE);
                    btCtnOk.setVisibility(View.VISIBLE);
                    btCtnOk.setText("验收通过");
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("验收不通过");
                } else {
                    llCtnSignature.setVisibility(View.GONE);
                    btCtnOk.setVisibility(View.GONE);
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("已提交");
                }
            } else if (orderMainBean.getState() == 7) {
                llCtnSignature.setVisibility(View.GONE);
                btCtnOk.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                btnStop.setText("验收已通过");
            } else if (orderMainBean.getState() == 8) {
                if (orderMainBean.getProjectEngineerType() != null && orderMainBean.getProjectEngineerType().equals("CUSTOMER")) {
                    llCtnSignature.setVisibility(View.GONE);
                    btCtnOk.setVisibility(View.GONE);
                    btnStop.setVisibility(View.VISIBLE);
                    btnStop.setText("待处理");
                } else {
                    llCtnSignature.setVisibility(View.VISIBLE);
                    btCtnOk.setVisibility(View.VISIBLE);
                    btCtnOk.setText("重新提交");
                    btnStop.setVisibility(View.GONE);
                }
            }else if (orderMainBean.getState() == 9) {
                llCtnSignature.setVisibility(View.GONE);
                btCtnOk.setVisibility(View.GONE);
                btnStop.setVisibility(View.VISIBLE);
                btnStop.setText("完成");
            } else {
                llCtnSignature.setVisibility(View.GONE);
                btCtnOk.setVisibility(View.GONE);
                btnStop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWorkOrderContent(WorkOrderMainBean bean) {
        // A save counts as successful only when the returned order has a positive id. A null bean
        // or an id of 0 or less does nothing, so the screen stays open with no message.
        if (bean != null && bean.getId() > 0) {
            MToastUtils.Short(this,"提交成功!");
            // handler_ is a static field checked for null before use. The message carries only the
            // FLASH_ code and no data.
            if (null != WorkOrderFragment.handler_) {
                Message msg1 = WorkOrderFragment.handler_.obtainMessage(WorkOrderFragment.FLASH_);
                msg1.sendToTarget();
            }
            // The message is already queued on the fragment's handler, so closing this screen does
            // not cancel its delivery.
            finish();
        }
    }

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

    @Override
    public Activity getActivity() {
        return this;
    }
}
