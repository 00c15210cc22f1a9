/*
 * A bottom-sheet row whose content depends on which constructor built it, with isSelected as the
 * only field changeable later, starting at 0.
 */
package com.pelmelio.ops.mvp.model.entity;

import android.text.SpannableStringBuilder;

/**
 * One row of a bottom sheet: a plain or styled text with a tag, optionally under a title.
 */
public class SheetBean {
    private String title;
    private String text;
    private SpannableStringBuilder stringBuilder;
    private String tag;
    private int isSelected;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public String getTag() {
        return tag;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public SheetBean(String text, String tag) {
        this.text = text;
        this.tag = tag;
    }

    /**
     * Each constructor fills a different subset, and fields not passed stay null: a row built here
     * has a null text and title, while one built from strings has a null stringBuilder, so readers
     * use whichever is set.
     */
    public SheetBean(SpannableStringBuilder stringBuilder, String tag) {
        this.stringBuilder = stringBuilder;
        this.tag = tag;
    }

    public SheetBean(String title, String text, String tag) {
        this.title = title;
        this.text = text;
        this.tag = tag;
    }
}
