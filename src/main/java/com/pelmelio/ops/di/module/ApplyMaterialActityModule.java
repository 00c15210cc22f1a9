/*
 * Provides the material-application activity's view, passed in at construction, and binds
 * ApplyMaterialActityModel as its contract model, both under activity scope. The model arrives as
 * a parameter, so ApplyMaterialActityModel must be bound elsewhere in the graph.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ApplyMaterialActityContract;
import com.pelmelio.ops.mvp.model.ApplyMaterialActityModel;

import dagger.Provides;

@dagger.Module
public class ApplyMaterialActityModule {

    private ApplyMaterialActityContract.View view;

    /**
     * 构建ApplyMaterialActityModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public ApplyMaterialActityModule(ApplyMaterialActityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApplyMaterialActityContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ApplyMaterialActityContract.Model provideUserModel(ApplyMaterialActityModel model) {
        return model;
    }

}
