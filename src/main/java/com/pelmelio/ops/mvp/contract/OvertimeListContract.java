/*
 * Declares the overtime list screen with two feeds: a list requested with a parameter map and
 * shown as one OvertimeListBean, and a to-do list shown as a List<OvertimeApplyBean>. Both Model
 * calls return a raw ResponseBody, so the caller converts each into its own shape.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;
import com.pelmelio.ops.mvp.model.entity.OvertimeListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface OvertimeListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示获取结果
        void showList(OvertimeListBean data);

        void showTodoList(List<OvertimeApplyBean> data);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getOvertimeList(String token, Map<String, Object> map);

        Observable<ResponseBody> getOvertimeTodoList(String token, Map<String, Object> map);

    }
}
