package app.swan.core.host.impl;

import android.content.Context;
import app.fresco.config.RequestDecorator;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import java.util.Map;

/**
 * The host's own RequestDecorator: this host adds nothing of its own to it, so each call answers plainly.
 */
public class RequestDecoratorImpl implements RequestDecorator {
    @Override
    public void init(Context context) {
    }

    @Override
    public ImageRequestBuilder decorate(ImageRequestBuilder requestBuilder, Map<String, String> params) {
        return requestBuilder;
    }
}
