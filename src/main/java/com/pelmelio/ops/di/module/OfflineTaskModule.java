/*
 * Binds the view passed to the constructor and an injected mBaseModel as the view and
 * BaseContract.Model for the OfflineTask screen, both under ActivityScope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.OfflineTaskContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class OfflineTaskModule {

    /**
     * Set only by the constructor and returned unchanged by provideView.
     */
    private OfflineTaskContract.View view;

    public OfflineTaskModule(OfflineTaskContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OfflineTaskContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
