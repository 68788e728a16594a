/*
 * Shows SecondVideo items as auto-playing rows in a recycler list and reports playback timing to
 * analytics. onCreateViewHolder inflates the data-binding layout and gives its player view to
 * VideoHolder, and onBindViewHolder attaches a fresh SecondVideoViewModel whose videoUrl play
 * later reads. play registers a stop callback, posts the start to the player and times each run
 * until IDLE or COMPLETED. Detaching or recycling a row calls stop.
 */
package com.baidu.baike.activity.home.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.baidu.baike.R
import app.analytics.AnalyticsLogger
import app.databinding.SecondVideoItemBinding as LayoutSecondVideoItemBinding
import app.home.secondvideo.SecondVideoViewModel
import app.list.autoplay.AutoPlayViewHolder
import com.baidu.kc.library.bellenex.AutoMutePlayer
import app.player.model.PlayerInfo
import com.baidu.kc.network.SecondVideo
import app.ui.recycler.ItemProvider as ItemViewProvider

class SecondVideoProvider :
    ItemViewProvider<SecondVideo, SecondVideoProvider.VideoHolder>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoHolder {
    val binding =
        DataBindingUtil.inflate<LayoutSecondVideoItemBinding>(
            inflater, R.layout.layout_second_video_item, parent, false)
    // The holder keeps the layout's own player view, so play and stop act on the player the row
    // shows.
    return VideoHolder(binding.root, binding.player)
  }

  override fun onBindViewHolder(holder: VideoHolder, secondVideo: SecondVideo) {
    val binding = DataBindingUtil.getBinding<LayoutSecondVideoItemBinding>(holder.itemView)
    binding?.apply {
      // A new view model on every bind means no URL or loading state from the previous item
      // carries over to a reused row.
      video = SecondVideoViewModel()
    }
    binding?.video?.bind(secondVideo)
  }

  override fun onViewDetachedFromWindow(holder: VideoHolder) {
    // Stopping on detach as well as on recycle resets a row that scrolls off screen and is later
    // rebound without being recycled.
    holder.stop()
  }

  override fun onViewRecycled(holder: VideoHolder) {
    holder.stop()
  }

  class VideoHolder(itemView: View, override var player: AutoMutePlayer) : AutoPlayViewHolder(itemView) {
    val binding: LayoutSecondVideoItemBinding? =
        DataBindingUtil.getBinding<LayoutSecondVideoItemBinding>(itemView)

    override fun play(enable: Boolean) {
      // While the bound model has no URL, nothing plays and no listener is set.
      binding?.video?.videoUrl?.get()?.let { path ->
        // Stops this holder when the player asks it to, keyed by the player's identity.
        player.addStoppable(player.hashCode()) { stop() }
        val model = PlayerInfo(8, path)
        player.post { player.play(model) }
        // Time playback started; 0 while nothing is being timed.
        var startTime = 0L
        player.setPlayingStateChangeListener(
            AutoMutePlayer.PlayingStateListener { state ->
              when (state) {
                AutoMutePlayer.PlayingState.PLAYING -> {
                  binding?.video?.loading?.set(true)
                  startTime = System.currentTimeMillis()
                  AnalyticsLogger.logVideoAction("home_tab", "second_video", "autoplay")
                }
                AutoMutePlayer.PlayingState.IDLE -> {
                  binding?.video?.loading?.set(false)
                  // The nonzero check and reset log a run once, e.g. PLAYING at 1000 ms then IDLE
                  // at 4000 ms logs 3000, and a later COMPLETED logs nothing.
                  if (startTime != 0L) {
                    AnalyticsLogger.logVideoTiming(
                        "home_tab", "second_video", System.currentTimeMillis() - startTime)
                    startTime = 0L
                  }
                }
                AutoMutePlayer.PlayingState.COMPLETED -> {
                  if (startTime != 0L) {
                    AnalyticsLogger.logVideoTiming(
                        "home_tab", "second_video", System.currentTimeMillis() - startTime)
                    startTime = 0L
                  }
                }
                else -> Unit
              }
            })
      }
    }

    override fun stop(): Boolean {
      binding?.video?.loading?.set(false)
      binding?.player?.reset()
      // Always reports success.
      return true
    }
  }
}
