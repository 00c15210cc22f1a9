/*
 * Dagger module that hands out the view given to its constructor and the injected
 * VersionActivityModel as the VersionActivityContract View and Model, both cached per
 * activity-scoped component.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.VersionActivityContract;
import com.pelmelio.ops.mvp.model.VersionActivityModel;

import dagger.Provides;

@dagger.Module
public class VersionActivityModule {

    /**
     * Returned unchanged by provideView.
     */
    private VersionActivityContract.View view;

    public VersionActivityModule(VersionActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VersionActivityContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    VersionActivityContract.Model provideModel(VersionActivityModel model) {
        return model;
    }
}
