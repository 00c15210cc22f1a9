/*
 * Dagger module, scoped to the fragment. It returns the CtnDetailFragmentContract.View given to
 * its constructor, exposes CtnDetailFragmentModel as the Model contract, and builds a
 * LinearLayoutManager and a CirculationAdapter. The layout manager takes a
 * CirculationFragmentContract.View as a parameter instead of the stored view, so a component using
 * this module must also be able to supply that binding.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.contract.CtnDetailFragmentContract;
import com.pelmelio.ops.mvp.model.CtnDetailFragmentModel;
import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;

import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 *  {@link Module} 注入一些自定义对象,比如 {@link CtnDetailFragmentContract.Model,com.pelmelio.ops.mvp.model.CtnDetailFragmentModel} 的实现类
 * ================================================
 */
@Module
public class CtnDetailFragmentModule {

    /**
     * Returned as is by provideView. The constructor does not check it for null.
     */
    private CtnDetailFragmentContract.View view;
    /**
     * 构建CtnDetailFragmentModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CtnDetailFragmentModule(CtnDetailFragmentContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    CtnDetailFragmentContract.View provideView(){
        return  this.view;
    }

    @FragmentScope
    @Provides
    CtnDetailFragmentContract.Model providerModel(CtnDetailFragmentModel model){
        // The model comes already built from the graph and is only widened to the contract type.
        return model;
    }


    @FragmentScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(CirculationFragmentContract.View view) {
        // The manager's context is the activity of the injected CirculationFragmentContract.View,
        // not this module's own view field.
        return new LinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    CirculationAdapter provideUserAdapter() {
        // Takes no arguments. Under the fragment scope, one component reuses a single adapter.
        return new CirculationAdapter();
    }


}
