/*
 * This activity-level model forwards each call to PelmelioService with its arguments unchanged.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.HomeActivityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Activity-scoped source for the home activity's calls: device posting, project lists, update
 * check and configuration. Arguments go to PelmelioService unchanged.
 */
@ActivityScope
public class HomeActivityModel extends BaseModel implements HomeActivityContract.Model {
    @Inject
    public HomeActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseDataBean> postAppDevice(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postAppDevice(token,map);
    }

    /**
     * Returns a typed list of ProjectBean built by Retrofit's converter. getProjectAll2 below
     * returns a raw body instead.
     */
    @Override
    public Observable<List<ProjectBean>> getmProjectAll(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getmProjectAll(token,map);
    }

    @Override
    public Observable<ResponseBody> getProjectAll2(String token, List<Map<String, Object>> appDeviceVOS) {
        // Forwards to the service's getmProjectAll2, note the different spelling. The request
        // carries a list of maps, one per device entry, instead of a single map.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getmProjectAll2(token,appDeviceVOS);
    }

    @Override
    public Observable<AppVersionBean> getAppUpdate(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getAppUpdate(token,options);
    }

    @Override
    public Observable<ResponseBody> getConfig2(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getConfig2(token);
    }

    /**
     * Each element must be a Map<String, String>, so the caller converts values to strings before
     * calling.
     */
    @Override
    public Observable<ResponseBody> getBlueToSchedule2(String token, List<Map<String, String>> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getBlueToSchedule2(token,map);
    }

}
