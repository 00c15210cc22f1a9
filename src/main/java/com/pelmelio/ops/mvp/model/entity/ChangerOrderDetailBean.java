/*
 * Carries one change order with its text, level, status code, times, attachments, majors, checks
 * and safety members. Only getters exist, so nothing in the class changes it. getStatusName and
 * getStatusColor are both pure switches on the same status field, so for a given code the label
 * and the color stay consistent.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.List;

/**
 * A change order, in the list and on the detail page. statusName and statusColor follow status.
 */
public class ChangerOrderDetailBean {
    private int id;
    // 1: 由问题单转入，fromId 为问题单 id
    private int type;
    /**
     * Boxed Integer, so it can be null; unboxing it into an int without a null check throws
     * NullPointerException.
     */
    private Integer fromId;
    private String title;
    private String content;
    private String projectName;
    // 1: 一般 2: 重大
    private int level;
    private int status;
    private long createdAt;
    private long changedAt;
    private String createdUuid;
    // 当前用户在此单中的角色，逗号分隔
    private String role;
    private int isUpFile;
    private List<FileUrlListBean> fileUrlList;
    private List<ChangerOrderMajorBean> majorList;
    private List<Integer> majorAllIdsList;
    private List<ChangeOrderCheck> checkList;
    private List<satetyMemberAssignBean> safetyMember;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Integer getFromId() {
        return fromId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getChangedAt() {
        return changedAt;
    }

    public String getCreatedUuid() {
        return createdUuid;
    }

    public String getRole() {
        return role;
    }

    public int getIsUpFile() {
        return isUpFile;
    }

    public List<FileUrlListBean> getFileUrlList() {
        return fileUrlList;
    }

    public List<ChangerOrderMajorBean> getMajorList() {
        return majorList;
    }

    public List<Integer> getMajorAllIdsList() {
        return majorAllIdsList;
    }

    public List<ChangeOrderCheck> getCheckList() {
        return checkList;
    }

    public List<satetyMemberAssignBean> getSafetyMember() {
        return safetyMember;
    }

    /**
     * Maps codes 0 to 14 to a stage label, mostly in pairs of waiting and rejected, e.g. 3 gives
     * 待审核 and 4 gives 审核未通过; any other code, including a negative one, returns an empty string
     * rather than null.
     */
    public String getStatusName() {
        switch (status) {
            case 0:
                return "待提交";
            case 1:
                return "待确认";
            case 2:
                return "确认未通过";
            case 3:
                return "待审核";
            case 4:
                return "审核未通过";
            case 5:
                return "待复核";
            case 6:
                return "复核未通过";
            case 7:
                return "待指派";
            case 8:
                return "待审批";
            case 9:
                return "审批未通过";
            case 10:
                return "待核准";
            case 11:
                return "核准未通过";
            case 12:
                return "可实施";
            case 13:
                return "已取消";
            case 14:
                return "实施完成";
            default:
                return "";
        }
    }

    /**
     * The rejected codes 2, 4, 6, 9 and 11 share one color, and 12, 13 and 14 each get their own.
     * Every other code, known or not, falls to the default. For example, status 9 returns #C43C2A
     * and status 7 returns the default #F87A34.
     */
    public String getStatusColor() {
        switch (status) {
            case 2:
            case 4:
            case 6:
            case 9:
            case 11:
                return "#C43C2A";
            case 12:
                return "#3499F8";
            case 13:
                return "#B6B6B4";
            case 14:
                return "#31B484";
            default:
                return "#F87A34";
        }
    }
}
