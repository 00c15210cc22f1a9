/*
 * Activity-scoped Dagger bindings for the Zhihu home screen. It provides the View given at
 * construction and ZhihuModel as the contract Model. It also builds a LinearLayoutManager from the
 * View's activity and creates a new ZhiHu2Adapter.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.ZhihuHomeContract;
import com.pelmelio.ops.mvp.model.ZhihuModel;
import com.pelmelio.ops.mvp.ui.adapter.demo.ZhiHu2Adapter;

import dagger.Provides;

@dagger.Module
public class ZhihuHomeModule {
    private ZhihuHomeContract.View view;

    /**
     * 构建ZhihuHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ZhihuHomeModule(ZhihuHomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZhihuHomeContract.View provideZhihuView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ZhihuHomeContract.Model provideUserModel(ZhihuModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ZhihuHomeContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    ZhiHu2Adapter provideUserAdapter() {
        return new ZhiHu2Adapter();
    }
}
