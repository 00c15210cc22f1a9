/*
 * Collects a drawn signature from SignatureView and, depending on the "type" extra read in
 * initData, either uploads it and writes the new object key to the user's profile through the
 * presenter, or hands the PNG bytes straight back to the caller. The upload path runs in order:
 * S3Util stores the bytes, its success callback posts the key to the update-user URL, and the
 * presenter answers with showUserContent, which stores the returned user and closes the screen.
 * The user loaded from GreenDaoUtil is shared by the upload, which needs its token, and the
 * refresh, which copies that token onto the server's copy.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerSignatureComponent;
import com.pelmelio.ops.di.module.SignatureModule;
import com.pelmelio.ops.mvp.contract.SignatureContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.SignaturePresenter;
import com.pelmelio.ops.mvp.ui.activity.myinfo.MySignatureActivity;
import com.pelmelio.ops.mvp.ui.activity.myinfo.UserInfoActivity;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.LoadUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.s3.S3Util;
import com.pelmelio.ops.mvp.ui.widget.SignatureView;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Handwritten signature pad.
 * <ul>
 * <li>type 1: the engineer's own signature; it is uploaded, saved on the user's profile and the
 * stored user is refreshed.</li>
 * <li>otherwise (a customer or companion signing, extra "title" = project name): the PNG bytes
 * go back in the "signature" extra with result code 2; the caller uploads them.</li>
 * </ul>
 */
public class SignatureActivity extends BaseActivity<SignaturePresenter> implements SignatureContract.View {
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sv_signature)
    SignatureView svSignature;

    /** Result code the callers match for a finished signature. */
    public static final int RESULT_SIGNED = 2;
    /**
     * Read once in initData from the "type" extra, defaulting to 0; only 1 selects the upload path
     * in onClick.
     */
    private int type;
    /**
     * Snapshot of the stored user taken in initData; it may be null, which uploadOwnSignature
     * checks before using its token.
     */
    private UserBean userBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph so that mPresenter is injected; SignatureModule receives this
        // activity as the contract's View.
        DaggerSignatureComponent
                .builder()
                .appComponent(appComponent)
                .signatureModule(new SignatureModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_signature;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        userBean = GreenDaoUtil.getUserBean();
        String title = getIntent().getStringExtra("title");
        // A missing or empty title falls back to a fixed default label.
        tvTitle.setText(TextUtils.isEmpty(title) ? "签名" : title);
        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tbToolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick({R.id.tv_signature_clear, R.id.tv_signature_ok})
    public void onClick(View view) {
        // Clear and confirm share one handler; any view other than the clear button is treated as
        // confirm.
        if (view.getId() == R.id.tv_signature_clear) {
            svSignature.clear();
            return;
        }
        byte[] png = svSignature.toPngBytes();
        // A null result from toPngBytes is taken as nothing drawn, so the user is prompted and
        // neither branch runs.
        if (png == null) {
            MToastUtils.Short(this, "请签名");
            return;
        }
        if (type == 1) {
            uploadOwnSignature(png);
        } else {
            // Callers read the bytes from the "signature" extra when they see RESULT_SIGNED (2) in
            // onActivityResult.
            Intent data = new Intent();
            data.putExtra("signature", png);
            setResult(RESULT_SIGNED, data);
            finish();
        }
    }

    private void uploadOwnSignature(byte[] png) {
        if (userBean == null) {
            MToastUtils.Short(this, "请先登录");
            return;
        }
        // The loading dialog stays up across both the object-store upload and the profile update;
        // fail() dismisses it on a failed upload, otherwise hideLoading does.
        LoadUtil.showLoading(this, "上传中...");
        S3Util.getInstance().putObjectBt(png, new S3Util.S3Callback() {
            @Override
            public void success(String key) {
                JSONObject params = new JSONObject();
                try {
                    params.put("signature", key);
                } catch (JSONException ignored) {
                    // A string value under a fixed key cannot fail.
                }
                // The profile update sends only the uploaded object key under "signature", sent
                // with the stored user's token.
                mPresenter.getUpdateSignature(getActivity(), userBean.getToken(), params, new OkGoApi().getUpdateUser2Url());
            }

            @Override
            public void fail() {
                LoadUtil.dismissLoading();
                MToastUtils.Short(getActivity(), "图片上传S3服务器失败");
            }
        });
    }

    /**
     * The server's copy of the user after the update: it replaces the stored user, keeping the
     * session token.
     */
    @Override
    public void showUserContent(UserBean data) {
        // With no returned user, or no stored user to take the token from, nothing is stored, but
        // the screen still finishes.
        if (data != null && userBean != null) {
            // The server's copy is given the old token before it is stored, so the session carries
            // over to the replacement record.
            data.setToken(userBean.getToken());
            // Clearing first and then adding swaps the stored record for the server's copy.
            GreenDaoUtil.UserClear();
            GreenDaoUtil.addUpdateUser(data);
            // the signature and profile screens reload the user
            for (Handler handler : new Handler[]{MySignatureActivity.handler_, UserInfoActivity.handler_}) {
                // A null handler is skipped; both screens receive the same FLASH_ constant taken
                // from MySignatureActivity.
                if (handler != null) {
                    handler.sendEmptyMessage(MySignatureActivity.FLASH_);
                }
            }
        }
        finish();
    }

    /**
     * Uploads go to the object store directly, so no token is requested.
     */
    @Override
    public void showImgTokenContent(ImgToken data) {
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
        LoadUtil.dismissLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MToastUtils.Short(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
