/*
 * Activity-scoped data access for adding tasks in batch: loading templates, posting a batch task
 * plan and fetching mutex template data. Each method gets PelmelioService from the inherited
 * repository manager and returns its Observable unchanged. Two of the three calls yield a raw
 * ResponseBody that the subscriber must parse and close.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.TaskAddBatchContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class TaskAddBatchModel extends BaseModel implements TaskAddBatchContract.Model {
    @Inject
    public TaskAddBatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Returns one TemplateBean object rather than a list, so any list lives inside that bean.
     */
    @Override
    public Observable<TemplateBean> getTemplateList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTemplateList(Authorization,map);
    }

    /**
     * The whole plan goes as the map. The reply is a raw ResponseBody, not a typed bean.
     */
    @Override
    public Observable<ResponseBody> postAddBatchTaskPlan(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .postAddBatchTaskPlan(Authorization,map);
    }

    /**
     * Same shape as the other calls. The token and map are handed through unchanged.
     */
    @Override
    public Observable<ResponseBody> getMutexTemplate(String token, Map<String, Object> taskAddMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getMutexTemplate(token,taskAddMap);

    }
}
