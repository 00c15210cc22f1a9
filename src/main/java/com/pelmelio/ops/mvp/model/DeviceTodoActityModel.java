/*
 * Fetches the pending device configuration items. Only the login token is passed to
 * PelmelioService.getDeviceConfigureTodo through the repository manager, and the raw ResponseBody
 * Observable is handed back for the caller to parse.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceTodoActivityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class DeviceTodoActityModel extends BaseModel implements DeviceTodoActivityContract.Model {
    @Inject
    public DeviceTodoActityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This call takes no paging or filter arguments; the token alone selects what the server
     * returns.
     */
    @Override
    public Observable<ResponseBody> getDeviceConfigureTodo(String token) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getDeviceConfigureTodo(token);

    }
}
