/*
 * Dagger generates the implementation from an XjWhReplaceCustomerModule and the AppComponent; each
 * built instance holds one copy of every @ActivityScope binding.
 */
package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.XjWhReplaceCustomerModule;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhReplaceCustomerActivity;

import dagger.Component;

/**
 * Injects XjWhReplaceCustomerActivity with the bindings of XjWhReplaceCustomerModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = XjWhReplaceCustomerModule.class, dependencies = AppComponent.class)
public interface XjWhReplaceCustomerComponent {
    /**
     * Sets the activity's injected fields, which are unset until this runs.
     */
    void inject(XjWhReplaceCustomerActivity activity);
}
