package com.baidu.baike.base.c;

import com.android.volley.toolbox.NetworkImageView;
import com.baidu.baike.base.cache.CacheManager;
import com.baidu.baike.lemma.AlbumHelper;

/**
 * Binds the oldest screens' network pictures through the shared image loader.
 */
public final class NetworkImageHelper {

    private NetworkImageHelper() {
    }

    /** Shows the picture at url, defaultImage while it loads and errorImage when it fails. */
    public static void setImage(NetworkImageView view, String url, int defaultImage, int errorImage) {
        view.setDefaultImageResId(defaultImage);
        view.setErrorImageResId(errorImage);
        view.setImageUrl(url, CacheManager.getInstance().getImageLoader());
    }

    /** Shows the lemma picture imageId, sized to width pixels by the picture server when known. */
    public static void setImage(NetworkImageView view, String imageId, int width) {
        String src = AlbumHelper.imageBaseUrl + imageId + ".jpg";
        String url = width > 0 ? AlbumHelper.timgBaseUrl + "&size=w" + width + "&src=" + src : src;
        view.setImageUrl(url, CacheManager.getInstance().getImageLoader());
    }
}
