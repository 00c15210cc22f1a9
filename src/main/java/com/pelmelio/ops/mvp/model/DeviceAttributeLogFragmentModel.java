/*
 * Fetches two histories for one device, the attribute log and the configuration log, as raw
 * ResponseBody streams that the presenter parses. Both calls use the same token and deviceId
 * arguments and share nothing between calls, so they may be subscribed independently.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceAttributeLogFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class DeviceAttributeLogFragmentModel extends BaseModel implements DeviceAttributeLogFragmentContract.Model {

    @Inject
    public DeviceAttributeLogFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getDeviceAttributeLog(String token, int deviceId) {
        // The body is not converted here, so the subscriber must read it fully and close it to
        // release the connection.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceAttributeLog(token, deviceId);
    }

    @Override
    public Observable<ResponseBody> getDeviceConfigureLog(String token, int deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceConfigureLog(token, deviceId);
    }
}
