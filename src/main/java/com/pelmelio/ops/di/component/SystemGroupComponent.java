package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SystemGroupModule;
import com.pelmelio.ops.mvp.ui.activity.work.SystemGroupActivity;

import dagger.Component;

/**
 * Injects SystemGroupActivity with the bindings of SystemGroupModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SystemGroupModule.class, dependencies = AppComponent.class)
public interface SystemGroupComponent {
    /**
     * SystemGroupActivity's fields stay null before this call; Dagger resolves every binding at
     * compile time, so missing ones never reach runtime.
     */
    void inject(SystemGroupActivity activity);
}
