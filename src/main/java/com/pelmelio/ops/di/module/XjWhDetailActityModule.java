/*
 * Dagger module that binds the constructor's View as XjWhDetailActityContract.View. Through
 * provideUserModel it exposes XjWhDetailActityModel as the contract's Model, with both bindings in
 * activity scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.XjWhDetailActityContract;
import com.pelmelio.ops.mvp.model.XjWhDetailActityModel;

import dagger.Provides;

@dagger.Module
public class XjWhDetailActityModule {
    private XjWhDetailActityContract.View view;

    public XjWhDetailActityModule(XjWhDetailActityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    XjWhDetailActityContract.View provideView() {
        return view;
    }

    /**
     * Despite its name, this only returns the injected XjWhDetailActityModel under the Model type.
     */
    @ActivityScope
    @Provides
    XjWhDetailActityContract.Model provideUserModel(XjWhDetailActityModel model) {
        return model;
    }
}
