/*
 * Drives a user list screen. getUserList takes a map of parameters, addScheuleUser sends a map
 * under an int id, and bindSysEnger sends a map under a long id plus a type string.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.UserEnginnerBean;

import io.reactivex.Observable;

import java.util.Map;

public interface EnginnerListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showUserListContent(UserEnginnerBean page);
        /**
         * Takes no payload, although bindSysEnger emits a BaseDataBean, so the view learns only
         * that binding finished.
         */
        void showBindUserContent();
        void showAddScheduleContent(AddSchedulBean page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<UserEnginnerBean> getUserList(String token, Map<String, Object> map);

        Observable<AddSchedulBean> addScheuleUser(String token, int id, Map<String, Object> map);

        Observable<BaseDataBean> bindSysEnger(String token, long id, String type, Map<String, Object> map);
    }
}
