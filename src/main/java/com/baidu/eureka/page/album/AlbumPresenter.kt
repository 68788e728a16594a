/*
 * Queries device images through a cursor loader and gives the caller a filtered list of file
 * paths. loadAlbum starts the load. On success, the cursor rows are filtered and the list is
 * passed to the callback; on failure, the same callback receives null.
 */
package com.baidu.eureka.page.album

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import androidx.loader.app.LoaderManager

import app.album.cursor.AlbumCursorCallbacks
import app.ui.base.ViewRequestBinder

import java.io.File

class AlbumPresenter(private val context: Context, val callback: (list: ArrayList<String>?) -> Unit) :
    ViewRequestBinder() {

    private val successCallback: (cursor: Cursor?) -> Unit = {
        val imgList: ArrayList<String> = ArrayList()
        if (it != null) {
            // A null or empty cursor skips the loop but still yields an empty list, not null.
            if (it.count > 0 && it.moveToFirst()) {
                do {
                    val data = it.getString(it.getColumnIndex(MediaStore.Images.Media.DATA))
                    if (data.isNullOrEmpty() || it.getLong(it.getColumnIndex(MediaStore.Images.Media.SIZE)) == 0L) {
                        // skip entries without a path or with zero size
                        continue
                    }
                    val width = it.getInt(it.getColumnIndex(MediaStore.Images.Media.WIDTH))
                    // Width 0 passes, so images with unknown width are kept; 150 is skipped, 800
                    // continues.
                    if (width in 1..199) {
                        continue
                    }
                    val height = it.getInt(it.getColumnIndex(MediaStore.Images.Media.HEIGHT))
                    // Adds the path only if height is 0 or at least 200 and the file exists.
                    if (height !in 1..199 && File(data).exists()) {
                        imgList.add(data)
                    }
                } while (it.moveToNext())
            }
        }
        callback(imgList)
    }

    private val failedCallback: () -> Unit = {
        callback(null)
    }

    fun loadAlbum(loaderManager: LoaderManager) {
        AlbumCursorCallbacks(context, loaderManager, successCallback, failedCallback).startLoader()
    }

}
