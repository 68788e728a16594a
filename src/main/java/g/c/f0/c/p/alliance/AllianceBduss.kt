/*
 * Reads the OPENBDUSS cookie set for .vendor.example; clearing hands an empty string to
 * DbManager.setBduss.
 */
package g.c.f0.c.p.alliance

import app.game.factory.SwanServiceLocator
import app.home.launch.UriUtils
import app.cookie.CookieHelper

object AllianceBduss {
	val tag = javaClass.simpleName
	
	fun getBduss(): String? {
		return UriUtils.getCookie(CookieHelper().withDomain(".vendor.example"), "OPENBDUSS")
	}
	
	fun clearBduss() {
		DbManager.setBduss(SwanServiceLocator.getAppContext(), "")
	}
}
