/*
 * Dagger module that binds two things under ActivityScope: the PunchContract.View given at
 * construction, and an injected PunchModel exposed as PunchContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.PunchContract;
import com.pelmelio.ops.mvp.model.PunchModel;

import dagger.Provides;

@dagger.Module
public class PunchModule {
    private PunchContract.View view;

    public PunchModule(PunchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PunchContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public PunchContract.Model provideModel(PunchModel model) {
        return model;
    }
}
