/*
 * Builds the Bundle the search header uses: one string entry holding meta-info JSON for the
 * current app context.
 */
package search.header

import android.os.Bundle
import app.meta.MetaInfoProvider
import app.runtime.SwanAppController

/**
 * 搜索框上需要的数据
 */
object SearchHeaderBundleProvider {

    fun buildSearchHeaderBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString(
            "swan_search_header_msg",
            MetaInfoProvider.buildMetaJson(SwanAppController.getAppContext())
        )
        return bundle
    }
}
