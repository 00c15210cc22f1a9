/*
 * Injects an OfflineTaskActivity with its presenter. The single provider given to create or the
 * constructor is read once per injectMembers call, and the result goes to BaseActivity's presenter
 * helper.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OfflineTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineTaskActivity_MembersInjector implements MembersInjector<OfflineTaskActivity> {
    private final Provider<OfflineTaskPresenter> mPresenterProvider;

    public OfflineTaskActivity_MembersInjector(Provider<OfflineTaskPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OfflineTaskActivity> create(Provider<OfflineTaskPresenter> mPresenterProvider) {
        return new OfflineTaskActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OfflineTaskActivity instance) {
        // The base presenter is the only field this injector sets.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
