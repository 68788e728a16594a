package com.baidu.baike.common.util;

import java.util.Collections;
import java.util.Set;

/**
 * Scripts that a web page runs on the devices whose web view keeps the page's audio and video
 * playing while the page is paused: the pause script stops them, the resume script tells the page
 * that it is shown again.
 */
public class DeviceCompat {
    /** The models (Build.MODEL) that need the scripts; none is known to this build. */
    private static final Set<String> SCRIPT_FIX_MODELS = Collections.emptySet();

    public static boolean needsScriptFix(String model) {
        return SCRIPT_FIX_MODELS.contains(model);
    }

    public static String getPauseScript() {
        return "Array.prototype.forEach.call(document.querySelectorAll('audio,video'),"
                + " function (media) { media.pause(); });";
    }

    public static String getResumeScript() {
        return "window.dispatchEvent(new Event('pageshow'));";
    }
}
