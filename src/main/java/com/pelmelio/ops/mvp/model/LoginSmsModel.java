/*
 * Activity-scoped model with only a constructor: it hands the injected IRepositoryManager to
 * BaseModel and adds no server calls of its own.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.BaseContract;

import javax.inject.Inject;

@ActivityScope
public class LoginSmsModel extends BaseModel implements BaseContract.Model {

    @Inject
    public LoginSmsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
