package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.AboutUsActivityModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.AboutUsActivity;

import dagger.Component;

/**
 * Injects AboutUsActivity with the bindings of AboutUsActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = AboutUsActivityModule.class, dependencies = AppComponent.class)
public interface AboutUsActivityComponent {
    void inject(AboutUsActivity activity);
}
