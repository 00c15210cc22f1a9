/*
 * Activity-scoped model whose single method asks PelmelioService for app update information. It
 * returns an Observable of AppVersionBean built from the token and an options map.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.VersionActivityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class VersionActivityModel extends BaseModel implements VersionActivityContract.Model {

    @Inject
    public VersionActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AppVersionBean> getAppUpdate(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getAppUpdate(token,options);

    }
}
