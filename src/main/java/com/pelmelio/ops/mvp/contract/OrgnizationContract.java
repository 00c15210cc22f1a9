/*
 * Declares the organisation screen for engineers: listing them, showing an engineer's
 * certificates, removing engineers from the system or from a project, and confirming a user. Every
 * Model call takes a token. getEnginnerList and deleteSysEnger return typed beans, while the other
 * three return a raw ResponseBody for the caller to decode.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.CertificateBean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface OrgnizationContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        //显示获取工程师结果
        void showEngineerContent(List<EngineerBean> engineerList);

        void showEngineerNoDataContent();

        /**
         * Receives the engineer together with the certificate list, so the view gets both in a
         * single call.
         */
        void showCertificate(EngineerBean engineer, List<CertificateBean> CertificateList);

        void showdeleteSysEnger();

        void showdelProjectEnginner();

        void showUserConfirm();
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<List<EngineerBean>> getEnginnerList(String token, long id);

        /**
         * Takes a long id, a contact string and a parameter map, whereas deleEnginnerProject takes
         * only the id and contact.
         */
        Observable<BaseDataBean> deleteSysEnger(String token, long id, String contact, Map<String, Object> map);

        Observable<ResponseBody> deleEnginnerProject(String token, long id, String contact);

        Observable<ResponseBody> putUserConfirm(String token, long id);

        Observable<ResponseBody> getUserCertificate(String token, Map<String, Object> map);
    }
}
