/*
 * Supplies the fault inquiry screen's single call: a paged fetch of all work orders, forwarded to
 * PelmelioService with the caller's token and paging map unchanged.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped pass-through to PelmelioService for the fault inquiry list.
 */
@ActivityScope
public class FaultInquryModel extends BaseModel implements FaultInquiryContract.Model {
    @Inject
    public FaultInquryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * taskPagingDTO is sent exactly as built by the caller. Page number, size and filters are all
     * the caller's to set.
     */
    @Override
    public Observable<WorkOrderBean> getWorkOrderAll(String token, Map<String, Object> taskPagingDTO) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getWorkOrderAll(token, taskPagingDTO);
    }
}
