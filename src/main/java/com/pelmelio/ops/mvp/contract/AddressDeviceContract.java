/*
 * Links an address-and-device screen to its data. The model fetches address lists and device data
 * as RxJava Observables, each call keyed by an access token and a query map. The view receives
 * those results, plus engineer lists and Bluetooth data, through separate show methods.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AddressDeviceContract {

    public interface View extends IView {
        void showAddressContent(List<AddressBean> addressBeans);

        void showDeviceContent(DeviceBean deviceBean);

        void showEnginner(List<EngineerBean> engineerBeanList);

        void showBlueToothContent(BlueToothBean beanBase);

        Activity getActivity();
    }

    public interface Model extends IModel {
        Observable<List<AddressBean>> getAddressList(String token, Map<String, Object> addressMap);

        Observable<DeviceBean> getDeviceList(String token, Map<String, Object> deviceMap);
    }
}
