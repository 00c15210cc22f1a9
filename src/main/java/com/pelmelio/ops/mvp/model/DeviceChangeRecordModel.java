/*
 * Loads a device's change records by a string id. It can also fetch the work order or the task a
 * record refers to, each by numeric id. Each call is a cold Observable over PelmelioService with
 * no shared state, so follow-up lookups start only when the presenter subscribes to them.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceChangeRecordContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DeviceChangeRecordModel extends BaseModel implements DeviceChangeRecordContract.Model {
    @Inject
    public DeviceChangeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<DeviceChangeBean>> getDeviceChangeRecord(String token, String Id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).
                getDeviceChangeRecord(token, Id);
    }

    /**
     * The first argument is the access token, named s here.
     */
    @Override
    public Observable<WorkOrderMainBean> getOrder(String s, long orderId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrder(s,orderId);
    }

    @Override
    public Observable<TaskMainBean> getTask(String s, long taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskv2(s,taskId);
    }
}
