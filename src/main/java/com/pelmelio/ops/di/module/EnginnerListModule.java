/*
 * Binds what the engineer-list screen needs, each binding under @ActivityScope. It provides the
 * view given to the constructor and exposes EnginnerListModel as the contract model. It also
 * builds a LinearLayoutManager on the view's activity and a new UserAdapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.EnginnerListContract;
import com.pelmelio.ops.mvp.model.EnginnerListModel;
import com.pelmelio.ops.mvp.ui.adapter.UserAdapter;

import dagger.Provides;

@dagger.Module
public class EnginnerListModule {
    /**
     * Set only by the constructor; if it is null, the failure shows up later as a failed non-null
     * check when the view is provided.
     */
    private EnginnerListContract.View view;

    /**
     * 构建EnginnerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public EnginnerListModule(EnginnerListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EnginnerListContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    EnginnerListContract.Model provideUserModel(EnginnerListModel model) {
        // Returns the injected EnginnerListModel unchanged, so consumers see it only through the
        // contract interface.
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(EnginnerListContract.View view) {
        // Because this method is static, it takes the provided View as a parameter rather than
        // reading the field, and it builds the manager on the activity that view returns.
        return new LinearLayoutManager(view.getActivity());
    }
    @ActivityScope
    @Provides
    UserAdapter provideWorkOrderAdapter(){
        // Creates a new adapter each time it runs; the @ActivityScope annotation is what limits it
        // to one per scope.
        return new UserAdapter();
    }
}
