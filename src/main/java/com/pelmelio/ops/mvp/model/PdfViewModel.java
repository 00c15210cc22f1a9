/*
 * Activity-scoped model with no methods of its own; it only satisfies BaseContract.Model and hands
 * the repository manager to BaseModel.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.BaseContract;

import javax.inject.Inject;

@ActivityScope
public class PdfViewModel extends BaseModel implements BaseContract.Model {


    @Inject
    public PdfViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
