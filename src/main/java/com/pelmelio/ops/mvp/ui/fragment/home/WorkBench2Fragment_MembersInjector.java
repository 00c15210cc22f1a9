/*
 * Supplies WorkBench2Fragment with its presenter: create wraps a Provider, and injectMembers takes
 * a presenter from it and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.WorkBenchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkBench2Fragment_MembersInjector implements MembersInjector<WorkBench2Fragment> {
  private final Provider<WorkBenchFragmentPresenter> mPresenterProvider;
  public WorkBench2Fragment_MembersInjector(
      Provider<WorkBenchFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;

  }

  public static MembersInjector<WorkBench2Fragment> create(
      Provider<WorkBenchFragmentPresenter> mPresenterProvider) {
      return new WorkBench2Fragment_MembersInjector(mPresenterProvider);
    }

  @Override
  public void injectMembers(WorkBench2Fragment instance) {
    // get is called on each injection, so whether fragments share one presenter depends on the
    // provider passed to create.
    BaseFragment_MembersInjector.injectMPresenter(instance, (WorkBenchFragmentPresenter) mPresenterProvider.get());

  }

}
