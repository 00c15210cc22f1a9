/*
 * Holds one public, mutable name string passed in at construction.
 */
package com.pelmelio.ops.mvp.ui.activity.demo.eventbus;

public class MessageBean {
    public String name;

    public MessageBean(String name) {
        this.name = name;
    }
}
