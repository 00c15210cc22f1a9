/*
 * Wraps three engineer-related requests behind EnginnerListContract.Model. Each method obtains
 * PelmelioService from the repository manager, passes every argument through unchanged, and
 * returns the service's Observable. Fetching the user list, binding an engineer to a system id and
 * adding a user to a schedule item are independent of each other, and this class enforces no order
 * between them.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.EnginnerListContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.UserEnginnerBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class EnginnerListModel extends BaseModel implements EnginnerListContract.Model {
    @Inject
    public EnginnerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * parameter is forwarded as is, so any paging or filter keys must already be in the map.
     */
    @Override
    public Observable<UserEnginnerBean> getUserList(String token, Map<String, Object> parameter) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getUserList(token,parameter);
    }

    /**
     * Both sysId and enginnerUuid go into the request together with param. Nothing here checks
     * that the uuid is non-empty or that the id exists.
     */
    @Override
    public Observable<BaseDataBean> bindSysEnger(String token, long sysId, String enginnerUuid,
                                                 Map<String, Object> param) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .bindSysEnger(token,sysId,enginnerUuid,param);
    }

    /**
     * itemId is an int here, while bindSysEnger takes a long sysId, so callers must pass the
     * matching type to each method.
     */
    @Override
    public Observable<AddSchedulBean> addScheuleUser(String token, int itemId,
                                                 Map<String, Object> param) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .addScheuleUser(token,itemId,param);
    }
}
