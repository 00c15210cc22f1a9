/*
 * Builds the full request URLs for the app's HTTP API. At construction it reads the stored
 * environment type and picks one of four hosts. It then computes PELMELIO_APP_URL (host plus
 * "/api/app") and PELMELIO_WEB_XJWH_URL (host plus "/oms"). A caller creates one instance with the
 * path values a given endpoint needs, through the matching constructor, and calls that endpoint's
 * getter. The getter concatenates PELMELIO_APP_URL with fixed path text and the fields one, two,
 * sone, stwo or sthree. getUrl, getUrl2 and getUrl3 all overwrite the shared BASE_APP_URL field,
 * so its value depends on which of them ran last.
 */
package com.pelmelio.ops.mvp.model.api;

import com.blankj.utilcode.util.LogUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

/**
 * Each instance is a short-lived value holder. Its fields are public and mutable, but the URL
 * fields are computed once while fields are initialised. Assigning one, sone and the others later
 * changes what the endpoint getters return, because they read the fields on every call.
 */
public class OkGoApi {
    /**
     * Read once per instance at field-initialisation time, so changing the stored value only
     * affects OkGoApi objects created afterwards. This must stay declared above PELMELIO_APP_URL and
     * PELMELIO_WEB_XJWH_URL: field initialisers run in textual order, and getUrl() and getUrl2() read
     * it while those fields are being set. 0 or a missing value selects the production host, 1 the
     * test host, 2 ppe and 3 the newest test host.
     */
    public Integer environmentType = Hawk.get("environmentType", 0); //:1测试环境 0正式环境
    public String NEW_TEST_BASE_APP_URL = "203.0.113.10"; //最新测试地址
    public String TEST_BASE_APP_URL = "apptest.opsapp.example"; //测试地址
    public String PPE_BASE_APP_URL = "app-ppe.opsapp.example"; //ppe
    public String OK_BASE_APP_URL = "app.opsapp.example"; //正式地址
    public String BASE_APP_URL = OK_BASE_APP_URL;
    public String PELMELIO_APP_URL = getUrl(); //请求链接
    /**
     * LOGIN_URL and SMS_URL are computed from PELMELIO_APP_URL during construction. Reassigning
     * PELMELIO_APP_URL later does not update them.
     */
    public String LOGIN_URL = (PELMELIO_APP_URL + "/login");
    public String SMS_URL = (PELMELIO_APP_URL + "/login/sms");

    public String PELMELIO_WEB_XJWH_URL = getUrl2() + "/oms"; //请求链接

    //拼接链接用的路径参数
    public long one;
    /**
     * Fields no constructor sets keep Java defaults: 0 for the longs and null for the Strings.
     * String concatenation then writes them as "0" and "null". For example, getBindEnginnerUrl on
     * new OkGoApi(7) gives ".../system/7/engineer/0".
     */
    public long two;
    public long three;
    public String sone;
    public String stwo;
    public String sthree;
    /**
     * Set only by the List constructor, which stores the caller's reference rather than a copy, so
     * later changes to that list show here.
     */
    public List<Map<String,String>> list;

    /**
     * For getters that append only fixed text, such as getTemplateUrl or getConfigUrl, where no
     * path values are needed.
     */
    public OkGoApi() {
    }

    public OkGoApi(long one) {
        this.one = one;
    }

    public OkGoApi(long one, long two) {
        this.one = one;
        this.two = two;
    }

    /**
     * One, two and three are all stored here, but the endpoint getters read only one and two.
     */
    public OkGoApi(long one, long two, long three) {
        this.one = one;
        this.two = two;
        this.three = three;
    }

    /**
     * Used for getters that need two numeric ids and a text value. For example, new OkGoApi(4, 2,
     * "ok") with getChangeOrderPassUrl gives ".../changeorder/4/pass/2?comments=ok".
     */
    public OkGoApi(long one, long two, String sone) {
        this.one = one;
        this.two = two;
        this.sone = sone;
    }

    /**
     * Overloads are told apart by parameter type. A call like new OkGoApi(5, "x") picks this one
     * and leaves two at 0. new OkGoApi(5, 6) widens both int literals to long and picks (long,
     * long).
     */
    public OkGoApi(long one, String sone) {
        this.one = one;
        this.sone = sone;
    }

