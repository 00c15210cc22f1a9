/*
 * Fetches data for the home activity view: the app version, the project list, device registration,
 * configuration, server time and schedule lists. Two request styles sit side by side. OkGo calls
 * take a context and a full URL and report through StringCallback. Rx chains on the injected model
 * retry, show and hide loading on the main thread and are bound to the view lifecycle. Responses
 * are parsed with Gson and handed to one show method on the view; the Rx project and config paths
 * also write the parsed data into the local GreenDao store on the io thread before the view is
 * told.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.HomeActivityContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Dagger creates one instance per activity component; the three fields are injected after the
 * constructor runs.
 */
@ActivityScope
public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.Model, HomeActivityContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public HomeActivityPresenter(HomeActivityContract.Model model, HomeActivityContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Called by the lifecycle on ON_CREATE. It is empty, so creation starts no request, and each
     * load begins only when the view calls one of the methods below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Plain GET on the given URL, sent without a token. The body is parsed into AppVersionBean and
     * passed to showAppUpdateContent only when Gson returns an object. Loading is hidden before
     * parsing, and a failed request makes no view call.
     */
    public void getAppUpdate(Context context, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .get()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        String results = response.body();
                        Gson gson = new Gson();
                        AppVersionBean bean = gson.fromJson(results, AppVersionBean.class);
                        if (bean != null) {
                            if (mRootView == null)
                                return;
                            mRootView.showAppUpdateContent(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Syncs the project list into the local database instead of passing it to the view. doOnNext
     * is upstream of every scheduler switch, so it runs on the io thread for each response. A
     * retry resubscribes the model call, which runs this sync again.
     */
    public void getmProjectAll3(String token, List<Map<String, Object>> maps) {
        mModel.getProjectAll2(token, maps).doOnNext(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
                // string() consumes the body, so the subscriber below cannot read it again; that
                // is why onNext only calls showProjectContent(null) to signal that the store has
                // been updated. A blank result skips the sync, but onNext still fires.
                String results = response.string();
                if (!StringUtils.isEmpty(results)) {
                    Gson gson = new Gson();
                    // Gson builds an ArrayList for a List type, which is what lets the result be
                    // assigned to an ArrayList variable.
                    ArrayList<ProjectBean> beanList = gson.fromJson(results, new TypeToken<List<ProjectBean>>() {
                    }.getType());
                    if (beanList != null && beanList.size() > 0) {
                        for (int i = 0; i < beanList.size(); i++) {
                            // Example: [{id 5, removed 1}, {id 6, removed 0}] clears project 5 by
                            // id and passes project 6 to addUpdateProject.
                            if (beanList.get(i).getRemoved() == 1) {
                                GreenDaoUtil.ProjectClearById(beanList.get(i).getId());
                            } else {
                                GreenDaoUtil.addUpdateProject(beanList.get(i));
                            }
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe, doFinally and the subscriber below use mRootView without a
                    // null check, so this method relies on the view being attached for the whole
                    // request.
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            mRootView.showProjectContent(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // RxErrorHandler sees the error first; the view then gets a message but no
                        // data, and doFinally still hides loading.
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * OkGo variant of the project load. The list of maps is serialized into one JSON array string
     * and posted as the raw body with the token. The parsed list goes straight to
     * showProjectContent without touching the database. Loading is hidden before the empty check,
     * so an empty body ends the request with no data sent to the view.
     */
    public void getmProjectAll2(Context context, String token, List<Map<String, Object>> maps, String url) {
        Gson gson = new Gson();
        String str = gson.toJson(maps);
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .strparams(str)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            Gson gson = new Gson();
                            ArrayList<ProjectBean> list = gson.fromJson(results, new TypeToken<List<ProjectBean>>() {
                            }.getType());
                            mRootView.showProjectContent(list);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Posts the JSONObject as the JSON body with the token. A non-empty reply is turned into a
     * BaseDataBean by HttpUtils.parseBean and passed to showAppDeviceContent; a failure hides
     * loading and shows a message.
     */
    public void postAppDevice(Context context, String token, JSONObject params, String url) {
        OkGoHttpUtils.with(context)
                .url(url)
                .token(token)
                .jsonparams(params)
                .post()
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        String results = response.body();
                        if (!StringUtils.isEmpty(results)) {
                            BaseDataBean bean = HttpUtils.parseBean(results);
                            mRootView.showAppDeviceContent(bean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Rx path for the configuration. flatMap parses the body into Config2Bean and sets its id to
     * 1, so every fetch yields the same record key for addUpdateConfig. Parsing and saving both
     * run on the io thread, ahead of observeOn, so the database write is finished before
     * showConfigContent runs on the main thread.
     */
    public void getConfig2(String token) {
        mModel.getConfig2(token).flatMap(new Function<ResponseBody, ObservableSource<Config2Bean>>() {
            @Override
            public ObservableSource<Config2Bean> apply(ResponseBody responseBody) throws Exception {
                String str = responseBody.string();
                Gson gson = new Gson();
                Config2Bean bean = gson.fromJson(str, Config2Bean.class);
                bean.setId(1L);
                return Observable.just(bean);
            }
        }).doOnNext(new Consumer<Config2Bean>() {
            @Override
            public void accept(Config2Bean configBean) throws Exception {
                if (configBean != null) {
                    GreenDaoUtil.addUpdateConfig(configBean);
                }
            }
        })
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Like the project sync, the loading callbacks and the subscriber here call
                    // mRootView directly, so the view must stay attached until the chain ends.
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();//隐藏下拉刷新的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<Config2Bean>(mErrorHandler) {
                    @Override
                    public void onNext(Config2Bean config) {
                        try {
                            mRootView.showConfigContent(config);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * OkGo counterpart of getConfig2. It parses the body and sets the id to 1 the same way, but
     * only shows the config; nothing is written to GreenDao here.
     */
    public void getConfig(Context context, String token, String url) {
        OkGoHttpUtils.with(context).url(url).token(token).get().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView == null) {
                    return;
                }

                mRootView.hideLoading();
                String results = response.body();
                if (!StringUtils.isEmpty(results)) {
                    Gson gson = new Gson();
                    Config2Bean bean = gson.fromJson(results, Config2Bean.class);
                    bean.setId(1L);
                    mRootView.showConfigContent(bean);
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
     * Reads the server time into a ServiceTimeBean, sets its id to 1 and passes it to
     * showCurrentTimeContent. On failure, showCurrentTimeError is called before loading is hidden
     * and the generic message is shown, which gives the view a time-specific callback besides the
     * message.
     */
    public void getCurrentTime(Context context, String token, String url) {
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
                            if (mRootView == null)
                                return;
                            Gson gson = new Gson();
                            ServiceTimeBean configBean = gson.fromJson(results, ServiceTimeBean.class);
                            configBean.setId(1L);
                            mRootView.showCurrentTimeContent(configBean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mRootView == null) {
                            return;
                        }
                        mRootView.showCurrentTimeError();
                        mRootView.hideLoading();
                        mRootView.showMessage("");
                    }
                });
    }

    /**
     * Sends the list of string maps as a JSON array body with PUT and expects a JSON array of
     * ScheduleFilterBean back. A non-empty list goes to showBlueScheduleContent; a null or empty
     * one shows a short toast on mContext instead. The gson instance built for the request body is
     * captured by the callback and reused to parse the response.
     */
    public void getBlueToSchedule(Context mContext, String token, String url, List<Map<String, String>> maps) {
        Gson gson = new Gson();
        String str = gson.toJson(maps);
        OkGoHttpUtils.with(mContext).url(url).token(token).strparams(str).put().request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                String results = response.body();
                ArrayList<ScheduleFilterBean> itemList = gson.fromJson(results, new TypeToken<List<ScheduleFilterBean>>() {
                }.getType());
                if (itemList != null && itemList.size() > 0) {
                    mRootView.showBlueScheduleContent(itemList);
                } else {
                    MToastUtils.Short(mContext, "暂无排班列表");
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Rx version of getBlueToSchedule that goes through the model. It parses the list and shows
     * the same empty-list toast, but uses the application context because no Context is passed in.
     * Exceptions from reading or parsing in onNext are caught and only printed, and errors reach
     * RxErrorHandler only, with no view message.
     */
    public void getBlueToSchedule2(String token, List<Map<String, String>> maps) {
        mModel.getBlueToSchedule2(token, maps).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示下拉刷新的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用Rxlifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String results = response.string();
                            Gson gson = new Gson();
                            ArrayList<ScheduleFilterBean> itemList = gson.fromJson(results, new TypeToken<List<ScheduleFilterBean>>() {
                            }.getType());
                            if (itemList != null && itemList.size() > 0) {
                                mRootView.showBlueScheduleContent(itemList);
                            } else {
                                MToastUtils.Short(mApplication.getApplicationContext(), "暂无排班列表");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The base cleanup runs first; then the injected helpers are dropped. The Rx methods build
     * their subscribers from mErrorHandler, and getBlueToSchedule2 reads mApplication, so none of
     * them should start after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
