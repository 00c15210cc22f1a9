/*
 * Dagger members injector for XjRecordingFragment that takes a presenter from the given Provider.
 * It passes that presenter to BaseFragment_MembersInjector, which sets the fragment's presenter
 * field.
 */
package com.pelmelio.ops.mvp.ui.fragment.recording;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.XjRecordingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class XjRecordingFragment_MembersInjector implements MembersInjector<XjRecordingFragment> {
  private final Provider<XjRecordingFragmentPresenter> mPresenterProvider;

  public XjRecordingFragment_MembersInjector(Provider<XjRecordingFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XjRecordingFragment> create(Provider<XjRecordingFragmentPresenter> mPresenterProvider) {
    return new XjRecordingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XjRecordingFragment instance) {
    // Each injectMembers call asks the Provider again, so sharing of presenter instances follows
    // the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
