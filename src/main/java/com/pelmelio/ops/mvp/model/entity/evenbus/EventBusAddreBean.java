/*
 * Pairs an int type flag with a name string, both set by the constructor.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusAddreBean {
    public int type;  //切换上下标的标志
    public String name;  //坐标点

    public EventBusAddreBean(int type,String name) {
        this.type = type;
        this.name=name;
    }
}
