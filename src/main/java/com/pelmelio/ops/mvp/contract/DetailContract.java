/*
 * The model fetches one detail bean by an int id without any access token, unlike the other
 * contracts here. The view shows the result through shonContent.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ZhihuDetailBean;

import io.reactivex.Observable;

public interface DetailContract {
    interface View extends IView {
        void shonContent(ZhihuDetailBean zhihuBean);
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ZhihuDetailBean> getDetailInfo(int dailyId);//封装的Observable
    }
}
