/*
 * Dagger module that binds two things under ActivityScope: the SetActivityContract.View given at
 * construction, and an injected SetActivityModel exposed as SetActivityContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.SetActivityContract;
import com.pelmelio.ops.mvp.model.SetActivityModel;

import dagger.Provides;

@dagger.Module
public class SetActivityModule {
    private SetActivityContract.View view;

    /**
     *构建SetActivityModule时，将view的实现类传进来
     *
     * @param view
     */
    public SetActivityModule(SetActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SetActivityContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SetActivityContract.Model provideUserModel(SetActivityModel model) {
        return model;
    }
}
