/*
 * Dagger module that binds two things within ActivityScope: the PdfViewContract.View passed to the
 * constructor, and an injected mBaseModel exposed as BaseContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.PdfViewContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class PdfViewModule {
    /**
     * Must be non-null by the time provideView runs, because PdfViewModule_ProvideViewFactory
     * rejects a null view.
     */
    private PdfViewContract.View view;

    public PdfViewModule(PdfViewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public PdfViewContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model) {
        return model;
    }
}
