/*
 * Declares each HTTP request the app sends to its server as a Retrofit method that returns an
 * RxJava Observable, grouped by area: account, projects, devices, work orders, materials,
 * archives, tasks, home and to-do, scheduling, overtime and change orders. The models in this
 * package get an implementation from the repository manager and return its Observables unchanged,
 * so a request runs only when someone subscribes. Methods typed with an entity class have the JSON
 * reply parsed into it, and a non-2xx status becomes an error. ResponseBody methods leave parsing
 * to the caller, and Response<Void> methods expose only the status.
 */
package com.pelmelio.ops.mvp.model.api.service;

import com.pelmelio.ops.mvp.model.api.Api;
import com.pelmelio.ops.mvp.model.entity.AddSchedulBean;
import com.pelmelio.ops.mvp.model.entity.AddressBean;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CirculationBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAttributesBean;
import com.pelmelio.ops.mvp.model.entity.DeviceBean;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.DeviceMainBean;
import com.pelmelio.ops.mvp.model.entity.DeviceRelationBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;
import com.pelmelio.ops.mvp.model.entity.MessageBean;
import com.pelmelio.ops.mvp.model.entity.ModelBean;
import com.pelmelio.ops.mvp.model.entity.OrderNumberBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.TaskNumberBean;
import com.pelmelio.ops.mvp.model.entity.TemplateBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;
import com.pelmelio.ops.mvp.model.entity.UserEnginnerBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface of the app API (base ".../api/app/", switched at run time through the
 * "pelmelio_app" domain of RetrofitUrlManager). Every call sends the login token as the
 * Authorization header; paths follow the ones OkGoApi builds.
 */
public interface PelmelioService {
    // ---- App, account and configuration ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("config")
    Observable<ResponseBody> getConfig2(@Header("Authorization") String token);

