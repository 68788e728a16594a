/*
 * Binds the preference store to the main confs file through one shared instance.
 */
package app.sp

class SearchCraftConfs : PreferenceStore() {
    override val prefsName: String
        get() = confsName

    companion object {
        @JvmField
        val instance = SearchCraftConfs()

        const val confsName = "search_craft_sp_confs"
    }
}
