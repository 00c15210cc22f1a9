package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.di.module.FaultModule;
import com.pelmelio.ops.mvp.ui.activity.order.Fault2Activity;

import dagger.Component;

/**
 * Injects Fault2Activity with the bindings of FaultModule and the app-wide AppComponent.
 */
@ActivityScope
@Component(modules = FaultModule.class, dependencies = AppComponent.class)
public interface Fault2Component {
    /**
     * Shares FaultModule with FaultComponent, so changing FaultModule changes both activities'
     * graphs.
     */
    void inject(Fault2Activity activity);
}
