/*
 * Row view model for one lemma. bind copies the title, description and hot score from a LemmaIndex
 * into observable fields, and it picks a rank badge from the page index and row index. A click
 * runs actionHandler, whose BindingAction calls reportLemmaClick with this model. That call opens
 * the stored schema through UrlRouter with a click statistic and then logs the click. bind must
 * run before any click, because schema stays null until then and a null schema makes the click do
 * nothing.
 */
package app.home.feed.video

import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import app.url.UrlRouter
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.network.LemmaIndex

class LemmaItemModel {

    companion object {
        /**
         * Exposes the method as a static method on LemmaItemModel for Java callers.
         */
        @JvmStatic
        fun reportLemmaClick(model: LemmaItemModel) {
            // Use provided schema and report statistic via UrlRouter
            val schema = model.getSchema()
            // With no schema, nothing is opened and nothing is logged.
            if (schema != null) {
                UrlRouter.openUrlWithStatistic(
                    schema,
                    StatisticName.HOME_TAB_LEMMA_CLK,
                    AnalyticsLogger.EventTracker.buildClickParams("home_tab", "lemma")
                )
                // Log click event
                AnalyticsLogger.EventTracker.logClick("home_tab", "lemma")
            }
        }
    }
    
    private var lemma: ObservableField<LemmaIndex> = ObservableField()
    private var title: ObservableField<String> = ObservableField()
    private var desc:  ObservableField<String> = ObservableField()
    /**
     * The badge starts hidden, and only arrayIndex 0 or 1 makes it visible.
     */
    private var badgeVisibility: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * This is the default icon. bind leaves the icon unchanged when renderIndex is outside 0 to 2.
     */
    private var icon: ObservableField<Int> = ObservableField(R.drawable.ic_top1)
    private var hotScore:  ObservableField<Long> = ObservableField()
    /**
     * The lambda captures this instance, so clicks report this model. Passing another command to
     * setActionHandler removes that reporting.
     */
    private var actionHandler: BindingCommand<Any> = BindingCommand<Any>(BindingAction { reportLemmaClick(this) })
    private var schema: String? = null

    fun bind(lemma: LemmaIndex, arrayIndex: Int, renderIndex: Int) {
        this.lemma.set(lemma)
        this.title.set(lemma.title)
        this.desc.set(lemma.desc)
        this.hotScore.set(lemma.hotScore)
        // arrayIndex 0 maps renderIndex 0 to 2 to ic_top1 to ic_top3, and arrayIndex 1 maps them
        // to ic_top4 to ic_top6. For example, arrayIndex 1 with renderIndex 2 sets ic_top6.
        when (arrayIndex) {
            0 -> {
                 this.badgeVisibility.set(View.VISIBLE)
                when (renderIndex) {
                    0 -> {
                        this.icon.set(R.drawable.ic_top1)
                    }
                    1 -> {
                        this.icon.set(R.drawable.ic_top2)
                    }
                    2 -> {
                        this.icon.set(R.drawable.ic_top3)
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                this.badgeVisibility.set(View.VISIBLE)
                when (renderIndex) {
                    0 -> {
                        this.icon.set(R.drawable.ic_top4)
                    }
                    1 -> {
                        this.icon.set(R.drawable.ic_top5)
                    }
                    2 -> {
                        this.icon.set(R.drawable.ic_top6)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Any other arrayIndex hides the badge and leaves icon as it was.
                this.badgeVisibility.set(View.GONE)
            }

        }
        // schema is set last, and it is the value that reportLemmaClick reads.
        this.schema = lemma.schema
    }

    fun getSchema(): String? = schema

    fun setSchema(schema: String?) {
        this.schema = schema
    }

    fun getActionHandler(): BindingCommand<Any> {
        return actionHandler
    }

    fun setActionHandler(actionHandler: BindingCommand<Any>) {
        this.actionHandler = actionHandler
    }

    fun getLemma(): ObservableField<LemmaIndex> {
        return lemma
    }

    fun setLemma(lemma: ObservableField<LemmaIndex>) {
        this.lemma = lemma
    }

    fun getHotScore(): ObservableField<Long> {
        return hotScore
    }

    fun setHotScore(hotScore: ObservableField<Long>) {
        this.hotScore = hotScore
    }

    fun getDesc(): ObservableField<String> {
        return desc
    }

    fun setDesc(desc: ObservableField<String>) {
        this.desc = desc
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun setTitle(title: ObservableField<String>) {
        this.title = title
    }

    fun getIcon(): ObservableField<Int> {
        return icon
    }

    fun setIcon(icon: ObservableField<Int>) {
        this.icon = icon
    }

    fun getBadgeVisibility(): ObservableField<Int> {
        return badgeVisibility
    }

    fun setBadgeVisibility(badgeVisibility: ObservableField<Int>) {
        this.badgeVisibility = badgeVisibility
    }
}
