/*
 * Dagger module that binds the View given to its constructor as WorkBenchFragmentContract.View. It
 * also exposes the injected mBaseFragmentModel under the BaseContract.Model type, with both
 * bindings in fragment scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.WorkBenchFragmentContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.Provides;

@dagger.Module
public class WorkBenchFragmentModule {
    /**
     * Set once in the constructor and returned unchanged by provideView, so a null here reaches
     * the factory's null check.
     */
    private WorkBenchFragmentContract.View view;

    /**
     * 构建WorkBenchModule时,将View与之绑定
     *
     * @param view
     */
    public WorkBenchFragmentModule(WorkBenchFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public WorkBenchFragmentContract.View provideView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    public BaseContract.Model provideModel(mBaseFragmentModel model) {
        return model;
    }
}
