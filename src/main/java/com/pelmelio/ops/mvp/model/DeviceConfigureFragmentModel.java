/*
 * Gives the device configuration fragment's presenter four calls on a device's configuration: read
 * it, update it, confirm it and reject it. Each call returns a raw ResponseBody that the presenter
 * must parse. The model keeps no state, so the sequence of update, confirm or reject is left to
 * the caller.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceConfigureFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class DeviceConfigureFragmentModel extends BaseModel implements DeviceConfigureFragmentContract.Model {

    @Inject
    public DeviceConfigureFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getDeviceConfigure(String token, int deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceConfigure(token, deviceId);
    }

    @Override
    public Observable<ResponseBody> putDeviceConfigure(String token, int deviceId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDeviceConfigure(token,deviceId,map);
    }

    @Override
    public Observable<ResponseBody> putDeviceConfigureOk(String token, int deviceId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDeviceConfigureOk(token,deviceId,map);
    }

    @Override
    public Observable<ResponseBody> putDeviceConfigureReject(String token, int id, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putDeviceConfigureReject(token,id,map);
    }
}
