/*
 * Loads the project list for the device management contract. It asks the repository manager for
 * the PelmelioService request interface, passes the token to getProjectList, and returns that
 * Observable to the caller.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceManageContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DeviceManagerModel extends BaseModel implements DeviceManageContract.Model {
    @Inject
    public DeviceManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The token goes through unchanged, and the list reaches the subscriber with no mapping or
     * filtering applied here.
     */
    @Override
    public Observable<List<ProjectBean>> getProjectList(String token) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getProjectList(token);
    }
}
