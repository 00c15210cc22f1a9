/*
 * Loads the log entries of one overtime application and passes them to the fragment's view as a
 * list. The model returns a raw ResponseBody. The request runs on an IO thread with retries, and
 * Gson parses the body on the main thread. The loading indicator is shown on subscribe and hidden
 * however the stream ends. The subscription is tied to the view's lifecycle, and failures go to
 * the injected RxErrorHandler.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyLogBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter for the log of an overtime application.
 */
@FragmentScope
public class OvertimeDetailLogFragmentPresenter extends BasePresenter<OvertimeDetailLogFragmentContract.Model, OvertimeDetailLogFragmentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public OvertimeDetailLogFragmentPresenter(OvertimeDetailLogFragmentContract.Model model, OvertimeDetailLogFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The body is a list of OvertimeApplyLogBean.
     */
    public void getOvertimeDetailLog(String token, long overtimeId) {
        // The first subscribeOn puts the request on an IO thread. The second only moves
        // doOnSubscribe to the main thread, so showLoading touches the view there.
        // RetryWithDelay(3, 2) allows up to three retries, two seconds apart, before the error
        // reaches the handler.
        mModel.getOvertimeDetailLog(token, overtimeId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reading and parsing both happen here. An unreadable body or bad JSON
                            // is only printed and the view receives nothing, while an empty body
                            // parses to null and that null is passed on.
                            List<OvertimeApplyLogBean> list = new Gson().fromJson(responseBody.string(), new TypeToken<List<OvertimeApplyLogBean>>() {
                            }.getType());
                            mRootView.showLogList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, and then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
