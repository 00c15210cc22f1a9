/*
 * Loads a work order by long id for showOrderContent. getMyApplyMaterial also takes the order id,
 * but it emits a raw ResponseBody that has no matching view method here.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface FaultDetailActityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showOrderContent(WorkOrderMainBean page);

    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<WorkOrderMainBean> getOrder(String token, long id);

        Observable<ResponseBody> getMyApplyMaterial(String token, long order_id);
    }
}
