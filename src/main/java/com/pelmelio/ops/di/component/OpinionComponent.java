package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OpinionModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionActivity;

import dagger.Component;

/**
 * Injects OpinionActivity with the bindings of OpinionModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OpinionModule.class, dependencies = AppComponent.class)
public interface OpinionComponent {
    void inject(OpinionActivity activity);
}
