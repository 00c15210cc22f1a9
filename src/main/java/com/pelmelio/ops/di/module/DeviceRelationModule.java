/*
 * Dagger module for the device relation list that supplies the View given to its constructor,
 * binds the Model to a DeviceRelationModel, and builds the list's layout manager and adapter, each
 * activity scoped.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceRelationContract;
import com.pelmelio.ops.mvp.model.DeviceRelationModel;
import com.pelmelio.ops.mvp.ui.adapter.DeviceDetaiRelationAdapter;

import dagger.Provides;

@dagger.Module
public class DeviceRelationModule {
    private DeviceRelationContract.View view;
    public DeviceRelationModule(DeviceRelationContract.View view){ this.view = view; }


    @ActivityScope
    @Provides
    DeviceRelationContract.View provideView(){
         return view;
    }
    @ActivityScope
    @Provides
    DeviceRelationContract.Model provideModel(DeviceRelationModel model){
         return model;
    }
    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(DeviceRelationContract.View view){
         return new LinearLayoutManager(view.getActivity());
    }
    @ActivityScope
    @Provides
    DeviceDetaiRelationAdapter provideAdapter(){ return new DeviceDetaiRelationAdapter(); }
}
