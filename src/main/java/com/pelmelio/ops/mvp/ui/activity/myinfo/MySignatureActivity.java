/*
 * Shows the signed-in user's signature image and a button that opens SignatureActivity. On start
 * it reads the stored user, then asks the presenter to fetch the user again with the stored token.
 * The presenter answers through showUserContent, which stores the fetched bean with the old token
 * and redraws the image and the button label. The public static handler_ lets other code post
 * FLASH_ to repeat that fetch.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.pelmelio.ops.R;
import com.pelmelio.ops.di.component.DaggerMySignatureComponent;
import com.pelmelio.ops.di.module.MySignatureModule;
import com.pelmelio.ops.mvp.contract.MySignatureContract;
import com.pelmelio.ops.mvp.model.api.OkGoApi;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.presenter.MySignaturePresenter;
import com.pelmelio.ops.mvp.ui.activity.work.SignatureActivity;
import com.pelmelio.ops.mvp.ui.utils.Glides;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class MySignatureActivity extends BaseActivity<MySignaturePresenter> implements MySignatureContract.View {

    /**
     * Null until initData runs, and replaced by each new instance. A message whose what equals
     * FLASH_ re-fetches the user on the thread that created the handler.
     */
    public static Handler handler_ = null;
    public final static int FLASH_ = 1;

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivSignature)
    ImageView ivSignature;
    @BindView(R.id.tvOk)
    TextView tvOk;

    private UserBean userBean;
    private Config2Bean config2Bean;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMySignatureComponent.builder()
                .appComponent(appComponent)
                .mySignatureModule(new MySignatureModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_signature;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initMyView();
        // The single-argument Handler constructor binds to the current thread's Looper, here the
        // one running initData. Returning false lets the Handler's own handleMessage run after
        // this callback.
        handler_ = new Handler(msg -> {
            switch (msg.what){
                case FLASH_:
                    initGetUserData();
                    break;
            }
            return false;
        });
    }

    private void initMyView() {
        userBean = GreenDaoUtil.getUserBean();
        config2Bean = GreenDaoUtil.getConfigBean();

        tbToolbar.setNavigationIcon(R.mipmap.ic_left_back);
        tvTitle.setText("我的签名");
        tbToolbar.setNavigationOnClickListener(view -> {
           finish();
        });

        initGetUserData();
    }

    private void initGetUserData() {
        // Nothing is requested when no user is stored or the presenter was not injected, so the
        // button label stays as the layout set it.
        if (userBean != null){
            if (mPresenter != null)
            mPresenter.getUser(getActivity(), userBean.getToken(),new OkGoApi().getUser2Url());
        }
    }

    @Override
    public void showUserContent(UserBean bean) {
        // A null response leaves everything unchanged. The token is read from the previous
        // userBean before userBean is reassigned; swapping those two lines would copy the fetched
        // bean's own token onto itself. The stored data is then replaced through UserClear
        // followed by addUpdateUser.
        if (bean != null){
            GreenDaoUtil.UserClear();
            bean.setToken(userBean.getToken());
            GreenDaoUtil.addUpdateUser(bean);
            userBean = bean;
            setData();
        }
    }

    private void setData() {
        // With a non-empty signature, the button reads as edit and the image is loaded from the
        // Glides S3 path prefix followed by the signature value. Otherwise the button reads as
        // upload and the image view is left untouched.
        if (userBean != null && !StringUtils.isEmpty(userBean.getSignature())) {
            if (tvOk != null)
            tvOk.setText("修改");
            String path = Glides.getInstance().getS3Path()+userBean.getSignature();
            Glides.getInstance().loadNodefaultImg(this,path,ivSignature,"m");
        }else {
            if (tvOk != null)
            tvOk.setText("上传");
        }
    }

    @OnClick({R.id.tvOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                // Within this class the user is re-fetched only from initMyView and from FLASH_
                // messages on handler_.
                Intent intent = new Intent(getActivity(),SignatureActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The loading, message, launch and kill callbacks are empty, so presenter calls to them have
     * no visible effect.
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
