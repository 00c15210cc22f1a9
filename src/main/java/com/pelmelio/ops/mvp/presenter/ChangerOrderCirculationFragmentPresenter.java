/*
 * Loads the circulation log of a change order and passes it to a fragment's view.
 * getChangeOrderLoglist sends a GET request with a token through OkGoHttpUtils. On success, a
 * non-empty body is parsed as a JSON array of ChangerOrderLogBean and the list goes to the view;
 * on error, loading is only hidden. Both callbacks check that the view is still present before
 * touching it, because a response can arrive after the view is gone. onDestroy drops the injected
 * references once the presenter is finished.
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
import com.pelmelio.ops.mvp.contract.ChangeOrderCirculationFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderLogBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 变更单流转日志
 */
@FragmentScope
public class ChangerOrderCirculationFragmentPresenter extends BasePresenter<BaseContract.Model, ChangeOrderCirculationFragmentContract.View> {
    /**
     * This field and the three below are filled by field injection after the constructor runs, and
     * onDestroy clears them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public ChangerOrderCirculationFragmentPresenter(BaseContract.Model model, ChangeOrderCirculationFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Does not show loading itself, but both callbacks call hideLoading. The result reaches the
     * view only through showContent, and never through a return value.
     */
    public void getChangeOrderLoglist(Context context, String token, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(mRootView != null){
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or empty body sends nothing to the view, so whatever it
                            // showed before stays on screen.
                            if (!StringUtils.isEmpty(results)) {
                                // The TypeToken keeps the List<ChangerOrderLogBean> element type
                                // at runtime. Gson builds an ArrayList for a List type, which is
                                // why the cast-free ArrayList assignment holds; a body of "[]"
                                // gives an empty list to showContent.
                                ArrayList<ChangerOrderLogBean> beanList = new Gson().fromJson(results, new TypeToken<List<ChangerOrderLogBean>>() {
                                }.getType());
                                mRootView.showContent(beanList);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are not passed on to the view beyond hiding loading; its
                        // current content is left as it was.
                        if(mRootView != null){
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
