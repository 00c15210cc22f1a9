/*
 * Dagger members injector for ArchiveZeroFragment: it holds a presenter provider, and on each
 * injectMembers call it asks that provider for an ArchiveZeroFragmentPresenter and hands it to the
 * shared BaseFragment injector, which stores it as the fragment's presenter.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchiveZeroFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveZeroFragment_MembersInjector implements MembersInjector<ArchiveZeroFragment> {
  private final Provider<ArchiveZeroFragmentPresenter> mPresenterProvider;

  public ArchiveZeroFragment_MembersInjector(
      Provider<ArchiveZeroFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchiveZeroFragment> create(
      Provider<ArchiveZeroFragmentPresenter> mPresenterProvider) {
    return new ArchiveZeroFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveZeroFragment instance) {
    // A fresh get() is made per injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
