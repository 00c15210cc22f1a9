/*
 * Dagger module for the construction screen, scoped to the activity. It returns the View given to
 * its constructor, exposes ConstructionModel as the Model contract, and builds a
 * CustomLinearLayoutManager and a PictureAdapter. The layout manager reads the stored view, so
 * that view must be non-null when this binding is first requested.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ConstructionContract;
import com.pelmelio.ops.mvp.model.ConstructionModel;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * Dagger2 可以通过 {@link Module} 注入一些自定义对象,比如 {@link ConstructionContract.Model, ConstructionModel} 的实现类
 * ================================================
 */
@Module
public class ConstructionModule {
    /**
     * Not checked for null here. provideView returns it as is, and provideLayoutManager
     * dereferences it.
     */
    private ConstructionContract.View view;

    /**
     * 构建ConstructionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ConstructionModule(ConstructionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConstructionContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ConstructionContract.Model provideModel(ConstructionModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    CustomLinearLayoutManager provideLayoutManager() {
        // The activity is read from the view at the moment this method is called, and a null view
        // throws NullPointerException.
        return new CustomLinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    PictureAdapter provideUserAdapter() {
        // Takes no arguments. Under the activity scope, one component shares a single adapter.
        return new PictureAdapter();
    }
}
