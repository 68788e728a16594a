package com.baidu.baike.common.util;

import android.content.Context;

public class ChannelHelper {

    /**
     * @return Whether current channel is google play format.
     */
    public static boolean isGPlay(Context context) {
        // The constant is written first so that a null channel ID gives false instead of throwing.
        return "gplay".equals(MarketChannelHelper.getInstance(context).getChannelID());
    }

}
