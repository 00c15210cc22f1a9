/*
 * Declares the maintenance inquiry screen's callbacks and a seven-method Model. The Model fetches,
 * updates and syncs tasks by long id, queries task status, checks mutually exclusive templates and
 * changes task time. getTask and putTask return a typed TaskMainBean and getTasAllStatus returns a
 * TaskBean. The other four calls return a raw ResponseBody, which the caller must parse.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface MaintainInquiryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取结果
        void showTaskContent(TaskMainBean data);

        void showTaskContent2(TaskMainBean data);
        void showAddTaskContent();

        void showTaskListContent(TaskBean data);
        void showCurrentTimeContent(ServiceTimeBean data);

        void showBlueToothContent(BlueToothBean data);

        void showCurrentTimeError();

        void showTaskDetailContent(SyncTaskBackBean data, TaskMainBean data2);

        //显示同步结果
        void showSyncContent(SyncTaskBackBean data);

        //显示同步结果
        void showImgTokenContent(ImgToken token, boolean showqiniu);

        //显示是否重复的结果
        void showMutexTemplateContent(List<ResultMutexTemplateBean> data,String tips,String type);


        void showTaskFlashContent();

        void hidePopwindow();
        void showTaskError();
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<TaskMainBean> getTask(String token, long id);

        /**
         * Takes the same long id as getTask plus a map of fields, and emits a TaskMainBean of the
         * same type getTask does.
         */
        Observable<TaskMainBean> putTask(String token, long id,Map<String, Object> map);

        Observable<TaskBean> getTasAllStatus(String token, Map<String, Object> map);

        Observable<ResponseBody> getTaskDownDetail3(String token, long id);

        Observable<ResponseBody> putSyncTaskDetail3(String token, long id, Map<String, Object>map);


        /**
         * Takes only a token and a parameter map, unlike the neighbouring calls that also need a
         * task id.
         */
        Observable<ResponseBody> getMutexTemplate(String token, Map<String, Object>map);

        Observable<ResponseBody> putTaskTime(String token, long id, Map<String, Object>map);
    }
}
