/*
 * Backs the device detail presenter with lookups and one write. It covers the device record and
 * its edit, the device's relations, its own attributes and the attributes of its model, engineer
 * and project-user lists, and an image token. No state is shared between calls, and nothing in
 * this class orders them, so the presenter may subscribe to the reads separately. Only editDevice
 * sends a body, the caller's submitBean map.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceDetailContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ModelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped model for the device detail screen. It covers image tokens, user lists, device
 * data, relations and attributes, and every call is a cold Observable over PelmelioService.
 */
@ActivityScope
public class DeviceDetailModel extends BaseModel implements DeviceDetailContract.Model {
    /**
     * Receives the repository manager through Dagger and hands it to BaseModel, which exposes it
     * as mRepositoryManager.
     */
    @Inject
    public DeviceDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }
    /**
     * Returns the same EngineerBean list shape as getProjectAllUser, but calls the service's
     * getEngineerList.
     */
    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(token, id);
    }
    @Override
    public Observable<List<EngineerBean>> getProjectAllUser(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getProAllUserUrl(token,id);
    }

    @Override
    public Observable<DeviceMainBean> editDevice(String access_token,long id, Map<String,Object> submitBean) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).editDevice(access_token,id,submitBean);
    }

    @Override
    public Observable<DeviceMainBean> getDeviceDetail(String access_token,int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceDetail(access_token,id);
    }

    @Override
    public Observable<List<DeviceRelationBean>> getDeviceRelation(String access_token,int id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceRelation(access_token,id);
    }

    @Override
    public Observable<List<DeviceAttributesBean>> getDeviceAttributes(String token, int deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceAttributes(token, deviceId);
    }

    @Override
    public Observable<List<ModelBean>> getModelAttributes(String token, int modelId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getModelAttributes(token, modelId);
    }
}
