/*
 * Presenter for a device list screen. It reads check-device rows from the local database on a
 * background thread and runs engineer, workload and task-detail HTTP calls, pushing each result to
 * the injected view. The local query goes through an RxJava Observable, while each network method
 * builds a request through OkGoHttpUtils with a URL and token and handles the reply in a
 * StringCallback. The callbacks check mRootView for null, hide the loading indicator first, and
 * then decode the JSON body with Gson into the bean type the matching view method takes. The three
 * injected fields are touched only in onDestroy, which clears them.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ExpandaDeviceListPresenter extends BasePresenter<ExpandaDeviceListContract.Model, ExpandaDeviceListContract.View> {
    /**
     * Set after construction by the members injector, not through the constructor, and cleared
     * again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public ExpandaDeviceListPresenter(ExpandaDeviceListContract.Model model, ExpandaDeviceListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so this activity-scoped
     * presenter holds none of them once the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }

    /**
     * Bound to the ON_CREATE lifecycle event but empty, so loading starts only when one of the
     * request methods is called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    /**
     * Collects all check devices of a task by querying page indexes 0 through totalPage - 1,
     * passing 20 as the size argument each time, and emits them as one list in page order. For
     * example, totalPage = 3 queries pages 0, 1 and 2, and three full pages of 20 give one list of
     * 60, while a totalPage of 0 or less emits an empty list.
     */
    public void requestDeviceList(long taskId, int totalPage) {
        // The database loop runs on the io scheduler, because subscribeOn moves the source
        // wherever it sits in the chain, while observeOn delivers onNext and onComplete on the
        // main thread where the view can be touched.
        Observable.create((ObservableOnSubscribe<List<CheckDeviceBean>>) e -> {
            List<CheckDeviceBean> listdev = new ArrayList<>();
            for (int i = 0; i < totalPage; i++) {
                List<CheckDeviceBean> templist = GreenDaoUtil.getCheckDeviceBeanList(taskId, i, 20);
                listdev.addAll(templist);
            }

            // A single onNext carries the whole list, so the view receives every page at once
            // rather than page by page.
            e.onNext(listdev);
            e.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<CheckDeviceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CheckDeviceBean> checkDeviceBeans) {
                        // View calls are skipped whenever mRootView is null.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showContent(checkDeviceBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so loading is hidden a second time here,
                        // after the list has been shown.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * GETs the engineer list from url with the token attached and passes the parsed list to
     * showEngineerContent.
     */
    public void getEnginner(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .get()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            // A null or empty body skips both parsing and the view call, but
                            // loading has already been hidden above.
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                // The TypeToken subclass keeps the generic element type, so Gson
                                // builds EngineerBean objects rather than maps. For a List target
                                // Gson creates an ArrayList, which the ArrayList variable below
                                // relies on.
                                java.lang.reflect.Type listtype = new com.google.gson.reflect.TypeToken<List<EngineerBean>>() {
                                }.getType();
                                ArrayList<EngineerBean> list = gson.fromJson(results, listtype);

                                mRootView.showEngineerContent(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request still hides loading before handing a message to the
                        // view.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showMessage("");
                        }
                    }
                });
    }

    /**
     * Same flow as getEnginner, but the body is a JSON array of WorkloadBean that goes to
     * showGetWorkloadContent.
     */
    public void getWorkload(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .get()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                java.lang.reflect.Type listtype = new com.google.gson.reflect.TypeToken<List<WorkloadBean>>() {
                                }.getType();
                                ArrayList<WorkloadBean> list = gson.fromJson(results, listtype);

                                mRootView.showGetWorkloadContent(list);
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

    /**
     * Serializes reportParam to a JSON string with Gson, sends it as the POST body through
     * strparams, then shows the single WorkloadBean the server returns.
     */
    public void postWorkload(Context context, String token, Map<String, Object> reportParam, String url) {
        Gson gson = new Gson();
        // Map keys become JSON field names and values are written by their runtime types, so a map
        // holding count=5 is sent as {"count":5}.
        String report = gson.toJson(reportParam);

        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .post()//
                .strparams(report)//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                WorkloadBean order = gson.fromJson(results, WorkloadBean.class);
                                // Gson returns null for a body of JSON null, so the view is
                                // updated only with an actual object.
                                if (order != null) {
                                    mRootView.showWorkloadContent(order);
                                }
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

    /**
     * Sends a DELETE to url and judges success by the HTTP status alone, without reading the body.
     */
    public void getDelWorkload(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .delete()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Reads the status from the underlying OkHttp response. Any 2xx code
                            // such as 200 or 204 calls showDelWorkloadContent; any other code
                            // reaching onSuccess only hides loading.
                            int code = response.getRawResponse().code();
                            if (code >= 200 && code < 300) {
                                mRootView.showDelWorkloadContent();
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

    /**
     * Identical to postWorkload except that the request uses PUT; the body serialization and the
     * WorkloadBean reply handling are the same.
     */
    public void putWorkload(Context context, String token, Map<String, Object> reportParam, String url) {
        Gson gson = new Gson();
        String report = gson.toJson(reportParam);

        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .put()//
                .strparams(report)//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                WorkloadBean order = gson.fromJson(results, WorkloadBean.class);
                                if (order != null) {
                                    mRootView.showWorkloadContent(order);
                                }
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

    /**
     * GETs one task from url and passes the parsed TaskMainBean straight to
     * showTaskItemDetailContent.
     */
    public void getTaskItemDetail(Context context, String token, String url) {
        OkGoHttpUtils.with(context)//
                .url(url)//
                .token(token)//
                .get()//
                .request(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();

                                // The bean is handed to the view as parsed, with no null check.
                                TaskMainBean bean = gson.fromJson(results, TaskMainBean.class);
                                mRootView.showTaskItemDetailContent(bean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }
}
