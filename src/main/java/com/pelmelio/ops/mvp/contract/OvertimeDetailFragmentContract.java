/*
 * Declares an overtime detail fragment whose six view callbacks match the six model calls by name:
 * detail, save, check, check pass, know and check not pass. Every Model call takes a token and a
 * long id and returns a raw ResponseBody. Only showOvertimeDetail takes data, an OvertimeApplyBean
 * that must first be parsed from that body, and the other five callbacks take no arguments.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface OvertimeDetailFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示获取结果
        void showOvertimeDetail(OvertimeApplyBean data);

        void showSave();

        void showCheck();

        void showCheckPass();

        void showKnow();

        void showCheckNotPass();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getOvertimeDetail(String token, long id);

        Observable<ResponseBody> postOvertimeSave(String token, long id, Map<String, Object> map);

        Observable<ResponseBody> postOvertimeCheck(String token, long id, Map<String, Object> map);

        Observable<ResponseBody> postOvertimeCheckPass(String token, long id, Map<String, Object> map);

        Observable<ResponseBody> postOvertimeKnow(String token, long id, Map<String, Object> map);

        Observable<ResponseBody> postOvertimeCheckNoPass(String token, long id, Map<String, Object> map);
    }
}
