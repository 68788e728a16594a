/*
 * Returns loading tips in turn from one of two string-array resources, chosen at random once,
 * wrapping to the start after the last tip.
 */
package com.baidu.swan.apps.view.loading

import android.annotation.SuppressLint
import swan.lib.core.main.R
import app.game.factory.SwanServiceLocator

@SuppressLint("SwanCommentErr")
class SwanLoadingTips {

    private var currentTipsPosition = 0

    private val loadingTips: Array<String>? by lazy {
        if ((Math.random() * 2).toInt() == 0) {
            // 随机获取输入技法的tips
            SwanServiceLocator.getApplication()?.resources?.getStringArray(R.array.aiapps_loading_tips_skill)
        } else {
            // 随机获取冷启动准备中的tips
            SwanServiceLocator.getApplication()?.resources?.getStringArray(R.array.aiapps_loading_tips_prepare)
        }
    }

    //获取下一条loadingTips
    fun getNextLoadingTips(): String {
        loadingTips.let {
            if (it.isNullOrEmpty()) {
                // Empty string when the array is null or empty.
                return ""
            }

            // With three tips, calls return indexes 0, 1, 2, then 0 again.
            val currentTip = it[currentTipsPosition % it.size]

            currentTipsPosition += 1

            return currentTip
        }
    }
}
