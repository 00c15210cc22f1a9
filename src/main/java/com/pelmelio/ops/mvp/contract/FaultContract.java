/*
 * Supports creating a fault work order. The model loads a device by int id and fetches an image
 * token, and createWorkOrder sends a field map and emits a WorkOrderMainBean for
 * showWorkOrderContent.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FaultContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showDeviceDetailContent(DeviceMainBean page);

        void showWorkOrderContent(WorkOrderMainBean page);

        void showImgTokenContent(ImgToken page);

        /**
         * No model call in this contract emits an EngineerBean list, so this view method is fed by
         * some other source.
         */
        void showSysEngineerContent(List<EngineerBean> page);

    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<DeviceMainBean> getDeviceDetail(String token, int id);

        Observable<WorkOrderMainBean> createWorkOrder(String token, Map<String, Object> map);

        Observable<ImgToken> getImgToken(String token);
    }
}
