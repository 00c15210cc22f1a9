/*
 * Supplies the log entries of either a work order or a task, parsed into CirculationBean lists. It
 * offers two parallel methods, one for each kind of record.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment-scoped source of the log of a work order or a task.
 */
@FragmentScope
public class CirculationFragmentModel extends BaseModel implements CirculationFragmentContract.Model {
    @Inject
    public CirculationFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<CirculationBean>> getCirculation(final String accessToken, final int orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getCirculation(accessToken, orderId);
    }

    @Override
    public Observable<List<CirculationBean>> getTaskCirculation(final String accessToken, final long taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskCirculation(accessToken, taskId);
    }
}
