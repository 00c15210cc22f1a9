/*
 * Covers a device detail screen. The model fetches the device, its attributes, model attributes,
 * relations, user lists and an image token, each as a typed Observable, and editDevice sends a
 * field map and emits a DeviceMainBean. Each view show method takes the type that one of these
 * calls emits, while showError and showBindDeviceContent take nothing.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.ModelBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DeviceDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showError();

        void showDeviceDetailContent(DeviceMainBean page);

        /**
         * Receives the DeviceMainBean emitted by editDevice, separately from the initial load
         * shown by showDeviceDetailContent.
         */
        void showEditDeviceContent(DeviceMainBean page);

        void showDeviceRelationContent(List<DeviceRelationBean> page);

        void showBindDeviceContent();

        void showImgTokenContent(ImgToken page);

        void showModelAttributeContent(List<ModelBean> page);

        void showEngineerContent(List<EngineerBean> page);
        void showDeviceAttributeContent(List<DeviceAttributesBean> page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<List<DeviceAttributesBean>> getDeviceAttributes(String token, int id);

        Observable<List<ModelBean>> getModelAttributes(String token, int id);

        Observable<DeviceMainBean> getDeviceDetail(String token, int id);

        /**
         * Takes a long id while getDeviceDetail takes an int, so a caller holding one id must
         * convert between the two.
         */
        Observable<DeviceMainBean> editDevice(String token, long id, Map<String, Object> map);

        Observable<List<DeviceRelationBean>> getDeviceRelation(String token, int id);

        Observable<ImgToken> getImgToken(String token);

        /**
         * Both user-list calls emit EngineerBean lists, the type showEngineerContent accepts.
         */
        Observable<List<EngineerBean>> getProjectAllUser(String token, long id);

        Observable<List<EngineerBean>> getEnginnerList(String token, long id);
    }
}
