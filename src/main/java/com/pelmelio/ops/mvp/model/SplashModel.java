/*
 * Activity-scoped data access used at start-up: registering the device, loading all projects and
 * loading the system list. Each method gets PelmelioService from the inherited repository manager
 * and returns its Observable unchanged. The methods share no state, so they can be subscribed in
 * any order.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SplashContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Sends the map along with the authorization value, and the reply is one BaseDataBean rather
     * than a list.
     */
    @Override
    public Observable<BaseDataBean> postAppDevice(String Authorization,Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .postAppDevice(Authorization,map);
    }

    /**
     * The name getmProjectAll, with its lowercase m, matches the service method exactly.
     */
    @Override
    public Observable<List<ProjectBean>> getmProjectAll(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getmProjectAll(Authorization,map);
    }

    /**
     * Calls the same service method as SystemDeviceFragmentModel.getSystemList, so both screens
     * receive the same list shape.
     */
    @Override
    public Observable<List<SystemMainBean>> getSystemList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSystemList(Authorization,map);
    }
}
