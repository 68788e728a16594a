package com.baidu.kc.share;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.share.WeiboShareStatus;

/**
 * What a screen shares, in the form each platform takes: the QQ bundle, the WeChat message with
 * its thumbnail, and the Weibo status.
 */
public interface ShareContentFactory {

    /** Told the thumbnail, or null when there is none. */
    interface ThumbCallback {
        void onThumb(byte[] thumb);
    }

    Bundle buildBundle(boolean qzone);

    void fetchThumb(Context context, int shareMode, ThumbCallback callback);

    WXMediaMessage buildMessage(byte[] thumb);

    WeiboShareStatus buildWeiboStatus();
}
