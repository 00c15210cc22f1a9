/*
 * Lists the child devices of a device through the shared device query, parsed into a DeviceBean.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped source of the child devices of a device.
 */
@ActivityScope
public class ChildDeviceListModel extends BaseModel implements ChildDeviceListContract.Model {
    @Inject
    public ChildDeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DeviceBean> getDeviceList(String token, Map<String, Object> deviceMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceList(token, deviceMap);
    }
}
