/*
 * Collects the fields of one UBC event through chained with* setters and turns them into a
 * JSONObject, which FlowTracker sends either as an object at flow begin or as text at flow end.
 */
package app.config4

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

class UbcEvent {
    var source: String? = null
    var type: String? = null
    var from: String? = null
    var page: String? = null
    var value: String? = null
    var extText: String? = null
    var extObject: JSONObject? = null

    fun withExtText(extText: String?): UbcEvent {
        this.extText = extText
        return this
    }

    fun withExtObject(extObject: JSONObject?): UbcEvent {
        this.extObject = extObject
        return this
    }

    fun withFrom(from: String?): UbcEvent {
        this.from = from
        return this
    }

    fun withPage(page: String?): UbcEvent {
        this.page = page
        return this
    }

    fun withSource(source: String?): UbcEvent {
        this.source = source
        return this
    }

    fun withType(type: String?): UbcEvent {
        this.type = type
        return this
    }

    fun withValue(value: String?): UbcEvent {
        this.value = value
        return this
    }

    fun toJson(): JSONObject? {
        val ext = JSONObject()

        try {
            // Null or empty fields are left out rather than written as empty values.
            if (!TextUtils.isEmpty(from)) {
                ext.put("from", from)
            }
            if (!TextUtils.isEmpty(page)) {
                ext.put("page", page)
            }
            if (!TextUtils.isEmpty(source)) {
                ext.put("source", source)
            }
            if (!TextUtils.isEmpty(type)) {
                ext.put("type", type)
            }
            if (!TextUtils.isEmpty(value)) {
                ext.put("value", value)
            }
            // extObject wins over extText. extText must parse as a JSON object; if it does not,
            // the JSONException is caught, so the result keeps the keys already added but has no
            // "ext".
            if (extObject != null) {
                ext.put("ext", extObject)
            } else if (!TextUtils.isEmpty(extText)) {
                ext.put("ext", JSONObject(extText!!))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A fresh object is always returned, never null, even when every field is empty.
        return ext
    }

    fun toJsonString(): String? {
        val json =toJson()
        return json.toString()
    }
}
