/*
 * Maps one SecondVideo record onto observable fields for data binding and opens the record's
 * schema when clicked. bind copies the text, media, count and URL values, picks a badge from the v
 * code, and stores the schema privately. clickCommand acts only after bind has stored a non-null
 * schema. An instance can be rebound, and each bind overwrites every field except badgeIcon, which
 * keeps its last value whenever the badge is hidden.
 */
package app.home.secondvideo

import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.player.clarity.DensityUtil
import app.url.UrlRouter
import app.url.formatCount
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.network.SecondVideo

class SecondVideoViewModel {

    var title = ObservableField<String>()
    var coverUrl = ObservableField<String>()
    var headerImage = ObservableField<String>()
    var badgeVisibility = ObservableField(View.GONE)
    var badgeIcon = ObservableField(R.drawable.ic_v_blue)
    var uname = ObservableField<String>()
    var playCount = ObservableField<Long>(0)
    var playCountText = ObservableField<String>()
    var playTime = ObservableField<String>()
    var loading = ObservableField(false)
    var videoUrl = ObservableField<String>()
    var special = ObservableField(false)

    private var schema: String? = null

    fun bind(secondVideo: SecondVideo) {
        title.set(secondVideo.secondTitle)
        coverUrl.set(secondVideo.coverUrl)
        headerImage.set(secondVideo.ugcHeaderImg)
        // Codes "1", "2", "3" and "10" each show the badge with their own icon. Any other value,
        // null included, hides the badge.
        when (secondVideo.v) {
            VIP_RED -> {
                badgeVisibility.set(View.VISIBLE)
                badgeIcon.set(R.drawable.ic_v_red)
            }
            VIP_BLUE -> {
                badgeVisibility.set(View.VISIBLE)
                badgeIcon.set(R.drawable.ic_v_blue)
            }
            VIP_YELLOW -> {
                badgeVisibility.set(View.VISIBLE)
                badgeIcon.set(R.drawable.ic_v_yellow)
            }
            VIP_STAR -> {
                badgeVisibility.set(View.VISIBLE)
                badgeIcon.set(R.drawable.ic_v_star)
            }
            else -> {
                badgeVisibility.set(View.GONE)
            }
        }
        uname.set(secondVideo.createUname)
        // The stored playTime is multiplied by 1000 before formatting, so 90 reaches formatTime as
        // 90000.
        playTime.set(DensityUtil.formatTime(secondVideo.playTime * 1000))
        playCount.set(secondVideo.playNum)
        playCountText.set(formatCount(secondVideo.playNum))
        videoUrl.set(secondVideo.mp4PlayUrl)
        schema = secondVideo.schema
        // Only the exact string "6" marks the item as special. Null or any other kind clears the
        // flag.
        special.set(secondVideo.secondKind == "6")
    }

    companion object {

        // 红V
        private const val VIP_RED = "1"
        // 蓝V
        private const val VIP_BLUE = "2"
        // 黄V
        private const val VIP_YELLOW = "3"
        // 星V
        private const val VIP_STAR = "10"
    }

    /**
     * Does nothing while schema is null, which is the case before bind or when the record had
     * none. In that case loading is not touched and no click is logged.
     */
    var clickCommand = BindingCommand<Any>(BindingAction {
        schema?.let {
            loading.set(false)
            UrlRouter.openUrlWithStatistic(
                it,
                StatisticName.HOME_TAB_SECOND_VIDEO_CLK,
                AnalyticsLogger.EventTracker.buildClickParams("home_tab", "second_video")
            )
            AnalyticsLogger.EventTracker.logClick("home_tab", "second_video")
        }
    })
}
