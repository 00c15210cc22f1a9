/*
 * Declares the overtime log fragment. The Model fetches the log for a long id as a raw
 * ResponseBody, which must be decoded into the List<OvertimeApplyLogBean> that showLogList takes.
 */
package com.pelmelio.ops.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.OvertimeApplyLogBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface OvertimeDetailLogFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示获取结果
        void showLogList(List<OvertimeApplyLogBean> data);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResponseBody> getOvertimeDetailLog(String token, long id);
    }
}
