/*
 * Queries MediaStore's external files through the androidx CursorLoader machinery, which loads in
 * the background, for rows whose MIME type is application/pdf. Results are newest-modified first,
 * with path, size, MIME type and title columns.
 */
package com.baidu.eureka.page.pdf.loader

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.loader.content.CursorLoader
import app.album.cursor.LazyValue

public class FileLoader(
    context: Context,
    queryUrl: Uri,
    projection: Array<String>,
    selection: String?,
    selectionArgs: Array<String>?,
    orderBy: String
) : CursorLoader(context, queryUrl, projection, selection, selectionArgs, orderBy) {


    /**
     * The companion holds the preset query: given a Context it builds a FileLoader, passing the
     * MIME type as a selection argument for the ? placeholder rather than writing it into the
     * selection string.
     */
    public companion object : LazyValue<FileLoader, Context>({
        val contentUri = MediaStore.Files.getContentUri("external")
        FileLoader(
            it,
            contentUri, arrayOf(
                MediaStore.Files.FileColumns.DATA
                , MediaStore.Files.FileColumns.SIZE
                , MediaStore.Files.FileColumns.MIME_TYPE
                , MediaStore.Files.FileColumns.TITLE
            )
            , MediaStore.Files.FileColumns.MIME_TYPE + "=?", arrayOf("application/pdf"),
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )
    })
}
