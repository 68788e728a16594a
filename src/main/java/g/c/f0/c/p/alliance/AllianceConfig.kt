/*
 * Holds mutable alliance settings: app id, action names, nullable login flag.
 */
package g.c.f0.c.p.alliance

object AllianceConfig {
	var loggedIn: Boolean? = null
	var appId = "8893"
	var actionLogin = "login"
	var actionSuccess = "success"
	var actionFail = "fail"
	var actionShow = "show"
}
