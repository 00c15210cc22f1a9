/*
 * Dagger injector that sets an OvertimeListActivity's presenter field by passing an instance from
 * the provider to BaseActivity's injector. The provider is asked once for each injectMembers call,
 * and create builds an injector around the same provider.
 */
package com.pelmelio.ops.mvp.ui.activity.overtime;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.OvertimeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvertimeListActivity_MembersInjector implements MembersInjector<OvertimeListActivity> {
  private final Provider<OvertimeListPresenter> mPresenterProvider;

  public OvertimeListActivity_MembersInjector(Provider<OvertimeListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OvertimeListActivity> create(
      Provider<OvertimeListPresenter> mPresenterProvider) {
    return new OvertimeListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OvertimeListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
