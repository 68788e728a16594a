/*
 * Picks one of two tip string arrays at random on first use, then hands out its entries one per
 * call in a cycle, so the same tip set is shown for the life of the instance.
 */
package com.baidu.swan.games.loading

import android.annotation.SuppressLint
import swan.lib.core.main.R
import swan.lib.core.main.runtime.AppRuntime

/**
 * 游戏加载小贴士
 */
@SuppressLint("SwanCommentErr")
class SwanLoadingTips {

    private var currentTipsPosition = 0

    private val loadingTips: Array<String>? by lazy {
        // 随机出当前显示的Tips类型
        val randomFlag = (Math.random() * 2).toInt()
        when (randomFlag) {
            0 -> AppRuntime.getApplication()?.resources?.getStringArray(R.array.aiapps_loading_tips_skill)
            else -> AppRuntime.getApplication()?.resources?.getStringArray(R.array.aiapps_loading_tips_prepare)
        }
    }

    /**
     * 获取下一条要显示的tips
     */
    fun getNextLoadingTips(): String {
        // A missing array and an empty array are treated the same way.
        loadingTips?.takeIf { it.isNotEmpty() }?.let { tips ->
            // 超过数量后循环利用
            val realPos = currentTipsPosition % tips.size
            // The counter advances only after the tip is picked: with 3 tips, successive calls
            // return indexes 0, 1, 2, 0.
            return tips[realPos].apply {
                currentTipsPosition++
            }
        }
        // The caller gets an empty string when there is no usable tip.
        return ""
    }
}
