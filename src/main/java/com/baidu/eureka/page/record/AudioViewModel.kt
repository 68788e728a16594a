/*
 * Backs one audio item's play button, loading bar, progress and time label with observable fields
 * and drives an AudioMediaPlayer from them. init must run first: it gives the player the path,
 * routes player events back through AudioPlayerCallback, and registers a PlayerStopListener in a
 * list shared by all instances. Each button click first asks the other registered players to stop,
 * then picks an action from the player's current state. Preparation completes through a callback:
 * doPrepare shows the loading bar, and audioPrepared later reads the duration and starts playback.
 */
package com.baidu.eureka.page.record

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.databinding.ObservableField
import app.audio.listeners.TimeFormat
import com.baidu.baike.R
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer
import com.baidu.eureka.page.audioplayer.AudioMediaPlayer.AudioState
import com.baidu.kc.framework.binding.command.BindingCommand
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

class AudioViewModel(var context: Context) : Serializable {
    var audioName = ObservableField<String>()
    var audioSize = ObservableField<String>()
    var size = ObservableField<Long>()
    var audioTime = ObservableField<String>()

    //如果是单个单个播放音频，则用path,如果需要动态切换音频，则用mediaPlayer.setDataSource
    var path = ObservableField<String>()
    var progress = ObservableField<Int>(0)
    var progressMax = ObservableField<Int>()

    var loadingBarVisible = ObservableField<Int>(View.INVISIBLE)
    var playBtnVisible = ObservableField<Int>(View.VISIBLE)

    var playBtnBg = ObservableField<Int>(R.drawable.local_audio_play_btn)
    var onPlayClick: BindingCommand<Any> = BindingCommand { doActionBtnClick() }
    var mediaPlayer = AudioMediaPlayer()
    /**
     * Set by getDuration when preparation finishes; doStop reuses it to reset the time label to
     * the full length.
     */
    var mediaDuration: Int = 0

    fun init() {
        mediaPlayer.setDataSource(path.get())
        mediaPlayer.setOnPlayerStateListener(AudioPlayerCallback(this))
        // The time label only follows the position while the player is playing
        mediaPlayer.setProgressListener { currentPosition: Int ->
            if (mediaPlayer.isPlaying()) {
                audioTime.set(TimeFormat.formatTime(currentPosition))
            }
            progress.set(currentPosition)
        }
        setPlayerWillStopListener(PlayerStopListener(this))
    }

    /**
     * This instance's entry in the shared list; it is null until init runs, and while it is null
     * notifyPlayerWillStop does nothing.
     */
    private var playerWillStopListenerPair: Pair<Int, OnPlayerWillStopListener>? = null

    /**
     * Registers the listener keyed by the player's hash code, so that the owning
     * model is skipped when the other players are told to stop.
     */
    private fun setPlayerWillStopListener(listener: OnPlayerWillStopListener) {
        playerWillStopListenerPair = Pair(mediaPlayer.hashCode(), listener)
        playerWillStopListeners.add(playerWillStopListenerPair!!)
    }

    private fun notifyPlayerWillStop() {
        val copyListeners = playerWillStopListenerPair ?: return
        if (copyListeners.first > 0) {
            for (listener in playerWillStopListeners) {
                if (listener.first != copyListeners.first) {
                    listener.second.onPlayerWillStop()
                }
            }
        }
    }

    private fun doActionBtnClick() {
        notifyPlayerWillStop()

        // Example: the first click finds IDLE and prepares, and the player's onPrepared then
        // starts playback. The next click finds PLAY and pauses, and a third finds PAUSE and
        // resumes. Clicks during PREPAREING are ignored.
        when (getAudioState()) {
            AudioState.IDLE -> doPrepare()
            AudioState.PREPAREING -> {}
            AudioState.PREPARED -> doPlay()
            AudioState.PLAY -> doPause()
            AudioState.PAUSE -> doReStart()
            AudioState.STOP -> doPrepare()
            AudioState.ERROR -> doPrepare()
            AudioState.COMPLETED -> doPlay()
        }
    }

    private fun getAudioState(): AudioState {
        return mediaPlayer.audioState
    }

    private fun doPrepare() {
        // Falls back to the path field when the player has no source; if both are empty, nothing
        // is prepared and the UI stays as it was.
        if (TextUtils.isEmpty(mediaPlayer.getDataSource())) {
            mediaPlayer.setDataSource(path.get())
        }
        if (!TextUtils.isEmpty(mediaPlayer.getDataSource())) {
            mediaPlayer.prepare()
            // The loading bar replaces the play button until audioPrepared swaps them back.
            progress.set(0)
            playBtnVisible.set(View.INVISIBLE)
            loadingBarVisible.set(View.VISIBLE)
            playBtnBg.set(R.drawable.local_audio_play_btn)
        }
    }

    fun audioPrepared() {
        playBtnVisible.set(View.VISIBLE)
        loadingBarVisible.set(View.INVISIBLE)
        // getDuration also stores mediaDuration, which the next line and doStop read, so it has to
        // run first.
        progressMax.set(getDuration())
        // The label shows the total length until the progress listener overwrites it during
        // playback.
        audioTime.set(TimeFormat.formatTime(mediaDuration))
        doPlay()
    }

    private fun getDuration(): Int {
        mediaDuration = mediaPlayer.getDuration()
        return mediaDuration
    }

    private fun doPlay() {
        mediaPlayer.play()
        playBtnBg.set(R.drawable.local_audio_pause_btn)
    }

    private fun doPause() {
        mediaPlayer.pause()
        playBtnBg.set(R.drawable.local_audio_play_btn)
    }

    private fun doReStart() {
        mediaPlayer.resume()
        playBtnBg.set(R.drawable.local_audio_pause_btn)
    }

    fun audioCompleted() {
        doStop()
    }

    /**
     * Keeps the icon in step with pauses that the player reports.
     */
    fun audioPaused() {
        playBtnBg.set(R.drawable.local_audio_play_btn)
    }

    /**
     * Also reached through PlayerStopListener when another item is clicked or releaseAll runs.
     * Progress is not reset here; the next doPrepare resets it.
     */
    fun doStop() {
        mediaPlayer.stop()
        audioTime.set(TimeFormat.formatTime(mediaDuration))
        playBtnVisible.set(View.VISIBLE)
        loadingBarVisible.set(View.INVISIBLE)
        playBtnBg.set(R.drawable.local_audio_play_btn)
    }

    interface OnPlayerWillStopListener {
        fun onPlayerWillStop()
    }

    companion object {
        /**
         * Shared by every AudioViewModel; init adds entries, and only releaseAll removes them,
         * clearing them all at once.
         */
        private val playerWillStopListeners = CopyOnWriteArrayList<Pair<Int, OnPlayerWillStopListener>>()

        /** Stops every item's player and empties the shared list, once the list's screen is gone. */
        fun releaseAll() {
            for (listener in playerWillStopListeners) {
                listener.second.onPlayerWillStop()
            }
            playerWillStopListeners.clear()
        }
    }
}
