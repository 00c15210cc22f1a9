package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.SetActivityModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.SetActivity;

import dagger.Component;

/**
 * Injects SetActivity with the bindings of SetActivityModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = SetActivityModule.class, dependencies = AppComponent.class)
public interface SetActivityComponent {
    void inject(SetActivity activity);
}
