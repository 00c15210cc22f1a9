/*
 * Collects a feedback form: free text capped at 150 characters, a category chosen by radio button
 * (SUGGEST, HELP or TROUBLE), and up to nine images. The grid is backed by selectList2, which
 * mixes three kinds of entry: uploaded images whose compress path holds the upload URL, pending
 * placeholders marked with position -100, and one shared add tile marked -1. Picked images come
 * back in onActivityResult and are uploaded through S3Util; each success records its URL in imgs
 * and swaps a placeholder for the real entry. On submit, the text, category and URLs go to the
 * presenter as JSON, and showFeedbackContent closes the screen. An EventBus subscription,
 * registered in initData and released in onDestroy, applies the same list updates from
 * EventBusImgUrlBean events.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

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
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerOpinionComponent;
import com.pelmelio.ops.di.module.OpinionModule;
import com.pelmelio.ops.mvp.contract.OpinionContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusImgUrlBean;
import com.pelmelio.ops.mvp.presenter.OpinionPresenter;
import com.pelmelio.ops.mvp.ui.activity.photoview.PhotoViewActivity;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter2;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.PictureUtil;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionContract.View {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    //列表控件
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    PictureAdapter2 mAdapter;

    @BindView(R.id.etOpinion)
    EditText etOpinion;


    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.rbOption)
    RadioButton rbOption;
    @BindView(R.id.rbHelp)
    RadioButton rbHelp;
    @BindView(R.id.rbFault)
    RadioButton rbFault;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.btnOk)
    AppCompatButton btnOk;

    @BindView(R.id.ll_title_main)
    LinearLayout llTitleMain;
    @BindView(R.id.rl_right_one)
    RelativeLayout rlRightOne;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;

    /**
     * Drawable id of the add icon. It is stored as a decimal string in AddPicmedia's compress
     * path, so the add tile carries it the way an image carries its path.
     */
    int AddPicId;
    /**
     * Raw result of the last picker call. It is replaced, not merged, on each return.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Backing list for the grid; positions in click callbacks index straight into it. Every path
     * that re-adds the add tile appends it at the end.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private List<LocalMedia> selectList3 = new ArrayList<>();
    private LocalMedia AddPicmedia;
    /**
     * Uploaded image URLs in upload order. They are sent as imageList and removed by value when an
     * image is deleted.
     */
    private List<String> imgs = new ArrayList<>();

    private UserBean userBean;
    /**
     * Category code set on submit from the checked radio button. If none is checked, it keeps its
     * previous value, which is null on the first submit.
     */
    private String type;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOpinionComponent.builder()
                .appComponent(appComponent)
                .opinionModule(new OpinionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_opinion;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy. Registering the same object twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        userBean = GreenDaoUtil.getUserBean();
        AddPicId = R.mipmap.ic_img_push;
        imgs.clear();
        selectList.clear();

        selectList2.clear();
        // At start the add tile is the only entry, so the grid shows just the add icon. Its
        // position of -1 is what the click and upload code test to recognise it.
        AddPicmedia = new LocalMedia();
        AddPicmedia.setPosition(-1);
        AddPicmedia.setCompressPath(AddPicId + "");
        selectList2.add(AddPicmedia);

        initMyView();
    }

    private void initMyView() {
        tvTitle.setText("意见反馈");
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(view -> finish());

        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the trimmed length but cuts the untrimmed text. So 155 characters
                // with 10 leading spaces trim to 145 and are kept whole, while 160 visible
                // characters are cut to the first 150 with the cursor at the end. setText fires
                // this listener again, but the text is then at most 150 long, so it stops there.
                if (s.toString().trim().length() > 150) {
                    etOpinion.setText(s.toString().substring(0, 150));
                    etOpinion.setSelection(150);
                    MToastUtils.Short(OpinionActivity.this, "您最多能输入150个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //列表控件
        mLayoutManager = new GridLayoutManager(OpinionActivity.this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PictureAdapter2();
        mAdapter.setNewData(selectList2);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_picture:
                        LocalMedia media = selectList2.get(position);
                        // The add tile opens the picker limited to the free slots: num = 9 minus
                        // the entries other than the add tile. With three images plus the tile
                        // (size 4), up to 6 can be picked.
                        if (media.getPosition() == -1) {
                            if (selectList2.size() < 10) {
                                int num = 9 - (selectList2.size() - 1);
                                PictureUtil.showActivity(OpinionActivity.this, num, 2, null, false);
                            } else {
                                MToastUtils.Short(OpinionActivity.this, "最多上传9张图片");
                            }
                        } else {
                            //查看大图
                            selectList3.clear();
                            // The whole adapter list is copied, add tile and placeholders
                            // included, so that position still points at the tapped item inside
                            // PhotoViewActivity's list.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                selectList3.add(mAdapter.getData().get(i));
                            }
                            Intent intent = new Intent(OpinionActivity.this, PhotoViewActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("list", (Serializable) selectList3);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_del:
                        // Deletion is keyed on the compress path, which for uploaded entries is
                        // the URL. removeAll drops every copy of that URL from imgs, and the grid
                        // entries with that path are removed. The add tile returns only if it is
                        // absent and fewer than nine entries remain; for example, deleting one of
                        // nine images leaves eight and brings the tile back.
                        String delPath = mAdapter.getData().get(position).getCompressPath();
                        imgs.removeAll(Collections.singleton(delPath));
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (delPath.equals(mAdapter.getData().get(i).getCompressPath())) {
                                selectList2.remove(i);
                            }
                        }
                        if (!selectList2.contains(AddPicmedia) && selectList2.size() < 9) {
                            selectList2.add(AddPicmedia);
                        }
                        mAdapter.setNewData(selectList2);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    private void getImgToken() {
        if (userBean != null) {
            //获取图片Token信息
            mPresenter.getImgToken(OpinionActivity.this, userBean.getToken(), new OkGoApi().getImgTokenUrl());
        }
    }

    /**
     * Does nothing when no user is stored. content is the untrimmed text. imageList is added only
     * after at least one upload succeeded, and JSONObject wraps that list as a JSON array.
     */
    private void getFeedback() {
        if (userBean != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("content", etOpinion.getText().toString());
            params.put("type", type);
            if (imgs.size() > 0) {
                params.put("imageList", imgs);
            }
            JSONObject jsonObject = new JSONObject(params);
            mPresenter.getFeedback(this, userBean.getToken(), jsonObject, new OkGoApi().getFeedbackUrl());
        }
    }

    /**
     * This handler applies the same list update as the S3 callbacks below, but each removal loop
     * here skips the element that moves into the removed slot, so it removes at most one marker
     * per adjacent pair, where the S3 success callback removes one placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgUrlEventBus(EventBusImgUrlBean event) {
        // Type 1 carries an uploaded URL in event.url. Any other type is handled as a failed
        // upload.
        if (event.type == 1) {
            MToastUtils.Short(OpinionActivity.this, "图片上传成功");
            imgs.add(event.url);
            LocalMedia media = new LocalMedia();
            media.setCompressPath(event.url);
            selectList2.add(media);
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -1) {
                    selectList2.remove(i);
                }
            }
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }
            // The tile is re-appended only below nine entries. Nine images therefore fill the grid
            // with no add tile, while eight images plus the tile make nine entries.
            if (selectList2.size() < 9) {
                selectList2.add(AddPicmedia);
            }
            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < selectList2.size(); i++) {
                if (selectList2.get(i).getPosition() == -100) {
                    selectList2.remove(i);
                }
            }
            mAdapter.setNewData(selectList2);
            mAdapter.notifyDataSetChanged();
            MToastUtils.Short(OpinionActivity.this, "图片上传失败");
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
     * Called after a successful submit. Finishing leads to onDestroy, which drops the EventBus
     * subscription.
     */
    @Override
    public void showFeedbackContent() {
        MToastUtils.Short(OpinionActivity.this, "反馈成功");
        finish();
    }

    @OnClick({R.id.btnOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // StringUtils.isEmpty checks only for null or zero length, so text made only of
                // spaces passes this check and is sent.
                if (StringUtils.isEmpty(etOpinion.getText().toString())) {
                    MToastUtils.Short(OpinionActivity.this, "请填写您的意见");
                } else {
                    // The first checked button wins, tested in the order suggestion, help, fault.
                    if (rbOption.isChecked()) {
                        type = "SUGGEST";
                    } else if (rbHelp.isChecked()) {
                        type = "HELP";
                    } else if (rbFault.isChecked()) {
                        type = "TROUBLE";
                    }
                    getFeedback();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled. A cancelled pick leaves the
        // grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // The add tile is taken out so that placeholders and then the tile can be
                    // appended in order. For example, two uploaded images plus the tile, with
                    // three pictures picked, become [image, image, p, p, p, tile], where p marks a
                    // -100 placeholder.
                    for (int j = 0; j < selectList2.size(); j++) {
                        if (selectList2.get(j).getPosition() == -1) {
                            selectList2.remove(j);
                        }
                    }

                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPosition(-100);
                        selectList2.add(media);
                    }
                    selectList2.add(AddPicmedia);
                    mAdapter.setNewData(selectList2);
                    mAdapter.notifyDataSetChanged();


                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed file is uploaded when the picker produced one; otherwise
                        // the original path is used.
                        String path = selectList.get(i).getCompressPath();
                        if (StringUtils.isEmpty(path)) {
                            path = selectList.get(i).getPath();
                        }
                        File file = new File(path);
                        // One upload is started per picked file, and each success consumes one
                        // placeholder, whichever file it belongs to.
                        S3Util.getInstance().putObject(file, new S3Util.S3Callback() {
                            @Override
                            public void success(String url) {
                                MToastUtils.Short(OpinionActivity.this, "图片上传成功");
                                imgs.add(url);
                                LocalMedia media = new LocalMedia();
                                media.setCompressPath(url);
                                // Continuing the example, the first success turns [image, image,
                                // p, p, p, tile] into [image, image, p, p, image3, tile]. The URL
                                // entry is appended, the tile is removed, the first placeholder is
                                // removed, and then the tile is appended again.
                                selectList2.add(media);
                                for (int i = 0; i < selectList2.size(); i++) {
                                    if (selectList2.get(i).getPosition() == -1) {
                                        selectList2.remove(i);
                                    }
                                }
                                for (int i = 0; i < selectList2.size(); i++) {
                                    if (selectList2.get(i).getPosition() == -100) {
                                        selectList2.remove(i);
                                        break;
                                    }
                                }
                                if (selectList2.size() < 9) {
                                    selectList2.add(AddPicmedia);
                                }
                                mAdapter.setNewData(selectList2);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void fail() {
                                // On failure the toast goes through the application context, and
                                // placeholders are removed without touching imgs, so the failed
                                // file is not sent.
                                MToastUtils.Short(getApplicationContext(), "图片上传S3服务器失败");
                                for (int i = 0; i < selectList2.size(); i++) {
                                    if (selectList2.get(i).getPosition() == -100) {
                                        selectList2.remove(i);
                                    }
                                }
                                mAdapter.setNewData(selectList2);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    break;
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
        // Balances the register in initData. Without it, EventBus would keep delivering events to
        // a finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
