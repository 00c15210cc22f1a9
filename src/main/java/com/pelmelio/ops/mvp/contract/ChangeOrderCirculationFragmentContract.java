/*
 * Shows a change order's circulation log as a list of ChangerOrderLogBean entries; the model adds
 * nothing to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderLogBean;

import java.util.List;

public interface ChangeOrderCirculationFragmentContract {
    interface View extends IView {

        void showContent(List<ChangerOrderLogBean> changerOrderLogBeans);

        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
