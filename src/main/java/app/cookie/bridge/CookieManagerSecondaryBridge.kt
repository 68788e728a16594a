/*
 * Implements Converter by building a new CookieManager on every call and forwarding the domain
 * lookup or the name and value list to it.
 */
package app.cookie.bridge

import app.cookie.api.Converter
import app.core.cookie.CookieManager

class CookieManagerSecondaryBridge : Converter {
    override fun convert(domain: String): String {
        val c = CookieManager().getCookie(domain)
        return c
    }

    override fun convertInto(name: String, data: List<String>) {
        CookieManager().setCookie(name, data)
    }
}
