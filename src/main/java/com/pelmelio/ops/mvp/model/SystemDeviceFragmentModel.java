/*
 * Fragment-scoped data access for the system/device view: the system list, the system groups and
 * the device list. Each method gets PelmelioService from the inherited repository manager and
 * passes back the service's Observable unchanged. getSystemList matches SplashModel and
 * getSystemGroup matches SystemGroupModel, so a change to either service method affects those
 * screens too.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SystemDeviceFragmentModel extends BaseModel implements SystemDeviceFragmentContract.Model {
    @Inject
    public SystemDeviceFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<SystemMainBean>> getSystemList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSystemList(Authorization,map);
    }

    /**
     * Emits plain group strings, with no wrapper bean.
     */
    @Override
    public Observable<List<String>> getSystemGroup(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSystemGroup(Authorization,map);
    }

    /**
     * Emits a single DeviceBean, not a List, even though the name says list.
     */
    @Override
    public Observable<DeviceBean> getDeviceList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getDeviceList(Authorization,map);
    }
}
