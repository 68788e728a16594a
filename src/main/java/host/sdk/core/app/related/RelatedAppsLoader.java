package host.sdk.core.app.related;

import android.net.Uri;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.ApiConfig;
import app.home.launch.ThreadUtils;
import app.related.RelatedAppsModel;

/**
 * Loads the related mini programs of an app from the server (ApiConfig.baseUrl + /swan/related),
 * off the main thread.
 */
public final class RelatedAppsLoader {

    private RelatedAppsLoader() {
    }

    /**
     * Told on the loading thread: the related apps, or null when they could not be loaded.
     */
    public interface RelatedLoadListener {
        void onRelatedLoaded(RelatedAppsModel data);
    }

    public static void load(final String appKey, final RelatedLoadListener listener) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                listener.onRelatedLoaded(request(appKey));
            }
        }, "swan-related-apps");
    }

    private static RelatedAppsModel request(String appKey) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + "/swan/related?app_key="
                    + Uri.encode(appKey == null ? "" : appKey)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                JSONObject envelope = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (envelope.optInt("errorCode", -1) != 0) {
                    return null;
                }
                return RelatedAppsModel.parse(envelope.optJSONObject("result"));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
