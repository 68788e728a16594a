package com.baidu.eureka.page.record

import com.baidu.baike.R
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer

class PlayerListener(private val viewModel: AudioRecorderViewModel) : AudioMediaPlayer.OnPlayerStateListener {
    override fun onProgress() {
        val player = viewModel.player
        // Snap the time text and progress to the full duration if the player stopped short of it
        if (player.position != viewModel.duration.toInt()) {
            viewModel.timeText.set(viewModel.formatTime(viewModel.duration))
            viewModel.uiChange.progress.value = viewModel.duration
        }
        // Play state is refreshed on every progress callback, whether or not the snap ran.
        viewModel.refreshPlayState()
    }

    override fun onError() {
        viewModel.showMessage(R.string.play_error)
    }

    override fun onPaused() {
        viewModel.handlePaused()
    }

    override fun onPrepared() {
        viewModel.handlePrepared()
    }
}
