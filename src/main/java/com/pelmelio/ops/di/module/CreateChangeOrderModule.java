/*
 * Dagger module, scoped to the activity, that returns the CreateChangeOrderContract.View given to
 * its constructor and exposes a CreateChangeOrderModel from the graph as the Model contract.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.CreateChangeOrderContract;
import com.pelmelio.ops.mvp.model.CreateChangeOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateChangeOrderModule {
    /**
     * Stored without a null check. A null here only fails later, in the view factory.
     */
    private CreateChangeOrderContract.View view;

    public CreateChangeOrderModule(CreateChangeOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public CreateChangeOrderContract.View provideView() {
        return view;
    }

    @ActivityScope
    @Provides
    public CreateChangeOrderContract.Model provideModel(CreateChangeOrderModel model) {
        return model;
    }
}
