/*
 * Describes one app to the host as a wide set of attributes, plus operations that build queries,
 * encode and sign parameter maps, handle messages, and reset or clear state. Implementations
 * supply every abstract member. Only two default methods carry code: one finds the running
 * package's launcher activity, and the other builds the landscape device address from the
 * configured base URL.
 */
package app.host.api;

import android.content.Context;
import android.os.Message;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.process.messaging.service.SwanProcessReuseStrategy;

import java.util.Map;

import app.media.message.MessageCallback;

/**
 * Public interface for managing application information.
 */
public interface AppInfo {

    // Getter methods for various app attributes
    String getAppKey();
    String getAppSecret();
    String getAppId();
    String getVersion();
    String getChannel();
    String getPackageName();
    String getProcessName();
    String getBundleId();
    boolean isPreload();
    String getIconUrl();
    String getTitle();
    String getDescription();
    int getMinSdk();
    String getCoreVersion();
    String getPublisher();
    String getCategory();
    String getSignature();
    String getEntryPath();

    // Utility methods
    SwanProcessReuseStrategy getReuseStrategy();
    String getBuildId();
    String getSdkVersion();

    // App type and metadata
    int getType();
    String getFrameworkVersion();
    String getLaunchUrl();
    String getDownloadUrl();
    String getFilePath(Context context);
    String getPath(String relativePath);

    // Query and encoding utilities
    String buildQuery(Map<String, String> params);
    void handleMessage(Message message, MessageCallback callback);
    boolean isValid();
    boolean isReady();
    float getScale(Context context);
    String encodeParams(Map<String, String> params);
    void reset();

    // Additional properties
    int getFlags();
    String getToken();
    String sign(Map<String, String> params);
    String getLanguage();
    void clear();
    String getRegion();
    long getTimestamp();
    boolean isTrusted();
    String getHost();
    boolean isEnabled();
    String getUrl();
    String getSource();
    String getOwner();
    String getLabel();
    String getTag();
    String getRemark();
    String getNote();

    // Detailed metadata
    String getKeyword();
    String getSlogan();
    String getAlias();
    String getCode();
    String getName();
    String getHash();
    String getExtra();
    /**
     * Only this getter is marked nullable, so callers must check its result for null.
     */
    @Nullable
    String getOptional();
    String getMeta();
    int getCount();
    String getVendor();
    String getBrand();

    boolean isDebug();
    /**
     * Like every interface field this is implicitly public static final, so it is one value shared
     * by all implementations.
     */
    int DEFAULT_LEVEL = 6;

    /**
     * @return the address of the landscape device's recommendations (the server's base address
     *     and /swan/landscape/device)
     */
    /**
     * @return the class name of the app's launcher activity, or null when there is none
     */
    default String getLauncherClassName() {
        // The context comes from the app-wide provider; when that is null the method returns null
        // instead of throwing.
        Context context = app.context.AppContextProvider.getAppContext();
        // The package manager gives null when the package declares no launcher activity, so the
        // intent can be null even when a context exists.
        android.content.Intent launch = context == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An intent without a component also yields null; otherwise the launcher's fully qualified
        // class name is returned.
        return launch == null || launch.getComponent() == null ? null : launch.getComponent().getClassName();
    }

    default String getLandscapeDeviceUrl() {
        // This is plain concatenation, and the fixed path starts with a slash, so the base URL is
        // expected without a trailing one.
        return app.config.ApiConfig.baseUrl + "/swan/landscape/device";
    }
}
