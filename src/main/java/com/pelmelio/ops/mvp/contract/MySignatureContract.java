/*
 * Declares a signature display screen whose View shows a UserBean and exposes its Activity; the
 * Model adds nothing to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.UserBean;

public interface MySignatureContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取结果
        void showUserContent(UserBean data);
        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
