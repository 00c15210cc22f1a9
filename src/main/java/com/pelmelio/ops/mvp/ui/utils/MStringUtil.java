package com.pelmelio.ops.mvp.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelmelio.ops.mvp.model.entity.CheckBean;
import com.pelmelio.ops.mvp.model.entity.DeviceAddrBean;
import com.pelmelio.ops.mvp.model.entity.TaskBean;
import com.pelmelio.ops.mvp.model.entity.TaskMainBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Small string, number and context helpers shared by the screens.
 */
public class MStringUtil {

    /**
     * Left-pads a number with zeros to the given width, e.g. (123, 5) gives "00123".
     */
    public static String frontCompWithZore(int number, int width) {
        // A number wider than the width is not cut, e.g. (12345, 3) gives "12345"; (-5, 4) gives
        // "-005".
        return String.format("%0" + width + "d", number);
    }

    /**
     * Average of the readings rounded to 2 decimals; 0 for none.
     */
    public static double avgValue(List<Double> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (Double d : list) {
            // Elements must not be null; a null one throws on unboxing.
            sum += d;
        }
        // E.g. [1.0, 2.0, 2.0] gives 5 / 3 = 1.666…, returned as 1.67.
        return round2(sum / list.size());
    }

    /**
     * Smallest reading, not rounded; 0 for null or empty.
     */
    public static double minValue(List<Double> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Starts from the first element, not 0, so an all-negative list keeps its real minimum.
        double min = list.get(0);
        for (Double d : list) {
            min = Math.min(min, d);
        }
        return min;
    }

    /**
     * Largest reading, not rounded; 0 for null or empty.
     */
    public static double maxValue(List<Double> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Starts from the first element, not 0, so an all-negative list keeps its real maximum.
        double max = list.get(0);
        for (Double d : list) {
            max = Math.max(max, d);
        }
        return max;
    }

    private static double round2(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * A task of the page that has reached state 3 (waiting for review) needs no offline data any
     * more: its downloaded task, devices and check record are deleted, as after its own sync.
     */
    public static void delStatus3(TaskBean bean) {
        if (bean == null || bean.getRecords() == null) {
            return;
        }
        for (TaskMainBean task : bean.getRecords()) {
            // The check record is looked up by task id; a state 3 task without one is left as it
            // is.
            CheckBean checkBean = GreenDaoUtil.getCheckBean(task.getId());
            if (task.getState() == 3 && checkBean != null) {
                GreenDaoUtil.TaskMainClear(task);
                // Devices are cleared with the task id from the check record, and the check record
                // itself is deleted last.
                GreenDaoUtil.TaskDeviceClear(checkBean.getTaskId(), checkBean);
                GreenDaoUtil.CheckClear(checkBean.getTaskId());
            }
        }
    }

    /**
     * Keeps an address entry only at the first index where its name appears, so the address list
     * names each location once and points at its first device.
     */
    public static boolean need(int index, List<DeviceAddrBean> list) {
        // Index must be in range. Names compare with Objects.equals, so two null names count as
        // the same; e.g. names [A, B, A] give true, true, false.
        String name = list.get(index).getName();
        for (int i = 0; i < index; i++) {
            if (Objects.equals(list.get(i).getName(), name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies a bean into another class with the same field names, through JSON.
     */
    public static <T> T modelA2B(Object source, Class<T> target) {
        // Fields are matched by JSON name; target fields with no counterpart keep their defaults,
        // and a type clash makes fromJson throw.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), target);
    }

    /**
     * Masks the middle four digits of an 11-digit mobile number, e.g. 138****5678.
     */
    public static String setHidePhone(String phone) {
        // Null or shorter input comes back unchanged; longer input keeps everything from index 7,
        // so the tail stays longer than four digits.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // Null when there is no active network.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the activity is gone or going: null, finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * False for a null context or one whose activity is finishing or destroyed; Glide must not
     * start a load for those.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        // Walks wrapper contexts (e.g. a themed wrapper) down to an Activity; stops on a null or
        // self-referencing base so the loop always ends.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c || base == null) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            return !isDestroy((Activity) c);
        }
        // A context that is not an activity, such as the application, always counts as valid.
        return true;
    }

    /**
     * Frees the in-memory image cache; the photo-heavy screens call it when they come back.
     */
    public static void getAppfreeCach(Context context) {
        if (isValidContextForGlide(context)) {
            // Glide only allows clearMemory on the main thread.
            Glide.get(context).clearMemory();
        }
    }
}
