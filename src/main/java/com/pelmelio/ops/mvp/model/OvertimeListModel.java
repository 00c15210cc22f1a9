/*
 * Activity-scoped model providing two list queries for overtime records, the full list and the
 * to-do list, both driven by a request map the caller builds.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OvertimeListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class OvertimeListModel extends BaseModel implements OvertimeListContract.Model {

    @Inject
    public OvertimeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getOvertimeList(String token, Map<String, Object> requestBody) {
        // The map goes through as-is and this model adds no defaults, so every query parameter
        // must come from the caller.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOvertimeList(token, requestBody);
    }

    @Override
    public Observable<ResponseBody> getOvertimeTodoList(String token, Map<String, Object> requestBody) {
        // Same shape as getOvertimeList; only the service endpoint differs.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOvertimeTodoList(token, requestBody);
    }
}
