/*
 * Supplies Dagger, within the activity scope, with the view passed to the constructor and with a
 * UserInfoModel, each exposed through its contract interface so the presenter depends only on
 * those interfaces.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.UserInfoContract;
import com.pelmelio.ops.mvp.model.UserInfoModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the profile screen as UserInfoContract.View and UserInfoModel as its Model.
 */
@Module
public class UserInfoModule {
    private UserInfoContract.View view;

    /**
     * 构建UserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserInfoContract.Model provideUserModel(UserInfoModel model) {
        return model;
    }
}
