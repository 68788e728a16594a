package app.swan.bridge;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The host's handling of a picture a mini-app page shows: saving it to the album, keeping it
 * among the collected pictures, previewing it. The data name the picture ("imageUrl"), or for a
 * preview the pictures and the one to show ("urls", "index").
 */
public interface ImageService {
    void saveImage(Activity activity, JSONObject data);

    void collectImage(Activity activity, JSONObject data);

    void previewImage(Activity activity, JSONObject data);
}
