package com.pelmelio.ops.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "config2")
public class Config2Bean {
    @Id(autoincrement = true)
    private Long id;
    private boolean posternLogin;
    private String customerLine;//客服专线电话
    private String feedbackLine;//售后专线电话
    private String consoleHost;//console部分
    private String backupHost;//console部分 备用服务地址
    private boolean projectPlatform;//true为显示
    private boolean devicePlatform;
    private boolean templatePlatform;
    private boolean schedulePlatform;
    private boolean signPlatform;
    private boolean feedbackPlatform;
    private boolean orderPlatform;
    private String itemImageNumber;
    private String dutyLog;
    private boolean overtimeShow;
    private boolean dutyShow;
    private String problemAddUrl;
    private String s3Host;
    private boolean problemAddShow;
    private boolean grayscale;
    private int myVersion;

    @Generated(hash = 934369505)
    public Config2Bean(Long id, boolean posternLogin, String customerLine, String feedbackLine, String consoleHost, String backupHost, boolean projectPlatform, boolean devicePlatform, boolean templatePlatform,
            boolean schedulePlatform, boolean signPlatform, boolean feedbackPlatform, boolean orderPlatform, String itemImageNumber, String dutyLog, boolean overtimeShow, boolean dutyShow, String problemAddUrl, String s3Host, boolean problemAddShow, boolean grayscale, int myVersion) {
        this.id = id;
        this.posternLogin = posternLogin;
        this.customerLine = customerLine;
        this.feedbackLine = feedbackLine;
        this.consoleHost = consoleHost;
        this.backupHost = backupHost;
        this.projectPlatform = projectPlatform;
        this.devicePlatform = devicePlatform;
        this.templatePlatform = templatePlatform;
        this.schedulePlatform = schedulePlatform;
        this.signPlatform = signPlatform;
        this.feedbackPlatform = feedbackPlatform;
        this.orderPlatform = orderPlatform;
        this.itemImageNumber = itemImageNumber;
        this.dutyLog = dutyLog;
        this.overtimeShow = overtimeShow;
        this.dutyShow = dutyShow;
        this.problemAddUrl = problemAddUrl;
        this.s3Host = s3Host;
        this.problemAddShow = problemAddShow;
        this.grayscale = grayscale;
        this.myVersion = myVersion;
    }

    @Generated(hash = 1246631953)
    public Config2Bean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getPosternLogin() {
        return this.posternLogin;
    }

    public void setPosternLogin(boolean posternLogin) {
        this.posternLogin = posternLogin;
    }

    public String getCustomerLine() {
        return this.customerLine;
    }

    public void setCustomerLine(String customerLine) {
        this.customerLine = customerLine;
    }

    public String getFeedbackLine() {
        return this.feedbackLine;
    }

    public void setFeedbackLine(String feedbackLine) {
        this.feedbackLine = feedbackLine;
    }

    public String getConsoleHost() {
        return this.consoleHost;
    }

    public void setConsoleHost(String consoleHost) {
        this.consoleHost = consoleHost;
    }

    public String getBackupHost() {
        return this.backupHost;
    }

    public void setBackupHost(String backupHost) {
        this.backupHost = backupHost;
    }

    public boolean getProjectPlatform() {
        return this.projectPlatform;
    }

    public void setProjectPlatform(boolean projectPlatform) {
        this.projectPlatform = projectPlatform;
    }

    public boolean getDevicePlatform() {
        return this.devicePlatform;
    }

    public void setDevicePlatform(boolean devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public boolean getTemplatePlatform() {
        return this.templatePlatform;
    }

    public void setTemplatePlatform(boolean templatePlatform) {
        this.templatePlatform = templatePlatform;
    }

    public boolean getSchedulePlatform() {
        return this.schedulePlatform;
    }

    public void setSchedulePlatform(boolean schedulePlatform) {
        this.schedulePlatform = schedulePlatform;
    }

    public boolean getSignPlatform() {
        return this.signPlatform;
    }

    public void setSignPlatform(boolean signPlatform) {
        this.signPlatform = signPlatform;
    }

    public boolean getFeedbackPlatform() {
        return this.feedbackPlatform;
    }

    public void setFeedbackPlatform(boolean feedbackPlatform) {
        this.feedbackPlatform = feedbackPlatform;
    }

    public boolean getOrderPlatform() {
        return this.orderPlatform;
    }

    public void setOrderPlatform(boolean orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public String getItemImageNumber() {
        return this.itemImageNumber;
    }

    public void setItemImageNumber(String itemImageNumber) {
        this.itemImageNumber = itemImageNumber;
    }

    public String getDutyLog() {
        return this.dutyLog;
    }

    public void setDutyLog(String dutyLog) {
        this.dutyLog = dutyLog;
    }

    public boolean getOvertimeShow() {
        return this.overtimeShow;
    }

    public void setOvertimeShow(boolean overtimeShow) {
        this.overtimeShow = overtimeShow;
    }

    public boolean getDutyShow() {
        return this.dutyShow;
    }

    public void setDutyShow(boolean dutyShow) {
        this.dutyShow = dutyShow;
    }

    public String getProblemAddUrl() {
        return this.problemAddUrl;
    }

    public void setProblemAddUrl(String problemAddUrl) {
        this.problemAddUrl = problemAddUrl;
    }

    public boolean getProblemAddShow() {
        return this.problemAddShow;
    }

    public void setProblemAddShow(boolean problemAddShow) {
        this.problemAddShow = problemAddShow;
    }

    public boolean getGrayscale() {
        return this.grayscale;
    }

    public void setGrayscale(boolean grayscale) {
        this.grayscale = grayscale;
    }

    public int getMyVersion() {
        return this.myVersion;
    }

    public void setMyVersion(int myVersion) {
        this.myVersion = myVersion;
    }

    public String getS3Host() {
        return this.s3Host;
    }

    public void setS3Host(String s3Host) {
        this.s3Host = s3Host;
    }
}
