/*
 * Pairs a home fragment view, which only exposes its host Activity, with a Model that has a
 * token-free message-list request and a token-authenticated task-list request taking a parameter
 * map.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        Activity getActivity();
    }

    interface Model extends IModel {

        Observable<DailyListBean> getMessageList();

        Observable<TaskBean> getTaskList(String token, Map<String, Object> params);
    }
}
