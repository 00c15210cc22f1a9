/*
 * Fragment-scoped model behind HomeFragmentContract that turns each call into a request on a
 * Retrofit service taken from the repository manager: the daily list comes from ZhihuService and
 * the task list from PelmelioService.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.HomeFragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.api.service.ZhihuService;
import com.pelmelio.ops.mvp.model.entity.DailyListBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeFragmentModel extends BaseModel implements HomeFragmentContract.Model {

    @Inject
    public HomeFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<DailyListBean> getMessageList() {
        return mRepositoryManager.obtainRetrofitService(ZhihuService.class).getDailyList();
    }

    @Override
    public Observable<TaskBean> getTaskList(String token, Map<String, Object> options) {
        // Token and options pass through unchanged, and the returned Observable is cold, so no
        // request is made until a subscriber subscribes.
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskList(token, options);
    }
}
