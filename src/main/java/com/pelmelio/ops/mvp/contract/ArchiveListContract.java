/*
 * Defines a device-archive task list screen. Its view receives one ArchiveTaskPageBean page, and
 * its model adds nothing to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;

/**
 * ================================================
 * Description: 设备档案任务列表界面
 * ================================================
 */
public interface ArchiveListContract {
    interface View extends IView {
        void showContent(ArchiveTaskPageBean completedBean);

        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
