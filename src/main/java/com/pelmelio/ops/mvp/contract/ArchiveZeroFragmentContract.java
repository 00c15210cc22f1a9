/*
 * Order-side counterpart of the task archive contract, keyed by order id. The model fetches
 * subcontract-and-cycle data and unbinds an order, and both calls return raw ResponseBody. The
 * view shows the order page, the subcontract and the unbind outcomes.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ArchiveOrderPageBean;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * ================================================
 * Description: ArchiveZeroFragmentContract
 * ================================================
 */
public interface ArchiveZeroFragmentContract {
    interface View extends IView {

        void showContent(ArchiveOrderPageBean orderPageBean,int status);//状态 0：正常加载界面    1：保修  2：暂停

        /**
         * The second argument here is named cycle, not type as in the task-side contract, so the
         * two showSubcontractAndCycle methods do not take the same kind of flag.
         */
        void showSubcontractAndCycle(AutoSubSystem autoSubSystem,int cycle);

        void showSubcontractContent(ArchivedBindSubcontract archivedBindSubcontract);

        void showUnbindSucess();

        void showOrderUnbindSuccess();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getSubcontractAndCycle(String token, int orderId);
        Observable<ResponseBody> putOrderUnbind(String token, int orderId);
    }
}
