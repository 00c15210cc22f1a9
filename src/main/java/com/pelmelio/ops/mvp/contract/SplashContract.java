/*
 * Declares the splash screen. The Model can fetch all projects, fetch the system list and post
 * device information, each call taking a token and a parameter map. The View only receives the
 * device posting result.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.SystemMainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Splash 界面Contract
 */
public interface SplashContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Takes the same BaseDataBean type that postAppDevice emits.
         */
        void showAppDeviceContent(BaseDataBean data);
        Activity getActivity();
    }
    interface Model extends IModel {
        Observable<List<ProjectBean>> getmProjectAll(String token, Map<String, Object> map);
        Observable<List<SystemMainBean>> getSystemList(String token, Map<String, Object> map);
        Observable<BaseDataBean> postAppDevice(String token, Map<String, Object> map);
    }
}
