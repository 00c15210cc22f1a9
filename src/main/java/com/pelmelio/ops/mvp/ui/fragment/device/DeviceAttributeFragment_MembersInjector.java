/*
 * Puts a presenter from the given provider into a DeviceAttributeFragment's mPresenter field,
 * using the base fragment's injector.
 */
package com.pelmelio.ops.mvp.ui.fragment.device;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.pelmelio.ops.mvp.presenter.DeviceAttributeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceAttributeFragment_MembersInjector implements MembersInjector<DeviceAttributeFragment> {
    /**
     * Supplies the presenter on every injectMembers call.
     */
    private final Provider<DeviceAttributeFragmentPresenter> mPresenterProvider;

    public DeviceAttributeFragment_MembersInjector(Provider<DeviceAttributeFragmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<DeviceAttributeFragment> create(Provider<DeviceAttributeFragmentPresenter> mPresenterProvider) {
        return new DeviceAttributeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceAttributeFragment instance) {
        // Calls get() at each injection and sets only the presenter. Every other field is left to
        // the fragment's own setup.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
