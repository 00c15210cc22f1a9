/*
 * Supplies the fragment's view given at construction and binds ApplyMaterialFragmentModel as its
 * contract model under fragment scope, so dependents in one scope share a single view and model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.ApplyMaterialFragmentContract;
import com.pelmelio.ops.mvp.model.ApplyMaterialFragmentModel;

import dagger.Provides;

/**
 * ================================================
 * Describe: 认领物料
 */
@dagger.Module
public class ApplyMaterialFragmentModule {

    private ApplyMaterialFragmentContract.View view;

    public ApplyMaterialFragmentModule(ApplyMaterialFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ApplyMaterialFragmentContract.View provideView() {
        return view;
    }


    /**
     * The model parameter is resolved from the graph, and this method only narrows it to the
     * contract type.
     */
    @FragmentScope
    @Provides
    ApplyMaterialFragmentContract.Model providerModel(ApplyMaterialFragmentModel model) {
        return model;
    }


}
