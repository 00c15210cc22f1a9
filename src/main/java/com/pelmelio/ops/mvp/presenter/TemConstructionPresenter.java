/*
 * Sends two authorized requests for a construction work-order screen. getImgToken fetches an image
 * token with GET and passes the parsed ImgToken to the view. getTemWorkOrder posts a JSON body
 * built by the caller and passes the parsed WorkOrderMainBean back. Both treat statuses 200 to 299
 * as success. Otherwise they toast the server's message, or send a fixed text through showMessage
 * when no message can be read. Only the work-order callbacks call hideLoading.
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
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemConstructionContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TemConstructionPresenter extends BasePresenter<BaseContract.Model, TemConstructionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TemConstructionPresenter(BaseContract.Model model, TemConstructionContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 获取图片Token
     * @param context 上下文
     * @param sToken  token
     * @param sUrl    URL
     */
    public void getImgToken(Context context,String sToken,String sUrl) {
        // Like the other requests, this callback stops if the view is gone.
        OkGo.<String>get(sUrl).tag(context).headers("Authorization",sToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView==null)
                    return;
                int code = response.getRawResponse().code();
                // A 2xx status such as 201 takes this branch; a status such as 403 takes the error
                // branch.
                if (code>=200 && code<300){
                    // The body is mapped straight to ImgToken with no empty check. Gson returns
                    // null for an empty body, and that null is passed on to showImgTokenContent.
                    ImgToken token = new Gson().fromJson(response.body(), ImgToken.class );
                    mRootView.showImgTokenContent(token);
                }else {
                    // Unlike TaskRecodingPresenter, a body that yields no readable message still
                    // reaches the view, through showMessage with a fixed text.
                    BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                    if (dataBean!=null && !StringUtils.isEmpty(dataBean.getMessage())){
                        MToastUtils.Short(context, dataBean.getMessage());
                    }else {
                        mRootView.showMessage("失败");
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A transport failure only raises a toast with a fixed text; the view receives no
                // call, and no loading state is touched.
                MToastUtils.Short(context,"获取验证码失败");
            }
        });
    }

    /**
     * 提交工单
     * @param context 上下文
     * @param sToken  token
     * @param json    提交json
     * @param sUrl    URL
     */
    public void getTemWorkOrder(Context context,String sToken,String json,String sUrl) {
        // upJson sends the string unchanged as a JSON request body, so the caller must have
        // serialized the work order beforehand.
        OkGo.<String>post(sUrl).tag(context).headers("Authorization",sToken).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView==null)
                    return;
                // hideLoading runs before the status check, so the indicator is cleared for every
                // response that reaches onSuccess, whether 2xx or not.
                mRootView.hideLoading();
                int code = response.getRawResponse().code();
                if (code>=200 && code<300){
                    // As with the image token, an empty 2xx body parses to null and is passed to
                    // showWorkOrderContent as null.
                    WorkOrderMainBean workOrderMainBean = new Gson().fromJson(response.body(), WorkOrderMainBean.class );
                    mRootView.showWorkOrderContent(workOrderMainBean);
                }else {
                    BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                    if (dataBean!=null && !StringUtils.isEmpty(dataBean.getMessage())){
                        MToastUtils.Short(context, dataBean.getMessage());
                    }else {
                        mRootView.showMessage("失败");
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network error the loading indicator is hidden and a toast is shown.
                if (mRootView!=null)
                    mRootView.hideLoading();
                MToastUtils.Short(context,"网络请求失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared only after the base class has finished its own
        // teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
