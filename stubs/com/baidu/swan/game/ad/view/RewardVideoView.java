// Stand-in for the mini-game ad SDK's reward video view (com.baidu.swan.game.ad.view.
// RewardVideoView, not served): a RelativeLayout holding a TextureView that its player
// (AdMediaPlayer, over android.media.MediaPlayer) draws into; b() tells whether it is muted,
// a(boolean) mutes it, and the listener hears the music stream's volume as the keys change it.
package com.baidu.swan.game.ad.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.TextureView;
import android.widget.RelativeLayout;

import app.ad.video.contract.AdVideoPlayer;
import game.ad.dialog.AdConfig;

public class RewardVideoView extends RelativeLayout {
    /** Hears the music stream's volume after a volume key. */
    public interface a {
        void a(int current);
    }

    private final AdMediaPlayer player;
    private a volumeListener;

    public RewardVideoView(Context context) {
        super(context);
        TextureView surface = new TextureView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new AdMediaPlayer(surface);
        setFocusableInTouchMode(true);
    }

    public AdVideoPlayer getPlayer() {
        return player;
    }

    public void play(String path, AdConfig config) {
        AdConfig playConfig = config != null ? config : new AdConfig();
        playConfig.src = path;
        player.attach(getContext(), playConfig);
        player.setDataSource(playConfig);
        player.prepare();
    }

    public void a(String path, AdConfig config) {
        AdConfig playConfig = config != null ? config : new AdConfig();
        playConfig.autoPlay = true;
        play(path, playConfig);
    }

    public boolean b() {
        return player.isMuted();
    }

    public void a(boolean muted) {
        player.setMuted(muted);
    }

    public void setVolumeChangeListener(a listener) {
        volumeListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = super.dispatchKeyEvent(event);
        int code = event.getKeyCode();
        if (volumeListener != null && event.getAction() == KeyEvent.ACTION_UP
                && (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            android.media.AudioManager audio = (android.media.AudioManager)
                    getContext().getSystemService(Context.AUDIO_SERVICE);
            volumeListener.a(audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC));
        }
        return handled;
    }
}
