/*
 * Supplies an ArchiveZero2Fragment with its presenter through Dagger members injection: the
 * injector holds a Provider of ArchiveZeroFragmentPresenter, and each injectMembers call takes one
 * presenter from it and stores it through the base fragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchiveZeroFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveZero2Fragment_MembersInjector implements MembersInjector<ArchiveZero2Fragment> {
  private final Provider<ArchiveZeroFragmentPresenter> mPresenterProvider;

  public ArchiveZero2Fragment_MembersInjector(Provider<ArchiveZeroFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchiveZero2Fragment> create(
      Provider<ArchiveZeroFragmentPresenter> mPresenterProvider) {
    return new ArchiveZero2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveZero2Fragment instance) {
    // Calls get() once per injection, so whether fragments share a presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
