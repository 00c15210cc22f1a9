/*
 * ExpandaDeviceListModule is also used by ExpandaDeviceList2Component; its bindings must satisfy
 * both activities' @Inject members.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ExpandaDeviceListModule;
import com.pelmelio.ops.mvp.ui.activity.work.ExpandaDeviceListActivity;

import dagger.Component;

/**
 * Injects ExpandaDeviceListActivity with the bindings of ExpandaDeviceListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ExpandaDeviceListModule.class, dependencies = AppComponent.class)
public interface ExpandaDeviceListComponent {
    void inject(ExpandaDeviceListActivity activity);
}
