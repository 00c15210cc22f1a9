/*
 * Fragment-scoped model that fetches three work order lists through PelmelioService: the present
 * list parsed as WorkOrderBean, and the to-do and not-completed lists as raw ResponseBody. Each
 * method passes the token and options map through and returns the service's Observable as is.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.WorkOrderContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class WorkOrderModel extends BaseModel implements WorkOrderContract.Model {

    @Inject
    public WorkOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<WorkOrderBean> getWorkOrderList(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getWorkOrderPresentList(token,options);
    }

    @Override
    public Observable<ResponseBody> getWorkOrderTodoList(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getWorkOrderTodoList(token,options);
    }

    @Override
    public Observable<ResponseBody> getWorkOrderNocompleteList(String token, Map<String, Object> options) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getWorkOrderNocompleteList(token,options);
    }
}
