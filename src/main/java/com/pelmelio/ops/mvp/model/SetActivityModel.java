/*
 * Activity-scoped model for SetActivityContract that adds no methods. It only passes the
 * repository manager to BaseModel so the contract's Model can be injected.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SetActivityContract;

import javax.inject.Inject;

@ActivityScope
public class SetActivityModel extends BaseModel implements SetActivityContract.Model {
    @Inject
    public SetActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
