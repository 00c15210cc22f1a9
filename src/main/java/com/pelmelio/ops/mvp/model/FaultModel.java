/*
 * Serves the fault reporting screen. It fetches an image upload token, creates a work order from a
 * caller-built map, and loads one device's details. All three calls go straight to PelmelioService
 * with their arguments unchanged.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FaultModel extends BaseModel implements FaultContract.Model {
    @Inject
    public FaultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * getImgToken also appears in FaultDetailFragmentModel and Home2FragmentModel. Each model asks
     * the service independently.
     */
    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }

    /**
     * workOrderCommitDTO becomes the request content as given. Required fields are not checked
     * here.
     */
    @Override
    public Observable<WorkOrderMainBean> createWorkOrder(String token, Map<String, Object> workOrderCommitDTO) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).createWorkOrder(token, workOrderCommitDTO);
    }

    @Override
    public Observable<DeviceMainBean> getDeviceDetail(String token, int deviceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDeviceDetail(token,deviceId);
    }
}
