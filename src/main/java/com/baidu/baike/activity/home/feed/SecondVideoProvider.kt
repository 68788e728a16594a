/*
 * Supplies the feed's second-video rows: each row is inflated from a data-bound layout, bound to a
 * new FeedVideoViewModel built from the item's tplSecondVideo, and held by a SecondVideoHolder
 * that the autoplay list can start and stop. play reads the URL from the view model set during
 * binding, so it does nothing until onBindViewHolder has run for that row. Recycling or detaching
 * a row calls stop, which clears the loading flag and resets the player view. Watch time runs from
 * a PLAYING state to the next IDLE or COMPLETED and is reported through AnalyticsLogger.
 */
package com.baidu.baike.activity.home.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.baidu.baike.R
import app.analytics.AnalyticsLogger
import app.databinding.LayoutFeedSecondVideoItemBinding
import app.home.feed.FeedVideoViewModel
import app.list.autoplay.AutoPlayViewHolder
import com.baidu.kc.library.bellenex.AutoMutePlayer
import app.player.model.PlayerInfo
import com.baidu.kc.network.FeedItem
import app.ui.recycler.ItemProvider as ItemViewProvider

class SecondVideoProvider : ItemViewProvider<FeedItem, SecondVideoProvider.SecondVideoHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SecondVideoHolder {
        val inflate = DataBindingUtil.inflate<LayoutFeedSecondVideoItemBinding>(inflater,
                R.layout.layout_feed_second_video_item, parent, false)
        // The binding's player view becomes the holder's player, so play and stop act on the same
        // view inside this row.
        return SecondVideoHolder(inflate.root, inflate.player)
    }

    override fun onBindViewHolder(holder: SecondVideoHolder, feedItem: FeedItem) {
        val binding = DataBindingUtil.getBinding<LayoutFeedSecondVideoItemBinding>(holder.itemView)
        // A new view model on each bind keeps a reused holder from carrying the previous item's
        // video state.
        binding?.videoViewModel = FeedVideoViewModel()
        binding?.videoViewModel?.bindVideo(feedItem.tplSecondVideo)
    }

    override fun onViewRecycled(holder: SecondVideoHolder) {
        holder.stop()
    }

    override fun onViewDetachedFromWindow(holder: SecondVideoHolder) {
        holder.stop()
    }

    class SecondVideoHolder(itemView: View, override var player: AutoMutePlayer)
        : AutoPlayViewHolder(itemView) {

        /**
         * Looked up once from the item view and nullable, so every use below is a safe call.
         */
        val binding = DataBindingUtil.getBinding<LayoutFeedSecondVideoItemBinding>(itemView)

        override fun play(enable: Boolean) {
            binding?.videoViewModel?.videoUrl?.get()?.let { url ->
                player.addStoppable(binding?.player.hashCode()) { stop() }
                val model = PlayerInfo(8, url)
                player.post { player.play(model) }

                // Start of the current playback, 0 when no watch time is pending.
                var startTime = 0L
                // Each play call installs a listener that captures its own startTime.
                player.setPlayingStateChangeListener { state ->
                    when (state) {
                        AutoMutePlayer.PlayingState.PLAYING -> {
                            binding?.videoViewModel?.loadingFlag?.set(true)
                            startTime = System.currentTimeMillis()
                            AnalyticsLogger.logVideoAction("home_tab", "feed_video", "autoplay")
                        }
                        AutoMutePlayer.PlayingState.IDLE -> {
                            binding?.videoViewModel?.loadingFlag?.set(false)
                            // Logging only when startTime is nonzero and then zeroing it means
                            // each PLAYING period is reported once, so an IDLE after COMPLETED
                            // logs nothing more.
                            if (startTime != 0L) {
                                AnalyticsLogger.logVideoTiming("home_tab", "feed_video",
                                    System.currentTimeMillis() - startTime)
                                startTime = 0L
                            }
                        }
                        AutoMutePlayer.PlayingState.COMPLETED -> {
                            if (startTime != 0L) {
                                AnalyticsLogger.logVideoTiming("home_tab", "feed_video",
                                    System.currentTimeMillis() - startTime)
                                startTime = 0L
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        override fun stop(): Boolean {
            binding?.videoViewModel?.loadingFlag?.set(false)
            binding?.player?.reset()
            // Always reports the row as stopped.
            return true
        }
    }
}
