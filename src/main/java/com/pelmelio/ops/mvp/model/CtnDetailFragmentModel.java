/*
 * Supplies the container detail presenter with all of its network calls: image tokens, engineer
 * lists, the work-order actions, accompany signatures, subcontract and charge data, material
 * requests, and the order's button set. The class keeps no state beyond the repository manager
 * held by BaseModel. Each call is therefore independent, and the presenter chooses the order and
 * threading when it subscribes. Typed returns are converted by Retrofit, ResponseBody returns
 * leave parsing to the caller, and Response<Void> returns carry only the HTTP status and headers.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Fragment-scoped model for the container detail screen. Every method obtains the PelmelioService
 * Retrofit proxy from the repository manager and returns its Observable unchanged, so no request
 * is sent until a subscriber subscribes.
 */
@FragmentScope
public class CtnDetailFragmentModel extends BaseModel implements CtnDetailFragmentContract.Model {
    /**
     * Dagger injects the application's repository manager here, and BaseModel keeps it as
     * mRepositoryManager, the only field every method below reads.
     */
    @Inject
    public CtnDetailFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }

    /**
     * Emits the whole engineer list as one List item and then completes. A failed HTTP status
     * surfaces as onError, not as an empty list.
     */
    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(token, id);
    }

    /**
     * submitBean goes to the service as given, and nothing here checks it. Its keys and value
     * types must match what the service method serializes.
     */
    @Override
    public Observable<WorkOrderMainBean> getEditWorkOrder(String token, int id, Map<String, Object> submitBean) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEditeWorkOrder(token, id, submitBean);
    }

    /**
     * Takes the same token, id and map shape as the edit call but targets a different service
     * method, so swapping the two changes the action sent.
     */
    @Override
    public Observable<WorkOrderMainBean> putCancleWorkOrder(String token, int id, Map<String, Object> submitBean) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putCancleWorkOrder(token, id, submitBean);
    }

    @Override
    public Observable<WorkOrderMainBean> putEngineerFinish(String token, int id, Map<String, Object> submitBean) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putEngineerFinish(token, id, submitBean);
    }

    /**
     * Carries no body: only the token and the work-order id identify the request.
     */
    @Override
    public Observable<WorkOrderMainBean> putWithdrawWorkOrder(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putWithdrawWorkOrder(token, id);
    }

    /**
     * The map is named workOrderChargeBack but is handled exactly like submitBean: it is passed
     * unchanged to the service.
     */
    @Override
    public Observable<WorkOrderMainBean> putAcceptWorkOrder(String token, int id, Map<String, Object> workOrderChargeBack) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putAcceptWorkOrder(token, id, workOrderChargeBack);
    }

    @Override
    public Observable<WorkOrderMainBean> putUnAcceptWorkOrder(String token, int id, Map<String, Object> workOrderChargeBack) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUnAcceptWorkOrder(token, id, workOrderChargeBack);
    }

    @Override
    public Observable<WorkOrderMainBean> getModifyWorkOrder(String token, int id, Map<String, Object> submitBean) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getModifyWorkOrder(token, id, submitBean);
    }

    @Override
    public Observable<WorkOrderMainBean> putPass(String token, int id, Map<String, Object> workOrderChargeBack) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putPass(token, id, workOrderChargeBack);
    }

    @Override
    public Observable<WorkOrderMainBean> putUnPass(String token, int id, Map<String, Object> workOrderChargeBack) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUnPass(token, id, workOrderChargeBack);
    }

    /**
     * Like the withdraw call, this sends no map, only the token and the id.
     */
    @Override
    public Observable<WorkOrderMainBean> putRPass(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putRPass(token, id);
    }

    @Override
    public Observable<WorkOrderMainBean> putRAccept(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putWithdrawWorkOrder(token, id);
    }

    /**
     * Both signature calls take the same arguments and return the raw ResponseBody, which the
     * presenter must read and close itself. They differ only in which service method they call.
     */
    @Override
    public Observable<ResponseBody> putAccompanySignture(String token,  int workOrderId, Map<String, Object> operator) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putAccompanySignture(token,workOrderId,operator);
    }

    @Override
    public Observable<ResponseBody> postAccompanySignture(String token, int workOrderId, Map<String, Object> operator) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postAccompanySignture(token,workOrderId,operator);
    }

    /**
     * The first argument is the access token, as in the other calls. The result is an unparsed
     * ResponseBody.
     */
    @Override
    public Observable<ResponseBody> getSubcontractAndCycle(String s, int workorderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSubcontractAndCycle(s,workorderId);
    }
    /**
     * Unlike the other map-taking calls, extendDays is a Map<String, String>, so every value must
     * already be converted to a string before this call.
     */
    @Override
    public Observable<ResponseBody> PostChargeOrder(String s, int id, Map<String, String> extendDays) {

        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).PostChargeOrder(s,id,extendDays);
    }

    @Override
    public Observable<ResponseBody> getMyMaterial(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyMaterial(token, map);
    }

    @Override
    public Observable<ResponseBody> getMyApplyMaterial(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyApplyMaterial(token, id);
    }

    /**
     * Returns Response<Void>, so the body is never converted. A non-2xx status arrives as a normal
     * item instead of onError, and callers must check isSuccessful() or code().
     */
    @Override
    public Observable<Response<Void>> postMaterialNum(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postMaterialNum(token, map);
    }

    @Override
    public Observable<ResponseBody> putDelMaterial(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDelMaterial(token, map);
    }

    /**
     * Exposed to the contract as getButton but backed by the service's getOrderButtons. The caller
     * parses the raw body.
     */
    @Override
    public Observable<ResponseBody> getButton(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderButtons(token,id);
    }
}
