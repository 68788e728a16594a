/*
 * Holds the preference key AllianceUkStore uses to persist the uk value.
 */
package g.c.f0.c.p.alliance

object AllianceKeys {
	const val ukKey = "alliance_login_uk"
}
