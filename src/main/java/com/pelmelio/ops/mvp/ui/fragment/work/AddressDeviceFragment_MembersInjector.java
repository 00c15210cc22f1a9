/*
 * Dagger member injector for AddressDeviceFragment. It keeps one provider per injected field;
 * injectMembers takes one value from each and writes it into the fragment, the presenter through
 * the base fragment's injector and the rest through the static helpers. Because it assigns the
 * fields directly, they must stay visible to this package.
 */
package com.pelmelio.ops.mvp.ui.fragment.work;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.AddressDevicePresenter;
import com.pelmelio.ops.mvp.ui.adapter.AddressAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceAdapter;
import com.pelmelio.ops.mvp.ui.adapter.AddressDeviceHeaderAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDeviceFragment_MembersInjector implements MembersInjector<AddressDeviceFragment> {
  private final Provider<AddressDevicePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<AddressDeviceHeaderAdapter> mAdderHeaderAdapterProvider;

  private final Provider<AddressAdapter> mAdapterProvider;

  private final Provider<AddressDeviceAdapter> mDeviceAdapterProvider;

  /**
   * Providers are only stored here; no value is obtained until injectMembers runs.
   */
  public AddressDeviceFragment_MembersInjector(
      Provider<AddressDevicePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<AddressDeviceHeaderAdapter> mAdderHeaderAdapterProvider,
      Provider<AddressAdapter> mAdapterProvider,
      Provider<AddressDeviceAdapter> mDeviceAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdderHeaderAdapterProvider = mAdderHeaderAdapterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mDeviceAdapterProvider = mDeviceAdapterProvider;
  }

  /**
   * Static factory that calls the constructor and returns the MembersInjector interface.
   */
  public static MembersInjector<AddressDeviceFragment> create(
      Provider<AddressDevicePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<AddressDeviceHeaderAdapter> mAdderHeaderAdapterProvider,
      Provider<AddressAdapter> mAdapterProvider,
      Provider<AddressDeviceAdapter> mDeviceAdapterProvider) {
    return new AddressDeviceFragment_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdderHeaderAdapterProvider, mAdapterProvider, mDeviceAdapterProvider);
  }

  @Override
  public void injectMembers(AddressDeviceFragment instance) {
    // Each provider is asked once per call. Whether that yields a new or a shared object depends
    // on the provider's binding. The presenter is set first, through the base fragment's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdderHeaderAdapter(instance, mAdderHeaderAdapterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMDeviceAdapter(instance, mDeviceAdapterProvider.get());
  }

  /**
   * Each static helper sets one field on the given fragment and needs no injector instance.
   */
  public static void injectMLayoutManager(
      AddressDeviceFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdderHeaderAdapter(
      AddressDeviceFragment instance, AddressDeviceHeaderAdapter mAdderHeaderAdapter) {
    instance.mAdderHeaderAdapter = mAdderHeaderAdapter;
  }

  public static void injectMAdapter(AddressDeviceFragment instance, AddressAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMDeviceAdapter(
      AddressDeviceFragment instance, AddressDeviceAdapter mDeviceAdapter) {
    instance.mDeviceAdapter = mDeviceAdapter;
  }
}
