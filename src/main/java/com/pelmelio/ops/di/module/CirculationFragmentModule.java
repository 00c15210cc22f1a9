/*
 * Dagger module for a @FragmentScope component: it exposes the circulation view passed to its
 * constructor, binds CirculationFragmentContract.Model to CirculationFragmentModel, and builds a
 * LinearLayoutManager and a CirculationAdapter for a RecyclerView.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.CirculationFragmentContract;
import com.pelmelio.ops.mvp.model.CirculationFragmentModel;
import com.pelmelio.ops.mvp.ui.adapter.CirculationAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class CirculationFragmentModule {
    private CirculationFragmentContract.View view;

    public CirculationFragmentModule(CirculationFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CirculationFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    CirculationFragmentContract.Model providerModel(CirculationFragmentModel circulationFragmentModel) {
        return circulationFragmentModel;
    }

    @FragmentScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager(CirculationFragmentContract.View v) {
        return new LinearLayoutManager(v.getActivity());
    }

    @FragmentScope
    @Provides
    CirculationAdapter provideUserAdapter() {
        return new CirculationAdapter();
    }
}
