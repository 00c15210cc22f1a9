/*
 * Loads change-order lists for a fragment and passes the parsed results to its view. Each method
 * sends an OkGoHttpUtils GET built from the context, URL, token and a query-parameter map. On
 * success it parses the JSON body with Gson: getChangeOrderlist reads it as one
 * ChangerOrderListBean, and getChangeOrderUpCominglist reads it as a list of
 * ChangerOrderDetailBean. Both callbacks check mRootView first, because a response can arrive
 * after the view has been released. onDestroy clears the injected references.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderAllFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * FragmentScope gives one presenter per fragment component, so these injected fields are shared by
 * every request that fragment starts.
 */
@FragmentScope
public class ChangeOrderAllFragmentPresenter extends BasePresenter<BaseContract.Model, ChangeOrderAllFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChangeOrderAllFragmentPresenter(BaseContract.Model model, ChangeOrderAllFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The entries in m become query parameters through mapparams. This method never calls
     * showLoading; it only hides the indicator once a response arrives.
     */
    public void getChangeOrderlist(Context context,String token, Map<String, String> m, String url) {
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .get()
                .mapparams(m)
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may already be released when the response arrives. The null
                        // check keeps the callback from calling methods on it.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // When the body is null or zero-length, loading is hidden but
                            // showContent is not called, so the view keeps its previous content.
                            if (!StringUtils.isEmpty(results)) {
                                // The whole body is mapped onto one ChangerOrderListBean object
                                // rather than onto a list.
                                ChangerOrderListBean mList = new Gson().fromJson(results, ChangerOrderListBean.class);
                                mRootView.showContent(mList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error body is not read. The view shows its error state and then
                        // hides loading.
                        if (mRootView != null) {
                            mRootView.showError();
                            mRootView.hideLoading();
                        }
                    }
                });

    }

    /**
     * Same request shape as getChangeOrderlist, but the response body is expected to be a
     * top-level JSON array.
     */
    public void getChangeOrderUpCominglist(Context context,String token, Map<String, String> m, String url) {
        OkGoHttpUtils
                .with(context)
                .url(url)
                .token(token)
                .get()
                .mapparams(m)
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                // The anonymous TypeToken keeps the generic List type, so Gson
                                // builds ChangerOrderDetailBean elements instead of maps. Gson
                                // creates an ArrayList for a List target, so the assignment to
                                // ArrayList holds at runtime.
                                ArrayList<ChangerOrderDetailBean> beanList = new Gson().fromJson(results, new TypeToken<List<ChangerOrderDetailBean>>() {
                                }.getType());
                                mRootView.showUpComingContent(beanList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.showError();
                            mRootView.hideLoading();
                        }
                    }
                });

    }

    /**
     * Base teardown runs first. Nulling the injected fields afterwards drops the presenter's
     * references to them, including mImageLoader.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
