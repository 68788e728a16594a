/*
 * Forwards AudioMediaPlayer state events to the AudioViewModel; on error it only shows a long
 * toast and leaves the model's UI fields unchanged.
 */
package com.baidu.eureka.page.record

import app.toast2.ToastUtil
import com.baidu.baike.R
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer

class AudioPlayerCallback(private val viewModel: AudioViewModel) : AudioMediaPlayer.OnPlayerStateListener {

    override fun onPrepared() {
        viewModel.audioPrepared()
    }

    override fun onCompletion() {
        viewModel.audioCompleted()
    }

    override fun onPaused() {
        viewModel.audioPaused()
    }

    override fun onError() {
        ToastUtil.showLongRes(viewModel.context, R.string.play_error)
    }

}
