/*
 * Serializable callback given a context and path once captured video is ready.
 */
package com.baidu.ugc.api;

import android.content.Context;

import java.io.Serializable;

public interface CaptureCallback extends Serializable {

    void onVideoReady(Context context, String path);

}
