/*
 * Stand-in for the maker's UFO feedback SDK (com.baidu.ufosdk), which is not rebuilt: its page
 * where a user writes feedback, in the title colour the app sets.
 */
package com.baidu.ufosdk;

import android.content.Context;
import android.content.Intent;

public final class UfoSDK {
    static int titleBackgroundColor;

    private UfoSDK() {
    }

    public static void init(Context context) {
    }

    public static void setTitleBackgroundColor(int color) {
        titleBackgroundColor = color;
    }

    /** The intent of the feedback page. */
    public static Intent getFeedbackIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }
}
