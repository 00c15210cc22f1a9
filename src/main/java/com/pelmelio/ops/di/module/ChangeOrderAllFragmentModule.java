/*
 * Provides ChangeOrderAllFragmentContract.View from the constructor argument and binds the general
 * BaseContract.Model to an injected mBaseFragmentModel. Both bindings carry FragmentScope, so
 * Dagger accepts them only in a component with that scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderAllFragmentContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.Provides;

@dagger.Module
public class ChangeOrderAllFragmentModule {
    private ChangeOrderAllFragmentContract.View view;

    /**
     * 构建ChangeOrderAllFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeOrderAllFragmentModule(ChangeOrderAllFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public ChangeOrderAllFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public BaseContract.Model provideModel(mBaseFragmentModel model) {
        return model;
    }
}
