package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.TaskSubcontractBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Connects a subcontract option list with binding. The view shows TaskSubcontractBean entries and
 * a bind confirmation, and the model posts the chosen subcontract ids for a task.
 */
public interface ArchiveOptionContract {
    interface View extends IView {
        void showContent(List<TaskSubcontractBean> subcontractBeanBaseList);

        void showBindContent();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Subcontract ids travel as String values in the map, and the int type is sent alongside
         * them.
         */
        Observable<ResponseBody> PostChargeOrder(String token, int taskId, Map<String, String> subcontractIdMap, int type);//封装的Observable
    }
}
