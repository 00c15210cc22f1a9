/*
 * Binds the fault-detail fragment's pieces, each under @FragmentScope. It provides the
 * constructor's view, exposes FaultDetailFragmentModel as the contract model, and builds a
 * CustomLinearLayoutManager on the view's activity. It also creates a new PictureAdapter.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.FaultDetailFragmentContract;
import com.pelmelio.ops.mvp.model.FaultDetailFragmentModel;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;
import com.pelmelio.ops.mvp.ui.widget.CustomLinearLayoutManager;

import dagger.Provides;

@dagger.Module
public class FaultDetailFragmentModule {

    /**
     * Read both by provideView and by provideLayoutManager, so it must be set before either one
     * runs.
     */
    private FaultDetailFragmentContract.View view;

    /**
     * 构建FaultDetailFragmentModule时，将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FaultDetailFragmentModule(FaultDetailFragmentContract.View view) {
        this.view = view;
    }


    @FragmentScope
    @Provides
    FaultDetailFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    FaultDetailFragmentContract.Model providerModel(FaultDetailFragmentModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    CustomLinearLayoutManager provideLayoutManager() {
        // Unlike the list modules, this method is not static and reads the view field, so the
        // manager's activity comes from the view passed to the constructor.
        return new CustomLinearLayoutManager(view.getActivity());
    }

    @FragmentScope
    @Provides
    PictureAdapter provideUserAdapter() {
        // Creates a new adapter each time the method runs; @FragmentScope limits it to one per
        // scope.
        return new PictureAdapter();
    }
}
