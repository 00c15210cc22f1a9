/*
 * Declares the scheduling screen: list and calendar views of ScheduleBean, filter options,
 * engineer lists, deleting a scheduled user, Bluetooth data, and sign-in with its error case. The
 * Model returns typed lists for schedules, filters and engineers, and a BaseDataBean for deletion.
 * The two sign requests return a raw ResponseBody, which must be decoded before showSignInContent
 * can receive a SignInBean.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.SignInBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface SchedulingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取排班列表结果
        void showSchedulListContent(List<ScheduleBean> data);

        //显示获取排班日历结果
        void showSchedulCalendarContent(List<ScheduleBean> data);

        //显示获取排班筛选条件结果
        void showScheduleFilterContent(List<ScheduleFilterBean> data);

        /**
         * Accepts the same List<ScheduleFilterBean> type as showScheduleFilterContent, but as a
         * separate entry point on the View.
         */
        void showScheduleAllFilterContent(List<ScheduleFilterBean> data);

        void showDeleteScheduleUserContent();

        void showSignInContent(SignInBean data);

        void showBlueToothContent(BlueToothBean data);

        void showEngineerListContent(List<EngineerBean> data);

        void showSignError();

        Activity getActivity();
    }

    /**
     * getSchedulList takes an int type beside the map, and the List<ScheduleBean> it emits is the
     * type accepted by both showSchedulListContent and showSchedulCalendarContent.
     */
    interface Model extends IModel {

        //获取排班列表
        Observable<List<ScheduleBean>> getSchedulList(String token, int type, Map<String, Object> map);

        //获取筛选框数据
        Observable<List<ScheduleFilterBean>> getSchedulFilter(String token, Map<String, Object> map);

        Observable<List<EngineerBean>> getEnginnerList(String token, long id);

        /**
         * Deletes by long id alone, with no parameter map, and answers with a typed BaseDataBean.
         */
        Observable<BaseDataBean> deleteSchedulUser(String token, long id);

        /**
         * Has the same shape as PunchContract's sign requests: token, long id and parameter map,
         * answered with a raw body.
         */
        Observable<ResponseBody> getSignIn2(String token, long id, Map<String, Object> map);

        Observable<ResponseBody> getSignBack(String token, long id, Map<String, Object> map);

    }
}