    /**
     * Each map entry becomes a query parameter of GET appVersion. Retrofit rejects a null map, key
     * or value with IllegalArgumentException while building the request.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("appVersion")
    Observable<AppVersionBean> getAppUpdate(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("appDevice")
    Observable<BaseDataBean> postAppDevice(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * Takes nothing beyond the token; both construction models hand this Observable on unchanged.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("qiniu/token")
    Observable<ImgToken> getImgToken(@Header("Authorization") String token);

    /**
     * The long id fills the {id} segment of user/{id} in its decimal text form.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("user/{id}")
    Observable<UserBean> getUser(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Despite the get prefix, this is a PUT to authorize/user carrying the edited fields as the
     * JSON body. The user is not named in the path, so only the token and the body identify it.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("authorize/user")
    Observable<UserBean> getEditUser(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * The reply is parsed into one UserEnginnerBean object, not into a plain list like the member
     * lookups below.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("user")
    Observable<UserEnginnerBean> getUserList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Parses the reply into a list; an empty JSON array gives an empty list, not an error.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("message")
    Observable<List<MessageBean>> getMessage(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("user/certificate")
    Observable<ResponseBody> getUserCertificate(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Takes only the token, while the status call below narrows the same path with query entries.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("user/confirm/project")
    Observable<ResponseBody> getUserConfirmProject(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("user/confirm/project/status")
    Observable<ResponseBody> getUserConfirmProjectStatus(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * The id is a long path segment. The reply body is left raw, so the caller reads or discards
     * it.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("user/confirm/{id}")
    Observable<ResponseBody> putUserConfirm(@Header("Authorization") String token, @Path("id") long id);

    // ---- Projects, systems, organisation ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("project")
    Observable<List<ProjectBean>> getmProjectAll(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Unlike getmProjectAll, this posts to project/v2 and sends the filter as a JSON array of maps
     * in the body instead of as query parameters. The reply stays raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("project/v2")
    Observable<ResponseBody> getmProjectAll2(@Header("Authorization") String token, @Body List<Map<String, Object>> list);

    /**
     * Reads manager/project with no filter and parses the reply straight into a list of
     * ProjectBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("manager/project")
    Observable<List<ProjectBean>> getProjectList(@Header("Authorization") String token);

    /**
     * The three project member lookups share the path shape project/{id}/..., differ only in the
     * last segment, and all parse into List<EngineerBean>.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("project/{id}/engineer")
    Observable<List<EngineerBean>> getEngineerList(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("project/{id}/customer")
    Observable<List<EngineerBean>> getCustomerList(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("project/{id}/user")
    Observable<List<EngineerBean>> getProAllUserUrl(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Removes one engineer from a project: the project is addressed by a numeric id and the
     * engineer by a uuid string, both as path segments.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @DELETE("project/{id}/engineer/{uuid}")
    Observable<ResponseBody> deleEnginnerProject(@Header("Authorization") String token, @Path("id") long id, @Path("uuid") String uuid);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("system/my")
    Observable<List<SystemMainBean>> getSystemList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * The reply is parsed as a JSON array of strings, so any other shape fails in the converter.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("system/group")
    Observable<List<String>> getSystemGroup(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("system/{id}/engineer/{uuid}")
    Observable<BaseDataBean> bindSysEnger(@Header("Authorization") String token, @Path("id") long id, @Path("uuid") String uuid, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @DELETE("system/{id}/engineer/{uuid}")
    Observable<BaseDataBean> deleteSysEnger(@Header("Authorization") String token, @Path("id") long id, @Path("uuid") String uuid, @QueryMap Map<String, Object> map);

    /**
     * Location filters go in the query; the reply parses into a list of AddressBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("location")
    Observable<List<AddressBean>> getAddressList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    // ---- Devices ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device")
    Observable<DeviceBean> getDeviceList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Takes an int id, while editDevice takes a long for the same device/{id} path.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}")
    Observable<DeviceMainBean> getDeviceDetail(@Header("Authorization") String token, @Path("id") int id);

    /**
     * PUT of the changed fields to the same path the detail call reads; the reply is parsed as the
     * updated device.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("device/{id}")
    Observable<DeviceMainBean> editDevice(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    /**
     * The scanned code goes into the path as text, and Retrofit URL-encodes it, so characters such
     * as '?' or '#' do not break the URL.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/qrCode/{qrCode}")
    Observable<ResponseBody> getDeviceQr(@Header("Authorization") String token, @Path("qrCode") String qrCode);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("devicePortSuperior/{id}")
    Observable<List<DeviceRelationBean>> getDeviceRelation(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The attribute calls form a set on device {id}: GET lists the attributes, POST adds one, PUT
     * on {propId} changes one, and DELETE on {propId} removes one.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/attribute")
    Observable<List<DeviceAttributesBean>> getDeviceAttributes(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("device/{id}/attribute")
    Observable<ResponseBody> postDeviceAttributes(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("device/{id}/attribute/{propId}")
    Observable<ResponseBody> putDeviceAttributes(@Header("Authorization") String token, @Path("id") int id, @Path("propId") int propId, @Body Map<String, Object> map);

    /**
     * Returns Response<Void>, so no body is read and a failed status arrives through onNext. The
     * caller must check isSuccessful.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @DELETE("device/{id}/attribute/{propId}")
    Observable<Response<Void>> delDeviceAttributes(@Header("Authorization") String token, @Path("id") int id, @Path("propId") int propId);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/attribute/log")
    Observable<ResponseBody> getDeviceAttributeLog(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Reads the attributes of a model, not of a device, so the id here is a model id; the reply
     * parses into a list of ModelBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("model/{id}/attribute")
    Observable<List<ModelBean>> getModelAttributes(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The configuration calls from here down to the log form one review cycle: GET reads, PUT
     * saves, PUT .../pass and .../unPass decide, and GET .../log lists the history. All of them
     * return raw bodies.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/configure")
    Observable<ResponseBody> getDeviceConfigure(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("device/{id}/configure")
    Observable<ResponseBody> putDeviceConfigure(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("device/{id}/configure/pass")
    Observable<ResponseBody> putDeviceConfigureOk(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("device/{id}/configure/unPass")
    Observable<ResponseBody> putDeviceConfigureReject(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/configure/log")
    Observable<ResponseBody> getDeviceConfigureLog(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Takes only the token and returns the configurations waiting for the current user, as raw
     * JSON.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/configure/todo")
    Observable<ResponseBody> getDeviceConfigureTodo(@Header("Authorization") String token);

    /**
     * Combines the query map with systemIds. Each list element becomes its own systemIds
     * parameter, so [3, 7] adds systemIds=3&systemIds=7; null elements are skipped, and a null
     * list adds nothing.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/scrap")
    Observable<ResponseBody> getDeviceScrapData(@Header("Authorization") String token, @QueryMap Map<String, Object> map, @Query("systemIds") List<Long> systemIds);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/scrap/log")
    Observable<ResponseBody> getDeviceScrapLog(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The only device path here typed as String; the other device calls use int or long ids.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("device/{id}/change")
    Observable<List<DeviceChangeBean>> getDeviceChangeRecord(@Header("Authorization") String token, @Path("id") String id);

    // ---- Work orders (fault and service) ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("workOrder")
    Observable<WorkOrderMainBean> createWorkOrder(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * Takes a long id, and both the material application model and the service work order model
     * use it.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/{id}")
    Observable<WorkOrderMainBean> getOrder(@Header("Authorization") String token, @Path("id") long id);

    /**
     * A PUT to workOrder/{id} itself, while getModifyWorkOrder below PUTs to
     * workOrder/{id}/modify. Both parse the reply as the updated order.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}")
    Observable<WorkOrderMainBean> getEditeWorkOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/modify")
    Observable<WorkOrderMainBean> getModifyWorkOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    /**
     * The transitions from cancel down to unAccept are each a PUT to workOrder/{id}/<action>, and
     * each parses the reply into WorkOrderMainBean. Those with a map send it as the body; the
     * others send an empty body.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/cancel")
    Observable<WorkOrderMainBean> putCancleWorkOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/upToLevel")
    Observable<WorkOrderMainBean> putUpToLevel(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/engineerFinish")
    Observable<WorkOrderMainBean> putEngineerFinish(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/deviceChange")
    Observable<WorkOrderMainBean> putDeviceChange(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/dealwith")
    Observable<WorkOrderMainBean> putDealwith(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/pass")
    Observable<WorkOrderMainBean> putPass(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/unPass")
    Observable<WorkOrderMainBean> putUnPass(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    /**
     * Like stop, goon and withdraw, this transition carries only the id and no data.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/rPass")
    Observable<WorkOrderMainBean> putRPass(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/stop")
    Observable<WorkOrderMainBean> putStop(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/goon")
    Observable<WorkOrderMainBean> putGoon(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/withdraw")
    Observable<WorkOrderMainBean> putWithdrawWorkOrder(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/accept")
    Observable<WorkOrderMainBean> putAcceptWorkOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/unAccept")
    Observable<WorkOrderMainBean> putUnAcceptWorkOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    /**
     * The accompany signature uses one path twice: POST creates it and PUT, just below, updates
     * it. Both return raw bodies.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("workOrder/{id}/accompany")
    Observable<ResponseBody> postAccompanySignture(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("workOrder/{id}/accompany")
    Observable<ResponseBody> putAccompanySignture(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    /**
     * Raw button list of a work order; tasks get theirs from process/{id}/buttons instead.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/{id}/buttons")
    Observable<ResponseBody> getOrderButtons(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Engineers of one work order, returned raw; the id is an int.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/{id}/engineer")
    Observable<ResponseBody> getEnngerList(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/{id}/log")
    Observable<List<CirculationBean>> getCirculation(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Both order list calls, allStatus and the plain workOrder path, parse into the same
     * WorkOrderBean wrapper, and the query map picks the filter.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/allStatus")
    Observable<WorkOrderBean> getWorkOrderAll(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder")
    Observable<WorkOrderBean> getWorkOrderPresentList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * The to-do and unfinished order lists come back raw, unlike the two list calls above.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/todo")
    Observable<ResponseBody> getWorkOrderTodoList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/noComplete")
    Observable<ResponseBody> getWorkOrderNocompleteList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Counts for the work order tabs, parsed into OrderNumberBean; no query is sent.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("workOrder/number")
    Observable<OrderNumberBean> getOrderNumber(@Header("Authorization") String token);

    // ---- Materials ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("material/my")
    Observable<ResponseBody> getMyMaterial(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Returns Response<Void>, so a rejected count shows only as a non-successful status on the
     * emitted response.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("material/num")
    Observable<Response<Void>> postMaterialNum(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * Deletion is sent as a PUT to material/del with the selection in the body, not as an HTTP
     * DELETE.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("material/del")
    Observable<ResponseBody> putDelMaterial(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * The application page passes a work order id here, as a long, and gets that order's
     * applications back raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("applyMaterial/{id}")
    Observable<ResponseBody> getMyApplyMaterial(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("applyMaterial")
    Observable<ResponseBody> postApplyMaterial(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * Marks one application complete by its int id, with an empty body.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("applyMaterial/{id}/complete")
    Observable<ResponseBody> putApplyMaterial(@Header("Authorization") String token, @Path("id") int id);

    /**
     * Brand and model catalogues are fetched whole, with no query, and returned raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("brand/all")
    Observable<ResponseBody> getBrandAll(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("model/all")
    Observable<ResponseBody> getModelAll(@Header("Authorization") String token);

    // ---- Archives: subcontracts and charging ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("subcontract/order/{id}/auto")
    Observable<ResponseBody> getSubcontractAndCycle(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The task variant takes a long, while the order variant above takes an int.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("subcontract/task/{id}/auto")
    Observable<ResponseBody> getTaskSubcontractAndCycle(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Both unbinding calls PUT to subcontract/cycle/... with no body; only the path separates
     * order from task.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("subcontract/cycle/order/{id}")
    Observable<ResponseBody> putOrderUnbind(@Header("Authorization") String token, @Path("id") int id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("subcontract/cycle/task/{id}")
    Observable<ResponseBody> putTaskUnbind(@Header("Authorization") String token, @Path("id") int id);

    /**
     * The body is a Map<String, String>, so every value is serialized as a JSON string, ids
     * included.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("charge/order/{id}/bind")
    Observable<ResponseBody> PostChargeOrder(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, String> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("charge/task/{id}/bind")
    Observable<ResponseBody> PostChargeTask(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, String> map);

    // ---- Tasks (inspection and maintenance) ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/{id}")
    Observable<TaskMainBean> getTask(@Header("Authorization") String token, @Path("id") long id);

    /**
     * The v2 read of a task; it parses into the same TaskMainBean as task/{id} above.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v2/{id}")
    Observable<TaskMainBean> getTaskv2(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Writes the edited task back to the v2 path and parses the stored task from the reply.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("task/v2/{id}")
    Observable<TaskMainBean> putTask(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    /**
     * The examineComments text goes as a query parameter and the rest in the body. A null comment
     * leaves the parameter out, but the body must not be null.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("task/v2/{id}/pass")
    Observable<ResponseBody> putTaskCheckPass(@Header("Authorization") String token, @Path("id") long id, @Query("examineComments") String examineComments, @Body Map<String, Object> map);

    /**
     * Loads the check items of a task, parsed into a list of CheckDeviceBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/{id}/item")
    Observable<List<CheckDeviceBean>> getTaskDetail(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Uploads the whole CheckDeviceBean list as a JSON array body. The id is an int here, though
     * the task reads use a long.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("task/{id}/sync")
    Observable<BaseDataBean> syncTask(@Header("Authorization") String token, @Path("id") int id, @Body List<CheckDeviceBean> list);

    /**
     * The v3 download returns the task content raw, and syncDownload below PUTs a map back to the
     * matching v3 path.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v3/{id}/download")
    Observable<ResponseBody> getTaskDownDetail3(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("task/v3/{id}/syncDownload")
    Observable<ResponseBody> putSyncTaskDetail3(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    /**
     * Changes the time of a task through the map body; the reply stays raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("task/v2/{id}/time")
    Observable<ResponseBody> putTaskTime(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v2/current")
    Observable<TaskBean> getTaskList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v2/present")
    Observable<ResponseBody> getTaskPresentList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v2/todo")
    Observable<ResponseBody> getTaskTodoList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/v2/noComplete")
    Observable<ResponseBody> getTaskNoCompleteList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Task counterpart of workOrder/allStatus, parsed into the same TaskBean as the current list.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/allStatus")
    Observable<TaskBean> getTasAllStatus(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Counts for the task tabs, parsed into TaskNumberBean; no query is sent.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/number")
    Observable<TaskNumberBean> getTaskNumber(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("task/{id}/log")
    Observable<List<CirculationBean>> getTaskCirculation(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Button list addressed by a long id under process/, returned raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("process/{id}/buttons")
    Observable<ResponseBody> getButton(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("template")
    Observable<TemplateBean> getTemplateList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Both template calls take filters from the query map; only the plain list is parsed, into
     * TemplateBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("template/mutex")
    Observable<ResponseBody> getMutexTemplate(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Creates several task plans in one request from the map body.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("taskPlan/batch")
    Observable<ResponseBody> postAddBatchTaskPlan(@Header("Authorization") String token, @Body Map<String, Object> map);

    // ---- Home and to-do ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("home/number")
    Observable<ResponseBody> getHomeAllNumber(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * The home page calls take a query map, and each returns raw JSON for the caller to read.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("home/workOrder")
    Observable<ResponseBody> getOrderDataByState(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("home/task")
    Observable<ResponseBody> getTaskByTime(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo")
    Observable<ResponseBody> getAllTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/order")
    Observable<ResponseBody> getOrderTodo(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/task")
    Observable<ResponseBody> getTaskTodo(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/signIn")
    Observable<ResponseBody> getSignInTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/changeOrder")
    Observable<ResponseBody> getChangeOrderTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/beEvaluation")
    Observable<ResponseBody> getBeevaluationTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/confirm")
    Observable<ResponseBody> getConfirmTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/exam")
    Observable<ResponseBody> getExamTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/certificate")
    Observable<ResponseBody> getCertificateTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/summary")
    Observable<ResponseBody> getSummaryTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/duty")
    Observable<ResponseBody> getDutyTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/lifecycle")
    Observable<ResponseBody> getLifecycleTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/intoOrder")
    Observable<ResponseBody> getIntoOrderTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/outOrder")
    Observable<ResponseBody> getOutOrderTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/overtime")
    Observable<ResponseBody> getOvertimeTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/monthlyReport")
    Observable<ResponseBody> getMonthlyReportTodo(@Header("Authorization") String token);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("todo/weeklyReport")
    Observable<ResponseBody> getWeeklyReportTodo(@Header("Authorization") String token);

    /**
     * The int tagType fills the path. This is the only to-do call that is a PUT rather than a GET.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("todo/periodReport/{tagType}")
    Observable<ResponseBody> putPeriodReportNumber(@Header("Authorization") String token, @Path("tagType") int tagType);

    // ---- Scheduling and attendance ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("schedule/{id}")
    Observable<List<ScheduleBean>> getSchedulList(@Header("Authorization") String token, @Path("id") int id, @QueryMap Map<String, Object> map);

    /**
     * Schedule filters come from the query map and parse into a list of ScheduleFilterBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("schedule/filter")
    Observable<List<ScheduleFilterBean>> getSchedulFilter(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Despite the get prefix, this POSTs a JSON array of string maps to schedule/my and returns
     * the reply raw.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("schedule/my")
    Observable<ResponseBody> getBlueToSchedule2(@Header("Authorization") String token, @Body List<Map<String, String>> list);

    /**
     * Users of a schedule, parsed into a list of UserBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("schedule/user")
    Observable<List<UserBean>> getSchedulUser(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * Adds users to one schedule item, addressed by an int id; the reply parses into
     * AddSchedulBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("schedule/item/{id}/users")
    Observable<AddSchedulBean> addScheuleUser(@Header("Authorization") String token, @Path("id") int id, @Body Map<String, Object> map);

    /**
     * Removes one user entry from a schedule item by a long id, with no body.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @DELETE("schedule/item/user/{id}")
    Observable<BaseDataBean> deleteSchedulUser(@Header("Authorization") String token, @Path("id") long id);

    /**
     * Sign-in and sign-back are PUTs that carry their data in the query map, not in a body. The
     * time card id is a long.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("timeCard/{id}/signIn")
    Observable<ResponseBody> getSignIn2(@Header("Authorization") String token, @Path("id") long id, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("timeCard/{id}/signBack")
    Observable<ResponseBody> getSignBack(@Header("Authorization") String token, @Path("id") long id, @QueryMap Map<String, Object> map);

    // ---- Overtime ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("overtime")
    Observable<ResponseBody> getOvertimeList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    /**
     * The overtime lists and details return raw JSON; the detail and log take a long id.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("overtime/todo")
    Observable<ResponseBody> getOvertimeTodoList(@Header("Authorization") String token, @QueryMap Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("overtime/{id}")
    Observable<ResponseBody> getOvertimeDetail(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("overtime/{id}/log")
    Observable<ResponseBody> getOvertimeDetailLog(@Header("Authorization") String token, @Path("id") long id);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime")
    Observable<ResponseBody> postOvertime(@Header("Authorization") String token, @Body Map<String, Object> map);

    /**
     * There are two overloads named postOvertimeSave: without an id it posts to overtime/save, and
     * with one it posts to overtime/{id}/save. Java picks between them by the argument list.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/save")
    Observable<ResponseBody> postOvertimeSave(@Header("Authorization") String token, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/{id}/save")
    Observable<ResponseBody> postOvertimeSave(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    /**
     * Check, pass, noPass and know all POST a body to overtime/{id}/<action> and return raw
     * replies.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/{id}/check")
    Observable<ResponseBody> postOvertimeCheck(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/{id}/pass")
    Observable<ResponseBody> postOvertimeCheckPass(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/{id}/noPass")
    Observable<ResponseBody> postOvertimeCheckNoPass(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("overtime/{id}/know")
    Observable<ResponseBody> postOvertimeKnow(@Header("Authorization") String token, @Path("id") long id, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @DELETE("overtime/{id}")
    Observable<ResponseBody> delOvertimeCancel(@Header("Authorization") String token, @Path("id") long id, @QueryMap Map<String, Object> map);

    // ---- Change orders ----

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("engineer/major")
    Observable<ResponseBody> getChangeOrderMajor(@Header("Authorization") String token);

    /**
     * The problem id is typed as a String, so a non-numeric value still reaches the server.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @GET("problem/{id}")
    Observable<ResponseBody> getProblemDetail(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Pass and unpass share the shape changeorder/{id}/<result>/{status}, and both parse into
     * ChangerOrderDetailBean.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("changeorder/{id}/pass/{status}")
    Observable<ChangerOrderDetailBean> postChangeOrderCheck(@Header("Authorization") String token, @Path("id") int id, @Path("status") int status, @Body Map<String, Object> map);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @POST("changeorder/{id}/unpass/{status}")
    Observable<ChangerOrderDetailBean> postChangeOrderCheckUnPass(@Header("Authorization") String token, @Path("id") int id, @Path("status") int status, @Body Map<String, Object> map);

    /**
     * Cancel and finish send their text only as the comments query parameter, and their empty
     * replies come back as Response<Void>.
     */
    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("changeorder/cancel/{id}")
    Observable<Response<Void>> putCancel(@Header("Authorization") String token, @Path("id") int id, @Query("comments") String comments);

    @Headers({"Domain-Name: " + Api.PELMELIO_APP_NAME})
    @PUT("changeorder/finish/{id}")
    Observable<Response<Void>> putFinish(@Header("Authorization") String token, @Path("id") int id, @Query("comments") String comments);
}
