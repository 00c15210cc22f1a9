/*
 * Declares the punch screen. The Model has sign-in and sign-back requests, each taking a token, a
 * long id and a parameter map and returning a raw body. The View has only showSignInContent, which
 * takes a SignInBean.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.SignInBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface PunchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示签到结果
        void showSignInContent(SignInBean data);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getSignIn2(String token, long id, Map<String, Object> map);
        Observable<ResponseBody> getSignBack(String token, long id, Map<String, Object> map);

    }
}
