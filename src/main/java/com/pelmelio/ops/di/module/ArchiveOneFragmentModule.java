/*
 * Supplies ArchiveOneFragmentContract's view and model to Dagger. The view is the exact instance
 * handed to the constructor. The model is an ArchiveOneFragmentModel taken from the graph and
 * exposed only as the contract interface. Both bindings carry FragmentScope, so Dagger accepts
 * them only in a component declaring that scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.ArchiveOneFragmentContract;
import com.pelmelio.ops.mvp.model.ArchiveOneFragmentModel;

import dagger.Provides;

@dagger.Module
public class ArchiveOneFragmentModule {
    /**
     * Assigned once by the constructor; a null passed there is stored as is and fails only when
     * provideView is resolved.
     */
    private ArchiveOneFragmentContract.View view;

    /**
     * 构建ArchiveOneFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArchiveOneFragmentModule(ArchiveOneFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public ArchiveOneFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public ArchiveOneFragmentContract.Model provideModel(ArchiveOneFragmentModel model) {
        return model;
    }
}
