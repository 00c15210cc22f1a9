/*
 * Dagger module for the fault inquiry screen under ActivityScope. It hands back the View given at
 * construction and binds FaultInquryModel as the contract Model. It also builds a
 * LinearLayoutManager on the view's Activity and a new WorkOrderAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.FaultInquiryContract;
import com.pelmelio.ops.mvp.model.FaultInquryModel;
import com.pelmelio.ops.mvp.ui.adapter.WorkOrderAdapter;

import dagger.Provides;

@dagger.Module
public class FaultInquiryModule {
    private FaultInquiryContract.View view;

    /**
     * 构建FaultInquiryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FaultInquiryModule(FaultInquiryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FaultInquiryContract.View provideZhihuView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FaultInquiryContract.Model provideUserModel(FaultInquryModel model) {
        // Returns the injected FaultInquryModel unchanged, exposed under its contract type.
        return model;
    }

    /**
     * Static, so its factory needs only the injected View and no module instance.
     */
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(FaultInquiryContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    WorkOrderAdapter provideWorkOrderAdapter() {
        return new WorkOrderAdapter();
    }
}
