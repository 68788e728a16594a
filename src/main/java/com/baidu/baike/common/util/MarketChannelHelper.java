package com.baidu.baike.common.util;

import android.content.Context;

import app.globals.AppGlobals;

/**
 * The market channel the app was published through: the program's own channel.
 */
public class MarketChannelHelper {
    private static MarketChannelHelper instance;

    private MarketChannelHelper() {
    }

    public static synchronized MarketChannelHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MarketChannelHelper();
        }
        return instance;
    }

    public String getChannelID() {
        return AppGlobals.channel;
    }
}
