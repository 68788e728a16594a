package app.player.stats;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.ArrayMap;

import app.player.model.PlayerInfo;
import com.baidu.kc.statistics.Statistics;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Statistics for video play.
 */
public class PlayerStatistics {

    /**
     * When true, progress is reported in percent steps; otherwise once per
     * minute of playback. Set for durations up to ten minutes.
     */
    public static boolean useTimeBasedProgress = true;

    /**
     * Next minute mark to report.
     */
    public static int minuteMark = 1;

    /**
     * Next percent mark to report.
     */
    public static int percentMark = 10;

    /**
     * Split slot for video progress, 10 levels.
     */
    public static final int PERCENT_STEP = 10;

    public PlayerStatistics() {
    }

    /**
     * Statistics for duration when play video.
     *
     * @param info     video player info
     * @param duration start duration
     */
    public static void reportStartDuration(PlayerInfo info, long duration) {
        HashMap<String, String> params = buildParams(info, 0, 0);
        // Nothing is sent when info is invalid or no field produced a parameter. With playCount
        // and session 0, play_times and player_session are left out.
        if (params == null || params.isEmpty()) {
            return;
        }

        params.put("duration", String.valueOf(duration));
        Statistics.onState("player_start_duration", params);
    }

    /**
     * Reports a video play click.
     *
     * @param info     video player info
     * @param playCount play count
     * @param session current session for video player
     * @param isAutoPlay Whether the video is auto played
     */
    public static void reportPlayClick(
            PlayerInfo info, int playCount, int session, boolean isAutoPlay) {

        HashMap<String, String> params = buildParams(info, playCount, session);
        if (params == null || params.isEmpty()) {
            return;
        }

        params.put("is_autoplay", isAutoPlay ? "1" : "0");

        Statistics.onClick("video_play", params);
    }

    /**
     * Reports a video error.
     *
     * @param info     video player info
     * @param errorCode error reason
     */
    public static void reportError(PlayerInfo info, int playCount, int session, String errorCode) {
        HashMap<String, String> params = buildParams(info, playCount, session);
        if (params == null || params.isEmpty()) {
            return;
        }
        params.put("ept_reason", errorCode);

        Statistics.onEpt("video_error", params);
    }

    /**
     * Reports a click event with one extra parameter.
     *
     * @param info  video player info
     * @param event event name
     * @param key   extra parameter key
     * @param value extra parameter value
     */
    public static void reportClick(PlayerInfo info, String event, String key, String value) {
        HashMap<String, String> params = buildParams(info, 0, 0);
        if (params == null || params.isEmpty()) {
            return;
        }

        // Added after the base fields, so a key equal to one of them, such as page, replaces it.
        params.put(key, value);
        Statistics.onClick(event, params);
    }

    /**
     * Reports a click event with extra parameters.
     *
     * @param info   video player info
     * @param event  event name
     * @param extras extra parameters, may be null
     */
    public static void reportClickWithExtras(PlayerInfo info, String event, ArrayMap<String, String> extras) {
        HashMap<String, String> params = buildParams(info, 0, 0);
        if (params == null || params.isEmpty()) {
            return;
        }

        if (extras != null && !extras.isEmpty()) {
            for (int i = 0; i < extras.size(); i++) {
                // Same override rule as reportClick: an extra overwrites a base field with the
                // same key.
                params.put(extras.keyAt(i), extras.valueAt(i));
            }
        }
        Statistics.onClick(event, params);
    }

    /**
     * Statistics for play duration. (video_play_duration)
     *
     * @param info video player info
     * @param playCount Current play count
     * @param session current session for video player
     * @param duration Current play duration
     * @param isComplete Whether the video play is completed
     */
    public static void reportPlayDuration(
            PlayerInfo info, int playCount, int session, long duration, boolean isComplete) {

        HashMap<String, String> params = buildParams(info, playCount, session);
        if (params == null || params.isEmpty()) {
            return;
        }

        params.put("play_duration", String.valueOf(duration));
        params.put("video_duration", String.valueOf(info.duration));
        params.put("is_completed", isComplete ? "1" : "0");

        Statistics.onState("video_play_duration", params);
    }

    /**
     * Reset progress mark for video play.
     *
     * @param duration video play duration
     */
    public static void resetProgress(long duration) {
        // Percent mode applies when a tenth of the duration is at most one minute. With long
        // division, 300000 ms gives 30000 and percent mode, while 1200000 ms gives 120000 and
        // minute mode. The marks are static and shared by all players, so this must run before the
        // first reportProgress of each video.
        useTimeBasedProgress = duration / PERCENT_STEP <= DateUtils.MINUTE_IN_MILLIS;

        minuteMark = 1;
        percentMark = PERCENT_STEP;
    }

