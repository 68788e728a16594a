/*
 * Builds a CursorLoader over external-storage audio that keeps only six MIME types and sorts the
 * newest-modified files first. The companion passes CreatorLazy a lambda that turns a Context into
 * a ready loader.
 */
package com.baidu.eureka.page.record.loader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import app.client.feature.page.filechooser.cursor.CreatorLazy

class AudioLoader(
    context: Context,
    queryUrl: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    orderBy: String
) :
    CursorLoader(
        context,
        queryUrl,
        projection,
        selection,
        selectionArgs,
        orderBy
    ) {

    companion object : CreatorLazy<AudioLoader, Context>({
        val queryUrl = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        /**
         * Each entry binds, in order, to one of the six "?" placeholders in the selection below.
         * Adding a type needs another "=?" clause as well.
         */
        val filter = arrayOf(
            "audio/mpeg",
            "audio/x-wav",
            "audio/amr",
            "audio/x-ms-wma",
            "audio/aac",
            "audio/aac-adts"
        )

        /**
         * A null projection returns every column. DATE_MODIFIED DESC lists the most recently
         * changed files first.
         */
        AudioLoader(
            context = it,
            queryUrl = queryUrl,
            projection = null,
            "${MediaStore.Audio.Media.MIME_TYPE}=? or ${MediaStore.Audio.Media.MIME_TYPE}=? or " +
                    "${MediaStore.Audio.Media.MIME_TYPE}=? or ${MediaStore.Audio.Media.MIME_TYPE}=? " +
                    "or ${MediaStore.Audio.Media.MIME_TYPE}=? or ${MediaStore.Audio.Media.MIME_TYPE}=?",
            filter,
            "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"
        )
    })

}
