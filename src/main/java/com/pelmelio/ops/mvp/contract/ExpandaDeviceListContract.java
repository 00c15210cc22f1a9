/*
 * Declares only view callbacks for a device list that also shows task detail, engineers and
 * workload entries. The model adds no calls beyond IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkloadBean;

import java.util.ArrayList;
import java.util.List;

public interface ExpandaDeviceListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showContent(List<CheckDeviceBean> page);

        void showTaskItemDetailContent(TaskMainBean page);

        void showEngineerContent(List<EngineerBean> page);

        /**
         * Needs a concrete ArrayList rather than any List. showWorkloadContent handles a single
         * entry, and showDelWorkloadContent carries nothing.
         */
        void showGetWorkloadContent(ArrayList<WorkloadBean> page);

        void showWorkloadContent(WorkloadBean page);

        void showDelWorkloadContent();
    }

    //必须要继承 IModel
    interface Model extends IModel {

    }
}
