/*
 * Binds the work order screen's objects in fragment scope. These are the constructor's View,
 * WorkOrderModel as the WorkOrderContract.Model, a new WorkOrderAdapter, and a
 * LinearLayoutManager. The layout manager is built from the bound View's activity, so it depends
 * on provideWorkOrderView.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.model.WorkOrderModel;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.Provides;

@dagger.Module
public  class WorkOrderModule {
    private WorkOrderContract.View view;

    public WorkOrderModule(WorkOrderContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    WorkOrderContract.View provideWorkOrderView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    WorkOrderContract.Model provideWorkOrderModel(WorkOrderModel model) {
        return model;
    }

    /**
     * Static because it reads no module state; its View argument is resolved from
     * provideWorkOrderView.
     */
    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(WorkOrderContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Fragment scope keeps one adapter per component, even though the method creates a new one on
     * every call.
     */
    @FragmentScope
    @Provides
    WorkOrderAdapter provideWorkOrderAdapter() {
        return new WorkOrderAdapter();
    }
}
