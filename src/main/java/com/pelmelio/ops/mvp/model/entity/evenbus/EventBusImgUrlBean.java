/*
 * Pairs an int type flag with an image url string, both set by the constructor.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusImgUrlBean {

    public int type;  //切换上下标的标志
    public String url;  //图片的访问路径

    public EventBusImgUrlBean(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
