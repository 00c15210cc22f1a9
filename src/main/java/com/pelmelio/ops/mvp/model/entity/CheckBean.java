package com.pelmelio.ops.mvp.model.entity;

import com.google.gson.Gson;
import com.pelmelio.ops.mvp.model.SafetyNoticeBean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity
public class CheckBean {
    @Id
    private Long id;

    //是否是本地缓存数据
    private boolean isCache;

    //任务ID
    private long taskId;

    //分页处理
    private int totalSize;
    private int totalPage;

    //总结文字
    private String sumUp;

    //是否更改总结 0：否 1：是
    private int isChangeSumUp;
    //工作量评定 1：较少 2：正常 3：较多 4：超负荷
    private int workloadNum;
    //是否有工程监理陪同验收 0：否 1：有
    private int isAccompany;
    //工程详情中是否已有验收 0：否 1：有
    private int isEngineerCheck;
    //本质第一巡检上传的是安全注意事项 ，主要是新增现场情况和提醒事项
    @Convert(converter = SafetyNoticeBeanConverter.class, columnType = String.class)
    private SafetyNoticeBean safetyNotice;

    @Generated(hash = 1338419749)
    public CheckBean(Long id, boolean isCache, long taskId, int totalSize,
            int totalPage, String sumUp, int isChangeSumUp, int isAccompany,
            int isEngineerCheck, int workloadNum, SafetyNoticeBean safetyNotice) {
        this.id = id;
        this.isCache = isCache;
        this.taskId = taskId;
        this.totalSize = totalSize;
        this.totalPage = totalPage;
        this.sumUp = sumUp;
        this.isChangeSumUp = isChangeSumUp;
        this.isAccompany = isAccompany;
        this.isEngineerCheck = isEngineerCheck;
        this.workloadNum = workloadNum;
        this.safetyNotice = safetyNotice;
    }

    @Generated(hash = 1231684511)
    public CheckBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsCache() {
        return this.isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    public String getSumUp() {
        return this.sumUp;
    }

    public void setSumUp(String sumUp) {
        this.sumUp = sumUp;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getIsChangeSumUp() {
        return this.isChangeSumUp;
    }

    public void setIsChangeSumUp(int isChangeSumUp) {
        this.isChangeSumUp = isChangeSumUp;
    }

    public int getWorkloadNum() {
        return this.workloadNum;
    }

    public void setWorkloadNum(int workloadNum) {
        this.workloadNum = workloadNum;
    }

    public int getIsAccompany() {
        return this.isAccompany;
    }

    public void setIsAccompany(int isAccompany) {
        this.isAccompany = isAccompany;
    }

    public int getIsEngineerCheck() {
        return this.isEngineerCheck;
    }

    public void setIsEngineerCheck(int isEngineerCheck) {
        this.isEngineerCheck = isEngineerCheck;
    }

    public SafetyNoticeBean getSafetyNotice() {
        return this.safetyNotice;
    }

    public void setSafetyNotice(SafetyNoticeBean safetyNotice) {
        this.safetyNotice = safetyNotice;
    }

    public static class SafetyNoticeBeanConverter implements PropertyConverter<SafetyNoticeBean, String> {

        @Override
        public SafetyNoticeBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            SafetyNoticeBean itemList = new Gson().fromJson(databaseValue, SafetyNoticeBean.class);
            return itemList;
        }

        @Override
        public String convertToDatabaseValue(SafetyNoticeBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }
}
