/*
 * Activity-scoped model for MaintainInquiryContract: each method obtains the PelmelioService
 * Retrofit interface from the repository manager and returns that call's Observable unchanged,
 * always with the token as first argument. Task status and single-task calls return parsed beans
 * (TaskBean, TaskMainBean), while the template lookup and the three order calls return raw
 * ResponseBody.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped model; it repeats the three calendar calls for orders and adds task queries, all
 * via PelmelioService.
 */
@ActivityScope
public class MaintainInquryModel extends BaseModel implements MaintainInquiryContract.Model {

    @Inject
    public MaintainInquryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskBean> getTasAllStatus(String token, Map<String, Object> options) {
        // The options map passes through as given; this model adds no defaults, paging or
        // validation.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTasAllStatus(token, options);
    }

    @Override
    public Observable<ResponseBody> getMutexTemplate(String token, Map<String, Object> options) {
        // Returning ResponseBody leaves decoding of the template response to the subscriber.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMutexTemplate(token, options);

    }

    @Override
    public Observable<TaskMainBean> putTask(String token, long id, Map<String, Object> options) {
        // putTask and getTask address the same id; putTask sends the options map with it, and both
        // emit a TaskMainBean.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTask(token, id, options);

    }

    @Override
    public Observable<TaskMainBean> getTask(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTask(token, id);

    }

    @Override
    public Observable<ResponseBody> putSyncTaskDetail3(String token, long orderId, Map<String, Object> options) {
        // Identical to the call in MaintainCalendarModel, so a change to the service signature
        // affects both models.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putSyncTaskDetail3(token, orderId, options);
    }

    @Override
    public Observable<ResponseBody> getTaskDownDetail3(String token, long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskDownDetail3(token, orderId);

    }

    @Override
    public Observable<ResponseBody> putTaskTime(String token, long orderId, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTaskTime(token, orderId, options);

    }
}
