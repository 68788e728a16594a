/*
 * Loads album cursors through a LoaderManager and reports each outcome to the two lambdas given at
 * construction. startLoader registers this object under loader id 0, and onCreateLoader builds an
 * AlbumLoader from the held context. A finished load passes its cursor to the success lambda. A
 * reset calls the failure lambda.
 */
package app.album.cursor

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.baidu.eureka.page.album.loader.AlbumLoader
import java.lang.ref.WeakReference

class AlbumCursorCallbacks(context: Context, loaderManager: LoaderManager, successCallback: (Cursor?) -> Unit, failedCallback: () -> Unit) : LoaderManager.LoaderCallbacks<Cursor> {
    private lateinit var successCallback: (Cursor?) -> Unit
    private lateinit var failedCallback: () -> Unit
    private lateinit var contextRef: WeakReference<Context>
    private lateinit var loaderManager: LoaderManager
    /**
     * loaderId stays 0, so a repeated startLoader reuses the loader already registered under that
     * id instead of creating a new one.
     */
    private var loaderId: Int = 0

    init {
        this.successCallback = successCallback
        this.failedCallback = failedCallback
        this.contextRef = WeakReference(context)
        this.loaderManager = loaderManager
    }

    fun startLoader() {
        try {
            loaderManager.initLoader(loaderId, null, this)
        } catch (e: Exception) {
            // Exceptions from initLoader are only printed, and neither callback runs.
            e.printStackTrace()
        }
    }

    fun handleCursor(loader: Loader<Cursor>, cursor: Cursor?) {
        // The cursor, which may be null, is passed on unchanged.
        successCallback(cursor)
    }

    /**
     * The context must still be reachable here, since !! throws if the reference has been cleared.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor>
            = AlbumLoader.get(contextRef.get()!!)


    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        handleCursor(loader, cursor)
    }

    // A reset loader is reported as a failure
    override fun onLoaderReset(loader: Loader<Cursor>) {
        failedCallback()
    }

}
