/*
 * Feeds a home screen summary. getTaskNumber and getOrderNumber emit typed counts for
 * showTaskNumber and showOrderNumber, and getImgToken feeds showImgTokenContent. The many to-do
 * calls emit raw ResponseBody values, and because showAllTodo takes AppTodoBean entries, a caller
 * parses those bodies into that list first.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.OrderNumberBean;
import com.pelmelio.ops.mvp.model.entity.TaskNumberBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface Home2FragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
         Activity getActivity();
         void  showTaskNumber(TaskNumberBean page);
         void  showAllTodo(List<AppTodoBean> page);
         void  showOrderNumber(OrderNumberBean page);
         void  showImgTokenContent(ImgToken page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<TaskNumberBean> getTaskNumber(String token);
        Observable<ResponseBody> getAllTodo(String token);
        Observable<OrderNumberBean> getOrderNumber(String token);
        /**
         * getOrderTodo and getTaskTodo are the only to-do calls that take a parameter map; the
         * rest take just the token.
         */
        Observable<ResponseBody> getOrderTodo(String token, Map<String, Object> map);
        Observable<ResponseBody> getTaskTodo(String token, Map<String, Object> map);
        Observable<ResponseBody> getMonthlyReportTodo(String token);
        Observable<ResponseBody> getSummaryTodo(String token);
        Observable<ResponseBody> getWeeklyReportTodo(String token);
        /**
         * The only call in this model that takes an int id; it emits a raw body that has no
         * matching view method.
         */
        Observable<ResponseBody> putPeriodReportNumber(String token, int id);
        Observable<ImgToken> getImgToken(String token);
        Observable<ResponseBody> getConfirmTodo(String token);
        Observable<ResponseBody> getOvertimeTodo(String token);
        Observable<ResponseBody> getSignInTodo(String token);
        Observable<ResponseBody> getChangeOrderTodo(String token);
        Observable<ResponseBody> getExamTodo(String token);
        Observable<ResponseBody> getDutyTodo(String token);
        Observable<ResponseBody> getBeevaluationTodo(String token);
        Observable<ResponseBody> getLifecycleTodo(String token);
        Observable<ResponseBody> getCertificateTodo(String token);
        Observable<ResponseBody> getIntoOrderTodo(String token);
        Observable<ResponseBody> getOutOrderTodo(String token);

    }
}
