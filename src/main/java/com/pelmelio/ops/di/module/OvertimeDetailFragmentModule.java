/*
 * Binds the overtime-detail fragment's View, given to the constructor, and its Model, the injected
 * OvertimeDetailFragmentModel, at fragment scope so one fragment component reuses a single
 * instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.OvertimeDetailFragmentContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailFragmentModel;

import dagger.Provides;

@dagger.Module
//提供OvertimeDetailFragmentContract的View和Model
public class OvertimeDetailFragmentModule {

    private OvertimeDetailFragmentContract.View view;

    public OvertimeDetailFragmentModule(OvertimeDetailFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OvertimeDetailFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    OvertimeDetailFragmentContract.Model provideModel(OvertimeDetailFragmentModel model) {
        return model;
    }

}
