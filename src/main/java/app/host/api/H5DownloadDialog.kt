/*
 * Declares how a web-page download is offered to the user through a dialog, and supplies a default
 * implementation that shows nothing.
 */
package app.host.api

import android.content.Context

interface H5DownloadDialog {
    fun showDownloadDialog(context: Context?, url: String?, contentDisposition: String?, mimeType: String?, preReferer: String?, referer: String?, userAgent: String?, contentLength: Long)


    class DefaultH5Download : H5DownloadDialog {
        // Ignores every argument and returns at once, so no dialog appears unless another
        // implementation is used.
        override fun showDownloadDialog(
            context: Context?,
            url: String?,
            contentDisposition: String?,
            mimeType: String?,
            preReferer: String?,
            referer: String?,
            userAgent: String?,
            contentLength: Long) {
        }
    }
}
