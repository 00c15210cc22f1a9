/*
 * MVP contract for the task detail screen. The Model fetches one task by id with a token, and the
 * View shows the TaskMainBean.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

/**
 * Contract for the inspection/maintenance task detail screen.
 */
public interface XjWhDetailActityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showTaskContent(TaskMainBean taskMainBean);
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Uses a long id, like getTask in TaskFragmentContract.
         */
        Observable<TaskMainBean> getTask(String token, long id);
    }
}
