/*
 * Fetches the scrap log of one device. The token and device id are passed to
 * PelmelioService.getDeviceScrapLog through the repository manager's service, and the unparsed
 * ResponseBody Observable is returned to the caller.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.DeviceScrapLogFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The fragment scope annotation ties this model to a fragment component rather than an activity
 * component.
 */
@FragmentScope
public class DeviceScrapLogFragmentModel extends BaseModel implements DeviceScrapLogFragmentContract.Model {
    @Inject
    public DeviceScrapLogFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getDeviceScrapLog(String token, int deviceId) {
        return mRepositoryManager
                .obtainRetrofitService(PelmelioService.class)
                .getDeviceScrapLog(token,deviceId);
    }
}
