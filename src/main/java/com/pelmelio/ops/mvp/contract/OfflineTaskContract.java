/*
 * Declares the offline task screen's callbacks for image upload tokens, server time and its error
 * case, and for posting a sync log. The Model declares no methods of its own.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;

public interface OfflineTaskContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示同步结果
        void showImgTokenContent(ImgToken token, boolean showqiniu);

        //显示服务器当前时间
        void showCurrentTimeContent(ServiceTimeBean data);

        void showCurrentTimeError();

        void postSyncLog();

        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
