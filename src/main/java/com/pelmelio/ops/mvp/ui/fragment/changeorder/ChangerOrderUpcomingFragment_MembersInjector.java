/*
 * Puts a presenter from the given provider into a ChangerOrderUpcomingFragment's mPresenter field,
 * using the base fragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChangeOrderAllFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangerOrderUpcomingFragment_MembersInjector
        implements MembersInjector<ChangerOrderUpcomingFragment> {
    /**
     * Supplies the presenter on every injectMembers call.
     */
    private final Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider;

    public ChangerOrderUpcomingFragment_MembersInjector(
            Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<ChangerOrderUpcomingFragment> create(
            Provider<ChangeOrderAllFragmentPresenter> mPresenterProvider) {
        return new ChangerOrderUpcomingFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChangerOrderUpcomingFragment instance) {
        // Calls get() at each injection, so every fragment receives whatever instance the provider
        // returns. Nothing else on the fragment is set here.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
