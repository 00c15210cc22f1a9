package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.XjWhDetailActityModule;
import com.pelmelio.ops.mvp.ui.activity.work.XjWhDetailActivity;

import dagger.Component;

/**
 * Injects XjWhDetailActivity with the bindings of XjWhDetailActityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = XjWhDetailActityModule.class, dependencies = AppComponent.class)
public interface XjWhDetailActityComponent {
    void inject(XjWhDetailActivity activity);
}
