/*
 * Declares the activity-scoped MVP pieces for the system-group screen: the view passed to the
 * constructor, the model returned as its contract type, a linear layout manager built on the
 * view's activity, and a fresh SystemGroupAdapter. Unlike the device fragment module,
 * provideLayoutManager here is an instance method, so its factory must hold this module.
 */
package com.pelmelio.ops.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.SystemGroupContract;
import com.pelmelio.ops.mvp.model.SystemGroupModel;
import com.pelmelio.ops.mvp.ui.adapter.SystemGroupAdapter;

import dagger.Provides;

@dagger.Module
public class SystemGroupModule {
	private SystemGroupContract.View view;

	/**
	 * 构建SystemGroupModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
	 *
	 * @param view
	 */
	public SystemGroupModule(SystemGroupContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	SystemGroupContract.View provideView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	SystemGroupContract.Model provideModel(SystemGroupModel model) {
		return model;
	}

	@ActivityScope
	@Provides
	RecyclerView.LayoutManager provideLayoutManager(SystemGroupContract.View view) {
		return new LinearLayoutManager(view.getActivity());
	}

	@ActivityScope
	@Provides
	SystemGroupAdapter provideAdapter() {
		return new SystemGroupAdapter();
	}
}
