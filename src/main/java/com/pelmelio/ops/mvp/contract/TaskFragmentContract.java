/*
 * MVP contract for the task tab. The Model fetches task lists, single tasks and task details, an
 * image token and the server time. It also uploads synced task details, task changes and task
 * times. The View receives each result through a show method, with separate error callbacks for
 * tasks and for the time request. Several list, download and sync calls return raw ResponseBody,
 * so the presenter parses those bodies itself.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Contract for the task (inspection/maintenance) tab: lists, download, sync and task times.
 */
public interface TaskFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void showTaskListContent(TaskBean bean);
        void showTaskContent(TaskMainBean bean);
        void showTaskContent2(TaskMainBean bean);
        void showBlueToothContent(BlueToothBean bean);
        /**
         * Receives the synced detail together with the task it belongs to, so the view can tie the
         * two together.
         */
        void showTaskDetailContent(SyncTaskBackBean bean, TaskMainBean currentTaskBean);
        void showSyncContent(SyncTaskBackBean bean);
        void showTaskError();
        void showCurrentTimeContent(ServiceTimeBean bean);
        void showCurrentTimeError();
        /**
         * isUpload is handed through with the token, letting the view tell an upload-triggered
         * token request from others.
         */
        void showImgTokenContent(ImgToken bean, boolean isUpload);
        void showTaskFlashContent();
        void showLogOut();
        void showForceUpdate();
        void hidePopwindow();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * This and the next two list calls return raw ResponseBody instead of a parsed bean.
         */
        Observable<ResponseBody> getTaskPresentList(String token, Map<String, Object> map);
        Observable<ResponseBody> getTaskTodoList(String token, Map<String, Object> map);
        Observable<ResponseBody> getTaskNoCompleteList(String token, Map<String, Object> map);
        Observable<TaskBean> getTaskList(String token, Map<String, Object> map);
        Observable<ImgToken> getImgToken(String token);
        /**
         * Task ids are long here but int in SyncTaskDetail, so callers convert between the two.
         */
        Observable<List<CheckDeviceBean>> getTaskDetail(String token, long taskId);
        Observable<BaseDataBean> SyncTaskDetail(String token, int taskId, List<CheckDeviceBean> list);
        Observable<TaskMainBean> putTask(String token, long taskId, Map<String, Object> map);
        Observable<TaskMainBean> getTask(String token, long taskId);
        /**
         * Sends the committed task as a generic map and gets the raw response back.
         */
        Observable<ResponseBody> putSyncTaskDetail3(String token, long taskId, Map<String, Object> commitTask);
        Observable<ResponseBody> getTaskDownDetail3(String token, long id);
        /**
         * Sends the task times as a map for the task with the given id.
         */
        Observable<ResponseBody> putTaskTime(String token, long id, Map<String, Object> taskTimeMap);
    }
}
