package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ChangeOrderListModule;
import com.pelmelio.ops.mvp.ui.activity.changeorder.ChangeOrderListActivity;

import dagger.Component;

/**
 * Injects ChangeOrderListActivity with the bindings of ChangeOrderListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ChangeOrderListModule.class, dependencies = AppComponent.class)
public interface ChangeOrderListComponent {
    /**
     * Any binding the activity needs and ChangeOrderListModule lacks must be exposed by
     * AppComponent, or compilation fails.
     */
    void inject(ChangeOrderListActivity activity);
}
