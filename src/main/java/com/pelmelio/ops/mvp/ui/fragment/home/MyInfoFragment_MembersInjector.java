/*
 * Gives a MyInfoFragment its presenter. The injector stores one provider, and each injectMembers
 * call takes a MyinfoFragmentPresenter from it and passes it to the shared BaseFragment helper,
 * which sets the fragment's presenter field.
 */
package com.pelmelio.ops.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.MyinfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoFragment_MembersInjector implements MembersInjector<MyInfoFragment> {
  private final Provider<MyinfoFragmentPresenter> mPresenterProvider;

  public MyInfoFragment_MembersInjector(Provider<MyinfoFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoFragment> create(
      Provider<MyinfoFragmentPresenter> mPresenterProvider) {
    return new MyInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether the fragment gets a
    // shared presenter or a new one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
