/*
 * Fetches the scrap log for one int device id as a raw ResponseBody. The caller must parse it into
 * DeviceScrapLogBean entries before handing the list to showDeviceScrapLogList.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceScrapLogBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface DeviceScrapLogFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showDeviceScrapLogList(List<DeviceScrapLogBean> userBeans);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<ResponseBody> getDeviceScrapLog(String token, int deviceId);
    }
}
