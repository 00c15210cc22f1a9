/*
 * Supplies ApplyMaterialFragment's presenter for Dagger: the provider is held from construction,
 * and each injectMembers call asks it for a presenter and hands that to the base fragment's
 * presenter injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ApplyMaterialFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyMaterialFragment_MembersInjector implements MembersInjector<ApplyMaterialFragment> {
  private final Provider<ApplyMaterialFragmentPresenter> mPresenterProvider;

  public ApplyMaterialFragment_MembersInjector(Provider<ApplyMaterialFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyMaterialFragment> create(
      Provider<ApplyMaterialFragmentPresenter> mPresenterProvider) {
    return new ApplyMaterialFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyMaterialFragment instance) {
    // Calls the provider on every injection, so whether one presenter is reused depends on how it
    // is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
