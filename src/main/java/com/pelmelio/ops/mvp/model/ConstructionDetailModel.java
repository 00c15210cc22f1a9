/*
 * Backs editing of an existing construction work order: it sends the changed fields and fetches
 * the image upload token.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Activity-scoped source for editing a construction work order.
 */
@ActivityScope
public class ConstructionDetailModel extends BaseModel implements ConstructionDetailContract.Model {
    @Inject
    public ConstructionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WorkOrderMainBean> getEditWorkOrder(String token, int orderId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEditeWorkOrder(token, orderId, map);
    }

    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }
}
