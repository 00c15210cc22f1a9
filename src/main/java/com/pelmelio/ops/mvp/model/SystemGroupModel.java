/*
 * Activity-scoped model with a single call that loads system groups through PelmelioService from
 * the inherited repository manager. The Observable is returned unchanged.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.SystemGroupContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SystemGroupModel extends BaseModel implements SystemGroupContract.Model {
    @Inject
    public SystemGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The authorization value and map pass through untouched, and the result is a list of plain
     * strings.
     */
    @Override
    public Observable<List<String>> getSystemGroup(String Authorization, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class)
                .getSystemGroup(Authorization,map);
    }
}
