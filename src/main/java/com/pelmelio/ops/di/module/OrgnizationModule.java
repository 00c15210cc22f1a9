/*
 * Supplies the organization screen's dependencies to a Dagger graph at activity scope: the View
 * given to the constructor, the Model, a LinearLayoutManager built on that View's activity, and a
 * new OrgnizationAdapter. Each binding carries @ActivityScope, so one scoped component builds each
 * once and reuses it.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.OrgnizationContract;
import com.pelmelio.ops.mvp.model.OrgnizationModel;
import com.pelmelio.ops.mvp.ui.adapter.OrgnizationAdapter;

import dagger.Provides;

@dagger.Module
public class OrgnizationModule {
    /**
     * Held only to be returned by provideView; a null here fails at injection time through the
     * null check in OrgnizationModule_ProvideViewFactory.
     */
    private OrgnizationContract.View view;

    /**
     * 构建OrgnizationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrgnizationModule(OrgnizationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrgnizationContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrgnizationContract.Model provideUserModel(OrgnizationModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(OrgnizationContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    OrgnizationAdapter provideWorkOrderAdapter() {
        return new OrgnizationAdapter();
    }
}
