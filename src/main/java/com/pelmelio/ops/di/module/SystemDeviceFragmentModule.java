/*
 * Declares how a fragment's MVP pieces are made: the view it was built with, the model passed in
 * unchanged as its contract type, a linear layout manager tied to the view's activity, and two new
 * adapter objects. Each method is marked FragmentScope, and the adapter and layout-manager methods
 * build a new object on every call, so reuse is governed by that scope, not by these methods.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.SystemDeviceFragmentContract;
import com.pelmelio.ops.mvp.model.SystemDeviceFragmentModel;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.SystemAdapter;

import dagger.Provides;

@dagger.Module
public class SystemDeviceFragmentModule {
    private SystemDeviceFragmentContract.View view;

    /**
     * 构建SystemDeviceFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SystemDeviceFragmentModule(SystemDeviceFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SystemDeviceFragmentContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SystemDeviceFragmentContract.Model provideModel(SystemDeviceFragmentModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SystemDeviceFragmentContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    SystemAdapter provideAdapter() {
        return new SystemAdapter();
    }

    @FragmentScope
    @Provides
    AddressDeviceAdapter provideDeviceAdapter() {
        return new AddressDeviceAdapter();
    }
}
