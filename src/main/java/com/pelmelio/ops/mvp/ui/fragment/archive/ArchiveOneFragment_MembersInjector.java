/*
 * Supplies an ArchiveOneFragment with its presenter: each injectMembers call takes one presenter
 * from the stored provider and passes it to the base fragment's injector, which sets the
 * fragment's presenter field.
 */
package com.pelmelio.ops.mvp.ui.fragment.archive;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ArchiveOneFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArchiveOneFragment_MembersInjector implements MembersInjector<ArchiveOneFragment> {
  private final Provider<ArchiveOneFragmentPresenter> mPresenterProvider;

  public ArchiveOneFragment_MembersInjector(Provider<ArchiveOneFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArchiveOneFragment> create(
      Provider<ArchiveOneFragmentPresenter> mPresenterProvider) {
    return new ArchiveOneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArchiveOneFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter or each get their
    // own depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
