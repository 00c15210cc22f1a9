/*
 * Fragment-scoped Model that fetches the location tree and the devices at a location. Each call
 * gets the Retrofit PelmelioService from the repository manager and returns its Observable as is,
 * with no caching or mapping.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.AddressDeviceContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped source of the location tree and the devices at a location.
 */
@FragmentScope
public class AddressDeviceModel extends BaseModel implements AddressDeviceContract.Model {
    /**
     * The repository manager is injected by the DI container and stored by BaseModel as
     * mRepositoryManager.
     */
    @Inject
    public AddressDeviceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<AddressBean>> getAddressList(String token, Map<String, Object> addressMap) {
        // The service is obtained on each call, and the token and address map are passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getAddressList(token, addressMap);
    }

    @Override
    public Observable<DeviceBean> getDeviceList(String token, Map<String, Object> deviceMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceList(token, deviceMap);
    }
}
