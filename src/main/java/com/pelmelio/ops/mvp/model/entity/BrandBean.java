/*
 * Read-only brand entry with a name, an English name and an int isSelected flag; nothing here sets
 * them.
 */
package com.pelmelio.ops.mvp.model.entity;

public class BrandBean {
    private String name;
    private String englishName;
    private int isSelected;

    public String getName() {
        return name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public int getIsSelected() {
        return isSelected;
    }
}
