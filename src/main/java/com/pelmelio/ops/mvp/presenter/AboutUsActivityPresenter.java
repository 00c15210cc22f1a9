/*
 * Fetches a configuration document for the view. getConfig sends a token-authenticated GET through
 * OkGoHttpUtils, parses the body with Gson into a ConfigBean and hands it to the view. On failure
 * it hides loading and shows a message. onDestroy releases the three injected collaborators after
 * the base cleanup.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.AboutUsActivityContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutUsActivityPresenter extends BasePresenter<BaseContract.Model, AboutUsActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Only the model and view come in through the constructor; the three annotated fields are
     * filled afterwards by member injection.
     */
    @Inject
    public AboutUsActivityPresenter(BaseContract.Model model, AboutUsActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Empty hook run on the owner's ON_CREATE lifecycle event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {}

    /*********************获取配置*************************************/
    public void getConfig(final Context context, final String token, String url) {
        // The request runs asynchronously; both callbacks report back through mRootView.
        OkGoHttpUtils.with(context).url(url)
                .token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If mRootView is null, the whole response is dropped, including the hideLoading
                // call.
                if (mRootView != null) {
                    mRootView.hideLoading();
                    //Gson解析
                    String results = response.body();
                    // An empty or null body only hides loading; showConfigContent is not called.
                    if (!StringUtils.isEmpty(results)) {
                        Gson gson = new Gson();
                        // Malformed JSON makes fromJson throw here, inside the callback.
                        ConfigBean configBean = gson.fromJson(results, ConfigBean.class);
                        mRootView.showConfigContent(configBean);
                    }
                }
            }
            /**接口请求失败**/
            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // The view gets an empty string, so no error detail reaches it.
                    mRootView.showMessage("");
                }
            }
        });
    }

    /**
     * Base cleanup runs first, then the injected references are cleared so the presenter holds
     * none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
