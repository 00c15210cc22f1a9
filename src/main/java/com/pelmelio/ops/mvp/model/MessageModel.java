/*
 * Loads the task a message refers to, parsed into a TaskMainBean.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.MessageContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Activity-scoped source of the task a message points to.
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskMainBean> getTask(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTask(token, id);
    }
}
