/*
 * Activity-scoped model that loads a single task by its long id through PelmelioService and
 * returns the result as an Observable of TaskMainBean.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class XjWhDetailActityModel extends BaseModel implements XjWhDetailActityContract.Model {

    @Inject
    public XjWhDetailActityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaskMainBean> getTask(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTask(token,id);
    }
}
