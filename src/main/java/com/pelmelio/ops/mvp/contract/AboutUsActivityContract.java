/*
 * Pairs a view that displays one ConfigBean and exposes its host Activity with a model that adds
 * nothing to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ConfigBean;

public interface AboutUsActivityContract {
    interface View extends IView {

        Activity getActivity();

        void showConfigContent(ConfigBean cofinfBeans);
    }

    interface Model extends IModel {
    }
}