    /**
     * Fits getters that read one, sone and stwo, such as getSignInUrl, getBindToothUrl and the
     * accept/unAccept URLs with cusComments and cusThought.
     */
    public OkGoApi(long one, String sone, String stwo) {
        this.one = one;
        this.sone = sone;
        this.stwo = stwo;
    }

    /**
     * Needed by the customer accept/unAccept task getters, the only ones that read sthree (for
     * checkSign).
     */
    public OkGoApi(long one, String sone, String stwo, String sthree) {
        this.one = one;
        this.sone = sone;
        this.stwo = stwo;
        this.sthree = sthree;
    }

    /**
     * For getters that read only sone, such as getUserUrl, getDeviceQrUrl and getAddUserUrl. The
     * one field stays 0 here.
     */
    public OkGoApi(String sone) {
        this.sone = sone;
    }

    public OkGoApi(List<Map<String,String>> list) {
        this.list = list;
    }

    /**
     * environmentType is an Integer, so the null test must come first: comparing a null Integer
     * with 0 would unbox it and throw NullPointerException. Each branch both assigns BASE_APP_URL
     * and returns it. For a value such as 4, no branch runs and the method returns whatever
     * BASE_APP_URL already held. During construction that is the bare "app.opsapp.example".
     */
    public String getUrl() {
        if (environmentType == null || environmentType == 0) {
            BASE_APP_URL = "https://" + OK_BASE_APP_URL + "/api/app";
            // The first argument is the log tag and the second is the chosen URL, so each
            // construction writes one log line for types 0–3.
            LogUtils.i("正式环境：", "" + BASE_APP_URL);
        } else if (environmentType == 1) {//测试环境
            BASE_APP_URL = "https://" + TEST_BASE_APP_URL + "/api/app";
            LogUtils.i("测试环境：", "" + BASE_APP_URL);
        } else if (environmentType == 2) {//ppe环境
            BASE_APP_URL = "https://" + PPE_BASE_APP_URL + "/api/app";
            LogUtils.i("ppe环境：", "" + BASE_APP_URL);
        } else if (environmentType == 3) {//最新测试环境
            BASE_APP_URL = "https://" + NEW_TEST_BASE_APP_URL + "/api/app";
            LogUtils.i("最新测试环境：", "" + BASE_APP_URL);
        }
        return BASE_APP_URL;

    }


    /**
     * Same host choice as getUrl() without the "/api/app" suffix. Only type 3 is logged here.
     * Because it also writes BASE_APP_URL, calling it after construction replaces whatever
     * getUrl3() may have stored.
     */
    public String getUrl2() {
        if (environmentType == null || environmentType == 0) {
            BASE_APP_URL = "https://" + OK_BASE_APP_URL;
        } else if (environmentType == 1) {//测试环境
            BASE_APP_URL = "https://" + TEST_BASE_APP_URL;
        } else if (environmentType == 2) {//ppe环境
            BASE_APP_URL = "https://" + PPE_BASE_APP_URL;
        } else if (environmentType == 3) {//最新测试环境
            BASE_APP_URL = "https://" + NEW_TEST_BASE_APP_URL;
            LogUtils.i("最新测试环境：", "" + BASE_APP_URL);
        }
        return BASE_APP_URL;

    }


    /**
     * Builds host plus "/oms/" with a trailing slash. Construction never calls it, but it still
     * overwrites the shared BASE_APP_URL. For a type outside 0–3 it returns BASE_APP_URL
     * unchanged, which is whatever getUrl, getUrl2 or getUrl3 left there last.
     */
    public String getUrl3() {
        if (environmentType == null || environmentType == 0) {
            BASE_APP_URL = "https://" + OK_BASE_APP_URL + "/oms/";
        } else if (environmentType == 1) {//测试环境
            BASE_APP_URL = "https://" + TEST_BASE_APP_URL + "/oms/";
        } else if (environmentType == 2) {//ppe环境
            BASE_APP_URL = "https://" + PPE_BASE_APP_URL + "/oms/";
        } else if (environmentType == 3) {//最新测试环境
            BASE_APP_URL = "https://" + NEW_TEST_BASE_APP_URL + "/oms/";
            LogUtils.i("最新测试环境：", "" + BASE_APP_URL);
        }
        return BASE_APP_URL;

    }

