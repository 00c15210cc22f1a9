/*
 * Injects FaultReplaceCustomerActivity for Dagger by handing the provider's presenter to the base
 * activity's injector; the presenter is the only dependency it fills.
 */
package com.pelmelio.ops.mvp.ui.activity.work;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultReplaceCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultReplaceCustomerActivity_MembersInjector implements MembersInjector<FaultReplaceCustomerActivity> {
  private final Provider<FaultReplaceCustomerPresenter> mPresenterProvider;

  public FaultReplaceCustomerActivity_MembersInjector(
      Provider<FaultReplaceCustomerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaultReplaceCustomerActivity> create(
      Provider<FaultReplaceCustomerPresenter> mPresenterProvider) {
    return new FaultReplaceCustomerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaultReplaceCustomerActivity instance) {
    // get() runs on each injectMembers call, so injecting twice asks the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
