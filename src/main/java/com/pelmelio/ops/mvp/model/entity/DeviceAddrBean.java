package com.pelmelio.ops.mvp.model.entity;

/**
 * A location header of the device list, for the location picker.
 */
public class DeviceAddrBean {
    /**
     * All three fields are settable, so a change to checked is seen by every holder of the same
     * instance.
     */
    private String name;
    private int pos;
    private int checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
