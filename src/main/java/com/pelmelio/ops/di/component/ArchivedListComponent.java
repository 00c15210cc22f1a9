package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ArchivedListModule;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchivedListActivity;

import dagger.Component;

/**
 * Injects ArchivedListActivity with the bindings of ArchivedListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ArchivedListModule.class, dependencies = AppComponent.class)
public interface ArchivedListComponent {
    void inject(ArchivedListActivity activity);
}
