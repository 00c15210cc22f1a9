/*
 * A view-only contract whose model declares no calls. showWorkOrderContent carries no payload,
 * while showImgTokenContent takes an ImgToken.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

public interface  FaultReplaceCustomerContract{
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
       void  showWorkOrderContent();
       void showImgTokenContent(ImgToken page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
    }
}
