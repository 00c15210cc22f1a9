/*
 * Defines the view and model for a device change record screen. The model emits the change list
 * already typed as DeviceChangeBean, and it can look up a work order or a task by numeric id; each
 * result type matches one of the view's show methods.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.DeviceChangeBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;
import com.pelmelio.ops.mvp.model.entity.WorkOrderMainBean;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceChangeRecordContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        /**
         * Gives the view a separate path for an empty result, apart from showing the list.
         */
        void  noDataContent();
        void showDeviceChangeRecordContent(List<DeviceChangeBean> page);
        void  showOrderDetailContent(WorkOrderMainBean order);
        void  showTaskDetailContent(TaskMainBean modelAttributes);
    }

    //必须要继承 IModel
    interface Model extends IModel {
        /**
         * The device id here is a String, while getOrder and getTask take long ids.
         */
        Observable<List<DeviceChangeBean>> getDeviceChangeRecord(String token, String id);
        Observable<WorkOrderMainBean> getOrder(String token,long orderId);
        Observable<TaskMainBean> getTask(String token, long id);
    }
}
