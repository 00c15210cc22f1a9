/*
 * A narrower material-application contract for a fragment. The model fetches previously applied
 * materials and the work order, and sends an update by integer id. The view shows the order and
 * the material result.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ApplyMaterialFragmentContract {
     interface View extends IView {
        void showOrderContent(WorkOrderMainBean workOrderMainBean);
        void showMaterial(ApplyMaterialBean applyMaterialBean);
        void showMaterial();

        Activity getActivity();
    }

     interface Model extends IModel {
        Observable<ResponseBody> getMyApplyMaterial(String token, long orderId);//再次申请所用的配件数据

        Observable<ResponseBody> putApplyMaterial(String token, int id);
        Observable<WorkOrderMainBean> getOrder(String token, long orderId);
    }

}
