package app.swan.adapter.fetch;

import app.cache.file.FetchStarter;
import app.cache.file.ImageRequestListener;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * The host's FetchStarter: the image pipeline's request events of one fetch, handed on to the
 * file cache's listener.
 */
public class FetchStarterImpl implements FetchStarter {
    @Override
    public RequestListener fetch(final ImageRequestListener listener) {
        return new BaseRequestListener() {
            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                listener.onStart(request);
            }

            @Override
            public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                listener.onRequestDone(request.getSourceUri().toString());
            }

            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                listener.onFailure(request, throwable);
            }

            @Override
            public void onRequestCancellation(String requestId) {
                listener.onCancel(null);
            }
        };
    }
}
