/*
 * Reads dimensions and drawables from the app's resources through the context that
 * AppContextHolder returns, fetched anew on each access rather than cached.
 */
package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.context.AppContextHolder

object ResourceUtils {

    /**
     * Gives Java callers a static getter for the context.
     */
    @JvmStatic
    val appContext: Context
        get() = AppContextHolder.getAppContext()

    @JvmStatic
    fun getAppContext2(): Context = appContext

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int {
        return appContext.resources.getDimensionPixelSize(id)
    }


    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return appContext.resources.getDrawable(id)
    }

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float {
        // Unlike getDimensionPixelSize, this returns the unrounded float pixel value.
        return appContext.resources.getDimension(id)
    }
}
