/*
 * Turns the end of an image request into a StoreCallback signal: done, failure and cancel all call
 * the same onComplete, and start is ignored. A null callback makes every event a no-op, so the
 * caller cannot tell success from failure through this listener.
 */
package app.cache.file;

import com.facebook.imagepipeline.request.ImageRequest;

import app.cache.store.StoreCallback;

public class CallbackRequestListener implements ImageRequestListener {

    private final StoreCallback callback;
    private final FileCache fileCache;

    public CallbackRequestListener(FileCache fileCache, StoreCallback callback) {
        this.fileCache = fileCache;
        this.callback = callback;
    }

    @Override
    public void onStart(ImageRequest request) {

    }

    @Override
    public void onRequestDone(String filmPath) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onFailure(ImageRequest request, Throwable throwable) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onCancel(ImageRequest request) {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
