/*
 * Declares a message screen that shows one task. The Model fetches a TaskMainBean by token and
 * long id, and showTaskContent accepts that same bean type.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import io.reactivex.Observable;

public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取结果
        void showTaskContent(TaskMainBean data);
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<TaskMainBean> getTask(String token, long id);
    }
}
