/*
 * Provides ArchiveZeroFragmentContract's view and model under FragmentScope. The view is the
 * constructor argument returned as is, and the model is the injected ArchiveZeroFragmentModel
 * narrowed to its contract interface, so consumers depend only on the interface.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.ArchiveZeroFragmentContract;
import com.pelmelio.ops.mvp.model.ArchiveZeroFragmentModel;

import dagger.Provides;

@dagger.Module
public class ArchiveZeroFragmentModule {
    /**
     * Held for the module's lifetime; a null passed here is not rejected until provideView is
     * resolved.
     */
    private ArchiveZeroFragmentContract.View view;

    /**
     * 构建ArchiveZeroFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ArchiveZeroFragmentModule(ArchiveZeroFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public ArchiveZeroFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public ArchiveZeroFragmentContract.Model provideModel(ArchiveZeroFragmentModel model) {
        return model;
    }
}
