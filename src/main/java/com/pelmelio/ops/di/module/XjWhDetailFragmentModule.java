/*
 * Dagger module that binds the constructor's View as XjWhDetailFragmentContract.View. Through
 * providerModel it exposes XjWhDetailFragmentModel as the contract's Model, with both bindings in
 * fragment scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.XjWhDetailFragmentContract;
import com.pelmelio.ops.mvp.model.XjWhDetailFragmentModel;

import dagger.Provides;

@dagger.Module
public class XjWhDetailFragmentModule {
    /**
     * Returned unchanged by provideView, so a null passed to the constructor surfaces in the
     * factory's null check.
     */
    private XjWhDetailFragmentContract.View view;

    public XjWhDetailFragmentModule(XjWhDetailFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    XjWhDetailFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    XjWhDetailFragmentContract.Model providerModel(XjWhDetailFragmentModel model) {
        return model;
    }
}
