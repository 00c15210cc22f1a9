/*
 * Decides whether the current user has the order role and reports 1 or 0, either as a Handler
 * message (getRole) or through a CallListener (getRole2). When the stored configuration has the
 * order platform flag set, the answer is 1 and no request is made. Otherwise the code fetches an
 * engineer list from url with the user's token and looks for an entry matching the user's uuid
 * with type MANAGER. A non-2xx code, an empty body, an empty list or a network error each give 0,
 * with a toast for a server message or a network error. config2Bean is static and reloaded by each
 * call, and getHaveRole reads it.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelmelio.ops.mvp.model.entity.BaseDataBean;
import com.pelmelio.ops.mvp.model.entity.Config2Bean;
import com.pelmelio.ops.mvp.model.entity.EngineerBean;
import com.pelmelio.ops.mvp.model.entity.UserBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoleUtils {
    static Config2Bean config2Bean;


    /**
     * The answer goes in msg.obj as an Integer, and msg.what is set to type so the handler can
     * tell which request answered. The message is obtained up front and sent once on each path.
     */
    public static void getRole(final Handler handler_, final Context context, int type, final UserBean userBean, String url) {
        config2Bean = GreenDaoUtil.getConfigBean();
        Message msg = handler_.obtainMessage();
        msg.what = type;

        // With the order platform flag set, the answer is 1 at once.
        if (config2Bean.getOrderPlatform()) {
            msg.obj = 1;
            msg.sendToTarget();
            return;
        }

        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", userBean.getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only for codes 200 to 299. Any other code takes the
                        // else branch, which shows the server's message if one can be parsed.
                        if (response.getRawResponse().code() >= 200 && response.getRawResponse().code() < 300) {
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                Type type_ = new TypeToken<List<EngineerBean>>() {
                                }.getType();
                                ArrayList<EngineerBean> itemList = null;
                                // The body must be a JSON array of engineers; Gson builds an
                                // ArrayList for the List type.
                                itemList = gson.fromJson(results, type_);
                                if (itemList != null && itemList.size() > 0) {
                                    msg.obj = getHaveRole(userBean, itemList);
                                    msg.sendToTarget();
                                } else {
                                    msg.obj = 0;
                                    msg.sendToTarget();
                                }
                            } else {
                                msg.obj = 0;
                                msg.sendToTarget();
                            }
                        } else {
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                            msg.obj = 0;
                            msg.sendToTarget();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request shows a toast and still sends 0, so the handler always
                        // hears back.
                        MToastUtils.Short(context, "网络故障");
                        msg.obj = 0;
                        msg.sendToTarget();
                    }
                });

    }


    public interface CallListener {
        public void onClick(int orderRole);
    }

    /**
     * Makes the same decision as getRole, but passes the answer straight to listener.onClick,
     * which is called once on each path.
     */
    public static void getRole2(final Context context, final UserBean userBean, String url, CallListener listener) {
        config2Bean = GreenDaoUtil.getConfigBean();

        if (config2Bean.getOrderPlatform()) {
            listener.onClick(1);
            return;
        }

        OkGo.<String>get(url)
                .tag(context)
                .headers("Authorization", userBean.getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.getRawResponse().code() >= 200 && response.getRawResponse().code() < 300) {
                            String results = response.body();
                            if (!StringUtils.isEmpty(results)) {
                                Gson gson = new Gson();
                                Type type_ = new TypeToken<List<EngineerBean>>() {
                                }.getType();
                                ArrayList<EngineerBean> itemList = null;
                                itemList = gson.fromJson(results, type_);
                                if (itemList != null && itemList.size() > 0) {
                                    listener.onClick(getHaveRole(userBean, itemList));
                                } else {
                                    listener.onClick(0);
                                }
                            } else {
                                listener.onClick(0);
                            }
                        } else {
                            BaseDataBean bean = HttpUtils.parseBean(response.body());
                            if (bean != null && !StringUtils.isEmpty(bean.getMessage())) {
                                MToastUtils.Short(context, bean.getMessage());
                            }
                            listener.onClick(0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        MToastUtils.Short(context, "网络故障");
                        listener.onClick(0);
                    }
                });

    }

    /**
     * Returns 1 if the flag is set, or if any entry's user uuid equals the current user's and its
     * type is MANAGER. For example, the user's own MANAGER entry gives 1, while the user's entries
     * of other types, or MANAGER entries for other users, give 0. Each entry is read with no null
     * checks on user, uuid or type.
     */
    private static int getHaveRole(UserBean userBean, List<EngineerBean> list) {
        if (config2Bean.getOrderPlatform()) {
            return 1;
        } else {
            if (list != null && list.size() > 0) {
                String id2 = userBean.getUuid();
                for (int i = 0; i < list.size(); i++) {
                    String id1 = list.get(i).getUser().getUuid();
                    if (id1.equals(id2) && list.get(i).getType().equals("MANAGER")) {
                        return 1;
                    }
                }
            } else {
                return 0;
            }
        }
        return 0;
    }
}
