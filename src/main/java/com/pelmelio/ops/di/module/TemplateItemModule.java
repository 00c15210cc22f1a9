/*
 * Binds the TemplateItemContract.View given to the constructor and exposes the shared mBaseModel
 * as BaseContract.Model, both under activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemplateItemContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class TemplateItemModule {
    private TemplateItemContract.View view;

    public TemplateItemModule(TemplateItemContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TemplateItemContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        // Returns the injected model unchanged; only its static type becomes the contract
        // interface.
        return model;
    }
}
