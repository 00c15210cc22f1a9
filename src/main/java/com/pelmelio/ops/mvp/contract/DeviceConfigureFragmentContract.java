/*
 * Links a device configuration view to a model with one read call and three write calls, each
 * keyed by an int id. All four emit a raw ResponseBody, so the caller parses it before calling a
 * view method.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceConfigureBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface DeviceConfigureFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void  showDeviceConfigure(List<DeviceConfigureBean> page);
        /**
         * A success callback with no payload; the OK and reject results go to
         * showDeviceConfigureOkRejectSucess instead, with a message string.
         */
        void  showDeviceConfigureSucess();
        void showDeviceConfigureOkRejectSucess(String message);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<ResponseBody> getDeviceConfigure(String token, int id);

        /**
         * The map is the request content, and the three put methods share the same token, id and
         * map signature.
         */
        Observable<ResponseBody> putDeviceConfigure(String token, int id, Map<String, Object> map);
        Observable<ResponseBody> putDeviceConfigureOk(String token, int id, Map<String, Object> map);
        Observable<ResponseBody> putDeviceConfigureReject(String token, int id, Map<String, Object> map);
    }
}
