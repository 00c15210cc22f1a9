/*
 * MVP contract for a screen that lists the systems of a project and the devices of a system. The
 * presenter calls Model methods, each taking a token and a query map and returning an RxJava
 * Observable, then passes the results to the View's show methods. Model also offers
 * getSystemGroup, whose list of strings has no matching show method in this View.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Contract for the system/device tab of a project: the system list and the devices of a system.
 */
public interface SystemDeviceFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Exposes the host Activity to the presenter.
         */
        Activity getActivity();
        void showSystemContent(List<SystemMainBean> list);
        void showDeviceContent(DeviceBean bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<List<SystemMainBean>> getSystemList(String token, Map<String, Object> map);
        Observable<List<String>> getSystemGroup(String token, Map<String, Object> map);
        Observable<DeviceBean> getDeviceList(String token, Map<String, Object> map);
    }
}
