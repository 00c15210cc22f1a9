/*
 * Dagger module that binds the View given to its constructor as XjRecordingFragmentContract.View.
 * It also exposes the injected mBaseFragmentModel as BaseContract.Model, with both bindings in
 * fragment scope.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.mvp.contract.BaseContract;
import com.pelmelio.ops.mvp.contract.XjRecordingFragmentContract;
import com.pelmelio.ops.mvp.model.mBaseFragmentModel;

import dagger.Provides;

@dagger.Module
public class XjRecordingFragmentModule {
    /**
     * Returned as is by provideView, so a null passed to the constructor fails in the factory's
     * null check.
     */
    private XjRecordingFragmentContract.View view;

    public XjRecordingFragmentModule(XjRecordingFragmentContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    public XjRecordingFragmentContract.View provideView() {
        return view;
    }

    @FragmentScope
    @Provides
    public BaseContract.Model provideModel(mBaseFragmentModel model) {
        return model;
    }
}
