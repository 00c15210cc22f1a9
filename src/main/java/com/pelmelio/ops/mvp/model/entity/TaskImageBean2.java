/*
 * Copies eight upload fields from a TaskImageBean when it is built. The copy is a snapshot, so
 * later changes to the source are not seen, and online, isUpdate, the paths and the bytes are left
 * out.
 */
package com.pelmelio.ops.mvp.model.entity;

/**
 * Upload copy of a TaskImageBean, without the local file data.
 */
public class TaskImageBean2 {
    private Long mId;
    private long taskId;
    private long deviceId;
    private long itemId;
    private int type;
    private String url;
    private String option;
    private int isDelete;

    /**
     * A null bean throws NullPointerException at the first getter call.
     */
    public TaskImageBean2(TaskImageBean bean) {
        this.mId = bean.getMId();
        this.taskId = bean.getTaskId();
        this.deviceId = bean.getDeviceId();
        this.itemId = bean.getItemId();
        this.type = bean.getType();
        this.url = bean.getUrl();
        this.option = bean.getOption();
        this.isDelete = bean.getIsDelete();
    }
}
