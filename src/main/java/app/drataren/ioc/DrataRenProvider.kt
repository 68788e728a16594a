package app.drataren.ioc

import android.net.Uri
import android.webkit.WebResourceResponse
import app.swan.lightframe.LightFrameUtil
import app.swan.pms.NodeRuntimeHolder
import java.io.File
import java.io.FileInputStream

/**
 * The default web compatibility of the host: a local file of the installed mini-app packages is
 * loaded under the light frame's preload host (by which the light frame knows its pages) and
 * served from the file when its page asks for it; other urls are kept as they are.
 */
class DrataRenProvider : DrataRen {
    override val baseUriString: String
        get() = LightFrameUtil.getPreloadHost()

    override val baseUri: Uri
        get() = Uri.parse(baseUriString)

    override fun getDrataRenUrl(url: String): String {
        val file = "file://"
        return if (url.startsWith(file) && isPackageFile(Uri.parse(url).path)) {
            baseUriString + url.substring(file.length)
        } else url
    }

    override fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        if (!url.toString().startsWith("$baseUriString/") || !isPackageFile(url.path)) {
            return null
        }
        val path = url.path!!
        return WebResourceResponse(LightFrameUtil.guessMimeType(path), "UTF-8", FileInputStream(path))
    }

    override fun <Target> transformResponse(
        response: WebResourceResponse?,
        transform: (response: WebResourceResponse?) -> Target?
    ): Target? {
        return transform(response)
    }

    /** Whether the path names a file in the package manager's root, where packages are unpacked. */
    private fun isPackageFile(path: String?): Boolean {
        val file = File(path ?: return false).canonicalFile
        val root = File(NodeRuntimeHolder.getInstance().rootPath).canonicalPath + File.separator
        return file.path.startsWith(root) && file.isFile
    }
}
