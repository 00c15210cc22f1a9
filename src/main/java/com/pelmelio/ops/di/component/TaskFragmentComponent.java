package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.TaskFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.TaskFragment;

import dagger.Component;

/**
 * Injects TaskFragment with the bindings of TaskFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = TaskFragmentModule.class, dependencies = AppComponent.class)
public interface TaskFragmentComponent {
    /**
     * Scoped objects from TaskFragmentModule are created once per component; reusing the component
     * on another TaskFragment shares them.
     */
    void inject(TaskFragment fragment);
}
