/*
 * Activity-scoped data access for the schedule-user screen. Each method gets PelmelioService from
 * the repository manager held by BaseModel and returns that service's Observable without changing
 * it. No other state is kept, and with Retrofit's RxJava adapter no request goes out until the
 * caller subscribes.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SchedulUserContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SchedulUserModel extends BaseModel implements SchedulUserContract.Model {
    @Inject
    public SchedulUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The authorization value and map are handed over as they are, so the map's keys and values
     * must already match what the service method expects.
     */
    @Override
    public Observable<List<UserBean>> getSchedulUser(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSchedulUser(Authorization, map);
    }

    /**
     * itemId is passed as its own argument, apart from the map, so one item is targeted while the
     * map carries the other fields.
     */
    @Override
    public Observable<AddSchedulBean> addScheuleUser(String Authorization, int itemId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .addScheuleUser(Authorization, itemId, map);
    }
}
