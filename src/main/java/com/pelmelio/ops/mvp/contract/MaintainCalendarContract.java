/*
 * Declares the maintenance calendar screen's callbacks for tasks, templates, calendar entries,
 * server time, Bluetooth data, task details with sync results and image upload tokens, along with
 * error and popup-hiding hooks. Its Model has three token-authenticated calls keyed by a long task
 * id. Each returns a raw ResponseBody, so turning the results into SyncTaskBackBean or
 * TaskMainBean is left to the caller.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;
import com.pelmelio.ops.mvp.model.entity.SyncTaskBackBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskCalendarBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface MaintainCalendarContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showTaskContent(TaskMainBean data);

        void showTaskContent2(TaskMainBean data);

        void showTemplateList(TemplateBean data);

        void showCalendarList(List<TaskCalendarBean> data);

        void showCurrentTimeContent(ServiceTimeBean data);

        void showCurrentTimeError();
        void showBlueToothContent(BlueToothBean data);

        void showTaskListContent(TaskBean data);

        /**
         * Delivers a sync result together with a task bean in one call, instead of splitting them
         * across showSyncContent and showTaskContent.
         */
        void showTaskDetailContent(SyncTaskBackBean data, TaskMainBean data2);

        void showSyncContent(SyncTaskBackBean data);
        void showCalendarNoList();

        //显示同步结果
        void showImgTokenContent(ImgToken token, boolean showqiniu);


        void showTaskFlashContent();
        void hidePopwindow();
        void showTaskError();
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<ResponseBody> getTaskDownDetail3(String token, long id);
        /**
         * Sends a parameter map for the given task id; the response comes back undecoded.
         */
        Observable<ResponseBody> putSyncTaskDetail3(String token, long id, Map<String, Object>map);
        Observable<ResponseBody> putTaskTime(String token, long id, Map<String, Object>map);
    }
}
