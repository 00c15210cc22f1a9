/*
 * Read-only certificate record: its kind, name, grade and validity status, two int flags isLong
 * and isReview, and three long times for issuance, effect and review.
 */
package com.pelmelio.ops.mvp.model.entity;

public class CertificateBean {
    // 证书类别 1、2、3
    private int type;
    private String certificateName;
    private String certificateGrade;
    // 0: 正常 1: 即将过期 2: 已过期
    private int certificateStatus;
    private int isLong;
    private int isReview;
    /**
     * The three times are plain long values; no unit or zone is applied here, so formatting is
     * left to the reader.
     */
    private long issuanceTime;
    private long effectiveTime;
    private long reviewTime;

    public int getType() {
        return type;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateGrade() {
        return certificateGrade;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }

    public int getIsLong() {
        return isLong;
    }

    public int getIsReview() {
        return isReview;
    }

    public long getIssuanceTime() {
        return issuanceTime;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getReviewTime() {
        return reviewTime;
    }
}
