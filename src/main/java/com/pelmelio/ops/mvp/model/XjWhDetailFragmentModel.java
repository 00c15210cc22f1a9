/*
 * Fragment-scoped model behind a task detail screen. Its methods request an ImgToken, the engineer
 * list for a group, task updates, a task's subcontract and cycle data, a charge order, the buttons
 * for a process instance and a check-pass action. Each fetches the PelmelioService proxy and
 * returns the service's Observable unchanged. Responses typed as ResponseBody leave decoding to
 * the presenter.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class XjWhDetailFragmentModel extends BaseModel implements XjWhDetailFragmentContract.Model {

    @Inject
    public XjWhDetailFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

public  Observable<ImgToken> getImgToken(String token){
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }

    @Override
    public Observable<List<EngineerBean>> getEnginnerList(String token,long groupId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getEngineerList(token,groupId);
    }

    @Override
    public Observable<TaskMainBean> putTask(String token, long taskId, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTask(token,taskId,map);
    }

    @Override
    public Observable<ResponseBody> getSubcontractAndCycle(String token, long taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskSubcontractAndCycle(token, taskId);

    }

    @Override
    public Observable<ResponseBody> PostChargeOrder(String token, int taskID, Map<String, String> projectCodeDO) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).PostChargeTask(token, taskID, projectCodeDO);

    }
@Override
    public Observable<ResponseBody> getButton(String token, long processInstanceId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getButton(token, processInstanceId);

    }

    @Override
    public Observable<ResponseBody> putTaskCheckPass(String token, long taskId, String taskAction, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTaskCheckPass(token, taskId, taskAction, map);

    }
}
