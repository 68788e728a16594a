/*
 * Loads audio media rows through a LoaderManager and hands a filtered list of AudioBean objects to
 * an AudioCallback. startLoading registers this object under loader id 0, and the framework then
 * calls onCreateLoader. On each finished load, bindCursor copies name, path, duration and size
 * from every row and keeps only clips at least minDuration long. A loader reset tells the callback
 * to clear its audios. The context is held weakly, so it must still be alive when the loader is
 * created.
 */
package app.client.feature.page.filechooser.cursor

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.filechooser.AudioCallback
import com.baidu.eureka.page.record.loader.AudioBean
import com.baidu.eureka.page.record.loader.AudioLoader
import java.lang.ref.WeakReference

class AudioCursorCallbacks(
    context: Context,
    private val loaderManager: LoaderManager,
    var contract: AudioCallback
) : LoaderManager.LoaderCallbacks<Cursor> {

    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * The threshold is in milliseconds: 10 * 1000 = 10000, so a 9500 ms clip is dropped and a
     * 10000 ms clip is kept.
     */
    private var minDuration: Int = 10 * 1000

    fun startLoading() {
        // If a loader with id 0 already exists, LoaderManager reuses it instead of creating a
        // second one.
        this.loaderManager.initLoader(0, null, this)
    }

    /**
     * 创建加载器
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // This throws NullPointerException if the weakly held context has already been collected.
        return AudioLoader.getValue(this.contextRef.get()!!) as Loader<Cursor>
    }

    /**
     * 加载完成回调
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        bindCursor(loader, data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        this.contract.onAudiosCleared()
    }

    fun bindCursor(loader: Loader<Cursor>, data: Cursor?) {

        val audioList = ArrayList<AudioBean>()

        data?.let {
            // A null or empty cursor skips the loop, but the callback still receives an empty
            // list.
            if (data.count > 0 && data.moveToFirst()) {
                do {
                    // Each column is looked up with getColumnIndexOrThrow, so a missing column
                    // throws IllegalArgumentException.
                    val name =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val filePath =
                        data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val duration =
                        data.getInt(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    val size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))

                    val audio = AudioBean()
                    audio.name = name
                    audio.path = filePath
                    audio.duration = duration
                    audio.size = size

                    if (duration >= minDuration) {
                        audioList.add(audio)
                    }
                } while (data.moveToNext())
            }
        }

        this.contract.onAudiosLoaded(audioList)
    }

}
