/*
 * Declares the screen for adding users to a schedule and listing scheduled users. addScheuleUser
 * takes an int id, unlike the long ids used across the other contracts, and returns an
 * AddSchedulBean, while showAddScheduleContent takes no data. getSchedulUser returns the same
 * List<UserBean> type that showSchedulUserListContent accepts.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SchedulUserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示添加排班结果
        void showAddScheduleContent();

        //显示查询排班结果
        void showSchedulUserListContent(List<UserBean> data);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<AddSchedulBean> addScheuleUser(String token, int id, Map<String, Object> map);


        //获取排班
        Observable<List<UserBean>> getSchedulUser(String token, Map<String, Object> map);
    }
}
