/*
 * Drives a work-order detail fragment. Each public method starts one server call, through the
 * model or, for workloads, an OkGo request, and passes the parsed result to a matching view
 * callback. Calls that change the order go through order(), which shows loading and delivers the
 * updated WorkOrderMainBean. Calls whose reply is raw JSON go through body(), which reads the text
 * off the main thread and parses it in a lambda supplied by each caller. Rx chains are bound to
 * the view lifecycle, so a closed fragment drops late results. Failures go first to the injected
 * RxErrorHandler and then, in order() and body(), to showMessage when the error carries a message.
 */
package com.pelmelio.ops.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.api.net.OkGoHttpUtils;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped presenter of a service work order: order actions, buttons, materials,
 * signatures, workloads and the subcontract binding.
 */
@FragmentScope
public class CtnDetailFragmentPresenter extends BasePresenter<CtnDetailFragmentContract.Model, CtnDetailFragmentContract.View> {
    /**
     * Every ErrorHandleSubscriber in this class is built with this handler, and their
     * super.onError calls pass each failure to it before any view callback runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    /**
     * Dagger supplies model and view from the fragment's component; the base class keeps them as
     * mModel and mRootView, which all methods below use.
     */
    @Inject
    public CtnDetailFragmentPresenter(CtnDetailFragmentContract.Model model, CtnDetailFragmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Order actions: each returns the updated order for showWorkOrderContent.
     */
    public void getModifyWorkOrder(String token, int orderId, Map<String, Object> map) {
        // Each action method only picks the model call. Loading, threading, retry policy and
        // delivery of the result all live in order().
        order(mModel.getModifyWorkOrder(token, orderId, map));
    }

    public void putCancleWorkOrder(String token, int orderId, Map<String, Object> map) {
        order(mModel.putCancleWorkOrder(token, orderId, map));
    }

    public void putEngineerFinish(String token, int orderId, Map<String, Object> map) {
        order(mModel.putEngineerFinish(token, orderId, map));
    }

    public void putAcceptWorkOrder(String token, int orderId, Map<String, Object> map) {
        order(mModel.putAcceptWorkOrder(token, orderId, map));
    }

    public void putUnAcceptWorkOrder(String token, int orderId, Map<String, Object> map) {
        order(mModel.putUnAcceptWorkOrder(token, orderId, map));
    }

    public void putPass(String token, int orderId, Map<String, Object> map) {
        order(mModel.putPass(token, orderId, map));
    }

    public void putUnPass(String token, int orderId, Map<String, Object> map) {
        order(mModel.putUnPass(token, orderId, map));
    }

    /**
     * putRPass and putWithdrawWorkOrder send no body map, only the token and the order id.
     */
    public void putRPass(String token, int orderId) {
        order(mModel.putRPass(token, orderId));
    }

    public void putWithdrawWorkOrder(String token, int orderId) {
        order(mModel.putWithdrawWorkOrder(token, orderId));
    }

    /**
     * The body is a list of ButtonBean (code, name, style): the list drives the button bar and
     * its codes the material and cancel entries.
     */
    public void getButton(String token, int orderId) {
        // Retried up to 3 times, 2 seconds apart, with no loading indicator. A parse failure
        // inside this lambda is caught in body(), so neither showButton nor showOtherButton runs.
        body(mModel.getButton(token, orderId), 3, false, json -> {
            List<ButtonBean> list = new Gson().fromJson(json, new TypeToken<List<ButtonBean>>() {
            }.getType());
            mRootView.showButton(list);
            List<String> codes = new ArrayList<>();
            // Gson yields null for an empty body, and the guard keeps codes empty so
            // showOtherButton still gets a list. For example, buttons with codes A and B give [A,
            // B], in the server's order.
            if (list != null) {
                for (ButtonBean bean : list) {
                    codes.add(bean.getCode());
                }
            }
            mRootView.showOtherButton(codes);
        });
    }

    public void getImgToken(String token) {
        // Retried up to 3 times without a loading indicator. A null result is dropped, and errors
        // reach only mErrorHandler, so the view is not told of a failure.
        mModel.getImgToken(token)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImgToken>(mErrorHandler) {
                    @Override
                    public void onNext(ImgToken imgToken) {
                        if (imgToken != null) {
                            mRootView.showImgTokenContent(imgToken);
                        }
                    }
                });
    }

