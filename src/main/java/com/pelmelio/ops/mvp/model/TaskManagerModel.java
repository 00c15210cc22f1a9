/*
 * Activity-scoped model with one call, wired through the repository manager like the other models,
 * but using a different service interface from the rest of this package.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.TaskManagerContract;
import com.pelmelio.ops.mvp.model.api.service.ZhihuService;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model that uses ZhihuService, not PelmelioService, and sends no token or
 * parameters.
 */
@ActivityScope
public class TaskManagerModel extends BaseModel implements TaskManagerContract.Model {
    @Inject
    public TaskManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Despite the contract's method name, this returns the service's getDailyList result, emitted
     * as a DailyListBean.
     */
    @Override
    public Observable<DailyListBean> getDeviceList() {
        return mRepositoryManager.obtainRetrofitService(ZhihuService.class).getDailyList();
    }

}
