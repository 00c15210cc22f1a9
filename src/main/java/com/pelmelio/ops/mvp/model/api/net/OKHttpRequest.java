/*
 * Sends OkGo GET, POST, PUT and DELETE requests that carry the token as the Authorization header
 * and are tagged with the Context, then runs every reply through one status policy before the
 * caller's StringCallback sees it. A 2xx status goes to the caller's onSuccess. A 401 status, or a
 * body code of 10004, 10006 or 10007, shows a re-login toast gated by MTimeUtil.clickValid(1000)
 * and runs clearAll, which wipes the stored user, project, config and time data and posts an
 * EventBusBean with code 4. Other replies toast the body message or 网络错误. Which failures also
 * reach the caller differs per method, and mIsLogin affects only postJson.
 */
package com.pelmelio.ops.mvp.model.api.net;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.FirstLoginBean;
import com.pelmelio.ops.mvp.model.entity.evenbus.EventBusBean;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.utils.HttpUtils;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;
import com.pelmelio.ops.mvp.ui.utils.MToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Holds no state but mIsLogin; each request method builds a fresh OkGo request and inner callback.
 * The caller's callback receives only what is forwarded explicitly: onSuccess, onError and, in
 * postJson alone, onFinish. OkGo's own onStart and onFinish calls stop at the inner callback.
 */
public class OKHttpRequest {
    /**
     * Read only in postJson's 401 branch: the default 1 clears local login data and forwards
     * onError, while any other value skips clearAll and forwards onFinish instead. The other
     * methods run clearAll on a 401 regardless of it.
     */
    private int mIsLogin =1;

    /**
     * The field is read when a response arrives, not when the request starts, so a change here
     * also affects postJson calls already in flight on this instance.
     */
    public void setmIsLogin(int mIsLogin) {
        this.mIsLogin = mIsLogin;
    }

