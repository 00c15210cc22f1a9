/*
 * Creates a work order. The model posts a field map and returns the resulting WorkOrderMainBean,
 * and it separately fetches an ImgToken, which the view receives through showImgTokenContent. The
 * view also shows a list of project-manager users.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ConstructionContract {
    interface View extends IView {
        void showWorkOrderContent(WorkOrderMainBean workOrderMainBean);

        void showProjectManagerContent(List<UserBean> baseList);

        void showImgTokenContent(ImgToken imgToken);

        Activity getActivity();
    }

    interface Model extends IModel  {
        Observable<WorkOrderMainBean> createWorkOrder(String token, Map<String, Object> map);

        Observable<ImgToken> getImgToken(String token);//封装的Observable
    }
}
