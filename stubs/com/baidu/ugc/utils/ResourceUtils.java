// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: resources read through the SDK's application context.
package com.baidu.ugc.utils;

import com.baidu.ugc.api.AppContext;

public class ResourceUtils {
    public static float getDimension(int resId) {
        return AppContext.getContext().getResources().getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return AppContext.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static String getString(int resId) {
        return AppContext.getContext().getResources().getString(resId);
    }
}
