/*
 * Connects a LoaderManager to the cursor loader that FileLoader.get supplies. startLoading
 * registers this object under loader id 1, and the manager then calls onCreateLoader. A delivered
 * cursor goes to successCallback, and a loader reset calls failedCallback.
 */
package app.pdf.loader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.baidu.eureka.page.pdf.loader.FileLoader
import java.lang.ref.WeakReference

class FileLoaderCallbacks(context: Context,
                          loaderManager: LoaderManager,
                          private val successCallback: (Cursor?) -> Unit,
                          private val failedCallback: () -> Unit)
    : LoaderManager.LoaderCallbacks<Cursor> {

    private val contextRef = WeakReference<Context>(context)

    private val loaderManager = loaderManager

    private var loaderId = 1

    fun startLoading() {
        // If the manager already holds a loader with this id, initLoader reuses it instead of
        // calling onCreateLoader again.
        loaderManager.initLoader(loaderId, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The context is held weakly, so this throws if it was collected before the loader is
        // created.
        return FileLoader.get(contextRef.get()!!)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        successCallback.invoke(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        failedCallback.invoke()
    }
}
