/*
 * MVP contract for the to-do tab. The Model fetches an image token, all to-dos, and order and task
 * to-dos; the to-do calls return raw ResponseBody. The View shows the full list and a second
 * filtered list of AppTodoBean.
 */
package com.pelmelio.ops.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelmelio.ops.mvp.model.entity.AppTodoBean;
import com.pelmelio.ops.mvp.model.entity.ImgToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Contract for the to-do tab.
 */
public interface TodoFragmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showImgTokenContent(ImgToken bean);
        void showAllTodo(List<AppTodoBean> data);
        void showOtherTodo(List<AppTodoBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ImgToken> getImgToken(String token);
        /**
         * Takes only the token, while the order and task variants also take a query map.
         */
        Observable<ResponseBody> getAllTodo(String token);
        Observable<ResponseBody> getOrderTodo(String token, Map<String, Object> map);
        Observable<ResponseBody> getTaskTodo(String token, Map<String, Object> map);
    }
}
