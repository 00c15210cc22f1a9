/*
 * MVP contract for adding task plans in batch from templates. The Model fetches templates, posts
 * the batch plan and queries mutex templates. The View shows the template list, confirms the batch
 * add and shows the mutex result.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ResultMutexTemplateBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Contract for adding task plans in batch from templates.
 */
public interface TaskAddBatchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showTemplateList(TemplateBean bean);
        void showAddBatchTaskPlan();
        /**
         * Takes the parsed mutex list plus a start time, an end time and an id list, for the view
         * to show next to the conflicts.
         */
        void showMutexTemplateContent(List<ResultMutexTemplateBean> list, String startTime, String endTime, List<String> ids);
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<TemplateBean> getTemplateList(String token, Map<String, Object> map);
        /**
         * Returns a raw ResponseBody, so the caller parses the body itself. The same holds for
         * getMutexTemplate.
         */
        Observable<ResponseBody> postAddBatchTaskPlan(String token, Map<String, Object> map);
        Observable<ResponseBody> getMutexTemplate(String token, Map<String, Object> map);
    }
}
