/*
 * Activity-scoped data access for the scheduling screen: listing schedules, loading filter
 * options, removing a scheduled user, two sign calls and the engineer list. Every method gets
 * PelmelioService from the inherited repository manager and returns its Observable unchanged.
 * Calls typed as ResponseBody leave all parsing of the raw reply to the subscriber.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SchedulingContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class SchedulingModel extends BaseModel implements SchedulingContract.Model {
    @Inject
    public SchedulingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The int id goes as a separate argument next to the filter map. The element type of the list
     * comes from the service declaration.
     */
    @Override
    public Observable<List<ScheduleBean>> getSchedulList(String Authorization,int id, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSchedulList(Authorization,id,map);
    }

    @Override
    public Observable<List<ScheduleFilterBean>> getSchedulFilter(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSchedulFilter(Authorization,map);
    }

    /**
     * Takes a long id, while getSchedulList takes an int. The reply is a single BaseDataBean, not
     * a list.
     */
    @Override
    public Observable<BaseDataBean> deleteSchedulUser(String Authorization, long id) {
        return   mRepositoryManager.obtainRetrofitService(PelmelioService.class).deleteSchedulUser(Authorization,id);
    }

    /**
     * Returns the raw ResponseBody, so the subscriber must read it and close it, as OkHttp
     * requires. Nothing here converts it.
     */
    @Override
    public Observable<ResponseBody> getSignIn2(String Authorization, long id, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSignIn2(Authorization,id,map);
    }

    /**
     * The contract method is getEnginnerList and it calls the service's getEngineerList, so search
     * for both spellings when tracing calls.
     */
    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String Authorization, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(Authorization,id);
    }

    /**
     * The third argument goes unchanged to getSignBack as its map. Like getSignIn2, the result is
     * an unparsed ResponseBody.
     */
    @Override
    public Observable<ResponseBody> getSignBack(String token, long id, Map<String, Object> accountBalanceMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSignBack(token,id,accountBalanceMap);
    }
}
