/*
 * Lifecycle events for one image request, which CallbackRequestListener turns into a single
 * completion signal.
 */
package app.cache.file;

import com.facebook.imagepipeline.request.ImageRequest;

public interface ImageRequestListener {
    void onStart(ImageRequest request);

    void onFailure(ImageRequest request, Throwable throwable);

    /**
     * Receives a path string rather than the request.
     */
    void onRequestDone(String filmPath);

    void onCancel(ImageRequest request);
}
