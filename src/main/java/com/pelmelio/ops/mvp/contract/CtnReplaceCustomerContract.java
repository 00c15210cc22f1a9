/*
 * The view receives an ImgToken and a no-argument work-order callback, and the model adds nothing
 * to IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

public interface CtnReplaceCustomerContract {
    interface View extends IView {

        void showImgTokenContent(ImgToken imgToken);
        void showWorkOrderContent();

        Activity getActivity();

    }

    interface Model extends IModel {
    }
}
