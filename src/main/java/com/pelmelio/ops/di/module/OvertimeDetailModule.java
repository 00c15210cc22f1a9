/*
 * Binds the overtime-detail screen's View, given to the constructor, and its Model, the injected
 * OvertimeDetailModel, at activity scope so one scoped component reuses a single instance of each.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.OvertimeDetailContract;
import com.pelmelio.ops.mvp.model.OvertimeDetailModel;

import dagger.Provides;

@dagger.Module
public class OvertimeDetailModule {
    private OvertimeDetailContract.View view;

    /**
     * 构建OvertimeDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OvertimeDetailModule(OvertimeDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OvertimeDetailContract.View provideZhihuView() {
        return view;
    }


    @ActivityScope
    @Provides
    OvertimeDetailContract.Model provideUserModel(OvertimeDetailModel model) {
        return model;
    }


}
