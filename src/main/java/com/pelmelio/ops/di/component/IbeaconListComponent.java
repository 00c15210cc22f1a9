package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.IbeaconListModule;
import com.pelmelio.ops.mvp.ui.activity.work.IbeaconListActivity;

import dagger.Component;

/**
 * Injects IbeaconListActivity with the bindings of IbeaconListModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = IbeaconListModule.class, dependencies = AppComponent.class)
public interface IbeaconListComponent {
    void inject(IbeaconListActivity activity);
}
