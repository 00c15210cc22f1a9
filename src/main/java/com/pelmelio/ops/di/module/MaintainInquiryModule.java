/*
 * Wires the MaintainInquiry screen for activity-scoped injection. Besides the View and Model
 * bindings, it supplies a vertical list layout built from the View's activity and a new
 * MaintainInquiryAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.MaintainInquiryContract;
import com.pelmelio.ops.mvp.model.MaintainInquryModel;
import com.pelmelio.ops.mvp.ui.adapter.MaintainInquiryAdapter;

import dagger.Provides;

@dagger.Module
public class MaintainInquiryModule {

    private MaintainInquiryContract.View view;

    public MaintainInquiryModule(MaintainInquiryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MaintainInquiryContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MaintainInquiryContract.Model provideModel(MaintainInquryModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(MaintainInquiryContract.View view) {
        // Takes the injected View rather than the field, so the View binding must be resolvable,
        // and view.getActivity() must return a usable context when this runs.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    MaintainInquiryAdapter provideAdapter() {
        return new MaintainInquiryAdapter();
    }
}
