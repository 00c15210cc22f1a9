/*
 * Pairs a view that renders two kinds of device log lists with a model that fetches both as raw
 * response bodies. A caller must turn each body into a DeviceAttributeLogBean list before handing
 * it to the view.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributeLogBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface DeviceAttributeLogFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showDeviceAttributeLogList(List<DeviceAttributeLogBean> userBeans);

        void showDeviceConfigureLogList(List<DeviceAttributeLogBean> userBeans);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        /**
         * Both model calls take a token and a numeric device id, and each emits an unparsed
         * ResponseBody.
         */
        Observable<ResponseBody> getDeviceAttributeLog(String token, int deviceId);

        Observable<ResponseBody> getDeviceConfigureLog(String token,int deviceId);
    }
}
