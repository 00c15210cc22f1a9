/*
 * Presents a change order's detail screen: each method sends one request and reports the outcome
 * to the view, either through OkGoHttpUtils with a StringCallback or through the injected Model's
 * Rx streams. On success, the callback methods parse the body with Gson and hand a list of
 * UserBean, a list of ChangerOrderMajorBean or a single ChangerOrderDetailBean to the matching
 * show method, and most of them toast the server's message on failure. The Rx methods show loading
 * on subscribe, retry, deliver on the main thread and pass errors to mErrorHandler. The callback
 * methods hide the view's loading state but never show it, and each one returns early when
 * mRootView is null.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class ChangerOrderDetailFragmentPresenter extends BasePresenter<ChangeOrderDetailFragmentContract.Model, ChangeOrderDetailFragmentContract.View> {
    /**
     * These fields are set after construction, so they are still null inside the constructor;
     * onDestroy clears all four.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The model and view arrive through constructor injection and are handed to BasePresenter,
     * which provides the mModel and mRootView used by every request below.
     */
    @Inject
    public ChangerOrderDetailFragmentPresenter(ChangeOrderDetailFragmentContract.Model model, ChangeOrderDetailFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取安全员列表
     *
     * @param url
     */
    public void getChangeOrdeSafetymember(Context context, String token, String url) {
        // A GET with the token attached; only a non-empty body is parsed, so an empty response
        // hides loading without calling showSafetyMemberContent.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the view is gone, so this check keeps the
                        // callback from calling into a missing view.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the List<UserBean> element
                            // type at runtime, which Gson needs to build UserBean objects rather
                            // than maps.
                            Type type = new TypeToken<List<UserBean>>() {
                            }.getType();
                            // Gson builds an ArrayList for a List type, so the assignment holds; a
                            // body that is the JSON literal null yields null, which is passed to
                            // the view as it is.
                            ArrayList<UserBean> models = gson.fromJson(results, type);
                            mRootView.showSafetyMemberContent(models);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });

    }

    /**
     * 获取变更单专业信息
     *
     * @param context
     * @param token
     * @param url
     */
    public void getChangeOrderMajor(Context context, String token, String url) {
        // This follows the same flow as the safety member request, but the body is read as a list
        // of ChangerOrderMajorBean and goes to showMajorContent.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<ChangerOrderMajorBean>>() {
                            }.getType();
                            ArrayList<ChangerOrderMajorBean> models = gson.fromJson(results, type);
                            mRootView.showMajorContent(models);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                    }
                });

    }


    /**
     * 获取变更单详情
     *
     * @param context
     * @param token
     * @param url
     */
    public void getChangeOrderlist(Context context, String token, String url) {
        // The body is read as one ChangerOrderDetailBean object, not a list, and is passed to
        // showContent.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            ChangerOrderDetailBean bean = gson.fromJson(results, ChangerOrderDetailBean.class);
                            mRootView.showContent(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // The error body is read as a BaseDataBean; a null or empty body makes
                        // Gson return null, so no toast is shown.
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null) {
                            // Here a message that is null or empty is skipped, while the POST
                            // handlers below skip only a null message.
                            if (!StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                        }
                        mRootView.hideLoading();
                    }
                });

    }


    /**
     * Sends a POST with no parameters set here and ignores the response body; success only echoes
     * type to showPassContent, so the caller's type is all the view learns.
     */
    public void postPassOrUnpass(Context context, String token, String url, final int type) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // As in getChangeOrderlist, a null or empty error body gives a null bean
                        // and no toast, but loading is hidden either way.
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && bean.getMessage() != null)
                            MToastUtils.Short(context, bean.getMessage());
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The model builds the request from token, oid, mid and options; on success the view gets
     * type, just as in postPassOrUnpass.
     */
    public void postChangeOrderCheck(String token, int oid, int mid, Map<String, Object> options, final int type) {
        if (mRootView == null) return;
        // The first subscribeOn runs the request on the io scheduler; retryWhen resubscribes up to
        // 3 times with a 2 second wait between tries, so a failing call reaches onError only after
        // the retries run out.
        mModel.postChangeOrderCheck(token, oid, mid, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.<ChangerOrderDetailBean>bindToLifecycle(mRootView))//使用 RXlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<ChangerOrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ChangerOrderDetailBean bean) {
                        // The returned bean is not read; only the success itself and type reach
                        // the view.
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to mErrorHandler; loading is hidden
                        // here as well as in doFinally.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * The pipeline matches postChangeOrderCheck but calls the model's unpass request; success also
     * goes to showPassContent with the caller's type, so only type tells this result apart from a
     * pass.
     */
    public void postChangeOrderCheckUnPass(String token, int oid, int mid, Map<String, Object> options, final int type) {
        if (mRootView == null) return;
        mModel.postChangeOrderCheckUnPass(token, oid, mid, options).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.<ChangerOrderDetailBean>bindToLifecycle(mRootView))//使用 RXlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<ChangerOrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(ChangerOrderDetailBean bean) {
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 审批同意、不同意
     *
     * @param context
     * @param token
     * @param url
     */
    public void postApprovePassOrUnpass(Context context, String token, String url, final int type) {
        // The request and its handling match postPassOrUnpass; only the url the caller passes
        // differs.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);


                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && bean.getMessage() != null)
                            MToastUtils.Short(context, bean.getMessage());

                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 分配处理人
     *
     * @param context
     * @param token
     * @param url
     * @param uuIds
     * @param type
     */
    public void postAssign(Context context, String token, String url,
                           List<Map<String, String>> uuIds, final int type) {
        // uuIds is turned into a JSON array with one object per map and sent as the raw body
        // through strparams, e.g. a single map {k=v} becomes [{"k":"v"}]; a null list is sent as
        // the text null.
        Gson gson = new Gson();
        String json = gson.toJson(uuIds);
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(json)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        // Error handling matches postPassOrUnpass: the body is parsed with a new
                        // Gson and a null message skips the toast.
                        Gson gson = new Gson();
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && bean.getMessage() != null)
                            MToastUtils.Short(context, bean.getMessage());
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 修改变更单
     *
     * @param context
     * @param token
     * @param str
     * @param url
     * @param type
     */
    public void putModifyChangeOrder(Context context, String token, String str, String url, final int type) {
        // A PUT that sends str as the body exactly as given; success calls showModifyContent with
        // type instead of showPassContent.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .put()
                .strparams(str)
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showModifyContent(type);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        // When the bean or its message is null, the fixed text 失败 is shown
                        // instead, so every failure that reaches here shows a toast.
                        if (bean != null && bean.getMessage() != null)
                            MToastUtils.Short(context, bean.getMessage());
                        else
                            MToastUtils.Short(context, "失败");
                        mRootView.hideLoading();
                    }
                });
    }


    /**
     * 提交变更单等级
     *
     * @param context
     * @param token
     * @param str
     * @param url
     */
    public void putChangeOrderLevel(Context context, String token, String str, String url) {
        // A PUT with str as the body; success calls showLevel with no argument, and a failure
        // shows a toast the same way putModifyChangeOrder does.
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .put()
                .strparams(str)
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showLevel();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && bean.getMessage() != null)
                            MToastUtils.Short(context, bean.getMessage());
                        else
                            MToastUtils.Short(context, "失败");
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Finishes the order with comments. The item is a retrofit2.Response<Void>, and its status
     * code is checked before showPassContent(type).
     */
    public void putFinish(String token, int changerOrderId, String comments, final int type) {
        // If the view is already gone, the method returns before subscribing, so no request is
        // made.
        if (mRootView == null) return;
        mModel.putFinish(token, changerOrderId, comments).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.<retrofit2.Response<Void>>bindToLifecycle(mRootView))//使用 RXlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<retrofit2.Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(retrofit2.Response<Void> bean) {
                        // Retrofit delivers a Response<Void> through onNext even for non-2xx
                        // codes; wrapping it in HttpException sends, for example, a 404 through
                        // onError to mErrorHandler and hides loading instead of reporting success.
                        if (!bean.isSuccessful()) {
                            onError(new retrofit2.HttpException(bean));
                            // Returning here keeps showPassContent from running after the error
                            // path.
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showPassContent(type);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The flow matches putFinish but calls the model's putCancel and takes no type; a successful
     * status goes to showCancel.
     */
    public void putCancle(String token, int changerOrderId, String comments) {
        if (mRootView == null) return;
        mModel.putCancel(token, changerOrderId, comments).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.<retrofit2.Response<Void>>bindToLifecycle(mRootView))//使用 RXlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<retrofit2.Response<Void>>(mErrorHandler) {
                    @Override
                    public void onNext(retrofit2.Response<Void> bean) {
                        // Any status outside the successful range goes to onError, the same way as
                        // in putFinish.
                        if (!bean.isSuccessful()) {
                            onError(new retrofit2.HttpException(bean));
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showCancel();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Clears the injected references after BasePresenter's own teardown, so the presenter no
     * longer holds the Application, app manager, image loader or error handler once it is
     * destroyed.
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
