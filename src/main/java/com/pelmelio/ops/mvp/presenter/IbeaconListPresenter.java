/*
 * Sends the beacon screen's HTTP calls through OkGo and turns each reply into calls on the
 * IbeaconListContract view. Each public method builds a request for the given URL, tags it with
 * the passed Context, sends the token as the Authorization header and handles the reply in a
 * StringCallback. The callback hides loading, treats status 200 to 299 as success, and otherwise
 * parses the body with HttpUtils.parseBean to toast the server's message or show a generic failure
 * text. The two GET methods parse a JSON array with Gson into the view's list. Replies arrive
 * after the call returns, so each callback checks mRootView for null before it touches the view.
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
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.IbeaconListContract;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class IbeaconListPresenter extends BasePresenter<BaseContract.Model, IbeaconListContract.View> {
    /**
     * These three fields are set after construction by the factory or
     * IbeaconListPresenter_MembersInjector and are cleared again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * BasePresenter keeps the view as mRootView, which every callback below reads.
     */
    @Inject
    public IbeaconListPresenter(BaseContract.Model model, IbeaconListContract.View rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * POSTs to mUrl with no body. On a 2xx reply it shows a success message and calls
     * showBindIbeacon, the same view hook that a successful unbind uses.
     */
    public void getBindIbeacon(final Context mContext, String mToken, final String mUrl) {
        // The tag groups this request under mContext, and OkGo can use it to cancel requests by
        // tag.
        PostRequest<String> mPresenter = OkGo.<String>post(mUrl).tag(mContext);
        mPresenter
                .headers("Authorization", mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may be gone by the time the reply arrives; returning here skips
                        // every view call, including hideLoading.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        // The status comes from the raw HTTP response. For example, 204 takes the
                        // success branch and 404 falls to the else branch.
                        int code = response.getRawResponse().code();
                        if (code >= 200 && code < 300) {
                            mRootView.showMessage("绑定成功");
                            mRootView.showBindIbeacon();
                        } else {
                            // If the server sent a message, it is toasted on mContext rather than
                            // shown by the view. A null bean or an empty message falls back to the
                            // view's generic failure text.
                            BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                            if (dataBean != null && !StringUtils.isEmpty(dataBean.getMessage())) {
                                MToastUtils.Short(mContext, dataBean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any failure that reaches onError gets the same fixed message, whatever
                        // the response holds.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        mRootView.showMessage("蓝牙标签已被绑定");
                    }
                });

    }

    /**
     * Serializes the list of maps with Gson into a JSON array and POSTs it as the body; for
     * example, one map with key k and value 1 becomes [{"k":1}]. On the view, this call only hides
     * loading and shows no message on either path.
     */
    public void getUpPower(final Context mContext, String mToken, List<HashMap<String, Object>> mBean, final String mUrl) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(mBean);
        PostRequest<String> mPresenter = OkGo.<String>post(mUrl).tag(mContext);
        mPresenter
                .headers("Authorization",mToken)
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // As in bind and unbind, the view is null-checked, so this callback
                        // tolerates a view released before the reply arrives.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        // This callback does not return early on a null view, so the status check
                        // below still runs after the view is gone.
                        int code = response.getRawResponse().code();
                        if(code < 200 || code >= 300){
                            BaseDataBean dataBean = HttpUtils.parseBean(response.body());
                            if(dataBean != null){
                                StringUtils.isEmpty(dataBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only clear the loading state here; no message reaches the user.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends a DELETE request that carries only the Authorization header. On success it shows a
     * message and calls showBindIbeacon, like a successful bind.
     */
    public void getUnBindIbeacon(final Context mContext, String mToken, final String mUrl) {
        DeleteRequest<String> mPresenter = OkGo.<String>delete(mUrl).tag(mContext);
        mPresenter
                .headers("Authorization",mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if(code >= 200 && code < 300 ){
                            mRootView.showMessage("解绑成功");
                            mRootView.showBindIbeacon();
                        } else {
                            BaseDataBean enbean = HttpUtils.parseBean(response.body());
                            if(enbean != null && !StringUtils.isEmpty(enbean.getMessage())){
                                MToastUtils.Short(mContext, enbean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures are reported through the view's showMessage here,
                        // whereas the two GET methods toast them on mContext.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        mRootView.showMessage("网络故障");
                    }
                });
    }

    /**
     * GETs the engineer list. On a 2xx reply the view receives either a non-empty list or null and
     * never an empty list: an empty body, a JSON null (which Gson turns into null) and [] all end
     * in showEnginner(null).
     */
    public void getEnngerList(final Context mContext, String mToken, final String mUrl) {
        GetRequest<String> mPresenter = OkGo.<String>get(mUrl).tag(mContext);
        mPresenter
                .headers("Authorization",mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(mRootView == null){
                            return;
                        }
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if(code >= 200 && code < 300 ){
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<EngineerBean>>() {}.getType();
                                // TypeToken keeps the generic element type; Gson builds an
                                // ArrayList for a List type, which is why the assignment holds.
                                ArrayList<EngineerBean> list = gson.fromJson(results, listType);
                                if(list != null && list.size() > 0){
                                    mRootView.showEnginner(list);
                                } else {
                                    mRootView.showEnginner(null);
                                }
                            } else {
                                mRootView.showEnginner(null);
                            }
                        } else {
                            // A non-2xx reply does not call showEnginner at all, so the view keeps
                            // whatever list it showed before.
                            BaseDataBean enbean = HttpUtils.parseBean(response.body());
                            if(enbean != null && !StringUtils.isEmpty(enbean.getMessage())){
                                MToastUtils.Short(mContext, enbean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if(mRootView == null){
                            return;
                        }
                        mRootView.hideLoading();
                        // The error text is toasted on the passed Context instead of going through
                        // the view's showMessage.
                        MToastUtils.Short(mContext, "网络故障");
                    }
                });

    }

    /**
     * Loads the beacon list with the same rules as getEnngerList.
     */
    public void getLocBlueToothList(final Context mContext, String mToken, final String mUrl) {
        GetRequest<String> mPresenter = OkGo.<String>get(mUrl).tag(mContext);
        mPresenter
                .headers("Authorization",mToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        int code = response.getRawResponse().code();
                        if(code >= 200 && code < 300 ){
                            String results = response.body();
                            if(!StringUtils.isEmpty(results)){
                                Gson gson = new Gson();
                                // The element type is BlueToothMainBean, so each array entry
                                // becomes one beacon in the list passed to showIbeaconList.
                                Type listType = new TypeToken<List<BlueToothMainBean>>() {}.getType();
                                ArrayList<BlueToothMainBean> list = gson.fromJson(results, listType);
                                if(list != null && list.size() > 0){
                                    mRootView.showIbeaconList(list);
                                } else {
                                    mRootView.showIbeaconList(null);
                                }
                            } else {
                                mRootView.showIbeaconList(null);
                            }
                        } else {
                            BaseDataBean enbean = HttpUtils.parseBean(response.body());
                            if(enbean != null && !StringUtils.isEmpty(enbean.getMessage())){
                                MToastUtils.Short(mContext, enbean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                        MToastUtils.Short(mContext, "网络故障");
                    }
                });

    }

    /**
     * BasePresenter's teardown runs first, and then the injected references are dropped. Requests
     * still in flight will call back later and depend on the mRootView null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
