/*
 * Releases an audio list item's player resources through AudioItemAdapter.releaseAudio each time
 * its AudioPlayerView reports a stop, using the binding captured at construction.
 */
package app.mine.adapter;

import com.baidu.eureka.page.audioplayer.AudioPlayerView;

import app.databinding.LayoutMineItemAudioBinding;

public final class AudioPlayerCallback implements AudioPlayerView.OnStopListener {
    public LayoutMineItemAudioBinding data;

    public AudioPlayerCallback(LayoutMineItemAudioBinding layoutMineItemAudioBinding) {
        this.data = layoutMineItemAudioBinding;
    }

    @Override
    public final void onStop() {
        AudioItemAdapter.releaseAudio(this.data);
    }
}
