/*
 * Supplies each CryptoConfig value by looking up a fixed key in SwanArch.INSTANCE.properties on
 * every call, with no caching. A missing or null entry yields an empty string instead of null.
 */
package app.crypto.swan

import com.baidu.swan.arch.SwanArch
import app.crypto.config.CryptoConfig
import swan.api.ioc.AutoRegister
import swan.api.ioc.HostScope

@HostScope
@AutoRegister
public class SwanCryptoConfig : CryptoConfig {
    override fun getFoo(): String {
        // The as String? cast throws ClassCastException if the stored value exists but is not a
        // String. Only null falls back to "".
        return SwanArch.INSTANCE.properties.get("FOO") as String? ?: ""
    }

    override fun getPropertyOpenStatToken(): String {
        return SwanArch.INSTANCE.properties.get("AES_KEY_OPEN_STAT_TOKEN") as String? ?: ""
    }

    override fun getPropertySwanAppClone(): String {
        return SwanArch.INSTANCE.properties.get ("AES_KEY_SWAN_APP_CLONE") as String? ?: ""
    }

    override fun getPropertyDebugDynamicLib(): String {
        return SwanArch.INSTANCE.properties.get ("AES_KEY_DEBUG_DYNAMIC_LIB") as String? ?: ""
    }

    override fun getOpenFaceVerifyRsaPK(): String {
        return SwanArch.INSTANCE.properties.get ("RSA_PUBLIC_KEY_OPEN_FACE_VERIFY") as String? ?: ""
    }

    override fun getOpenFaceVerifyAESKey(): String {
        return SwanArch.INSTANCE.properties.get ("AES_KEY_OPEN_FACE_VERIFY") as String? ?: ""
    }

    override fun getOpenFaceVerifyAESIv(): String {
        return SwanArch.INSTANCE.properties.get ("AES_IV_OPEN_FACE_VERIFY") as String? ?: ""
    }

}
