/*
 * Provides only an empty Model extending IModel, with no View interface.
 */
package com.pelmelio.ops.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface BaseContract {
    public interface Model extends IModel {
    }



}
