/*
 * Fragment-scoped data access for task lists and single tasks. It fetches present, to-do,
 * unfinished and general task lists, an image token, task details, and calls that update a task,
 * its detail, its time and a detail download. Every method gets PelmelioService from the inherited
 * repository manager and returns the service Observable unchanged, keeping no state. Four list
 * calls mix types: three return raw ResponseBody for the subscriber to parse and close, while
 * getTaskList returns a typed TaskBean. Task ids are long in most methods but int in
 * SyncTaskDetail.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.TaskFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class TaskFragmentModel extends BaseModel implements TaskFragmentContract.Model {

    @Inject
    public TaskFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Raw ResponseBody result. The subscriber reads and closes it, because no converter is applied
     * here.
     */
    @Override
    public Observable<ResponseBody> getTaskPresentList(String Authorization,Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTaskPresentList(Authorization,map);
    }

    @Override
    public Observable<ResponseBody> getTaskTodoList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTaskTodoList(Authorization,map);

    }

    @Override
    public Observable<ResponseBody> getTaskNoCompleteList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTaskNoCompleteList(Authorization,map);
    }

    /**
     * Unlike the three list calls above, this one is typed: the service converts the reply into a
     * TaskBean.
     */
    @Override
    public Observable<TaskBean> getTaskList(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTaskList(Authorization,map);
    }

    /**
     * Takes only the token, with no map, and emits one ImgToken.
     */
    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getImgToken(token);
    }

    /**
     * Emits the task's details as a list of CheckDeviceBean, keyed by a long task id.
     */
    @Override
    public Observable<List<CheckDeviceBean>> getTaskDetail(String token, long taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getTaskDetail(token,taskId);
    }

    /**
     * Calls the service's syncTask, not a method named SyncTaskDetail. The task id is an int here,
     * so a long id from getTaskDetail has to be narrowed by the caller, and ids above
     * Integer.MAX_VALUE would not fit. The list of CheckDeviceBean is passed as is.
     */
    @Override
    public Observable<BaseDataBean> SyncTaskDetail(String token, int taskId, List<CheckDeviceBean> list) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .syncTask(token,taskId,list);
    }

    /**
     * Sends the map for the given task and receives a TaskMainBean, the same type getTask returns.
     */
    @Override
    public Observable<TaskMainBean> putTask(String token, long taskId, Map<String, Object> taskAddMap) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTask(token,taskId,taskAddMap);
    }

    @Override
    public Observable<TaskMainBean> getTask(String token, long taskId) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTask(token,taskId);
    }

    /**
     * Uploads the commitTask map for a long task id and returns an unparsed ResponseBody.
     */
    @Override
    public Observable<ResponseBody> putSyncTaskDetail3(String token, long taskId, Map<String, Object> commitTask) {
        return  mRepositoryManager.obtainRetrofitService(PelmelioService.class).putSyncTaskDetail3(token,taskId,commitTask);
    }

    /**
     * Takes only the token and id, and the reply stays raw for the subscriber to parse.
     */
    @Override
    public Observable<ResponseBody> getTaskDownDetail3(String token, long id) {
        return  mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskDownDetail3(token,id);
    }

    /**
     * Sends taskTimeMap for the task with the given id, and the reply is a raw ResponseBody.
     */
    @Override
    public Observable<ResponseBody> putTaskTime(String token, long id, Map<String, Object> taskTimeMap) {
        return  mRepositoryManager.obtainRetrofitService(PelmelioService.class).putTaskTime(token,id,taskTimeMap);

    }

}
