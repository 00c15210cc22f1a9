/*
 * Drives the main work-order detail fragment. The model's order actions (accept, unaccept, cancel,
 * withdraw, pass, unpass, engineer finish, RPass, RAccept) are all typed as WorkOrderMainBean.
 * Further calls cover materials, signatures, subcontract charging, engineers and the button set.
 * Calls that return ResponseBody leave parsing to the subscriber. The view receives each result
 * through its own show method, and showButton and showOtherButton take ButtonBean and plain String
 * lists respectively.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.ButtonBean;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface CtnDetailFragmentContract {
    interface View extends IView {

        void showEngineerContent(List<EngineerBean> engineerBeanBaseList);

        void showAccompanySignture(int type);

        void showBindContent();

        void showImgTokenContent(ImgToken imgToken);

        void showWorkOrderContent(WorkOrderMainBean workOrderMainBean);

        void  showPostMaterialNum();

        void showMyMaterial(List<MyMaterialBean> baseList);

        void  showMyApplyMaterial(ApplyMaterialBean applyMaterialList,int status);

        /**
         * Unlike the archive contracts, this variant takes only an AutoSubSystem, with no type or
         * cycle argument.
         */
        void showSubcontractAndCycle(AutoSubSystem autoSubSystem);

        void showWorkloadContent(WorkloadBean workloadBean);

        void showGetWorkloadContent(List<WorkloadBean> list);

        void showDelWorkloadContent();

        void showButton(List<ButtonBean>  list);

        void showOtherButton(List<String> otherButtonList);

        Activity getActivity();
    }

    interface Model extends IModel  {
        /**
         * getModifyWorkOrder and getEditWorkOrder have identical signatures, so callers must
         * choose by intent; the compiler cannot tell a mix-up apart.
         */
        Observable<WorkOrderMainBean> getModifyWorkOrder(String token,int orderId,Map<String, Object> map);

        Observable<WorkOrderMainBean> getEditWorkOrder(String token, int orderId, Map<String, Object> map);

        Observable<ResponseBody> getButton(String token, int orderId);

        Observable<ImgToken> getImgToken(String token);

        Observable<ResponseBody> getSubcontractAndCycle(String token, int taskId);

        Observable<ResponseBody> getMyMaterial(String token, Map<String, Object> map);

        /**
         * orderId is a long here and in getEnginnerList, but an int in the other order calls;
         * casting a long to int silently drops its high bits.
         */
        Observable<ResponseBody> getMyApplyMaterial(String token, long orderId);//再次申请所用的配件数据

        /**
         * Returns Response<Void>, so success is read from the HTTP code rather than a body, unlike
         * putDelMaterial below, which returns ResponseBody.
         */
        Observable<Response<Void>> postMaterialNum(String token, Map<String, Object> map);//申请所用的配件数据

        Observable<ResponseBody> putDelMaterial(String token, Map<String, Object> map);//删除申请记录的配件数据

        Observable<List<EngineerBean>> getEnginnerList(String token, long orderId);

        Observable<WorkOrderMainBean> putAcceptWorkOrder(String token, int orderId,Map<String, Object> map);//通过

        Observable<WorkOrderMainBean> putUnAcceptWorkOrder(String token, int orderId, Map<String, Object> map);//不通过

        Observable<WorkOrderMainBean> putCancleWorkOrder(String token, int orderId, Map<String, Object> map);//取消接单

        /**
         * putWithdrawWorkOrder, putRPass and putRAccept take no field map, only the order id.
         */
        Observable<WorkOrderMainBean> putWithdrawWorkOrder(String token, int orderId);//撤回

        Observable<WorkOrderMainBean> putUnPass(String token, int orderId, Map<String, Object> map);

        Observable<WorkOrderMainBean> putPass(String token, int orderId, Map<String, Object> map);
        Observable<WorkOrderMainBean> putEngineerFinish(String token, int orderId, Map<String, Object> map);//完工 或者 拒接

        Observable<WorkOrderMainBean> putRPass(String token, int orderId);// 通过报修申请 或者 拒接报修

        Observable<WorkOrderMainBean> putRAccept(String token, int orderId);// 完工 或者 拒接

        Observable<ResponseBody> putAccompanySignture(String token, int orderId, Map<String, Object> map);//陪同签名结束

        Observable<ResponseBody> postAccompanySignture(String token, int orderId, Map<String, Object> map);//陪同签名结束

        /**
         * Unlike ArchiveOptionContract.PostChargeOrder, this one has no type argument.
         */
        Observable<ResponseBody> PostChargeOrder(String token, int taskId, Map<String, String> subcontractIdMap);//封装的Observable

    }
}
