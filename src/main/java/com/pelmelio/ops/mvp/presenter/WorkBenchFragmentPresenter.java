/*
 * Presenter for the workbench screen, which loads two lists over HTTP with the OkGo-based helper:
 * banner entries and the user's basic function menu. Each method sends a GET with the given token,
 * parses the JSON array body with Gson into a typed list and passes it to the view. Both callbacks
 * hide the loading indicator first and do nothing once the view is null. The two requests share no
 * state, so callers may issue them in any order, and onDestroy releases the injected references.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BannerBean;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class WorkBenchFragmentPresenter extends BasePresenter<BaseContract.Model, WorkBenchFragmentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public WorkBenchFragmentPresenter(BaseContract.Model model, WorkBenchFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs on ON_CREATE when registered as a lifecycle observer; the body is empty, so loading
     * begins only when a caller invokes getBanner or getMenuMy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * 获取banner信息
     * @param mContext
     * @param isTokenHasTian
     * @param interfaceAddress
     */
    public void getBanner( Context mContext,String isTokenHasTian,String interfaceAddress){
        OkGoHttpUtils.with(mContext)
                .url(interfaceAddress)
                .token(isTokenHasTian)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type
                                // at runtime; Gson builds an ArrayList for a List type, which is
                                // why the result fits the ArrayList variable.
                                Type listType = new TypeToken<List<BannerBean>>() {
                                }.getType();
                                ArrayList<BannerBean> pageBean = gson.fromJson(results, listType);
                                // Unlike the menu request, a null or empty banner list is not
                                // passed on, so showBannerContent is never called with zero
                                // entries.
                                if (pageBean !=null&&pageBean.size()>0){
                                    mRootView.showBannerContent(pageBean);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 获取我的基础功能菜单
     * @param mContext
     * @param isTokenHasTian
     * @param interfaceAddress
     */
    public void getMenuMy( Context mContext,String isTokenHasTian,String interfaceAddress){
        OkGoHttpUtils.with(mContext)
                .url(interfaceAddress)
                .token(isTokenHasTian)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                Type listType = new TypeToken<List<ConfigBean.ReportBean>>() {
                                }.getType();
                                ArrayList<ConfigBean.ReportBean> pageBean = gson.fromJson(results, listType);
                                // The menu list is forwarded even when it holds zero items, unlike
                                // the banner list above.
                                mRootView.showMenuMyContent(pageBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base cleanup; nulling the fields lets these objects be released with the
        // screen.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication= null;
    }
}
