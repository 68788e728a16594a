package app.cookie.bridge

import app.cookie.api.Converter
import app.veltevel.impl.OppoWebViewRefAdapterImpl

class OppoCookieBridge : Converter {
    override fun convert(domain: String): String {
        // The domain argument is not used; every domain gets the same adapter value.
        return OppoWebViewRefAdapterImpl().cookieInOEMHostWebView
    }

    override fun convertInto(name: String, data: List<String>) {
        OppoWebViewRefAdapterImpl().load(name, data)
    }
}
