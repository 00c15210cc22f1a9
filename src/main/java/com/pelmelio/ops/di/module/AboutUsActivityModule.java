/*
 * Supplies the About Us screen's view and binds mBaseModel as its BaseContract.Model, both under
 * activity scope, so a component built with this module can inject them.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.AboutUsActivityContract;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.model.mBaseModel;

import dagger.Provides;

@dagger.Module
public class AboutUsActivityModule {

    private AboutUsActivityContract.View view;

    /**
     * The view passed here is returned unchanged by provideView, and resolving a null view throws
     * in the view factory.
     */
    public AboutUsActivityModule(AboutUsActivityContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    public AboutUsActivityContract.View provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    public BaseContract.Model provideModel(mBaseModel model){
        return model;
    }

}
