/*
 * Joins a view that shows a BlueToothBean with a model that fetches the project list for a token.
 * The model's ProjectBean list has no matching view method here.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BlueToothBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceManageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void showBlueToothContent(BlueToothBean page);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<List<ProjectBean>> getProjectList(String token);
    }
}
