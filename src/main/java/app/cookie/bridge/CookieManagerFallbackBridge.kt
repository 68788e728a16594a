/*
 * Implements Converter by passing each lookup and write to a freshly constructed CookieManager;
 * the class holds no state between calls.
 */
package app.cookie.bridge

import app.cookie.api.Converter
import app.core.cookie.CookieManager

class CookieManagerFallbackBridge : Converter {
    override fun convert(domain: String): String {
        val c = CookieManager().getCookie(domain)
        return c
    }

    override fun convertInto(name: String, data: List<String>) {
        CookieManager().setCookie(name, data)
    }
}
