/*
 * Dagger module for the construction detail screen, scoped to the activity. It returns the
 * ConstructionDetailContract.View given to its constructor, and it exposes a
 * ConstructionDetailModel taken from the graph as the Model contract.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ConstructionDetailContract;
import com.pelmelio.ops.mvp.model.ConstructionDetailModel;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * Dagger2 可以通过 {@link Module} 注入一些自定义对象,比如 {@link ConstructionDetailContract.Model,ConstructionDetailModel} 的实现类
 * ================================================
 */
@Module
public class ConstructionDetailModule {
    /**
     * Kept for the module's lifetime and returned by provideView. The constructor does not check
     * it for null.
     */
    private ConstructionDetailContract.View view;

    /**
     * 构建ConstructionDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ConstructionDetailModule(ConstructionDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConstructionDetailContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ConstructionDetailContract.Model provideModel(ConstructionDetailModel model) {
        // The model arrives already built from the graph, and this method only widens it to the
        // contract type.
        return model;
    }
}
