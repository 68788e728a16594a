/*
 * Builds one value on the first getValue call and returns that same value afterwards, ignoring
 * later arguments. A volatile read skips the lock once the value is set, and the creator is
 * dropped after use.
 */
package app.client.feature.page.filechooser.cursor

/**
 * Creates the value once from the creator, using double-checked locking.
 */
open class CreatorLazy<T : Any, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var value: T? = null

    fun getValue(arg: A): T {
        val v1 = value
        if (v1 != null) return v1
        return synchronized(this) {
            val v2 = value
            if (v2 != null) {
                v2
            } else {
                val v3 = creator!!(arg)
                value = v3
                creator = null
                v3
            }
        }
    }

}
