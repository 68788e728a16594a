/*
 * Drives a two-column video list: it sizes each card from the screen width and the video's aspect
 * ratio, fills in its cover, title, author, play count and duration, and opens the video's link on
 * tap. Each holder also owns an auto-muted inline player. play() starts it from the stored URL and
 * logs autoplay events and watch time as the player changes state. Playback is reset when a card
 * is tapped, detached or recycled, so a reused holder never keeps playing the previous item's
 * video.
 */
package com.baidu.baike.activity.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.player.clarity.DensityUtil
import app.player.model.PlayerInfo
import app.storage.getScreenWidth
import app.url.UrlRouter
import app.url.formatCount
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.imageloader.ImageLoaderHelper
import com.baidu.kc.library.bellenex.AutoMutePlayer
import com.baidu.kc.network.SecondVideo
import app.ui.recycler.ItemProvider as ItemViewProvider

class VideoListProvider : ItemViewProvider<SecondVideo, VideoListProvider.VideoListHolder>() {

    /**
     * Card width in pixels, shared by every holder. It is null until the first onCreateViewHolder
     * call and is recomputed on each later one.
     */
    private var itemWidth: Int? = null

    /**
     * Caches the card's views once, and keeps the bound video URL and the mini-video flag so that
     * play() can use them after binding.
     */
    class VideoListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverLayout: ViewGroup = itemView.findViewById(R.id.cover_layout)
        private val cover: ImageView = itemView.findViewById(R.id.cover_iv)
        private val player: AutoMutePlayer = itemView.findViewById(R.id.player)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val authorImg: ImageView = itemView.findViewById(R.id.author_iv)
        private val vIcon: ImageView = itemView.findViewById(R.id.author_v_iv)
        private val authorName: TextView = itemView.findViewById(R.id.author_name)
        private val playCount: TextView = itemView.findViewById(R.id.play_count_tv)
        private val durationText: TextView = itemView.findViewById(R.id.duration)
        private val playIcon: ImageView = itemView.findViewById(R.id.play_ic)
        /**
         * Looks up the same id as durationText, so hiding this view during playback hides the
         * duration text.
         */
        private val durationIcon: TextView = itemView.findViewById(R.id.duration)
        private val miniVideoLogo: ImageView = itemView.findViewById(R.id.mini_video_logo)
        private var videoUrl: String? = null
        private var isMiniVideo: Boolean = false

        /**
         * Ratio is width divided by height. For example, itemWidth 521 and ratio 1.5 give a height
         * of 347.33, truncated to 347, which is applied to both the layout and the cover image.
         */
        fun setCoverHeight(ratio: Double, itemWidth: Int) {
            val itemHeight = (itemWidth / ratio).toInt()
            coverLayout.layoutParams.width = itemWidth
            coverLayout.layoutParams.height = itemHeight
            cover.layoutParams.width = itemWidth
            cover.layoutParams.height = itemHeight
        }

        /**
         * Picks a badge drawable for the known codes "1", "2", "3" and "10". Code "0", any other
         * string and null all hide the badge.
         */
        private fun setVerifiedIcon(v: String?) {
            when (v) {
                "1" -> {
                    vIcon.visibility = View.VISIBLE
                    vIcon.setImageResource(R.drawable.ic_v_red)
                }
                "0" -> {
                    vIcon.visibility = View.GONE
                }
                "2" -> {
                    vIcon.visibility = View.VISIBLE
                    vIcon.setImageResource(R.drawable.ic_v_blue)
                }
                "10" -> {
                    vIcon.visibility = View.VISIBLE
                    vIcon.setImageResource(R.drawable.ic_v_star)
                }
                "3" -> {
                    vIcon.visibility = View.VISIBLE
                    vIcon.setImageResource(R.drawable.ic_v_yellow)
                }
                else -> vIcon.visibility = View.GONE
            }
        }

        /**
         * Called on click, on detach, on recycle, and through the stoppable callback that play()
         * registers.
         */
        fun stop() {
            player.reset()
        }

        fun setCover(coverUrl: String?) {
            ImageLoaderHelper.instance.loadImage(
                cover,
                cover.context,
                coverUrl
            )
        }

        fun setAuthor(imgUrl: String, name: String, v: String?) {
            ImageLoaderHelper.instance.loadImage(
                authorImg,
                authorImg.context,
                imgUrl
            )
            authorName.text = name
            setVerifiedIcon(v)
        }

        fun setTitle(title: String) {
            this.title.text = title
        }

        fun setPlayCount(formatCount: String) {
            playCount.text = formatCount
        }

        fun setDuration(duration: String) {
            this.durationText.text = duration
        }

        /**
         * Only stores the URL; nothing plays until play() is called, and a null URL makes play()
         * do nothing.
         */
        fun setVideoUrl(videoUrl: String?) {
            this.videoUrl = videoUrl
        }

