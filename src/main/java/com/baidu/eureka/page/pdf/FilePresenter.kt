/*
 * Starts a loader through FileLoaderCallbacks and turns the cursor it delivers into a list of
 * PdfEntry values handed to callback; a failed load hands callback null instead.
 */
package com.baidu.eureka.page.pdf

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.loader.app.LoaderManager
import app.pdf.loader.FileLoaderCallbacks
import app.ui.base.ViewRequestBinder
import java.io.File

class FilePresenter(private val context: Context, val callback: (ArrayList<PdfEntry>?) -> Unit) : ViewRequestBinder() {

    fun loadFile(loaderManager: LoaderManager) {
        // Both lambdas are property initializers, so they are already set when this runs.
        FileLoaderCallbacks(context, loaderManager, successCallback, failedCallback).startLoading()
    }

    // Collects entries whose path is set, size is non-zero and file still exists
    private val successCallback: (Cursor?) -> Unit = {
        val data = ArrayList<PdfEntry>()
        if (it != null && it.count > 0 && it.moveToFirst()) {
            // A null or empty cursor skips this loop, so callback still gets an empty list rather
            // than null.
            do {
                val path = it.getString(it.getColumnIndex(MediaStore.MediaColumns.DATA))
                if (!TextUtils.isEmpty(path)) {
                    val size = it.getLong(it.getColumnIndex(MediaStore.MediaColumns.SIZE))
                    if (size != 0L) {
                        val title = it.getString(it.getColumnIndex(MediaStore.MediaColumns.TITLE))
                        val file = File(path)
                        if (file.exists()) {
                            data.add(PdfEntry(title, size, path))
                        }
                    }
                }
            } while (it.moveToNext())
        }
        callback.invoke(data)
    }

    /**
     * Null, not an empty list, is how callers can tell a failed load from one that found nothing.
     */
    private val failedCallback: () -> Unit = {
        callback.invoke(null)
    }
}
