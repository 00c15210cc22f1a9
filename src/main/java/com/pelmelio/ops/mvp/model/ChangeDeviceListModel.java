/*
 * Loads the replacement records of one device as a list parsed into DeviceChangeBean entries.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ChangeDeviceListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped source of the replacement history of a device.
 */
@ActivityScope
public class ChangeDeviceListModel extends BaseModel implements ChangeDeviceListContract.Model {
    @Inject
    public ChangeDeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<DeviceChangeBean>> getDeviceChangeRecord(String token, String deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceChangeRecord(token, deviceId);
    }
}
