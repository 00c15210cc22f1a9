/*
 * Supplies the device list presenter with a single call that takes no token or id and emits the
 * DailyListBean returned by the service's getDailyList.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceListContract;
import com.pelmelio.ops.mvp.model.api.service.ZhihuService;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped model for the device list. It reads from ZhihuService, not PelmelioService.
 */
@ActivityScope
public class DeviceListModel extends BaseModel implements DeviceListContract.Model {
    @Inject
    public DeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * No paging or filter argument is passed, so every subscription sends the same request.
     */
    @Override
    public Observable<DailyListBean> getDeviceList() {
        return mRepositoryManager.obtainRetrofitService(ZhihuService.class).getDailyList();
    }
}
