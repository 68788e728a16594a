package com.baidu.storage.swankv

import android.content.Context

data class SwanKVConfig(val context: Context) {

    /**
     * Only context counts in equals and hashCode; copy() resets these vars to defaults.
     */
    var loader: SwanKV.SoLoader? = null
    var enableType: Boolean = false //false by default
    var enableDebug: Boolean = false //false by default
}
