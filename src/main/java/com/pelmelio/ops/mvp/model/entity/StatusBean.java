/*
 * A named status code with an int selected flag, all changeable through setters; the no-argument
 * constructor leaves name null and both ints 0, while the other sets all three at once.
 */
package com.pelmelio.ops.mvp.model.entity;

public class StatusBean {
    private String name;
    private int status;
    private int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public StatusBean() {
    }

    public StatusBean(String name, int status, int selected) {
        this.name = name;
        this.status = status;
        this.selected = selected;
    }
}
