/*
 * Dagger module that exposes the view passed to its constructor and the injected
 * UserConfirmProjectListModel as the UserConfirmProjectListContract View and Model, each cached
 * per activity-scoped component.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.UserConfirmProjectListContract;
import com.pelmelio.ops.mvp.model.UserConfirmProjectListModel;

import dagger.Provides;

@dagger.Module
public class UserConfirmProjectListModule {

    private UserConfirmProjectListContract.View view;

    public UserConfirmProjectListModule(UserConfirmProjectListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public UserConfirmProjectListContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public UserConfirmProjectListContract.Model provideModel(UserConfirmProjectListModel model) {
        // Only widens the type; Dagger supplies the concrete model as the parameter.
        return model;
    }
}
