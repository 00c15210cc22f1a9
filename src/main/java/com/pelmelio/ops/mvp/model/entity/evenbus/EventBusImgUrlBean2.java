/*
 * Carries an int type flag and a url string, both assigned in the constructor.
 */
package com.pelmelio.ops.mvp.model.entity.evenbus;

public class EventBusImgUrlBean2 {

    public int type;  //切换上下标的标志
    public String url;  //图片的访问路径

    public EventBusImgUrlBean2(int type, String url) {
        this.type = type;
        this.url = url;
    }
}
