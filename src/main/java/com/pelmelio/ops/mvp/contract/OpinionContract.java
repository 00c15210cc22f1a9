/*
 * Declares a feedback submission screen. The View receives an image token and a completion
 * callback that takes no data, while the Model stays empty.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

public interface OpinionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showImgTokenContent(ImgToken token);
        void showFeedbackContent();

        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
