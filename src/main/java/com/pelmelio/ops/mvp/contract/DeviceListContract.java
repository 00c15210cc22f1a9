/*
 * Pairs a device list view, which takes check devices and address entries, with a model that has a
 * single fetch call.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showContent(List<CheckDeviceBean> page);
        void showPopAddr(List<DeviceAddrBean> page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        /**
         * Unlike most model calls in these contracts, this one takes no token, and its
         * DailyListBean result differs from both list types the view accepts.
         */
        Observable<DailyListBean> getDeviceList();
    }
}
