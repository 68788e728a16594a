/*
 * Holds the bindable state for one home-tab banner card and fills it from a Topbanner. setTop
 * picks one of two banner templates by _subType and copies image, title, avatar, author name and
 * link into the observable fields. It maps the v code to a badge icon and turns the template's
 * comma-separated bgColor into a gradient through strToRGB and makeColor, keeping the parsed
 * values in rgbColor. onBannerClick relies on the schema that setTop stores.
 */
package com.baidu.baike.activity.home.banner

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.ObservableField
import app.analytics.AnalyticsLogger.EventTracker
import app.storage.dpToPx
import app.url.UrlRouter
import com.baidu.baike.R
import com.baidu.baike.statistics.StatisticName
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel
import com.baidu.kc.framework.binding.command.BindingAction
import com.baidu.kc.framework.binding.command.BindingCommand
import com.baidu.kc.network.Topbanner

class BannerItemViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Link opened on click; only setTop sets it, and an unknown _subType leaves the earlier value
     * in place.
     */
    var schema: String? = null

    /**
     * Corner radius in pixels, converted from 8 dp once when the model is built.
     */
    var radius: ObservableField<Int> = ObservableField(dpToPx(8))

    var bannerImg: ObservableField<String> = ObservableField()
    var titleField: ObservableField<String> = ObservableField()
    var avatar: ObservableField<String> = ObservableField()

    var loadAvatar: ObservableField<Boolean> = ObservableField(true)
    var vIconVisible: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Badge drawable, shown only while vIconVisible is VISIBLE; the hiding branch in setTop does
     * not reset it.
     */
    var vIcon: ObservableField<Int> = ObservableField(R.drawable.ic_v_blue)
    var name: ObservableField<String> = ObservableField()
    /**
     * Last parsed background colour as three components, replaced with a new array on each setTop.
     */
    var rgbColor: IntArray = IntArray(3)
    var bgColor: ObservableField<Drawable> = ObservableField()
    var nameVisible: ObservableField<Int> = ObservableField(View.VISIBLE)

    fun getRGBColor() = rgbColor

    /**
     * Keeps only the hue of the given colour and forces saturation 0.55 and brightness 0.5, so
     * every input yields an equally muted shade; the gradient fades from that shade at the bottom
     * to transparent at the top. Expects at least three entries in rgb.
     */
    private fun makeColor(rgb: IntArray): GradientDrawable {
        val hsv = FloatArray(3)
        Color.colorToHSV(Color.rgb(rgb[0], rgb[1], rgb[2]), hsv)
        hsv[1] = .55f
        hsv[2] = .5f
        val colors = intArrayOf(Color.HSVToColor(hsv), Color.parseColor("#00000000"))
        return GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
    }

    /**
     * With fewer than three parts, the defaults 105,135,255 fill the slots the loop does not
     * reach, so "200,10" gives 200,10,255. Extra parts are ignored.
     */
    private fun strToRGB(colors: String): IntArray {
        val rgb = IntArray(3)
        val rgbStrArr = colors.split(",")
        if (rgbStrArr.size < 3) {
            rgb[0] = 105
            rgb[1] = 135
            rgb[2] = 255
        }
        // only the first three components are used
        for (index in 0 until minOf(rgbStrArr.size, rgb.size)) {
            try {
                rgb[index] = rgbStrArr[index].toInt()
            } catch (e: Exception) {
                //色值解析出错时该分量置为0
                e.printStackTrace()
                rgb[index] = 0
            }
        }
        return rgb
    }

    /**
     * Opens the schema with the banner click statistic, then logs the click; both are skipped
     * while schema is null, as before any known banner is set.
     */
    var onBannerClick: BindingCommand<Any> = BindingCommand(BindingAction {
        schema?.let {
            UrlRouter.openUrlWithStatistic(it, StatisticName.HOME_TAB_BANNER_CLK, EventTracker.buildClickParams("home_tab", "banner"))
            EventTracker.logClick("home_tab", "banner")
        }
    })

    fun setTop(top: Topbanner) {
        // Both branches read different template objects and field names but map v the same way: 1,
        // 2, 3 and 10 choose red, blue, yellow and star badges, and any other code hides the
        // badge.
        when (top._subType) {
            "tplSecondVideoBanner" -> {
                bannerImg.set(top.tplSecondVideoBanner.coverPic)
                titleField.set(top.tplSecondVideoBanner.secondTitle)
                avatar.set(top.tplSecondVideoBanner.ugcHeaderImg)
                when (top.tplSecondVideoBanner.v) {
                    "1" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_red)
                    }
                    "2" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_blue)
                    }
                    "3" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_yellow)
                    }
                    "10" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_star)
                    }
                    else -> {
                        vIconVisible.set(View.GONE)
                    }
                }
                name.set(top.tplSecondVideoBanner.createUname)
                // rgbColor must be assigned before makeColor reads it on the next line.
                rgbColor = strToRGB(top.tplSecondVideoBanner.bgColor)
                bgColor.set(makeColor(rgbColor))
                schema = top.tplSecondVideoBanner.schema
            }
            "tplTashuoBanner" -> {
                bannerImg.set(top.tplTashuoBanner.picUrl)
                titleField.set(top.tplTashuoBanner.title)
                avatar.set(top.tplTashuoBanner.authorPicSrc)
                when (top.tplTashuoBanner.v) {
                    "1" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_red)
                    }
                    "2" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_blue)
                    }
                    "3" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_yellow)
                    }
                    "10" -> {
                        vIconVisible.set(View.VISIBLE)
                        vIcon.set(R.drawable.ic_v_star)
                    }
                    else -> {
                        vIconVisible.set(View.GONE)
                    }
                }
                name.set(top.tplTashuoBanner.authorName)
                schema = top.tplTashuoBanner.schema
                rgbColor = strToRGB(top.tplTashuoBanner.bgColor)
                bgColor.set(makeColor(rgbColor))
            }
        }
    }


}
