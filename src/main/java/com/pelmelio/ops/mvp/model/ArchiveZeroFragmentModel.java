/*
 * Works like the archived-task source, but for work orders. It fetches the subcontract and cycle
 * matched to an order and unbinds the order from its cycle, and both replies come back as a raw
 * ResponseBody for the presenter to parse.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped source for archived work orders: subcontract lookup and unbinding.
 */
@FragmentScope
public class ArchiveZeroFragmentModel extends BaseModel implements ArchiveZeroFragmentContract.Model {
    @Inject
    public ArchiveZeroFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getSubcontractAndCycle(String token, int orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSubcontractAndCycle(token, orderId);
    }

    @Override
    public Observable<ResponseBody> putOrderUnbind(String token, int orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putOrderUnbind(token, orderId);
    }
}
