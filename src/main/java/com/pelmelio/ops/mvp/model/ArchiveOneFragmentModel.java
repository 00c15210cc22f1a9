/*
 * Gives the archived-task page two requests: the subcontract and cycle the server matches to a
 * task, and the unbinding of a task from its cycle. Both return the raw ResponseBody, so the
 * presenter parses the JSON itself.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Fragment-scoped source for archived tasks: subcontract lookup and unbinding.
 */
@FragmentScope
public class ArchiveOneFragmentModel extends BaseModel implements ArchiveOneFragmentContract.Model {
    @Inject
    public ArchiveOneFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getSubcontractAndCycle(String token, int taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskSubcontractAndCycle(token, taskId);
    }

    @Override
    public Observable<ResponseBody> putTaskUnbind(String token, int taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTaskUnbind(token, taskId);
    }
}
