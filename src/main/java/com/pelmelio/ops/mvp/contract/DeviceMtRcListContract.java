/*
 * A view-only contract with two outcomes, a WorkOrderMainBean list or an empty state. The model
 * declares no calls of its own.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import java.util.List;

public interface DeviceMtRcListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
       //显示数据
       void ShowMtRcData(List<WorkOrderMainBean> page);
        //显示无数据
        void ShowNoData();
        Activity getActivity();
    }

    //必须要继承 IModel
    interface Model extends IModel {
    }
}
