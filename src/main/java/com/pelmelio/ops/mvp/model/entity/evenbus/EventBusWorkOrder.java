/*
 * Carries only an int type flag, set by the constructor.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusWorkOrder {

    public int type;  //切换上下标的标志

    public EventBusWorkOrder(int type) {
        this.type = type;
    }
}
