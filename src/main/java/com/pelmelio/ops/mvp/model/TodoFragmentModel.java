/*
 * Fragment-scoped data layer for a to-do screen. Each method fetches the PelmelioService proxy
 * from the repository manager and returns that service's Observable unchanged, so parsing,
 * threading and error handling stay with whoever subscribes. The ResponseBody methods return raw
 * bodies that the caller must read itself.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.TodoFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class TodoFragmentModel extends BaseModel implements TodoFragmentContract.Model {

    @Inject
    public TodoFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


 /**
  * The only method here that returns a parsed entity rather than a raw ResponseBody.
  */
 public  Observable<ImgToken> getImgToken(String token){
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }

    @Override
    public Observable<ResponseBody> getAllTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getAllTodo(token);
    }

    @Override
    public Observable<ResponseBody> getOrderTodo(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderTodo(token,map);
    }

    @Override
    public Observable<ResponseBody> getTaskTodo(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskTodo(token,map);
    }
}
