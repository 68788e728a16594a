/*
 * Audio player stop listener that passes its stored item binding to AudioItemAdapter.stopPlayback
 * whenever the player view reports it has stopped.
 */
package app.selsarix.special.adapter;

import com.baidu.eureka.page.audioplayer.AudioPlayerView;

import app.databinding.SpecialItemAudioBinding;

public final class AudioPlayerCallback implements AudioPlayerView.OnStopListener {
    public SpecialItemAudioBinding presenter;

    public AudioPlayerCallback(SpecialItemAudioBinding presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStop() {
        AudioItemAdapter.stopPlayback(presenter);
    }
}
