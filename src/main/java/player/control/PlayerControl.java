/*
 * Command contract for one player: choose a source (plain, with headers, or tagged), set looping,
 * muting, subtitles and settings, then play or pause. isReady lets callers query state before
 * issuing commands.
 */
package player.control;

import com.baidu.kc.library.bellenex.model.KsPlayerSettingsModel;

public interface PlayerControl {
    void play();

    void applySettings(KsPlayerSettingsModel settings);

    void setDataSource(String url);

    void setSourceWithHeaders(String url, String headers, int expireMs);

    void setLooping(boolean looping);

    void setMutedFor(boolean muted, int lineId);

    void setSubtitle(String subtitle);

    void addDataSource(String url, String headers, int playCount);

    boolean isReady();

    void pause();

    void addSourceWithTag(String url, String headers, int expireMs);
}
