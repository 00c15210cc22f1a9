/*
 * Carries one public name string, set at construction and writable afterwards.
 */
package com.pelmelio.ops.mvp.ui.activity.demo.eventbus;

public class StickyBean {
    public String name;

    public StickyBean(String name) {
        this.name = name;
    }
}
