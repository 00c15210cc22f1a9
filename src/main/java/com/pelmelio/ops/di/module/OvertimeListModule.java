/*
 * Binds the overtime-list screen's View, given to the constructor, and its Model, the injected
 * OvertimeListModel, at activity scope so one scoped component reuses a single instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.OvertimeListContract;
import com.pelmelio.ops.mvp.model.OvertimeListModel;

import dagger.Provides;

@dagger.Module
public class OvertimeListModule {
    private OvertimeListContract.View view;

    /**
     * 构建OvertimeListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OvertimeListModule(OvertimeListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OvertimeListContract.View provideZhihuView() {
        return view;
    }


    @ActivityScope
    @Provides
    OvertimeListContract.Model provideUserModel(OvertimeListModel model) {
        return model;
    }


}