    /**
     * GET without parameters. The caller hears onSuccess for 2xx, onError for a 406 status, and
     * onError for failures OkGo reports itself; 401 and every other status are handled here with
     * toasts or clearAll and never reach the caller.
     */
    public void get(Context context, String httpUrl, String token, final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>get(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The status comes from the raw OkHttp response rather than from the
                            // parsed body; if reading it fails, the catch below swallows the
                            // exception and the caller is never called.
                            final int code = response.getRawResponse().code();
                            // The body is kept as a string and parsed only on the error paths; the
                            // caller's onSuccess receives the whole Response, not this string.
                            String results = response.body();
                            // Only 200 to 299 counts as success: for example 204 reaches the
                            // caller's onSuccess, while 400 falls through to the body-code checks
                            // below.
                            if (code >= 200 && code < 300) {
                                //成功
                                callback.onSuccess(response);
                            } else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                // Only the toast is gated by clickValid; clearAll below runs on
                                // every 401, so local data is wiped even when clickValid returns
                                // false and no toast appears.
                                if (MTimeUtil.clickValid(1000)) {
                                    //删除 数据库 和 退出登录接口
                                    if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                        // StringUtils.isEmpty treats null as empty, so a body
                                        // without a message falls back to the plain re-login
                                        // prompt.
                                        MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                    } else {
                                        MToastUtils.Short(context, "请重新登录");
                                    }
                                }
                                // Nothing is forwarded to the caller on a 401, so the EventBusBean
                                // posted by clearAll is the only signal this branch gives.
                                clearAll();
                            }  else if (code == 406) {
                                // This method forwards a 406 status to onError without toasting;
                                // getMap, post, the body-less put and delete drop a 406 entirely.
                                callback.onError(response);
                            }else {
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                // Body codes are consulted only when the status is not 2xx, 401 or
                                // 406. Codes 10004, 10006 and 10007 are handled like a 401; unlike
                                // put and delete, a body code of 401 is not in this list and gets
                                // the generic toast instead.
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    // As with a 401 status, data is cleared even when no toast was
                                    // shown, and the caller is not called.
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {

                                } else {
                                    // Any other body code, such as 20001 with message "busy",
                                    // toasts "busy", or 网络错误 when the message is empty; a body
                                    // code of 406 takes the empty branch above and shows nothing.
                                    // In both cases the caller is not called.
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    // Runs for failures OkGo reports itself. Unlike the other methods, nothing is
                    // toasted here when the message is empty, and the caller's onError is called
                    // even when response is null.
                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            }
                        }
                        callback.onError(response);
                    }

                });
    }
    /**
     * GET with params added through OkGo, which places them in the URL query. Routing matches get,
     * except that a 406 status is dropped without calling the caller and onError falls back to a
     * 网络错误 toast.
     */
    public void getMap(Context context, String httpUrl, String token, Map<String,String> params,final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>get(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code >= 200 && code < 300) {
                                //成功
                                callback.onSuccess(response);
                            } else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if (MTimeUtil.clickValid(1000)) {
                                    //删除 数据库 和 退出登录接口
                                    if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                        MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                    } else {
                                        MToastUtils.Short(context, "请重新登录");
                                    }
                                }
                                clearAll();
                            }  else if (code == 406) {
                                //不做处理
                            }else {
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                // Example: a 400 reply whose body has code 10006 and message
                                // "expired" toasts "expired,请重新登录" and clears login data; the same
                                // message with code 20001 toasts just "expired".
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {

                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    // A missing response or empty message still yields the 网络错误 toast if
                    // clickValid allows it, and the caller's onError follows either way.
                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }

                });
    }
    /**
     * POST with json sent as a JSON request body through upJson. The caller hears only 2xx
     * successes and failures OkGo reports itself; 401, 406 and every body-code case stay inside
     * this class.
     */
    public void post(Context context, String httpUrl, String token, String json, final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>post(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                }
                                // As in every method but postJson, the 401 status clears data
                                // without consulting mIsLogin.
                                clearAll();
                            }else if (code == 406) {
                                //不做处理
                            } else{
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                // A body code of 401 on a non-401 status is not in this list, so
                                // post only toasts it, whereas put and delete would clear login
                                // data for it.
                                if (baseDataBean.getCode()==10004 || baseDataBean.getCode()==10006|| baseDataBean.getCode()==10007) {
                                    if(MTimeUtil.clickValid(1000)){
                                        //删除 数据库 和 退出登录接口
                                        if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                            MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                        }else {
                                            MToastUtils.Short(context,"请重新登录");
                                        }
                                    }
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {

                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }
                    // Same fallback as getMap: 网络错误 when there is no message, then the caller's
                    // onError.
                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }
                });
    }

    /**
     * POST with a JSONObject body. It is the only method whose 401 path depends on mIsLogin, and
     * the one that reports every non-2xx status to the caller: a 406 and any generic status go to
     * onError, and a 401 goes to onFinish, onError or both.
     */
    public void postJson(Context context, String httpUrl, String token, JSONObject js,final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>post(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .upJson(js)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                    // onFinish is sent only when clickValid allowed the toast, so
                                    // whether the caller sees it depends on timing as well as on
                                    // mIsLogin.
                                    callback.onFinish();
                                }
                                // Traced cases: with the toast allowed and mIsLogin 1, the caller
                                // gets onFinish, then onError after clearAll. With the toast
                                // allowed and mIsLogin 0, it gets onFinish twice and the local
                                // data is kept. With the toast suppressed, it gets only onError
                                // after clearAll, or a single onFinish when mIsLogin is 0.
                                if(mIsLogin  == 1){
                                    // clearAll runs before onError, so the caller's error handler
                                    // already sees the wiped data; if clearAll throws, onError is
                                    // skipped and the catch below swallows the exception.
                                    clearAll();
                                    callback.onError(response);
                                }else {
                                    callback.onFinish();
                                }
                            }  else if (code == 406) {
                                // A 406 status goes to onError with no toast and no body parsing.
                                callback.onError(response);
                            }else {
                                //做各种异常处理
                                callback.onError(response);
                                // onError was already sent before the body is parsed, so the
                                // caller is told even when the checks below then clear login data;
                                // if the caller's onError throws, the toasts and clearAll below
                                // are skipped.
                                BaseDataBean baseDataBean = parseBean(results);
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    // Here clearAll runs after the caller's onError, the reverse
                                    // of the 401 branch, so the error handler sees the data before
                                    // it is wiped.
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {

                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }
                    // OkGo-reported failures reach the caller through onError only; postJson sends
                    // onFinish only from the 401 branch above.
                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }
                });
    }
    /**
     * POST with no body. A 406 status and every generic status reach the caller's onError, the
     * latter before the body is parsed, so a 401 is the only non-2xx status the caller never hears
     * about.
     */
    public void postnull(Context context, String httpUrl, String token,final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>post(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                }
                                // Unlike postJson, this 401 path ignores mIsLogin and always
                                // clears local data without calling the caller.
                                clearAll();
                            } else if (code == 406) {
                                callback.onError(response);
                            }else {
                                //做各种异常处理
                                callback.onError(response);
                                BaseDataBean baseDataBean = parseBean(results);
                                // Same logout codes as post; a body code of 401 here only gets the
                                // generic toast.
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    // Because onError was sent before parsing, the caller's error
                                    // handler runs before this clearAll and cannot rely on the
                                    // data already being cleared, unlike postJson's 401 path.
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {
                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            // Falls back to the 网络错误 toast like every method except get.
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }
                });
    }
    /**
     * PUT with json sent as a JSON body. It forwards a 406 status to onError, and unlike post it
     * treats a body code of 401 on another status as a logout.
     */
    public void put(Context context, String httpUrl,String token, String json, final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>put(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                }
                                clearAll();
                            } else if (code == 406) {
                                // The body-less put overload below drops this same status instead
                                // of forwarding it.
                                callback.onError(response);
                            }  else {
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                // Example: a 400 reply whose body code is 401 shows the re-login
                                // toast and runs clearAll here, whereas the GET and POST methods
                                // would show only the message.
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007 || baseDataBean.getCode()==401) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    // This clearAll follows the toast but no caller callback; a
                                    // body code of 406 takes the empty branch below and neither
                                    // toasts nor clears.
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {
                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }
                });
    }
    /**
     * PUT without a body, overloading the JSON put. Like that overload, its logout codes include
     * body code 401, but a 406 status is dropped, so the caller only hears 2xx successes and
     * failures OkGo reports itself.
     */
    public void put(Context context, String httpUrl,String token,final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>put(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                }
                                clearAll();
                            }else if (code == 406) {
                                //不做处理
                            }  else {
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007 || baseDataBean.getCode()==401) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {
                                } else {
                                    // Shown only when clickValid allows it; the caller is not
                                    // called on this path.
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        callback.onError(response);
                    }
                });
    }
    /**
     * DELETE without a body. Its routing matches the body-less put: body code 401 counts as a
     * logout, a 406 status is dropped, and the caller hears only 2xx successes and OkGo-reported
     * failures.
     */
    public void delete(Context context, String httpUrl, String token,final StringCallback callback) {
        // 以 context 作为请求的 tag，方便统一管理
        OkGo.<String>delete(httpUrl)//
                .tag(context)//
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            final int code = response.getRawResponse().code();
                            String results = response.body();
                            if (code>=200 && code<300) {
                                //成功
                                callback.onSuccess(response);
                            }else if (code == 401) {
                                //登录失效
                                BaseDataBean baseDataBean = parseBean(results);
                                if(MTimeUtil.clickValid(1000)){
                                    //删除 数据库 和 退出登录接口
                                    if(!StringUtils.isEmpty(baseDataBean.getMessage())){
                                        MToastUtils.Short(context,baseDataBean.getMessage()+",请重新登录");
                                    }else {
                                        MToastUtils.Short(context,"请重新登录");
                                    }
                                }
                                clearAll();
                            } else if (code == 406) {
                                //不做处理
                            }  else {
                                //做各种异常处理
                                BaseDataBean baseDataBean = parseBean(results);
                                if (baseDataBean.getCode() == 10004 || baseDataBean.getCode() == 10006 || baseDataBean.getCode() == 10007 || baseDataBean.getCode()==401) {
                                    //删除 数据库 和 退出登录接口
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage() + ",请重新登录");
                                        } else {
                                            MToastUtils.Short(context, "请重新登录");
                                        }
                                    }
                                    // clearAll runs on every such reply whether or not clickValid
                                    // let the toast through, so two quick failing deletes both
                                    // clear the data and post the event.
                                    clearAll();
                                } else if (baseDataBean.getCode() == 406) {
                                } else {
                                    if (MTimeUtil.clickValid(1000)) {
                                        if (!StringUtils.isEmpty(baseDataBean.getMessage())) {
                                            MToastUtils.Short(context, baseDataBean.getMessage());
                                        } else {
                                            MToastUtils.Short(context, "网络错误");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown by the callback or by clearAll ends here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //失败
                        if (MTimeUtil.clickValid(1000)) {
                            if (response != null && !StringUtils.isEmpty(response.message())) {
                                MToastUtils.Short(context, response.message() + "");
                            } else {
                                MToastUtils.Short(context, "网络错误");
                            }
                        }
                        // The caller's onError always follows the optional toast, with response
                        // passed on even if it is null.
                        callback.onError(response);
                    }
                });
    }

    /**
     * Substitutes a newly constructed BaseDataBean when HttpUtils.parseBean returns null, so the
     * status branches can call getCode and getMessage without null checks; such a bean then takes
     * whichever branch its default code selects.
     */
    private BaseDataBean parseBean(String results) {
        BaseDataBean bean = HttpUtils.parseBean(results);
        return bean != null ? bean : new BaseDataBean();
    }

    /***
     * 清除本地登录数据并发送事件通知
     */
    private void clearAll() {
        //删除数据库
        GreenDaoUtil.TimeClear();
        // The clears run one after another with no guard. If one throws, the remaining clears, the
        // first-login update, the Hawk resets and the event are all skipped, and the caller's
        // catch block swallows the exception.
        GreenDaoUtil.ConfigClear();
        GreenDaoUtil.UserClear();
        GreenDaoUtil.ProjectClear();
        // The first-login record is read after the clears and written back with only its
        // environment set to 0; if getFirstLoginBean returned null, the next line would throw and
        // the steps after it would not run.
        FirstLoginBean firstLoginBean = GreenDaoUtil.getFirstLoginBean();
        firstLoginBean.setEnvironment(0);
        GreenDaoUtil.addUpdateFirstLogin(firstLoginBean);
        // userUuid and environmentType are overwritten with an empty string and 0 rather than
        // deleted, so later Hawk reads get those values instead of a default passed to get.
        Hawk.put("userUuid", "");
        Hawk.put("environmentType",0);
        // The EventBusBean with code 4 is posted last, after the database, first-login record and
        // Hawk values are reset. It is posted again on each call, with no check for an earlier
        // logout.
        EventBus.getDefault().post(new EventBusBean(4, ""));
    }
}
