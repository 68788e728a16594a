/*
 * Implements Converter2 by handing each lookup and each write to a new CookieManager2, so no
 * manager outlives a call.
 */
package app.cookie.bridge

import app.crypto.convert.Converter2
import app.dorrario.cookie.CookieManager2

class CookieManagerBridge : Converter2 {
    override fun convert(domain: String): String {
        val c = CookieManager2().getCookie2(domain)
        return c
    }

    override fun convertInto(name: String, data: MutableList<String>) {
        CookieManager2().setCookies(name, data)
    }
}
