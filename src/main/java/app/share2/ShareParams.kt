package app.share2

import android.content.Context

/**
 * What a mini-app asked to share. [save] keeps the last one in the app's preferences
 * ("swan_share_params").
 */
class ShareParams {
    var title: String = ""
    var content: String = ""
    var imageUrl: String = ""
    var linkUrl: String = ""

    companion object {
        private const val PREFS = "swan_share_params"

        @JvmStatic
        fun save(context: Context, params: ShareParams) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("title", params.title)
                .putString("content", params.content)
                .putString("imageUrl", params.imageUrl)
                .putString("linkUrl", params.linkUrl)
                .apply()
        }

    }
}
