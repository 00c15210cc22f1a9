/*
 * Serializable wrapper holding one TaskImageBean behind a getter and setter; the field itself is
 * package-private.
 */
package com.pelmelio.ops.mvp.model;

import com.pelmelio.ops.mvp.model.entity.TaskImageBean;

import java.io.Serializable;

public class OfflineTaskImageBean implements Serializable {
    TaskImageBean imageBean;

    public TaskImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(TaskImageBean imageBean) {
        this.imageBean = imageBean;
    }
}
