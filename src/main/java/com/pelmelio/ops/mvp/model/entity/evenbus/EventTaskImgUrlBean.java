/*
 * Holds an int type flag and an image url string given to the constructor.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventTaskImgUrlBean {

    public int type;  //切换上下标的标志
    public String url;  //图片的访问路径

    public EventTaskImgUrlBean(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
