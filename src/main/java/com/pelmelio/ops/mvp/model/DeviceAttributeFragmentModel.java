/*
 * Gives the device attribute fragment's presenter four calls on one device's attributes: read the
 * list, create one, update one by propId, and delete one by propId. Each call builds a cold
 * Observable from PelmelioService through the repository manager and keeps no state. Ordering,
 * such as reloading the list after a write, is the caller's job.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceAttributeFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

@FragmentScope
public class DeviceAttributeFragmentModel extends BaseModel implements DeviceAttributeFragmentContract.Model {

    @Inject
    public DeviceAttributeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits all of the device's attributes as a single List item, and a failed status is raised as
     * onError.
     */
    @Override
    public Observable<List<DeviceAttributesBean>> getDeviceAttributes(String token, int deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceAttributes(token,deviceId);
    }

    /**
     * Create and update both send the caller's map unchanged. Update also needs the propId of an
     * existing attribute, while create needs only the deviceId.
     */
    @Override
    public Observable<ResponseBody> postDeviceAttributes(String token, int deviceId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).
                postDeviceAttributes(token,deviceId,map);
    }

    @Override
    public Observable<ResponseBody> putDeviceAttributes(String token, int deviceId, int propId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).
                putDeviceAttributes(token, deviceId, propId, map);
    }

    /**
     * Returns Response<Void>, so a failed delete is delivered as an item rather than onError.
     * Check code() before treating the attribute as removed.
     */
    @Override
    public Observable<Response<Void>> delDeviceAttributes(String token, int deviceId, int propId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).
                delDeviceAttributes(token, deviceId, propId);
    }
}
