/*
 * Provides the device list screen's view, DeviceListModel as the contract Model, a
 * LinearLayoutManager built from the view's activity, and a DeviceListAdapter. Every binding is
 * activity-scoped, so one component keeps a single instance of each.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.DeviceListContract;
import com.pelmelio.ops.mvp.model.DeviceListModel;
import com.pelmelio.ops.mvp.ui.adapter.DeviceListAdapter;

import dagger.Provides;

/**
 * Dagger 中的 Module (管理其他类的提供)
 */
@dagger.Module
public class DeviceListModule {
    private DeviceListContract.View view;

    /**
     * 构建 DeviceListModule 时,将 View 的实现类传进来,这样就可以提供 View 的实现类给 Presenter
     */
    public DeviceListModule(DeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceListContract.View provideZhihuView() {
        // Returns the constructor's view unchanged, with no null check; the layout manager binding
        // below also depends on it.
        return this.view;
    }

    @ActivityScope
    @Provides
    DeviceListContract.Model provideUserModel(DeviceListModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(DeviceListContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    DeviceListAdapter provideWorkOrderAdapter() {
        return new DeviceListAdapter();
    }
}
