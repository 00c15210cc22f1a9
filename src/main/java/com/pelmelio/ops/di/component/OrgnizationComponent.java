package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OrgnizationModule;
import com.pelmelio.ops.mvp.ui.activity.work.OrganizationActivity;

import dagger.Component;

/**
 * Injects OrganizationActivity with the bindings of OrgnizationModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OrgnizationModule.class, dependencies = AppComponent.class)
public interface OrgnizationComponent {
    /**
     * Any change to OrgnizationModule's bindings also affects Orgnization2Component, which builds
     * from the same module, so check both.
     */
    void inject(OrganizationActivity activity);
}
