/*
 * Holds an observable banner background colour and derives muted colours from RGB triples.
 */
package com.baidu.baike.activity.home.banner

import android.app.Application
import android.graphics.Color
import androidx.databinding.ObservableField
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel

class BannerViewModel(
    application: Application
) : BaseViewModel<BaseModel>(application) {

    var bgColor = ObservableField<Int>(0)

    /**
     * Keeps only the hue of rgb[0..2] and fixes saturation 0.66 and brightness 0.75, so pure red
     * (255,0,0) becomes about (191,65,65).
     */
    fun makeColor(rgb: IntArray): Int {
        val hsb = FloatArray(3)
        Color.colorToHSV(Color.rgb(rgb[0], rgb[1], rgb[2]), hsb)

        hsb[1] = 0.66f
        hsb[2] = 0.75f

        return Color.HSVToColor(hsb)
    }


}