    public String getPosternLoginUrl() {
        String url = PELMELIO_APP_URL + "/postern/login";   //登录
        return url;
    }

    public String getPosternLoginSmsUrl() {
        String url = PELMELIO_APP_URL + "/authorize/postern/sms";  //发送验证码
        return url;
    }
    public String getPosternLogin2Url() {
        String url = PELMELIO_APP_URL + "/authorize/postern";  //登录
        return url;
    }


    public String getAuthorizeWebUrl() {
        String url = PELMELIO_APP_URL + "/authorize/web";  //登录
        return url;
    }


    public String getBindEnginnerUrl() {
        // Needs both ids, from the (long, long) constructor. For example, new OkGoApi(7, 9) gives
        // ".../api/app/system/7/engineer/9".
        String url = PELMELIO_APP_URL + "/system/" + one + "/engineer/" + two;
        return url;
    }

    public String getBindEnginnersUrl() {    //体系关联工程师（批量）
        // Ends with "?" so the caller can append the query string directly.
        // getBindSchedulUsersUrl, getBindSysCustomersUrl, getMessageUrl, getProToothUrl and
        // getSyncNewTask2Url end the same way.
        String url = PELMELIO_APP_URL + "/system/" + one + "/engineer?";
        return url;
    }
    public String getBindSchedulUsersUrl() {    //日程关联执行人
        String url = PELMELIO_APP_URL + "/schedule/item/"+ one +"/users?";
        return url;
    }

    public String getChangeOrderProcessUrl() {    //变更单流程图
        // Appended to the API base like the other getters. For example, one = 3 gives
        // ".../api/app/#/mobile/changeorder/3/flowsheet".
        String url = PELMELIO_APP_URL + "/#/mobile/changeorder/" + one + "/flowsheet";
        return url;
    }

    public String getAppVersionUrl() {    //获取app最新版本
        String url = PELMELIO_APP_URL + "/appVersion?type=1";
        return url;
    }

    public String getTaskSearchUrl() {    //多条件查询
        String url = PELMELIO_APP_URL + "/task/allStatus";
        return url;
    }


    public String getTaskAllStatusUrl() {    //由日期查询工单
        String url = PELMELIO_APP_URL + "/task/allStatus/schedule";
        return url;
    }
    public String getBlueToSchedule() {       //蓝牙信号日程通知
        String url = PELMELIO_APP_URL + "/schedule/my";
        return url;
    }

    public String getAppDeviceUrl() {     //新增设备信息
        String url = PELMELIO_APP_URL + "/appDevice";
        return url;
    }

    public String getProjectV2Url() {         //接口升级
        String url = PELMELIO_APP_URL + "/project/v2";
        return url;
    }

    public String getProEnginnerUrl() {       //项目下湘江工程师
        String url = PELMELIO_APP_URL + "/project/" + one + "/engineer";
        return url;
    }

    public String getWorkloadUrl() {          //当前人的工单关联工作量
        String url = PELMELIO_APP_URL + "/order/" + one + "/workload";
        return url;
    }

    public String getWorkloadTaskUrl() {      //当前人的工单关联工作量
        String url = PELMELIO_APP_URL + "/task/" + one + "/workload";
        return url;
    }

    public String getDelWorkloadUrl() {       //删除工作量
        String url = PELMELIO_APP_URL + "/workload/" + one;
        return url;
    }

    public String getMtRcUrl() {       //字段列表查询
        String url = PELMELIO_APP_URL + "/workOrder/device/" + one;
        return url;
    }

    public String getSignInUrl() {       //上班打卡
        // Reads one, sone and stwo, so it pairs with the (long, String, String) constructor. For
        // example, new OkGoApi(12, "100", "3") gives ".../timeCard/12/signIn?major=100&minor=3".
        String url = PELMELIO_APP_URL + "/timeCard/" + one + "/signIn?major=" + sone + "&minor=" + stwo;
        return url;
    }

    public String getSignBackUrl() {       //下班打卡
        String url = PELMELIO_APP_URL + "/timeCard/" + one + "/signBack?major=" + sone + "&minor=" + stwo;
        return url;
    }

    public String getTemplateReleaseUrl() {       //发布模板
        String url = PELMELIO_APP_URL + "/template/" + one + "/release";
        return url;
    }