        /**
         * The flag is true only when secondKind is exactly "6".
         */
        fun setMiniVideoFlag(secondKind: String) {
            isMiniVideo = secondKind == "6"
        }

        /**
         * The logo shows only while the video is playing and the item is flagged as a mini video.
         */
        private fun showMiniVideoIcon(show: Boolean) {
            if (isMiniVideo && show) {
                miniVideoLogo.visibility = View.VISIBLE
            } else {
                miniVideoLogo.visibility = View.GONE
            }
        }

        /**
         * Registers stop() with the player under its own hash code, installs a state listener,
         * then queues playback. Calling it again replaces the listener, and the new one starts
         * with a fresh start time.
         */
        fun play() {
            videoUrl?.let {
                player.addStoppable(player.hashCode()) { stop() }
                // This start time is shared by the listener's branches. It is set on PLAYING and
                // cleared after each timing log, so one play session is logged at most once.
                var playStartTime = 0L
                player.setPlayingStateChangeListener { state ->
                    when (state) {
                        AutoMutePlayer.PlayingState.IDLE -> {
                            playIcon.setImageResource(R.drawable.ic_video_list_item_play)
                            durationIcon.visibility = View.VISIBLE
                            showMiniVideoIcon(false)
                            // Logs only if PLAYING happened first. If COMPLETED already logged and
                            // cleared the time, a following IDLE adds no second entry.
                            if (playStartTime != 0L) {
                                val duration = System.currentTimeMillis() - playStartTime
                                playStartTime = 0L
                                AnalyticsLogger.logVideoTiming(
                                    "video_tab",
                                    "video",
                                    duration
                                )
                            }
                        }
                        // Shows the mute icon, hides the duration, records when playback began and
                        // logs an autoplay action.
                        AutoMutePlayer.PlayingState.PLAYING -> {
                            playIcon.setImageResource(R.drawable.ic_video_list_item_mute)
                            durationIcon.visibility = View.INVISIBLE
                            playStartTime = System.currentTimeMillis()
                            showMiniVideoIcon(true)
                            AnalyticsLogger.logVideoAction(
                                "video_tab",
                                "video",
                                "autoplay"
                            )
                        }
                        // Logs watch time on completion but leaves the icons as they are; only
                        // IDLE restores the play icon and the duration.
                        AutoMutePlayer.PlayingState.COMPLETED -> {
                            if (playStartTime != 0L) {
                                val duration = System.currentTimeMillis() - playStartTime
                                playStartTime = 0L
                                AnalyticsLogger.logVideoTiming(
                                    "video_tab",
                                    "video",
                                    duration
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
                val model = PlayerInfo(8, it)
                // Posting defers playback until the player view has run its pending layout work.
                player.post { player.play(model) }
            }
        }

    }

    /**
     * Sets itemWidth from half the screen width minus 18.5 pixels. A 1080-pixel screen gives 540 −
     * 3.5 − 15 = 521.5, which becomes 521.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VideoListHolder {
        // Half the screen width minus spacing
        itemWidth = (parent.context.getScreenWidth() / 2f - 3.5f * 1 - 15).toInt()
        val view =
            inflater.inflate(R.layout.layout_video_list_ratio_item, parent, false)
        return VideoListHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: VideoListHolder, t: SecondVideo) {
        // If no holder has been created yet, itemWidth is null and the whole bind is skipped.
        itemWidth?.let { width ->
            holder.setCoverHeight(t.ratio, width)
            holder.setCover(t.coverUrl)
            holder.setVideoUrl(t.mp4PlayUrl)
            holder.setTitle(t.secondTitle)

            holder.setAuthor(t.ugcHeaderImg, t.createUname, t.v)
            holder.setPlayCount(formatCount(t.playNum))
            // playTime is multiplied by 1000 before formatting, so it is treated as seconds.
            holder.setDuration(DensityUtil.formatTime(t.playTime * 1000))
            holder.setMiniVideoFlag(t.secondKind)
            // Stops inline playback before routing to the item's schema. It passes click
            // parameters to the router and then logs the click separately.
            holder.itemView.setOnClickListener {
                holder.stop()
                val schema = t.schema
                UrlRouter.openUrlWithStatistic(
                    schema,
                    StatisticName.VIDEO_TAB_VIDEO_CLK,
                    AnalyticsLogger.buildClickParams(
                        "video_tab",
                        "video"
                    )
                )
                AnalyticsLogger.logClick(
                    "video_tab",
                    "video"
                )
            }
        }
    }

    /**
     * Resetting here stops a card that scrolls off screen from playing unseen.
     */
    override fun onViewDetachedFromWindow(holder: VideoListHolder) {
        holder.stop()
    }

    /**
     * Resets the player so the next item bound to this holder starts without the previous video.
     */
    override fun onViewRecycled(holder: VideoListHolder) {
        holder.stop()
    }
}
