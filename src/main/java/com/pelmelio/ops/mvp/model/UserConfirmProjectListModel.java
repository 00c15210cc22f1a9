/*
 * Activity-scoped model that loads a user's confirmed projects and their statuses through
 * PelmelioService. It returns each call's Observable of the raw ResponseBody for the presenter to
 * decode.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class UserConfirmProjectListModel extends BaseModel implements UserConfirmProjectListContract.Model {

    @Inject
    public UserConfirmProjectListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getUserConfirmProject(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getUserConfirmProject(token);
    }
    @Override
    public Observable<ResponseBody> getUserConfirmProjectStatus(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getUserConfirmProjectStatus(token,options);
    }
}
