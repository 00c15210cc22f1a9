package com.pelmelio.ops.mvp.enumconstans;

/**
 * Roles of a project member; code is the type the server gives an engineer.
 */
public enum UserRoleEnum {
    /**
     * Each code equals its constant name and is compared with the engineer type the server sends.
     */
    MANAGER("MANAGER", "项目经理"),
    LEADER("LEADER", "领班"),
    MAINTAINER("MAINTAINER", "运维"),
    OUT_SOURCE("OUT_SOURCE", "系统工程师"),
    CUSTOMER("CUSTOMER", "客户");

    private final String code;
    /**
     * desc is the label shown for the role; it is not sent to the server.
     */
    private final String desc;

    UserRoleEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
