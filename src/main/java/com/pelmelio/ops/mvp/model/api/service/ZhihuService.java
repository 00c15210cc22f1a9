package com.pelmelio.ops.mvp.model.api.service;

import com.pelmelio.ops.mvp.model.entity.DailyListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Daily list service of the framework's sample. DeviceListModel, HomeFragmentModel and
 * TaskManagerModel still name it, but no presenter calls those model methods.
 */
public interface ZhihuService {
    /**
     * Path is relative to the base URL of the Retrofit instance that creates this service.
     */
    @GET("news/latest")
    Observable<DailyListBean> getDailyList();
}
