/*
 * Edits an existing work order identified by an int id. The changed fields go out as a map and the
 * updated WorkOrderMainBean comes back, and an ImgToken is fetched for the view, matching the
 * create flow in ConstructionContract.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ConstructionDetailContract{
    interface View extends IView {
        void showWorkOrderContent(WorkOrderMainBean workOrderMainBean);

        void showImgTokenContent(ImgToken imgToken);

        Activity getActivity();
    }

    interface Model extends IModel  {
        Observable<WorkOrderMainBean> getEditWorkOrder(String token,int orderId,Map<String, Object> map);

        Observable<ImgToken> getImgToken(String token);//封装的Observable
    }
}
