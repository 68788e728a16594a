/*
 * Backs one image-and-text feed item through observable fields that a data-bound layout reads.
 * bindLemma copies a Vbaike record into those fields, chooses the verification badge from its v
 * code, formats the view and praise counts and keeps the item's schema. The layout's clickListener
 * calls the companion onItemClick, which opens that schema with click statistics and logs the
 * click. bindLemma must run before a click for navigation to happen.
 */
package app.home.feed

import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.storage.dpToPx
import app.url.formatCount
import app.url.UrlRouter
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.network.Vbaike

class LemmaItemViewModel {
    /**
     * Set only by bindLemma, so a click before binding does nothing.
     */
    private var schema: String? = null

    /** Title 标题 */
    var title = ObservableField<String>()
    /** 图片封面 */
    var picUrl = ObservableField<String>()

    /**
     * Converted from 8 dp to pixels once at construction; bindLemma never changes it.
     */
    var iconSize = ObservableField<Int>(dpToPx(8))
    var headPhoto = ObservableField<String>()

    var verifyVisibility = ObservableField<Int>(View.GONE)
    var verifyIconRes = ObservableField<Int>(R.drawable.ic_v_blue)

    var author = ObservableField<String>()
    var viewNum = ObservableField<Long>()
    var viewNumText = ObservableField<String>()
    var praiseNum = ObservableField<Long>()
    var praiseNumText = ObservableField<String>()

    /**
     * Passes this model to the companion onItemClick so the handler can read its private schema.
     */
    var clickListener: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        onItemClick(this)
    })

    /**
     * Bind vbaike data to view fields.
     */
    fun bindLemma(data: Vbaike) {
        title.set(data.title)
        picUrl.set(data.picUrl)
        headPhoto.set(data.headPhoto)

        // V标信息
        when (data.v) {
            "1" -> {
                // Codes "1", "2", "3" and "10" show the badge with red, blue, yellow and star
                // icons. Any other value, null included, only hides it and keeps the last icon, so
                // a reused model going from "1" to "5" hides a red icon.
                verifyVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_red)
            }
            "2" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_blue)
            }
            "3" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_yellow)
            }
            "10" -> {
                verifyVisibility.set(View.VISIBLE)
                verifyIconRes.set(R.drawable.ic_v_star)
            }
            else -> verifyVisibility.set(View.GONE)
        }

        author.set(data.author)

        viewNum.set(data.viewNum)
        // The raw count is stored alongside its formatCount text, and the text is recomputed on
        // every bind.
        viewNumText.set(formatCount(data.viewNum))

        praiseNum.set(data.praiseNum)
        praiseNumText.set(formatCount(data.praiseNum))

        schema = data.schema
    }

    companion object {
        /**
         * item 被点击
         * @param model 数据源
         */
        fun onItemClick(model: LemmaItemViewModel) {
            // A null schema skips both navigation and logging.
            model.schema?.let { schema ->
                UrlRouter.openUrlWithStatistic(
                    schema,
                    StatisticName.HOME_TAB_FEED_IMG_TXT_CLK,
                    AnalyticsLogger.EventTracker.buildClickParams(
                        "home_tab",
                        "feed_img_txt"
                    )
                )
                // Uses the same "home_tab" and "feed_img_txt" pair that built the route's click
                // params.
                AnalyticsLogger.EventTracker.logClick(
                    "home_tab",
                    "feed_img_txt"
                )
            }
        }
    }
}
