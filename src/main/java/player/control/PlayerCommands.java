/*
 * Static helpers that mirror each PlayerControl method, with the control passed as the first
 * argument. None of them reads or calls that control, so these commands have no effect and a null
 * control is accepted.
 */
package player.control;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

/**
 * Static no-op counterparts of the {@link PlayerControl} methods; {@link #isReady} always reports true.
 */
public final class PlayerCommands {

    public static void play(final PlayerControl control) {
    }

    public static void applySettings(final PlayerControl control, final KsPlayerSettingsModel settings) {
    }

    public static void setDataSource(final PlayerControl control, final String url) {
    }

    public static void setSourceWithHeaders(final PlayerControl control, final String url, final String headers, final int expireMs) {
    }

    public static void setLooping(final PlayerControl control, final boolean looping) {
    }

    public static void setMutedFor(final PlayerControl control, final boolean muted, final int lineId) {
    }

    public static void setSubtitle(final PlayerControl control, final String subtitle) {
    }

    public static void addDataSource(final PlayerControl control, final String url, final String headers, final int expireMs) {
    }

    /**
     * Answers true without looking at control, so any readiness check routed through this helper
     * passes, even before setup or for a null control.
     */
    public static boolean isReady(final PlayerControl control) {
        return true;
    }

    public static void pause(final PlayerControl control) {
    }

    public static void addSourceWithTag(final PlayerControl control, final String url, final String headers, final int expireMs) {
    }
}