    public String getTemplateUnReleaseUrl() {       //取消发布模板
        String url = PELMELIO_APP_URL + "/template/" + one + "/unRelease";
        return url;
    }

    public String getBindSysCustomerUrl() {    //体系关联客户
        // Same shape as getBindEnginnerUrl, with one as the system id and two as the customer id.
        String url = PELMELIO_APP_URL + "/system/" + one + "/customer/" + two;
        return url;
    }
    public String getBindSysCustomersUrl() {    //体系关联客户
        String url = PELMELIO_APP_URL + "/system/" + one + "/customer?";
        return url;
    }

    public String getDeleteEnginnerUrl() {    //体系下工程师
        // The second segment comes from sone, not two, so build with (long, String). A (long,
        // long) instance would put "null" in the path.
        String url = PELMELIO_APP_URL + "/system/" + one + "/engineer/" + sone;
        return url;
    }

    public String getDeleteCustomerUrl() {    //体系下客户
        String url = PELMELIO_APP_URL + "/system/" + one + "/customer/" + sone;
        return url;
    }

    public String getProAllUserUrl() {        //项目下所有人
        String url = PELMELIO_APP_URL + "/project/" + one + "/user";
        return url;
    }


    public String getDownTaskUrl() {       //获取当前执行人的任务
        // Yields the same URL as getTaskDetailUrl for the same one.
        String url = PELMELIO_APP_URL + "/task/" + one + "/item";
        return url;
    }
    public String deleteScheduleUserUrl() {       //获取当前日程id删除执行人
        String url = PELMELIO_APP_URL + "/schedule/item/user/" + one;
        return url;
    }


    public String getNewDownTaskUrl() {    //获取工单下载历史
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/download";
        return url;
    }
    public String getNewDownTask2Url() {    //获取工单下载历史
        // Same as getNewDownTaskUrl except for the "v3" segment.
        String url = PELMELIO_APP_URL + "/task/v3/" + one + "/download";
        return url;
    }

    public String getDownTaskItemUrl() {    //获取工单下载单独一条
        String url = PELMELIO_APP_URL + "/task/v2/" + one;
        return url;
    }

    public String getPutTaskTimeUrl() {    //工单任务时间
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/time";
        return url;
    }

    public String getPutTaskCancleUrl() {    //撤销工单
        // sone is appended exactly as given, with no encoding step. A null sone produces
        // "cancelCause=null".
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/cancel?cancelCause=" + sone;
        return url;
    }

    public String getPutTaskCheckPassUrl() {    //审核通过
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/pass?examineComments=" + sone;
        return url;
    }

    public String getPutTaskCheckUnpassUrl() {    //审核不通过
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/unPass?examineComments=" + sone;
        return url;
    }

    public String getPutTaskCheckAcceptUrl() {    //客户签收
        // stwo is appended as given, so a null stwo appears as "cusThought=null". The
        // getCustomer…TaskUrl getters below turn a null into an empty value instead.
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/accept?cusComments=" + sone+"&cusThought="+stwo;
        return url;
    }
    public String getPutTaskCheckUnAcceptUrl() {    //客户退回
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/unAccept?cusComments=" + sone+"&cusThought="+stwo;
        return url;
    }

    public String getPutTaskCheckRAcceptUrl() {    //经理签收
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/rAccept";
        return url;
    }

    public String getPutTaskCheckRpassUrl() {    //经理退回
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/rPass";
        return url;
    }


    public String getTemplateUrl() {    //获取模板
        String url = PELMELIO_APP_URL + "/template";
        return url;
    }

    public String getTaskCalendarUrl() {    //获取日历
        String url = PELMELIO_APP_URL + "/task/schedule/v2";
        return url;
    }

    public String getTemplateItemUrl() {
        String url = PELMELIO_APP_URL + "/templateCheckItem/" + one + "/all";
        return url;
    }

    public String getTemplateDeviceUrl() {
        String url = PELMELIO_APP_URL + "/templateDevice/" + one + "/all";
        return url;
    }

    public String getTemplateDeviceSortUrl() {
        String url = PELMELIO_APP_URL + "/templateDevice/" + one + "/sort";
        return url;
    }
    public String getTemplateItemSortUrl() {
        String url = PELMELIO_APP_URL + "/templateCheckItem/" + one + "/sort";
        return url;
    }


