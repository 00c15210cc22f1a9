/*
 * MVP contract for the task detail page. The Model fetches an image token, the engineers of a
 * group, subcontract and cycle data, and the buttons of a process instance. It also updates a
 * task, posts a charge order and sends a check-pass action. The View gets one show method per
 * result, including button lists, workload, a web cookie token and a bind confirmation. Most Model
 * calls return raw ResponseBody, so the presenter parses those bodies itself.
 */
package com.pelmelio.ops.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Contract for the inspection/maintenance task detail page.
 */
public interface XjWhDetailFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showImgTokenContent(ImgToken bean);
        void showEngineerContent(List<EngineerBean> bean);
        void showTaskContent(TaskMainBean bean);
        void showTaskCheckPass(TaskMainBean bean);
        void showTaskFlashContent(TaskMainBean bean);
        void showWebCookieContent(String token);
        void showButton(List<ButtonBean> list);
        void showOtherButton(List<String> list);
        void showGetWorkloadContent(ArrayList<WorkloadBean> beanList);
        void showSubcontractAndCycle(AutoSubSystem bean);
        void showBindContent();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ImgToken> getImgToken(String token);
        /**
         * Engineers are looked up by group id, not by task.
         */
        Observable<List<EngineerBean>> getEnginnerList(String token, long groupId);
        Observable<TaskMainBean> putTask(String token, long taskId, Map<String, Object> map);
        Observable<ResponseBody> getSubcontractAndCycle(String token, long taskId);
        /**
         * Takes an int task id and a string-to-string map, unlike the long ids and object maps
         * elsewhere in this Model.
         */
        Observable<ResponseBody> PostChargeOrder(String token, int taskID, Map<String, String> projectCodeDO);
        Observable<ResponseBody> getButton(String token, long processInstanceId);
        /**
         * taskAction names the action to perform, and the map carries its data.
         */
        Observable<ResponseBody> putTaskCheckPass(String token, long taskId, String taskAction, Map<String, Object> map);
    }
}
