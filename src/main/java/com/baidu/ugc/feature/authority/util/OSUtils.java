package com.baidu.ugc.feature.authority.util;

import android.os.Build;

/**
 * Tells the phone maker's system apart where its permission checks differ (FuntouchOS, on vivo
 * phones, needs the capture SDK's own camera and microphone probes beside the runtime grant).
 */
public class OSUtils {
    public enum ROM {
        FuntouchOS,
        Other
    }

    public static ROM getRomType() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? ROM.FuntouchOS : ROM.Other;
    }
}
