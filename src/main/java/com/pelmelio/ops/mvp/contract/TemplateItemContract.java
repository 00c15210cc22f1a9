package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TemplateItemBean;

import java.util.List;

/**
 * Contract for the check items of a template device and their order.
 */
public interface TemplateItemContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showTemplateItem(List<TemplateItemBean> templateItemBeans);
        /**
         * Separate from showTemplateItem, so the view shows its empty state without being handed
         * an empty list.
         */
        void showNotData();
        void showSaveSort();
        Activity getActivity();
    }
}
