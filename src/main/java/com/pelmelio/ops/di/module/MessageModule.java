/*
 * Supplies the View given at construction and offers the graph's MessageModel as
 * MessageContract.Model.
 */
package com.pelmelio.ops.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelmelio.ops.mvp.contract.MessageContract;
import com.pelmelio.ops.mvp.model.MessageModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the message screen as MessageContract.View and MessageModel as its Model.
 */
@Module
public class MessageModule {
    /**
     * Fixed at construction; Dagger fails at provideView if it is null.
     */
    private MessageContract.View view;

    /**
     * 构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public MessageModule(MessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageContract.View provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageContract.Model provideUserModel(MessageModel model) {
        return model;
    }
}
