/*
 * Detail screen for one change order. The check and unpass calls return a ChangerOrderDetailBean,
 * while cancel and finish return retrofit Response<Void>, so for those two only the HTTP status
 * and headers carry the outcome. The view has a matching show method for each action, plus lists
 * of safety members and majors.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderDetailBean;
import com.pelmelio.ops.mvp.model.entity.ChangerOrderMajorBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Response;

public interface ChangeOrderDetailFragmentContract{
    interface View extends IView {

        void showContent(ChangerOrderDetailBean changerOrderDetailBean);

        void showPassContent(int status);

        void showModifyContent(int status);

        void showCancel();

        void showLevel();

        void showSafetyMemberContent(ArrayList<UserBean> safetyMembers);

        void showMajorContent(ArrayList<ChangerOrderMajorBean> changerOrderMajorBeans);

        Activity getActivity();
    }

    interface Model extends IModel{
        Observable<ChangerOrderDetailBean> postChangeOrderCheck(final String accessToken, final int id, final int status, Map<String, Object> map);
        /**
         * With Response<Void>, no body is parsed, so success has to be read from the response
         * code, for example isSuccessful(), which is true for 200 to 299.
         */
        Observable<Response<Void>> putCancel(final String accessToken, final int id, String reason);
        Observable<ChangerOrderDetailBean> postChangeOrderCheckUnPass(final String accessToken, final int id, final int i, Map<String, Object> map);

        Observable<retrofit2.Response<Void>> putFinish(String token, int orderId, String remark);
    }
}
