/*
 * Holds string constants (interface fields are implicitly public static final) that callers
 * compare with equals against a role or kind string. In the shown code,
 * QMUIBottomSheetSchedulingUtil checks OUT_SOURCE and MAINTAINER to pick its calendar caption.
 * Most values spell the constant's own name, but the seven names ending in 2 hold the digit
 * strings "1" through "7", so they match only callers that pass those numeric codes.
 */
package com.pelmelio.ops.mvp.ui.utils;

//用户角色
public interface UserRole {

    /**
     * 巡检组长
     */
    String LEADER = "LEADER";

    /**
     * 工程师
     */
    String ENGINEER = "ENGINEER";

    /**
     * 操作员
     */
    String OPERATOR = "OPERATOR";

    /**
     * 维保人员
     */
    String MAINTAINER = "MAINTAINER";

    /**
     * 系统管理员
     */
    String ADMIN = "ADMIN";

    /**
     * 项目经理
     */
    String MANAGER = "MANAGER";

    /**
     * 客户
     */
    String CUSTOMER = "CUSTOMER";

    /**
     * 项目工程
     */
    String PROJECT_SYSTEM = "PROJECT_SYSTEM";

    /**
     * 加班
     */
    String OVER_TIME = "OVER_TIME";

    /**
     * 工单
     */
    String CON_ORDER = "CON_ORDER";

    /**
     * 主题任务
     */
    String MAIN_TASK = "MAIN_TASK";
    /**
     * 巡检任务
     */
    String INS_TASK = "INS_TASK";

    /**
     * 巡检排班
     */
    String MAIN_SCHEDULE = "MAIN_SCHEDULE";

    /**
     * 维保排班
     */
    String SCHEDULE = "SCHEDULE";

    /**
     * 外派人员排班
     */
    String OUT_SOURCE = "OUT_SOURCE";

    /**
     * 设备报废
     */
    String DEVICE_SCRAP = "DEVICE_SCRAP";


    /**
     * Each of these values equals its own name, and CHANGE_ORDER and CHANGE_ORDER_V2 are distinct
     * strings, so a check for one never matches the other.
     */
    String CHANGE_ORDER = "CHANGE_ORDER";

    String CHANGE_ORDER_V2 = "CHANGE_ORDER_V2";

    /**
     * 设备
     */
    String DEVICE = "DEVICE";

    String CHARGE = "CHARGE";

    /**
     * 高级经理
     */
    String SENIOR_MANAGER2 = "2";
    /**
     * 副厂长
     */
    String DEPUTY_DIRECTOR2 = "4";

    /**
     * 维保专家
     */
    String EXPERT2 = "3";

    /**
     * 专家组长
     */
    String MANAGER2 = "1";

    /**
     * 安全负责人
     */
    String SAFETY_LEADER2 = "5";
    /**
     * 安全员
     */
    String SAFETY_MEMBER2 = "6";
    /**
     * 厂长
     */
    String DIRECTOR2 = "7";

    /**
     * 合同绑定
     */
    String CONTRACT_BIND = "CONTRACT_BIND";


    /**
     * 异常工单
     */
    String ERROR_ORDER = "ERROR_ORDER";

    /**
     * 工单完工确认
     */
    String ENGINEER_CONFIRM = "ENGINEER_CONFIRM";

    /**
     * 巡检模板
     */
    String TASK_TEMPLATE = "TASK_TEMPLATE";

}
