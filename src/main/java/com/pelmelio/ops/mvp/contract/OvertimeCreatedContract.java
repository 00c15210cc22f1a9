/*
 * Declares an overtime creation screen. The Model posts a parameter map with an int type and
 * returns a raw body, and the View's showSubmint also receives an int type.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface OvertimeCreatedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示获取结果
        void showSubmint(int type);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> postOvertime(String token, int type, Map<String, Object> map);
    }
}
