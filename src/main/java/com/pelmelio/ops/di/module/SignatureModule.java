/*
 * Dagger module that binds two things under ActivityScope: the SignatureContract.View given at
 * construction, and an injected mBaseModel exposed as BaseContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.SignatureContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class SignatureModule {
    private SignatureContract.View view;

    public SignatureModule(SignatureContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public SignatureContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
