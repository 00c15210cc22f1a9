/*
 * Loads the data for the fault detail activity. Both methods obtain PelmelioService through the
 * repository manager and forward their arguments: getOrder returns a typed WorkOrderMainBean
 * Observable, and getMyApplyMaterial returns a raw ResponseBody that the caller must parse. The
 * two requests share no state here, so they can be issued in either order.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.FaultDetailActityContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class FaultDetailActityModel extends BaseModel implements FaultDetailActityContract.Model {
  @Inject
  public FaultDetailActityModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * @param token token
   * @param id    工单ID
   */
  @Override
  public Observable<WorkOrderMainBean> getOrder(String token, long id) {
    // The id is passed through as a long with no range check.
    return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrder(token, id);
  }

  /**
   * @param token 登录 Token
   */
  @Override
  public Observable<ResponseBody> getMyApplyMaterial(String token, long id) {
    // The id is forwarded alongside the token, and the body comes back unparsed.
    return mRepositoryManager
        .obtainRetrofitService(PelmelioService.class)
        .getMyApplyMaterial(token, id);
  }
}
