package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.OfflineTaskModule;
import com.pelmelio.ops.mvp.ui.activity.work.OfflineTaskActivity;

import dagger.Component;

/**
 * Injects OfflineTaskActivity with the bindings of OfflineTaskModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = OfflineTaskModule.class, dependencies = AppComponent.class)
public interface OfflineTaskComponent {
    /**
     * Only AppComponent provision methods are visible here; a new app-wide dependency for
     * OfflineTaskActivity needs one exported there.
     */
    void inject(OfflineTaskActivity activity);
}
