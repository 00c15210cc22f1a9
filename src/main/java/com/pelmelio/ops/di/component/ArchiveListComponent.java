package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.ArchiveListModule;
import com.pelmelio.ops.mvp.ui.activity.archive.ArchiveListActivity;

import dagger.Component;

/**
 * Injects ArchiveListActivity with the bindings of ArchiveListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = ArchiveListModule.class, dependencies = AppComponent.class)
public interface ArchiveListComponent {
    void inject(ArchiveListActivity activity);
}
