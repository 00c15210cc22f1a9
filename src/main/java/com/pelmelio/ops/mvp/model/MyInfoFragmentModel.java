/*
 * Fragment-scoped model for MyInfoFragmentContract that fetches a user by id and a message list by
 * query options, each time obtaining the Retrofit service from the repository manager and handing
 * back its Observable.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.MyInfoFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fragment-scoped model; both calls send the token to PelmelioService with each request.
 */
@FragmentScope
public class MyInfoFragmentModel extends BaseModel implements MyInfoFragmentContract.Model {

    @Inject
    public MyInfoFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserBean> getUser(String token, long id) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getUser(token, id);
    }

    @Override
    public Observable<List<MessageBean>> getMessageList(String token, Map<String, Object> options) {
        // The contract method is getMessageList but the service method called is getMessage; the
        // Observable emits the whole list as one value rather than one item per message.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMessage(token, options);
    }
}
