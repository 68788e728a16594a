package app.mine.adapter;

import com.baidu.eureka.page.audioplayer.AudioPlayerView;

import app.databinding.LayoutMineItemAudioBinding;

public final class AudioPlayerCallback implements AudioPlayerView.PlayerCallback {
    public LayoutMineItemAudioBinding data;

    public AudioPlayerCallback(LayoutMineItemAudioBinding layoutMineItemAudioBinding) {
        this.data = layoutMineItemAudioBinding;
    }

    /**
     * Calls the static releaseAudio with the binding captured at construction; no adapter instance
     * is involved.
     */
    @Override
    public final void onCallback() {
        AudioItemAdapter.releaseAudio(this.data);
    }
}
