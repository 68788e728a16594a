/*
 * Binds the preference store to the low-priority confs file, exposing one shared instance as a
 * static field.
 */
package app.sp

class SearchCraftLowPriorityConfs : PreferenceStore() {
    override val prefsName: String
        get() = confsName

    companion object {
        @JvmField
        val instance = SearchCraftLowPriorityConfs()

        const val confsName = "search_craft_sp_low_priority_confs"
    }
}
