/*
 * Sends a customer's sign-off for a fault order and fetches the image upload token, both through
 * OkGoHttpUtils with a url supplied by the caller rather than through the injected model. Results
 * come back on OkGo string callbacks. The sign-off shows a toast and tells the view to refresh the
 * order, while the token reply is parsed with Gson.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.FaultReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter for the customer sign-off of a fault order done on the engineer's
 * phone.
 */
@ActivityScope
public class FaultReplaceCustomerPresenter extends BasePresenter<BaseContract.Model, FaultReplaceCustomerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public FaultReplaceCustomerPresenter(BaseContract.Model model, FaultReplaceCustomerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * PUTs the sign-off map as JSON to the accept / un-accept url the screen chose; status 1 is
     * an acceptance, anything else a rejection.
     */
    public void getReplaceCustomer(final Context context, String token, int status, Map<String, Object> map, String url) {
        // Success is decided by the HTTP call alone; the response body is not read. On error only
        // the loading indicator is hidden, with no toast or message.
        OkGoHttpUtils.with(context).url(url).token(token).put().strparams(new Gson().toJson(map)).request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView == null) return;
                mRootView.hideLoading();
                MToastUtils.Short(context, status == 1 ? "验收成功" : "验收不通过");
                mRootView.showWorkOrderContent();
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }
        });
    }

    public void getImgToken(final Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty or null body, or a request failure, leaves the view without a token,
                // and no message is shown in either case.
                if (mRootView == null || StringUtils.isEmpty(response.body())) return;
                mRootView.showImgTokenContent(new Gson().fromJson(response.body(), ImgToken.class));
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No request here goes through Rx, so clearing these fields does not stop OkGo callbacks;
        // those check mRootView instead.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
