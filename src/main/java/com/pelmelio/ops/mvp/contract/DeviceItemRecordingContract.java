/*
 * A view that shows a list of CheckDeviceItemsBean entries, paired with a model that declares no
 * methods beyond IModel, so it fetches nothing itself.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;

import java.util.List;

public interface DeviceItemRecordingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

         void showContent(List<CheckDeviceItemsBean> page);
    }

    //必须要继承 IModel
    interface Model extends IModel {

    }
}
