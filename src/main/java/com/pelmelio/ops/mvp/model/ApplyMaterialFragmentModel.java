/*
 * Provides the three requests of the material application page of a work order: the order's
 * application list, marking one application complete, and the order itself. Each method only
 * builds an Observable on PelmelioService, so nothing is sent until the presenter subscribes.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped source of the material application page of a work order.
 */
@FragmentScope
public class ApplyMaterialFragmentModel extends BaseModel implements ApplyMaterialFragmentContract.Model {
    /**
     * Built by dependency injection within the fragment scope. The base class keeps the repository
     * manager as mRepositoryManager, and every method below reads it.
     */
    @Inject
    public ApplyMaterialFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getMyApplyMaterial(String token, long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMyApplyMaterial(token, orderId);
    }

    @Override
    public Observable<ResponseBody> putApplyMaterial(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putApplyMaterial(token, id);
    }

    @Override
    public Observable<WorkOrderMainBean> getOrder(String token, long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrder(token, orderId);
    }
}
