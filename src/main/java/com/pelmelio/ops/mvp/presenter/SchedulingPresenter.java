/*
 * Presents the scheduling screen's data: it loads schedule lists, filters and engineer lists,
 * records sign-in and sign-out, deletes schedule entries and fetches Bluetooth data, then hands
 * each result to a method on the View. Some methods go through the injected Model as Rx streams:
 * the request runs on the io scheduler, and the result comes back on the main thread through an
 * ErrorHandleSubscriber that passes failures to the injected RxErrorHandler. The others call a URL
 * from the caller directly with OkGo, tagged with the given Context, and send the Authorization
 * header. Each OkGo callback that touches the View first returns early if mRootView is null, so a
 * late response after the presenter is detached does nothing.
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
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.SchedulingContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.SignInBean;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Scoped to one activity. The three injected fields are package-private, so the members injector
 * in this package can assign them after the constructor runs.
 */
@ActivityScope
public class SchedulingPresenter extends BasePresenter<SchedulingContract.Model, SchedulingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SchedulingPresenter(SchedulingContract.Model model, SchedulingContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }


    /**
     * Loads one page of schedules and shows them in list form. Unlike getSchedulList, it shows the
     * loading indicator while the request runs. A failed request is retried up to three times with
     * a delay between tries, and only the final error reaches mErrorHandler. The second
     * subscribeOn(mainThread) sits below doOnSubscribe, so showLoading runs on the main thread
     * while the request itself stays on io. doFinally hides the loader on success, on error and on
     * disposal alike.
     */
    public void getDayUserList(String accesToken, int page, Map<String, Object> stringMap) {
        mModel.getSchedulList(accesToken, page, stringMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleBean> bean) {
                        mRootView.showSchedulListContent(bean);
                    }
                });
    }

    /**
     * Calls the same Model endpoint as getDayUserList but sends the result to the calendar view
     * and shows no loading indicator. The type argument is never read.
     */
    public void getSchedulList(String accesToken, int page, Map<String, Object> stringMap, int type) {
        mModel.getSchedulList(accesToken, page, stringMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleBean> bean) {
                        mRootView.showSchedulCalendarContent(bean);
                    }
                });
    }

    /**
     * The type argument picks the View target: 1 goes to showScheduleFilterContent, and any other
     * value, such as 0 or 2, goes to showScheduleAllFilterContent.
     */
    public void getSchedulFilter(String accesToken, Map<String, Object> stringMap, int type) {
        mModel.getSchedulFilter(accesToken, stringMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ScheduleFilterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ScheduleFilterBean> bean) {
                        if (type == 1) {
                            mRootView.showScheduleFilterContent(bean);
                        } else {
                            mRootView.showScheduleAllFilterContent(bean);
                        }
                    }
                });
    }

    /**
     * Loads the engineers for one station through the Model. A null list from upstream is reported
     * with a busy-server message instead of being passed on.
     */
    public void getEnginnerList(String accesToken, long stationId) {
        mModel.getEnginnerList(accesToken, stationId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EngineerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EngineerBean> bean) {
                        if (bean != null) {
                            mRootView.showEngineerListContent(bean);
                        } else {
                            mRootView.showMessage("服务器繁忙!");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Fetches the engineer list straight from queryuserURL with OkGo, not through the Model. Both
     * the empty case and the no-data case reach the View as showEngineerListContent(null), so that
     * method must accept null.
     */
    public void getEnngerList(Context context, String token,  String queryuserURL) {
        OkGo.<String>get(queryuserURL)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                        int statusCode = response.getRawResponse().code();
                        // Any 2xx code counts as success. For example, 204 with an empty body
                        // reaches showEngineerListContent(null), and 401 goes to the error branch.
                        if ((statusCode >= 200) && (statusCode < 300)) {
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // Gson builds an ArrayList for a List type token, which is why the
                                // result can be assigned to ArrayList. A body of "[]" parses to an
                                // empty list and takes the null branch below.
                                ArrayList<EngineerBean> itemList = gson.fromJson(results, new TypeToken<List<EngineerBean>>() {
                                }.getType());
                                if (itemList != null && itemList.size() > 0) {
                                    mRootView.showEngineerListContent(itemList);
                                } else {
                                    mRootView.showEngineerListContent(null);
                                }
                            } else {
                                mRootView.showEngineerListContent(null);
                            }
                        } else {

                            // On a non-2xx status, a server message from the parsed body is shown
                            // as a toast. Otherwise a generic failure text goes to the View.
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context,bean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        MToastUtils.Short(context, "网络故障");

                    }
                });
    }

    /**
     * Sends the sign-in request through the Model with no retry, so a failure is reported once
     * through showSignError. The success toast appears as soon as any body arrives, before the
     * body is parsed.
     */
    public void getSignIn2(String token, long id, Map<String, Object> body) {
        mModel.getSignIn2(token, id, body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView == null) {
                            return;
                        }
                        MToastUtils.Short(mRootView.getActivity(),"上班成功");
                        try {
                            // ResponseBody.string() reads the stream once and can throw
                            // IOException. That exception is only logged, so the View does not get
                            // showSignInContent.
                            String results = body.string();
                            Gson gson = new Gson();
                            SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                            if (signInBean != null) {
                                mRootView.showSignInContent(signInBean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError is called first so mErrorHandler still sees the failure
                        // before the View is told.
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showSignError();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same flow as getSignIn2, with the sign-out endpoint and toast. Both methods pass the parsed
     * SignInBean to showSignInContent. This method also hides the loader in doFinally.
     */
    public void getSignBack(String token, long id, Map<String, Object> body) {
        mModel.getSignBack(token, id, body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        if (mRootView == null) {
                            return;
                        }
                        MToastUtils.Short(mRootView.getActivity(),"下班成功");
                        try {
                            String results = body.string();
                            Gson gson = new Gson();
                            SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                            if (signInBean != null) {
                                mRootView.showSignInContent(signInBean);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showSignError();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Signs in or out by POSTing to signinURL with OkGo. Type 1 selects the sign-in toast, and any
     * other value selects the sign-out toast. In onError, type 2 also selects a specific fallback
     * text.
     */
    public void getSignIn(Context context, String token,  int type,String signinURL) {
        OkGo.<String>post(signinURL)
                .tag(context)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Like the other OkGo callbacks, a detached presenter must return here.
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        int statusCode = response.getRawResponse().code();
                        if ((statusCode >= 200) && (statusCode < 300)) {
                            if (type == 1) {
                                MToastUtils.Short(context,"上班成功");
                            } else {
                                MToastUtils.Short(context,"下班成功");
                            }
                            Gson gson = new Gson();
                            String results = response.body();
                            SignInBean signInBean = gson.fromJson(results, SignInBean.class);
                            if (signInBean != null) {
                                mRootView.showSignInContent(signInBean);
                            }
                        } else {

                            Gson gson = new Gson();
                            // Gson returns null for a null body, so an error response without a
                            // body falls through to the generic failure message instead of
                            // throwing.
                            BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context,bean.getMessage());
                            } else {
                                mRootView.showMessage("失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();

                        // A failed request can still carry a server body. Its message takes
                        // priority. Only when there is none does type 2 show the fixed sign-out
                        // text, and every other type shows a generic failure.
                        Gson gson = new Gson();
                        BaseDataBean bean = gson.fromJson(response.body(), BaseDataBean.class);
                        if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                            MToastUtils.Short(context, bean.getMessage());
                        } else if (type == 2) {
                            MToastUtils.Short(context, "下一班次还未有人员上班,不能打卡下班");
                        } else {
                            MToastUtils.Short(context,"失败");
                        }
                    }
                });
    }


    /**
     * Issues a DELETE through OkGoHttpUtils. Any onSuccess call tells the View the entry was
     * removed, with no check of the status code or body.
     */
    public void deleteSchedulUser(Context context, String token, String deleteURL) {
        OkGoHttpUtils.with(context)
                .url(deleteURL) //请求路径
                .token(token)
                .delete()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showDeleteScheduleUserContent();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });

    }

    /**
     * GETs the Bluetooth data changed since updatetime, sent as the lastUpdateTime query
     * parameter.
     */
    public void getProTooth(Context context, String token, String updatetime, String urlstring) {
        OkGo.<String>get(urlstring)
                .tag(context)
                .headers("Authorization", token)
                .params("lastUpdateTime", updatetime)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int statusCode = response.getRawResponse().code();
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        String results = response.body();

                        if (statusCode >= 200 && statusCode < 300) {

                            // An empty body or a literal "[]" means there is nothing new and gives
                            // showBlueToothContent(null). Any other body is parsed as a single
                            // BlueToothBean object.
                            if (!StringUtils.isEmpty(results) && !results.equals("[]")) {
                                Gson gson = new Gson();
                                BlueToothBean bean = gson.fromJson(results, BlueToothBean.class);
                                if (bean != null) {
                                    mRootView.showBlueToothContent(bean);
                                } else {
                                    mRootView.showBlueToothContent(null);
                                }
                            } else {
                                mRootView.showBlueToothContent(null);
                            }
                        } else {

                            // Non-2xx responses only produce a toast when the parsed code is one
                            // of the listed values. A bean whose code is not listed is dropped
                            // without any feedback.
                            BaseDataBean bean = HttpUtils.parseBean(results);
                            // these codes mean the login is no longer valid
                            if (bean != null && (bean.getCode() == 10004 || bean.getCode() == 10006 || bean.getCode() == 10007 || bean.getCode() == 401)) {
                                if (!StringUtils.isEmpty(bean.getMessage())) {
                                    MToastUtils.Short(context, bean.getMessage() + ",请重新登录");
                                } else {
                                    MToastUtils.Short(context,"请重新登录");
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Clears the injected references after the base class tears down, so the presenter no longer
     * holds the error handler, the app manager or the Application once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
