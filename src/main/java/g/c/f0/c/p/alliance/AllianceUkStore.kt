/*
 * Caches a uk string backed by PrefStore2, reloading from storage whenever the cache is null or
 * blank; only status 0 saves a new uk.
 */
package g.c.f0.c.p.alliance

import app.storage.prefs.PrefStore2
import org.json.JSONObject

object AllianceUkStore {
	@get:JvmName("cachedUk")
	private var uk: String? = null
		get() {
			if (field.isNullOrBlank()) {
				field = PrefStore2.table()?.getString(AllianceKeys.ukKey, null)
			}
			return field
		}
	
	fun getUk(): String? {
		return uk
	}
	
	fun clearUk() {
		PrefStore2.table().putString(AllianceKeys.ukKey, "")
		// The next read finds null and reloads the stored empty string, so getUk then returns an
		// empty string, not null.
		uk = null
	}
	
	fun handleResponse(status: Int, jsonObject: JSONObject) {
		when (status) {
			0 -> {
				saveUk(jsonObject)
			}
		}
	}
	
	private fun saveUk(jsonObject: JSONObject) {
		val ukValue = jsonObject.optString("uk")
		// Updates storage and the cached uk.
		PrefStore2.table().putString(AllianceKeys.ukKey, ukValue)
		uk = ukValue
	}
}
