/*
 * Backs the third home fragment's dashboard. It has three queries, for overall counts, orders by
 * state and tasks by time. Each takes the token and a caller-built map and returns the raw
 * ResponseBody from PelmelioService for the caller to parse.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.Home3FragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class Home3FragmentModel extends BaseModel implements Home3FragmentContract.Model {
    @Inject
    public Home3FragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map carries the query parameters unchanged. This class adds no defaults, such as time
     * ranges.
     */
    @Override
    public Observable<ResponseBody> getHomeAllNumber(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getHomeAllNumber(token,map);
    }

    @Override
    public Observable<ResponseBody> getOrderDataByState(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderDataByState(token,map);
    }

    @Override
    public Observable<ResponseBody> getTaskByTime(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskByTime(token,map);
    }
}
