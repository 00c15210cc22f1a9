package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.HomeActivityModule;
import com.pelmelio.ops.mvp.ui.activity.home.HomeActivity;

import dagger.Component;

/**
 * Injects HomeActivity with the bindings of HomeActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = HomeActivityModule.class, dependencies = AppComponent.class)
public interface HomeActivtyComponent {
    /**
     * Scoped bindings are cached per component instance; building a new component for each
     * HomeActivity gives fresh instances.
     */
    void inject(HomeActivity activity);
}
