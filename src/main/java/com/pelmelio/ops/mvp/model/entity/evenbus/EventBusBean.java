/*
 * Pairs an int type flag with a name string; the constructor sets both public fields.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusBean {

    public int type;  //切换上下标的标志
    public String name;  //二维码的返回标志

    public EventBusBean(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
