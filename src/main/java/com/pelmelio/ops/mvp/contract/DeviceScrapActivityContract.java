/*
 * Pairs a view that shows one DeviceBean with a model that submits scrap data.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface DeviceScrapActivityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showDevice(DeviceBean page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        /**
         * Sends a field map together with a list of long ids in one call and emits the raw
         * ResponseBody, which the caller must parse.
         */
        Observable<ResponseBody> getDeviceScrapData(String token, Map<String, Object> map, List<Long> ids);
    }
}
