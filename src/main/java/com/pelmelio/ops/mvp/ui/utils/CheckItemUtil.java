/*
 * Decides whether a checked device has at least one option marked as checked in any of its check
 * items.
 */
package com.pelmelio.ops.mvp.ui.utils;

import com.pelmelio.ops.mvp.model.entity.CheckDeviceBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsBean;
import com.pelmelio.ops.mvp.model.entity.CheckDeviceItemsOptionsBean;

public class CheckItemUtil {

    /**
     * Walks each check item and each of its options in order and returns 1 as soon as one option
     * has getChecked() == 1; it returns 0 for a null bean, for null or empty item lists, and when
     * no option is checked. For example, items A with options {0, 0} and B with options {0, 1}
     * return 1 at B's second option, without looking at any later items.
     */
    public static int CanGo(CheckDeviceBean itemBean) {
        int sound = 0;
        if (itemBean != null) {
            if (itemBean.getTaskCheckItems() != null && itemBean.getTaskCheckItems().size()!=0) {
                for (int i = 0; i < itemBean.getTaskCheckItems().size(); i++) {
                    CheckDeviceItemsBean checkItemBean = itemBean.getTaskCheckItems().get(i);
                    if (checkItemBean.getTaskCheckItemOptions() != null && checkItemBean.getTaskCheckItemOptions().size()>0) {
                        for (int k = 0; k < checkItemBean.getTaskCheckItemOptions().size(); k++) {
                            CheckDeviceItemsOptionsBean optionBean = checkItemBean.getTaskCheckItemOptions().get(k);
                            if (optionBean.getChecked() == 1) {
                                return 1;
                            }
                        }
                    }
                }
            }
        }
        return sound;
    }

}
