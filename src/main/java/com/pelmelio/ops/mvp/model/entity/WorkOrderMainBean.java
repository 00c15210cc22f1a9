/*
 * Models one work order as a flat set of fields with getters and setters, plus two derived views
 * of its integer state: getStateName picks a Chinese label and getStateColor a hex color string.
 * Both walk the same branches in the same order, so a change to one mapping needs the matching
 * change in the other to keep label and color in step. For state 0 they read the current time and
 * compare it with endTime and startTime, which are held as epoch-millisecond strings.
 */
package com.pelmelio.ops.mvp.model.entity;

import com.blankj.utilcode.util.TimeUtils;
import com.pelmelio.ops.mvp.ui.utils.MTimeUtil;

import java.util.List;

public class WorkOrderMainBean extends BaseDataBean {
    private int id;
    private String describe;
    private int urgentLevel;
    private List<WorkOrderImgsBean> workOrderImgs;
    private List<WorkOrderSystemsBean> workOrderSystems;
    /**
     * Integer code that selects the label and color; the derived methods recognise 0 through 10
     * and map any other value, including negatives, to an empty string.
     */
    private int state;
    /**
     * Only consulted by the derived methods when state is 0, where 0 yields the pending label
     * unless the order has already expired.
     */
    private int type;
    /**
     * Read by getStateName and getStateColor through Long.parseLong as epoch milliseconds, so it
     * must be null or a decimal number; an empty or non-numeric string throws
     * NumberFormatException. It is only parsed when state is 0, the order is not expired and type
     * is non-zero; null skips the check.
     */
    private String startTime;
    /**
     * Parsed the same way as startTime but checked first whenever state is 0, so a non-null
     * endTime must hold digits even when type is 0.
     */
    private String endTime;
    private String updateTime;
    private String projectName;
    private int projectId;
    private String compelteTime;
    private String cancelCause;
    private String serviceContent;
    private String systemName;
    private int systemId;
    private String applyUserUuid;
    private String configParameter;
    private String serialNumber;
    private String option;
    private String url;
    private DeviceMainBean device;
    private String cusComments;
    private int cusThought;
    private String applyTime;
    private int deviceChangeType;
    private String newModelName;
    /**
     * An int, while checkSign below is a String; they are separate fields with separate accessors.
     */
    private int ischeckSign;
    private int isBindContract;
    private List<MyMaterialBean> myDeviceMaterials;
    private String newBrandName;
    private String responseTime;
    private long signatureUpdateAt;
    private String downloadUrl;
    private String checkSign;
    private String arriveTime;
    private long transferOrderId;
    private int isEngineerCheck;
    private float score;
    private String examineComments;
    private String projectEngineerType;

    public long getTransferOrderId() {
        return transferOrderId;
    }

    public void setTransferOrderId(long transferOrderId) {
        this.transferOrderId = transferOrderId;
    }

    public String getProjectEngineerType() {
        return projectEngineerType;
    }

