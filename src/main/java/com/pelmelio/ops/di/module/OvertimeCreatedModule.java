/*
 * Binds the overtime-creation screen's View, given to the constructor, and its Model, the injected
 * OvertimeCreatedModel, both at activity scope so one scoped component reuses one instance of
 * each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.OvertimeCreatedContract;
import com.pelmelio.ops.mvp.model.OvertimeCreatedModel;

import dagger.Provides;

@dagger.Module
public class OvertimeCreatedModule {
    private OvertimeCreatedContract.View view;

    /**
     * 构建OvertimeCreatedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OvertimeCreatedModule(OvertimeCreatedContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OvertimeCreatedContract.View provideZhihuView() {
        return view;
    }


    @ActivityScope
    @Provides
    OvertimeCreatedContract.Model provideUserModel(OvertimeCreatedModel model) {
        return model;
    }


}
