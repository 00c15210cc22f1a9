/*
 * Dagger members injector for ChangerOrderDetailFragment: it holds a provider of
 * ChangerOrderDetailFragmentPresenter, and injectMembers asks it for an instance and passes the
 * instance to the BaseFragment injector, which stores it in the fragment's mPresenter field.
 */
package com.pelmelio.ops.mvp.ui.fragment.changeorder;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.ChangerOrderDetailFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangerOrderDetailFragment_MembersInjector implements MembersInjector<ChangerOrderDetailFragment> {
  private final Provider<ChangerOrderDetailFragmentPresenter> mPresenterProvider;

  public ChangerOrderDetailFragment_MembersInjector(
      Provider<ChangerOrderDetailFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangerOrderDetailFragment> create(
      Provider<ChangerOrderDetailFragmentPresenter> mPresenterProvider) {
    return new ChangerOrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangerOrderDetailFragment instance) {
    // Each call takes a new get() from the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
