/*
 * Loads a template's devices for a list screen and saves a new ordering of them. getTemplateDevice
 * sends a GET and calls showTemplateDevice with the parsed list, or with null when the list is
 * empty. getSaveSort serializes the sort entries to JSON, sends them with PUT, and on success
 * shows a toast and then calls showSaveSort. Both callbacks hide loading on every delivered
 * response and on errors. Failures reach the user only as toasts, using the server's message when
 * HttpUtils can extract one.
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
import com.pelmelio.ops.mvp.contract.TemplateDeviceListContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.TemplateDeviceBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TemplateDeviceListPresenter extends BasePresenter<BaseContract.Model, TemplateDeviceListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public TemplateDeviceListPresenter(BaseContract.Model model, TemplateDeviceListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the three injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * 查询模板设备
     *
     * @param context 上下文
     * @param sToken  token
     * @param sUrl    URL
     */
    public void getTemplateDevice(Context context, String sToken, String sUrl) {
        // The Authorization header carries sToken unchanged. The context tag ties this request to
        // the others this screen starts, for cancellation by tag.
        OkGo.<String>get(sUrl).tag(context).headers("Authorization", sToken).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView == null)
                    return;
                // Hiding the indicator before the status check means it is cleared on 2xx and
                // non-2xx responses alike.
                mRootView.hideLoading();
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    String resultStr = response.body();
                    // An empty 2xx body skips parsing completely, so in that case the view gets
                    // neither a list nor null, only the hidden indicator.
                    if (!StringUtils.isEmpty(resultStr)) {
                        Gson gson = new Gson();
                        ArrayList<TemplateDeviceBean> list = gson.fromJson(resultStr, new TypeToken<List<TemplateDeviceBean>>() {}.getType());
                        // A body of [] gives an empty list, and a body of null gives no list. Both
                        // end up as showTemplateDevice(null), so the view sees one value for "no
                        // devices".
                        if (list != null && list.size() > 0) {
                            mRootView.showTemplateDevice(list);
                        } else {
                            mRootView.showTemplateDevice(null);
                        }
                    }
                } else {
                    // Here a missing server message falls back to a toast with a fixed text rather
                    // than a view call.
                    BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                    if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                        MToastUtils.Short(context, dataBean.getMessage());
                    } else {
                        MToastUtils.Short(context, "失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The view may already be gone, so hideLoading is guarded. The toast still runs,
                // using the context captured by the call.
                if (mRootView != null)
                    mRootView.hideLoading();
                MToastUtils.Short(context, "失败");
            }
        });
    }

    /**
     * 保存排序
     *
     * @param workOrderSort sort排序
     * @param sUrl          URL
     */
    public void getSaveSort(Context context, String sToken, List<Map<String, String>> workOrderSort, String sUrl) {
        // Each map becomes a JSON object, so a list of two maps gives [{"a":"1"},{"a":"2"}]. An
        // empty list is sent as [], and a null list as the text null.
        Gson gson = new Gson();
        String json = gson.toJson(workOrderSort);
        // PUT carries the serialized order as the JSON body, under the same Authorization header
        // and context tag as the load request.
        OkGo.<String>put(sUrl).tag(context).headers("Authorization", sToken).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView == null)
                    return;
                mRootView.hideLoading();
                int code = response.getRawResponse().code();
                if (code >= 200 && code < 300) {
                    // The success toast is shown before showSaveSort, so it appears whatever the
                    // view does next.
                    MToastUtils.Short(context, "成功");
                    mRootView.showSaveSort();
                } else {
                    BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                    if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                        MToastUtils.Short(context, dataBean.getMessage());
                    } else {
                        MToastUtils.Short(context, "失败");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // As in the load request, the loading indicator is hidden only when a view is
                // present, while the failure toast always appears.
                if (mRootView != null)
                    mRootView.hideLoading();
                MToastUtils.Short(context, "失败");
            }

        });
    }
}
