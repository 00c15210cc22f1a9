package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TemplateDeviceBean;

import java.util.List;

/**
 * Contract for the devices of a template and their order.
 */
public interface TemplateDeviceListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showTemplateDevice(List<TemplateDeviceBean> templateDeviceBeans);
        /**
         * Takes no data and only reports that the new order was saved.
         */
        void showSaveSort();
        Activity getActivity();
    }
}
