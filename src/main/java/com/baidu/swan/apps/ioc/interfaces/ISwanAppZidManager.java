package com.baidu.swan.apps.ioc.interfaces;

import android.content.Context;

/**
 * The device's security id (ZID) that the host hands the mini-app runtime, in whichever process asks.
 */
public interface ISwanAppZidManager {
    String getZidAnyProcess(Context context);
}
