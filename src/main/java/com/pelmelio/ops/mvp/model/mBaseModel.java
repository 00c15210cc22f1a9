/*
 * Activity-scoped counterpart of the fragment base model. It adds no requests and only hands the
 * repository manager to BaseModel for BaseContract.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.BaseContract;

import javax.inject.Inject;

@ActivityScope
public class mBaseModel extends BaseModel implements BaseContract.Model {

    @Inject
    public mBaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
