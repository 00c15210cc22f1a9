package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.WorkOrderModule;
import com.pelmelio.ops.mvp.ui.fragment.home.WorkOrderFragment;

import dagger.Component;

/**
 * Injects WorkOrderFragment with the bindings of WorkOrderModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = WorkOrderModule.class, dependencies = AppComponent.class)
public interface WorkOrderComponent {
    /**
     * Injects exactly WorkOrderFragment; a subclass passed in gets only the fields declared on
     * WorkOrderFragment and its supertypes.
     */
    void inject(WorkOrderFragment fragment);
}
