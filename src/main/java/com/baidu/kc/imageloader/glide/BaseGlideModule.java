/*
 * Sets Glide's app-wide defaults at startup. Images decode as RGB_565 by default, and the memory
 * cache and bitmap pool each get one eighth of the VM's maximum heap. It also sets the view tag id
 * Glide uses, registers no extra components and turns off manifest module scanning.
 */
package com.baidu.kc.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.kc.imageloader.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

@GlideModule
public final class BaseGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Cache and pool each get this budget, so together they may take a quarter of the heap;
        // with a 256 MB max heap each gets 32 MB.
        int memoryCache = (int) Runtime.getRuntime().maxMemory() / 8;
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        builder.setDefaultRequestOptions(options);
        builder.setMemoryCache(new LruResourceCache(memoryCache));
        builder.setBitmapPool(new LruBitmapPool(memoryCache));
        // Glide keeps its request on views under this tag id
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking in the manifest for further modules.
        return false;
    }
}
