/*
 * Wraps an ImageRequestListener as a Fresco RequestListener that FileCache attaches to its
 * prefetch requests.
 */
package app.cache.file;

import com.facebook.imagepipeline.listener.RequestListener;

public interface FetchStarter {
    RequestListener fetch(ImageRequestListener listener);
}
