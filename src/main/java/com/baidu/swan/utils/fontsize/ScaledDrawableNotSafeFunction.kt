/*
 * Turns any drawable into a bitmap through FontSizeHelper.toBitmap. It then resizes that bitmap
 * with filtering to the rounded target size and wraps it using the app's resources.
 */
package com.baidu.swan.utils.fontsize

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.resources.ResourceUtils
import kotlin.math.roundToInt

internal val scaledDrawableNotSafeFunction = { dstWidth: Float, dstHeight: Float, srcDrawable: Drawable ->
    val scaledBitmap = Bitmap.createScaledBitmap(FontSizeHelper.toBitmap(srcDrawable), dstWidth.roundToInt(),
            dstHeight.roundToInt(), true)
    BitmapDrawable(ResourceUtils.getAppContext2().resources, scaledBitmap)
}
