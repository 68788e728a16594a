/*
 * Holds observable fields that a data-bound feed card for a TaShuo item reads. bind copies the
 * item's title, picture, author, verification badge and counts into those fields and stores its
 * schema privately. clickCommand then uses that stored schema to route through UrlRouter and log a
 * click, so bind must run before a click can do anything. Raw counts and their formatted text are
 * kept side by side in pv/pvText and vote/voteText.
 */
package app.home.feed

import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingCommand
import app.storage.StringUtils
import app.storage.dpToPx
import app.url.UrlRouter
import app.url.formatCount
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.network.TaShuo

class ShuoItemViewModel {
    var title = ObservableField<String>()
    var picUrl = ObservableField<String>()
    var marginDp = ObservableField<Int>(8.dpToPx())
    var authorAvatar = ObservableField<String>()
    var verifyVisibility = ObservableField<Int>(View.GONE)
    var verifyIcon = ObservableField<Int>(R.drawable.ic_v_blue)
    var authorName = ObservableField<String>()
    var pv = ObservableField<Long>()
    var pvText = ObservableField<String>()
    var vote = ObservableField<Long>()
    var voteText = ObservableField<String>()
    // 0 when the item has no picture, 1 when it has one
    var picCount = ObservableField<Int>(0)
    /**
     * Does nothing while schema is null, which is the case until bind has run with an item
     * carrying a schema.
     */
    var clickCommand = BindingCommand<Any?> {
        schema?.apply {
            UrlRouter.openUrlWithStatistic(
                this,
                StatisticName.HOME_TAB_FEED_IMG_TXT_CLK,
                AnalyticsLogger.buildClickParams("home_tab", "feed_img_txt")
            )
            AnalyticsLogger.logClick("home_tab", "feed_img_txt")
        }
    }

    private var schema: String? = null

    fun bind(shuo: TaShuo) {
        title.set(shuo.title)
        // On a blank picture URL, picUrl keeps whatever it held before, so only picCount tells the
        // layout whether to show a picture.
        if (StringUtils.isBlankTrimmed(shuo.picUrl, true)) {
            picCount.set(0)
        } else {
            picUrl.set(shuo.picUrl)
            picCount.set(1)
        }
        authorAvatar.set(shuo.authorPicSrc)
        // Author verification badge
        when (shuo.v) {
            "0" -> {
                verifyVisibility.set(View.GONE)
            }
            "1" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIcon.set(R.drawable.ic_v_red)
            }
            "2" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIcon.set(R.drawable.ic_v_blue)
            }
            "3" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIcon.set(R.drawable.ic_v_yellow)
            }
            "10" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIcon.set(R.drawable.ic_v_star)
            }
            else -> {
                verifyVisibility.set(View.GONE)
            }
        }
        authorName.set(shuo.authorName)
        pv.set(shuo.pv)
        pvText.set(formatCount(shuo.pv))
        vote.set(shuo.vote)
        voteText.set(formatCount(shuo.vote))
        // Stored last and kept private because it is only read by clickCommand, not by the layout.
        schema = shuo.schema
    }
}
