/*
 * Implements Converter2 through a new OemWebViewRefAdapter per call: convert ignores its domain
 * and returns the adapter's name, and convertInto forwards to load.
 */
package app.cookie.bridge

import app.crypto.convert.Converter2
import veltevel.impl.OemWebViewRefAdapter

class OppoCookieBridge : Converter2 {
    override fun convert(domain: String): String {
        return OemWebViewRefAdapter().name
    }

    override fun convertInto(name: String, data: MutableList<String>) {
        OemWebViewRefAdapter().load(name, data)
    }
}
