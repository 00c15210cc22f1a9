/*
 * Supplies the archive list screen's view and binds mBaseModel as BaseContract.Model under
 * activity scope, the same model binding AboutUsActivityModule makes. A component should include
 * only one of the two, or its two bindings of BaseContract.Model would clash.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ArchiveListContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

/**
 * ================================================
 * 存档模块
 */
@dagger.Module
public class ArchiveListModule {

    private ArchiveListContract.View view;

    /**
     * 构建ArchiveListModule时,将View的实现类传进来,这样就可以提供View的实现类
     *
     * @param view
     */
    public ArchiveListModule(ArchiveListContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ArchiveListContract.View provideView(){
        return this.view;
    }

    @Provides
    @ActivityScope
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }


}