    public void setProjectEngineerType(String projectEngineerType) {
        this.projectEngineerType = projectEngineerType;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public long getSignatureUpdateAt() {
        return signatureUpdateAt;
    }

    public void setSignatureUpdateAt(long signatureUpdateAt) {
        this.signatureUpdateAt = signatureUpdateAt;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getNewBrandName() {
        return newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

    public String getNewModelName() {
        return newModelName;
    }

    public void setNewModelName(String newModelName) {
        this.newModelName = newModelName;
    }

    public int getIsBindContract() {
        return isBindContract;
    }

    public void setIsBindContract(int isBindContract) {
        this.isBindContract = isBindContract;
    }

    public String getConfigParameter() {
        return configParameter;
    }

    public void setConfigParameter(String configParameter) {
        this.configParameter = configParameter;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getCusComments() {
        return cusComments;
    }

    public void setCusComments(String cusComments) {
        this.cusComments = cusComments;
    }

    public int getCusThought() {
        return cusThought;
    }

    public void setCusThought(int cusThought) {
        this.cusThought = cusThought;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getCompelteTime() {
        return compelteTime;
    }

    public void setCompelteTime(String compelteTime) {
        this.compelteTime = compelteTime;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getUrgentLevel() {
        return urgentLevel;
    }

    public void setUrgentLevel(int urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    public List<WorkOrderImgsBean> getWorkOrderImgs() {
        return workOrderImgs;
    }

    public void setWorkOrderImgs(List<WorkOrderImgsBean> workOrderImgs) {
        this.workOrderImgs = workOrderImgs;
    }

    public List<WorkOrderSystemsBean> getWorkOrderSystems() {
        return workOrderSystems;
    }

    public void setWorkOrderSystems(List<WorkOrderSystemsBean> workOrderSystems) {
        this.workOrderSystems = workOrderSystems;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public DeviceMainBean getDevice() {
        return device;
    }

    public void setDevice(DeviceMainBean device) {
        this.device = device;
    }

    public int getIsEngineerCheck() {
        return isEngineerCheck;
    }

    public void setIsEngineerCheck(int isEngineerCheck) {
        this.isEngineerCheck = isEngineerCheck;
    }

    public String getApplyUserUuid() {
        return applyUserUuid;
    }

    public void setApplyUserUuid(String applyUserUuid) {
        this.applyUserUuid = applyUserUuid;
    }

    public List<MyMaterialBean> getMyDeviceMaterials() {
        return myDeviceMaterials;
    }

    public void setMyDeviceMaterials(List<MyMaterialBean> myDeviceMaterials) {
        this.myDeviceMaterials = myDeviceMaterials;
    }

    /**
     * 返回状态对应的字符串
     *
     * @return 状态对应的字符串
     */
    public String getStateName() {
        // Each branch assigns the local exactly once, and the final else covers codes outside 0 to
        // 10, so the method never returns null.
        String state;
        int stateKey = this.state;
        // State 0 is split by time and type in this order: expiry first, so an order past its end
        // time is labelled 已过期 (expired) whatever its type or start time.
        if (0 == stateKey) {
            // TimeUtils.getNowString and millis2String both format in the library's same default
            // pattern, so the two strings are comparable by MTimeUtil.isDateBigger; when it is
            // true for (now, endTime) the order counts as expired.
            if (null != endTime
                    && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(endTime)))) {
                state = "已过期";
            } else if (this.type == 0) {
                state = "待处理";
            } else if (null != startTime
                    && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(startTime)))) {
                // Reached only for a non-zero type: once now passes the parsed startTime the order
                // is 服务中 (in service), while a null or future startTime falls through to 已预约
                // (booked). Example: state 0, type 1, endTime null, startTime one hour ago gives
                // 服务中.
                state = "服务中";
            } else {
                state = "已预约";
            }
        } else if (1 == stateKey) {
            // Codes 1 to 3 map directly: 处理中 (processing), 暂停中 (paused), 待审核 (awaiting review).
            state = "处理中";
        } else if (2 == stateKey) {
            state = "暂停中";
        } else if (3 == stateKey) {
            state = "待审核";
        } else if (4 == stateKey
                || 6 == stateKey) {
            // Codes 4 and 6 share 待验收 (awaiting acceptance), and below 7 and 9 share 已完成
            // (completed), so the label alone cannot tell the paired codes apart.
            state = "待验收";
        } else if (5 == stateKey) {
            // 5 is 审核未通过 (review not passed), 8 below is 验收未通过 (acceptance not passed) and 10 is
            // 已取消 (cancelled).
            state = "审核未通过";
        } else if (7 == stateKey
                || 9 == stateKey) {
            state = "已完成";
        } else if (8 == stateKey) {
            state = "验收未通过";
        } else if (10 == stateKey) {
            state = "已取消";
        } else
            state = "";
        return state;
    }

    /**
     * 返回状态对应的RGB颜色
     *
     * @return 状态对应的RGB颜色
     */
    public String getStateColor() {
        // Mirrors getStateName branch for branch and returns a #RRGGBB string, or an empty string
        // for codes outside 0 to 10, so callers parsing it as a color must handle the empty case.
        String stateColor;
        int stateKey = this.state;
        if (0 == stateKey) {
            // State 0 only distinguishes expiry here: an expired order gets #C43C2A, and the type
            // and start-time branches below all give #F87A34. startTime is still parsed when type
            // is non-zero, so a non-numeric value throws here just as in getStateName.
            if (null != endTime
                    && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(endTime)))) {
                stateColor = "#C43C2A";
            } else if (this.type == 0) {
                stateColor = "#F87A34";
            } else if (null != startTime
                    && MTimeUtil.isDateBigger(TimeUtils.getNowString(), TimeUtils.millis2String(Long.parseLong(startTime)))) {
                stateColor = "#F87A34";
            } else {
                stateColor = "#F87A34";
            }
        } else if (1 == stateKey) {
            // For the other codes: 1 is #3499F8, 2 is #C53C2A, 3, 4 and 6 are #EE5B09, 5 and 8 are
            // #C43C2A, 7 and 9 are #31B484, and 10 is #B6B6B4.
            stateColor = "#3499F8";
        } else if (2 == stateKey) {
            stateColor = "#C53C2A";
        } else if (3 == stateKey) {
            stateColor = "#EE5B09";
        } else if (4 == stateKey
                || 6 == stateKey) {
            stateColor = "#EE5B09";
        } else if (5 == stateKey) {
            stateColor = "#C43C2A";
        } else if (7 == stateKey
                || 9 == stateKey) {
            stateColor = "#31B484";
        } else if (8 == stateKey) {
            stateColor = "#C43C2A";
        } else if (10 == stateKey) {
            stateColor = "#B6B6B4";
        } else
            stateColor = "";
        return stateColor;
    }

    public String getCheckSign() {
        return checkSign;
    }

    public void setCheckSign(String checkSign) {
        this.checkSign = checkSign;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIscheckSign() {
        return ischeckSign;
    }

    public void setIscheckSign(int ischeckSign) {
        this.ischeckSign = ischeckSign;
    }

    public String getExamineComments() {
        return examineComments;
    }

    public void setExamineComments(String examineComments) {
        this.examineComments = examineComments;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    /**
     * Fields declared after methods are ordinary instance fields; the accessors above use them
     * regardless of where they are declared.
     */
    private String material;
    private String process;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public String getFaultCause() {
        return faultCause;
    }

    public void setFaultCause(String faultCause) {
        this.faultCause = faultCause;
    }

    public int getDeviceChangeType() {
        return deviceChangeType;
    }

    public void setDeviceChangeType(int deviceChangeType) {
        this.deviceChangeType = deviceChangeType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Like material and process, these fields sit after their accessors; as ints, deviceId,
     * isDelete and serviceType default to 0 when never set.
     */
    private int deviceId;
    private String estimateTime;
    private String faultCause;
    private int isDelete;
    private int serviceType;
}
