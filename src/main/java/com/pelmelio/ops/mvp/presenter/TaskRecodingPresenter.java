/*
 * Loads the circulation log entries for a task from a URL and passes them to the view.
 * getTaskCirculation sends an authorized GET through OkGo and parses a 2xx body as a JSON array of
 * CirculationBean. A non-empty list goes to showLogContent. Any other status becomes a toast, but
 * only when the server's message can be read. Dagger supplies the model, the view and three
 * framework fields, and onDestroy clears those fields after the base teardown.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TaskRecodingContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TaskRecodingPresenter extends BasePresenter<BaseContract.Model, TaskRecodingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TaskRecodingPresenter(BaseContract.Model model, TaskRecodingContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 任务流转任务日志
     *
     * @param context 上下文
     * @param sToken   token
     * @param sUrl    URL
     */
    public void getTaskCirculation(Context context,String sToken,String sUrl) {
        // The token goes into the Authorization header exactly as given; no prefix is added here.
        // Tagging the request with the context lets OkGo cancel it together with other requests
        // under the same tag.
        OkGo.<String>get(sUrl).tag(context).headers("Authorization",sToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView==null)
                    return;
                // The status comes from the raw OkHttp response, so it is checked even though this
                // is the success callback.
                int code = response.getRawResponse().code();
                // Any status from 200 to 299 counts as success. For example, 204 enters this
                // branch, while 400 goes to the message parsing below.
                if (code>=200 && code<300){
                    Gson gson=new Gson();
                    ArrayList<CirculationBean> list = gson.fromJson(response.body(), new TypeToken<List<CirculationBean>>() {}.getType());
                    // A null parse result and an empty array both fall through to showMessage
                    // instead of showLogContent.
                    if (list != null && list.size() > 0) {
                        mRootView.showLogContent(list);
                    } else {
                        mRootView.showMessage("");
                    }
                }else {
                    // HttpUtils reads the error body. If it yields no bean, or a bean with an
                    // empty message, neither a toast nor a view call follows.
                    BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                    if (dataBean!=null && !StringUtils.isEmpty(dataBean.getMessage())){
                        MToastUtils.Short(context, dataBean.getMessage());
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
        // These references are dropped only after super.onDestroy has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
