/*
 * Requests scrap data for a set of devices. The token, a map of extra parameters and a list of
 * device ids go to PelmelioService.getDeviceScrapData. The raw ResponseBody Observable is
 * returned, so the caller has to read and parse the body itself.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceScrapActivityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class DeviceScrapActityModel extends BaseModel implements DeviceScrapActivityContract.Model {

    @Inject
    public DeviceScrapActityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map and the id list are forwarded as given, so an empty deviceIds list is still sent.
     */
    @Override
    public Observable<ResponseBody> getDeviceScrapData(String token, Map<String, Object> map, List<Long>deviceIds) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getDeviceScrapData(token,map,deviceIds);
    }
}
