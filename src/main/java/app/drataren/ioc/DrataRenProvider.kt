package app.drataren.ioc

import android.net.Uri
import android.webkit.WebResourceResponse

/**
 * The default web compatibility of the host: pages load in the system web view, which needs no
 * url mapping and no intercepted requests, so urls are kept as they are.
 */
class DrataRenProvider : DrataRen {
    override val baseUriString: String
        get() = "file:///"

    override val baseUri: Uri
        get() = Uri.parse(baseUriString)

    override fun getDrataRenUrl(url: String): String {
        return url
    }

    override fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        return null
    }

    override fun <Target> transformResponse(
        response: WebResourceResponse?,
        transform: (response: WebResourceResponse?) -> Target?
    ): Target? {
        return transform(response)
    }
}
