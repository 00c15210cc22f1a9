/*
 * Sends a customer's acceptance result for a container and fetches an image upload token, then
 * reports each outcome to the view or as a toast. Both requests go through OkGo rather than the
 * injected model. Each carries the caller's auth token in the Authorization header and uses the
 * caller's Context as the request tag. The callbacks branch on the raw HTTP status: 2xx drives the
 * view, and any other status shows the server's error message when one can be parsed. onDestroy
 * clears the injected fields.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.CtnReplaceCustomerContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CtnReplaceCustomerPresenter extends BasePresenter<BaseContract.Model, CtnReplaceCustomerContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public CtnReplaceCustomerPresenter(BaseContract.Model model, CtnReplaceCustomerContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on the owner's ON_CREATE event and does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * postMap becomes the JSON request body, and status picks the toast shown on success: 1 gives
     * the first message, any other value the second. Example: status 1 with a 204 reply shows the
     * first toast and then calls showWorkOrderContent. A 400 reply whose body parses with a
     * message toasts that message instead.
     */
    public void getReplaceCustomer(final Context context, String authToken, int status, Map<String, Object> postMap, String ctnReplaceCustomerUrl){
        String params=new Gson().toJson(postMap);
        // Tagging the request with the Context lets the pending request be found and cancelled by
        // that tag.
        PutRequest<String> request=OkGo.<String>put(ctnReplaceCustomerUrl)
                .tag(context)
                .headers("Authorization",authToken)
                .upJson(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if(mRootView!=null){
                    mRootView.hideLoading();
                }
                // The code reads the status from the underlying OkHttp response, so non-2xx
                // replies that reach this callback are told apart from successes.
                int statusCode = response.getRawResponse().code();
                if(statusCode>=200&&statusCode<300){

                    if(status==1){
                        MToastUtils.Short(context,"验收成功");
                    }else{
                        MToastUtils.Short(context,"验收不通过");
                    }
                    // Like the hideLoading call above, this is skipped once the view is detached.
                    if(mRootView!=null){
                        mRootView.showWorkOrderContent();
                    }
                }else{
                    // An error body that is empty or not JSON yields null, which the check below
                    // skips silently.
                    BaseDataBean ctnPositionManageBean = HttpUtils.parseBean(response.body());
                    if(ctnPositionManageBean!=null&&!StringUtils.isEmpty(ctnPositionManageBean.getMessage())){
                        MToastUtils.Short(context,ctnPositionManageBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // When the view is gone, both the loading hide and the network-error toast are
                // skipped.
                if(mRootView!=null){
                    mRootView.hideLoading();
                    MToastUtils.Short(context,"网络异常");
                }
            }
        });
    }

    /**
     * Fetches an upload token and passes it to showImgTokenContent. Unlike getReplaceCustomer, it
     * never shows or hides the loading indicator.
     */
    public void getImgToken(final Context context, String authorizationToken, String ctnPositionsImgTokenUrl){
        GetRequest<String> request=OkGo.<String>get(ctnPositionsImgTokenUrl).tag(context)
                .headers("Authorization",authorizationToken);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                int statusCode = response.getRawResponse().code();
                if(statusCode>=200&&statusCode<300){
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and the branches below pass that null
                    // on to the view.
                    ImgToken imgToken = gson.fromJson(response.body(), ImgToken.class);
                    // This check comes after parsing, so a detached view simply drops the result.
                    if(mRootView==null){
                        return;
                    }
                    if(imgToken!=null){
                        mRootView.showImgTokenContent(imgToken);
                    }else{
                        mRootView.showImgTokenContent(null);
                    }
                }else{
                    // Error handling matches getReplaceCustomer: a toast appears only if the body
                    // parses and carries a non-empty message.
                    BaseDataBean ctnPositionManageBean = HttpUtils.parseBean(response.body());
                    if(ctnPositionManageBean!=null&&!StringUtils.isEmpty(ctnPositionManageBean.getMessage())){
                        MToastUtils.Short(context,ctnPositionManageBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy, so the presenter keeps no reference to the
        // application or its managers once it is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
