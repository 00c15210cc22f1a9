/*
 * Binds the overtime-detail log fragment's View, given to the constructor, and its Model, the
 * injected OvertimeDetailLogFragmentModel, at fragment scope so one fragment component reuses one
 * instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.OvertimeDetailLogFragmentContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailLogFragmentModel;

import dagger.Provides;

@dagger.Module
public class OvertimeDetailLogFragmentModule {
    private OvertimeDetailLogFragmentContract.View view;

    public OvertimeDetailLogFragmentModule(OvertimeDetailLogFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OvertimeDetailLogFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    OvertimeDetailLogFragmentContract.Model providerModel(OvertimeDetailLogFragmentModel model) {
        return model;
    }
}
