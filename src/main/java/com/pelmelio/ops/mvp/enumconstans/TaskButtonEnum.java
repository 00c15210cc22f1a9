package com.pelmelio.ops.mvp.enumconstans;

/**
 * Buttons of an inspection or maintenance task. code is what the server sends; name is the
 * label a button shows.
 */
public enum TaskButtonEnum {
    /**
     * Every code ends in _task, which keeps these codes apart from the order codes that share the
     * same labels.
     */
    pass_task("pass_task", "审核通过"),
    unpass_task("unpass_task", "审核不通过"),
    check_task("check_task", "验收通过"),
    check_not_task("check_not_task", "验收不通过"),
    replace_customer_check_task("replace_customer_check_task", "代客户验收"),
    withdraw_task("withdraw_task", "撤回"),
    /**
     * This button has no counterpart among the order buttons.
     */
    change_device_all("change_device_all", "设备变更");

    private final String code;
    private final String name;

    TaskButtonEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
