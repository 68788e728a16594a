// Stand-in for the UGC capture SDK (com.baidu.ugc), not served: the SDK's entry point, holding the
// host's capture callback and clearing the capture's saved publish data.
package com.baidu.ugc;

import android.content.Context;

import com.baidu.ugc.api.CaptureCallback;
import com.baidu.ugc.api.PublishData;

public class UgcSdk {
    private static final UgcSdk INSTANCE = new UgcSdk();

    private CaptureCallback captureCallback;

    public static UgcSdk getInstance() {
        return INSTANCE;
    }

    public static boolean isDEBUG() {
        return false;
    }

    public CaptureCallback getCaptureCallback() {
        return captureCallback;
    }

    public void setCaptureCallback(CaptureCallback callback) {
        captureCallback = callback;
    }

    public void clearPublishData(Context context) {
        PublishData.clearData(context);
    }
}
