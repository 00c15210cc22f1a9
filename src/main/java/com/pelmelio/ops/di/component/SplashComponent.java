package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SplashModule;
import com.pelmelio.ops.mvp.ui.activity.SplashActivity;

import dagger.Component;

/**
 * Injects SplashActivity with the bindings of SplashModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity activity);
}
