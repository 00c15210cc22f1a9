/*
 * MVP contract for the task template manager. The View shows engineers, template lists and a
 * release result. The single Model method fetches a DailyListBean.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the task template manager.
 */
public interface TaskManagerContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showEnginner(List<EngineerBean> list);
        void showTemplateRelease();
        void showTemplateList(TemplateBean bean);
        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Takes no token or query map, unlike the other Model calls in this document, and its
         * DailyListBean matches no View method here.
         */
        Observable<DailyListBean> getDeviceList();
    }
}
