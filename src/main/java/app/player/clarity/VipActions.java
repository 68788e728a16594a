/*
 * Derives VIP display and status values from a PlayerInfo's media detail, and turns action codes
 * into Runnables built from the task classes. runLogin and runRecharge pass the info to the
 * ListenerRegistry and report the matching VIP event to PlayerStatistics; runSearch only calls
 * clearListeners.
 */
package app.player.clarity;

import android.text.TextUtils;

import player.core.PlayerLog;
import player.control.ListenerRegistry;
import app.player.model.MediaInfo;
import app.player.model.PlayerInfo;
import app.player.stats.PlayerStatistics;

/**
 *
 * VIP ACTION
 *
 */
public class VipActions {

    public static final int ACTION_NONE = 0;
    public static final int ACTION_BOTH = 1;
    public static final int ACTION_RECHARGE = 2;
    public static final int ACTION_SPARE = 3;
    public static final int ACTION_RECHARGE_ALT = 4;
    public static final int ACTION_LOGIN = 5;
    public static final int ACTION_SEARCH = 6;
    public static final int ACTION_SEARCH_ALT = 7;

    public VipActions() {
    }

    /**
     * getVipStatus gives 0 whenever hasVipInfo fails, so invalid or non-live info never yields
     * true here.
     */
    public static boolean isRechargeRequired(PlayerInfo info) {
        return getVipStatus(info) == 3;
    }

    /**
     * Returns null unless the info is valid and live, has a media detail and the field is
     * non-empty, so callers need to test only for null.
     */
    public static String getVipSubtitle(PlayerInfo info) {
        if (hasVipInfo(info)) {
            MediaInfo mediaInfo = info.mediaDetail;
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.videoCodec)) {
                return info.mediaDetail.videoCodec;
            }
        }

        return null;
    }

    /**
     * Uses the same guards as getVipSubtitle but reads the container field.
     */
    public static String getVipTitle(PlayerInfo info) {
        if (hasVipInfo(info)) {
            MediaInfo mediaInfo = info.mediaDetail;
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.container)) {
                return info.mediaDetail.container;
            }
        }

        return null;
    }

    /**
     * Reads the status from the media detail's width field. It is 0 when the info is invalid, not
     * live or has no media detail.
     */
    public static int getVipStatus(PlayerInfo info) {
        if (hasVipInfo(info)) {
            MediaInfo mediaInfo = info.mediaDetail;
            if (mediaInfo != null) {
                return mediaInfo.width;
            }
        }

        return 0;
    }

    public static boolean hasVipInfo(PlayerInfo info) {
        return !PlayerInfo.isInvalid(info) && info.isLive;
    }

    /**
     * Unlike the getters, this does not require isLive. It needs only valid info with a media
     * detail, and it sends the width value as the vip_status figure.
     */
    public static void reportVipStatus(PlayerInfo info, String event) {
        if (!PlayerInfo.isInvalid(info)) {
            MediaInfo mediaInfo = info.mediaDetail;
            if (mediaInfo != null) {
                PlayerStatistics.reportClick(info, event, "vip_status", String.valueOf(mediaInfo.width));
            }
        }
    }

    public static Runnable createLoginRunnable(ListenerRegistry registry, PlayerInfo info) {
        return new SettingsApplyTask(registry, info);
    }

    public static Runnable createRechargeRunnable(ListenerRegistry registry, PlayerInfo info) {
        return new SettingsRefreshTask(registry, info);
    }

    public static Runnable createSearchRunnable(ListenerRegistry registry) {
        return new SettingsClearTask(registry);
    }

    /**
     * Always returns a two-slot array. The second slot is filled only for ACTION_BOTH, with
     * recharge first and login second. ACTION_NONE, ACTION_SPARE and unknown codes leave both
     * slots null, so callers must check each entry.
     */
    public static Runnable[] createRunnables(int action, PlayerInfo info, ListenerRegistry registry) {
        Runnable[] runnables = new Runnable[2];

        switch (action) {
            case ACTION_BOTH:
                runnables[0] = createRechargeRunnable(registry, info);
                runnables[1] = createLoginRunnable(registry, info);
                break;

            case ACTION_LOGIN:
                runnables[0] = createLoginRunnable(registry, info);
                runnables[1] = null;
                break;

            case ACTION_RECHARGE:
            case ACTION_RECHARGE_ALT:
                runnables[0] = createRechargeRunnable(registry, info);
                runnables[1] = null;
                break;

            case ACTION_SEARCH:
            case ACTION_SEARCH_ALT:
                runnables[0] = createSearchRunnable(registry);
                runnables[1] = null;
                break;
        }

        return runnables;
    }

    public static void runLogin(ListenerRegistry registry, PlayerInfo info) {
        PlayerLog.log("loginRunnable...");

        // No report is sent when the registry is null, even for valid info.
        if (registry != null) {
            registry.removeListener(info);
            reportVipStatus(info, "player_vip_login");
        }
    }

    public static void runRecharge(ListenerRegistry registry, PlayerInfo info) {
        PlayerLog.log("rechargeRunnable...");

        if (registry != null) {
            registry.addListener(info);
            reportVipStatus(info, "player_vip_recharge");
        }
    }

    public static void runSearch(ListenerRegistry registry) {
        PlayerLog.log("searchRunnable...");

        // No statistic is reported for search.
        if (registry != null) {
            registry.clearListeners();
        }
    }

}
