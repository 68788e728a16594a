package app.cookie.bridge

import app.cookie.api.Converter
import app.core.cookie.CookieManager

class CookieManagerBridge : Converter {
    override fun convert(domain: String): String {
        // A new CookieManager is created per call; none is kept between calls.
        val c = CookieManager().getCookie(domain)
        return c
    }

    override fun convertInto(name: String, data: List<String>) {
        CookieManager().setCookie(name, data)
    }
}
