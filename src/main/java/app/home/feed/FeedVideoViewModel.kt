/*
 * Holds the observable display state for one feed video card, which data binding reads and
 * bindVideo fills from a SecondVideo. bindVideo copies the text and URLs, formats the duration and
 * counts, maps the verification code to an icon's visibility and drawable, and stores the jump
 * target. The actions command reads that stored target when clicked, so a click does nothing until
 * bindVideo has set a non-null schema.
 */
package app.home.feed

import android.view.View
import androidx.databinding.ObservableField
import com.baidu.baike.R
import app.url.UrlRouter
import app.url.formatCount
import app.analytics.AnalyticsLogger.EventTracker
import com.baidu.baike.statistics.StatisticName
import app.audio.listeners.TimeFormat
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.SecondVideo

class FeedVideoViewModel {

    private var schema: String? = null //跳转

    var badgeVisibility = ObservableField<Int>(View.GONE)

    //封面图标题
    var title = ObservableField<String>()
    //封面图
    var coverUrl = ObservableField<String>()

    var loadingFlag = ObservableField(false)
    //头像url
    var headerImage = ObservableField<String>()
    //认证图标
    var verifyIconVisibility = ObservableField<Int>(View.GONE)

    var verifyIconRes = ObservableField<Int>(R.drawable.ic_v_blue)

    var authorName = ObservableField<String>()
    //时长
    var duration = ObservableField<String>()
    //播放量
    var playCount = ObservableField<Long>()

    var playCountText = ObservableField<String>()
    //赞
    var likeCount = ObservableField<Long>()

    var likeCountText = ObservableField<String>()
    //视频url
    var videoUrl = ObservableField<String>()

    var specialKind = ObservableField<Boolean>(false)

    fun bindVideo(secondVideo: SecondVideo) {
        title.set(secondVideo.secondTitle)
        coverUrl.set(secondVideo.coverUrl)
        headerImage.set(secondVideo.ugcHeaderImg)
        authorName.set(secondVideo.createUname)
        // The play time is multiplied by 1000 and then truncated to Int before formatting, so a
        // value of 90 is passed as 90000.
        duration.set(TimeFormat.formatTime((secondVideo.playTime * 1000).toInt()))
        playCount.set(secondVideo.playNum)
        // The raw count stays in playCount and only the display string goes through formatCount;
        // likes follow the same pattern below.
        playCountText.set(formatCount(secondVideo.playNum))
        likeCount.set(secondVideo.goodnum)
        likeCountText.set(formatCount(secondVideo.goodnum))
        videoUrl.set(secondVideo.mp4PlayUrl)
        // This is true only when secondKind equals exactly "6"; any other value, null included,
        // gives false.
        specialKind.set(secondVideo.secondKind == "6")
        // Only "1", "2", "3" and "10" show the icon, each with its own drawable; "0", null and
        // unknown codes hide it, and verifyIconRes keeps its previous value.
        when (secondVideo.v) {
            "0" -> verifyIconVisibility.set(View.GONE)
            "1" -> {
                verifyIconVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_red)
            }
            "2" -> {
                verifyIconVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_blue)
            }
            "3" -> {
                verifyIconVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_yellow)
            }
            "10" -> {
                verifyIconVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_star)
            }
            else -> verifyIconVisibility.set(View.GONE)
        }
        schema = secondVideo.schema
    }

    /**
     * When clicked, this opens the stored schema with click statistics, clears loadingFlag first
     * and logs the click afterwards; with a null schema none of this runs.
     */
    var actions = BindingCommand<Any>(BindingAction {
        schema?.let {
            loadingFlag.set(false)
            UrlRouter.openUrlWithStatistic(
                it,
                StatisticName.HOME_TAB_FEED_VIDEO_CLK,
                EventTracker.buildClickParams("home_tab", "feed_video")
            )
            EventTracker.logClick("home_tab", "feed_video")
        }
    })
}
