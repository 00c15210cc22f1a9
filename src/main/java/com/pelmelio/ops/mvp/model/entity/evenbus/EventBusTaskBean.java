/*
 * Carries an int type flag, a task id and a name string for the view layer.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusTaskBean {
    public int type;  //切换上下标的标志
    public int taskId;  //任务ID
    public String name;

    public EventBusTaskBean(int type, int taskId, String name) {
        this.type = type;
        this.taskId = taskId;
        this.name = name;
    }

    /**
     * With this constructor taskId stays 0 and name stays null.
     */
    public EventBusTaskBean(int type) {
        this.type = type;
    }
}
