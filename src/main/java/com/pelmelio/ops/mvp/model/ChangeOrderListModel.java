/*
 * Fetches the majors that the change order list offers as filters, returned as a raw ResponseBody
 * that the presenter parses.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ChangeOrderListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source of the majors that filter the change order list.
 */
@ActivityScope
public class ChangeOrderListModel extends BaseModel implements ChangeOrderListContract.Model {
    @Inject
    public ChangeOrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getChangeOrderMajor(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getChangeOrderMajor(token);
    }
}
