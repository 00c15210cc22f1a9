/*
 * Declares a feedback detail screen that shows one OpinionBean.RecordsBean record or an empty
 * state; the Model declares nothing.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.OpinionBean;

public interface OpinionDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void ShowOpinionDetailData(OpinionBean.RecordsBean data);

        void ShowNoData();
        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
