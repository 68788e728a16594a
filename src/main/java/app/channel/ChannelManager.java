/*
 * Resolves the app's channel id once, when the singleton is first built. A candidate is read from
 * the first line of a raw resource, or from the first line of the "channel" asset when the raw
 * value is empty. A value already stored in private preferences takes priority over that
 * candidate. When nothing is stored yet, the candidate is stored, so later launches keep it even
 * if the packaged file changes. Both the final and the packaged value are exposed through getters.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.keep.KeepAnnotation;
import app.context.AppContextHolder;
import app.resource.ids.AppResources;
import app.settings.DebugFlags;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Singleton manager that handles the application's public parameters like the channel id.
 * The channel id is saved to the preferences the first time it is resolved.
 */
public class ChannelManager {

    public static final String TAG = "ChannelManager";
    public static final String CHANNEL_KEY = "channel";
    public static final String PREFS_NAME = "com.baidu.common.pubparam";
    /**
     * Singleton instance
     */
    public static volatile ChannelManager INSTANCE = null;
    public SharedPreferences prefs;
    public String channel;
    public String resourceChannel;
    public static boolean sDebug = DebugFlags.isDebug();

    public ChannelManager() {
        initialize();
    }

    /**
     * A Singleton pattern getter
     *
     * @return the ChannelManager instance
     */
    @KeepAnnotation
    public static ChannelManager getInstance() {
        // Double-checked locking: the volatile field lets other threads see a fully built
        // instance, and the lock stops two threads from both running the disk reads in the
        // constructor.
        if (INSTANCE == null) {
            synchronized (ChannelManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChannelManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * try to read the Channel Id from stored preference,
     * if failed, then try to read it from the APK Resource file
     */
    private void initialize() {
        // Relies on AppContextHolder already holding a context when getInstance is first called.
        prefs = AppContextHolder.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Order matters: resolveChannel copies resourceChannel, so the packaged value must be
        // loaded first.
        loadChannelSources();
        resolveChannel();
    }

    private void resolveChannel() {
        // try to read Channel Id from store
        channel = readSavedChannel();

        // Stored "A" with resource "B" gives "A". Nothing stored with resource "B" gives "B",
        // which is then saved. If both are empty, channel keeps the stored null or empty value and
        // nothing is written.
        if (TextUtils.isEmpty(channel) && !TextUtils.isEmpty(resourceChannel)) {
            channel = resourceChannel;

            saveChannel();
        }
    }

    private void loadChannelSources() {
        // try to read Channel Id from resource file
        resourceChannel = readRawChannel();
        // The asset file is read only when the raw resource yields null or an empty line.
        if (TextUtils.isEmpty(resourceChannel)) {
            resourceChannel = readAssetChannel();
        }
    }

    private String readSavedChannel() {
        // Returns null when the key has never been written.
        return prefs.getString(CHANNEL_KEY, null);
    }

    private String readAssetChannel() {
        InputStream is = null;
        BufferedReader in = null;
        try {
            is = AppContextHolder.getAppContext().getAssets().open(CHANNEL_KEY);

            in = new BufferedReader(new InputStreamReader(is));

            // Only the first line counts; an empty file yields null.
            return in.readLine();
        } catch (Exception exception) {
            // Any failure, such as a missing asset, falls through to the final return of null.
            if (sDebug) {
            }
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // other from being closed.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ie) {
                if (sDebug) {
                }
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ie) {
                if (sDebug) {
                }
            }

        }

        return null;
    }

    private String readRawChannel() {
        String channel = null;

        try {
            // A failure while opening the resource is caught by the outer catch, and the method
            // returns null.
            InputStream is = AppContextHolder.getAppContext().getResources().openRawResource(AppResources.RawResources.tnconfig);

            BufferedReader in = new BufferedReader(new InputStreamReader(is));

            try {
                channel = in.readLine();
            } catch (Exception exception) {
                if (sDebug) {
                }
            } finally {
                try {
                    is.close();
                    in.close();
                } catch (Exception exception) {
                    if (sDebug) {
                    }
                }
            }
        } catch (Exception exception) {
            if (sDebug) {
            }
        }

        return channel;
    }

    private void saveChannel() {
        // apply() writes to disk asynchronously; the in-memory field already holds the value.
        prefs.edit().putString(CHANNEL_KEY, channel).apply();
    }

    @KeepAnnotation
    public String getChannel() {
        // Null when neither preferences nor the packaged files supplied a channel.
        return channel;
    }

    @KeepAnnotation
    public String getResourceChannel() {
        return resourceChannel;
    }
}
