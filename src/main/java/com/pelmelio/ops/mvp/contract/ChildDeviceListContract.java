/*
 * The model queries devices with a token and a parameter map and returns one DeviceBean. The view
 * receives that bean whole through showDeviceListContent, despite the addressBean parameter name.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ChildDeviceListContract {
    interface View extends IView {
        void showDeviceListContent(DeviceBean addressBean);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<DeviceBean> getDeviceList(String token, Map<String, Object> deviceMap);
    }
}
