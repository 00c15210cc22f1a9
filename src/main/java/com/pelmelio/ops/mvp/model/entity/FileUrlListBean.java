/*
 * An attached file with its id, name and store URL; isDown is the only field with a setter, so a
 * screen can mark the file's download state.
 */
package com.pelmelio.ops.mvp.model.entity;

public class FileUrlListBean {
    private int id;
    private String name;
    private String qiniuUrl;
    // 1: 已下载到本地
    private int isDown;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQiniuUrl() {
        return qiniuUrl;
    }

    public int getIsDown() {
        return isDown;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }
}
