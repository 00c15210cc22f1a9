/*
 * Supplies the fault detail fragment's network calls, one method per server operation, each
 * returning an RxJava Observable. Each method looks up the PelmelioService proxy through the
 * repository manager injected at construction and forwards the token and arguments to it. The
 * model keeps no state of its own beyond that manager. It imposes no call order between methods.
 * The returned streams are handed back untouched, so subscription, threading and error handling
 * belong to the caller, usually the presenter behind FaultDetailFragmentContract.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.FaultDetailFragmentContract;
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
 * Fragment-scoped data source for the fault detail screen. Every method passes the token and
 * arguments to PelmelioService unchanged. Nothing is cached or transformed here.
 */
@FragmentScope
public class FaultDetailFragmentModel extends BaseModel implements FaultDetailFragmentContract.Model {
    @Inject
    public FaultDetailFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }

    /**
     * ResponseBody is the raw, unparsed body. The subscriber decides how to decode it and, as
     * OkHttp requires, must read and close it.
     */
    @Override
    public Observable<ResponseBody> getDeviceQr(String token, String qr) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceQr(token,qr);
    }

    /**
     * The Java name differs from the service method it calls, getEngineerList. Searches for one
     * spelling will not find the other.
     */
    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(token,id);
    }

    @Override
    public Observable<List<EngineerBean>> getCustomerList(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getCustomerList(token,id);
    }

    /**
     * workOrderId selects the order and bodyMap becomes the request content, both as given. No
     * keys are added or checked here.
     */
    @Override
    public Observable<WorkOrderMainBean> getEditWorkOrder(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEditeWorkOrder(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putCancleWorkOrder(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putCancleWorkOrder(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putUpToLevel(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUpToLevel(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putEngineerFinish(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putEngineerFinish(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putDeviceChange(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDeviceChange(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putPass(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putPass(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putUnPass(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUnPass(token,workOrderId,bodyMap);
    }

    /**
     * putRPass, putStop and putGoon send only the token and order id. State changes that need no
     * extra fields use this shape.
     */
    @Override
    public Observable<WorkOrderMainBean> putRPass(String token, int workOrderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putRPass(token,workOrderId);
    }

    @Override
    public Observable<WorkOrderMainBean> putStop(String token, int workOrderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putStop(token,workOrderId);
    }

    @Override
    public Observable<WorkOrderMainBean> putGoon(String token, int workOrderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putGoon(token,workOrderId);
    }

    /**
     * putRAccept goes to the service's putWithdrawWorkOrder, not a method of the same name.
     * Renaming either side needs the other kept in step.
     */
    @Override
    public Observable<WorkOrderMainBean> putRAccept(String token, int workOrderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putWithdrawWorkOrder(token,workOrderId);
    }

    /**
     * putAccept and putUnAccept map to putAcceptWorkOrder and putUnAcceptWorkOrder, carrying
     * bodyMap through unchanged.
     */
    @Override
    public Observable<WorkOrderMainBean> putAccept(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putAcceptWorkOrder(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putUnAccept(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUnAcceptWorkOrder(token,workOrderId,bodyMap);
    }

    @Override
    public Observable<WorkOrderMainBean> putDealwith(String token, int workOrderId, Map<String, Object> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDealwith(token,workOrderId,bodyMap);
    }

    /**
     * The post and put variants below take the same arguments. Which HTTP verb is used is decided
     * only by the service method chosen.
     */
    @Override
    public Observable<ResponseBody> postAccompanySignture(String token, int id, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postAccompanySignture(token,id,options);
    }

    @Override
    public Observable<ResponseBody> putAccompanySignture(String token, int id, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putAccompanySignture(token,id,options);
    }

    @Override
    public Observable<ResponseBody> getSubcontractAndCycle(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSubcontractAndCycle(token,id);
    }

    @Override
    public Observable<ResponseBody> getMyMaterial(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyMaterial(token,map);
    }

    /**
     * With Retrofit, Response<Void> gives the status code and headers but no body. Callers must
     * judge success from the response, not from a parsed payload.
     */
    @Override
    public Observable<Response<Void>> postMaterialNum(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postMaterialNum(token,map);
    }

    @Override
    public Observable<ResponseBody> putDelMaterial(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDelMaterial(token,map);
    }

    @Override
    public Observable<ResponseBody> getMyApplyMaterial(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyApplyMaterial(token,id);
    }

    /**
     * This is the only method here whose body map is typed Map<String, String>, so values must
     * already be strings.
     */
    @Override
    public Observable<ResponseBody> PostChargeOrder(String token, int workOrderId, Map<String, String> bodyMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).PostChargeOrder(token,workOrderId,bodyMap);
    }

    /**
     * getButton forwards to getOrderButtons, passing workOrder as the order id.
     */
    @Override
    public Observable<ResponseBody> getButton(String token, int workOrder) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderButtons(token,workOrder);
    }
}
