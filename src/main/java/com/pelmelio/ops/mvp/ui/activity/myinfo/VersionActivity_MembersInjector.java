/*
 * Dagger members injector for VersionActivity: it holds a presenter provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's
 * injectMPresenter, which fills mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.myinfo;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.VersionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionActivity_MembersInjector implements MembersInjector<VersionActivity> {
    private final Provider<VersionActivityPresenter> mPresenterProvider;

    public VersionActivity_MembersInjector(Provider<VersionActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<VersionActivity> create(Provider<VersionActivityPresenter> mPresenterProvider) {
        return new VersionActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(VersionActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
