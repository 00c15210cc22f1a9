/*
 * Declares the view and model sides of the home screen. The View receives projects, app update
 * content, the device upload result, the Bluetooth schedule comparison, configuration and server
 * time. The Model exposes token-authenticated requests as RxJava Observables. Three of its calls
 * return a raw OkHttp ResponseBody, so the caller decodes them into the beans the View takes, such
 * as List<ProjectBean>, List<ScheduleFilterBean> or Config2Bean.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AppVersionBean;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.ProjectBean;
import com.pelmelio.ops.mvp.model.entity.ScheduleFilterBean;
import com.pelmelio.ops.mvp.model.entity.ServiceTimeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface HomeActivityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取项目结果
        void showProjectContent(List<ProjectBean> data);

        //显示版本更新内容
        void showAppUpdateContent(AppVersionBean data);

        //上传app设备信息
        void showAppDeviceContent(BaseDataBean data);

        //蓝牙同步对比表结果
        void showBlueScheduleContent(List<ScheduleFilterBean> data);

        void showConfigContent(Config2Bean data);

        //显示服务器当前时间
        void showCurrentTimeContent(ServiceTimeBean data);

        /**
         * Failure counterpart of showCurrentTimeContent; it takes no argument, so no error detail
         * reaches the view through it.
         */
        void showCurrentTimeError();

        Activity getActivity();
    }

        interface Model extends IModel {

        //获取系统下所有项目
        Observable<List<ProjectBean>> getmProjectAll(String token, Map<String, Object> map);
        /**
         * Takes a list of maps rather than a single map and returns the raw body, leaving parsing
         * to the caller.
         */
        Observable<ResponseBody>  getProjectAll2(String token, List<Map<String,Object>>  list);

        //app更新
        Observable<AppVersionBean> getAppUpdate(String token, Map<String, Object> params);

        //上传app设备信息
        Observable<BaseDataBean> postAppDevice(String token, Map<String, Object> map);

        /**
         * Its element maps hold String values only, unlike the Object-valued maps the other calls
         * take.
         */
        Observable<ResponseBody>  getBlueToSchedule2(String token, List<Map<String, String>>  list);

        Observable<ResponseBody> getConfig2(String token);
    }
}
