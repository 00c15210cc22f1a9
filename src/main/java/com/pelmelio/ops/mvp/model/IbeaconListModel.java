/*
 * Activity-scoped model that only passes the injected IRepositoryManager to BaseModel and declares
 * no request methods of its own.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.BaseContract;

import javax.inject.Inject;

@ActivityScope
public class IbeaconListModel extends BaseModel implements BaseContract.Model {

    @Inject
    public IbeaconListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
