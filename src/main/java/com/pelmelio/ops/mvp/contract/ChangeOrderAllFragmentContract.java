/*
 * View for a change-order list fragment. It shows either a paged ChangerOrderListBean or a plain
 * list of ChangerOrderDetailBean items as upcoming entries, plus an error state. Its model
 * declares no methods.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderListBean;

import java.util.List;

public interface ChangeOrderAllFragmentContract {
    interface View extends IView {

        void showContent(ChangerOrderListBean engineerFinishedBean);
        void showUpComingContent(List<ChangerOrderDetailBean>  changerOrderListBean);

        Activity getActivity();

        void showError();
    }

    interface Model extends IModel {


    }
}
