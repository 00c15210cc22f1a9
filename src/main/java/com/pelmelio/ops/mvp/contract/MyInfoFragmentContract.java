/*
 * Declares the personal info fragment. The View shows configuration, user details and a message
 * list, and reacts to a forced update and to logout. The Model fetches the user by long id and the
 * message list from a parameter map. Both calls are token-authenticated and return typed results
 * that match showUserContent and showMessageContent.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyInfoFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showConfigContent(Config2Bean data);

        void showUserContent(UserBean data);

        void showMessageContent(List<MessageBean> data);

        void showForceUpdate();

        void showLogOut();
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<UserBean> getUser(String token, long id);

        Observable<List<MessageBean>> getMessageList(String token, Map<String, Object> map);

    }
}
