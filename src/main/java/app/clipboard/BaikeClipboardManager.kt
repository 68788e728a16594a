/*
 * Clears the system clipboard through ClipboardHelper and turns an ampersand-separated string of
 * key=value pairs into a map. A companion object holds a lazily created shared instance, plus mode
 * numbers and key names.
 */
package app.clipboard

import android.content.Context
import clipboard.ClipboardHelper

class BaikeClipboardManager {


    fun clearClipboard(context: Context) {
        ClipboardHelper.create(context).clear()
    }

    /**
     * Splits on '&', skips the bare segment "baikeapp" and any segment without '=', and keeps only
     * the first two '=' pieces, so "baikeapp&action=2&x&a=b=c" gives {action=2, a=b}. Null or
     * empty input gives an empty map, and a repeated key keeps its last value.
     */
    fun parseClipboardContent(content: String?): HashMap<String, String> {
        val splitString = HashMap<String, String>()
        if (content == null || content.isEmpty()) {
            return splitString
        }
        val contentSplit = content.split("&".toRegex()).toTypedArray()
        for (i in contentSplit) {
            if (i == "baikeapp") {
                continue
            }
            val split = i.split("=").toTypedArray()
            if (split.size < 2) {
                continue
            }
            splitString[split[0]] = split[1]
        }
        return splitString
    }


    companion object {

        private var instance: BaikeClipboardManager? = null

        /**
         * Creates the object on the first call and returns that stored object afterwards.
         */
        fun createInstance(): BaikeClipboardManager {
            if (instance == null) {
                instance = BaikeClipboardManager()
            }
            return instance!!
        }


        const val MODE_ZERO = 0
        const val MODE_ONE = 1
        const val MODE_TWO = 2
        const val MODE_THREE = 3
        const val MODE_FOUR = 4
        const val MODE_FIVE = 5


        const val KEY_ACTION = "action"
        const val KEY_SFROM = "sfrom"
        const val KEY_PHASE = "phase"
        const val KEY_BACK_URL = "backUrl"
        const val KEY_LAUNCH = "launch"
        const val KEY_HOME_TAB = "home_tab"
        const val KEY_SOURCE_TAG = "gongyisanqi"
    }

}
