/*
 * Holds fixed HTTPS addresses for the alliance index and login page, with the BDOfflineUrl lint
 * check suppressed.
 */
package g.c.f0.c.p.alliance

import android.annotation.SuppressLint

object AllianceUrls {
	@SuppressLint("BDOfflineUrl")
	const val indexUrl = "https://ossapi.vendor.example/oss/addr/static/index"
	
	@SuppressLint("BDOfflineUrl")
	const val loginUrl = "https://ossapi.vendor.example/oss/static/open_source_login_v4.html"
}
