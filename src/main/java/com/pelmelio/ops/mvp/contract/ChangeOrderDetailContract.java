/*
 * Host-level contract whose view only receives an int status and exposes its Activity; the model
 * is empty.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public  interface ChangeOrderDetailContract {

    interface View extends IView {
        void showContent(int status);

        Activity getActivity();
    }

    interface Model extends IModel {

    }
}
