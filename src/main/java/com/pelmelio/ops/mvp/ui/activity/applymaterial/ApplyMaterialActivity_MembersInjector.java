/*
 * Supplies ApplyMaterialActivity with its presenter. The provider passed to the constructor or to
 * create is kept in a field. Each injectMembers call takes one presenter from that provider and
 * passes it, together with the given activity, to the base activity's injector, which stores it as
 * mPresenter.
 */
package com.pelmelio.ops.mvp.ui.activity.applymaterial;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ApplyMaterialActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyMaterialActivity_MembersInjector implements MembersInjector<ApplyMaterialActivity> {
    private final Provider<ApplyMaterialActivityPresenter> mPresenterProvider;

    public ApplyMaterialActivity_MembersInjector(
            Provider<ApplyMaterialActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ApplyMaterialActivity> create(
            Provider<ApplyMaterialActivityPresenter> mPresenterProvider) {
        return new ApplyMaterialActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ApplyMaterialActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
