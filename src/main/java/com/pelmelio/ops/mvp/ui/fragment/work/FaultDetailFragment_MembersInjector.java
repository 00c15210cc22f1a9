/*
 * Fills the injected members of a FaultDetailFragment, its presenter and its picture adapter, from
 * two providers. injectMembers sets the presenter first, then the adapter. It calls get on each
 * provider every time, so the providers' scoping decides whether an instance is shared or new.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.FaultDetailFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.PictureAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaultDetailFragment_MembersInjector implements MembersInjector<FaultDetailFragment> {
  private final Provider<FaultDetailFragmentPresenter> mPresenterProvider;

  private final Provider<PictureAdapter> mAdapterProvider;

  public FaultDetailFragment_MembersInjector(
      Provider<FaultDetailFragmentPresenter> mPresenterProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<FaultDetailFragment> create(
      Provider<FaultDetailFragmentPresenter> mPresenterProvider,
      Provider<PictureAdapter> mAdapterProvider) {
    return new FaultDetailFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(FaultDetailFragment instance) {
    // The presenter field belongs to the base fragment, so it is assigned through the base class's
    // static injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the adapter field must not be private; being static, it can also
   * be called without a provider.
   */
  public static void injectMAdapter(FaultDetailFragment instance, PictureAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
