/*
 * Fragment-scoped model for an overtime record's detail view: one fetch and five actions, all
 * addressed by overtimeId with a token. Each is forwarded unchanged to PelmelioService and returns
 * a raw ResponseBody that the caller must parse.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class OvertimeDetailFragmentModel extends BaseModel implements OvertimeDetailFragmentContract.Model {
    /**
     * Created through OvertimeDetailFragmentModel_Factory; the repository manager goes to
     * BaseModel and is used here as mRepositoryManager.
     */
    @Inject
    public OvertimeDetailFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getOvertimeDetail(String token, long overtimeId) {
        // The only method here without a request map; the id alone selects the record.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOvertimeDetail(token, overtimeId);
    }

    @Override
    public Observable<ResponseBody> postOvertimeSave(String token, long overtimeId, Map<String, Object> map) {
        // Calls the three-argument postOvertimeSave overload with an id, unlike
        // OvertimeCreatedModel, which uses the two-argument form without one.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeSave(token, overtimeId, map);
    }

    @Override
    public Observable<ResponseBody> postOvertimeCheck(String token, long overtimeId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeCheck(token, overtimeId, map);
    }

    @Override
    public Observable<ResponseBody> postOvertimeCheckPass(String token, long overtimeId, Map<String, Object> map) {
        // Pass and no-pass share a signature and differ only in the service method invoked, so
        // swapping the two calls would still compile.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeCheckPass(token, overtimeId, map);
    }

    @Override
    public Observable<ResponseBody> postOvertimeCheckNoPass(String token, long overtimeId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeCheckNoPass(token, overtimeId, map);
    }

    @Override
    public Observable<ResponseBody> postOvertimeKnow(String token, long overtimeId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeKnow(token, overtimeId, map);
    }
}
