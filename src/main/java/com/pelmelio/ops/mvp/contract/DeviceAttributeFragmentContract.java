/*
 * Create, read, update and delete over a device's attributes. The read returns parsed
 * DeviceAttributesBean items, post and put return raw ResponseBody, and delete returns
 * Response<Void>, so its outcome is only in the HTTP status.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface DeviceAttributeFragmentContract {
    interface View extends IView {

        void showDeviceAttributes(List<DeviceAttributesBean> deviceAttributesList);

        void showDeviceAttribute();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<List<DeviceAttributesBean>> getDeviceAttributes(String accessToken, int id);
        Observable<ResponseBody> postDeviceAttributes(String accessToken, int id, Map<String, Object> map);

        /**
         * Put and delete address one entry by the pair id and child_id, while get and post use id
         * alone.
         */
        Observable<ResponseBody> putDeviceAttributes(String accessToken, int id,int child_id, Map<String, Object> map);
        Observable<Response<Void>> delDeviceAttributes(String accessToken, int id, int child_id);
    }
}
