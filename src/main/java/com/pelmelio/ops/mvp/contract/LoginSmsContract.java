/*
 * Declares callbacks for an SMS login screen: code verification, the token after a successful
 * login and app update content. The Model declares nothing beyond IModel.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.TokenBean;

public interface LoginSmsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示验证码验证成功
        void showCode();
        void posternsms();

        // 登录成功
        void showToken(TokenBean token);

        //显示版本更新内容
        void showAppUpdateContent(AppVersionBean data);
        Activity getActivity();
    }
    interface Model extends IModel {
    }
}
