/*
 * Binds the fault-detail activity's view and contract model under @ActivityScope. The view comes
 * from the constructor, and the model is the injected FaultDetailActityModel, exposed through the
 * contract interface.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;
import com.pelmelio.ops.mvp.model.FaultDetailActityModel;

import dagger.Provides;

@dagger.Module
public class FaultDetailActityModule {
    /**
     * Set only by the constructor and returned unchanged by provideView.
     */
    private FaultDetailActityContract.View view;

    /**
     * 构建FaultDetailActityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FaultDetailActityModule(FaultDetailActityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FaultDetailActityContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FaultDetailActityContract.Model provideUserModel(FaultDetailActityModel model) {
        // Returns the injected model itself, without wrapping it.
        return model;
    }
}
