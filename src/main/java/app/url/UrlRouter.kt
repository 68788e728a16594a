package app.url

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.globals.AppGlobals
import app.swan.init.SwanInit
import com.baidu.baike.activity.web.WebActivity
import com.baidu.baike.statistics.StatisticName
import java.util.Locale

object UrlRouter {

    fun openUrl(url: String) {
        openUrlFrom(url, "")
    }

    @Deprecated("")
    fun openUrlWithStatistic(url: String, statisticName: StatisticName, params: String) {
        openUrlFrom(url, "${statisticName.name}|$params")
    }

    fun openUrlFrom(url: String, from: String) {
        // Does nothing when no application is available.
        val app: Application? = AppGlobals.application ?: return
        when {
            url.startsWith("http", ignoreCase = true) || url.startsWith("https", ignoreCase = true) -> {
                val i = WebActivity.createIntent(app!!, url)
                // Needed because the activity is started from the Application context rather than
                // from an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(i)
            }
            url.startsWith("baikeapp://swan") -> {
                // For example, from "Home" appends "&baike_page_from=home".
                SwanInit.openScheme("$url&baike_page_from=${from.lowercase(Locale.getDefault())}")
            }
            else -> {
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppGlobals.application.startActivity(i)
            }
        }
    }
}
