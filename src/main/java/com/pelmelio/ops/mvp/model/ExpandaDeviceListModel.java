/*
 * Holds only the repository manager for the ExpandaDeviceListContract screen. It declares no
 * requests of its own beyond what BaseModel provides.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ExpandaDeviceListContract;

import javax.inject.Inject;

@ActivityScope
public class ExpandaDeviceListModel extends BaseModel implements ExpandaDeviceListContract.Model {
    @Inject
    public ExpandaDeviceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
