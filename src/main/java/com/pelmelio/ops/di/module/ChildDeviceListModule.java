/*
 * Dagger module for an @ActivityScope component: it exposes the view passed to its constructor,
 * binds ChildDeviceListContract.Model to ChildDeviceListModel, and builds a LinearLayoutManager
 * and an AddressDeviceAdapter for a RecyclerView.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ChildDeviceListContract;
import com.pelmelio.ops.mvp.model.ChildDeviceListModel;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class ChildDeviceListModule {
    private ChildDeviceListContract.View view;

    public ChildDeviceListModule(ChildDeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChildDeviceListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChildDeviceListContract.Model provideModel(ChildDeviceListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(ChildDeviceListContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    AddressDeviceAdapter provideAdapter() {
        return new AddressDeviceAdapter();
    }
}
