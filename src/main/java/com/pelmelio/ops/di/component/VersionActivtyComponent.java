package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.VersionActivityModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.VersionActivity;

import dagger.Component;

/**
 * Injects VersionActivity with the bindings of VersionActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = VersionActivityModule.class, dependencies = AppComponent.class)
public interface VersionActivtyComponent {
    void inject(VersionActivity activity);
}
