package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OpinionListModule;
import com.pelmelio.ops.mvp.ui.activity.myinfo.OpinionListActivity;

import dagger.Component;

/**
 * Injects OpinionListActivity with the bindings of OpinionListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OpinionListModule.class, dependencies = AppComponent.class)
public interface OpinionListComponent {
    /**
     * Each component instance owns its scoped objects; building a new one for a recreated
     * OpinionListActivity yields new objects.
     */
    void inject(OpinionListActivity activity);
}