    public void getEnginnerList(String token, long projectId) {
        mModel.getEnginnerList(token, projectId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EngineerBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EngineerBean> list) {
                        // No onError override here: on failure the view gets no engineer callback
                        // at all.
                        mRootView.showEngineerContent(list);
                    }
                });
    }

    /**
     * The body is the AutoSubSystem of the order; null when it has none or the request fails.
     */
    public void getSubcontractAndCycle(String token, int orderId) {
        // Retried once, 2 seconds later. doOnSubscribe sits below retryWhen, so showLoading runs
        // once and the indicator covers both attempts.
        mModel.getSubcontractAndCycle(token, orderId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        AutoSubSystem bean = null;
                        // A read or parse failure leaves bean null, and the view is still called,
                        // so showSubcontractAndCycle must accept null.
                        try {
                            bean = new Gson().fromJson(responseBody.string(), AutoSubSystem.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mRootView.showSubcontractAndCycle(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reports only to a view that is still attached.
                        if (mRootView != null) {
                            mRootView.showSubcontractAndCycle(null);
                        }
                    }
                });
    }

    /**
     * Binds the order to the chosen subcontract cycle; never retried.
     */
    public void PostChargeOrder(String token, int orderId, Map<String, String> map) {
        // Zero retries and a loading indicator are used here. The body text is ignored: success
        // alone triggers showBindContent.
        body(mModel.PostChargeOrder(token, orderId, map), 0, true, json -> mRootView.showBindContent());
    }

    /**
     * The body is a list of MyMaterialBean.
     */
    public void getMyMaterial(String token, Map<String, Object> map) {
        // The parsed list goes straight to the view. Malformed JSON is caught in body(), and then
        // nothing is shown.
        body(mModel.getMyMaterial(token, map), 3, false, json -> mRootView.showMyMaterial(
                new Gson().fromJson(json, new TypeToken<List<MyMaterialBean>>() {
                }.getType())));
    }

    /**
     * The body is the ApplyMaterialBean of the order; type is handed back to the view.
     */
    public void getMyApplyMaterial(String token, long orderId, int type) {
        // type is captured by the lambda and handed back untouched, so the view can tell which
        // caller asked.
        body(mModel.getMyApplyMaterial(token, orderId), 3, false, json -> mRootView.showMyApplyMaterial(
                new Gson().fromJson(json, ApplyMaterialBean.class), type));
    }

    /**
     * Asks for (0) or gives (1) the accompanying signature; never retried.
     */
    public void postAccompanySignture(String token, int orderId, Map<String, Object> map) {
        // Both signature calls ignore the reply text and differ only in the number passed to
        // showAccompanySignture.
        body(mModel.postAccompanySignture(token, orderId, map), 0, true, json -> mRootView.showAccompanySignture(0));
    }

    public void putAccompanySignture(String token, int orderId, Map<String, Object> map) {
        body(mModel.putAccompanySignture(token, orderId, map), 0, true, json -> mRootView.showAccompanySignture(1));
    }

    /**
     * Workloads go through OkGo; the url comes from OkGoApi. The body is a list of WorkloadBean.
     */
    public void getWorkload(Context context, String token, String url) {
        // The request is built by OkGoHttpUtils and run by workload(). Unlike the Rx methods, it
        // is not bound to the lifecycle or retried, and its errors bypass mErrorHandler.
        workload(OkGoHttpUtils.with(context).url(url).token(token).get(), json -> mRootView.showGetWorkloadContent(
                new Gson().fromJson(json, new TypeToken<ArrayList<WorkloadBean>>() {
                }.getType())));
    }

    public void postWorkload(Context context, String token, Map<String, Object> map, String url) {
        // The map is serialized to a JSON string with Gson and handed to strparams as the body.
        // Post and put both parse the reply as a single WorkloadBean.
        workload(OkGoHttpUtils.with(context).url(url).token(token).post().strparams(new Gson().toJson(map)),
                json -> mRootView.showWorkloadContent(new Gson().fromJson(json, WorkloadBean.class)));
    }

    public void putWorkload(Context context, String token, Map<String, Object> map, String url) {
        workload(OkGoHttpUtils.with(context).url(url).token(token).put().strparams(new Gson().toJson(map)),
                json -> mRootView.showWorkloadContent(new Gson().fromJson(json, WorkloadBean.class)));
    }

    public void getDelWorkload(Context context, String token, String url) {
        // Delete ignores the reply body; success alone triggers showDelWorkloadContent.
        workload(OkGoHttpUtils.with(context).url(url).token(token).delete(), json -> mRootView.showDelWorkloadContent());
    }

    /**
     * Every order action returns the updated order; actions are not retried, so none is sent
     * twice.
     */
    private void order(Observable<WorkOrderMainBean> observable) {
        // The first subscribeOn puts the network call on the io pool. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the UI thread.
        // doFinally hides loading after success, error or lifecycle disposal.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WorkOrderMainBean>(mErrorHandler) {
                    @Override
                    public void onNext(WorkOrderMainBean bean) {
                        mRootView.showWorkOrderContent(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The text comes from the throwable itself. A null message is skipped, so
                        // the view never receives a null string.
                        if (mRootView != null && t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Reads a raw body on the io thread and hands its text to the callback on the main thread.
     */
    private void body(Observable<ResponseBody> observable, int retries, boolean loading, Consumer<String> onBody) {
        // map runs on the io thread because no observeOn comes before it. It sits above retryWhen,
        // so a failure while reading the body is retried like a network error. For example,
        // retries 3 gives at most four attempts.
        observable.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(retries, 2))
                .doOnSubscribe(disposable -> {
                    // When loading is false, as for the read-only calls, both showLoading and the
                    // matching hide step are skipped.
                    if (loading) mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loading && mRootView != null) mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String json) {
                        // Consumer.accept declares Exception, and a Gson parse error surfaces
                        // here. It is printed, not routed to onError, so no message reaches the
                        // view.
                        try {
                            onBody.accept(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null && t.getMessage() != null) {
                            mRootView.showMessage(t.getMessage());
                        }
                    }
                });
    }

    /**
     * The OkGo counterpart of body(): it hides loading and hands the raw response string to the
     * callback.
     */
    private void workload(OkGoHttpUtils request, Consumer<String> onBody) {
        request.request(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A released view drops the reply before any callback runs.
                if (mRootView == null) return;
                mRootView.hideLoading();
                try {
                    onBody.accept(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    // The error response is not passed on; the view gets a constant message.
                    mRootView.showMessage("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Nulls the injected references after the base teardown. No request method should run
        // afterwards, since every Rx subscriber here is built with mErrorHandler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
