/*
 * Binds ChangeOrderCirculationFragmentContract.View to the instance passed into the constructor,
 * and binds BaseContract.Model to an injected mBaseFragmentModel. Both use FragmentScope. It uses
 * the same model binding as ChangeOrderAllFragmentModule, so both fragments receive that shared
 * model type, not a circulation-specific one.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.ChangeOrderCirculationFragmentContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.Provides;

@dagger.Module
public class ChangeOrderCirculationFragmentModule {
    /**
     * Stored once by the constructor; a null value is not checked here and would surface only when
     * the view binding is resolved.
     */
    private ChangeOrderCirculationFragmentContract.View view;

    /**
     * 构建ChangeOrderCirculationFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChangeOrderCirculationFragmentModule(ChangeOrderCirculationFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public ChangeOrderCirculationFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    public BaseContract.Model provideModel(mBaseFragmentModel model){
        return  model;
    }
}
