/*
 * Declares a Retrofit GET on /users that returns an RxJava Observable of a user list, paged by the
 * since and per_page query values.
 */
package com.pelmelio.ops.mvp.model.api.service;

import com.pelmelio.ops.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService {
    String HEADER_API_VERSION = "";

    /**
     * 获取用户列表
     */
    @Headers({HEADER_API_VERSION})
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
