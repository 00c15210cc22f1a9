/*
 * Injects SystemDeviceFragment's dependencies from four providers. The presenter goes through the
 * base fragment's injector into the inherited mPresenter field; the layout manager and both
 * adapters are written straight into the fragment's package-visible fields. create and the
 * constructor only store the providers; each injectMembers call takes a fresh value from every
 * provider, so their scope decides whether instances are shared between fragments.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.SystemDeviceFragmentPresenter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.SystemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemDeviceFragment_MembersInjector implements MembersInjector<SystemDeviceFragment> {
  /**
   * One provider per injected field; they are kept as given and read only when injectMembers runs.
   */
  private final Provider<SystemDeviceFragmentPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<SystemAdapter> mAdapterProvider;

  private final Provider<AddressDeviceAdapter> mDeviceAdapterProvider;

  public SystemDeviceFragment_MembersInjector(
      Provider<SystemDeviceFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SystemAdapter> mAdapterProvider,
      Provider<AddressDeviceAdapter> mDeviceAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDeviceAdapterProvider = mDeviceAdapterProvider;
  }

  public static MembersInjector<SystemDeviceFragment> create(
      Provider<SystemDeviceFragmentPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<SystemAdapter> mAdapterProvider,
      Provider<AddressDeviceAdapter> mDeviceAdapterProvider) {
    return new SystemDeviceFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider, mDeviceAdapterProvider);
  }

  @Override
  public void injectMembers(SystemDeviceFragment instance) {
    // The presenter is set through the base class's injector because mPresenter is declared in
    // BaseFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMDeviceAdapter(instance, mDeviceAdapterProvider.get());
  }

  /**
   * Static setters allow a single field to be set without building an injector; they assign the
   * fields directly, which needs them to be visible in this package.
   */
  public static void injectMLayoutManager(
      SystemDeviceFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(SystemDeviceFragment instance, SystemAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMDeviceAdapter(
      SystemDeviceFragment instance, AddressDeviceAdapter mDeviceAdapter) {
    instance.mDeviceAdapter = mDeviceAdapter;
  }
}
