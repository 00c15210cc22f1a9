/*
 * Binds the TemplateDeviceListContract.View passed in and exposes the shared mBaseModel as
 * BaseContract.Model, both activity-scoped.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.TemplateDeviceListContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class TemplateDeviceListModule {
    private TemplateDeviceListContract.View view;

    public TemplateDeviceListModule(TemplateDeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public TemplateDeviceListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        // The instance passes through unchanged under the interface type.
        return model;
    }
}
