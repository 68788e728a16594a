/*
 * Wraps Glide so that images can be loaded into image views, or handed to callbacks as raw bytes
 * or bitmaps, through one lazily created shared instance. The callback methods start a request
 * into a SimpleTarget and pass the resource on once Glide delivers it. The loadImage overloads
 * pick a single source, then set the placeholder, error image, cross-fade, disk caching and circle
 * or rounded-corner transforms before calling into on the view. The class holds no fields, so
 * calls share nothing beyond the instance itself.
 */
package com.baidu.kc.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import image.common.render.filter.glide.CircleStrokeTransform
import app.glide.options.CircleCropTransform
import app.glide.options.RoundedCornersTransform
import java.io.File
import java.util.HashMap

@Suppress("unused")
class ImageLoaderHelper private constructor() {

    companion object {
        /**
         * Each flag is a separate bit (1, 2, 4, 8), so flags can be combined with or and tested
         * with and.
         */
        const val BIT_FLAG_1 = 1
        const val BIT_FLAG_2 = 1 shl 1
        const val BIT_FLAG_4 = 1 shl 2
        const val BIT_FLAG_8 = 1 shl 3

        /**
         * Built on first access; the synchronized mode makes concurrent first accesses get the
         * same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ImageLoaderHelper() }

        // The same instance, under the name the album preview and the lesson adapters call.
        fun getLazyInstance(): ImageLoaderHelper = instance
    }

    /**
     * The callback is called only from onResourceReady, so a failed load never reaches the caller.
     */
    fun getByteArrayFromUrl(context: Context, url: String, callBack: (ByteArray) -> Unit) {
        Glide.with(context).`as`(ByteArray::class.java).load(url).into(object : SimpleTarget<ByteArray>() {
            override fun onResourceReady(resource: ByteArray, transition: Transition<in ByteArray>?) {
                callBack(resource)
            }
        })
    }

    /**
     * The target is not a view, so Glide has no view size to fit the bitmap to.
     */
    fun getBitmapFormUrl(context: Context, url: String, callBack: (Bitmap) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callBack(resource)
            }
        })
    }

    fun getByteArrayFromResId(context: Context, resId: Int, callBack: (ByteArray) -> Unit) {
        Glide.with(context).`as`(ByteArray::class.java).load(resId).into(object : SimpleTarget<ByteArray>() {
            override fun onResourceReady(resource: ByteArray, transition: Transition<in ByteArray>?) {
                callBack(resource)
            }
        })
    }

    /**
     * A source given later in the body overrides an earlier one: resource beats filePath, which
     * beats bitmap, which beats url. For example, with both url and filePath set, the file is
     * loaded. A value of -1 means none for resource, placeholder and errorHolder. errorHolder
     * defaults to the placeholder.
     */
    fun loadImage(
        imageView: ImageView,
        context: Context = imageView.context,
        url: String? = null,
        bitmap: Bitmap? = null,
        filePath: String? = null,
        @DrawableRes @RawRes resource: Int? = -1,
        @DrawableRes placeholder: Int = -1,
        @DrawableRes errorHolder: Int = placeholder,
        hasCrossFade: Boolean = true,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
        transFormCircle: Boolean = false,
        header: HashMap<String, String>? = null,
        vararg corners: Int,
        radius: Int = 0,
    ) {
        val requestManager = Glide.with(context)
        var request = if (null != url) {
            // Headers are attached only when the map has entries, by wrapping the URL in a
            // GlideUrl; otherwise the plain string is loaded.
            if (null != header && header.size > 0) {
                val urlBuilder = LazyHeaders.Builder()
                for ((key, value) in header) {
                    urlBuilder.addHeader(key, value)
                }
                val lazyHeaders = urlBuilder.build()
                requestManager.load(GlideUrl(url, lazyHeaders))
            } else {
                requestManager.load(url)
            }
        } else {
            null
        }
        if (null != bitmap) request = requestManager.load(bitmap)

        if (null != filePath) request = requestManager.load(File(filePath))

        if (resource != -1) request = requestManager.load(resource)

        // With no source at all, the method returns and the view is left untouched.
        if (null == request) return

        if (placeholder != -1) request.placeholder(placeholder)

        if (errorHolder != -1) request.error(errorHolder)

        if (hasCrossFade) {
            val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
            request.transition(DrawableTransitionOptions.with(factory))
        }

        request.diskCacheStrategy(diskCacheStrategy)

        if (transFormCircle) {
            request.transform(CircleCropTransform(context))
        }

        // A radius of 0 skips rounding. CenterCrop runs first, so the image fills the view before
        // the corners are cut. The corners values are passed through as given.
        if (radius != 0) {
            request.transform(CenterCrop(), RoundedCornersTransform(radius, *corners))
        }

        request.into(imageView)
    }

    /**
     * If any argument is null, the method returns without doing anything.
     */
    fun loadImage(context: Context?, url: String?, target: ImageView?) {
        if (context == null || url == null || target == null) {
            return
        }
        Glide.with(context).load(url).into(target)
    }

    /**
     * Either url or filePath may be null, but not both. The placeholder also serves as the error
     * image.
     */
    fun loadImage(
        context: Context?,
        url: String?,
        filePath: String?,
        target: ImageView?,
        placeholder: Int = -1,
        radius: Int = 0,
        vararg corners: Int,
    ) {
        if (context == null || target == null) return
        // Both requests are built inside the with block. When both are null, the return in the
        // elvis chain leaves loadImage itself, because with is inline.
        var request = with(Glide.with(context))  {
            val url = url?.let { this.load(url) }
            val filePath = filePath?.let { this.load(File(filePath)) }
            // A file path takes precedence over the URL.
            filePath ?: url ?: return
        }

        if (placeholder != -1) {
            request.placeholder(placeholder)
            request.error(placeholder)
        }

        request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        if (radius != 0) {
            // Same rounding as in the full overload, applied over CenterCrop.
            request.transform(CenterCrop(), RoundedCornersTransform(radius, *corners))
        }

        request.into(target)
    }

    fun loadImageWithHeaders(
        context: Context?,
        url: String?,
        target: ImageView?,
        headerMap: HashMap<String, String>
    ) {
        // The header map itself may be empty, in which case the GlideUrl carries no headers.
        if (null == context || null == url || null == target) return
        val headerBuilder = LazyHeaders.Builder()
        // Each entry is added through the builder, and the headers are built once after the loop.
        headerMap.forEach { entry ->
            @Suppress("UNCHECKED_CAST")
            val header = entry as Map.Entry<String, String>
            headerBuilder.addHeader(header.key, header.value)
        }
        val headers = headerBuilder.build()
        val glideUrl = GlideUrl(url, headers)
        Glide.with(context).load(glideUrl).into(target)
    }

    /**
     * Uses the view's context for the request. holder is shown while loading and on failure, and
     * the bitmap is cropped to a circle.
     */
    fun loadAvatar(view: View?, url: String?, target: ImageView?, holder: Int) {
        if (null == view || null == url || null == target) return
        Glide.with(view.context).asBitmap().load(url).error(holder).placeholder(holder)
            .transform(CircleCropTransform(view.context)).into(target)
    }

    fun loadCircleImageWithStroke(
        context: Context,
        url: String,
        imageView: ImageView,
        placeholder: Int,
        strokeWidth: Float,
        strokeColor: Int,
    ) {
        // No null checks here; the parameters are non-null types, so callers must supply every
        // value.
        Glide.with(context).load(url).placeholder(placeholder)
            .transform(CircleStrokeTransform(context, strokeWidth, strokeColor))
            .error(placeholder).into(imageView)
    }
}
