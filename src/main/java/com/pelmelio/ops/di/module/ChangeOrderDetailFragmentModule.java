/*
 * Dagger module that binds the fragment view given to its constructor and a
 * ChangeOrderDetailFragmentModel, under their contract interfaces, for a @FragmentScope component;
 * the two factories in this package call provideView and provideModel.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;
import com.pelmelio.ops.mvp.model.ChangeOrderDetailFragmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeOrderDetailFragmentModule {
    /**
     * Returned unchanged by provideView; a null here is rejected by the view factory's check.
     */
    private ChangeOrderDetailFragmentContract.View view;

    /**
     * 构建ChangeOrderDetailFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeOrderDetailFragmentModule(ChangeOrderDetailFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public ChangeOrderDetailFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public ChangeOrderDetailFragmentContract.Model provideModel(ChangeOrderDetailFragmentModel model) {
        return model;
    }

}
