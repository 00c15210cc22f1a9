/*
 * The model takes only a token and emits a raw ResponseBody. A caller parses that body into
 * DeviceMainBean entries before calling showDevices.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface DeviceTodoActivityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDevices(List<DeviceMainBean> devices);

        Activity getActivity();
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<ResponseBody> getDeviceConfigureTodo(String token);
    }
}
