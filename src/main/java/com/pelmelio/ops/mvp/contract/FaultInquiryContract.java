/*
 * Queries work orders with a token and a map of parameters. The emitted WorkOrderBean goes
 * unchanged to showWorkOrderContent, with no parsing step between model and view.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;

import io.reactivex.Observable;

import java.util.Map;

public interface FaultInquiryContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showWorkOrderContent(WorkOrderBean page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<WorkOrderBean> getWorkOrderAll(String token, Map<String, Object> map);
    }
}
