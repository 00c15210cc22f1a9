/*
 * Activity-scoped model whose only operation forwards delOvertimeCancel to PelmelioService.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class OvertimeDetailModel extends BaseModel implements OvertimeDetailContract.Model {
    /**
     * Injected by Dagger through OvertimeDetailModel_Factory.
     */
    @Inject
    public OvertimeDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> delOvertimeCancel(String token, long overtimeId, Map<String, Object> map) {
        // Token, overtimeId and map pass through unchanged; the ResponseBody comes back unparsed,
        // leaving success checks to the subscriber.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).delOvertimeCancel(token, overtimeId, map);
    }
}
