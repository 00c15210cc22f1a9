/*
 * Dagger module that binds four things, all under ActivityScope: the given
 * SchedulUserContract.View, an injected SchedulUserModel as the contract Model, a
 * LinearLayoutManager built on the view's activity, and a new UserAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.SchedulUserContract;
import com.pelmelio.ops.mvp.model.SchedulUserModel;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.Provides;

@dagger.Module
public class SchedulUserModule {
    private SchedulUserContract.View view;

    /**
     * 构建SchedulUserModule时，将view的实现类传进来，这样就可以通过view的实现类获取Activity
     * @param view
     */
    public SchedulUserModule(SchedulUserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SchedulUserContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    SchedulUserContract.Model provideUserModel(SchedulUserModel model) {
        return model;
    }


    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SchedulUserContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    UserAdapter provideWorkOrderAdapter(){
       return new UserAdapter();
    }
}
