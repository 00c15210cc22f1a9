/*
 * The model returns a device's change history as DeviceChangeBean items, for a device id given as
 * a String. The view is handed CheckDeviceBean items instead, so passing model results straight to
 * the view would not compile. noDataContent covers the empty case.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description:设备更换记录
 * ================================================
 */
public interface ChangeDeviceListContract {
    interface View extends IView {
        void showDeviceChangeRecordContent(List<CheckDeviceBean> checkDeviceList);

        Activity getActivity();

        void noDataContent();

    }

    interface Model extends IModel {
        Observable<List<DeviceChangeBean>> getDeviceChangeRecord(String token, String deviceId);
    }
}