    public String getTaskPageUrl() {
        String url = PELMELIO_APP_URL + "/task/v2/current";
        return url;
    }

    public String getWorkOrderPageUrl() {
        String url = PELMELIO_APP_URL + "/workOrder";
        return url;
    }


    public String getUserUrl() {
        // Only sone forms the path. For example, new OkGoApi("42") gives ".../user/42".
        String url = PELMELIO_APP_URL + "/user/" + sone;
        return url;
    }
    public String getUser2Url() {
        // getUpdateUser2Url returns this same URL.
        String url = PELMELIO_APP_URL + "/authorize/user";
        return url;
    }


    public String getFeedbackUrl() {
        String url = PELMELIO_APP_URL + "/feedback";
        return url;
    }

    public String getFeedbackDetailUrl() {
        String url = PELMELIO_APP_URL + "/feedback/" + one;
        return url;
    }

    public String getBannerUrl() {
        String url = PELMELIO_APP_URL + "/article";
        return url;
    }

    public String getUpdateUserUrl() {
        String url = PELMELIO_APP_URL + "/user";
        return url;
    }
    public String getUpdateUser2Url() {
        String url = PELMELIO_APP_URL + "/authorize/user";
        return url;
    }

    public String getRelationUrl() {
        String url = PELMELIO_APP_URL + "/devicePortSuperior/" + one;
        return url;
    }

    public String getImgTokenUrl() {
        String url = PELMELIO_APP_URL + "/qiniu/token";
        return url;
    }

    public String getTaskSynclogUrl() {
        String url = PELMELIO_APP_URL + "/task/" + one + "/syncLog";
        return url;
    }

    public String getAcceptUrl() {    // 工单经理签收
        String url = PELMELIO_APP_URL + "/workOrder/" + one + "/accept/manager";
        return url;
    }

    public String getAcceptEngineerUrl() {    // 工单已验收后经理退回给工程师
        String url = PELMELIO_APP_URL + "/workOrder/" + one + "/accept/engineer";
        return url;
    }

    public String getAcceptTaskUrl() {    //工单经理签收
        // Same query layout as getPutTaskCheckAcceptUrl, under the "/accept/manager" path.
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/accept/manager?cusComments=" + sone+"&cusThought="+stwo;
        return url;
    }

    public String getEngineerAcceptTaskUrl() {    // 工程信号发出经理签收
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/accept/engineer?cusComments=" + sone+"&cusThought="+stwo;
        return url;
    }


    public String getCustomerAcceptUrl() {    //客户签收
        String url = PELMELIO_APP_URL + "/workOrder/" + one + "/accept/customer";
        return url;
    }

    public String getCustomerUacceptEngineerUrl() {    //客户签收
        String url = PELMELIO_APP_URL + "/workOrder/" + one + "/unAccept/customer/engineer";
        return url;
    }
    public String getCustomerAcceptEngineerUrl() {    //客户签收
        String url = PELMELIO_APP_URL + "/workOrder/" + one + "/accept/customer/engineer";
        return url;
    }
    public String getCustomerAcceptTaskUrl() {    //工单客户签收
        // A null stwo becomes an empty cusThought, while a null sone or sthree still appears as
        // "null". For example, new OkGoApi(8, "ok", null, "s") gives
        // ".../task/v2/8/accept/customer?cusComments=ok&cusThought=&checkSign=s".
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/accept/customer?cusComments=" + sone+"&cusThought="+(stwo==null?"":stwo)+"&checkSign="+sthree;
        return url;
    }

    public String getCustomerAcceptEngineerTaskUrl() {    //工程师信号发出客户签收
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/accept/customer/engineer?cusComments=" + sone+"&cusThought="+(stwo==null?"":stwo)+"&checkSign="+sthree;
        return url;
    }

    public String getCustomerUnAcceptTaskUrl() {    //工单客户退回
        // cusThought is always sent empty and stwo is never read, so any stwo passed to the
        // four-argument constructor has no effect on this URL.
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/unAccept/customer?cusComments=" + sone+"&cusThought="+ "" +"&checkSign="+sthree;
        return url;
    }

    public String getCustomerUnAcceptEngineerTaskUrl() {    //工单客户退回工程师
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/unAccept/customer/engineer?cusComments=" + sone+"&cusThought="+ "" +"&checkSign="+sthree;
        return url;
    }

