/*
 * Fragment-scoped model that fetches the log of one overtime record, forwarding the token and
 * overtimeId to PelmelioService.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class OvertimeDetailLogFragmentModel extends BaseModel implements OvertimeDetailLogFragmentContract.Model {
    @Inject
    public OvertimeDetailLogFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getOvertimeDetailLog(String token, long overtimeId) {
        // Returns the raw ResponseBody, so the caller parses the log entries; the service instance
        // is fetched from the repository manager on every call.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOvertimeDetailLog(token, overtimeId);
    }
}
