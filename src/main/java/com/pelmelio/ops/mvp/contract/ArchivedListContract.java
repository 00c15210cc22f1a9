/*
 * Same shape as the archive task list contract: the view takes one ArchiveTaskPageBean and exposes
 * its Activity, and the model adds nothing to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;

public interface ArchivedListContract {
    interface View extends IView {
        void showContent(ArchiveTaskPageBean completedBean);

        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