    public String getTemWorkorderUrl() {
        String url = PELMELIO_APP_URL + "/workOrder/sporadic";
        return url;
    }

    public String getWorkOrderUrl() {
        String url = PELMELIO_APP_URL + "/workOrder/" + one;
        return url;
    }

    public String getTaskLogUrl() {
        String url = PELMELIO_APP_URL + "/task/" + one + "/log";
        return url;
    }

    public String getMessageUrl() {
        // The query string starts empty and the caller supplies all parameters.
        String url = PELMELIO_APP_URL + "/message?";
        return url;
    }

    public String getConfigUrl() {
        String url = PELMELIO_APP_URL + "/config";
        return url;
    }

    public String getAddUserUrl() {
        // Page size is fixed at 20 and only the page number varies, taken from sone. For example,
        // new OkGoApi("2") gives ".../user?size=20&page=2".
        String url = PELMELIO_APP_URL + "/user?size=20&page=" + sone;
        return url;
    }


    public String getMenuMyUrl() {
        String url = PELMELIO_APP_URL + "/menu/my";
        return url;
    }

    public String getCurrentTimeUrl() {
        String url = PELMELIO_APP_URL + "/currentTime";
        return url;
    }

    public String getLocToothUrl() {
        String url = PELMELIO_APP_URL + "/location/" + one + "/beacon";
        return url;
    }

    public String getProToothUrl() {
        String url = PELMELIO_APP_URL + "/project/" + one + "/beacon?";
        return url;
    }

    public String getTaskPaln() {    //维修计划
        String url = PELMELIO_APP_URL + "/taskPlan/fixed";
        return url;
    }


    public String getBindToothUrl() {
        // The path takes three values: one is the location id, then sone and stwo as two further
        // segments. For example, new OkGoApi(3, "a", "b") gives ".../location/3/beacon/a/b".
        String url = PELMELIO_APP_URL + "/location/" + one + "/beacon/" + sone + "/" + stwo;
        return url;
    }

    public String getUpPowerUrl() {
        String url = PELMELIO_APP_URL + "/beacon/power";
        return url;
    }


    public String getUnBindToothUrl() {
        // Produces exactly the same URL as getBindToothUrl for the same fields.
        String url = PELMELIO_APP_URL + "/location/" + one + "/beacon/" + sone + "/" + stwo;
        return url;
    }

    public String getSyncTaskUrl() {
        String url = PELMELIO_APP_URL + "/task/" + one + "/sync";
        return url;
    }

    public String getSyncNewTaskUrl() {
        // Unlike the v3 variants below, this one fills the summary value from sone.
        String url = PELMELIO_APP_URL + "/task/v2/" + one + "/syncDownload?summary=" + sone;
        return url;
    }

    public String getSyncNewTask2Url() {
        String url = PELMELIO_APP_URL + "/task/v3/" + one + "/syncDownload?";
        return url;
    }


    public String getSyncNewTask3Url() {
        // Ends with "summary=" so the caller appends the value itself. getSyncNewTask2Url stops at
        // "?" instead.
        String url = PELMELIO_APP_URL + "/task/v3/" + one + "/syncDownload?summary=";
        return url;
    }

    public String getlogOut() {
        String url = PELMELIO_APP_URL + "/logout";
        return url;
    }


    /**
     * desc 获取工单详情
     */
    public String getTaskUrl() {
        // Same URL as getDownTaskItemUrl for the same one.
        String url = PELMELIO_APP_URL + "/task/v2/" + one;
        return url;
    }

    public String getTaskCirculUrl() {
        String url = PELMELIO_APP_URL + "/task/" + one;
        return url;
    }

    public String getBindDeviceUrl() {
        // Used with the (long, String) constructor: one is the device id and sone the code
        // segment.
        String url = PELMELIO_APP_URL + "/device/" + one + "/qrCode/" + sone;
        return url;
    }

    public String getDeviceImageUrl() {    //上传图片关联设备
        String url = PELMELIO_APP_URL + "/device/" + one + "/image/" + sone;
        return url;
    }

    public String getUnBindDeviceUrl() {
        // Ends with "/qrCode/" and no trailing code value, so only one is read.
        String url = PELMELIO_APP_URL + "/device/" + one + "/qrCode/";
        return url;
    }


