/*
 * Backs a work order detail fragment whose model holds the state-changing calls. Each put call
 * sends a token and an int order id, often with a map, and emits a WorkOrderMainBean that fits
 * showWorkOrderContent. The calls for buttons, materials, device QR, signatures and subcontract
 * data emit raw ResponseBody values, which a caller parses before calling the typed show methods.
 * The two user-list calls take a long order id instead.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface FaultDetailFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showDeviceDetailContent(DeviceMainBean page);

        void showWorkOrderContent(WorkOrderMainBean page);

        void showImgTokenContent(ImgToken page);

        /**
         * getButton emits only a raw body, not a typed list, so a caller converts it before
         * calling this method or showOtherButton, which takes plain strings.
         */
        void showButton(List<ButtonBean> page);

        void showOtherButton(List<String> page);

        void showCustomerContent(List<EngineerBean> page);

        void showEngineerContent(List<EngineerBean> page);

        void showBindContent();

        void showMyMaterial(List<MyMaterialBean> page);

        /**
         * Along with the parsed application, the view receives the material id separately as an
         * int.
         */
        void showMyApplyMaterial(ApplyMaterialBean page, int material_id);

        /**
         * Takes a bare int rather than a bean.
         */
        void showAccompanySignture(int page);

        void showGetWorkloadContent(ArrayList<WorkloadBean> page);

        void showPostMaterialNum();

        /**
         * This error path takes an int, while its counterpart showPostMaterialNum carries no
         * payload.
         */
        void showPostMaterialError(int page);

        void showWorkloadContent(WorkloadBean page);

        void showDelWorkloadContent();

        void showSubcontractAndCycle(AutoSubSystem page);

    }

    //必须要继承 IModel
    interface Model extends IModel {
        /**
         * Takes an int id, while getCustomerList and getEnginnerList take long order ids, so
         * callers convert between the two widths.
         */
        Observable<WorkOrderMainBean> getEditWorkOrder(String token, int id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putUnPass(String token, int order_id, Map<String, Object> map);

        /**
         * putRAccept, putGoon, putStop and putRPass send only the token and order id, with no map.
         */
        Observable<WorkOrderMainBean> putRAccept(String token, int order_id);

        Observable<WorkOrderMainBean> putGoon(String token, int order_id);

        Observable<WorkOrderMainBean> putUnAccept(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putStop(String token, int order_id);

        Observable<WorkOrderMainBean> putCancleWorkOrder(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putRPass(String token, int order_id);

        Observable<WorkOrderMainBean> putPass(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putDeviceChange(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putAccept(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putDealwith(String token, int order_id, Map<String, Object> map);

        Observable<WorkOrderMainBean> putEngineerFinish(String token, int order_id, Map<String, Object> map);

        Observable<List<EngineerBean>> getCustomerList(String token, long order_id);

        Observable<List<EngineerBean>> getEnginnerList(String token, long order_id);

        Observable<ImgToken> getImgToken(String token);

        Observable<ResponseBody> getButton(String token, int order_id);

        Observable<ResponseBody> getMyMaterial(String token, Map<String, Object> map);

        Observable<ResponseBody> getMyApplyMaterial(String token, long orderId);

        /**
         * The device id here is a String, unlike the numeric ids used by the other calls in this
         * model.
         */
        Observable<ResponseBody> getDeviceQr(String token, String deviceId);

        Observable<ResponseBody> postAccompanySignture(String token, int order_id, Map<String, Object> map);

        /**
         * Emits a Retrofit Response with a Void body, so only the status and headers carry the
         * outcome, with no payload.
         */
        Observable<Response<Void>> postMaterialNum(String token, Map<String, Object> map);

        /**
         * Has the same signature as postAccompanySignture; only the call name tells them apart to
         * the caller.
         */
        Observable<ResponseBody> putAccompanySignture(String token, int order_id, Map<String, Object> map);

        /**
         * The only call here whose map is typed String to String; the others take String to Object
         * values.
         */
        Observable<ResponseBody> PostChargeOrder(String token, int order_id, Map<String, String> map);

        Observable<ResponseBody> putDelMaterial(String token, Map<String, Object> map);

        Observable<ResponseBody> getSubcontractAndCycle(String token, int orderId);

        Observable<WorkOrderMainBean> putUpToLevel(String token, int order_id, Map<String, Object> map);

    }
}
