package com.pelmelio.ops.mvp.contract;

import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TaskRecordingPageBean;

/**
 * Contract for the maintenance records of a device.
 */
public interface WhRecordingFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a whole page object, even though the parameter is named list.
         */
        void showContent(TaskRecordingPageBean list);
    }
}
