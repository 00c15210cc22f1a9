/*
 * Activity-scoped model for the overtime-creation contract; its single method sends the token and
 * request map to one of two service endpoints.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class OvertimeCreatedModel extends BaseModel implements OvertimeCreatedContract.Model {
    @Inject
    public OvertimeCreatedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> postOvertime(String token, int isSave, Map<String, Object> map) {
        // Only isSave equal to 0 selects postOvertimeSave; any other value, such as 1 or 2, goes
        // to postOvertime, and the token and map pass unchanged either way.
        if (isSave == 0) {
            return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertimeSave(token, map);
        } else {
            return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postOvertime(token, map);
        }
    }
}
