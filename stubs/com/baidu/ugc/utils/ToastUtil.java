// Stand-in for the UGC capture SDK's toast helper (com.baidu.ugc.utils), not served: toasts on the
// application context the SDK holds (AppContext).
package com.baidu.ugc.utils;

import android.content.Context;
import android.widget.Toast;

import com.baidu.ugc.api.AppContext;

public class ToastUtil {
    public static void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        Context context = AppContext.getContext();
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void show(int resId) {
        showToastRes(resId, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(int resId, int duration) {
        Context context = AppContext.getContext();
        if (context != null) {
            Toast.makeText(context, resId, duration).show();
        }
    }
}
