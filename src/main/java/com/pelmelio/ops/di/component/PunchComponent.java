package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.PunchModule;
import com.pelmelio.ops.mvp.ui.activity.work.PunchActivity;

import dagger.Component;

/**
 * Injects PunchActivity with the bindings of PunchModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = PunchModule.class, dependencies = AppComponent.class)
public interface PunchComponent {
    /**
     * When PunchModule takes constructor arguments, it must be set on the builder, or build()
     * throws.
     */
    void inject(PunchActivity activity);
}
