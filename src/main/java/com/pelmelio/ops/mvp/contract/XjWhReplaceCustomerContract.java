package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

/**
 * Contract for the customer sign-off of a task done on the engineer's device.
 */
public interface XjWhReplaceCustomerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showImgTokenContent(ImgToken content);
        /**
         * Takes no data and only reports that the sign-off was submitted.
         */
        void showWorkOrderContent();
        void showWebCookieContent(String content);
        Activity getActivity();
    }
}
