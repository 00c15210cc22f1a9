/*
 * Dagger members injector that fills the presenter field of WhRecordingFragment with a value taken
 * from the given Provider. It hands the actual field write to BaseFragment_MembersInjector.
 */
package com.pelmelio.ops.mvp.ui.fragment.recording;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.WhRecordingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class WhRecordingFragment_MembersInjector implements MembersInjector<WhRecordingFragment> {
  private final Provider<WhRecordingFragmentPresenter> mPresenterProvider;

  public WhRecordingFragment_MembersInjector(Provider<WhRecordingFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WhRecordingFragment> create(Provider<WhRecordingFragmentPresenter> mPresenterProvider) {
    return new WhRecordingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WhRecordingFragment instance) {
    // Provider.get is called on every injectMembers call, so whether instances are shared depends
    // on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
