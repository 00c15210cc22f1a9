/*
 * Activity-scoped model behind OrgnizationContract exposing five backend calls for engineer
 * management: listing a project's engineers, confirming a user, fetching a certificate, and two
 * delete calls, one keyed by system id and one by project id.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Each method forwards straight to PelmelioService obtained from the repository manager; no request
 * is sent until the returned Observable is subscribed.
 */
@ActivityScope
public class OrgnizationModel extends BaseModel implements OrgnizationContract.Model {

    /**
     * Dagger builds this through OrgnizationModel_Factory, which passes the repository manager on
     * to BaseModel; subclasses then reach it as mRepositoryManager.
     */
    @Inject
    public OrgnizationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String token, long projectId) {
        // Unlike most calls here, the result arrives as typed EngineerBean objects rather than a
        // raw ResponseBody.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(token,projectId);
    }

    @Override
    public Observable<ResponseBody> putUserConfirm(String token, long userId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putUserConfirm(token,userId);
    }

    @Override
    public Observable<ResponseBody> getUserCertificate(String token, Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getUserCertificate(token,map);
    }

    /**
     * Both path values and the extra map are passed through unchanged; this is the only method
     * here that returns a BaseDataBean.
     */
    @Override
    public Observable<BaseDataBean> deleteSysEnger(String token, long systemId, String userUuid,Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).deleteSysEnger(token,systemId,userUuid,map);
    }

    @Override
    public Observable<ResponseBody> deleEnginnerProject(String token, long projectId, String userUuid) {
        return  mRepositoryManager.obtainRetrofitService(PelmelioService.class).deleEnginnerProject(token,projectId,userUuid);
    }
}
