/*
 * Fragment-scoped model with no methods of its own. It only passes the repository manager to
 * BaseModel, so BaseContract presenters can be given a model.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.BaseContract;

import javax.inject.Inject;

@FragmentScope
public class mBaseFragmentModel extends BaseModel implements BaseContract.Model {

    @Inject
    public mBaseFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


}
