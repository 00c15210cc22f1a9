/*
 * Activity-scoped Model for the material application of a work order. Each call gets the Retrofit
 * PelmelioService from the repository manager and returns its Observable unchanged. Most results
 * are raw ResponseBody; only the order detail is parsed, as a WorkOrderMainBean.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source of the material application of a work order.
 */
@ActivityScope
public class ApplyMaterialActityModel extends BaseModel implements ApplyMaterialActityContract.Model {
    /**
     * Injected by the DI container; BaseModel keeps the manager in mRepositoryManager.
     */
    @Inject
    public ApplyMaterialActityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getMyApplyMaterial(String token, long orderId) {
        // Looks up the user's material applications for the order with the given id.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyApplyMaterial(token, orderId);
    }

    @Override
    public Observable<ResponseBody> putApplyMaterial(String token, int id) {
        // Takes an int id, while the order lookups use long ids.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putApplyMaterial(token, id);
    }

    @Override
    public Observable<ResponseBody> getBrandAll(String token) {
        // Brand and model lists take only the token, with no query parameters.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getBrandAll(token);
    }

    @Override
    public Observable<ResponseBody> getModelAll(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getModelAll(token);
    }

    /**
     * The application fields go to the service as an untyped map.
     */
    @Override
    public Observable<ResponseBody> postApplyMaterial(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postApplyMaterial(token, map);
    }

    @Override
    public Observable<WorkOrderMainBean> getOrderDetail(String token, long orderId) {
        // Delegates to the service's getOrder, so this detail comes back parsed as a
        // WorkOrderMainBean.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrder(token, orderId);
    }
}
