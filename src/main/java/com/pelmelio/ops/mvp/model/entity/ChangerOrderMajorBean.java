/*
 * A major attached to a change order, with its own id, an engineer major id, a name and four int
 * flags. combId, isCheck, isRole and isSelected have setters, so a screen can mark choices on the
 * list it holds.
 */
package com.pelmelio.ops.mvp.model.entity;

public class ChangerOrderMajorBean {
    /**
     * id and engineerMajorId are separate keys; one cannot stand in for the other.
     */
    private int id;
    private int engineerMajorId;
    private String name;
    // 已关联的专业 id
    private int combId;
    private int isCheck;
    private int isRole;
    private int isSelected;

    public int getId() {
        return id;
    }

    public int getEngineerMajorId() {
        return engineerMajorId;
    }

    public String getName() {
        return name;
    }

    public int getCombId() {
        return combId;
    }

    public void setCombId(int combId) {
        this.combId = combId;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsRole() {
        return isRole;
    }

    public void setIsRole(int isRole) {
        this.isRole = isRole;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
