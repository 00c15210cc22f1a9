/*
 * Looks up the relations of a single device. The token and device id are passed straight to the
 * PelmelioService call obtained through the repository manager, and the resulting Observable list
 * of DeviceRelationBean entries comes back unchanged.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceRelationContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DeviceRelationModel extends BaseModel implements DeviceRelationContract.Model {

    @Inject
    public DeviceRelationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * deviceId is passed on without any check here; any validation happens in the remote call.
     */
    @Override
    public Observable<List<DeviceRelationBean>> getDeviceRelation(String token, int deviceId) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getDeviceRelation(token,deviceId);
    }
}
