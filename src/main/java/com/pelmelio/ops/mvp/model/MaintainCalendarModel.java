/*
 * Activity-scoped model for MaintainCalendarContract whose three methods each fetch the
 * PelmelioService Retrofit interface from the repository manager and return its Observable of raw
 * ResponseBody.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.MaintainCalendarContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped model; every call passes the token and order id through to PelmelioService
 * unchanged.
 */
@ActivityScope
public class MaintainCalendarModel extends BaseModel implements MaintainCalendarContract.Model {

    @Inject
    public MaintainCalendarModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> putSyncTaskDetail3(String token,long orderId, Map<String,Object> options) {
        // Results stay as ResponseBody, so parsing and closing the body fall to whoever
        // subscribes; the request itself starts only on subscription.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putSyncTaskDetail3(token,orderId,options);
    }

    @Override
    public Observable<ResponseBody> getTaskDownDetail3(String token,long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskDownDetail3(token,orderId);
    }

    @Override
    public Observable<ResponseBody> putTaskTime(String token, long orderId, Map<String, Object> options) {
        // Same order-id and option-map shape as putSyncTaskDetail3; only the service method
        // differs.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTaskTime(token,orderId,options);
    }
}
