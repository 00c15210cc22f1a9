package com.pelmelio.ops.mvp.model;

import com.pelmelio.ops.mvp.enumconstans.OrderButtonEnum;
import com.pelmelio.ops.mvp.enumconstans.TaskButtonEnum;

/**
 * An action button of an order or task page. The server sends code (and may send name and
 * style); a button without a name shows the label of its code.
 */
public class ButtonBean {
    private String code;
    private String name;
    // 1: 实心按钮，排在前面
    private int style;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStyle() {
        return style;
    }

    /**
     * A non-empty server name wins. Otherwise the code is looked up in OrderButtonEnum first, so
     * an order label shadows a task label with the same code.
     */
    public String getName() {
        if (name != null && !name.isEmpty()) {
            return name;
        }
        // Without a code there is nothing to look up; the null or empty name is returned
        // unchanged.
        if (code == null) {
            return name;
        }
        for (OrderButtonEnum it : OrderButtonEnum.values()) {
            if (it.getCode().equals(code)) {
                return it.getName();
            }
        }
        for (TaskButtonEnum it : TaskButtonEnum.values()) {
            if (it.getCode().equals(code)) {
                return it.getName();
            }
        }
        // An unknown code yields the stored name, which may be null or empty.
        return name;
    }
}