    public String getDeviceQrUrl() {
        String url = PELMELIO_APP_URL + "/device/qrCode/" + sone;
        return url;
    }


    public String getChangeOrderSaveUrl() {    //保存变更单
        String url = PELMELIO_APP_URL + "/changeorder/save";
        return url;
    }


    public String getChangeOrderSubmitUrl() {    //提交变更单
        String url = PELMELIO_APP_URL + "/changeorder/submit";
        return url;
    }


    public String getEngineerMajorUrl() {    //专业列表
        String url = PELMELIO_APP_URL + "/engineer/major";
        return url;
    }

    public String getChangeOrderSafetyMemberUrl() {    //获取安全员
        String url = PELMELIO_APP_URL + "/changeorder/safetymember";
        return url;
    }


    public String getManagerProjectUrl() {
        String url = PELMELIO_APP_URL + "/manager/project";
        return url;
    }

    public String getChangeOrderListUrl() {    //变更列表
        String url = PELMELIO_APP_URL + "/changeorder";
        return url;
    }

    public String getChangeOrderUpComingListUrl() {    //执行列表
        String url = PELMELIO_APP_URL + "/changeorder/upcoming";
        return url;
    }

    public String getSubContractOrderBindUrl() {    //拉去客户已绑定工单
        String url = PELMELIO_APP_URL + "/subcontract/order/my/bind";
        return url;
    }

    public String getOrderUnbindUrl() {    //绑定工单
        String url = PELMELIO_APP_URL + "/subcontract/cycle/order/" + one;
        return url;
    }


    public String getTaskUnbindUrl() {    //绑定任务
        String url = PELMELIO_APP_URL + "/subcontract/cycle/task/" + one;
        return url;
    }

    public String getOrderBindDetailUrl() {    //获取绑定工单详情
        String url = PELMELIO_APP_URL + "/subcontract/order/bind/" + one;
        return url;
    }

    public String getTaskBindDetailUrl() {    //绑定任务详情
        String url = PELMELIO_APP_URL + "/subcontract/task/bind/" + one;
        return url;
    }


    public String getContractOrderNotbindUrl() {    //分包工单
        String url = PELMELIO_APP_URL + "/contract/order/notbind";
        return url;
    }

    public String getContractOrderMyUrl() {    //分包工单
        String url = PELMELIO_APP_URL + "/charge/order/my";
        return url;
    }


    public String getTaskBindUrl() {    //拉取已绑定合同工单任务下
        String url = PELMELIO_APP_URL + "/subcontract/task/my/bind";
        return url;
    }

    public String getTaskNotBindUrl() {    //合同工单任务下
        String url = PELMELIO_APP_URL + "/contract/task/notbind";
        return url;
    }

    public String getChargeTaskMyUrl() {     //固定计划
        String url = PELMELIO_APP_URL + "/charge/task/my?type=1";
        return url;
    }

    public String getTaskSubcontractUrl() {    //分包合同工单任务发送移动端fixed
        String url = PELMELIO_APP_URL + "/subcontract/task/" + one;
        return url;
    }

    public String getOrderSubcontractUrl() {    //分包合同工单任务发送移动端fixed
        String url = PELMELIO_APP_URL + "/subcontract/order/" + one;
        return url;
    }

    public String getSubcontractBindUrl() {    //合同工单任务下绑定
        String url = PELMELIO_APP_URL + "/charge/task/" + one + "/bind";
        return url;
    }
    public String getChargeOrderBindUrl() {    //合同工单工单下绑定
        String url = PELMELIO_APP_URL + "/charge/order/" + one + "/bind";
        return url;
    }

    public String getChangeOrderLogUrl() {    //变更单跟踪
        String url = PELMELIO_APP_URL + "/changeorder/log/" + one;
        return url;
    }

    public String getTaskRecordingUrl() {    //设备历史工单录
        String url = PELMELIO_APP_URL + "/device/" + one + "/task";
        return url;
    }


    public String getTaskItemRecordingUrl() {    //工单检查项记录
        // Both ids are required. For example, new OkGoApi(5, 11) gives
        // ".../device/5/task/11/checkItem".
        String url = PELMELIO_APP_URL + "/device/" + one + "/task/" + two + "/checkItem";
        return url;
    }

