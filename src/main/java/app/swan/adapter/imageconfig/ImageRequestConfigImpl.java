package app.swan.adapter.imageconfig;

import android.content.Context;
import app.host.api.ImageRequestConfig;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import java.util.Map;
import org.json.JSONObject;

/**
 * The host's own ImageRequestConfig: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ImageRequestConfigImpl implements ImageRequestConfig {
    private static final ImageRequestConfigImpl INSTANCE = new ImageRequestConfigImpl();

    public static ImageRequestConfigImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void requestPermissions(Context context, String[] permissions, int requestCode) {
    }

    @Override
    public ImageRequestBuilder applyHeaders(ImageRequestBuilder builder, Map<String, String> headers) {
        return builder;
    }

    @Override
    public void handleOpen(Context context, JSONObject imageInfo) {
    }

    @Override
    public void setImageVisible(GenericDraweeHierarchy imageView, boolean isVisible) {
    }

    @Override
    public void handleShow(Context context, JSONObject imageInfo) {
    }

    @Override
    public void handleHide(Context context, JSONObject imageInfo) {
    }
}
