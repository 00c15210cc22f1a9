/*
 * Wires the per-department device screen. It hands back the view given at construction, binds
 * AddressDeviceModel as the contract's model, builds a vertical LinearLayoutManager from the
 * view's activity and creates three adapters, all under fragment scope. The layout manager depends
 * on the view binding, so the graph must resolve the view before it can build the layout manager.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.AddressDeviceContract;
import com.pelmelio.ops.mvp.model.AddressDeviceModel;
import com.pelmelio.ops.mvp.ui.adapter.AddressAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceHeaderAdapter;

import dagger.Provides;

/**
 * ================================================
 * Describe: 各部门设备
 */
@dagger.Module
public class AddressDeviceModule {

    private AddressDeviceContract.View view;

    /**
     * 构建各部门设备模块的时候,将他的 View 回传进来,供提供者的构造方法使用
     *
     * @param view
     */
    public AddressDeviceModule(AddressDeviceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddressDeviceContract.View provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    AddressDeviceContract.Model provideModel(AddressDeviceModel model) {
        return model;
    }

    /**
     * This method is static, so it needs no module instance. It receives the view from the graph
     * and uses that view's activity as the layout manager's context.
     */
    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(AddressDeviceContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    /**
     * Each adapter comes from its no-argument constructor. The fragment scope lets injection
     * points in one scope share the same instance.
     */
    @FragmentScope
    @Provides
    AddressAdapter provideAdapter() {
        return new AddressAdapter();
    }

    @FragmentScope
    @Provides
    AddressDeviceAdapter provideDeviceAdapter() {
        return new AddressDeviceAdapter();
    }

    @FragmentScope
    @Provides
    AddressDeviceHeaderAdapter provideDeviceHeaderAdapter() {
        return new AddressDeviceHeaderAdapter();
    }
}
