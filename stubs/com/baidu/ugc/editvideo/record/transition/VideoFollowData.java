// Stand-in for the UGC capture SDK's duet ("follow") data (com.baidu.ugc.editvideo.record.transition),
// not served: the duet layout types the capture screen's intent extra "hepai_type" names.
package com.baidu.ugc.editvideo.record.transition;

import android.text.TextUtils;

public class VideoFollowData {
    /** the followed video small over the new one */
    public static final String TYPE_BIG_SMALL = "1";
    /** the two videos side by side */
    public static final String TYPE_LEFT_RIGHT = "2";

    public static boolean isBigSmallFollowType(String type) {
        return TextUtils.equals(TYPE_BIG_SMALL, type);
    }

    public static boolean isLeftRightFollowType(String type) {
        return TextUtils.equals(TYPE_LEFT_RIGHT, type);
    }
}
