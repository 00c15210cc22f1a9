/*
 * Declares the view callbacks for an iBeacon list screen: showing engineers, showing the beacon
 * list and reporting a bind. Its Model adds no methods beyond IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BlueToothMainBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import java.util.List;

public interface IbeaconListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取结果
        void showEnginner(List<EngineerBean> data);

        void showIbeaconList(List<BlueToothMainBean> data);

        void showBindIbeacon();
        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
