package com.pelmelio.ops.mvp.model.entity;

/**
 * A member of a project's team. type is one of UserRoleEnum's codes.
 */
public class EngineerBean {
    private long projectId;
    private int systemId;
    /**
     * type is a String code, so compare it with equals, not ==.
     */
    private String type;
    private UserBean user;
    /**
     * hasCertificate is an int flag; certificateStatus uses the same codes as CertificateBean.
     */
    private int hasCertificate;
    // 0: 正常 1: 即将过期 2: 已过期
    private int certificateStatus;

    public long getProjectId() {
        return projectId;
    }

    public int getSystemId() {
        return systemId;
    }

    public String getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public int getHasCertificate() {
        return hasCertificate;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }
}
