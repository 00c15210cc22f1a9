package com.pelmelio.ops.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.pelmelio.ops.di.module.MyInfoFragmentModule;
import com.pelmelio.ops.mvp.ui.fragment.home.MyInfoFragment;

import dagger.Component;

/**
 * Injects MyInfoFragment with the bindings of MyInfoFragmentModule and the app-wide AppComponent.
 */
@FragmentScope
@Component(modules = MyInfoFragmentModule.class, dependencies = AppComponent.class)
public interface MyInfoFragmentComponent {
    void inject(MyInfoFragment fragment);
}
