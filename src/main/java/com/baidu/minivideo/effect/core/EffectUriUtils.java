package com.baidu.minivideo.effect.core;

import android.content.ContentResolver;
import android.content.Context;

/**
 * URIs of an effect's sources: a raw resource of the app or a file.
 */
public class EffectUriUtils {

    public static String resourceUri(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId;
    }

    public static String fileUri(String path) {
        return ContentResolver.SCHEME_FILE + "://" + path;
    }
}
