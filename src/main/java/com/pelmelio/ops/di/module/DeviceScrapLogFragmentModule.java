/*
 * Dagger module for the scrap log fragment that supplies the View passed to its constructor and
 * binds the Model to an injected DeviceScrapLogFragmentModel.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;
import com.pelmelio.ops.mvp.model.DeviceScrapLogFragmentModel;

import dagger.Provides;

@dagger.Module
public class DeviceScrapLogFragmentModule {
    private DeviceScrapLogFragmentContract.View view;

    /**
     * 构建DeviceScrapLogFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     * @param view
     */
    public DeviceScrapLogFragmentModule(DeviceScrapLogFragmentContract.View view){this.view = view;}
    /**
     * Fragment scope here, not activity scope: one View and one Model are kept per fragment
     * component.
     */
    @FragmentScope
    @Provides
    public DeviceScrapLogFragmentContract.View provideView(){
         return view;
    }
    @FragmentScope
    @Provides
    public DeviceScrapLogFragmentContract.Model provideModel(DeviceScrapLogFragmentModel model){
         return model;
    }
}
