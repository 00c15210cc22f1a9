/*
 * The model fetches a problem by String id as raw ResponseBody, while the view takes a parsed
 * ProblemBean. Project and major lists and an int position also reach the view through separate
 * show methods.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.ProblemBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface CreateChangeOrderContract {
    interface View extends IView {

        void showContent(int position);

        void showProblemContent(ProblemBean problemBean);

        Activity getActivity();

        void showProjectContent(List<ProjectBean> baseProjectList);

        void showMajorContent(List<ChangerOrderMajorBean> changerOrderMajorBeans);
    }

    interface Model extends IModel {
        Observable<ResponseBody> getProblemDetail(String token, String problemId);//封装的Observable

    }
}
