/*
 * Sends the binding of a work order or a task to the chosen subcontract charges, and picks the
 * endpoint from a type flag.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source for binding an order or a task to a subcontract charge.
 */
@ActivityScope
public class ArchiveOptionModel extends BaseModel implements ArchiveOptionContract.Model {
    @Inject
    public ArchiveOptionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Type 0 binds a work order, 1 a task (ArchiveOptionActivity).
     */
    @Override
    public Observable<ResponseBody> PostChargeOrder(String token, int taskId, Map<String, String> subcontractIdMap, int type) {
        if (type == 1) {
            return mRepositoryManager.obtainRetrofitService(PelmelioService.class).PostChargeTask(token, taskId, subcontractIdMap);
        }
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).PostChargeOrder(token, taskId, subcontractIdMap);
    }
}
