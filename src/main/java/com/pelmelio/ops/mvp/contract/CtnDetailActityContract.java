/*
 * Hosts a work-order detail screen. The model fetches the order by long id as a typed
 * WorkOrderMainBean, and the engineer list by int order id as raw ResponseBody. The view shows
 * both.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface CtnDetailActityContract {
    interface View extends IView {

        void showEnginner(List<EngineerBean> engineerBeanBaseList);
        void showOrderContent(WorkOrderMainBean workOrderMainBean);
        Activity getActivity();

    }

    interface Model extends IModel {

        Observable<ResponseBody> getEnngerList(String token, int orderId);

        Observable<WorkOrderMainBean> getOrder(String token, long orderId);
    }
}
