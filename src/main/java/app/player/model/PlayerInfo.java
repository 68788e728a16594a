/*
 * Carries one playback's identifiers, page context, media details and player settings as public
 * fields. The constructor sets the type and URL, and isInvalid rejects a null entry, type -1 or an
 * empty URL. PlaybackState tracks whether playback is both started and prepared.
 */
package app.player.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

/**
 * player info
 */
public class PlayerInfo {
    public String playerId;
    public String series;
    public String title;
    public String quality;
    public String cover;
    public int duration;
    public PlaybackState state;
    public ExtraInfo media;
    public boolean isLive;
    public ArrayMap<Integer, Integer> extras;
    public boolean autoPlay;

    /**
     * Media information.
     */
    public MediaInfo mediaDetail;

    public int retryCount;
    public long startTime;
    public String pageName;
    public String videoId;
    public String pdId;
    public String topicId;
    public String subType;
    public String pageUrl;
    public String sext;
    public KsPlayerSettingsModel settings;

    /**
     * -1 marks an invalid entry.
     */
    public int type;

    public String videoUrl;

    /**
     * Creates a fresh KsPlayerSettingsModel so settings is non-null from construction; the other
     * fields keep Java defaults (null, 0, false).
     */
    public PlayerInfo(int type, String videoUrl) {

        // Initialized default value.
        settings = new KsPlayerSettingsModel();

        this.type = type;
        this.videoUrl = videoUrl;
    }

    public static boolean isInvalid(PlayerInfo info) {
        // Example: type 0 with an empty URL returns true; TextUtils.isEmpty also treats a null URL
        // as empty.
        return info == null || info.type == -1 || TextUtils.isEmpty(info.videoUrl);
    }

    public static class ExtraInfo {
        public boolean enabled;
        public String value;
        public String key;
        public int rank;
        public String source;
        public String tag;
        public int count;
    }

    public static class PlaybackState {

        public boolean prepared;
        public String format;
        public String codec;
        public int bitrate;
        public String errorMessage;
        public int errorCode;
        public boolean started;

        public PlaybackState() {
            // started begins true, so isReady depends on prepared alone until a caller clears
            // started.
            started = true;
        }

        public boolean isReady() {
            return started && prepared;
        }
    }
}
