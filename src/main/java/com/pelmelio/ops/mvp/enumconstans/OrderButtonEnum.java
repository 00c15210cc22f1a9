package com.pelmelio.ops.mvp.enumconstans;

/**
 * Buttons of a fault or service order. code is what the server sends; name is the label a
 * button shows when the server gives none.
 */
public enum OrderButtonEnum {
    /**
     * Each code equals its constant name and must match the server's string exactly.
     */
    response("response", "响应"),
    start_service("start_service", "开始服务"),
    update_order("update_order", "修改"),
    submit_order("submit_order", "提交"),
    /**
     * The spelling complate_handle is the matched code; correcting it would stop the match.
     */
    complate_handle("complate_handle", "处理完成"),
    pause_handle("pause_handle", "暂停处理"),
    keep_handle("keep_handle", "继续处理"),
    relevance("relevance", "关联工单"),
    pass("pass", "审核通过"),
    unpass("unpass", "审核不通过"),
    check("check", "验收通过"),
    check_not("check_not", "验收不通过"),
    replace_customer_check("replace_customer_check", "代客户验收"),
    withdraw("withdraw", "撤回"),
    preview_pdf("preview_pdf", "预览报告"),
    bind_knowledge_base("bind_knowledge_base", "关联知识库"),
    block("block", "物料申请"),
    material_pur("material_pur", "物料采购"),
    material_use("material_use", "使用物料"),
    cancel("cancel", "取消");

    /**
     * Matching goes by code, and name is only the fallback label shown when the server sends none.
     */
    private final String code;
    private final String name;

    OrderButtonEnum(String code, String name) {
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
