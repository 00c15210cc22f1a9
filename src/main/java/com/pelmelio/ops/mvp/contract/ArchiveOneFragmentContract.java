/*
 * Task-side archive contract. The model returns raw ResponseBody streams for a task's
 * subcontract-and-cycle data and for unbinding the task, both addressed by an integer task id. The
 * view gets the parsed page, the subcontract and the unbind results through its show methods.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ArchiveTaskPageBean;
import com.pelmelio.ops.mvp.model.entity.ArchivedBindSubcontract;
import com.pelmelio.ops.mvp.model.entity.AutoSubSystem;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * ================================================
 * Description: ArchiveOneFragmentContract
 * ================================================
 */
public interface ArchiveOneFragmentContract {
    interface View extends IView {
        void showContent(ArchiveTaskPageBean completedBean);

        /**
         * The same AutoSubSystem argument feeds both flows, so implementers must branch on type
         * rather than assume which request produced it.
         */
        void showSubcontractAndCycle(AutoSubSystem autoSubSystem,int type);//type :1标记绑定第一个分包  2 获取循环次数

        void showSubcontractContent(ArchivedBindSubcontract bindSubcontract);

        void showUnbindSucess();

        void showTaskUnbindSuccess();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getSubcontractAndCycle(String token, int taskId);
        Observable<ResponseBody> putTaskUnbind(String token, int taskId);
    }
}
