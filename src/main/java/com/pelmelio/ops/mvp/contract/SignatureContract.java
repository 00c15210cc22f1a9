/*
 * Declares a signature screen whose View receives the user and an image upload token, while the
 * Model adds nothing beyond IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;

public interface SignatureContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取结果
        void showUserContent(UserBean data);
        void showImgTokenContent(ImgToken data);
        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
