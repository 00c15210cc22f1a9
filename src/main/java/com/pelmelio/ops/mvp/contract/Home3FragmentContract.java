/*
 * All three model calls take a token and a map and emit raw ResponseBody values. A caller parses
 * these into HomeNumberAllBean or its nested beans before calling the view.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.HomeNumberAllBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface Home3FragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The first three methods take the nested StateDTOBean, InspectionNumberTimeDTOBean and
         * MaintainNumberTimeDTOBean parts of HomeNumberAllBean, while showHomeAllNumber takes the
         * whole bean.
         */
        void showOrderNumber(HomeNumberAllBean.StateDTOBean page);
        void showInspectionNumber(HomeNumberAllBean.InspectionNumberTimeDTOBean page);
        void showMaintainNumber(HomeNumberAllBean.MaintainNumberTimeDTOBean page);
        Activity getActivity();
        void showHomeAllNumber(HomeNumberAllBean page);

    }

    //必须要继承 IModel
    interface Model extends IModel {
        Observable<ResponseBody> getTaskByTime(String token, Map<String, Object> map);
        Observable<ResponseBody> getHomeAllNumber(String token, Map<String, Object> map);
        Observable<ResponseBody> getOrderDataByState(String token, Map<String, Object> map);
    }
}
