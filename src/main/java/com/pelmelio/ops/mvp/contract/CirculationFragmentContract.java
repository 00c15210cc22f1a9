/*
 * Loads circulation logs as CirculationBean lists, either for a work order by int id or for a task
 * by long id. The view receives the list through showLogContent.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;

import io.reactivex.Observable;

import java.util.List;

public interface CirculationFragmentContract{
    interface View extends IView {

        void showLogContent(List<CirculationBean> circulationBean);

        Activity getActivity();
    }

    interface Model extends IModel{
        Observable<List<CirculationBean>> getCirculation(final String accessToken,  final int orderId);
        Observable<List<CirculationBean>> getTaskCirculation(final String accessToken,  final long taskId);
    }
}