    /**
     * Reports video play progress. (video_duration)
     *
     * @param info     video player info
     * @param playCount Current play count
     * @param session current session for video player
     * @param position current position for video player
     * @param duration current duration for video player
     */
    public static void reportProgress(
            PlayerInfo info, int playCount, int session, long position, long duration) {

        if (useTimeBasedProgress) {
            // Truncates to whole tenths: position 45000 of 100000 gives 0.45, then 4, then a
            // progress of 40.
            int percent = (int) (computePercent(position, duration) * PERCENT_STEP);
            int progress = percent * PERCENT_STEP;
            if (progress >= percentMark) {
                // After a jump past more than one mark, move straight to the current one: mark 10
                // with progress 50 reports 50 and then waits for 60. A gap of one mark is not
                // skipped: mark 10 with progress 20 reports 10 now and 20 on the next call.
                if (progress - PERCENT_STEP > percentMark) {
                    // Adjust the position.
                    percentMark = progress;
                }
                reportProgressValue(info, playCount, session,
                        String.valueOf(position),
                        String.valueOf(percentMark == 95
                                ? 100  // 95% -> 100%
                                : percentMark));

                percentMark += PERCENT_STEP;
            }
        } else {
            // Whole minutes played, truncated: 90000 ms gives 1.
            int minute = (int) (position / 1000.0f / 60.0f);
            if (minute >= minuteMark) {
                // Same catch-up rule as the percent branch, but the mark advances before reporting
                // and the value sent is the exact percent, not the mark. Mark 2 with minute 5 sets
                // the mark to 5, then 6.
                if (minute - 1 > minuteMark) {
                    minuteMark = minute;
                }
                minuteMark++;
                // 90000 of 1200000 ms formats as 7.50. DecimalFormat follows the default locale,
                // so the separator may be a comma.
                float percent = (float) position * 100.0f / duration;
                reportProgressValue(info, playCount, session,
                        String.valueOf(position), new DecimalFormat("0.00").format(percent));
            }
        }
    }

    /**
     * Reports the playback time in ms and the playback percent. (video_duration)
     *
     * @param info     video player info
     * @param playCount current play count
     * @param session current session for video player
     * @param tag      playback time in ms
     * @param duration playback percent
     */
    public static void reportProgressValue(PlayerInfo info, int playCount, int session,
                                           String tag, String duration) {
        HashMap<String, String> params = buildParams(info, playCount, session);
        if (params == null || params.isEmpty()) {
            return;
        }

        params.put("player_time_ms", tag);
        params.put("player_percent", duration);
        Statistics.onState("video_duration", params);
    }

    /**
     * Returns null for invalid info; otherwise a map that is empty when every field is empty or
     * zero.
     */
    public static HashMap<String, String> buildParams(PlayerInfo info, int playCount, int session) {
        return PlayerInfo.isInvalid(info) ? null :
                buildParamsFull(
                        info.pageName,
                        info.playerId,
                        info.videoId,
                        info.pdId,
                        info.topicId,
                        playCount,
                        session,
                        info.type,
                        info.videoUrl,
                        info.pageUrl,
                        info.subType,
                        info.sext);
    }

    /**
     * Append params
     */
    public static HashMap<String, String> buildParamsFull(
            String pageName, String playerId, String videoId, String pdId, String topicId,
            int playCount, int session, int type, String videoUrl, String pageUrl,
            String subType, String sext) {

        // Bundle the params
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(pageName)) {
            params.put("page", pageName);
        }

        if (!TextUtils.isEmpty(playerId)) {
            params.put("player_id", playerId);
        }

        if (!TextUtils.isEmpty(videoId)) {
            params.put("video_id", videoId);
        }

        if (!TextUtils.isEmpty(pdId)) {
            params.put("pd_id", pdId);
        }

        if (!TextUtils.isEmpty(topicId)) {
            params.put("topic_id", topicId);
        }

        if (playCount > 0) {
            params.put("play_times", String.valueOf(playCount));
        }

        if (session > 0) {
            params.put("player_session", String.valueOf(session));
        }

        if (!TextUtils.isEmpty(subType)) {
            params.put("sub_type", subType);
        }

        if (!TextUtils.isEmpty(sext)) {
            params.put("sext", sext);
        }

        // Only type 2 sends is_optimized and the two URLs; for other types videoUrl and pageUrl
        // are never sent.
        if (type == 2) {
            params.put("is_optimized", "1");

            if (!TextUtils.isEmpty(videoUrl)) {
                params.put("video_url", videoUrl);
            }

            if (!TextUtils.isEmpty(pageUrl)) {
                params.put("page_url", pageUrl);
            }
        }

        return params;
    }

    /**
     * Compute the percent with the value provided, the result is exposed as the
     * a percent value.
     *
     * @param position Current position value.
     * @param duration Current duration value.
     * @return The percent for a progress compared to its maximum value.
     */
    public static float computePercent(long position, long duration) {
        // Returns a ratio, not a percent: 30000 of 120000 gives 0.25. Float division means a
        // duration of 0 gives Infinity or NaN instead of throwing.
        return position * 1.0f / duration;
    }

    /**
     * Scaled the duration with the percent value specified as the current progress.
     *
     * @param progress The current percent of progress compared to its maximum value.
     * @param duration The duration of the source.
     * @return The aligned value for the progress.
     */
    public static long scaledValue(int progress, long duration) {
        // progress is in percent: 25 of 120000 gives 30000. A float keeps 24 bits of precision, so
        // durations above 16777216 ms are rounded.
        return (long) ((progress / 100f) * duration);
    }
}