    public String getDeviceItemHistoryUrl() {    //信号记录
        String url = PELMELIO_APP_URL + "/taskCheckItem/" + one + "/history";
        return url;
    }


    public String getChangeOrderDetailtUrl() {    //变更工单详情
        String url = PELMELIO_APP_URL + "/changeorder/" + one;
        return url;
    }

    public String getChangeOrderCancleUrl() {    //变更单撤销
        // Both the id and the comment come from the instance. Use (long, String), since two is not
        // read here.
        String url = PELMELIO_APP_URL + "/changeorder/cancel/" + one + "?comments=" + sone;
        return url;
    }

    public String getChangeOrderPassUrl() {    //变更单通过
        // Reads one, two and sone, which only the (long, long, String) constructor sets together.
        String url = PELMELIO_APP_URL + "/changeorder/" + one + "/pass/" + two + "?comments=" + sone;
        return url;
    }

    public String getChangeOrderApprovePassUrl() {    //变更独审核通过
        String url = PELMELIO_APP_URL + "/changeorder/approve/" + one + "/pass?comments=" + sone;
        return url;
    }

    public String getChangeOrderUnpassUrl() {    //变更单不通过
        // Same layout as getChangeOrderPassUrl with "unpass" in place of "pass".
        String url = PELMELIO_APP_URL + "/changeorder/" + one + "/unpass/" + two + "?comments=" + sone;
        return url;
    }

    public String getChangeOrderExaminePassUrl() {    //变更单审核通过
        String url = PELMELIO_APP_URL + "/changeorder/examine/" + one + "/pass?comments=" + sone;
        return url;
    }

    public String getChangeOrderExamineUnpassUrl() {    //变更单审核不通过
        String url = PELMELIO_APP_URL + "/changeorder/examine/" + one + "/unpass?comments=" + sone;
        return url;
    }


    public String getChangeOrderConfirmPassUrl() {    //变更单确认通过
        String url = PELMELIO_APP_URL + "/changeorder/confirm/" + one + "/pass?comments=" + sone;
        return url;
    }

    public String getChangeOrderConfirmUnPassUrl() {    //变更单确认不通过
        String url = PELMELIO_APP_URL + "/changeorder/confirm/" + one + "/unpass?comments=" + sone;
        return url;
    }

    public String getChangeOrderReviewPassUrl() {    //变更单复核通过
        String url = PELMELIO_APP_URL + "/changeorder/review/" + one + "/pass?comments=" + sone;
        return url;
    }

    public String getChangeOrderAssignUrl() {    //变更单指派
        String url = PELMELIO_APP_URL + "/changeorder/assign/" + one;
        return url;
    }


    public String getChangeOrderReviewUnPassUrl() {    //变更单复核不通过
        String url = PELMELIO_APP_URL + "/changeorder/review/" + one + "/unpass?comments=" + sone;
        return url;
    }

    public String getChangeOrderApproveUnpassUrl() {    //变更独审核不通过
        String url = PELMELIO_APP_URL + "/changeorder/approve/" + one + "/unpass?comments=" + sone;
        return url;
    }

    public String getChangeOrderModifyUrl() {    //变更独修改
        // Gives the same URL as getChangeOrderDetailtUrl for the same one.
        String url = PELMELIO_APP_URL + "/changeorder/" + one;
        return url;
    }

    public String getChangeOrderLevelUrl() {    //模块返回层级
        String url = PELMELIO_APP_URL + "/changeorder/level/" + one;
        return url;
    }


    public String getChangeOrderModifySubmitUrl() {    //变更独修改提交
        String url = PELMELIO_APP_URL + "/changeorder/submit/" + one;
        return url;
    }

    public String getProMySysUrl() {
        String url = PELMELIO_APP_URL + "/system/my";
        return url;
    }

    public String getProjectManagerUrl() {
        String url = PELMELIO_APP_URL + "/project/" + one + "/manager";
        return url;
    }

    public String getTaskDetailUrl() {    //工单具体检测项
        String url = PELMELIO_APP_URL + "/task/" + one + "/item";
        return url;
    }

    public String getSysEnginner() {
        // Same path as getBindEnginnersUrl but without the trailing "?".
        String url = PELMELIO_APP_URL + "/system/" + one + "/engineer";
        return url;
    }


}
