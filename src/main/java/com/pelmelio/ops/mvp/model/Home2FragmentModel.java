/*
 * Feeds the second home fragment's counters and to-do lists. It also includes a report-number
 * update and the image token call. Each method takes the user token, plus a query map or tag type
 * for a few, and forwards them to the matching PelmelioService method. No results are cached, so
 * every call reaches the service again. getOrderNumber and getTaskNumber return typed beans. Most
 * to-do methods and putPeriodReportNumber return a raw ResponseBody that the caller must parse and
 * close. The methods are independent, so the fragment may fire them in any order or together.
 */
package com.pelmelio.ops.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelmelio.ops.mvp.contract.Home2FragmentContract;
import com.pelmelio.ops.mvp.model.api.service.PelmelioService;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.OrderNumberBean;
import com.pelmelio.ops.mvp.model.entity.TaskNumberBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@FragmentScope
public class Home2FragmentModel extends BaseModel implements Home2FragmentContract.Model {
    @Inject
    public Home2FragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Typed result. Retrofit's converter builds OrderNumberBean, so no manual parsing is needed,
     * unlike the to-do calls below.
     */
    @Override
    public Observable<OrderNumberBean> getOrderNumber(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderNumber(token);
    }

    @Override
    public Observable<TaskNumberBean> getTaskNumber(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskNumber(token);
    }

    /**
     * The to-do calls from here on return the raw body. Each caller parses the format for its own
     * list, and this model does not unify them.
     */
    @Override
    public Observable<ResponseBody> getAllTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getAllTodo(token);
    }

    @Override
    public Observable<ResponseBody> getSignInTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSignInTodo(token);
    }

    /**
     * getOrderTodo and getTaskTodo are the only to-do calls that take a map. The caller supplies
     * any paging or filter keys.
     */
    @Override
    public Observable<ResponseBody> getOrderTodo(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOrderTodo(token,map);
    }

    @Override
    public Observable<ResponseBody> getTaskTodo(String token, Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getTaskTodo(token,map);
    }

    /**
     * The remaining to-do fetches need only the token. Each maps one to one to a service method of
     * the same name.
     */
    @Override
    public Observable<ResponseBody> getChangeOrderTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getChangeOrderTodo(token);
    }

    @Override
    public Observable<ResponseBody> getBeevaluationTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getBeevaluationTodo(token);
    }

    @Override
    public Observable<ResponseBody> getConfirmTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getConfirmTodo(token);
    }

    @Override
    public Observable<ResponseBody> getExamTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getExamTodo(token);
    }

    @Override
    public Observable<ResponseBody> getCertificateTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getCertificateTodo(token);
    }

    @Override
    public Observable<ResponseBody> getSummaryTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getSummaryTodo(token);
    }

    @Override
    public Observable<ResponseBody> getDutyTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getDutyTodo(token);
    }

    @Override
    public Observable<ResponseBody> getLifecycleTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getLifecycleTodo(token);
    }

    @Override
    public Observable<ResponseBody> getIntoOrderTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getIntoOrderTodo(token);
    }

    @Override
    public Observable<ResponseBody> getOutOrderTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOutOrderTodo(token);
    }

    @Override
    public Observable<ResponseBody> getOvertimeTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getOvertimeTodo(token);
    }

    @Override
    public Observable<ResponseBody> getMonthlyReportTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getMonthlyReportTodo(token);
    }

    @Override
    public Observable<ResponseBody> getWeeklyReportTodo(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getWeeklyReportTodo(token);
    }

    /**
     * tagType is forwarded as an int with no range check. Valid values are set by the caller and
     * the service.
     */
    @Override
    public Observable<ResponseBody> putPeriodReportNumber(String token, int tagType) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).putPeriodReportNumber(token,tagType);
    }

    @Override
    public Observable<ImgToken> getImgToken(String token) {
        return mRepositoryManager.obtainRetrofitService(PelmelioService.class).getImgToken(token);
    }
}
