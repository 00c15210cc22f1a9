/*
 * Dagger module for the fault screen under ActivityScope. It exposes the View passed to its
 * constructor, binds FaultModel as FaultContract.Model, and creates a CustomLinearLayoutManager
 * and a PictureAdapter.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.FaultContract;
import com.pelmelio.ops.mvp.model.FaultModel;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.Provides;

@dagger.Module
public class FaultModule {
    private FaultContract.View view;

    /**
     * 构建FaultModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FaultModule(FaultContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FaultContract.View provideFaultView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FaultContract.Model provideUserModel(FaultModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    CustomLinearLayoutManager provideLayoutManager() {
        return new CustomLinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    PictureAdapter provideUserAdapter() {
        return new PictureAdapter();
    }
}
