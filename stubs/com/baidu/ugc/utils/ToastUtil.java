// Stand-in for the UGC capture SDK's toast helper (com.baidu.ugc.utils), not served: a short toast on the
// application context the SDK holds (AppContext).
package com.baidu.ugc.utils;

import android.content.Context;
import android.widget.Toast;

import com.baidu.ugc.api.AppContext;

public class ToastUtil {
    public static void showToast(String text) {
        Context context = AppContext.getContext();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int resId) {
        Context context = AppContext.getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
