/*
 * Shows one feedback record in full. On start it reads the record id from the launching intent and
 * the stored user, then asks the presenter for the detail using the user's token. The presenter
 * answers through ShowOpinionDetailData, which fills the labels. Attached images go into a
 * three-column grid, and tapping one opens PhotoViewActivity at that image with the whole image
 * list. The call button dials the mobile number kept from the last callback, if there is one.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOpinionDetailComponent;
import com.pelmelio.ops.di.module.OpinionDetailModule;
import com.pelmelio.ops.mvp.contract.OpinionDetailContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.OpinionDetailPresenter;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter2;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class OpinionDetailActivity extends BaseActivity<OpinionDetailPresenter> implements OpinionDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_uphone)
    TextView tvUphone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_sys_code)
    TextView tvDeviceSysCode;
    @BindView(R.id.tv_app_code)
    TextView tvAppCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.tv_content_desc)
    TextView tvContentDesc;
    @BindView(R.id.btPhone)
    Button btPhone;
    /**
     * Feedback id from the "id" extra, or 0 when the extra is missing; it is the only input used
     * to build the detail URL.
     */
    private long id;
    private UserBean userBean;
    private PictureAdapter2 mAdapter;
    /**
     * Image URLs wrapped as LocalMedia for the adapter; it is refilled on each callback that
     * carries images.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Snapshot of the adapter's data made on each tap and sent as the photo viewer's "list" extra;
     * it is an ArrayList, so the Serializable cast holds.
     */
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Mobile number of the feedback's author; null means the call button does nothing, and a
     * callback whose user has no number resets it to null.
     */
    private String phone = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOpinionDetailComponent
                .builder()
                .appComponent(appComponent)
                .opinionDetailModule(new OpinionDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_opinion_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getLongExtra("id", 0);
        // Source of the request token; with no stored user, getOpinionDetail sends nothing and the
        // screen keeps its layout text.
        userBean = GreenDaoUtil.getUserBean();
        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("反馈详情");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Three columns, so six images fill two rows and a seventh starts a third.
        mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PictureAdapter2();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared first so repeated taps don't stack copies of the same images.
                selectList3.clear();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    selectList3.add(mAdapter.getData().get(i));
                }
                Intent intent = new Intent(OpinionDetailActivity.this, PhotoViewActivity.class);
                // The tapped index tells the viewer which image of the list to show first.
                intent.putExtra("position", position);
                intent.putExtra("list", (Serializable) selectList3);
                startActivity(intent);
            }
        });
        getOpinionDetail();
    }

    private void getOpinionDetail() {
        if (userBean != null) {
            // The URL is built from the id read in initData, so initData must set id before this
            // runs.
            mPresenter.getFeedBackDetail(this, userBean.getToken(), new OkGoApi(id).getFeedbackDetailUrl());
        }
    }

    @Override
    public void ShowOpinionDetailData(OpinionBean.RecordsBean recordsBean) {
        // Each field is written only when present, so a missing value leaves that label with its
        // layout text.
        if (recordsBean != null) {
            if (recordsBean.getUser() != null) {
                if (!StringUtils.isEmpty(recordsBean.getUser().getName()))
                    tvUname.setText(recordsBean.getUser().getName());
                if (!StringUtils.isEmpty(recordsBean.getUser().getMobile())) {
                    phone = recordsBean.getUser().getMobile();
                    tvUphone.setText(recordsBean.getUser().getMobile());
                } else {
                    phone = null;
                }
            }
            if (recordsBean.getFeedback() != null) {
                if (!StringUtils.isEmpty(recordsBean.getFeedback().getType())) {
                    // Any type other than these three leaves tvType unchanged.
                    if (recordsBean.getFeedback().getType().equals("SUGGEST")) {
                        tvType.setText("建议");
                    } else if (recordsBean.getFeedback().getType().equals("HELP")) {
                        tvType.setText("求助");
                    } else if (recordsBean.getFeedback().getType().equals("TROUBLE")) {
                        tvType.setText("故障");
                    }
                }
                // A timestamp of 0 counts as absent; any other value is taken as epoch
                // milliseconds and formatted by TimeUtils with its default pattern.
                if (recordsBean.getFeedback().getCreatedAt() != 0) {
                    String date = TimeUtils.millis2String(recordsBean.getFeedback().getCreatedAt());
                    tvTime.setText(date);
                }
                if (!StringUtils.isEmpty(recordsBean.getFeedback().getContent())) {
                    tvContent.setText(recordsBean.getFeedback().getContent());
                }
                // Platform 0 means Android and any other value is shown as ios: platform 0 with
                // model "M1" shows "Android/M1", and platform 1 with no model shows "ios".
                if (recordsBean.getFeedback().getPlatform() == 0) {
                    if (!StringUtils.isEmpty(recordsBean.getFeedback().getDeviceModel())) {
                        tvDeviceType.setText("Android/" + recordsBean.getFeedback().getDeviceModel());
                    } else {
                        tvDeviceType.setText("Android");
                    }
                } else {
                    if (!StringUtils.isEmpty(recordsBean.getFeedback().getDeviceModel())) {
                        tvDeviceType.setText("ios/" + recordsBean.getFeedback().getDeviceModel());
                    } else {
                        tvDeviceType.setText("ios");
                    }
                }
                if (!StringUtils.isEmpty(recordsBean.getFeedback().getOsVersion())) {
                    tvDeviceSysCode.setText(recordsBean.getFeedback().getOsVersion());
                }
                if (!StringUtils.isEmpty(recordsBean.getFeedback().getAppVersion())) {
                    tvAppCode.setText(recordsBean.getFeedback().getAppVersion());
                }
                // LocalMedia serves only as a holder here: each URL string is stored as its
                // compress path.
                if (recordsBean.getFeedback().getImageList() != null && recordsBean.getFeedback().getImageList().size() > 0) {
                    list.clear();
                    llPicture.setVisibility(View.VISIBLE);
                    for (int i = 0; i < recordsBean.getFeedback().getImageList().size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(recordsBean.getFeedback().getImageList().get(i));
                        list.add(localMedia);
                    }
                    mAdapter.setNewData(list);
                    mAdapter.setType(1);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // With no images the whole picture section is hidden instead of showing an
                    // empty grid.
                    llPicture.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When the presenter reports no detail, nothing changes and the screen keeps its layout text.
     */
    @Override
    public void ShowNoData() {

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
        return null;
    }

    @OnClick({R.id.btPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btPhone:
                // The tap does nothing until a callback has supplied a mobile number;
                // PhoneUtils.dial opens the dialer with that number filled in.
                if (phone != null) {
                    PhoneUtils.dial(phone);
                }
                break;
            default:
                break;
        }
    }
}
