/*
 * Holds one process-wide JSONObject, volatile so every thread sees each write.
 */
package app.cache.json

import org.json.JSONObject

object JsonCache {
    @Volatile
    var cache: JSONObject? = null
}
