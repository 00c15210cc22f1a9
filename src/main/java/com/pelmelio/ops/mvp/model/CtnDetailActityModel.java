/*
 * Gives the service work order page the order itself, parsed into WorkOrderMainBean, and its
 * engineers, returned raw. The two requests do not depend on each other, so they can be subscribed
 * in any order.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.CtnDetailActityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source of a service work order and its engineers.
 */
@ActivityScope
public class CtnDetailActityModel extends BaseModel implements CtnDetailActityContract.Model {
    @Inject
    public CtnDetailActityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getEnngerList(String token, int orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEnngerList(token, orderId);
    }

    @Override
    public Observable<WorkOrderMainBean> getOrder(String token, long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrder(token, orderId);
    }
}
