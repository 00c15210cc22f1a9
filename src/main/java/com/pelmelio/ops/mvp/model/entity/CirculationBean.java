/*
 * Read-only log entry with a creator, text, phone and a state code. getStateName and getStateColor
 * turn that code into a label and a color string, and only the label also depends on mType.
 */
package com.pelmelio.ops.mvp.model.entity;

/**
 * One entry of the flow log of an order or task. mType picks the status names: 0 fault order,
 * 1 service order, 3 inspection task, 4 maintenance task.
 */
public class CirculationBean {
    private Long createTime;
    private String createUserName;
    private String title;
    private String remark;
    private String mobile;
    private int state;
    /**
     * transient keeps mType out of serialization, so it arrives as 0. It must be set through
     * setmType before getStateName is called, or the fault order labels are used.
     */
    private transient int mType;

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * Only states 0 and 1 depend on mType. State 0 gives 待处理 for 0, 已预约 for 1 and 计划 otherwise.
     * State 1 gives 进行中 for 3 or more, else 处理中. States 4 and 6 share a label, as do 7 and 9, and
     * unknown states give "".
     */
    public String getStateName() {
        switch (state) {
            case 0:
                return mType == 0 ? "待处理" : mType == 1 ? "已预约" : "计划";
            case 1:
                return mType >= 3 ? "进行中" : "处理中";
            case 2:
                return "暂停中";
            case 3:
                return "待审核";
            case 5:
                return "审核未通过";
            case 4:
            case 6:
                return "待验收";
            case 8:
                return "验收未通过";
            case 7:
            case 9:
                return "已完成";
            case 10:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Depends on state alone; state 2 returns a different string from states 5 and 8, and any
     * unlisted state, 0 included, takes the default.
     */
    public String getStateColor() {
        switch (state) {
            case 1:
                return "#3499F8";
            case 2:
                return "#C53C2A";
            case 5:
            case 8:
                return "#C43C2A";
            case 3:
            case 4:
            case 6:
                return "#EE5B09";
            case 7:
            case 9:
                return "#31B484";
            case 10:
                return "#B6B6B4";
            default:
                return "#F87A34";
        }
    }
}
