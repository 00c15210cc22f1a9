/*
 * Activity-scoped model for sign-in and sign-back against a work record; it forwards the token,
 * workRecordId and a parameter map to PelmelioService.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.PunchContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class PunchModel extends BaseModel implements PunchContract.Model {
    /**
     * Built by PunchModel_Factory with the repository manager that the methods below reach as
     * mRepositoryManager.
     */
    @Inject
    public PunchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Both calls share a signature and differ only in endpoint, so which method the caller picks
     * alone decides the action sent; the map is passed unchanged and the ResponseBody returned
     * unparsed.
     */
    @Override
    public Observable<ResponseBody> getSignIn2(String token, long workRecordId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSignIn2(token, workRecordId, map);
    }

    @Override
    public Observable<ResponseBody> getSignBack(String token, long workRecordId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSignBack(token, workRecordId, map);
    }
}
