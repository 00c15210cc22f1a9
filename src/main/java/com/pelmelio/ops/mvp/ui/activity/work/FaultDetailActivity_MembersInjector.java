/*
 * Injects FaultDetailActivity's only dependency, its presenter. injectMembers takes one presenter
 * from the provider and passes it to the base activity's injector, which sets mPresenter. create
 * is a static factory equivalent to the constructor.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultDetailActivity_MembersInjector
    implements MembersInjector<FaultDetailActivity> {
  private final Provider<FaultDetailActivityPresenter> mPresenterProvider;

  public FaultDetailActivity_MembersInjector(
      Provider<FaultDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaultDetailActivity> create(
      Provider<FaultDetailActivityPresenter> mPresenterProvider) {
    return new FaultDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaultDetailActivity instance) {
    // A new get() on each call, so repeated injection may give a different presenter unless the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
