/*
 * Binds ArchiveOptionContract's View and Model for an ActivityScope component. The view comes from
 * the constructor argument, and the injected ArchiveOptionModel is returned unchanged as the
 * contract type.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ArchiveOptionContract;
import com.pelmelio.ops.mvp.model.ArchiveOptionModel;

import dagger.Provides;

@dagger.Module
//构建ArchiveOptionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
public class ArchiveOptionModule {
    private ArchiveOptionContract.View view;

    public ArchiveOptionModule(ArchiveOptionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ArchiveOptionContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public ArchiveOptionContract.Model provideModel(ArchiveOptionModel model) {
        return model;
    }
}
