/*
 * Declares the view and model for the material-application screen. The model returns raw okhttp
 * ResponseBody streams for material, brand and model lookups and for submissions, which leaves
 * parsing to whoever subscribes. Only the order detail comes back already typed as
 * WorkOrderMainBean. The view has a show method for each parsed result.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ApplyMaterialBean;
import com.pelmelio.ops.mvp.model.entity.BrandBean;
import com.pelmelio.ops.mvp.model.entity.ModelAllBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface ApplyMaterialActityContract {
    public interface View extends IView {
        void showOrderContent(WorkOrderMainBean workOrderMainBean);

        void showMaterial(ApplyMaterialBean applyMaterialBean);

        /**
         * Overloads showMaterial above for callers that have no ApplyMaterialBean to pass.
         */
        void showMaterial();

        void showOrderDetail(WorkOrderMainBean workOrderMainBean);


        void showBrandAll(ArrayList<BrandBean> brandAllBeanBase);

        void showModelAll(ArrayList<ModelAllBean> baseArrayList);

        Activity getActivity();
    }

    public interface Model extends IModel {
        Observable<ResponseBody> getMyApplyMaterial(String token, long orderId);//再次申请所用的配件数据

        Observable<ResponseBody> putApplyMaterial(String token, int id);

        Observable<ResponseBody> getBrandAll(String token);

        Observable<ResponseBody> getModelAll(String token);

        Observable<ResponseBody> postApplyMaterial(String token, Map<String, Object> map);

        Observable<WorkOrderMainBean> getOrderDetail(String token, long orderId);
    }


}
