/*
 * Holds the four requests of the change order detail page: passing or failing a review step,
 * cancelling, and finishing. The two review calls return a parsed ChangerOrderDetailBean. Cancel
 * and finish return Response<Void>, so a failed HTTP status arrives as an emitted response, not as
 * an error.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.ChangeOrderDetailFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Fragment-scoped source for the review steps, cancelling and finishing of a change order.
 */
@FragmentScope
public class ChangeOrderDetailFragmentModel extends BaseModel implements ChangeOrderDetailFragmentContract.Model {
    @Inject
    public ChangeOrderDetailFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ChangerOrderDetailBean> postChangeOrderCheck(final String accessToken, final int id, final int status, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postChangeOrderCheck(accessToken, id, status, map);
    }

    @Override
    public Observable<Response<Void>> putCancel(final String accessToken, final int id, String reason) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putCancel(accessToken, id, reason);
    }

    @Override
    public Observable<ChangerOrderDetailBean> postChangeOrderCheckUnPass(final String accessToken, final int id, final int i, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).postChangeOrderCheckUnPass(accessToken, id, i, map);
    }

    @Override
    public Observable<Response<Void>> putFinish(String token, int orderId, String remark) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putFinish(token, orderId, remark);
    }
}
