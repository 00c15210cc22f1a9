/*
 * Backs creating a construction work order: it posts the form fields and fetches the image upload
 * token.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ConstructionContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped source for creating a construction work order.
 */
@ActivityScope
public class ConstructionModel extends BaseModel implements ConstructionContract.Model {
    @Inject
    public ConstructionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WorkOrderMainBean> createWorkOrder(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).createWorkOrder(token, map);
    }

    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }
}
