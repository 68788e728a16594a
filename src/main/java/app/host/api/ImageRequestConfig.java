package app.host.api;

import android.content.Context;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * Interface for managing image requests, permissions, and visibility in a given context.
 * This interface provides methods to request permissions, apply headers to image requests,
 * handle image opening, and manage image visibility and display.
 */
public interface ImageRequestConfig {

    /**
     * Interface constant, implicitly public static final and inlined into callers, so changing the
     * value needs those callers rebuilt.
     */
    String IMAGE_URL_KEY = "imageUrl";

    /**
     * The value keeps the single-r spelling of the HTTP Referer header; lookups must use this
     * exact string.
     */
    String REFERER_KEY = "referer";
    /**
     * Requests the necessary permissions in the given context.
     *
     * @param context The context in which to request permissions.
     * @param permissions An array of permissions to request.
     * @param requestCode The request code for the permission request.
     */
    void requestPermissions(Context context, String[] permissions, int requestCode);

    /**
     * Applies custom headers to the provided ImageRequestBuilder.
     *
     * @param builder The ImageRequestBuilder to apply headers to.
     * @param headers A map of headers to be applied.
     * @return The updated ImageRequestBuilder with applied headers.
     */
    ImageRequestBuilder applyHeaders(ImageRequestBuilder builder, Map<String, String> headers);

    /**
     * Handles the opening of an image with the given context and JSON object.
     *
     * @param context The context in which the image is being opened.
     * @param imageInfo A JSON object containing information related to opening the image.
     */
    void handleOpen(Context context, JSONObject imageInfo);

    /**
     * Sets the visibility of the image.
     *
     * @param imageView set image view
     * @param isVisible true to make the image visible, false to hide it.
     */
    void setImageVisible(GenericDraweeHierarchy imageView, boolean isVisible);

    /**
     * Handles the display of an image with the given context and JSON object containing image details.
     *
     * @param context The context in which the image is being displayed.
     * @param imageInfo A JSON object containing information related to displaying the image.
     */
    void handleShow(Context context, JSONObject imageInfo);

    /**
     * Handles the hiding of an image with the given context and JSON object containing image details.
     *
     * @param context The context in which the image is being hidden.
     * @param imageInfo A JSON object containing information related to hiding the image.
     */
    void handleHide(Context context, JSONObject imageInfo);



}
