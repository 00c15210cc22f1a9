/*
 * Change-order list screen. The view shows a list page, errors, and lists of majors and projects.
 * The only model call fetches majors as a raw ResponseBody, which needs parsing into
 * ChangerOrderMajorBean items before it can reach showMajorContent.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderListBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public interface ChangeOrderListContract {
    interface View extends IView {

        void showContent(ChangerOrderListBean engineerFinishedBean);

        void showError();

        void showMajorContent(ArrayList<ChangerOrderMajorBean> changerOrderMajorBeans);

        Activity getActivity();

        void showProjectContent(ArrayList<ProjectBean> projectBeans);
    }

    interface Model extends IModel {
        Observable<ResponseBody> getChangeOrderMajor(String token);

    }
}
