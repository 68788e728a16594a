/*
 * Builds a CursorLoader over external-storage images that returns only JPEG and PNG files, with
 * their path, width, height and size, most recently modified first. The companion object hands
 * LazyValue a lambda that creates the loader from a Context.
 */
package com.baidu.eureka.page.album.loader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import app.album.cursor.LazyValue

class AlbumLoader(
    context: Context,
    queryUrl: Uri,
    projection: Array<String>,
    selection: String,
    selectionArgs: Array<String>,
    orderBy: String
) : CursorLoader(context, queryUrl, projection, selection, selectionArgs, orderBy) {

    companion object : LazyValue<AlbumLoader, Context>({ context ->
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projections = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE)
        /**
         * These two MIME types fill the two placeholders in the selection below, in order.
         */
        val selectionsArgs = arrayOf("image/jpeg", "image/png")
        /**
         * The selection ORs the two MIME matches, and DATE_MODIFIED DESC puts the newest images
         * first.
         */
        AlbumLoader(context, uri, projections,"${MediaStore.Files.FileColumns.MIME_TYPE}=? or ${MediaStore.Files.FileColumns.MIME_TYPE}=?", selectionsArgs, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
    })
}
