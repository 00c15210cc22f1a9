/*
 * Loads the problem a new change order is built from, as a raw ResponseBody.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source of the problem a new change order starts from.
 */
@ActivityScope
public class CreateChangeOrderModel extends BaseModel implements CreateChangeOrderContract.Model {
    @Inject
    public CreateChangeOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getProblemDetail(String token, String problemId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getProblemDetail(token, problemId);
    }
}
