/*
 * Exposes configuration values read from the native swan-arch library, which the init block loads
 * before any of its native functions run, plus the key names getProperty accepts.
 */
package com.baidu.swan.arch

import com.baidu.android.util.soloader.SoLoader
import app.game.factory.SwanServiceLocator

object SwanArch {
    /**
     * Runs once, on first use of the object, and needs the application from the service locator.
     */
    init {
        SoLoader.load(SwanServiceLocator.getApplication(), "swan-arch")
    }

    external fun reset()

    /**
     * 从 swan-arch so 中读取 [key] 对应的配置值
     *
     * @param key 配置类型，如 AES_KEY_OPEN_STAT_TOKEN、AES_KEY_OPEN_FACE_VERIFY、AES_IV_OPEN_FACE_VERIFY、
     * AES_KEY_SWAN_APP_CLONE、AES_KEY_DEBUG_DYNAMIC_LIB、RSA_PUBLIC_KEY_OPEN_FACE_VERIFY
     */
    external fun getProperty(key: String): String

    external fun getProperties(): Map<String, String>

    const val AES_KEY_OPEN_STAT_TOKEN = "AES_KEY_OPEN_STAT_TOKEN"
    const val AES_KEY_SWAN_APP_CLONE = "AES_KEY_SWAN_APP_CLONE"
    const val AES_KEY_DEBUG_DYNAMIC_LIB = "AES_KEY_DEBUG_DYNAMIC_LIB"
    const val RSA_PUBLIC_KEY_OPEN_FACE_VERIFY = "RSA_PUBLIC_KEY_OPEN_FACE_VERIFY"
    const val AES_IV_OPEN_FACE_VERIFY = "AES_IV_OPEN_FACE_VERIFY"
    const val AES_KEY_OPEN_FACE_VERIFY = "AES_KEY_OPEN_FACE_VERIFY"
}
