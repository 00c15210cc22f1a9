/*
 * Binds what the expandable device list needs, each binding under @ActivityScope. It provides the
 * constructor's view, exposes ExpandaDeviceListModel as the contract model, and builds a
 * LinearLayoutManager on the view's activity.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;
import com.pelmelio.ops.mvp.model.ExpandaDeviceListModel;

import dagger.Provides;

@dagger.Module
public class ExpandaDeviceListModule {


    /**
     * Set only in the constructor and returned as-is by provideView.
     */
    private ExpandaDeviceListContract.View view;

    /**
     * 构建ExpandaDeviceListModule时，将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ExpandaDeviceListModule(ExpandaDeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ExpandaDeviceListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ExpandaDeviceListContract.Model provideModel(ExpandaDeviceListModel model) {
        // Passes the injected model through unchanged, under the contract type.
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ExpandaDeviceListContract.View view) {
        // Because this method is static, it uses the View it receives rather than the field,
        // building the manager on the activity that view returns.
        return new LinearLayoutManager(view.getActivity());
    }
}
