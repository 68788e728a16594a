/*
 * Extensions that read the screen size from a Context's resources and convert dp or px values
 * using the system display metrics. The Int versions truncate toward zero.
 */
package app.storage

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun Context.getScreenHeight(): Int {
    val dm = resources.displayMetrics
    return dm.heightPixels
}

fun Context.getScreenWidth(): Int {
    val dm = resources.displayMetrics
    return dm.widthPixels
}

fun Float.pxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        this,
        Resources.getSystem().displayMetrics
    )
}

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}

/**
 * With COMPLEX_UNIT_PX the value passes through unscaled, so 7.pxToPx() is 7.
 */
fun Int.pxToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * At density 2.75, 15.dpToPx() gives 41.25, which toInt() truncates to 41.
 */
fun Int.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/** The same conversion in the call form most screens use, dpToPx(15). */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()
