package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OpinionDetailModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionDetailActivity;

import dagger.Component;

/**
 * Injects OpinionDetailActivity with the bindings of OpinionDetailModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OpinionDetailModule.class, dependencies = AppComponent.class)
public interface OpinionDetailComponent {
    void inject(OpinionDetailActivity activity);
}
