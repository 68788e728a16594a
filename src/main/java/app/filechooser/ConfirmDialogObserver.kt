/*
 * Holds an AudioCallback and, on attachLoader, starts loading audio rows into it through the given
 * LoaderManager.
 */
package app.filechooser

import android.content.Context
import androidx.loader.app.LoaderManager
import app.client.feature.page.filechooser.cursor.AudioCursorCallbacks
import app.ui.base.ViewRequestBinder

class ConfirmDialogObserver(val contract: AudioCallback) : ViewRequestBinder() {
    fun attachLoader(context: Context, loaderManager: LoaderManager) =
        AudioCursorCallbacks(context, loaderManager, contract).startLoading()
}
