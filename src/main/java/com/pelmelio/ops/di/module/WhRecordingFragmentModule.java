/*
 * Dagger module that exposes the view passed to its constructor as
 * WhRecordingFragmentContract.View and the injected mBaseFragmentModel as the shared
 * BaseContract.Model type, each cached per fragment-scoped component.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.WhRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.Provides;

@dagger.Module
public class WhRecordingFragmentModule {

    private WhRecordingFragmentContract.View view;

    public WhRecordingFragmentModule(WhRecordingFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public WhRecordingFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public BaseContract.Model provideModel(mBaseFragmentModel model) {
        // Consumers must ask for BaseContract.Model, the only model type bound here.
        return model;
    }
}
